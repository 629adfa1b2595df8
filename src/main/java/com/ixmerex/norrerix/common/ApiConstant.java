/*
 * Holds string constants for the app's server calls and pages: two absolute addresses, relative
 * page paths that begin with "m/", and short action names of the kind ApiService sends in its form
 * field named action. Every field is a static final String set from a literal, so Java inlines
 * each value into the code that reads it, and changing a value means recompiling those users. The
 * comment above each field gives the feature it belongs to. The value itself must match what the
 * server expects exactly, including case; for example, rest_sharp_List mixes upper and lower case.
 */
package com.ixmerex.norrerix.common;

/**
 * class explain：接口常量
 */
public class ApiConstant {

    /**
     * A complete address with its own host and port, not an action name. It ends in a slash, so a
     * path segment appended to it joins without an extra separator.
     */
    public static final String ACTION_UPLOAD_URL = "http://img.store.example:98/index.php/";

    /**
     * A full address of a single page, unlike the relative "m/" paths below. It carries its own
     * host and port, so it does not depend on any base address used for the action calls.
     */
    public static final String ACTION_SHARE_URL = "http://share.store.example:73/sharp2.jsp";

    /**
     * 联系我们
     */
    public static final String URL_ABOUT_US = "m/infor/gzt_company_about";

    /**
     * 使用优惠券帮助
     */
    public static final String URL_COUPON_TIPS = "m/faq";

    /**
     * 用户协议
     */
    public static final String URL_USER_AGREEMENT = "m/infor/gzt_deal_user";

    /**
     * 注册协议
     */
    public static final String URL_REGISTER = "m/infor/gzt_deal_reg";

    /**
     * 获取BANNER
     */
    public static final String ACTION_GET_MAIN_BANNER = "rest_banners_list";
    /**
     * 各种广告
     */
    public static final String ACTION_GET_MAIN_ITEM = "rest_layout_list";

    /**
     * 纸质版广告
     */
    public static final String ACTION_GET_NEWS_LIST = "rest_news_list_digest";

    /**
     * 首页，消息快报和活动快报的图片广告
     */
    public static final String ACTION_GET_SCROLL_AD_LIST = "rest_news_list_index";

    /**
     * 消息快报，活动快报
     */
    public static final String ACTION_GET_NEWSFLASH_LIST = "rest_news_list_bulletin";

    /**
     * 赚钱资讯详情
     */
    public static final String ACTION_REST_NEWS_MAKE_MONEY = "rest_news_make_money";

    /**
     * 红包领取列表
     */
    public static final String ACTION_REST_SHARP_LIST = "rest_sharp_List";

    /**
     * 红包为领取
     */
    public static final String ACTION_REST_SHARP_CALLBACK = "rest_sharp_callback";

    /**
     * 获取优惠券购买价格
     */
    public static final String ACTION_REST_COUPON_BUY_SHOW = "rest_coupon_buy_show";

    /**
     * 创建优惠券购买订单
     */
    public static final String ACTION_REST_COUPON_BUY_REPAY = "rest_coupon_buy_repay";

    /**
     * 优惠券支付，或取消
     */
    public static final String ACTION_REST_COUPON_BUY_CANCEL = "rest_coupon_buy_cancel";

    /**
     * 我的优惠券信息
     */
    public static final String ACTION_REST_COUPON_BUY_MYLIST = "rest_coupon_buy_mylist";

    /**
     * 优惠券订单
     */
    public static final String ACTION_GET_COUPON_BUY_LIST = "rest_coupon_buy_list";

    /**
     * 闪购列表
     */
    public static final String ACTION_GET_BRAND_LIST = "rest_topic_list";

    /**
     * 热搜接口
     */
    public static final String ACTION_SEARCH_HOT_COUPON = "rest_product_quanSelect";

    /**
     * 热卖接口
     */
    public static final String ACTION_SEARCH_HOT = "rest_product_keySelect";

    /**
     * 获取活动快报内容
     */
    public static final String ACTION_NEWS_DIGEST_SEARCH = "rest_news_digest_search";

    /**
     * 淘宝主数据
     */
    public static final String ACTION_GET_MAIN_LIST_DATA = "tbk_item_get";

    /**
     * 优惠券列表数据
     */
    public static final String ACTION_GET_DISCOUNT_LIST_DATA = "tbk_dg_item_coupon_get";

    /**
     * TOP超级搜索宝贝
     */
    public static final String ACTION_GET_UATM_FAVORITES_ITEM = "tbk_uatm_favorites_item_get";

    /**
     * 获取积分记录
     */
    public static final String ACTION_JIFUN_LIST = "rest_product_jifunList";

    /**
     * 用户签约否
     */
    public static final String ACTION_IS_SIGN = "rest_jifun_isSign";

    /**
     * 用户签约
     */
    public static final String ACTION_JIFUN_SIGN = "rest_jifun_signIn";

    /**
     * 获取红包记录
     */
    public static final String ACTION_JIFUN_RECORD_LIST = "rest_jifun_list";

    /**
     * 获取排行榜
     */
    public static final String ACTION_GET_RANK = "rest_tbk_coupon_rankList";

    /**
     * 获取所有奖品列表
     */
    public static final String ACTION_PRIZE_LIST = "rest_game_lottoPrizeList";

    /**
     * 获取幸运大转盘
     */
    public static final String ACTION_GAME_WHEEL_INFO = "rest_game_lottoPrize";

    /**
     * 获取我的p2p红包记录
     */
    public static final String ACTION_PRIZE_RECORD_LIST = "rest_game_lottoMyPrizeList";

    /**
     * 获取分享集合
     */
    public static final String ACTION_GET_COLLECT_LIST = "rest_favorites_list_1";

    /**
     * 收藏分享商品
     */
    public static final String ACTION_ADD_COLLECT_LIST = "rest_favorites_add";

    /**
     * 删除收藏
     */
    public static final String ACTION_DELETE_COLLECT_LIST = "rest_favorites_delete_1";

    /**
     * 获取可用优惠券
     */
    public static final String ACTION_GET_AVAILABLE = "ylzw_coupon_list";

    /**
     * 版本更新
     */
    public static final String ACTION_GET_VERSION_INFO = "rest_version_update";

    /**
     * 淘口令转换
     */
    public static final String ACTION_KD_MSG = "other_get_kd_msg";

    /**
     * 行政区域投递信息
     */
    public static final String ACTION_GET_JIFUN_SELLER = "rest_user_jifunSeller";

    /**
     * 获取积分
     */
    public static final String ACTION_GET_INTEGRAL = "rest_user_jifunSeller";

    /**
     * 发送验证码
     */
    public static final String SEND_CODE = "rest_user_sendCode";

    /**
     * 判断用户是否注册
     */
    public static final String EXISTS_ACCOUNT = "rest_user_existsAccount";

    /**
     * 手机快捷登录
     */
    public static final String CODE_LOGIN = "ylzw_user_login_code";

    /**
     * 帐号登录接口
     */
    public static final String LOGIN = "rest_user_login_pwd";

    /**
     * 用户注册接口
     */
    public static final String REGISTER = "rest_user_register";

    /**
     * 根据token获取用户信息
     */
    public static final String ACTION_GET_USER_INFO = "rest_user_token";

    /**
     * 上传头像
     */
    public static final String ACTION_UPDATE_HEAD = "rest_user_updateHead";

    /**
     * 修改用户昵称
     */
    public static final String ACTION_MODIFICATION_NICK = "rest_user_updateNick";

    /**
     * 忘记密码接口
     */
    public static final String ACTION_UPDATE_PASSWORD = "rest_user_resetPwd";

    /**
     * 修改密码接口
     */
    public static final String ACTION_MODIFICATION_PASSWORD = "rest_user_updatePwd";

    /**
     * 获取系统消息
     */
    public static final String ACTION_SYSTEM_INFO = "rest_info_show";

    /**
     * 新增收货人地址
     */
    public static final String ACTION_ADDRESS_ADD = "rest_address_add";

    /**
     * 获取收货人地址列表
     */
    public static final String ACTION_ADDRESS_LIST = "rest_address_list";

    /**
     * 删除收货地址
     */
    public static final String ACTION_ADDRESS_DELETE = "rest_address_delete";

    /**
     * 获取默认的收货地址
     */
    public static final String ACTION_ADDRESS_GET_DEFAULT = "rest_address_getDefault";

    /**
     * 设置默认地址
     */
    public static final String ACTION_ADDRESS_SET_DEFAULT = "rest_address_setDefault";

    /**
     * 更新收货地址
     */
    public static final String ACTION_ADDRESS_UPDATE = "rest_address_update";

    //——————————————————————————————————积分商城接口———————————————————————————————
    /**
     * 积分商城商品详情接口
     */
    public static final String PRODUCT_SHOW = "rest_product_show";

    /**
     * 获取购买商品的订单信息
     */
    public static final String ACTION_GET_ORDER_INFO = "rest_product_orderGoods";

    /**
     * 积分接口
     */
    public static final String ACTION_INTRGRAL_PAY = "rest_order_jifen_pay";

    /**
     * 微信支付接口
     */
    public static final String ACTION_WX_PAY = "rest_order_wx_pay";


    /**
     * 支付宝支付接口
     */
    public static final String ACTION_ALI_PAY = "rest_order_zfb_pay";

    /**
     * 购物车商品列表接口
     */
    public static final String SHOPPING_CART_LIST = "rest_product_cartList";

    /**
     * 购物车-编辑数量
     */

    public static final String ACTION_UPDATE_SHOPPCART = "rest_product_cartEdit";

    /**
     * 购物车商铺选择状态
     */
    public static final String ACTION_UPDATE_SHOPPCART_OF_SHOP = "rest_product_cartCheckByShow";

    /**
     * 购物车全选
     */
    public static final String ACTION_ALL_CHOOSE_SHOPPCART = "rest_product_cartCheckAll";

    /**
     * 购物车-删除商品
     */
    public static final String ACTION_DELETE_SHOPPCART = "rest_product_cartDel";

    /**
     * 购物车提交订单接口
     */
    public static final String ACTION_COMMIT_CART_ORDER = "rest_order_addCart";

    /**
     * 商品详情页立即购买提交订单接口
     */
    public static final String ACTION_COMMIT_ORDER = "rest_order_addNow";

    /**
     * 确认收货接口
     */
    public static final String ACTION_ORDER_FINISH = "rest_order_finish";

    /**
     * 获取所有订单列表接口
     */
    public static final String ACTION_ORDER_LIST = "rest_order_list";

    /**
     * 订单详情接口
     */
    public static final String ACTION_ORDER_SHOW = "rest_order_show";

    /**
     * 取消订单接口
     */
    public static final String ACTION_ORDER_CANCEL = "rest_order_cancel";


    /**
     * 订单列表-提交之前，编辑发票信息
     */
    public static final String ACTION_ORDER_PAYSHOW = "rest_order_payShow";

    /**
     * 订单列表-获取支付方式接口
     */
    public static final String ACTION_PAY_WAY = "rest_order_payType";

    /**
     * 更改支付方式接口
     */
    public static final String ACTION_ORDER_PAY_AGAIN = "rest_order_payAgain";

    /**
     * 优惠券使用大全，查询优惠券，淘宝查询接口
     */
    public static final String ACTION_GET_PRODUCT_LIST = "rest_product_list";

}
