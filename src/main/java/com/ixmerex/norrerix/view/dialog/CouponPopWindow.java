/*
 * Shows a bottom popup listing order coupons in a vertical list with dividers, plus a close
 * button. Everything is built in the constructor, which also dims the activity window; showPop
 * only places the popup. Coupon choices are reported by OrderCouponAdapter through the Listener
 * given here. Dismissing restores full opacity and drops the popup and the view, so each instance
 * can be shown only once.
 */
package com.ixmerex.norrerix.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.bean.OrderInfo;
import com.ixmerex.norrerix.ui.commodity.adapter.OrderCouponAdapter;
import com.ixmerex.norrerix.view.widget.LinearLayoutDivider;

import java.util.List;

/**
 * 描述: 优惠券弹窗
 **/
public class CouponPopWindow {
    private View view;
    private PopupWindow mPopWindow;

    public CouponPopWindow(final Activity context, List<OrderInfo.ClistBean> clist, Listener listener) {
        view = LayoutInflater.from(context).inflate(R.layout.view_pop_coupon, null);
        setData(context,clist,listener);
        mPopWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopWindow.setOutsideTouchable(true);
        mPopWindow.setBackgroundDrawable(new BitmapDrawable(context.getResources(), (Bitmap) null));
        // Dimming happens at construction, before showPop, and is undone only by the dismiss
        // listener.
        backgroundAlpha(context, 0.5f);//0.0-1.0
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(context, 1f);
                // After this the instance has no popup to show again; build a new CouponPopWindow
                // for the next display.
                mPopWindow = null;
                view = null;
            }
        });
    }

    public void showPop(View windowView) {

        // Relies on the popup created by the constructor, so this works only before the first
        // dismiss.
        mPopWindow.showAtLocation(windowView, Gravity.BOTTOM, 0, 0);


    }

    public void backgroundAlpha(Activity context, float bgAlpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        context.getWindow().setAttributes(lp);

    }


    public interface Listener {
        void onChanged(String couponTitle);
    }

    /**
     * Needs the view inflated in the constructor. Each call also adds another divider decoration
     * to the same list.
     */
    public void setData(Context context, List<OrderInfo.ClistBean> list, Listener listener) {
        RecyclerView rv = view.findViewById(R.id.rv);
        OrderCouponAdapter adapter = new OrderCouponAdapter(list, listener);
        rv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        rv.addItemDecoration(new LinearLayoutDivider(context, LinearLayoutManager.VERTICAL, R.drawable.bg_light_gray_line));
        rv.setAdapter(adapter);


        view.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissing here runs the dismiss listener, which restores the background and
                // clears both references.
                if (mPopWindow != null)
                    mPopWindow.dismiss();
            }
        });
    }


}
