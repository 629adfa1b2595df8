// Stand-in for flexbox-layout's FlexDirection (android.support build): only the constants this app names.
package com.google.android.flexbox;

/**
 * Main-axis directions for FlexboxLayoutManager.
 */
public final class FlexDirection {

    /**
     * Items go left to right, rows top to bottom.
     */
    public static final int ROW = 0;

    private FlexDirection() {
    }
}
