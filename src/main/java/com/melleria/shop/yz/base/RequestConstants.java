/*
 * Lists endpoint URLs for a second backend whose BASE_URL is separate from the one in
 * ConnectRequest, so the two sets can point at different hosts. Every endpoint is BASE_URL plus a
 * path. Prefixes such as CART, CLEAR and COLLECTION are declared, but the full paths beside them
 * repeat the prefix text instead of reusing the constant. Several names hold equal values, for
 * example MERCHANT and FIND_MERCHANT, so an equality test between these constants cannot tell them
 * apart.
 */
package com.melleria.shop.yz.base;

/**
 * A class implementing both this interface and ConnectRequest must qualify any simple name they
 * both declare, such as BIND_PUSH or ORDER_LIST, because the unqualified reference is ambiguous.
 * The two values also differ in their base path.
 */
public interface RequestConstants {

    /**
     * 服务器地址
     */
    String BASE_URL = "http://shop-api.example/api/app/";

    /**
     * 用户注册
     */
    String REGISTER = BASE_URL + "user/register";
    /**
     * 密码登录
     */
    String LOGIN_BY_PWD = BASE_URL + "user/login";
    /**
     * 商品分类树
     */
    String CATEGORY =BASE_URL+"commodity/categroy/tree/";
    /**
     * 验证码登录
     */
    String LOGIN_BY_SMS = BASE_URL + "user/smsLogin";
    /**
     * 商品列表
     */
    String COMMODITY_LIST = BASE_URL + "commodity/app";
    /**
     * 根据id搜索用户收货地址
     */
    String FIND_DEFAULT_ADDRESS = BASE_URL + "receiverAddress/";
    /**
     * 收货地址列表
     */
    String FIND_ADDRESS = BASE_URL + "receiverAddress/listAddress/";
    /**
     * 删除收货地址
     */
    String DELETE_ADDRESS = BASE_URL + "receiverAddress/deleteAddress/";
    /**
     * 添加或更新收货地址
     */
    String CHANGE_ADDRESS = BASE_URL + "receiverAddress/addOrUpdateAddress";
    /**
     * 修改默认地址 /{id}
     */
    String CHANGE_DEFAULT_ADDRESS = BASE_URL + "receiverAddress/updateDefaultAddress";
    /**
     * 购物车相关地址前缀
     */
    String CART = BASE_URL + "cart/";
    /**
     * 找到购物车数据
     */
    String FIND_CART = BASE_URL + "cart/app";
    /**
     * 添加购物车
     */
    String CART_ADD = BASE_URL + "cart/add";
    /**
     * 删除购物车
     */
    String CART_DEL = BASE_URL + "cart/del";
    /**
     * 修改购物车商品数量
     */
    String CHANGE_NUM = BASE_URL + "cart/updateNum/";
    /**
     * 基础配置
     */
    String BASE_CONFIG = BASE_URL + "config/";
    /**
     * 组合购买生成订单
     */
    String BUY_NOW = BASE_URL + "cart/needPay";
    /**
     * 商品详情
     */
    String FIND_COMMODITY = BASE_URL + "commodity/";
    /**
     * 根据商品id查询优惠券
     */
    String FIND_BY_COMMODITYID = BASE_URL + "card/commodity/findCardByCommodity/";
    /**
     * 首页优惠券
     */
    String HOME_CARDS = BASE_URL + "card/type/list";
    /**
     * 领取优惠券
     */
    String GET_CARD = BASE_URL + "card/type/receive";
    /**
     * 优惠券是否可领
     */
    String CAN_RECEIVE = BASE_URL + "card/type/canReceive";
    /**
     * 购物车优惠券是否可领
     */
    String CAN_RECEIVE_BY_CART = BASE_URL + "card/type/canReceiveByCart";
    /**
     * 优惠券使用规则描述
     */
    String COST_CARD = BASE_URL + "card/cost/";
    /**
     * 可用商家列表
     */
    String FIND_MERCHANT_CART_TRICK = BASE_URL + "merchant/cardType/merchantId/";
    /**
     * 确认订单
     */
    String ORDER = BASE_URL + "order";
    /**
     * 立即购买找优惠券
     */
    String FIND_BY_CARTS_FOR_BUYNOW = BASE_URL + "card/findCardByBuyNow";
    /**
     * 购物车找到优惠券
     */
    String FIND_BY_CARTS = BASE_URL + "card/findCardByCartIds";
    /**
     * 找到订单列表 /{status}
     */
    String ORDER_LIST = BASE_URL + "order/list";
    /**
     * 重新支付获得订单 /{id}
     */
    String REPEIPT_ORDER = BASE_URL + "order/";
    /**
     * 根据订单号查询订单
     */
    String FIND_ORDER_BY_ORDERNO = BASE_URL + "order/";
    /**
     * 取消订单
     */
    String CANCEL_ORDER = BASE_URL + "order/delete/";
    /**
     * 订单物流信息
     */
    String EXPRESS = BASE_URL + "order/express/";
    /**
     * 添加评论
     */
    String ADD_COMMENT = BASE_URL + "evaluate/add";
    /**
     * 微信支付 /{id}
     */
    String WX_PAY = BASE_URL + "order/pay/unifiedorder";
    /**
     * 订单支付
     */
    String HEILPAY = BASE_URL + "order/heilpay";
    /**
     * 海报
     */
    String BLOCK = BASE_URL + "poster/";
    /**
     * 核算相关地址前缀
     */
    String CLEAR = BASE_URL + "clear/";
    /**
     * 是否为核算账号
     */
    String CLEAR_CHECK = BASE_URL + "clear/customer/check/";
    /**
     * 推送绑定别名
     */
    String BIND_PUSH = BASE_URL + "base/bind/";

    /**
     * 话费充值
     */
    String RECHARGE_PHONE = BASE_URL + "recharge/phone";
    /**
     * 修改绑定手机号
     */
    String UPDATE_PHONE = BASE_URL + "user/updatePhone";
    /**
     * 获取验证码
     */
    String SEND_SMS = BASE_URL + "base/smssend";
    /**
     * 用户信息修改
     */
    String MODIFY_USER = BASE_URL + "user/modityInformation";
    /**
     * 修改密码
     */
    String MODITY_PWD = BASE_URL + "user/modityPwd";
    /**
     * 提现申请
     */
    String TIXIAN = BASE_URL + "agent/withdrawal";
    /**
     * 用户信息读取
     */
    String USER_CONTROLLER = BASE_URL + "user/";
    /**
     * 上传文件
     */
    String UPLOAD = BASE_URL + "upload/";

    /**
     * 积分兑换专区列表
     */
    String CARD_COMMODITY = BASE_URL + "card/commodity/";
    /**
     * 用户提现记录列表
     */
    String TIXIAN_LIST = BASE_URL + "agent/withdrawalList";
    /**
     * 首页顶部图片展示
     */
    String TOPIC = BASE_URL + "topic/";
    /**
     * 商家
     */
    String MERCHANT = BASE_URL + "merchant/";
    /**
     * Same value as MERCHANT.
     */
    String FIND_MERCHANT = BASE_URL + "merchant/";
    /**
     * 商家列表
     */
    String MERCHANT_LIST = BASE_URL + "merchant/cardType/list";
    /**
     * A fixed path under merchant/ that ends without a slash, unlike MERCHANT.
     */
    String MERCHANT_TYPE = BASE_URL + "merchant/type/find";
    /**
     * Same value as FIND_DEFAULT_ADDRESS, the receiverAddress/ prefix.
     */
    String USER_ADDRESS = BASE_URL + "receiverAddress/";
    /**
     * 获取商品关键词
     */
    String DBWORKS = BASE_URL + "commodity/getDBWords/";
    /**
     * A full path under the topic/ prefix held by TOPIC.
     */
    String TOPIC_LIST = BASE_URL + "topic/listTopicOnLine";
    /**
     * Same value as TOPIC.
     */
    String FIND_TOPIC = BASE_URL + "topic/";

    /**
     * 收藏
     */
    String COLLECTION = BASE_URL + "collection/";
    /**
     * 添加或取消收藏
     */
    String COLLECTION_ADD_OR_CANCEL = BASE_URL + "collection/addAndCancel";
    /**
     * 查看是否收藏该商品
     */
    String COLLECTION_STATUS = BASE_URL + "collection/judge/";
    /**
     * Extends the collection/ prefix held by COLLECTION, with the rest of the path spelled out.
     */
    String COLLECTION_ADD_FROM_CART = BASE_URL + "collection/batchAddCollFromCart";
    /**
     * Equals COST_CARD followed by card/, and likewise ends in a slash.
     */
    String CARD_COST = BASE_URL + "card/cost/card/";
    /**
     * A path under commodity/, the text also held by COMMODITY and FIND_COMMODITY.
     */
    String TRACE = BASE_URL + "commodity/traceList";
    /**
     * 收藏列表
     */
    String FIND_COLLECTION = BASE_URL + "collection/list";
    /**
     * 扫码核算用户
     */
    String CLEAR_SCAN = BASE_URL + "clear/merchant/scan/";
    /**
     * 根据订单号查询商家账单
     */
    String COST_CARD_BY_ORDER_NO = BASE_URL + "merchant/bill/order/";
    /**
     * 购买指定券
     */
    String PAY_CARD = BASE_URL + "card/pay/buyCard";
    /**
     * 获取系统消息
     */
    String USER_NOTICE = BASE_URL + "message/user/list";
    /**
     * 修改阅读状态
     */
    String USER_READ_NOTIC = BASE_URL + "message/updateStatus";
    /**
     * 设置消息
     */
    String SETTING_NOTIC = BASE_URL + "user/notice";
    /**
     * 我的优惠券
     */
    String MY_CARD = BASE_URL + "card/list";
    /**
     * 下级代理
     */
    String AGENT = BASE_URL + "agent/pageList";
    /**
     * 猜你喜欢商品
     */
    String CART_LIKE = BASE_URL + "commodity/like";
    /**
     * 登出
     */
    String LOGOUT = BASE_URL + "user/loginout/";
    /**
     * Sits under the clear/ prefix held by CLEAR, next to CLEAR_CHECK and CLEAR_SCAN.
     */
    String BAR_CODE = BASE_URL + "clear/bar/";
    /**
     * Same value as FIND_COMMODITY.
     */
    String COMMODITY = BASE_URL + "commodity/";
    /**
     * Another full path under commodity/, like TRACE and CART_LIKE.
     */
    String NEW_SEND = BASE_URL + "commodity/newsend";
    /**
     * 商品评论信息
     */
    String FIND_COMMENT = BASE_URL + "evaluate/";
    /**
     * 话费充值查询
     */
    String RECHARGE_PHONE_QUERY = BASE_URL + "recharge/phone/query";
    /**
     * 加油
     */
    String RECHARGE_OIL = BASE_URL + "recharge/oil";
    /**
     * Same value as FIND_COMMENT.
     */
    String COMMENT = BASE_URL + "evaluate/";
    /**
     * A prefix under card/type/, shared with HOME_CARDS, GET_CARD and the canReceive paths. The
     * trailing slash leaves room for an appended segment.
     */
    String FIND_BY_CARDID = BASE_URL + "card/type/";
    /**
     * 配置邮费
     */
    String CONFIG_FREIGHT = BASE_URL + "config/freight";
    /**
     * 配置设置
     */
    String CONFIG_SETTING = BASE_URL + "config/setting";
    /**
     * 优惠券
     */
    String CARD = BASE_URL + "card/";
    /**
     * 查询用户可发行的商家列表
     */
    String FIND_MERCHANT_BY_USER = BASE_URL + "merchant/cardType/findByUser";
    /**
     * 我的
     */
    String MINE = BASE_URL + "mine/";

}
