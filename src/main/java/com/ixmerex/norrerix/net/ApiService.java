/*
 * Declares the app's server calls as a Retrofit interface. Every method is a form-encoded POST to
 * the same relative path "appapi?", so the server tells operations apart by the value of the
 * "action" field, and the other annotated fields carry that operation's arguments. Each argument
 * is a String, page numbers included, and Retrofit leaves out any @Field whose value is null, so
 * passing null drops that key from the body. Most calls decode the response into CommonBean.
 * getMainData, getMainItem, getScrollAdList, getBanner and getLogisticsInfo use their own bean
 * types instead. Each method returns an rx.Observable that callers subscribe to for the decoded
 * result.
 */
package com.ixmerex.norrerix.net;

import com.ixmerex.norrerix.bean.CommodityBean;
import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.bean.LogisticsBean;
import com.ixmerex.norrerix.bean.MainBannerBean;
import com.ixmerex.norrerix.bean.MainItemBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * class explain：Api服务
 */

public interface ApiService {

    /**
     * 获取bean数据类的字符串通用方法
     *
     * @param action
     * @return
     */
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> getByAction(@Field("action") String action);


    //——————————————————————————————————首页接口———————————————————————————————

    /**
     * MainFragment主数据
     */
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommodityBean> getMainData(@Field("action") String action, @Field("q") String keyWord,
                                          @Field("cat") String category, @Field("sort") String sort,
                                          @Field("page_no") String page_no, @Field("page_size") String page_size);

    /**
     * Sends the same two fields as getAdData and getLayout but decodes the reply into
     * MainItemBean. The declared return type alone decides how the same kind of response is
     * parsed.
     */
    @FormUrlEncoded
    @POST("appapi?")
    Observable<MainItemBean> getMainItem(@Field("action") String action, @Field("layout_group") String layout_group);

    /**
     * 获取各种广告
     *
     * @param action
     * @param layout_group
     * @return
     */
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> getAdData(@Field("action") String action, @Field("layout_group") String layout_group);

    /**
     * Has the same fields and return type as getAdData. The two differ only in name, so which
     * server operation runs depends entirely on the action string the caller passes.
     */
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> getLayout(@Field("action") String action, @Field("layout_group") String layout_group);

    /**
     * mainActivity获取bannner数据
     *
     * @param action
     * @param banners_type
     */
    @FormUrlEncoded
    @POST("appapi?")
    Observable<MainBannerBean> getBanner(@Field("action") String action, @Field("banners_type") String banners_type);

    /**
     * MainFragment9以后的主题数据
     */
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> getSubjectList(@Field("action") String action, @Field("favorites_id") String favorites_id,
                                          @Field("page_no") String page_no, @Field("page_size") String page_size);

    //——————————————————————————————————活动快报,消息快报，首页滚动广告———————————————————————————————

    /**
     * 获取消息快报，活动快报
     */
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> getNewsflashList(@Field("action") String action, @Field("showClass") String showClass,
                                            @Field("pageIndex") String pageIndex,
                                            @Field("pageSize") String pageSize);

    /**
     * 获取消息快报，活动快报的对应广告滚动图片
     */
    @FormUrlEncoded
    @POST("appapi?")
    Observable<MainItemBean> getScrollAdList(@Field("action") String action, @Field("showClass") String showClass,
                                             @Field("showTag") String showTag);

    /**
     * 获取优惠券购买价格
     */
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> getCouponList(@Field("action") String action, @Field("ispay") String ispay,
                                         @Field("pageIndex") String pageIndex,
                                         @Field("pageSize") String pageSize);

    /**
     * 优惠券支付
     */
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> payCoupon(@Field("action") String action, @Field("id") String id);

    /**
     * Same body as payCoupon: an action and an id. Whether the coupon is paid or cancelled is
     * chosen by the action value, not by which of the two methods is called.
     */
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> payOrCancelCoupon(@Field("action") String action, @Field("id") String id);

    /**
     * Both the first-visit indicator and the game code go over the wire as strings. The caller
     * must format isFirst in whatever form the server reads, since Retrofit sends the text
     * unchanged.
     */
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> getGameInfo(@Field("action") String action,
                                       @Field("isFirst") String isFirst,
                                       @Field("game_code") String game_code);

    /**
     * Paging keys here are pageIndex and pageSize, while getMainData and getSubjectList use
     * page_no and page_size. Each endpoint expects its own key names, so they cannot be swapped
     * between methods.
     */
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> getGameRank(@Field("action") String action, @Field("game_code") String game_code,
                                       @Field("pageIndex") String pageIndex,
                                       @Field("pageSize") String pageSize);

    //——————————————————————————————————活动快报---闪购专区———————————————————————————————

    /**
     * 闪购专区
     */
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> getBrandList(@Field("action") String action,
                                        @Field("showIndex") String showIndex,
                                        @Field("topicClass") String topicClass,
                                        @Field("showTag") String showTag,
                                        @Field("pageIndex") String pageIndex,
                                        @Field("pageSize") String pageSize);

    //——————————————————————————————————热卖接口———————————————————————————————

    /**
     * 热卖接口
     */
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> getPaperList(@Field("action") String action, @Field("key") String key,
                                        @Field("orderBy") String orderBy,
                                        @Field("pageIndex") String pageIndex,
                                        @Field("pageSize") String pageSize);


    //——————————————————————————————————赚趣域名接口——————————————————————————————
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> getNewsList(@Field("action") String action,
                                       @Field("showTag") String showTag,
                                       @Field("pageIndex") String pageIndex,
                                       @Field("pageSize") String pageSize);

    //——————————————————————————————————分享赚红包接口———————————————————————————————

    /**
     * 获取分享集合
     *
     * @param action
     * @param pageIndex
     * @param pageSize
     * @return
     */
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> getCollectList(@Field("action") String action,
                                          @Field("pageIndex") String pageIndex,
                                          @Field("pageSize") String pageSize);

    /**
     * 收藏分享商品
     *
     * @param action
     * @param id
     * @param favoritesType
     * @param type
     * @return
     */
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> addCollect(@Field("action") String action,
                                      @Field("id") String id,
                                      @Field("favoritesType") String favoritesType,
                                      @Field("tag") String type);

    /**
     * 删除收藏接口
     *
     * @param action
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> deleteCollect(@Field("action") String action,
                                         @Field("id") String id);

    /**
     * 获取分享列表
     *
     * @param action
     * @return
     */
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> getShareList(@Field("action") String action,
                                        @Field("userId") String userId,
                                        @Field("pageIndex") String pageIndex,
                                        @Field("pageSize") String pageSize);

    /**
     * 分享成功回调
     *
     * @param action
     * @param sharpWay 分享方式
     * @return
     */
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> shareSuccess(@Field("action") String action,
                                        @Field("sharpWay") String sharpWay);

    //——————————————————————————————————用户接口———————————————————————————————

    /**
     * 发送验证码
     *
     * @param action
     * @param account
     * @param type    类型1：注册 2：登录 3：忘记密码
     * @return
     */
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> sendCode(@Field("action") String action, @Field("account") String account, @Field("type") String type);

    /**
     * 判断账号是否存在
     *
     * @param action
     * @param account
     * @return
     */
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> isExistsAccount(@Field("action") String action, @Field("account") String account);

    /**
     * 快捷登录接口
     *
     * @param action
     * @param uid    当前登录账号
     * @param code   发送的验证码
     * @return
     */
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> codeLogin(@Field("action") String action, @Field("uid") String uid, @Field("code") String code);

    /**
     * 用户登录接口
     *
     * @param action
     * @param account
     * @param pwd
     * @param comeFrom
     * @return
     */
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> login(@Field("action") String action, @Field("account") String account, @Field("pwd") String pwd, @Field("come_from") String comeFrom);

    /**
     * 新增收货人地址
     *
     * @param action
     * @param shipTo
     * @param province
     * @param city
     * @param area
     * @param addr
     * @param phone
     * @param def
     * @return
     */
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> addAddress(@Field("action") String action,
                                      @Field("shipTo") String shipTo,
                                      @Field("province") String province,
                                      @Field("city") String city,
                                      @Field("area") String area,
                                      @Field("addr") String addr,
                                      @Field("phone") String phone,
                                      @Field("def") String def);

    /**
     * 修改收货地址接口
     *
     * @param action
     * @param id
     * @param shipTo
     * @param province
     * @param city
     * @param area
     * @param addr
     * @param phone
     * @param def
     * @return
     */
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> updateAddress(@Field("action") String action,
                                         @Field("id") String id,
                                         @Field("shipTo") String shipTo,
                                         @Field("province") String province,
                                         @Field("city") String city,
                                         @Field("area") String area,
                                         @Field("addr") String addr,
                                         @Field("phone") String phone,
                                         @Field("def") String def);

    /**
     * 设置默认地址接口
     *
     * @param action
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> setDefaultAddress(@Field("action") String action,
                                             @Field("id") String id);

    /**
     * 删除收货地址接口
     *
     * @param action
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> deleteAddress(@Field("action") String action,
                                         @Field("id") String id);

    /**
     * 用户注册接口
     *
     * @param action
     * @param account
     * @param comeFrom
     * @return
     */
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> register(@Field("action") String action, @Field("account") String account,
                                    @Field("code") String code, @Field("pwd") String pwd, @Field("come_from") String comeFrom, @Field("invite_userid") String inviteUserId);

    /**
     * 用户编辑头像接口
     *
     * @param action
     * @param headImg
     * @return
     */
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> updateHead(@Field("action") String action, @Field("headImg") String headImg);

    /**
     * 修改用户昵称接口
     *
     * @param action
     * @param nick
     * @return
     */
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> modificationNick(@Field("action") String action, @Field("nick") String nick);

    /**
     * 修改密码接口
     *
     * @param action
     * @param oldpwd
     * @param pwd
     * @return
     */
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> modificationPassword(@Field("action") String action,
                                                @Field("oldpwd") String oldpwd,
                                                @Field("pwd") String pwd);

    /**
     * 忘记密码接口
     *
     * @param action
     * @param account
     * @param code
     * @param pwd
     * @return
     */
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> updatePassword(@Field("action") String action,
                                          @Field("account") String account,
                                          @Field("code") String code,
                                          @Field("pwd") String pwd);

    /**
     * 获取系统消息
     *
     * @param action
     * @param getId
     * @return
     */
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> getSystemInfo(@Field("action") String action,
                                         @Field("getId") String getId);


    /**
     * 获取版本信息
     *
     * @param action
     * @param appName
     * @param versionMun
     * @return
     */
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> getUpdateInfo(@Field("action") String action,
                                         @Field("appName") String appName,
                                         @Field("versionMun") String versionMun
    );

    /**
     * 获取用户积分
     *
     * @param action
     * @param jifunType
     * @param jifunZf
     * @param pageIndex
     * @param pageSize
     */
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> getJifunRecord(@Field("action") String action,
                                          @Field("jifunType") String jifunType,
                                          @Field("jifunZf") String jifunZf,
                                          @Field("pageIndex") String pageIndex,
                                          @Field("pageSize") String pageSize);

    /**
     * 获取排行榜
     */
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> getRankList(@Field("action") String action,
                                       @Field("s") String order,
                                       @Field("pageIndex") String pageIndex,
                                       @Field("pageSize") String pageSize);


    /**
     * 获取物流信息
     */
    @FormUrlEncoded
    @POST("appapi?")
    Observable<LogisticsBean> getLogisticsInfo(@Field("action") String action,
                                               @Field("expNo") String expNo,
                                               @Field("expName") String expName
    );

    /**
     * 获取奖品记录列表
     */
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> getPrizeRecordList(@Field("action") String action,
                                              @Field("pageIndex") String pageIndex,
                                              @Field("pageSize") String pageSize);


    /**
     * 获取用户签到列表
     */
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> getJifunList(@Field("action") String action,
                                        @Field("pageIndex") String pageIndex,
                                        @Field("pageSize") String pageSize);


    //——————————————————————————————————积分商城接口———————————————————————————————

    /**
     * 商品详情界面接口
     */
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> getCommodityDetail(@Field("action") String action,
                                              @Field("pid") String pid);


    /**
     * 获取购买商品的订单信息
     */
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> getOrderInfo(@Field("action") String action,
                                        @Field("city") String city,
                                        @Field("pid") String pid,
                                        @Field("num") String num);

    /**
     * 获取商品列表
     */
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> getProductList(@Field("action") String action,
                                          @Field("shopId") String shopId,
                                          @Field("categoryId") String categoryId,
                                          @Field("brandId") String brandId,
                                          @Field("pageIndex") String pageIndex,
                                          @Field("pageSize") String pageSize);


    /**
     * 积分支付接口
     */
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> integralPay(@Field("action") String action,
                                       @Field("pid") String pid);

    /**
     * 商品添加进购物车,ischeck 初始状态是 0
     */
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> updateShoppingCart(@Field("action") String action,
                                              @Field("pid") String pid,
                                              @Field("num") String num,
                                              @Field("ischeck") String ischeck
    );

    /**
     * 购物车商铺选择状态
     */
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> updateShoppingCartOfShop(@Field("action") String action,
                                                    @Field("shopId") String shopId,
                                                    @Field("ischeck") String ischeck);

    /**
     * 购物车全选
     */
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> chooseAllShoppCart(@Field("action") String action,
                                              @Field("check") String check);


    /**
     * 购物车-删除商品
     */
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> deleteShoppCart(@Field("action") String action,
                                           @Field("pid") String pid);

    /**
     * 获取购物车商品列表接口
     */
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> getShoppingCartList(@Field("action") String action
    );

    /**
     * 购物车提交订单接口
     *
     * @param action
     * @param aid
     * @param gids
     * @param userNote
     * @param couponIds    无，清空传空，
     * @param invoiceType  1是个人，2是单位
     * @param invoiceName  发票抬头
     * @param invoiceDetail 详细内容
     * @return
     */
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> commitCartOrder(@Field("action") String action,
                                           @Field("aid") String aid,
                                           @Field("gids") String gids,
                                           @Field("userNote") String userNote,
                                           @Field("couponIds") String couponIds,
                                           @Field("invoiceType") String invoiceType,
                                           @Field("invoiceName") String invoiceName,
                                           @Field("invoiceDetail") String invoiceDetail
    );

    /**
     * 提交订单接口
     *
     * @param action
     * @param aid
     * @param gid      （购物车订单传是多个id对应pid,直接购买订单）
     * @param num      ,分割（购物车订单传是多个num对应gid,直接购买订单）
     * @param userNote 留言
     * @param couponId
     * @param invoiceType  1是个人，2是单位
     * @param invoiceName  发票抬头
     * @param invoiceDetail 详细内容
     * @return
     */
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> commitOrder(@Field("action") String action,
                                       @Field("aid") String aid,
                                       @Field("gid") String gid,
                                       @Field("num") String num,
                                       @Field("userNote") String userNote,
                                       @Field("couponId") String couponId,
                                       @Field("invoiceType") String invoiceType,
                                       @Field("invoiceName") String invoiceName,
                                       @Field("invoiceDetail") String invoiceDetail
    );


    /**
     * 返回所有订单列表接口
     *
     * @param pageIndex
     * @param pageSize
     * @param shopId
     * @param orderStatus
     * @param payType
     * @param payStatus
     * @return
     */
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> getOrderList(@Field("action") String action,
                                        @Field("pageIndex") String pageIndex,
                                        @Field("pageSize") String pageSize,
                                        @Field("shopId") String shopId,
                                        @Field("orderStatus") String orderStatus,
                                        @Field("payType") String payType,
                                        @Field("payStatus") String payStatus
    );

    /**
     * 获取订单详情接口
     *
     * @param action
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> getOrderDetail(@Field("action") String action,
                                          @Field("id") String id);

    /**
     * 获取用户购买优惠券记录列表，优惠券使用大全接口
     */
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> getCouponList(@Field("action") String action,
                                         @Field("pageIndex") String pageIndex,
                                         @Field("pageSize") String pageSize);

    /**
     * 取消订单接口
     *
     * @param action
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> cancelOrder(@Field("action") String action,
                                       @Field("id") String id
    );

    /**
     * 获取购买优惠券的支付信息
     *
     * @param action
     * @param pid
     * @return
     */
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> getRepayInfo(@Field("action") String action,
                                        @Field("pid") String pid
    );


    /**
     * 微信支付
     *
     * @param action
     * @param pid
     * @return
     */
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> wxPay(@Field("action") String action,
                                 @Field("pid") String pid
    );

    /**
     * 余额支付
     *
     * @param action
     * @param orderId
     * @return
     */
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> payOrder(@Field("action") String action,
                                    @Field("oid") String orderId
    );


    /**
     * 支付宝支付
     *
     * @param action
     * @param pid
     * @return
     */
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> aliPay(@Field("action") String action,
                                  @Field("pid") String pid
    );


    /**
     * 确认收货
     *
     * @param action
     * @param orderId
     * @return
     */
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> confirmReceive(@Field("action") String action,
                                          @Field("id") String orderId
    );

}
