/*
 * Holds the signed-in user's profile for reading only, through getters. userLevel is a String, so
 * any level comparison must parse it first.
 */
package com.ixmerex.norrerix.bean;

/**
 * Profile of the signed-in user.
 */
public class UserInfoBean {

    private String headImg;
    private String nick;
    private String account;
    private String userLevel;

    public String getHeadImg() {
        return headImg;
    }

    public String getNick() {
        return nick;
    }

    public String getAccount() {
        return account;
    }

    public String getUserLevel() {
        return userLevel;
    }
}
