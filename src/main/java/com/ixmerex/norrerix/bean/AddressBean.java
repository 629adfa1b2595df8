package com.ixmerex.norrerix.bean;

import java.io.Serializable;

/**
 * One shipping address; Serializable because it travels as the "address" extra, and it is also
 * posted on EventBus when an address is picked.
 */
public class AddressBean implements Serializable {

    private String id;
    private String shipTo;
    private String phone;
    private String province;
    private String city;
    private String addr;
    /**
     * 1 marks the default address.
     */
    private int isDefault;
    /**
     * Local edit-mode mark for deletion; not sent by the server.
     */
    private boolean checked;

    public String getId() {
        return id;
    }

    public String getShipTo() {
        return shipTo;
    }

    public String getPhone() {
        return phone;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getAddr() {
        return addr;
    }

    /**
     * Only the value 1 means default; any other value, including 0, means not default.
     */
    public int getIsDefault() {
        return isDefault;
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * The only setter. Every other field is read-only once parsed.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
