/*
 * Holds one article as values that can only be read: there are no setters or constructors, so the
 * fields are filled by reflection, such as a JSON parser, and stay null or 0 otherwise.
 */
package com.ixmerex.norrerix.bean;

/**
 * One bulletin or digest article of the newsflash and article search lists.
 */
public class NewsflashBean {

    private String newsImg;
    private String titles;
    private String introduce;
    /**
     * Counts are ints, so a count missing from the source reads as 0.
     */
    private int clickNum;
    private int praiseNum;
    private String newsUrl;

    public String getNewsImg() {
        return newsImg;
    }

    public String getTitles() {
        return titles;
    }

    public String getIntroduce() {
        return introduce;
    }

    public int getClickNum() {
        return clickNum;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    public String getNewsUrl() {
        return newsUrl;
    }
}
