/*
 * Decides from a raw touch position whether to hide the keyboard. isInside compares the touch with
 * each field's on-screen rectangle, and hideKeyboard asks the input method manager to hide only
 * when no field contains the touch.
 */
package com.norrerix.ixmerex.baselib.utils;

import android.content.Context;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Soft keyboard helpers.
 */
public class KeyboardUtil {

    /**
     * Hides the keyboard when a touch goes down outside every one of the given fields; call it from
     * dispatchTouchEvent.
     */
    public static void hideKeyboard(MotionEvent ev, EditText... editTexts) {
        // Only the down event of a gesture counts, so moves and lifts never hide the keyboard.
        // With no fields there is nothing to test.
        if (ev.getAction() != MotionEvent.ACTION_DOWN || editTexts == null || editTexts.length == 0) {
            return;
        }
        for (EditText editText : editTexts) {
            if (editText != null && isInside(editText, ev)) {
                return;
            }
        }
        // Hiding goes through the first non-null field's window token, and the remaining fields
        // are skipped.
        for (EditText editText : editTexts) {
            if (editText != null) {
                InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                }
                return;
            }
        }
    }

    private static boolean isInside(EditText editText, MotionEvent ev) {
        int[] location = new int[2];
        editText.getLocationOnScreen(location);
        float x = ev.getRawX();
        float y = ev.getRawY();
        // Raw coordinates and getLocationOnScreen share the screen frame, and edges count as
        // inside. A field at x 100 with width 200 therefore covers x 100 to 300.
        return x >= location[0] && x <= location[0] + editText.getWidth()
                && y >= location[1] && y <= location[1] + editText.getHeight();
    }
}
