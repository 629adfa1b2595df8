// Stand-in for flexbox-layout's FlexWrap (android.support build): only the constants this app names.
package com.google.android.flexbox;

/**
 * Wrap modes for FlexboxLayoutManager.
 */
public final class FlexWrap {

    /**
     * An item that does not fit the rest of the row starts a new row.
     */
    public static final int WRAP = 1;

    private FlexWrap() {
    }
}
