/*
 * Callback contract whose single method receives a raw MotionEvent.
 */
package com.ixmerex.norrerix.event;

import android.view.MotionEvent;

/**
 * class explain：搜索edit 点击返回收起键盘显示view
 */

public interface HideKeyboardListener {
    void dispatchEvent(MotionEvent event);
}
