package com.ixmerex.norrerix.util;

import android.content.Context;
import android.content.Intent;

import com.ixmerex.norrerix.bean.IntentBean;
import com.ixmerex.norrerix.ui.commodity.activity.CommodityActivity;
import com.ixmerex.norrerix.ui.commodity.activity.NativeCommodityListActivity;
import com.ixmerex.norrerix.ui.common.activity.AliH5Activity;
import com.ixmerex.norrerix.ui.common.activity.H5Activity;
import com.ixmerex.norrerix.ui.game.activity.WheelActivity;
import com.ixmerex.norrerix.ui.main.activity.MagicActivity;
import com.ixmerex.norrerix.ui.rank.activity.RankActivity;
import com.norrerix.ixmerex.baselib.utils.EmptyUtil;

/**
 * Opens the screen that a server item (banner, layout cell, ad, game, brand) points at.
 * <p>
 * The item's clickType is one of the TYPE_ values below, or a MagicActivity route itself
 * ("native:SpecialPrice"; brand rows carry no clickUrl, so their route is their type). The server
 * sends them; nothing else in the app names them, so they are defined here and the stand-in
 * server's catalogue uses the same words.
 */
public class IntentUtil {

    /**
     * In-app route: clickUrl holds a "native:..." route of MagicActivity.
     */
    public static final String TYPE_NATIVE = "native";
    /**
     * Start of a MagicActivity route; a clickType that starts with it is the route.
     */
    public static final String NATIVE_ROUTE_PREFIX = "native:";
    /**
     * Web page at clickUrl.
     */
    public static final String TYPE_H5 = "h5";
    /**
     * Taobao item page: clickUrl is the item address, param the item id.
     */
    public static final String TYPE_TAOBAO = "taobao";
    /**
     * Product detail of the product id in param.
     */
    public static final String TYPE_PRODUCT = "product";
    /**
     * Own product list of the id in param.
     */
    public static final String TYPE_PRODUCT_LIST = "product_list";
    /**
     * Coupon rank list; param is passed on.
     */
    public static final String TYPE_RANK = "rank";
    /**
     * Lucky wheel game.
     */
    public static final String TYPE_WHEEL = "wheel";

    /**
     * Starts the screen for the bean's type; an unknown type opens nothing.
     */
    public static void intentToPage(Context context, IntentBean bean) {
        // A switch on a null String throws NullPointerException, so the type goes through
        // checkString first.
        String type = EmptyUtil.checkString(bean.getType());
        Intent intent;
        // A type that is itself a route skips the switch. For example, "native:SpecialPrice" opens
        // MagicActivity with that route, the bean's param and the display extras.
        if (type.startsWith(NATIVE_ROUTE_PREFIX)) {
            intent = magicIntent(context, bean, type);
        } else {
            switch (type) {
                case TYPE_NATIVE:
                    // Here the route comes from clickUrl. checkString keeps it non-null, as
                    // MagicActivity needs.
                    intent = magicIntent(context, bean, EmptyUtil.checkString(bean.getClickUrl()));
                    break;
                case TYPE_H5:
                    intent = new Intent(context, H5Activity.class);
                    intent.putExtra("h5_url", bean.getClickUrl());
                    intent.putExtra("title", bean.getTitle());
                    break;
                case TYPE_TAOBAO:
                    intent = new Intent(context, AliH5Activity.class);
                    intent.putExtra("h5_url", bean.getClickUrl());
                    intent.putExtra("url", bean.getClickUrl());
                    intent.putExtra("itemID", bean.getParam());
                    intent.putExtra("title", bean.getTitle());
                    break;
                case TYPE_PRODUCT:
                    intent = new Intent(context, CommodityActivity.class);
                    intent.putExtra("id", bean.getParam());
                    break;
                case TYPE_PRODUCT_LIST:
                    intent = new Intent(context, NativeCommodityListActivity.class);
                    intent.putExtra("pid", bean.getParam());
                    // The product list also gets the title and brand header extras, the same as
                    // MagicActivity.
                    putDisplayExtras(intent, bean);
                    break;
                case TYPE_RANK:
                    intent = new Intent(context, RankActivity.class);
                    intent.putExtra("param", bean.getParam());
                    break;
                case TYPE_WHEEL:
                    // The wheel takes no extras, so param and clickUrl are not passed.
                    intent = new Intent(context, WheelActivity.class);
                    break;
                default:
                    // An unknown type returns before startActivity, so nothing opens.
                    return;
            }
        }
        context.startActivity(intent);
    }

    /**
     * MagicActivity needs clickUrl and extra to be non-null.
     */
    private static Intent magicIntent(Context context, IntentBean bean, String route) {
        Intent intent = new Intent(context, MagicActivity.class);
        intent.putExtra("clickUrl", route);
        // Only clickUrl and extra are forced non-null. param, title and the other extras may be
        // null.
        intent.putExtra("param", bean.getParam());
        putDisplayExtras(intent, bean);
        return intent;
    }

    /**
     * Title and the brand header: extra ("brand" for a brand page), introduce, img, content.
     */
    private static void putDisplayExtras(Intent intent, IntentBean bean) {
        intent.putExtra("title", bean.getTitle());
        // checkString keeps extra non-null. A brand page is recognised by the value "brand".
        intent.putExtra("extra", EmptyUtil.checkString(bean.getExtra()));
        intent.putExtra("introduce", bean.getIntro());
        intent.putExtra("img", bean.getImgURL());
        intent.putExtra("content", bean.getContent());
    }
}
