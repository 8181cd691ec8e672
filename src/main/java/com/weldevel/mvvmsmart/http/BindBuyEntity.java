/*
 * Plain serializable holder for one record, where each field has a getter and a setter with no
 * checks or logic, so an instance can be put into a Bundle or Intent as an extra. Field names use
 * snake_case, so if the record is mapped with Gson, as UserEntity is in UserInfoUtil, the JSON
 * keys must match these names exactly.
 */
package com.weldevel.mvvmsmart.http;

import java.io.Serializable;

public class BindBuyEntity implements Serializable {

    private String sid;
    private String name;
    private String buy_name;
    /**
     * rate, integral and down_num are primitive ints, so an unset value reads as 0 rather than
     * null, while every other field is a String that stays null until set.
     */
    private int rate;
    private int integral;
    private String image;
    private String image2;
    /**
     * status and is_full are Strings, so any check against them must compare text with equals
     * rather than with ==.
     */
    private String status;
    private String add_time;
    private String is_full;
    private String audit_remarks;
    /**
     * no_pass_num is a String while down_num is an int, so any arithmetic or comparison on it
     * first needs Integer.parseInt, which throws on null or non-numeric text.
     */
    private String no_pass_num;
    private int down_num;
    private String role;
    private String role_endtime;
    private String real_name;
    /**
     * integral_update and rate_update are Strings kept apart from the int integral and rate, and
     * setting one pair leaves the other unchanged.
     */
    private String integral_update;
    private String rate_update;

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBuy_name() {
        return buy_name;
    }

    public void setBuy_name(String buy_name) {
        this.buy_name = buy_name;
    }

    public int getRate() {
        return rate;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getImage2() {
        return image2;
    }

    public void setImage2(String image2) {
        this.image2 = image2;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getIs_full() {
        return is_full;
    }

    public void setIs_full(String is_full) {
        this.is_full = is_full;
    }

    public String getAudit_remarks() {
        return audit_remarks;
    }

    public void setAudit_remarks(String audit_remarks) {
        this.audit_remarks = audit_remarks;
    }

    public String getNo_pass_num() {
        return no_pass_num;
    }

    public void setNo_pass_num(String no_pass_num) {
        this.no_pass_num = no_pass_num;
    }

    public int getDown_num() {
        return down_num;
    }

    public void setDown_num(int down_num) {
        this.down_num = down_num;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getRole_endtime() {
        return role_endtime;
    }

    public void setRole_endtime(String role_endtime) {
        this.role_endtime = role_endtime;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public String getIntegral_update() {
        return integral_update;
    }

    public void setIntegral_update(String integral_update) {
        this.integral_update = integral_update;
    }

    public String getRate_update() {
        return rate_update;
    }

    public void setRate_update(String rate_update) {
        this.rate_update = rate_update;
    }
}
