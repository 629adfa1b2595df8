// Stand-in for the app's appapi backend, which cannot be had here (see README).
package appapi;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.function.BiFunction;
import java.util.function.Function;

import appapi.AppApiServer.Reply;

import static appapi.AppApiCatalogue.integer;
import static appapi.AppApiCatalogue.num;
import static appapi.AppApiCatalogue.obj;
import static appapi.AppApiCatalogue.page;
import static appapi.AppApiCatalogue.s;
import static appapi.AppApiCatalogue.str;

/**
 * Stand-in for the app's backend: the in-memory state of the appapi stand-in server (users,
 * codes, tokens, addresses, favourites, carts, orders, pay records, user coupons, points, prizes,
 * invites) and every action that reads or changes it. Actions in {@link #userActions} need the
 * token of a signed-in user and answer recode "201" without one.
 */
final class AppApiState {

    final AppApiCatalogue catalogue;
    private final Random random = new Random();
    private final Map<String, Function<Map<String, String>, Reply>> publicActions = new HashMap<>();
    private final Map<String, BiFunction<User, Map<String, String>, Reply>> userActions = new HashMap<>();

    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    /** Codes still valid, and the last code sent to each account. */
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, String> sentCodes = new HashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final Map<String, Pay> pays = new LinkedHashMap<>();
    private final Map<String, UserCoupon> userCoupons = new LinkedHashMap<>();
    private final List<Points> points = new ArrayList<>();
    private final List<Prize> prizes = new ArrayList<>();
    private int seq = 10001;

    static final class User {
        String id, account, pwd, nick = "", headImg = "", userLevel = "普通会员", inviterId, signDay, shareDay;
        int jifun, chances;
        boolean inviteRewarded;
        final List<Address> addresses = new ArrayList<>();
        final Set<String> favourites = new LinkedHashSet<>();
        /** SKU id → cart line, in the order added. */
        final Map<String, CartLine> cart = new LinkedHashMap<>();
    }

    static final class Address {
        String id, shipTo, phone, province, city, area, addr;
        boolean isDefault;
    }

    static final class CartLine {
        int num;
        int check = 1;
    }

    /** A SKU with its product and a count, before it becomes an order item. */
    static final class Line {
        final JsonObject product, sku;
        final int num;

        Line(JsonObject[] productAndSku, int num) {
            this.product = productAndSku[0];
            this.sku = productAndSku[1];
            this.num = num;
        }
    }

    static final class Order {
        String id, userId, shopId, shopName, payId, couponId, note, expressCompany, expressNum;
        Address address;
        List<Map<String, Object>> items = new ArrayList<>();
        double goods, freight, discount;
        int jifun, status = 1, payType;
        long createTime, payTime, expressDate, finishTime;
    }

    static final class Pay {
        String id, userId, couponId;
        List<String> orderIds = new ArrayList<>();
        boolean paid, voided;
    }

    static final class UserCoupon {
        String id, userId, typeId, payId, orderId;
        /** 0 unpaid, 1 usable, 2 used, 3 cancelled, 4 expired. */
        int status;
        long createTime, canuseTime;
    }

    static final class Points {
        String userId, title;
        int zf, money;
        long time;
    }

    static final class Prize {
        String userId, account, name;
        int state;
        long time;
    }

    AppApiState(AppApiCatalogue catalogue) {
        this.catalogue = catalogue;
        for (JsonObject seed : catalogue.list("users")) {
            User u = new User();
            u.id = str(seed, "id");
            u.account = str(seed, "account");
            u.pwd = str(seed, "pwd");
            u.nick = str(seed, "nick");
            u.userLevel = str(seed, "userLevel");
            u.jifun = integer(seed, "jifun");
            u.chances = integer(seed, "chances");
            users.put(u.id, u);
        }
        for (JsonObject seed : catalogue.list("winners")) {
            Prize prize = new Prize();
            prize.account = str(seed, "account");
            prize.name = str(seed, "prizeName");
            prize.time = System.currentTimeMillis() - integer(seed, "minutesAgo") * 60_000L;
            prizes.add(prize);
        }
        registerActions();
    }

    private void registerActions() {
        publicActions.put("rest_user_existsAccount", this::existsAccount);
        publicActions.put("rest_user_sendCode", this::sendCode);
        publicActions.put("rest_user_register", this::register);
        publicActions.put("ylzw_user_login_code", this::codeLogin);
        publicActions.put("rest_user_login_pwd", this::login);
        publicActions.put("rest_user_resetPwd", this::resetPwd);
        publicActions.put("rest_product_show", this::productShow);
        publicActions.put("rest_game_lottoPrizeList", this::winners);

        userActions.put("rest_user_token", (u, p) -> Reply.ok(userInfo(u, null)));
        userActions.put("rest_user_updatePwd", this::updatePwd);
        userActions.put("rest_user_updateNick", this::updateNick);
        userActions.put("rest_user_updateHead", this::updateHead);
        userActions.put("rest_user_jifunSeller", this::balance);
        userActions.put("rest_address_list", (u, p) -> Reply.ok(addressList(u)));
        userActions.put("rest_address_getDefault", (u, p) -> Reply.ok(defaultAddress(u) == null ? null : addressJson(defaultAddress(u))));
        userActions.put("rest_address_add", (u, p) -> saveAddress(u, p, true));
        userActions.put("rest_address_update", (u, p) -> saveAddress(u, p, false));
        userActions.put("rest_address_delete", this::deleteAddress);
        userActions.put("rest_address_setDefault", this::setDefaultAddress);
        userActions.put("rest_favorites_list_1", this::favourites);
        userActions.put("rest_favorites_add", this::addFavourite);
        userActions.put("rest_favorites_delete_1", this::deleteFavourites);
        userActions.put("rest_product_cartList", (u, p) -> Reply.ok(cartJson(u)));
        userActions.put("rest_product_cartEdit", this::cartEdit);
        userActions.put("rest_product_cartCheckByShow", this::cartCheckShop);
        userActions.put("rest_product_cartCheckAll", this::cartCheckAll);
        userActions.put("rest_product_cartDel", this::cartDelete);
        userActions.put("rest_product_orderGoods", this::orderGoods);
        userActions.put("rest_order_addNow", this::addNow);
        userActions.put("rest_order_addCart", this::addCart);
        userActions.put("rest_order_payShow", (u, p) -> payInfo(u, s(p, "pid")));
        userActions.put("rest_order_payAgain", (u, p) -> payInfo(u, s(p, "oid")));
        userActions.put("rest_order_jifen_pay", this::jifenPay);
        userActions.put("rest_order_zfb_pay", this::aliPay);
        userActions.put("rest_order_wx_pay", this::wxPay);
        userActions.put("rest_order_list", this::orderList);
        userActions.put("rest_order_show", this::orderShow);
        userActions.put("rest_order_cancel", this::cancelOrder);
        userActions.put("rest_order_finish", this::finishOrder);
        userActions.put("other_get_kd_msg", this::logistics);
        userActions.put("rest_coupon_buy_show", this::buyCoupon);
        userActions.put("rest_coupon_buy_repay", this::repayCoupon);
        userActions.put("rest_coupon_buy_cancel", this::cancelCoupon);
        userActions.put("rest_coupon_buy_mylist", this::myCoupons);
        userActions.put("rest_jifun_isSign", (u, p) -> Reply.ok(today().equals(u.signDay) ? 1 : 0));
        userActions.put("rest_jifun_signIn", this::signIn);
        userActions.put("rest_jifun_list", this::pointsList);
        userActions.put("rest_game_lottoPrize", this::spin);
        userActions.put("rest_game_lottoMyPrizeList", this::myPrizes);
        userActions.put("rest_sharp_List", this::invites);
        userActions.put("rest_sharp_callback", this::shared);
    }

    /** Answers one action: public ones, then the catalogue, then the ones that need a signed-in user. */
    Reply answer(String action, Map<String, String> p) {
        if (publicActions.containsKey(action)) {
            return publicActions.get(action).apply(p);
        }
        Reply content = catalogue.answer(action, p);
        if (content != null) {
            return content;
        }
        if (!userActions.containsKey(action)) {
            return new Reply("404", "未知操作：" + action, null);
        }
        User u = users.get(tokens.get(s(p, "token")));
        return u == null ? new Reply("201", "请先登录", null) : userActions.get(action).apply(u, p);
    }

    String codeSentTo(String account) {
        return sentCodes.get(account);
    }

    // ——————————————————————————— users ———————————————————————————

    private Reply existsAccount(Map<String, String> p) {
        if (s(p, "account").isEmpty()) {
            return Reply.fail("请输入手机号");
        }
        return byAccount(s(p, "account")) == null ? new Reply("200", "账号未注册", null) : new Reply("202", "账号已注册", null);
    }

    private Reply sendCode(Map<String, String> p) {
        String account = s(p, "account");
        if (account.isEmpty()) {
            return Reply.fail("请输入手机号");
        }
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(account, code);
        sentCodes.put(account, code);
        return Reply.ok(null, "2".equals(s(p, "type")) ? "语音验证码已发送，请注意接听" : "验证码已发送");
    }

    /** True when the code is the one sent to the account; a right code is used up. */
    private boolean useCode(String account, String code) {
        if (code.isEmpty() || !code.equals(codes.get(account))) {
            return false;
        }
        codes.remove(account);
        return true;
    }

    private Reply register(Map<String, String> p) {
        String account = s(p, "account");
        String invite = s(p, "invite_userid");
        User inviter = invite.isEmpty() ? null : users.containsKey(invite) ? users.get(invite) : byAccount(invite);
        if (account.isEmpty()) {
            return Reply.fail("请输入手机号");
        } else if (byAccount(account) != null) {
            return Reply.fail("账号已注册");
        } else if (s(p, "pwd").isEmpty()) {
            return Reply.fail("请输入密码");
        } else if (!invite.isEmpty() && inviter == null) {
            return Reply.fail("邀请人不存在");
        } else if (!useCode(account, s(p, "code"))) {
            return Reply.fail("验证码错误");
        }
        User u = new User();
        u.id = nextId();
        u.account = account;
        u.pwd = s(p, "pwd");
        u.inviterId = inviter == null ? null : inviter.id;
        u.chances = catalogue.rule("newUserChances");
        users.put(u.id, u);
        addPoints(u, "新用户注册奖励", catalogue.rule("newUserJifun"));
        return Reply.ok(userInfo(u, newToken(u)), "注册成功");
    }

    private Reply codeLogin(Map<String, String> p) {
        User u = byAccount(s(p, "uid"));
        if (u == null) {
            return Reply.fail("账号未注册");
        }
        return useCode(u.account, s(p, "code")) ? Reply.ok(userInfo(u, newToken(u)), "登录成功") : Reply.fail("验证码错误");
    }

    private Reply login(Map<String, String> p) {
        User u = byAccount(s(p, "account"));
        if (u == null || !u.pwd.equals(s(p, "pwd"))) {
            return Reply.fail("账号或密码错误");
        }
        return Reply.ok(userInfo(u, newToken(u)), "登录成功");
    }

    private Reply resetPwd(Map<String, String> p) {
        User u = byAccount(s(p, "account"));
        if (u == null) {
            return Reply.fail("账号未注册");
        } else if (s(p, "pwd").isEmpty()) {
            return Reply.fail("请输入新密码");
        } else if (!useCode(u.account, s(p, "code"))) {
            return Reply.fail("验证码错误");
        }
        u.pwd = s(p, "pwd");
        return Reply.ok(true, "密码修改成功");
    }

    private Reply updatePwd(User u, Map<String, String> p) {
        if (!u.pwd.equals(s(p, "oldpwd"))) {
            return Reply.fail("原密码错误");
        } else if (s(p, "pwd").isEmpty()) {
            return Reply.fail("请输入新密码");
        }
        u.pwd = s(p, "pwd");
        return Reply.ok(null, "密码修改成功");
    }

    private Reply updateNick(User u, Map<String, String> p) {
        if (s(p, "nick").isEmpty()) {
            return Reply.fail("请输入昵称");
        }
        u.nick = s(p, "nick");
        return Reply.ok(null, "修改成功");
    }

    private Reply updateHead(User u, Map<String, String> p) {
        if (s(p, "headImg").isEmpty()) {
            return Reply.fail("请选择头像");
        }
        u.headImg = s(p, "headImg");
        return Reply.ok(null, "修改成功");
    }

    /** Points balance and points spent, as strings (IntegralBean holds them as String, JifunBean as int). */
    private Reply balance(User u, Map<String, String> p) {
        int spent = 0;
        for (Points record : points) {
            spent += record.userId.equals(u.id) && record.zf == 2 ? record.money : 0;
        }
        return Reply.ok(obj("jifun", String.valueOf(u.jifun), "seller", String.valueOf(spent)));
    }

    private User byAccount(String account) {
        for (User u : users.values()) {
            if (u.account.equals(account)) {
                return u;
            }
        }
        return null;
    }

    private String newToken(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u.id);
        return token;
    }

    /** The user as UserBean (with token) or UserInfoBean (token null). */
    private Map<String, Object> userInfo(User u, String token) {
        Map<String, Object> info = obj("id", u.id, "account", u.account, "nick", u.nick, "headImg", u.headImg, "userLevel", u.userLevel);
        if (token != null) {
            info.put("token", token);
        }
        return info;
    }

    // ——————————————————————————— addresses ———————————————————————————

    private List<Object> addressList(User u) {
        List<Object> list = new ArrayList<>();
        for (Address a : u.addresses) {
            if (a.isDefault) {
                list.add(0, addressJson(a));
            } else {
                list.add(addressJson(a));
            }
        }
        return list;
    }

    /** The default address, else the first one, else null. */
    private Address defaultAddress(User u) {
        for (Address a : u.addresses) {
            if (a.isDefault) {
                return a;
            }
        }
        return u.addresses.isEmpty() ? null : u.addresses.get(0);
    }

    private Address address(User u, String id) {
        for (Address a : u.addresses) {
            if (a.id.equals(id)) {
                return a;
            }
        }
        return null;
    }

    private Map<String, Object> addressJson(Address a) {
        return obj("id", a.id, "shipTo", a.shipTo, "phone", a.phone, "province", a.province, "city", a.city,
                "area", a.area, "addr", a.addr, "isDefault", a.isDefault ? 1 : 0);
    }

    /** Adds an address (no id) or updates one; def "1" makes it the default, and a first address is the default. */
    private Reply saveAddress(User u, Map<String, String> p, boolean adding) {
        Address a = adding ? new Address() : address(u, s(p, "id"));
        if (a == null) {
            return Reply.fail("地址不存在");
        } else if (s(p, "shipTo").isEmpty() || s(p, "phone").isEmpty() || s(p, "addr").isEmpty()) {
            return Reply.fail("请填写完整的收货信息");
        }
        a.shipTo = s(p, "shipTo");
        a.phone = s(p, "phone");
        a.province = s(p, "province");
        a.city = s(p, "city");
        a.area = s(p, "area");
        a.addr = s(p, "addr");
        if (adding) {
            a.id = nextId();
            u.addresses.add(a);
        }
        if ("1".equals(s(p, "def")) || u.addresses.size() == 1) {
            makeDefault(u, a);
        } else if ("0".equals(s(p, "def"))) {
            a.isDefault = false;
        }
        return Reply.ok(addressJson(a), adding ? "添加成功" : "修改成功");
    }

    private Reply deleteAddress(User u, Map<String, String> p) {
        boolean removed = false;
        for (String id : s(p, "id").split(",")) {
            removed |= u.addresses.remove(address(u, id));
        }
        if (!removed) {
            return Reply.fail("地址不存在");
        }
        if (!u.addresses.isEmpty() && !defaultAddress(u).isDefault) {
            makeDefault(u, u.addresses.get(0));
        }
        return Reply.ok(null, "删除成功");
    }

    private Reply setDefaultAddress(User u, Map<String, String> p) {
        Address a = address(u, s(p, "id"));
        if (a == null) {
            return Reply.fail("地址不存在");
        }
        makeDefault(u, a);
        return Reply.ok(null, "设置成功");
    }

    private void makeDefault(User u, Address a) {
        for (Address other : u.addresses) {
            other.isDefault = other == a;
        }
    }

    // ——————————————————————————— products and favourites ———————————————————————————

    private Reply productShow(Map<String, String> p) {
        JsonObject product = catalogue.products.get(s(p, "pid"));
        if (product == null) {
            return Reply.fail("商品不存在");
        }
        User u = users.get(tokens.get(s(p, "token")));
        JsonObject detail = product.deepCopy();
        detail.addProperty("shopName", str(catalogue.shops.get(str(product, "shopId")), "shopName"));
        detail.addProperty("collect", u != null && u.favourites.contains(str(product, "id")));
        return Reply.ok(detail);
    }

    private Reply favourites(User u, Map<String, String> p) {
        List<Object> list = new ArrayList<>();
        for (String id : u.favourites) {
            list.add(0, catalogue.listItem(catalogue.products.get(id)));
        }
        return Reply.ok(page(list, p));
    }

    private Reply addFavourite(User u, Map<String, String> p) {
        if (!catalogue.products.containsKey(s(p, "id"))) {
            return Reply.fail("商品不存在");
        }
        u.favourites.remove(s(p, "id"));
        u.favourites.add(s(p, "id"));
        return Reply.ok(null, "收藏成功");
    }

    private Reply deleteFavourites(User u, Map<String, String> p) {
        u.favourites.removeAll(Arrays.asList(s(p, "id").split(",")));
        return Reply.ok(null, "已取消收藏");
    }

    // ——————————————————————————— cart ———————————————————————————

    /** The cart grouped by shop (ShoppingCartListBean), or null when it is empty. */
    private List<Object> cartJson(User u) {
        Map<String, List<Object>> byShop = new LinkedHashMap<>();
        Map<String, Boolean> allChecked = new HashMap<>();
        for (Map.Entry<String, CartLine> e : u.cart.entrySet()) {
            JsonObject[] k = catalogue.skus.get(e.getKey());
            String shopId = str(k[0], "shopId");
            CartLine line = e.getValue();
            byShop.computeIfAbsent(shopId, id -> new ArrayList<>()).add(obj("id", e.getKey(), "productId", str(k[0], "id"),
                    "productName", str(k[0], "productName"), "imagePath", str(k[1], "imagePath"),
                    "specsStr", catalogue.specsStr(k[0], k[1]), "cartNum", line.num, "minSalePrice", num(k[1], "minSalePrice"),
                    "minSaleJifun", integer(k[1], "minSaleJifun"), "ischeck", line.check));
            allChecked.put(shopId, allChecked.getOrDefault(shopId, true) && line.check == 1);
        }
        List<Object> shops = new ArrayList<>();
        for (Map.Entry<String, List<Object>> e : byShop.entrySet()) {
            shops.add(obj("id", e.getKey(), "shopName", str(catalogue.shops.get(e.getKey()), "shopName"),
                    "ischeck", allChecked.get(e.getKey()) ? 1 : 0, "cartProducts", e.getValue()));
        }
        return shops.isEmpty() ? null : shops;
    }

    /** Adds num (a change, may be negative; "" leaves the count) to a cart line and sets its check. */
    private Reply cartEdit(User u, Map<String, String> p) {
        JsonObject[] k = catalogue.skus.get(s(p, "pid"));
        if (k == null) {
            return Reply.fail("商品不存在");
        }
        CartLine line = u.cart.get(s(p, "pid"));
        if (!s(p, "num").isEmpty()) {
            int count = (line == null ? 0 : line.num) + integer(p, "num", 0);
            if (count < 1) {
                return Reply.fail("商品数量不能少于1件");
            } else if (count > catalogue.maxCount(k[0])) {
                return Reply.fail("该商品限购" + catalogue.maxCount(k[0]) + "件");
            }
            if (line == null) {
                line = new CartLine();
                u.cart.put(s(p, "pid"), line);
            }
            line.num = count;
        } else if (line == null) {
            return Reply.fail("购物车中没有该商品");
        }
        if (s(p, "ischeck").equals("0") || s(p, "ischeck").equals("1")) {
            line.check = Integer.parseInt(s(p, "ischeck"));
        }
        return Reply.ok(null, "已更新购物车");
    }

    private Reply cartCheckShop(User u, Map<String, String> p) {
        for (Map.Entry<String, CartLine> e : u.cart.entrySet()) {
            if (str(catalogue.skus.get(e.getKey())[0], "shopId").equals(s(p, "shopId"))) {
                e.getValue().check = "1".equals(s(p, "ischeck")) ? 1 : 0;
            }
        }
        return Reply.ok(null);
    }

    private Reply cartCheckAll(User u, Map<String, String> p) {
        for (CartLine line : u.cart.values()) {
            line.check = "1".equals(s(p, "check")) ? 1 : 0;
        }
        return Reply.ok(cartJson(u));
    }

    private Reply cartDelete(User u, Map<String, String> p) {
        u.cart.keySet().removeAll(Arrays.asList(s(p, "pid").split(",")));
        return Reply.ok(cartJson(u), "删除成功");
    }

    // ——————————————————————————— orders ———————————————————————————

    /** The order lines by shop: one SKU × num when pid is given, else the checked cart lines. */
    private Reply orderGoods(User u, Map<String, String> p) {
        List<Line> lines = new ArrayList<>();
        if (!s(p, "pid").isEmpty()) {
            JsonObject[] k = catalogue.skus.get(s(p, "pid"));
            int count = integer(p, "num", 1);
            if (k == null) {
                return Reply.fail("商品不存在");
            } else if (count < 1 || count > catalogue.maxCount(k[0])) {
                return Reply.fail("该商品限购" + catalogue.maxCount(k[0]) + "件");
            }
            lines.add(new Line(k, count));
        } else {
            for (Map.Entry<String, CartLine> e : u.cart.entrySet()) {
                if (e.getValue().check == 1) {
                    lines.add(new Line(catalogue.skus.get(e.getKey()), e.getValue().num));
                }
            }
            if (lines.isEmpty()) {
                return Reply.fail("请选择要结算的商品");
            }
        }
        List<Object> infos = new ArrayList<>();
        for (Map.Entry<String, List<Line>> e : byShop(lines).entrySet()) {
            double tolPrice = goods(e.getValue());
            int tolJifen = 0;
            List<Object> glist = new ArrayList<>();
            for (Line line : e.getValue()) {
                tolJifen += integer(line.sku, "minSaleJifun") * line.num;
                glist.add(obj("pid", str(line.sku, "id"), "productId", str(line.product, "id"), "num", line.num,
                        "productName", str(line.product, "productName"), "imagePath", str(line.sku, "imagePath"),
                        "price", num(line.sku, "minSalePrice"), "jifen", integer(line.sku, "minSaleJifun"),
                        "specsStr", catalogue.specsStr(line.product, line.sku)));
            }
            List<Object> clist = new ArrayList<>();
            for (UserCoupon uc : userCoupons.values()) {
                if (usable(u, uc.id, tolPrice) != null) {
                    JsonObject type = catalogue.coupons.get(uc.typeId);
                    clist.add(obj("id", uc.id, "titles", str(type, "titles"), "moneys", num(type, "moneys"), "useMo", num(type, "useMo")));
                }
            }
            infos.add(obj("shopId", e.getKey(), "shopName", str(catalogue.shops.get(e.getKey()), "shopName"),
                    "tolPrice", tolPrice, "tolJifen", tolJifen, "freight", catalogue.freight(e.getKey(), p.get("city")),
                    "beizhu", "", "clist", clist, "glist", glist));
        }
        return Reply.ok(infos);
    }

    /** Buy now: one order for one SKU × num, with an optional user coupon. */
    private Reply addNow(User u, Map<String, String> p) {
        Address a = address(u, s(p, "aid"));
        JsonObject[] k = catalogue.skus.get(s(p, "gid"));
        int count = integer(p, "num", 0);
        if (a == null) {
            return Reply.fail("请选择收货地址");
        } else if (k == null) {
            return Reply.fail("商品不存在");
        } else if (count < 1 || count > catalogue.maxCount(k[0])) {
            return Reply.fail("该商品限购" + catalogue.maxCount(k[0]) + "件");
        }
        List<Line> lines = new ArrayList<>();
        lines.add(new Line(k, count));
        UserCoupon coupon = null;
        if (!s(p, "couponId").isEmpty() && !"null".equals(s(p, "couponId"))) {
            coupon = usable(u, s(p, "couponId"), goods(lines));
            if (coupon == null) {
                return Reply.fail("优惠券不可用");
            }
        }
        Order o = newOrder(u, str(k[0], "shopId"), lines, a, s(p, "userNote"), coupon);
        return Reply.ok(toPay(newPay(u, null, Arrays.asList(o))), "下单成功");
    }

    /**
     * Cart order: one order per shop from the cart lines in gids (cart counts), with each shop's
     * note (userNote, JSON [{shopId, note}]) and coupon (couponIds, "shopId:couponId|…").
     */
    private Reply addCart(User u, Map<String, String> p) {
        Address a = address(u, s(p, "aid"));
        if (a == null) {
            return Reply.fail("请选择收货地址");
        }
        List<Line> lines = new ArrayList<>();
        for (String gid : s(p, "gids").split(",")) {
            if (!gid.isEmpty() && !u.cart.containsKey(gid)) {
                return Reply.fail("购物车商品已变化，请重新结算");
            } else if (!gid.isEmpty()) {
                lines.add(new Line(catalogue.skus.get(gid), u.cart.get(gid).num));
            }
        }
        if (lines.isEmpty()) {
            return Reply.fail("请选择要结算的商品");
        }
        Map<String, String> notes = new HashMap<>();
        try {
            for (JsonElement e : JsonParser.parseString(s(p, "userNote")).getAsJsonArray()) {
                notes.put(str(e.getAsJsonObject(), "shopId"), str(e.getAsJsonObject(), "note"));
            }
        } catch (RuntimeException notJson) {
            // no notes
        }
        Map<String, String> couponIds = new HashMap<>();
        for (String pair : s(p, "couponIds").split("\\|")) {
            String[] shopAndCoupon = pair.split(":");
            if (shopAndCoupon.length == 2 && !shopAndCoupon[1].equals("null") && !shopAndCoupon[1].isEmpty()) {
                couponIds.put(shopAndCoupon[0], shopAndCoupon[1]);
            }
        }
        Map<String, List<Line>> byShop = byShop(lines);
        Map<String, UserCoupon> coupons = new HashMap<>();
        Set<String> used = new HashSet<>();
        for (Map.Entry<String, List<Line>> e : byShop.entrySet()) {
            String couponId = couponIds.get(e.getKey());
            if (couponId != null) {
                UserCoupon coupon = usable(u, couponId, goods(e.getValue()));
                if (coupon == null || !used.add(couponId)) {
                    return Reply.fail("优惠券不可用");
                }
                coupons.put(e.getKey(), coupon);
            }
        }
        List<Order> made = new ArrayList<>();
        for (Map.Entry<String, List<Line>> e : byShop.entrySet()) {
            made.add(newOrder(u, e.getKey(), e.getValue(), a, notes.get(e.getKey()), coupons.get(e.getKey())));
            for (Line line : e.getValue()) {
                u.cart.remove(str(line.sku, "id"));
            }
        }
        return Reply.ok(toPay(newPay(u, null, made)), "下单成功");
    }

    private Map<String, List<Line>> byShop(List<Line> lines) {
        Map<String, List<Line>> byShop = new LinkedHashMap<>();
        for (Line line : lines) {
            byShop.computeIfAbsent(str(line.product, "shopId"), id -> new ArrayList<>()).add(line);
        }
        return byShop;
    }

    /** Σ price × count, in yuan with two decimals. */
    private static double goods(List<Line> lines) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Line line : lines) {
            sum = sum.add(BigDecimal.valueOf(num(line.sku, "minSalePrice")).multiply(BigDecimal.valueOf(line.num)));
        }
        return money(sum);
    }

    private static double money(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    private Order newOrder(User u, String shopId, List<Line> lines, Address a, String note, UserCoupon coupon) {
        Order o = new Order();
        o.id = new SimpleDateFormat("yyyyMMdd").format(new Date()) + nextId();
        o.userId = u.id;
        o.shopId = shopId;
        o.shopName = str(catalogue.shops.get(shopId), "shopName");
        o.note = note == null ? "" : note;
        o.address = new Address();
        o.address.shipTo = a.shipTo;
        o.address.phone = a.phone;
        o.address.province = a.province;
        o.address.city = a.city;
        o.address.addr = a.addr;
        for (Line line : lines) {
            o.jifun += integer(line.sku, "minSaleJifun") * line.num;
            o.items.add(obj("productId", str(line.product, "id"), "skuId", str(line.sku, "id"),
                    "productName", str(line.product, "productName"), "productImg", str(line.sku, "imagePath"),
                    "specsStr", catalogue.specsStr(line.product, line.sku), "buyNum", line.num,
                    "salePrice", num(line.sku, "minSalePrice"), "lastMoney", num(line.sku, "minSalePrice"),
                    "jifen", integer(line.sku, "minSaleJifun")));
        }
        o.goods = goods(lines);
        o.freight = catalogue.freight(shopId, a.city);
        if (coupon != null) {
            o.couponId = coupon.id;
            o.discount = Math.min(num(catalogue.coupons.get(coupon.typeId), "moneys"), o.goods);
            coupon.status = 2;
            coupon.orderId = o.id;
        }
        o.createTime = System.currentTimeMillis();
        orders.put(o.id, o);
        return o;
    }

    /** What is left to pay in money: goods + freight − coupon. */
    private static double payable(Order o) {
        return Math.max(0, money(BigDecimal.valueOf(o.goods).add(BigDecimal.valueOf(o.freight)).subtract(BigDecimal.valueOf(o.discount))));
    }

    /** The user's coupon when it can be used now on goods worth that much, else null. */
    private UserCoupon usable(User u, String id, double goods) {
        UserCoupon uc = userCoupons.get(id);
        if (uc == null || !uc.userId.equals(u.id) || uc.status != 1 || uc.canuseTime < System.currentTimeMillis()) {
            return null;
        }
        return num(catalogue.coupons.get(uc.typeId), "useMo") <= goods ? uc : null;
    }

    private Map<String, Object> orderJson(Order o) {
        return obj("id", o.id, "shopId", o.shopId, "shopName", o.shopName, "orderStatus", o.status, "payType", o.payType,
                "payStatus", o.payTime > 0 ? 1 : 0, "orderMoney", o.goods, "expressMoney", o.freight, "discountMoney", o.discount,
                "payMoney", payable(o), "jifunpayMoney", o.jifun, "createTime", o.createTime, "userNote", o.note,
                "receiverFullname", o.address.shipTo, "receiverTel", o.address.phone, "receiverProvince", o.address.province,
                "receiverCity", o.address.city, "receiverAddr", o.address.addr, "expressCompany", o.expressCompany,
                "expressNum", o.expressNum, "expressDate", o.expressDate, "items", o.items);
    }

    private Order ownOrder(User u, String id) {
        Order o = orders.get(id);
        return o != null && o.userId.equals(u.id) ? o : null;
    }

    private Reply orderList(User u, Map<String, String> p) {
        List<Object> list = new ArrayList<>();
        for (Order o : orders.values()) {
            if (o.userId.equals(u.id) && (s(p, "orderStatus").isEmpty() || s(p, "orderStatus").equals(String.valueOf(o.status)))) {
                list.add(0, orderJson(o));
            }
        }
        return Reply.ok(page(list, p));
    }

    private Reply orderShow(User u, Map<String, String> p) {
        Order o = ownOrder(u, s(p, "id"));
        return o == null ? Reply.fail("订单不存在") : Reply.ok(orderJson(o));
    }

    /** Cancels an unpaid order and gives its coupon back. */
    private Reply cancelOrder(User u, Map<String, String> p) {
        Order o = ownOrder(u, s(p, "id"));
        if (o == null) {
            return Reply.fail("订单不存在");
        } else if (o.status != 1) {
            return Reply.fail("只有待付款的订单可以取消");
        }
        o.status = 4;
        UserCoupon coupon = o.couponId == null ? null : userCoupons.get(o.couponId);
        if (coupon != null && coupon.status == 2 && o.id.equals(coupon.orderId)) {
            coupon.status = 1;
            coupon.orderId = null;
        }
        return Reply.ok(null, "订单已取消");
    }

    private Reply finishOrder(User u, Map<String, String> p) {
        Order o = ownOrder(u, s(p, "id"));
        if (o == null) {
            return Reply.fail("订单不存在");
        } else if (o.status != 3) {
            return Reply.fail("订单尚未发货，不能确认收货");
        }
        o.status = 5;
        o.finishTime = System.currentTimeMillis();
        return Reply.ok(null, "已确认收货");
    }

    /** The trace of the user's parcel with that waybill number (expNo; expName is the carrier), oldest first. */
    private Reply logistics(User u, Map<String, String> p) {
        for (Order o : orders.values()) {
            if (o.userId.equals(u.id) && o.expressNum != null && o.expressNum.equals(s(p, "expNo"))) {
                SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                List<Object> trace = new ArrayList<>();
                trace.add(obj("acceptStation", "【" + o.shopName + "】已发货，" + o.expressCompany + "已揽件", "acceptTime", f.format(new Date(o.expressDate))));
                if (o.status == 5) {
                    trace.add(obj("acceptStation", "已签收，签收人：" + o.address.shipTo, "acceptTime", f.format(new Date(o.finishTime))));
                }
                return Reply.ok(trace).with("shipperName", o.expressCompany).with("logisticCode", o.expressNum);
            }
        }
        return new Reply("400", "暂无物流信息", new ArrayList<>()).with("shipperName", "").with("logisticCode", s(p, "expNo"));
    }

    // ——————————————————————————— payment ———————————————————————————

    /** A pay record for orders, or for a bought coupon (couponId set). */
    private Pay newPay(User u, UserCoupon coupon, List<Order> forOrders) {
        Pay pay = new Pay();
        pay.id = "P" + nextId();
        pay.userId = u.id;
        if (coupon != null) {
            pay.couponId = coupon.id;
            coupon.payId = pay.id;
        }
        for (Order o : forOrders) {
            pay.orderIds.add(o.id);
            o.payId = pay.id;
        }
        pays.put(pay.id, pay);
        return pay;
    }

    /** The orders a pay record still settles: unpaid and not moved to another pay record. */
    private List<Order> openOrders(Pay pay) {
        List<Order> open = new ArrayList<>();
        for (String id : pay.orderIds) {
            Order o = orders.get(id);
            if (o.status == 1 && pay.id.equals(o.payId)) {
                open.add(o);
            }
        }
        return open;
    }

    /**
     * The user's open pay record by its id, or by an unpaid order's id (then a record for that
     * order alone); null when there is nothing to pay.
     */
    private Pay openPay(User u, String id) {
        Pay pay = pays.get(id);
        if (pay != null && pay.userId.equals(u.id) && !pay.paid && !pay.voided
                && (pay.couponId != null ? userCoupons.get(pay.couponId).status == 0 : !openOrders(pay).isEmpty())) {
            return pay;
        }
        Order o = ownOrder(u, id);
        if (o == null || o.status != 1) {
            return null;
        }
        Pay current = pays.get(o.payId);
        return openOrders(current).size() == 1 ? current : newPay(u, null, Arrays.asList(o));
    }

    private double payMoney(Pay pay) {
        if (pay.couponId != null) {
            return num(catalogue.coupons.get(userCoupons.get(pay.couponId).typeId), "buyMoney");
        }
        BigDecimal sum = BigDecimal.ZERO;
        for (Order o : openOrders(pay)) {
            sum = sum.add(BigDecimal.valueOf(payable(o)));
        }
        return money(sum);
    }

    private int payJifun(Pay pay) {
        if (pay.couponId != null) {
            return integer(catalogue.coupons.get(userCoupons.get(pay.couponId).typeId), "buyJifun");
        }
        int sum = 0;
        for (Order o : openOrders(pay)) {
            sum += o.jifun;
        }
        return sum;
    }

    /** OrderToPayBean: the pay id, the order ids (comma list; the user coupon id for a coupon) and the money. */
    private Map<String, Object> toPay(Pay pay) {
        List<String> ids = new ArrayList<>();
        for (Order o : openOrders(pay)) {
            ids.add(o.id);
        }
        return obj("id", pay.id, "orderId", pay.couponId != null ? pay.couponId : String.join(",", ids), "payMoney", payMoney(pay));
    }

    private Reply payInfo(User u, String id) {
        Pay pay = openPay(u, id);
        return pay == null ? Reply.fail("订单不存在或已支付") : Reply.ok(toPay(pay));
    }

    /**
     * Settles a pay record with points. Only records with no money to pay can be settled this way:
     * the points are deducted, orders are paid and shipped at once, a coupon becomes usable and
     * brings its bonus points and wheel chances.
     */
    private Reply jifenPay(User u, Map<String, String> p) {
        Pay pay = openPay(u, s(p, "pid"));
        if (pay == null) {
            return Reply.fail("订单不存在或已支付");
        } else if (payMoney(pay) > 0) {
            return Reply.fail("该订单需现金支付，请选择支付宝或微信支付");
        } else if (u.jifun < payJifun(pay)) {
            return Reply.fail("积分不足");
        }
        int need = payJifun(pay);
        if (pay.couponId != null) {
            UserCoupon coupon = userCoupons.get(pay.couponId);
            JsonObject type = catalogue.coupons.get(coupon.typeId);
            addPoints(u, "购买" + str(type, "titles"), -need);
            coupon.status = 1;
            addPoints(u, "购买优惠券赠送积分", integer(type, "jifun"));
            u.chances += catalogue.rule("chancesPerCoupon");
        } else {
            addPoints(u, "积分兑换商品", -need);
            for (Order o : openOrders(pay)) {
                o.status = 3;
                o.payType = 5;
                o.payTime = System.currentTimeMillis();
                // The stand-in's warehouse ships a paid order at once.
                o.expressCompany = str(catalogue.rules, "expressCompany");
                o.expressNum = "EX" + o.id;
                o.expressDate = o.payTime;
            }
        }
        pay.paid = true;
        User inviter = u.inviterId == null ? null : users.get(u.inviterId);
        if (inviter != null && !u.inviteRewarded) {
            u.inviteRewarded = true;
            addPoints(inviter, "邀请好友奖励", catalogue.rule("inviteJifun"));
        }
        return Reply.ok(null, "支付成功");
    }

    /** The Alipay order string for the SDK (redata is a JSON string). Nothing is settled here. */
    private Reply aliPay(User u, Map<String, String> p) {
        Pay pay = openPay(u, s(p, "pid"));
        if (pay == null) {
            return Reply.fail("订单不存在或已支付");
        } else if (payMoney(pay) <= 0) {
            return Reply.fail("该订单无需现金支付");
        }
        String biz = "{\"out_trade_no\":\"" + pay.id + "\",\"total_amount\":\"" + String.format("%.2f", payMoney(pay))
                + "\",\"subject\":\"订单" + pay.id + "\",\"product_code\":\"QUICK_MSECURITY_PAY\"}";
        String content = "app_id=" + str(catalogue.rules, "alipayAppId") + "&biz_content=" + biz
                + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2&timestamp="
                + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()) + "&version=1.0";
        try {
            String encoded = content.replace(biz, URLEncoder.encode(biz, "UTF-8"));
            // The sign here is a lowercase MD5 hex digest of the unencoded content. In an Alipay
            // app-pay order string, sign_type=RSA2 means a base64 RSA-SHA256 signature over the
            // parameters, so Alipay would not verify this string.
            return Reply.ok(encoded + "&sign=" + md5(content));
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The WeChat pay request fields (WxPayBean). Nothing is settled here. */
    private Reply wxPay(User u, Map<String, String> p) {
        Pay pay = openPay(u, s(p, "pid"));
        if (pay == null) {
            return Reply.fail("订单不存在或已支付");
        } else if (payMoney(pay) <= 0) {
            return Reply.fail("该订单无需现金支付");
        }
        String appId = str(catalogue.rules, "wxAppId");
        String partnerId = str(catalogue.rules, "wxPartnerId");
        String prepayId = "wx" + System.currentTimeMillis() + pay.id;
        String nonce = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
        String time = String.valueOf(System.currentTimeMillis() / 1000);
        // The sign here is an MD5 over these fields with no merchant API key. The WeChat Pay MD5
        // sign for an app pay request appends "&key=" and that key before hashing, so WeChat would
        // not verify this sign.
        String sign = md5("appid=" + appId + "&noncestr=" + nonce + "&package=Sign=WXPay&partnerid=" + partnerId
                + "&prepayid=" + prepayId + "&timestamp=" + time).toUpperCase();
        return Reply.ok(obj("appid", appId, "partnerid", partnerId, "prepayid", prepayId, "package", "Sign=WXPay",
                "nonceStr", nonce, "noncestr", nonce, "timeStamp", time, "timestamp", time, "sign", sign));
    }

    // ——————————————————————————— coupons ———————————————————————————

    /** A user coupon as CouponBean / CouponDetailBean / CouponRepayBean: its type's fields plus its own. */
    private JsonObject couponJson(UserCoupon uc) {
        JsonObject json = catalogue.coupons.get(uc.typeId).deepCopy();
        json.addProperty("id", uc.id);
        json.addProperty("payId", uc.payId);
        json.addProperty("userId", uc.userId);
        json.addProperty("orderId", uc.orderId);
        json.addProperty("status", uc.status);
        json.addProperty("createTime", uc.createTime);
        json.addProperty("canuseTime", uc.canuseTime);
        return json;
    }

    /** Starts buying a coupon on sale: an unpaid user coupon and its pay record. */
    private Reply buyCoupon(User u, Map<String, String> p) {
        JsonObject type = catalogue.coupons.get(s(p, "id"));
        if (type == null) {
            return Reply.fail("优惠券不存在");
        }
        UserCoupon uc = new UserCoupon();
        uc.id = nextId();
        uc.userId = u.id;
        uc.typeId = s(p, "id");
        uc.createTime = System.currentTimeMillis();
        uc.canuseTime = uc.createTime + integer(type, "validDays") * AppApiCatalogue.DAY;
        userCoupons.put(uc.id, uc);
        newPay(u, uc, new ArrayList<>());
        return Reply.ok(couponJson(uc));
    }

    private Reply repayCoupon(User u, Map<String, String> p) {
        UserCoupon uc = userCoupons.get(s(p, "id"));
        if (uc == null || !uc.userId.equals(u.id) || uc.status != 0) {
            return Reply.fail("该优惠券订单不能支付");
        }
        return Reply.ok(couponJson(uc));
    }

    private Reply cancelCoupon(User u, Map<String, String> p) {
        UserCoupon uc = userCoupons.get(s(p, "id"));
        if (uc == null || !uc.userId.equals(u.id) || uc.status != 0) {
            return Reply.fail("该优惠券订单不能取消");
        }
        uc.status = 3;
        pays.get(uc.payId).voided = true;
        return Reply.ok(null, "已取消");
    }

    /** The user's coupons: ispay "1" the paid ones (usable, used, expired), otherwise the unpaid ones. */
    private Reply myCoupons(User u, Map<String, String> p) {
        List<Object> list = new ArrayList<>();
        for (UserCoupon uc : userCoupons.values()) {
            if (uc.status == 1 && uc.canuseTime < System.currentTimeMillis()) {
                uc.status = 4;
            }
            boolean paid = uc.status == 1 || uc.status == 2 || uc.status == 4;
            if (uc.userId.equals(u.id) && ("1".equals(s(p, "ispay")) ? paid : uc.status == 0)) {
                list.add(0, couponJson(uc));
            }
        }
        return Reply.ok(page(list, p));
    }

    // ——————————————————————————— points, wheel, invites ———————————————————————————

    private void addPoints(User u, String title, int delta) {
        if (delta == 0) {
            return;
        }
        u.jifun += delta;
        Points record = new Points();
        record.userId = u.id;
        record.title = title;
        record.zf = delta > 0 ? 1 : 2;
        record.money = Math.abs(delta);
        record.time = System.currentTimeMillis();
        points.add(record);
    }

    private Reply signIn(User u, Map<String, String> p) {
        if (today().equals(u.signDay)) {
            return Reply.fail("今天已经签到过了");
        }
        u.signDay = today();
        addPoints(u, "每日签到", catalogue.rule("signJifun"));
        return Reply.ok(null, "签到成功，获得" + catalogue.rule("signJifun") + "积分");
    }

    /** Points records, newest first; jifunZf "1" gains only, "2" spendings only. */
    private Reply pointsList(User u, Map<String, String> p) {
        List<Object> list = new ArrayList<>();
        for (Points record : points) {
            if (record.userId.equals(u.id) && (s(p, "jifunZf").isEmpty() || s(p, "jifunZf").equals(String.valueOf(record.zf)))) {
                list.add(0, obj("createTime", record.time, "jifunTitle", record.title, "jifunZf", record.zf, "jifunMoney", record.money));
            }
        }
        return Reply.ok(page(list, p));
    }

    /** isFirst "1" reports chances and points; otherwise one spin: a prize drawn by weight for one chance. */
    private Reply spin(User u, Map<String, String> p) {
        if ("1".equals(s(p, "isFirst"))) {
            return Reply.ok(obj("nums", u.chances, "jifun", u.jifun, "prizeCode", -1, "prizeName", ""));
        } else if (u.chances <= 0) {
            return Reply.fail("抽奖次数不足");
        }
        List<JsonObject> all = catalogue.list("prizes");
        int total = 0;
        for (JsonObject prize : all) {
            total += integer(prize, "weight");
        }
        int roll = random.nextInt(total);
        JsonObject drawn = all.get(0);
        for (JsonObject prize : all) {
            roll -= integer(prize, "weight");
            if (roll < 0) {
                drawn = prize;
                break;
            }
        }
        u.chances--;
        addPoints(u, "幸运大转盘：" + str(drawn, "prizeName"), integer(drawn, "jifun"));
        if (!drawn.has("noPrize")) {
            Prize prize = new Prize();
            prize.userId = u.id;
            prize.account = u.account;
            prize.name = str(drawn, "prizeName");
            prize.state = integer(drawn, "jifun") > 0 ? 1 : 0;
            prize.time = System.currentTimeMillis();
            prizes.add(prize);
        }
        return Reply.ok(obj("nums", u.chances, "jifun", u.jifun, "prizeCode", integer(drawn, "prizeCode"), "prizeName", str(drawn, "prizeName")));
    }

    /** Recent wins of all players (WheelRankBean), newest first. */
    private Reply winners(Map<String, String> p) {
        List<Prize> newest = new ArrayList<>(prizes);
        newest.sort((a, b) -> Long.compare(b.time, a.time));
        List<Object> list = new ArrayList<>();
        for (Prize prize : newest) {
            list.add(obj("account", mask(prize.account), "prizeName", prize.name, "prizeTime", prize.time));
        }
        return Reply.ok(page(list, p));
    }

    private Reply myPrizes(User u, Map<String, String> p) {
        List<Object> list = new ArrayList<>();
        for (Prize prize : prizes) {
            if (u.id.equals(prize.userId)) {
                list.add(0, obj("prizeTime", prize.time, "gameName", "幸运大转盘", "prizeName", prize.name, "state", prize.state));
            }
        }
        return Reply.ok(page(list, p));
    }

    /** The users this user invited: status 1 while their reward waits for a first payment, 2 once granted. */
    private Reply invites(User u, Map<String, String> p) {
        List<Object> list = new ArrayList<>();
        for (User invitee : users.values()) {
            if (u.id.equals(invitee.inviterId)) {
                list.add(0, obj("sharpUser", invitee.nick.isEmpty() ? mask(invitee.account) : invitee.nick,
                        "sharpUserHead", invitee.headImg, "status", invitee.inviteRewarded ? 2 : 1, "getJifun", catalogue.rule("inviteJifun")));
            }
        }
        return Reply.ok(page(list, p));
    }

    /** A finished share: the first one each day earns points. */
    private Reply shared(User u, Map<String, String> p) {
        if (today().equals(u.shareDay)) {
            return Reply.ok(null, "分享成功");
        }
        u.shareDay = today();
        addPoints(u, "分享奖励", catalogue.rule("shareJifun"));
        return Reply.ok(null, "分享成功，获得" + catalogue.rule("shareJifun") + "积分");
    }

    // ——————————————————————————— helpers ———————————————————————————

    private String nextId() {
        return String.valueOf(++seq);
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    private static String mask(String account) {
        return account.length() >= 7 ? account.substring(0, 3) + "****" + account.substring(account.length() - 4) : account;
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
