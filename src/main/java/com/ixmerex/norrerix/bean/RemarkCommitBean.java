package com.ixmerex.norrerix.bean;

/**
 * The buyer's note to one shop; a list of these is sent as JSON, so the field names shopId and
 * note are the keys.
 */
public class RemarkCommitBean {

    /**
     * There are no getters; only the JSON serialization reads these fields.
     */
    private String shopId;
    private String note;

    public RemarkCommitBean() {
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
