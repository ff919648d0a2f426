/*
 * Read-only review entry: the author's username and head_pic, add_time, the text content and up to
 * three image strings, img1 to img3. No constructor or setter here assigns them, so an unset image
 * reads as null.
 */
package com.belvodex.entity;

public class PingJiaData {
    private String username;
    private String head_pic;
    private String add_time;
    private String content;
    private String img1;
    private String img2;
    private String img3;

    public String getUsername() {
        return username;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public String getAdd_time() {
        return add_time;
    }

    public String getContent() {
        return content;
    }

    public String getImg1() {
        return img1;
    }

    public String getImg2() {
        return img2;
    }

    public String getImg3() {
        return img3;
    }
}
