/*
 * Links GuildActivity's annotated fields to views found by id in a source view, and routes clicks
 * on the enter view to clickEvent through a debouncing listener. The one-argument constructor uses
 * the window's decor view as the source. unbind nulls the fields and removes the click listener.
 * It works once only: a second call finds target null and throws.
 */
package com.ixmerex.norrerix.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmerex.norrerix.R;

public class GuildActivity_ViewBinding implements Unbinder {
  private GuildActivity target;

  private View enterView;

  @UiThread
  public GuildActivity_ViewBinding(GuildActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuildActivity_ViewBinding(final GuildActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.guild_pager, "field 'viewPager'", ViewPager.class);
    target.llViewPagerSelector = Utils.findRequiredViewAsType(source, R.id.ll_view_pager_selector, "field 'llViewPagerSelector'", LinearLayout.class);
    View view;
    // A single lookup serves both the enter field and the click handler. enterView keeps the view
    // so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.guild_enter, "field 'enter' and method 'clickEvent'");
    target.enter = Utils.castView(view, R.id.guild_enter, "field 'enter'", TextView.class);
    enterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GuildActivity target = this.target;
    // Clearing target right after this check is what makes a repeated unbind fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.llViewPagerSelector = null;
    target.enter = null;

    enterView.setOnClickListener(null);
    enterView = null;
  }
}
