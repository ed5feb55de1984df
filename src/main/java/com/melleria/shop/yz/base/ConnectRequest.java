/*
 * Holds request URLs as string constants built from one host name. ADDRESS feeds BASE_URL, and
 * each endpoint is BASE_URL or a prefix such as USER plus a path, so changing ADDRESS moves every
 * endpoint at once. Every value is a constant expression, so code reading these fields keeps its
 * own copy of the text and must be rebuilt after a change. Constants ending in a slash become full
 * paths only once a further segment is appended to them.
 */
package com.melleria.shop.yz.base;

/**
 * Fields here are implicitly public, static and final and are initialised in order. For example,
 * LOGIN is USER plus login, which makes it BASE_URL plus user/login. BASE_URL uses plain http and
 * already ends in a slash, so every suffix is written without a leading one.
 */
public interface ConnectRequest {
    /**
     * 服务器域名
     */
    String ADDRESS = "wallet-api.example";
    /**
     * 服务器地址
     */
    String BASE_URL = "http://" + ADDRESS + "/api/app/haibe/";
    /**
     * 上传文件地址
     */
    String UPLOAD_FILE = BASE_URL + "upload/";
    /**
     * 数据字典相关
     */
    String BULLETIN = BASE_URL + "config/";
    /**
     * 绑定推送
     */
    String BIND_PUSH = BASE_URL + "base/bind/";
    /**
     * 解绑推送
     */
    String UNBIND_PUSH = BASE_URL + "base/cancelBind/";
    /**
     * 用户相关地址前缀
     */
    String USER = BASE_URL + "user/";
    /**
     * 用户注册
     */
    String REGISTER = USER + "register";
    /**
     * 登陆
     */
    String LOGIN = USER + "login";
    /**
     * 忘记密码
     */
    String FORGET_PWD = USER + "resetPwd";
    /**
     * 获取验证码
     */
    String SMS = BASE_URL + "base/smssend";
    /**
     * 用户签到
     */
    String SIGN = USER + "sign/";
    /**
     * 用户认证
     */
    String USER_AUTHENTICATION = USER + "authentication";
    /**
     * 获取余额钱包
     */
    String BALANCE_WALLE = USER + "myBalanceWalletInfo";
    /**
     * 余额钱包明细
     */
    String FIND_BALANCE = BASE_URL+"balance/find";
    /**
     * 星星钱包信息
     */
    String STAR_WALLE = USER + "myStarWalletInfo";
    /**
     * 拉取星星
     */
    String GET_STAR = BASE_URL + "star/get";
    /**
     * 可获取星星
     */
    String FIND_STAR = BASE_URL + "star/findCanGet/";
    /**
     * 星星排行
     */
    String STAR_RANKING = BASE_URL + "star/starRanking";
    /**
     * 修改密码
     */
    String MODITY_PWD = USER + "setPwd";
    /**
     * 设置交易密码
     */
    String MODITY_TPWD = USER + "setmodityTPwd";
    /**
     * 校验交易密码
     */
    String REGEX_CODE = USER + "checkPayPwd";
    /**
     * 提现配置信息
     */
    String EXTRACT_CONFIG = USER + "withdrawalPageData";
    /**
     * 提现
     */
    String WITHDRAW = USER + "withdraw";
    /**
     * 获取地址
     */
    String AREA_DISTRICT = BASE_URL + "area/area/province/city/district";
    /**
     * 添加收货人地址
     */
    String ADD_ADDRESS = BASE_URL + "receiverAddress/addOrUpdateAddress";
    /**
     * 修改默认收货人地址
     */
    String MODITY_DEFALUT_ADDRESS = BASE_URL + "receiverAddress/updateDefaultAddress/";
    /**
     * 查看地址
     */
    String FIND_ADDRESS = BASE_URL + "receiverAddress/listAddress/";
    /**
     * 删除地址
     */
    String DEL_ADDRESS = BASE_URL + "receiverAddress/deleteAddress/";
    /**
     * 修改地址
     */
    String MODITY_ADDRESS = USER + "receive/";
    /**
     * 我的邀请码
     */
    String INVITE_CODE = USER + "myinviteCode";
    /**
     * 邀请奖励记录
     */
    String INVITE_REWARD_RECORD = USER + "inviteRewardRecord";
    /**
     * 调整头像
     */
    String MODIFTY_USER_IMG = USER + "modifyUserImg";
    /**
     * 修改绑定手机号
     */
    String RESET_PHONE = USER + "updatePhone";
    /**
     * 下级用户信息
     */
    String DOWN_USER_LIST = USER + "downUserList";
    /**
     * 获取私钥
     */
    String FIND_PRI_KEY = USER + "findPriKey";
    /**
     * 实名认证
     */
    String REAL_AUTH = USER + "realNameAuth";
    /**
     * 查询
     */
    String UPLOAD_REAL = USER + "findByStatusCode";
    /**
     * 邀请好友赏金
     */
    String INVITE_HISTORY = USER + "inviteReward";
    /***
     * 首页banner
     */
    String BANNERS = BASE_URL + "banner/getBanners";
    /**
     * 文章列表
     */
    String ARTICLE = BASE_URL + "article/list";
    /***
     * 商品类目
     */
    String CATEGROY_LIST = BASE_URL + "commodity/categroy/list";
    /***
     * 首页推荐商品
     */
    String COMMODITYS_APP = BASE_URL + "commodity/app";
    /**
     * 系统消息
     */
    String MESSAGE_LIST = BASE_URL + "message/user/list";
    /**
     * 商品详情
     */
    String FIND_GOOD = BASE_URL + "commodity/findOne/";
    /**
     * 创建订单
     */
    String CREATE_ORDER = BASE_URL + "order/online";
    /**
     * 订单列表
     */
    String ORDER_LIST = BASE_URL + "order/online/list/app";
    /**
     * 订单详情
     */
    String ORDER_DETAILS = BASE_URL + "order/online/";
    /**
     * 支付订单
     */
    String PAY_ORDER = BASE_URL + "order/online/pay";
    /**
     * 能量商城
     */
    String ENERGY_SHOP = BASE_URL + "strength/prop/find";
    /**
     * 能量订单
     */
    String FIND_ENERGY_ORDERS = BASE_URL + "strength/prop/findOrder";
    /**
     * 购买能量道具
     */
    String BUY_ENERGY = BASE_URL + "strength/prop/buy";
    /**
     * 查询用户能量
     */
    String FIND_STRENGTH = BASE_URL+"strength/strength/find";
    /**
     * wak的生成和查询
     */
    String WAK = BASE_URL+"wak/get";
    /**
     * 发布交易信息或关闭
     */
    String TRADE_REPORT = BASE_URL+"star/trade/startTradeReport";
    /**
     * 查询星星交易
     */
    String STAR_TRADE_FIND = BASE_URL+"star/trade/starTradesFind";
    /**
     * 获取用户的 能出售星星的 交易单
     */
    String TRADE_FIND_STARS = BASE_URL+"star/trade/getStarSellTrade";
    /**
     * 给卖家 星星 绑定 单子
     */
    String TRADE_CHECK_SHELL = BASE_URL+"star/trade/sellCheck";
    /**
     * 取消交易
     */
    String TRADE_CANCEL = BASE_URL+"star/trade/cancel";
    /**
     * 买家接受交易（生成订单）
     */
    String TRADE_CREATE_ORDER = BASE_URL+"star/trade/createOrder";
    /**
     * 确认交易付款
     */
    String TRADE_CHECK_PAY = BASE_URL+"star/trade/userPay";
    /**
     * 设置收款二维码
     */
    String TRADE_SET_PAYQRCODE = BASE_URL+"star/trade/setPayUrl";
    /**
     * 买家查看待处理订单
     */
    String TRADE_RECEIVE = BASE_URL+"star/trade/receiveOrder";
    /**
     * 交易单查询
     */
    String TRADE_FIND_ORDER = BASE_URL+"star/trade/";
    /**
     * 星星充值功能
     */
    String PAY_FOR_SYS = BASE_URL+"star/trade/payForSys";
}
