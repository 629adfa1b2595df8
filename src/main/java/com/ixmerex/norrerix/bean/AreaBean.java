package com.ixmerex.norrerix.bean;

/**
 * A province (area) and, once chosen, one of its cities; posted on EventBus when the pick is done.
 */
public class AreaBean {

    private String areaCode;
    private String areaName;
    private String cityCode;
    private String cityName;

    /**
     * Starts empty. The picker fills the area fields first and the city fields after a city is
     * chosen.
     */
    public AreaBean() {
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    /**
     * Set with the city, but this class has no getter for it.
     */
    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }
}
