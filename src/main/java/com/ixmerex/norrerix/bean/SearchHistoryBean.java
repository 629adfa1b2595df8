/*
 * Holds one saved search word as a plain entity. SearchHistoryBeanDao maps each field to a column,
 * and it refills the entity through the full constructor or the setters.
 */
package com.ixmerex.norrerix.bean;

/**
 * One search word of one account (device), with the time it was last searched; a greenDAO entity
 * (table SEARCH_HISTORY_BEAN).
 */
public class SearchHistoryBean {

    /**
     * Boxed Long: null means not yet stored, and the DAO's insert then writes the new row id back
     * through setId.
     */
    private Long id;
    private String keyWord;
    /**
     * Primitive long, matching the NOT NULL DATE column; it is 0 if never set.
     */
    private long date;
    private String account;

    /**
     * Used by the DAO when reading a row, with arguments in column order: id, keyWord, date,
     * account.
     */
    public SearchHistoryBean(Long id, String keyWord, long date, String account) {
        this.id = id;
        this.keyWord = keyWord;
        this.date = date;
        this.account = account;
    }

    public SearchHistoryBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getKeyWord() {
        return this.keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public long getDate() {
        return this.date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public String getAccount() {
        return this.account;
    }

    public void setAccount(String account) {
        this.account = account;
    }
}
