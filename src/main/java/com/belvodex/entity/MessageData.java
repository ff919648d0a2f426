/*
 * Read-only article entry holding article_id, title, description and add_time as strings. It has
 * no constructor or setter here, so unset fields read as null.
 */
package com.belvodex.entity;

public class MessageData {
    private String article_id;
    private String title;
    private String description;
    private String add_time;

    public String getArticle_id() {
        return article_id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getAdd_time() {
        return add_time;
    }
}
