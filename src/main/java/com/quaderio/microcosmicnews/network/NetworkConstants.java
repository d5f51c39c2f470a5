package com.quaderio.microcosmicnews.network;

/**
 * 接口集合
 */
public class NetworkConstants {

    /**
     * All paths below are relative to BASE_URL. Being compile-time constants, they are inlined
     * into the classes that use them, so a changed value reaches callers only when those are
     * recompiled. Under standard relative URL resolution the trailing slash here keeps the "news/"
     * segment: "user/info" resolves to the path /news/user/info, while without the slash it would
     * become /user/info. A path beginning with "/" resolves from the host root either way, so
     * "/userFollow/followStatus" becomes /userFollow/followStatus with no "news/".
     * None of the paths here is written that way.
     */
    public static final String BASE_URL = "https://app.example/news/";

    //获取用户信息
    public static final String GET_USERINFO = "user/info";
    //用户协议页
    public static final String GET_SHARE_URL = "baseurl/getHTMLPage";
    //评论列表
    public static final String FIND_NO_MESSAGE = "user/getAllMessageById";
    //红点
    public static final String FIND_NO_MESS_COUNT = "user/getNotReadCountById";
    //获取最新一条公告
    public static final String GET_NOTICE = "appsystem/getNoticeByType";
    //获取所有专栏
    public static final String SPECIAL_GETALL = "special/getAllSpecial";
    //获取广告详情
    public static final String GET_ADVER_DETAILS = "advertisement/getOneAdvertisementById";
    //广告点击
    public static final String ADVER_CLICK = "advertisement/click";
    //查看专栏详情
    public static final String SPECIAL_DETAILS = "special/getSpecialTypeAndImgsByIdV13";
    //查看视频专栏详情
    public static final String SPECIAL_DETAILS_VIDEO = "special/getSpecialTypeAndVideoById";
    //查询专栏留言明细信息
    public static final String SPECIAL_MESSAGE_LIST = "special/selSpecialMessage";
    //添加留言
    public static final String SPECIAL_MESSAGE = "special/addSpecialMessage";
    //赞
    public static final String LIKE_EXEC_SPECIAL = "newsInfo/updNewsMessageFabulousCount";
    /**
     * This path and LIKE_EXEC_SPECIAL above have no leading "/", like the other like paths such as
     * LIKE_EXEC_DYNAMIC, so they resolve under "news/". LIKE_EXEC_SPECIAL holds the same text as
     * LIKE_EXEC_NEWS_MESSAGE. They are separate constants, so an edit to one
     * does not reach the other.
     */
    public static final String LIKE_EXEC_SPECIAL_MESSAGE = "special/updSpecialMessageFabulous";
    //版本升级
    public static final String CHECK_VERSON = "appsystem/getAppVersionByType";
    //获取报纸地址
    public static final String GET_ALLPAPER = "paper/getAllPaper";
    //获取扶贫新闻地区
    public static final String GET_AREA = "dictionaries/getAidNewsArea";
    //获取扶贫字典
    public static final String FUPIN_CACHE = "dictionaries/getDictionariesByType";
    //获取所有广告
    public static final String GET_ADVER = "appsystem/getAppAdvertisement";
    //获取扶贫头图新闻
    public static final String GET_FUPINYAOWEN = "aidNews/getAllFocusNews";
    //获取所有扶贫新闻
    public static final String GET_AllFUPIN = "aidNews/getAllAidNews";
    //获取活动广告
    public static final String GET_ACTIVITYROTA = "activity/getRotationActivity";
    //获取活动头图新闻
    public static final String GET_ALLACTIVITY = "activity/getAllActivity";
    //获取活动详情
    public static final String GET_ACTIVITYDETAIL = "activity/getOptionAndContent";
    //获取征集活动详情
    public static final String GET_ACTIVITY_DETAILS = "activity/getOneCallupById";
    //查看图像广播类
    public static final String GET_TXIMAGE_ALL = "broadcast/getAllBroadcast";
    /**
     * Detail counterpart of GET_TXIMAGE_ALL; both sit under the broadcast/ prefix, and the 查看图像广播类
     * comment above covers the pair.
     */
    public static final String GET_TXIMAGE_DETAIL = "broadcast/getById";
    //查看活动简介类
    public static final String FIND_SPECIAL = "special/getSpecial";
    /**
     * Differs from SPECIAL_DETAILS only by the "V13" suffix, and from SPECIAL_DETAILS_VIDEO by its
     * middle words. Each is its own server path, so none can stand in for another.
     */
    public static final String FIND_SPECIAL_DETAILS = "special/getSpecialTypeAndImgsById";
    //投票活动类
    public static final String GET_VOAT_DETAILS = "vote/getOneVoteById";

    //获取所有菜单
    public static final String FIND_MENU = "menu/getAllMenu";
    //获取所有视频banner
    public static final String GET_VIDEO_BANNER = "video/rotationList";
    //视频查看历史记录
    public static final String SEE_CONTENT = "video/saveVideoHistory";
    //获取所有视频列表
    public static final String FIND_VIDEO = "video/list";
    //获取视频推荐类
    public static final String GET_VIDEO_RECOMMEND = "video/list/recommend";
    //获取视频详情
    public static final String GET_VIDEO = "video/detail";


    //获取搜索建议
    public static final String SEARCH_SUGGEST = "completeSuggest/search";
    //获取搜索新闻结果
    public static final String SEARCH = "newsInfo/search";
    //获取广播banner
    public static final String GET_AUDIO_BANNER = "audio/rotationList";
    //获取广播热门分类
    public static final String GET_AUDIO_HOT_LIST = "audio/hotList";
    //获取广播分类专辑数据
    public static final String GET_AUDIO_TYPE_LIST = "audio/album/list";
    //获取广播分类数据
    public static final String GET_AUDIO_TAB = "audio/typeList";
    //获取广播组列表各种数据
    public static final String GET_AUDIO_RECOMMEND = "audio/album/list/recommend";
    //获取广播组列表各种详情
    public static final String GET_AUDIO_DETAILS = "audio/album/detail";

    //搜索广播
    public static final String SEARCH_AUDIO = "audio/search";
    //搜索视频
    public static final String SEARCH_VIDEO = "video/search";
    //搜索专栏
    public static final String SEARCH_SPECIAL = "special/search";


    //发送验证码
    public static final String SEND_CODE = "verificationCode/sendCode";
    //注销账号
    public static final String USER_CANCELLATION = "user/cancellation";
    //第三方登录
    public static final String THREE_LOGIN = "user/otherAddUserAndLoginV12";
    //短信改密码
    public static final String FORGET_PASS = "user/updUserPassword";

    //    获取挂件头部轮播广告
    public static final String FIND_ADVER = "advertisement/getHomePageAdvertisement";
    //    获取门户热点头部轮播广告 home页面
    public static final String HOME_ADVER = "advertisement/getNewHomePageAdvertisement";
    //    获取栏目 tab 广告
    public static final String MENU_ADVER = "advertisement/getAdvertisement";
    //    获取栏目 滚动轮播
    public static final String MENU_BANNER = "menu/getRotationDataByMenuId";
    //    获取栏目 专栏
    public static final String MENU_SPECIAL = "special/getSpecialByMenuId";


    //    获取商城 滚动轮播
    public static final String SHOPING_ROTA_LIST = "sc/rotation/list";
    //获取微社区列表
    public static final String FIND_COMMUNITYNEWS = "microCommunity/all";
    //获取所有二级评论/
    public static final String COMMUNITY_TWO_LIVEING_LIST = "microCommunity/listSecondaryMessage";
    //    发布二级评论
    public static final String PUBLISH_COMMUNITY_TWO_LIVEING = "microCommunity/post/secondary/message";
    //    发布微社区内容
    public static final String PUBLISH_COMMUNITY = "microCommunity/publish";
    //    获取所有一级评论/专栏
    public static final String COMMUNITY_ONE_LIVEING_LIST = "microCommunity/listMessage";
    //    发布一级评论
    public static final String PUBLISH_COMMUNITY_ONE_LIVEING = "microCommunity/post/message";
    //    获取我的关注
    public static final String FIND_COMMUNITYFLLOW = "microCommunity/myFollowed";
    //    获取栏目下新闻列表
    public static final String GET_TYPE_NEWS = "newsInfo/getNewsInfoByMenuId";
    //    获取栏目下直播新闻列表
    public static final String GET_LIVEING_LIST = "newsInfo/listMessage";
    //    查看头图新闻  直播 推荐  热点
    public static final String FIND_BANNER = "newsInfo/getRotationNewsInfo";
    //    查看所有楼盘列表
    public static final String FIND_HOUSELIST = "floor/getAllFloor";
    //根据条件获取楼盘列表 排行
    public static final String HOUSE_SEARCH_PAIHANG = "floor/getFloorSearchByType";
    //    查看所有楼盘轮播数据
    public static final String FIND_HOUSE_BANNER = "floor/getRotationFloor";
    //    查看所有楼盘 热门推荐
    public static final String FIND_HOUSE_HOTTOPHOUSE = "floor/getHotFloorAndAdvertisement";
    //    根据楼盘id 获取楼盘详情
    public static final String FIND_HOUSEDETAILS = "floor/getOneFloorById";
    //    根据楼盘id和类型 获取楼盘视频列表
    public static final String VIDEO_HOUSE_LIST = "floor/getFloorVideoByFloorIdAndType";
    //    楼盘搜索
    public static final String HOUSE_SEARCH = "floor/getFloorSearchResult";
    //    关注楼盘
    public static final String ADD_CUSTOMER = "floor/addCustomerInterest";
    //获取新房条件
    public static final String FIND_NEWHOUSE_CONDITION = "dictionaries/getDictionariesByType";
    //    添加浏览记录
    public static final String GET_HISTORY = "user/userHistory";
    //    用户点赞功能
    public static final String FABULOUS = "user/fabulous";

    //    用户记录留言ids
    public static final String RECORD_MESSAGE = "user/recordMessage";
    //    用户查看留言更新已读ids
    public static final String VIEW_MESSAGE = "userMessage/viewMessageById";
    //    用户删除留言
    public static final String REMOVE_MESSAGE = "userMessage/removeByMessageId";
    //    用户收藏
    public static final String USER_COLLECTION = "user/userCollection";
    //  修改用户信息
    public static final String RESET_USERINFO = "user/updUserInfoById";
    //   首页内容
    public static final String GET_HOME_PAGE_DATA = "homepage/getHomePageData";
    //文件图片上传
    public static final String FILE_UPLOAD = "oss/upload/file";
    //获取留言列表
    public static final String LIST_MESSAGE = "userMessage/listByUser";
    //    回复留言
    public static final String REPLY_MESSAGE = "userMessage/receive";
    //    发送留言
    public static final String SEND_MESSAGE = "userMessage/send";
    //    用户查看留言更新已读
    public static final String UPDATE_MESSAGE_STATE = "user/updMessageIsReadStatusById";

    //    获取用户关注的人的动态
    public static final String QUERY_FOLLOW_DYNAMIC_BY_USERID = "dynamic2/queryFollowDyanmicByUserId";
    //    修改动态信息
    public static final String UPDATE_USER_DYNAMIC = "dynamic2/updateDynamicMessage";
    //    删除一条动态
    public static final String DELETE_USER_DYNAMIC = "dynamic2/delDynamicById";
    //    查看某个用户的动态列表
    public static final String GET_USER_DYNAMIC_LIST = "dynamic/listDynamicByUserInfoId";
    //    查看首页动态
    public static final String HOME_PAGE_LIST_DYNAMIC = "dynamic/homePageListDynamic";
    //    动态点赞
    public static final String LIKE_EXEC_DYNAMIC = "dynamic/updDynamicFabulousCount";
    //    修改动态留言点赞
    public static final String LIKE_EXEC_DYNAMIC_MESSAGE = "dynamic/updDynamicMessageFabulousCount";
    //    修改新闻留言点赞
    public static final String LIKE_EXEC_NEWS_MESSAGE = "newsInfo/updNewsMessageFabulousCount";

    //    修改新闻点赞
    public static final String LIKE_EXEC_NEWS = "newsInfo/updNewsFabulousCount";
    //    动态举报
    public static final String REPORT = "user/report";
    //    动态举报V2
    public static final String MESSAGE_REPORT_V2 = "reportInfo/addReportInfo";
    //    动态举报V1
    public static final String MESSAGE_REPORT = "userMessage/userReport";
    //    举报通知列表
    public static final String REPORT_NOTICE_LIST = "notice/listPage";
    //找回/修改密码
    public static final String SET_PASS = "user/loginUpdPassword";
    //注册
    public static final String REGISTER = "user/addUser";
    //密码登录
    public static final String PASS_LOGIN = "user/login";
    //关注列表
    public static final String MY_FOLLOW_LIST = "follow/myFollowed";
    //关注
    public static final String FOLLOW = "follow";
    //关注状态
    public static final String FOLLOW_STATUS = "userFollow/followStatus";

    //获取主页热点新闻
    public static final String FIND_HOTLIST = "newsInfo/getHotspotNewsInfo";
    //获取主页热点新闻标签
    public static final String FIND_HOTTITLE = "newsInfo/getHotspotTitle";
    //获取主页热点新闻专区
    public static final String FIND_HOTNEWS = "newsInfo/getHotNewsInfo";
    //查看新闻详情内容
    public static final String FIND_NEWSINFO = "newsInfo/getOneNewsInfoById";
    //查看新闻列表
    public static final String FIND_NEWSLIST = "newsInfo/getNewsInfo";

    /**
     * Not a path: the text means "operation succeeded" and must never be joined to BASE_URL. If it
     * is matched against server text, an edit has to match that text character for character.
     */
    public final static String CODE_SUCCESS = "操作成功";

    //    查看签到 经纬度
    public static final String GET_PUNCHAR_CIRL = "appsystem/getCoordinate";
    //    查看签到 历史 根据 时间
    public static final String GET_PUNCHAR_HISTORY = "record/getRecordByDate";
    //    签到
    public static final String PUNCH_CARD = "record/addRecord";
    //获取用户收藏信息
    public static final String GET_USER_COLLECTION = "user/getAllCollectionByType";
    //解除社交账号绑定
    public static final String BIND_IDCARD = "user/bindindPhoneOrAccount";
    //编辑菜单
    public static final String EDIT_MENU = "user/userAddMenuAndDelMenu";
    //获取二手房列表
    public static final String GET_OLD_HOUSE_LIST = "oldHouse/getAllOldHouse";
    //获取二手房大图
    public static final String GET_OLD_HOUSE_ROTA = "rotation/list";
    //获取二手房详情
    public static final String GET_OLD_HOUSE_DETAIL = "oldHouse/getOneOldHouseById";
    //获取二手房猜你喜欢
    public static final String GET_OLD_HOUSE_CNXH = "oldHouse/cnxh";
    //获取二手房楼盘视频
    public static final String GET_ONE_VIDEO_HOUSE = "floor/getFloorVideoById";


    //    商城

    //    百姓发布 获取所有城市
    public static final String GET_ALL_CITYS = "cc/list";
    //    获取浮动广告
    public static final String GET_HOMEPAGE_ADVERT = "floatAdvert/getAdvertByActive";
    //    根据 类型 获取楼盘列表
    public static final String GET_HOT_NEWEST_SALE = "floor/getHouseInfoByType";
    /**
     * Also under the floor/ prefix; the comment above describes GET_HOT_NEWEST_SALE, not this
     * constant.
     */
    public static final String GET_HOUSE_MAINNEWS = "floor/getHomePageNews";
    //    查看商品详情页面
    public static final String GOODS_DETAIL = "goods/spu/detail";
    //    查看商品规格详情
    public static final String SKU_DETAIL = "goods/getSkuById";
    //    查看所有分类
    public static final String GOODS_TYPE_LIST = "scType/list";
    //    根据分类查看所有商品列表
    public static final String TYPE_GOODS_LIST = "scType/listSpu";
    //    查看所有轮播
    public static final String GET_VIDEO_ROTA = "rotation/getAllRotation";
    //    查看商城列表
    public static final String SHOP_MAIN_LIST = "goods/list/spu";
    //    查看商城推荐列表
    public static final String CAR_TJ_GOODS = "goods/list/recommend";
    //    添加留言和评分
    public static final String ORDER_PJ = "order/post/comment";
    //    添加商品 到购物车
    public static final String ADD_TO_CAR = "goods/shopingCard/addSku";
    //    获取所有用户的留言和评分
    public static final String SEE_GOODS_ALL_PJ = "goods/listEvaluateByGoodsId";
    //    查看购物车
    public static final String GET_CAR_ALL = "goods/shoppingCard/getAllShoppingCardByUserInfoId";
    //    修改购物车商品数量
    public static final String UPDATE_CAR_NUMS = "goods/shoppingCard/updShoppingCardById";
    //    清除购物车商品
    public static final String CAR_DEL = "goods/shoppingCard/delSkyByIds";
    //    退款申请
    public static final String ORDER_REFUND = "order/refund";
    //    批量取消收藏商品
    public static final String CANLL_CONN_GOODS = "goods/delete/my/collection";
    //    添加收藏商品
    public static final String CONN_GOODS = "goods/add/my/collection";
    //    查看收藏商品
    public static final String GOODS_CONNECTION = "goods/my/collection";
    //根据ids 获取楼盘列表
    public static final String FIND_FLOORS_HOUSE = "floor/getFloorsByIds";
    //    查看订单详情
    public static final String ORDER_DETAIL = "order/getAllOrder";
    //    退货申请单号
    public static final String RETURN_GOODS = "order/return/goods/updOrderGoods";
    //    查询物流
    public static final String SEE_EXPA = "order/c/wuliu";
    //    上传退货申请单号
    public static final String UPLOAD_KDNUM = "order/upload/returnNumber";
    //    批量删除收藏商品
    public static final String DELECT_COLL_HIS = "user/delHistoryOrCollectionByIds";
    //    获取用户签名
    public static final String GET_USERSIG = "t/genUserSig";
    //    更新订单状态
    public static final String UPDATE_ORDER_STATE = "order/updOneOrderById";
    //    根据订单类型 获取消息数
    public static final String GET_TYPE_NO_READ = "order/getOrderAllStatusByUserInfoId";
    //    查看地址列表
    public static final String GET_ALL_ADDRESS = "sc/address/list";
    //    查看默认地址
    public static final String GET_ADDRESS_DEFULT = "sc/address/default";
    //    添加地址
    public static final String ADD_ADDRESS = "sc/address/insert";
    //    修改默认地址
    public static final String SET_ADDRESS_DEFULT = "sc/address/setDefault";
    //    删除一条地址
    public static final String DEL_ADDRESS = "sc/address/delete";
    //    查看足迹
    public static final String GET_FOOT_LIST = "goods/list/footprint";
    //    添加商品足迹
    public static final String GOODS_ADD_FOOT = "goods/add/my/footprint";
    //    根据城市查新闻
    public static final String GET_NEWS_AND_SPECIAL_AND_NEWS_BY_AREA_CODE = "sysUser/getNewsAndSpecialAndNewsByAreaCode";
    //根据类型获取系统用户
    public static final String GET_SYS_USER_BY_TYPE = "sysUser/getSysUserByType";
    //根据名称查询地区
    public static final String GET_ALL_CITY = "area/getAreaByName";
    //查看城市下所有区级
    public static final String CODE_GET_ALLQX = "area/getCountyByAreaCode";
    /**
     * Payment paths form two parallel pairs, one per provider: tradeAppPay and checkOrderNumber,
     * differing only in the first segment, "alipay" or "wechat". Each constant stands alone, so a
     * change to one provider's path does not carry over to the other's.
     */
    public static final String ALIPAY_INFO = "alipay/tradeAppPay";
    public static final String WECHAT_INFO = "wechat/tradeAppPay";
    public static final String ALIPAY_CHECK_RESULT = "alipay/checkOrderNumber";
    public static final String WECHAT_CHECK_RESULT = "wechat/checkOrderNumber";
    //获取省市区县
    public static final String AREALIST = "area/getAllArea";
    /**
     * Same path as AREALIST above. Shared paths occur elsewhere too: FUPIN_CACHE and
     * FIND_NEWHOUSE_CONDITION both hold dictionaries/getDictionariesByType. Near-matches are
     * distinct, such as rotation/list in GET_OLD_HOUSE_ROTA and sc/rotation/list in
     * SHOPING_ROTA_LIST. Each constant is separate, so retargeting one leaves its twin unchanged.
     */
    public static final String AREA_GET_ALL_AREA = "area/getAllArea";
    //关注用户
    public static final String USER_FOLLOW = "userFollow/follow";
    //我的关注
    public static final String GET_MY_FOLLOW_USER_LIST = "userFollow/getMyFollowList";
    //校验库存并返回价格
    public static final String CHECK_STOCK = "order/checkStockAndReturnPrice";

    //添加订单和支付
    public static final String ADD_ORDER = "order/addOrderAndGoods";



}
