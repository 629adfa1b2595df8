package com.ixmerex.norrerix.bean;

import android.text.TextUtils;

/**
 * Reply of the head image upload, parsed by Retrofit directly; redata.url is the address of the
 * stored image, which is then saved with updateHead.
 */
public class UploadHeadImgResult {

    private String recode;
    private String remsg;
    private RedataBean redata;

    /**
     * Only the exact text "200" counts. A null recode reads as failure, since TextUtils.equals
     * accepts null.
     */
    public boolean isSucceed() {
        return TextUtils.equals(recode, "200");
    }

    public String getRemsg() {
        return remsg;
    }

    /**
     * Null when the reply has no redata; check before reading url.
     */
    public RedataBean getRedata() {
        return redata;
    }

    /**
     * The stored image.
     */
    public static class RedataBean {

        private String url;

        public String getUrl() {
            return url;
        }
    }
}
