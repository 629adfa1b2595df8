// Stand-in for flexbox-layout's JustifyContent (android.support build): only the constants this app names.
package com.google.android.flexbox;

/**
 * Placements of items along a row for FlexboxLayoutManager.
 */
public final class JustifyContent {

    /**
     * Items packed at the start of the row.
     */
    public static final int FLEX_START = 0;

    private JustifyContent() {
    }
}
