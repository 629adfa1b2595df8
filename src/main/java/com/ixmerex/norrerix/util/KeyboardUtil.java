package com.ixmerex.norrerix.util;

import android.view.MotionEvent;
import android.widget.EditText;

/**
 * Soft keyboard helpers; the same as the base library's.
 */
public class KeyboardUtil {

    /**
     * Hides the keyboard when a touch goes down outside every one of the given fields.
     */
    public static void hideKeyboard(MotionEvent ev, EditText... editTexts) {
        // Passes the varargs array on as is, so the base library sees the same fields.
        com.norrerix.ixmerex.baselib.utils.KeyboardUtil.hideKeyboard(ev, editTexts);
    }
}
