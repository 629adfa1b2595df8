package com.norrerix.ixmerex.baselib.utils;

import java.util.Collection;

/**
 * Null and empty checks for text and lists.
 */
public class EmptyUtil {

    /**
     * True for null or "".
     */
    public static boolean isEmpty(CharSequence text) {
        // Whitespace counts as text: " " is not empty.
        return text == null || text.length() == 0;
    }

    /**
     * True for null or a list without items.
     */
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /**
     * The text, or "" for null.
     */
    public static String checkString(String text) {
        // Keeps "" as it is, unlike checkString(text, def).
        return text == null ? "" : text;
    }

    /**
     * The text, or def when it is null or "".
     */
    public static String checkString(String text, String def) {
        // def is returned for "" as well as for null.
        return isEmpty(text) ? def : text;
    }
}
