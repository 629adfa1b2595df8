package com.ixmerex.norrerix.common;

/**
 * class explain：公共常量
 */
public class CommonConstant {

    /**
     * 欢迎页欢迎
     */
    public static final String KEY_WELCOME_PAGE = "key_welcome_page";

    /**
     * 修改昵称SUCCEED
     */
    public static final int MODIFICATION_NICK_SUCCEED = 2000;

    /**
     * 平淘宝
     */
    public static final int MORE = 16;

    //——————————————————————————————————积分商城常量———————————————————————————————
    /**
     * Bundle,跳转地址管理界面
     */
    public static final String ADDRESS_ID = "addressId";

    /**
     * Bundle,商品id
     */
    public static final String ORDER_PRODUCT_ID = "product_bean";


    /**
     * Bundle,跳转购物车列表
     */
    public static final String SHOPPING_LIST = "shopping_list";


    /**
     * 加入购物车
     */
    public static final String ADD_SHOPPING_CART = "add_shopping_cart";

    /**
     * 订单类型，参数常量
     */
    public static final String ORDER_TYPE = "order_type";

    /**
     * 立即购买订单
     */
    public static final String TYPE_ORDER_NOW = "order_now";

    /**
     * 购物车订单
     */
    public static final String TYPE_SHOPPING_CART = "shopping_cart";


    /**
     * 发票实体类，参数常量
     */
    public static final String INVOICE_BEAN = "invoice";


    /**
     * 商品购买数量参数常量
     */
    public static final String PRODUCT_COUNT = "product_count";

}
