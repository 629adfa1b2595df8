package com.ixmerex.norrerix.bean;

/**
 * One user invited by the current user, and the points that invite brings.
 */
public class MyInviteBean {

    private String sharpUser;
    private String sharpUserHead;
    /**
     * 1 pending, 2 granted, 3 void.
     */
    private int status;
    /**
     * Because the field itself starts with get, its getter is getGetJifun.
     */
    private int getJifun;

    public String getSharpUser() {
        return sharpUser;
    }

    public String getSharpUserHead() {
        return sharpUserHead;
    }

    public int getStatus() {
        return status;
    }

    public int getGetJifun() {
        return getJifun;
    }
}
