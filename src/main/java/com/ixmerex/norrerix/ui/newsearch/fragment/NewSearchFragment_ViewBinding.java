/*
 * Connects NewSearchFragment's rg field to the search_rg view in the inflated layout, and clears
 * it again on unbind.
 */
package com.ixmerex.norrerix.ui.newsearch.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmerex.norrerix.R;

public class NewSearchFragment_ViewBinding implements Unbinder {
    private NewSearchFragment target;

    @UiThread
    public NewSearchFragment_ViewBinding(NewSearchFragment target, View source) {
        this.target = target;

        // Fails at bind time if search_rg is missing or is not a RadioGroup, rather than leaving
        // rg null.
        target.rg = Utils.findRequiredViewAsType(source, R.id.search_rg, "field 'rg'", RadioGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind finds target already null and throws, so bindings are cleared only once.
        NewSearchFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rg = null;
    }
}
