/*
 * Keeps the logged-in user in a static cache backed by SPUtils preferences, storing the user as
 * Gson JSON plus separate id and token strings.
 */
package com.weldevel.mvvmsmart.http;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.weldevel.mvvmsmart.utils.SPUtils;

public class UserInfoUtil {

    public static final String SP_USER_ID = "user_id";
    public static final String SP_USER_TOKEN = "user_token";
    private static final String SP_USER_KEY = "user_info";
    private static UserEntity mUserEntity;

    /**
     * Preferences are read only while the cache is null, so with nothing stored every call reads
     * them again and returns null.
     */
    public static UserEntity getLoginUser() {
        if (mUserEntity == null) {
            mUserEntity = getUserInfoFromSP();
        }
        return mUserEntity;
    }

    public static void setUserEntity(UserEntity entity) {
        mUserEntity = entity;
        saveUserInfoToSP(entity);
    }

    private static void saveUserInfoToSP(UserEntity entity) {
        // A null entity clears the JSON, the id and the token, while a non-null one writes the
        // JSON and uid but leaves the stored token as it was.
        if (entity == null) {
            SPUtils.getInstance().put(SP_USER_KEY, "");
            SPUtils.getInstance().put(SP_USER_ID, getId(""));
            SPUtils.getInstance().put(SP_USER_TOKEN, getId(""));
            return;
        }
        SPUtils.getInstance().put(SP_USER_KEY, new Gson().toJson(entity));
        SPUtils.getInstance().put(SP_USER_ID, getId(String.valueOf(entity.getUid())));
    }

    public static void saveUserToken(String token) {
        SPUtils.getInstance().put(SP_USER_TOKEN, token);
    }

    private static UserEntity getUserInfoFromSP() {
        String user = SPUtils.getInstance().getString(SP_USER_KEY, "");
        if (TextUtils.isEmpty(user)) {
            return null;
        }
        // Stored text that is not valid JSON makes Gson throw here rather than return null.
        return new Gson().fromJson(user, UserEntity.class);
    }

    public static String getUserID() {
        return SPUtils.getInstance().getString(SP_USER_ID, "");
    }

    public static String getUserToken() {
        return SPUtils.getInstance().getString(SP_USER_TOKEN, "");
    }

    /**
     * Returns its argument unchanged.
     */
    private static String getId(String id) {
        return id;
    }
}
