// 替身（stand-in）：yxmxtuc 渠道 SDK 的 UserInfo，登录成功时交给游戏的用户信息。
package com.yxmxtuc.entity;

public class UserInfo {
    private final String uid;
    private final String token;

    public UserInfo(String uid, String token) {
        this.uid = uid;
        this.token = token;
    }

    public String getUID() {
        return uid;
    }

    public String getToken() {
        return token;
    }
}
