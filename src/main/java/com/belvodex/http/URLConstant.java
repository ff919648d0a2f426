/*
 * Holds the fixed HTTP addresses of a remote shop API as string constants. Each one is built by
 * joining a path onto one of two roots. URL_PRE is the host root, and URL_API extends it with
 * index.php/Api/. Most endpoints follow from URL_API, while a few API and Mobile paths are spelled
 * out from URL_PRE directly. The interface has no methods or state; it only supplies strings, and
 * every value is a compile-time constant, so classes that read them keep the old text until they
 * are recompiled.
 */
package com.belvodex.http;

/**
 * Fields of an interface are implicitly public, static and final, so the modifiers written below
 * change nothing. Any class can read them through the interface name or by implementing it.
 */
public interface URLConstant {
	/*
	 * 域名地址
	 */
	public static final String  URL_PRE = "https://www.shop-api.example/";
	/**
	 * URL_PRE ends with a slash and URL_API ends with one too. So a suffix with no leading slash,
	 * as in USER_LOGIN, resolves to URL_PRE + index.php/Api/JftxUser3/login. Joining is plain
	 * string concatenation; nothing inserts or removes slashes.
	 */
	public static final String  URL_API = URL_PRE + "index.php/Api/";
	
	//登录
	public static final String USER_LOGIN = URL_API + "JftxUser3/login";
	
	//注册
	public static final String USER_REG = URL_API + "JftxUser3/reg";
	
	/**
	 * The value ends in fxid/ with nothing after it, so the trailing slash is part of the constant
	 * and it names no particular id by itself.
	 */
	public static final String FXID = URL_API +"/JftxUser3/jftx_tjzc/fxid/";
	
	/// 忘记密码 
		public static final String FORGET_PWD = URL_API+"JftxUser3/f_password";
	
	
	//分享商品信息
	
	public static final String SHARE_GOODS_FINFO =URL_PRE +"/index.php/Mobile/Goods/goodsInfo/id/";
	
	//留言反馈
	public static final String ME_FEEDBACK = URL_API+"/Personal/grzx_lyfk";
	//支付密码
	public static final String PAY_PASSWORD =URL_API + "JftxUser3/pay_password";
	//检测是否实名认证
		public static final String IS_IDENTITY_VERIFY = URL_API + "JftxUser3/pdsmrz";
	//检测是否设置支付密码
	public static final String IS_SET_PAY_PWD = URL_API + "JftxUser3/pdzfmm";
	//修改登录密码
	public static final String PASSWORD_UPD = URL_API + "JftxUser3/password_upd";
	//获取当前用户的一些信息
	public static final String GET_MEMBER_INFO = URL_API + "Pub/get_member_info";
	/**
	 * Uses a lower-case index segment, while the STORE_* constants further down use Index. The two
	 * spellings are separate literal strings and are kept exactly as written.
	 */
	public static final String G_INDEX_ZPRM = URL_API + "index/g_index_zptm";
	//商品详情
	public static final String GOODS_INFO = URL_API + "/Pub/goodsinfo";
	//商品详情 标题
	public static final String GOODS_INFO_WEB = URL_PRE + "/index.php/Mobile/Goods/goodsInfo/id/";
	
	//商品详情的头部url
	public static final String GOODS_DETAIL_HEAD_URL=URL_PRE + "/index.php/Mobile/Goods/goodsApp/id/";
	//查询商品规格
	public static final String GOODS_GG = URL_API + "/Pub/spec";

	//商品提交
	public static final String GOODS_SUBMIT = URL_API + "/Pub/goods_submit";
	//立即购买界面
	public static final String BUY_NOW = URL_API + "/Pub/now_pay";
	//升级会员
	public static final String BUY_MEMEBER = URL_PRE +"/index.php/Api/Pay/up_member";
	//获取会员余额
	public static final String GET_MEMBER_YE = URL_API + "/Pay/get_member_ye";
	//获取邮费
	public static final String GET_FARE = URL_API + "/Pub/get_fare";
	//加入购物车
	public static final String ADD_TO_SHOP_CART = URL_API + "/Pub/add_car";
	//获取商品列表
	public static final String GET_GOODS_LIST = URL_API + "Goods/get_goods_list";
	//商品类型
	public static final String GOODS_TYPE = URL_API + "Index/goods_type";

	//商品分类子类
	public static final String GOODS_TYPE_ZI = URL_API + "Index/goods_category_child";
	//首页商品列表
	public static final String GET_INDEX_GOODS_LIST = URL_API + "Goods/get_index_goods_list";
	//获取首页数据
	public static final String GET_HOME_DATA = URL_API + "JftxUser3/zye";

	//上传头像
	public static final String UPLOAD_HEAD = URL_API +"JftxUser3/upload_head";
	//推荐二维码
	public static final String QCODE = URL_API + "JftxUser3/qrcode";
	//首页轮播图
	public static final String STORE_LBT = URL_API + "Index/g_index_lbt";
	/**
	 * Like STORE_LBT above it, this joins an Index/ path with no leading slash, giving URL_PRE +
	 * index.php/Api/Index/g_index_rxsp.
	 */
	public static final String STORE_RXSP = URL_API + "Index/g_index_rxsp";
	//精品推荐
	public static final String STORE_JPTJ = URL_API + "Index/g_index_jptj";
	//新品上市
	public static final String STORE_XPSS = URL_API + "Index/g_index_xpss";

	//猜你喜欢
	public static final String STORE_CAINIXIHUAN = URL_API +"Index/page";


	//获取订单列表
	public static final String ORDER_LIST = URL_API + "/Pub/order";
	//取消订单
	public static final String CANCEL_ORDER = URL_API + "/Pub/remove_order";
	//订单详情
	public static final String ORDER_DETAIL = URL_API + "/Pub/order_detail";

	//确认收货
	public static final String  CONFIRM_SHOUHUO = URL_API + "/Pub/confirm_order";
	//申请退货-寄回商品
	public static final String TUI_HUO = URL_API + "/Pub/return_order_sub";
	//支付配置
	public static final String PAY_CONFIG = URL_API + "/Pay/pay_config";
	//判断支付方式
	public static final String PAYMENTS = URL_API + "Pay/payments";
	//提交订单 三方支付
	public static final String commit_order_pay = URL_API + "/Payments/commit_order_pay";
	//搜索商品
	public static final String SEARCH_GOODS = URL_API + "User1/search_goods";

	//店铺轮播图
	public static final String SHOPINFO_LBT = URL_API + "User2/shopinfo_lbt";
	//商铺详情
	public static final String GET_MEMBER_SHOPINFO = URL_API +  "/Pub/get_member_shopinfo";

	//查询我的店铺信息
	public static final String MY_SHOP_INFO =  URL_API + "User1/up_up_shops";
	//首页人气商品
	public static final String G_INDEX_RQSP = URL_API + "Index/g_index_rqsp";
	/**
	 * XIAO_INFO and XIAO_XI differ only in their final segment under User1/, resolving to URL_API
	 * + User1/xiao_info and URL_API + User1/xiao_xi.
	 */
	public static final String XIAO_INFO = URL_API + "User1/xiao_info";
	public static final String XIAO_XI = URL_API + "User1/xiao_xi";
	//提交购物车订单
	public static final String ORDER_2 = URL_API +"/Pub/commit_cart_order";
	//通过行业关键字搜索铺 条件
	public static final String SEARCH_SHOP = URL_API + "User2/search_shop";
	//行业列表
	public static final String SPFL_LIST = URL_API + "User1/search_cate";
	//店铺商品
	public static final String SHOPINFO_GOODS = URL_API + "/Shop/shop_goods";
	//通过行业关键字搜索铺 条件
	public static final String SEARCH_SHOP_BY_INDUSTY = URL_API + "User2/search_shop1";
	//获取物流页面
	public static final String WU_LIU = URL_PRE +"/index.php/Mobile/User/express/order_id/";
	//我的店铺列表
	public static final String MY_SHOP_LIST = URL_API + "Member/get_sale_recommend_shop";
	//获取地区
	public static final String GET_REGION = URL_API + "/Pub/get_region";
	/**
	 * 我的中心
	 */
	public static final String BDBL = URL_API + "Pay/bdbl";
	//创建店铺信息
	public static final String UPLOAD_SHOPS_2 = URL_API + "User1/upload_shops";

	//客服
	public static final String  KEFU = URL_API + "User1/kefu";
	//收货地址
	public static final String ADDRESS = URL_API +"User1/address";
	//收货地址列表
	public static final String ADDRESS_LIST = URL_API +"User1/address";

	//收货地址更新
	public static final String ADDRESS_UPDATE = URL_API +"User1/ADDRESS_EDIT";


	/**
	 * GET_SJ_FEE and the GET_SJ_FEE_TOTAL and detail variants further down all hang off URL_API +
	 * Member/, so a change to URL_API moves them together.
	 */
	public static final String GET_SJ_FEE = URL_API +"Member/get_sj_fee";

	//省 市 县 区
	public static final String PROVINCE = URL_API +"/Pub/ssx_sh";
	/**
	 * CITY, COUNTY and TOWN, like PROVINCE above, share the /Pub/ssx_ stem and differ only in the
	 * letters after it.
	 */
	public static final String CITY = URL_API +"/Pub/ssx_s";
	public static final String COUNTY = URL_API +"/Pub/ssx_x";
	public static final String TOWN = URL_API +"/Pub/ssx_z";
	//我的收藏
	public static final String FAVORITES_GOODS = URL_API +"User1/favorites_goods";

	//收货地址更新与添加
	public static final String ADDRESS_UPDATE_NEW = URL_API + "User1/address_update";
	/**
	 * ADDRESS_ADD sits beside ADDRESS_UPDATE_NEW under User1/. MODIFY_CUSTOMER_ADDRESS further
	 * down holds the same text as ADDRESS_UPDATE_NEW, so either constant yields the same address.
	 */
	public static final String ADDRESS_ADD = URL_API + "User1/address_add";
	//收货地址删除
	public static final String ADDRESS_DEL = URL_API + "User1/address_del";
	//余额明细
	public static final String YEMX = URL_API + "JftxUser3/zhyemx";
	/**
	 * Points at /Index/zhyeny rather than a JftxUser3 path like YEMX above, so the two addresses
	 * share nothing past URL_API.
	 */
	public static final String ZHYE = URL_API + "/Index/zhyeny";
	//获取用户详情
	public static final String USER_DETAILS = URL_API +"JftxUser3/user_details";
	/**
	 * The path here is lower-case address_edit, while ADDRESS_UPDATE earlier uses an upper-case
	 * segment, so the two constants hold different strings.
	 */
	public static final String ADDRESS_EDIT = URL_API + "User1/address_edit";
	//编辑个人信息
	public static final String USER_DETAILS_UPDATA = URL_API + "JftxUser3/user_details_upd";
	
	
	//提现金额
	public static final String TXTJ = URL_API +"JftxUser3/tx";
	//提现明细
	public static final String TXMX = URL_API + "User1/txmx";
	//支付方式文字说明
	public static final String WORDS = URL_API +"/Pub/zffs_wzzs";
	//验证码
	public static final String VERTIFY = URL_API +"/JftxUser3/vertify";
	//商家评价列表
	public static final String SJPJLB = URL_API +"/User2/sjpjlb";
	//商品评价
	public static final String EVALUATE = URL_API +"/Pub/evaluate";
	//上传店铺
	public static final String UPLOAD_SHOP = URL_API +"/User1/upload_shop";

	/**
	 * Resolves to URL_API followed by /JftxUser3/dlqy, with the leading slash kept as written.
	 */
	public static final String DLQY = URL_API +"/JftxUser3/dlqy";
	//收藏的商家
	public static final String FAVORITES_SJ = URL_API +"User1/favorites_sj";
	//搜索商铺
	public static final String SEARCH_SHOP_1 = URL_PRE +"/index.php/Api/JftxUser3/search_shop1";

	//添加银行卡
	public static final String ADD_BANK = URL_API + "JftxUser3/add_bank";
	//绑定的银行卡
	public static final String BANK = URL_API + "JftxUser3/bank";

	/**
	 * JFZYE and LJJL both sit under JftxUser3/, resolving to URL_API + JftxUser3/jfzye and URL_API
	 * + JftxUser3/dfjf.
	 */
	public static final String JFZYE = URL_API + "JftxUser3/jfzye";
	public static final String LJJL  = URL_API + "JftxUser3/dfjf";
	//二维码
	public static final String QRCODE = URL_API + "/JftxUser3/qrcode";
	//查找密码
	public static final String FIND_PASSWORD = URL_API + "JftxUser3/find_password";
	//帮助中心
	public static final String HELP_CENTER = URL_API + "JftxUser3/bang";
	//找回支付密码
	public static final String FIND_PAY_PASSWORD = URL_API +"JftxUser3/find_password";
	//帮助中心--详情
	public static final String HELP_CENTER_INFO = URL_API + "JftxUser3/bang_info";
	//申请店铺
	public static final String SHENQING_SHOPS = URL_API + "JftxUser3/up_shops";
	//验证支付密码是否正确
	public static final String VERIFY_PAY_PWD = URL_API + "JftxUser3/yz_pwd";
	
	//添加商品到购物车
	public static final String  ADD_TO_SHOPCAR = URL_API + "User2/add_cart";
	//旗下店铺
	public static final String  QIXIA_SHOP= URL_API + "JftxUser3/qixia_shop";
	//旗下店铺列表
	public static final String  QIXIA_SHOP_LIST= URL_API + "JftxUser3/qu_qixia_shops";
	//店铺收益
	public static final String  SHOP_SHOU= URL_API + "JftxUser3/shou_yi";
	/**
	 * SUBFORM_SHOP, SUBFORM and SUBFORM_SHOPS point at different JftxUser3 paths: subform_total,
	 * subform and subform_shops. SUBFORM_PAY points at /Pay/sjbd. The shared name prefix does not
	 * mean a shared address.
	 */
	public static final String  SUBFORM_SHOP = URL_API + "JftxUser3/subform_total";
	
	//上传店铺
	public static final String  UPLOAD_SHOPS = URL_API + "User1/upload_shop";
	
	//版本更新
	public static final String  APP_UPDATE = URL_PRE +"/index.php/Api/User3/up_app";
	
	public static final String  SUBFORM = URL_API +"JftxUser3/subform";
	//今日返利
	public static final String TODAY_REBATE = URL_API  +"JftxUser3/day_shou";
	
	//代用券查询 fhq
	public static final String FHQ = URL_API +"JftxUser3/fhq";
	//代用券列表 fhq列表
	public static final String FHQ_LIST = URL_API + "JftxUser3/fhq_list";
	//代用券详情
	public static final String FHQ_INFO = URL_API +"JftxUser3/fhq_info";
	
	//我的粉丝
	public static final String USER_FANS = URL_API + "JftxUser3/user_fans";
	//粉丝详情
	public static final String USER_FANS_INFO = URL_API + "JftxUser3/user_fans_info";
	//粉丝的粉丝
	public static final String USER_FANS_FANS = URL_API + "JftxUser3/user_fans_fens";
	//月代商户代申请(月代商户申请)
	public static final String UP_SHOPS  = URL_API + "JftxUser3/up_s_shops";
	
	//一代商户申请
	public static final String UP_AGENT = URL_API + "JftxUser3/up_agent";
	//月返利
	public static final String MONTH_REBATE = URL_API + "JftxUser3/bysy";
	//进入操作中心
	public static final String  AGENT_CENTER = URL_API + "JftxUser3/to_d_index";
	//代理店铺列表
	public static final String  AGENT_SHOPS_LIST = URL_API + "JftxUser3/qxsjlb";
	//代理店铺明细
	public static final String  AGENT_SHOP_DETAIL = URL_API + "JftxUser3/qisjmx";
	//代理店铺搜索
	public static final String  AGENT_SHOP_SEARCH = URL_API + "JftxUser3/qixia_search";
	//代理店铺列表的收益
	public static final String  AGENT_SHOU = URL_API + "JftxUser3/d_shou";
	public static final String  SHOP_SY_DETAIL = "";
	//进入商铺中心
	public static final String  SJ_CENTER = URL_API + "JftxUser3/to_s_index";
	
	//购物车列表
	public static final String CART_LIST = URL_API +"User2/cart_list";
	//购物车列表的+号
	public static final String CART_INC_NUM = URL_API +"Pub/cart_inc_num";
	//购物车列表的-号
	public static final String CART_DEC_NUM = URL_API +"Pub/cart_dec_num";
	//购物车列表的点击全选
	public static final String CART_CHECKED = URL_API +"Pub/cart_checked";
	//购物车列表的点击结算
	public static final String JIE_SUAN = URL_API +"/Pub/cart_submit";
	
	//购物车列表的点击-删除项-
	public static final String DEL_CART_PRODUCT = URL_API +"User2/cart_del";
	//购物车商品结算
	public static final String CART_BUY = URL_API + "/Pub/cart_buy";
	//提交订单
	public static final String ORDER_3 = URL_API + "/Pub/commit_order";
	//购物车商品结算
	public static final String CART_SJ_PAY = URL_API + "/Pay/cart_sj_pay";
	//购物车商品结算成功的回调处理
	public static final String CART_SJ_PAY_SUCCESS= URL_API  + "/Pay/cart_sj_pay_success";
	//账户余额
	public static final String GET_ACCOUNT_BALANCE = URL_API +"JftxUser3/zyene";
	
	//商家评价
	public static final String SJPJ = URL_API +"/Pub/shop_evaluate";
	
	/**
	 * Pub/shi has no leading slash, unlike the /Pub/ssx_ constants from PROVINCE to TOWN, so it
	 * resolves to URL_API + Pub/shi.
	 */
	public static final String CITY_OF_COUNTRY = URL_API + "Pub/shi";
	/**
	 * Resolves to URL_PRE + index.php/Api/JftxUser3/jfsdcz.
	 */
	public static final String CONSUME_RECHAGE = URL_API + "JftxUser3/jfsdcz";

	/**
	 * Several Pay/ addresses come in pairs: one path, then the same stem with a _success suffix.
	 * SUBFORM_PAY is paired with SJBD_SUCCESS (sjbd), and WYMD with WYMD_SUCCESS. XFCZ, STORE_PAY
	 * and CART_SJ_PAY follow the same pattern.
	 */
	public static final String SUBFORM_PAY = URL_API + "/Pay/sjbd";
	public static final String SJBD_SUCCESS = URL_API + "Pay/sjbd_success";
	/**
	 * Pay/wymd here and JftxUser3/wymd in WANT_PAY_SHOP share a last segment but sit under
	 * different paths, so they are distinct addresses.
	 */
	public static final String WYMD = URL_API + "Pay/wymd";
	/**
	 * SJ_SUB_LIST_NEW further down points at Pub/get_seller_bd_list, so swapping one constant for
	 * the other changes the whole path.
	 */
	public static final String SJ_SUB_LIST = URL_API + "JftxUser3/sj_sub_list";
	
	/**
	 * Uses index/app_load1 with a lower-case index, as G_INDEX_ZPRM does.
	 */
	public static final String APP_LOAD = URL_API + "index/app_load1";
	public static final String COMMIT_DFYE_ORDER= URL_API + "Pub/commit_dfye_order";
	//更新店铺
	public static final String UPLOAD_SHOPS_UPDATE = URL_API + "User1/upload_shops_update";
	//应付积分界面
	public static final String YFJF_PAGE = URL_API + "JftxUser3/yfjfpage";
	//应付积分List
	public static final String YFJF = URL_API + "User1/yfjf";
	public static final String WYMD_SUCCESS = URL_API + "Pay/wymd_success";
	//获取短信验证码使用
	public static final String GET_MSG_TOKEN = URL_API + "/User1/get_sms_token";
	/**
	 * Shares the /User1/ prefix with GET_MSG_TOKEN above it. GET_PHONE_CODE further down uses a
	 * separate User1/get_phone_code path.
	 */
	public static final String NEW_GET_PHONE_CODE = URL_API + "/User1/send_sms_code";
	/**
	 * Names such as commit_coupon_order, order_commit and get_sj_fee_detail are lower-case but are
	 * still ordinary constants. References must match their case exactly.
	 */
	public static final String commit_coupon_order = URL_API +"/Pub/commit_coupon_order";
	//支付订单
	public static final String order_commit = URL_API  +"Pay/order_commit";
	/**
	 * GET_SJ_FEE_TOTAL, GET_SJ_FEE_DETAIL_TOTAL and get_sj_fee_detail extend the get_sj_fee stem
	 * used by GET_SJ_FEE, each resolving to its own path under Member/.
	 */
	public static final String GET_SJ_FEE_TOTAL = URL_API +"Member/get_sj_fee_total";
	public static final String GET_SJ_FEE_DETAIL_TOTAL= URL_API + "/Member/get_sj_fee_detail_total";
	public static final String get_sj_fee_detail= URL_API + "Member/get_sj_fee_detail";
	
	/**
	 * XFCZ resolves to URL_API followed by /Pay/pay, and XFCZ_SUCCESS to URL_API +
	 * Pay/pay_success.
	 */
	public static final String  XFCZ = URL_API + "/Pay/pay";
	public static final String  XFCZ_SUCCESS = URL_API + "Pay/pay_success";
	/**
	 * Resolves to /JftxUser3/get_shop_info, a different path from SHOP_INFO's JftxUser3/shopinfo
	 * further down.
	 */
	public static final String get_shop_info = URL_API + "/JftxUser3/get_shop_info";
	/**
	 * YH_SUB_LIST and SJ_SUB_LIST_NEW sit under Pub/ as get_buyer_bd_list and get_seller_bd_list,
	 * while SJ_SUB_LIST and XFZ_SUB_LIST sit under JftxUser3/.
	 */
	public static final String YH_SUB_LIST = URL_API + "Pub/get_buyer_bd_list";
	/**
	 * Resolves to URL_API followed by /Pay/shop_alipay.
	 */
	public static final String SHOP_ALIPAY = URL_API + "/Pay/shop_alipay";
	public static final String SJ_SUB_LIST_NEW = URL_API + "Pub/get_seller_bd_list";
	/**
	 * Built from URL_PRE with the API path written out instead of using URL_API, so a change to
	 * URL_API would not reach it. BUY_MEMEBER, SEARCH_SHOP_1 and APP_UPDATE are built the same
	 * way.
	 */
	public static final String UP_SUCCESS = URL_PRE +"/index.php/Api/Pay/up_success";
	/**
	 * Resolves to URL_API + JftxUser3/xfz_sub_list, alongside SJ_SUB_LIST under the same prefix.
	 */
	public static final String XFZ_SUB_LIST = URL_API + "JftxUser3/xfz_sub_list";

	//首页
	public static final String APP_INDEX = URL_API + "/Pub/app_index";
	/**
	 * APP_INDEX, HOME_INDEX and SY_INDEX all end in an index segment but sit under Pub, JftxUser3
	 * and Shouye. Each therefore names a separate address.
	 */
	public static final String HOME_INDEX = URL_API + "JftxUser3/app_index";
	public static final String SY_INDEX = URL_API + "Shouye/sy_index";
	//个人中心首页
	public static final String GRZX_INDEX = URL_API + "Personal/grzx_index";
	//收藏商品
	public static final String COLLECT_PRODUCT = URL_API + "User1/sc_goods";
	//取消收藏商品
	public static final String COLLECT_PRODUCT_CANCEL = URL_API + "User2/qxspsc";
	//获取手机验证码
	public static final String GET_PHONE_CODE = URL_API + "User1/get_phone_code";
	//修改收货地址
	public static final String MODIFY_CUSTOMER_ADDRESS = URL_API + "User1/address_update";
	//附近商铺
	public static final String NEAR_SHOP = URL_API + "/near/near_index";
	/**
	 * Paired with NEAR_SHOP under the /near/ prefix, with near_more in place of near_index.
	 */
	public static final String NEAR_SHOP_GET_MORE = URL_API + "/near/near_more";
	//商铺信息
	public static final String SHOP_INFO = URL_API + "JftxUser3/shopinfo";
	//商品评价列表
	public static final String SPPJLB = URL_API + "/Pub/evaluate_list";
	//商铺支付
	public static final String STORE_PAY = URL_API + "/Pay/now_sj_pay";
	/**
	 * Same path as STORE_PAY with a _success suffix, giving URL_API + /Pay/now_sj_pay_success.
	 */
	public static final String STORE_PAY_SUCCESS = URL_API + "/Pay/now_sj_pay_success";
	/**
	 * Resolves to URL_API + JftxUser3/subform_shops, distinct from SUBFORM_SHOP's subform_total.
	 */
	public static final String SUBFORM_SHOPS = URL_API + "JftxUser3/subform_shops";
	/**
	 * Shares the last segment wymd with WYMD but sits under JftxUser3/ rather than Pay/, so the
	 * two strings differ.
	 */
	public static final String WANT_PAY_SHOP = URL_API + "JftxUser3/wymd";
	//余额提现
	public static final String YETX = URL_API + "JftxUser3/yetx";
}
