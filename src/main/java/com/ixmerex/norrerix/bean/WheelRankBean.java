package com.ixmerex.norrerix.bean;

/**
 * One recent win of the wheel, shown in the scrolling winners list.
 */
public class WheelRankBean {

    /**
     * The winner's account, as the server chooses to show it.
     */
    private String account;
    private String prizeName;

    /**
     * Returned as received; nothing here masks or shortens the account.
     */
    public String getAccount() {
        return account;
    }

    public String getPrizeName() {
        return prizeName;
    }
}
