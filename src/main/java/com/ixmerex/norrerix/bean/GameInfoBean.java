package com.ixmerex.norrerix.bean;

/**
 * Wheel state and, after a spin, its result: chances left, points, and the prize won.
 */
public class GameInfoBean {

    /**
     * Spins left. At zero no further spin is possible.
     */
    private int nums;
    private int jifun;
    private String prizeName;
    /**
     * Wheel sector of the prize, 0 to 9; 4 and 9 are the sectors without a prize.
     */
    private int prizeCode;

    public int getNums() {
        return nums;
    }

    public int getJifun() {
        return jifun;
    }

    public String getPrizeName() {
        return prizeName;
    }

    /**
     * Drive the wheel stop from this, not from prizeName.
     */
    public int getPrizeCode() {
        return prizeCode;
    }
}
