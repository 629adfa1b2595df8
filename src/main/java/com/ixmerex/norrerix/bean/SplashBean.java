package com.ixmerex.norrerix.bean;

/**
 * The start page; content is the address of its image.
 */
public class SplashBean {

    /**
     * Null when the reply has no content; check before loading.
     */
    private String content;

    public String getContent() {
        return content;
    }
}
