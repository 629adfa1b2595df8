package com.ixmerex.norrerix.bean;

/**
 * One prize the user has won.
 */
public class PrizeRecordBean {

    /**
     * Epoch milliseconds.
     */
    private long prizeTime;
    private String gameName;
    private String prizeName;
    /**
     * 0 not yet claimed, anything else claimed.
     */
    private int state;

    /**
     * Milliseconds, so pass it straight to Date or a formatter, without multiplying by 1000.
     */
    public long getPrizeTime() {
        return prizeTime;
    }

    public String getGameName() {
        return gameName;
    }

    public String getPrizeName() {
        return prizeName;
    }

    public int getState() {
        return state;
    }
}
