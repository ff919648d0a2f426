/*
 * Mutable record of one user's profile as text (ids, mobile, real_name, reg_time, head_pic,
 * user_type1), with a getter and setter per field and no other logic.
 */
package com.belvodex.entity;

public class FansData {
    /**
     * id and user_id are separate fields; nothing here ties one to the other, so each must be set
     * on its own.
     */
    private String id;
    private String user_id;
    private String mobile;
    private String real_name;
    /**
     * reg_time is kept as text; no format is checked or parsed here.
     */
    private String reg_time;
    private String head_pic;
    private String user_type1;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public String getReg_time() {
        return reg_time;
    }

    public void setReg_time(String reg_time) {
        this.reg_time = reg_time;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public void setHead_pic(String head_pic) {
        this.head_pic = head_pic;
    }

    public String getUser_type1() {
        return user_type1;
    }

    public void setUser_type1(String user_type1) {
        this.user_type1 = user_type1;
    }
}
