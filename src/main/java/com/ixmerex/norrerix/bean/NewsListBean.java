/*
 * Read-only holder of one news-digest article. It shares titles, newsImg, clickNum and newsUrl
 * with EarnMoneyBean and adds introduce and praiseNum.
 */
package com.ixmerex.norrerix.bean;

/**
 * One article of the news digest.
 */
public class NewsListBean {

    private String titles;
    private String introduce;
    private int praiseNum;
    private int clickNum;
    private String newsImg;
    private String newsUrl;

    public String getTitles() {
        return titles;
    }

    public String getIntroduce() {
        return introduce;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    public int getClickNum() {
        return clickNum;
    }

    public String getNewsImg() {
        return newsImg;
    }

    public String getNewsUrl() {
        return newsUrl;
    }
}
