/*
 * Mutable carrier of a search keyword plus a flag. They stay null and false until their setters
 * run.
 */
package com.ixmerex.norrerix.event;

/**
 * class explain：搜索内容
 */

public class SearchEvent {
    private boolean searchTicket;
    private String keyWord;

    public boolean isSearchTicket() {
        return searchTicket;
    }

    public void setSearchTicket(boolean searchTicket) {
        this.searchTicket = searchTicket;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }
}
