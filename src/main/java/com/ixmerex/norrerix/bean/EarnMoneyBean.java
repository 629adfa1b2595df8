package com.ixmerex.norrerix.bean;

/**
 * One article of the earn-money list.
 */
public class EarnMoneyBean {

    private String newsImg;
    private String titles;
    /**
     * A count as sent; this class has no way to change it.
     */
    private int clickNum;
    /**
     * Address of the article page.
     */
    private String newsUrl;

    public String getNewsImg() {
        return newsImg;
    }

    public String getTitles() {
        return titles;
    }

    public int getClickNum() {
        return clickNum;
    }

    public String getNewsUrl() {
        return newsUrl;
    }
}
