/*
 * Wraps one UserEntity under memberInfo, stored and returned by reference.
 */
package cn.dx.tideplay.entity;

import com.weldevel.mvvmsmart.http.UserEntity;

public class MemberInfoEntity {
    UserEntity memberInfo;

    public UserEntity getMemberInfo() {
        return memberInfo;
    }

    public void setMemberInfo(UserEntity memberInfo) {
        this.memberInfo = memberInfo;
    }
}
