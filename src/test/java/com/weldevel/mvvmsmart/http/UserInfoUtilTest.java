package com.weldevel.mvvmsmart.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserInfoUtilTest {

    @Test
    public void savedUserReadsBackAndNullClearsUserIdAndToken() {
        UserEntity user = new Gson().fromJson("{\"uid\":\"7\",\"nickName\":\"Ann\",\"birthday\":\"1995-06-12\"}", UserEntity.class);
        UserInfoUtil.saveUserToken("tok");
        UserInfoUtil.setUserEntity(user);
        assertEquals("7", UserInfoUtil.getUserID());
        assertEquals("tok", UserInfoUtil.getUserToken());
        assertEquals("Ann", UserInfoUtil.getLoginUser().getNickName());

        UserInfoUtil.setUserEntity(null);
        assertNull(UserInfoUtil.getLoginUser());
        assertEquals("", UserInfoUtil.getUserID());
        assertEquals("", UserInfoUtil.getUserToken());
    }
}
