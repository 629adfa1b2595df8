package com.ixmerex.norrerix.bean;

/**
 * One change of the user's points.
 */
public class JifunRecordBean {

    /**
     * Epoch milliseconds.
     */
    private long createTime;
    private String jifunTitle;
    /**
     * 1 is a gain, anything else a spend.
     */
    private int jifunZf;
    /**
     * The direction of the change comes from jifunZf, so take the sign from there.
     */
    private int jifunMoney;

    public long getCreateTime() {
        return createTime;
    }

    public String getJifunTitle() {
        return jifunTitle;
    }

    public int getJifunZf() {
        return jifunZf;
    }

    public int getJifunMoney() {
        return jifunMoney;
    }
}
