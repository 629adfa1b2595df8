/*
 * Holds jifun and seller as ints, defaulting to 0, with plain getters and setters; IntegralBean
 * holds them as Strings.
 */
package com.ixmerex.norrerix.bean;

public class JifunBean {

    private int jifun;
    private int seller;

    public int getJifun() {
        return jifun;
    }

    public void setJifun(int jifun) {
        this.jifun = jifun;
    }

    public int getSeller() {
        return seller;
    }

    public void setSeller(int seller) {
        this.seller = seller;
    }
}
