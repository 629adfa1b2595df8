package com.ixmerex.norrerix.bean;

import java.util.List;

/**
 * A province with its cities, as read from the area data.
 */
public class CityCode {

    private String code;
    private String name;
    private List<SubBean> sub;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the list itself, not a copy; changes to it change this object.
     */
    public List<SubBean> getSub() {
        return sub;
    }

    /**
     * One city of the province.
     */
    public static class SubBean {

        private String name;
        private String code;

        public String getName() {
            return name;
        }

        public String getCode() {
            return code;
        }
    }
}
