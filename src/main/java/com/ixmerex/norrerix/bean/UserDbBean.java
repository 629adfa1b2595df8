package com.ixmerex.norrerix.bean;

/**
 * greenDAO entity (table USER_DB_BEAN) registered in DaoSession; it has only its key.
 */
public class UserDbBean {

    /**
     * Boxed, so null means not yet inserted; the DAO fills it from the new row id.
     */
    private Long id;

    public UserDbBean(Long id) {
        this.id = id;
    }

    public UserDbBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
