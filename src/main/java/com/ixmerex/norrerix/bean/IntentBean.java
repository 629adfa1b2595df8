/*
 * Builds a serializable value carrying a type plus optional link, parameter, item and text fields.
 * The constructor is private and there are no setters, so instances come only from Builder.build()
 * and cannot be changed afterward. Builder takes type up front, each builder setter stores one
 * value and returns the builder for chaining, and build copies the current values into a new
 * IntentBean.
 */
package com.ixmerex.norrerix.bean;

import java.io.Serializable;

/**
 * Every field is a String or a long, so the whole object serializes without extra handling.
 */
public class IntentBean implements Serializable {
    private String type; //类型
    private String clickUrl; //连接点击地址
    private String param; //参数
    private long num_iid;//推广商品ID
    private String title; //商品名称
    private String intro; //详情
    private String imgURL; //商品主图url
    private String extra;
    private String content;

    /**
     * Takes content before extra, matching the order build passes them; both are Strings, so a
     * swapped pair would still compile and silently exchange the two values.
     */
    private IntentBean(String type, String clickUrl, String param, long num_iid, String title, String intro, String imgURL, String content, String extra) {
        this.type = type;
        this.clickUrl = clickUrl;
        this.param = param;
        this.num_iid = num_iid;
        this.title = title;
        this.intro = intro;
        this.imgURL = imgURL;
        this.extra = extra;
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public String getType() {
        return type;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public String getParam() {
        return param;
    }

    public long getNum_iid() {
        return num_iid;
    }

    public String getTitle() {
        return title;
    }

    public String getIntro() {
        return intro;
    }

    public String getImgURL() {
        return imgURL;
    }

    public String getExtra() {
        return extra;
    }

    public static class Builder {
        private String type; //类型
        private String clickUrl; //连接点击地址
        private String param; //参数
        /**
         * Stays 0 if setNum_iid is never called, and every unset String stays null; build passes
         * these defaults through unchanged.
         */
        private long num_iid;//推广商品ID
        private String title; //商品名称
        private String intro; //详情
        private String imgURL; //商品主图url
        private String extra;
        private String content;

        /**
         * type is the only value the builder requires; null is accepted and stored as given.
         */
        public Builder(String type) {
            this.type = type;
        }

        public Builder setClickUrl(String clickUrl) {
            this.clickUrl = clickUrl;
            return this;
        }

        public Builder setParam(String param) {
            this.param = param;
            return this;
        }

        public Builder setNum_iid(long num_iid) {
            this.num_iid = num_iid;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setIntro(String intro) {
            this.intro = intro;
            return this;
        }

        public Builder setImgURL(String imgURL) {
            this.imgURL = imgURL;
            return this;
        }

        public Builder setExtra(String extra) {
            this.extra = extra;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        /**
         * Each call makes a new instance from the builder's current values, so one builder can
         * produce several beans, and setter calls made afterward leave beans already built
         * unchanged.
         */
        public IntentBean build() {
            return new IntentBean(type, clickUrl, param, num_iid, title, intro, imgURL, content, extra);
        }
    }
}
