/*
 * Connects SearchPaperFragment's radio group and its three radio buttons to views in the inflated
 * layout by id, and nulls those fields on unbind.
 */
package com.ixmerex.norrerix.ui.newsearch.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmerex.norrerix.R;

public class SearchPaperFragment_ViewBinding implements Unbinder {
    private SearchPaperFragment target;

    @UiThread
    public SearchPaperFragment_ViewBinding(SearchPaperFragment target, View source) {
        this.target = target;

        // Each lookup fails at bind time if the id is missing or the view has the wrong type, so
        // initView can use rg, rbNew, rbWatch and rbThumb without null checks.
        target.rg = Utils.findRequiredViewAsType(source, R.id.search_rg, "field 'rg'", RadioGroup.class);
        target.rbNew = Utils.findRequiredViewAsType(source, R.id.multiple, "field 'rbNew'", RadioButton.class);
        target.rbWatch = Utils.findRequiredViewAsType(source, R.id.sales, "field 'rbWatch'", RadioButton.class);
        target.rbThumb = Utils.findRequiredViewAsType(source, R.id.hot, "field 'rbThumb'", RadioButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Target is cleared before the fields, so a repeated unbind hits the null check and
        // throws.
        SearchPaperFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All four fields set in the constructor are nulled here, so the fragment keeps no view
        // references after unbinding.
        target.rg = null;
        target.rbNew = null;
        target.rbWatch = null;
        target.rbThumb = null;
    }
}
