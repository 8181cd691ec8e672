package cn.dx.tideplay.entity;

import com.weldevel.mvvmsmart.http.UserEntity;

/**
 * Reply of a login: the session token and the member.
 */
public class LoginUserEntity {
    private String token;
    private UserEntity memberInfo;

    public String getToken() {
        return token;
    }

    public UserEntity getMemberInfo() {
        return memberInfo;
    }
}
