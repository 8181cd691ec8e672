/*
 * Holds a member as a read-only record: it has getters and no setters, so the fields keep the
 * values the object was built with.
 */
package com.weldevel.mvvmsmart.http;

/**
 * The logged-in member as the backend sends it. birthday is yyyy-MM-dd; sex 0 male, 1 female, 2 unknown.
 */
public class UserEntity {
    private String uid;
    private String memberId;
    private String mobile;
    private String nickName;
    /**
     * Kept as the plain string and not parsed here.
     */
    private String birthday;
    private String idAlias;
    private String face;
    /**
     * An int, so it stays 0 when no value is set, which reads as male.
     */
    private int sex;
    private String createTime;

    public String getUid() {
        return uid;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickName() {
        return nickName;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getIdAlias() {
        return idAlias;
    }

    public String getFace() {
        return face;
    }

    public int getSex() {
        return sex;
    }

    public String getCreateTime() {
        return createTime;
    }
}
