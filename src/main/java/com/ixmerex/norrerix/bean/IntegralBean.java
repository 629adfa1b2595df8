/*
 * Holds two String values, jifun and seller, with plain getters and setters; JifunBean keeps the
 * same names as ints.
 */
package com.ixmerex.norrerix.bean;

public class IntegralBean {

    private String jifun;
    private String seller;

    public String getJifun() {
        return jifun;
    }

    public void setJifun(String jifun) {
        this.jifun = jifun;
    }

    public String getSeller() {
        return seller;
    }

    public void setSeller(String seller) {
        this.seller = seller;
    }
}
