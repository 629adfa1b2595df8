package com.ixmerex.norrerix.bean;

/**
 * Latest app version offered by the server.
 */
public class UpdateVersionBean {

    /**
     * An int, so versions compare as numbers, not as text.
     */
    private int versionMun;
    /**
     * What is new, as HTML.
     */
    private String showTxt;
    /**
     * Download address of the APK.
     */
    private String note;

    public int getVersionMun() {
        return versionMun;
    }

    public String getShowTxt() {
        return showTxt;
    }

    public String getNote() {
        return note;
    }
}
