package com.ixmerex.norrerix.bean;

/**
 * One way to pay; payCode is "zfb" or "wx".
 */
public class PayWayBean {

    /**
     * Compared as text; nothing here checks that it is one of the two codes.
     */
    private String payCode;
    private String payImg;
    private String payName;
    /**
     * Local choice on the pay screen; not sent by the server.
     */
    private boolean checked;

    public String getPayCode() {
        return payCode;
    }

    public String getPayImg() {
        return payImg;
    }

    public String getPayName() {
        return payName;
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * Sets only this instance; the other ways keep their own state.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
