/*
 * Wraps one MotionEvent so it can be passed as an event object; the reference is stored as is, not
 * copied.
 */
package com.ixmerex.norrerix.event;

import android.view.MotionEvent;

/**
 * class explain：搜索view 点击任意区域
 */

public class HideKeyboardEvent {

    private MotionEvent event;

    public HideKeyboardEvent(MotionEvent event) {
        this.event = event;
    }

    public MotionEvent getEvent() {
        return event;
    }
}
