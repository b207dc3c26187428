/*
 * Holds the logged-in parent's profile as plain string fields, each with a getter and setter;
 * ParentDao reads and writes the package-private fields directly when copying rows. Every value,
 * sex and birthday included, is kept as text, with null for anything not set.
 */
package com.renteto.parents.api.dao;

/**
 * The logged-in parent: the profile the server sends (login and parent detail replies) and the
 * one row of table PARENT kept between starts.
 */
public class Parent {
    /**
     * Primary key of table PARENT; it must be set before insert, since ParentDao takes the key
     * from this field and the column is NOT NULL.
     */
    String id;
    String phone;
    /** Real name. */
    String name;
    /** Nickname. */
    String username;
    /** "1" male, "2" female. */
    String sex;
    String birthday;
    String avatar;
    String address;
    String industry;
    /** Non-empty once the parent has set a pay password. */
    String pay_password;
    String qq_openid;
    String weixin_openid;

    public Parent() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getIndustry() {
        return industry;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    /**
     * The accessor names differ from the snake_case field names; ParentDao binds the field
     * pay_password directly, so renaming the field means changing ParentDao too.
     */
    public String getPayPassword() {
        return pay_password;
    }

    public void setPayPassword(String payPassword) {
        this.pay_password = payPassword;
    }

    public String getQqOpenId() {
        return qq_openid;
    }

    public void setQqOpenId(String qqOpenId) {
        this.qq_openid = qqOpenId;
    }

    public String getWeixinOpenId() {
        return weixin_openid;
    }

    public void setWeixinOpenId(String weixinOpenId) {
        this.weixin_openid = weixinOpenId;
    }
}
