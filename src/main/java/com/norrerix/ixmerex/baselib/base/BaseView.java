/*
 * Views that show a loading indicator, with optional hint text, and hide it.
 */
package com.norrerix.ixmerex.baselib.base;

import android.support.annotation.Nullable;

public interface BaseView {
    void showLoading(@Nullable String hintText);

    void dismissLoading();
}
