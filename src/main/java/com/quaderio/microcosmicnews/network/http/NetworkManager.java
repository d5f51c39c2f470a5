/*
 * Builds one shared Retrofit client over OkHttp and offers a method for each backend request used
 * by the app's news, audio, video, community, housing, messaging, account and shop screens. Each
 * request method turns its arguments, plus the user id or token stored through SPUtils, into a
 * request: a JSON body built with org.json or with Gson around RequstBean or another request bean,
 * a multipart form, or plain arguments to the API interface. It then gets the matching Retrofit
 * interface and passes the resulting Observable to toSubscribe. toSubscribe runs the HTTP call on
 * an IO thread and delivers the result to the caller's ProgressSubscriber on the Android main
 * thread, so every request method returns before any network work is done. Callers reach the
 * single instance through getInstance, and clearNetWork drops it so that the next call builds a
 * new client.
 */
package com.quaderio.microcosmicnews.network.http;

import android.util.Log;

import com.google.gson.Gson;
import com.quaderio.microcosmicnews.CFLconfig;
import com.quaderio.microcosmicnews.base.MyApplication;
import com.quaderio.microcosmicnews.dynamic.bean.UserDynamicBean;
import com.quaderio.microcosmicnews.follow.bean.FollowedUserBean;
import com.quaderio.microcosmicnews.network.api.RequstBean;
import com.quaderio.microcosmicnews.network.api.activity.GetActivityDetailApi;
import com.quaderio.microcosmicnews.network.api.activity.GetActivityRotaApi;
import com.quaderio.microcosmicnews.network.api.activity.GetAllActivityApi;
import com.quaderio.microcosmicnews.network.api.activity.GetAllPaperApi;
import com.quaderio.microcosmicnews.network.api.activity.GetHuodongDetailApi;
import com.quaderio.microcosmicnews.network.api.activity.GetVoatDetailApi;
import com.quaderio.microcosmicnews.network.api.audio.FindAudioBannerApi;
import com.quaderio.microcosmicnews.network.api.audio.FindAudioDetailsApi;
import com.quaderio.microcosmicnews.network.api.audio.FindAudioHotListApi;
import com.quaderio.microcosmicnews.network.api.audio.FindAudioListApi;
import com.quaderio.microcosmicnews.network.api.audio.FindAudioRecommendApi;
import com.quaderio.microcosmicnews.network.api.audio.FindAudioTabApi;
import com.quaderio.microcosmicnews.network.api.community.CommunityLiveListApi;
import com.quaderio.microcosmicnews.network.api.community.CommunityTwoLiveListApi;
import com.quaderio.microcosmicnews.network.api.community.FIndFollowListApi;
import com.quaderio.microcosmicnews.network.api.community.FindFllowCommunityApi;
import com.quaderio.microcosmicnews.network.api.community.FindNewsCommunityApi;
import com.quaderio.microcosmicnews.network.api.community.PublishCommunityApi;
import com.quaderio.microcosmicnews.network.api.community.PublishCommunityOneLiveingApi;
import com.quaderio.microcosmicnews.network.api.community.PublishCommunityTwoLiveingApi;
import com.quaderio.microcosmicnews.network.api.dynamic.DynamicApi;
import com.quaderio.microcosmicnews.network.api.follow.FindAdverApi;
import com.quaderio.microcosmicnews.network.api.follow.FindBannerApi;
import com.quaderio.microcosmicnews.network.api.follow.FindHomeAdverApi;
import com.quaderio.microcosmicnews.network.api.follow.FindHotListApi;
import com.quaderio.microcosmicnews.network.api.follow.FindHotNewsApi;
import com.quaderio.microcosmicnews.network.api.follow.FindMenuAdverApi;
import com.quaderio.microcosmicnews.network.api.follow.FindMenuBannerApi;
import com.quaderio.microcosmicnews.network.api.follow.FindMenuSpecialApi;
import com.quaderio.microcosmicnews.network.api.follow.FindNewsApi;
import com.quaderio.microcosmicnews.network.api.follow.FindSpecialApi;
import com.quaderio.microcosmicnews.network.api.follow.FindSpecialDetailApi;
import com.quaderio.microcosmicnews.network.api.follow.FindSpecialDetailsApi;
import com.quaderio.microcosmicnews.network.api.follow.FindTopingNewsApi;
import com.quaderio.microcosmicnews.network.api.follow.FupinCacheApi;
import com.quaderio.microcosmicnews.network.api.follow.FupinYaowenApi;
import com.quaderio.microcosmicnews.network.api.follow.GetAllFupinApi;
import com.quaderio.microcosmicnews.network.api.house.CodeGetAllQXApi;
import com.quaderio.microcosmicnews.network.api.house.CodeGetAllQXApi1;
import com.quaderio.microcosmicnews.network.api.house.FindAdverHousesApi;
import com.quaderio.microcosmicnews.network.api.house.FindHandHouseCNXHApi;
import com.quaderio.microcosmicnews.network.api.house.FindHandHouseDetailApi;
import com.quaderio.microcosmicnews.network.api.house.FindHandHouseRotaApi;
import com.quaderio.microcosmicnews.network.api.house.FindHotAndNewestApi;
import com.quaderio.microcosmicnews.network.api.house.FindHotHouseApi;
import com.quaderio.microcosmicnews.network.api.house.FindHouseBannerApi;
import com.quaderio.microcosmicnews.network.api.house.FindHouseDetailsApi;
import com.quaderio.microcosmicnews.network.api.house.FindHouseListApi;
import com.quaderio.microcosmicnews.network.api.house.FindMainHouseNewsApi;
import com.quaderio.microcosmicnews.network.api.house.FindNewHouseConditionApi;
import com.quaderio.microcosmicnews.network.api.house.FindOldHouseListApi;
import com.quaderio.microcosmicnews.network.api.house.HouseSearchApi;
import com.quaderio.microcosmicnews.network.api.house.HouseSearchPaihangApi;
import com.quaderio.microcosmicnews.network.api.house.VideoHouseListApi;
import com.quaderio.microcosmicnews.network.api.im.GetUserSigApi;
import com.quaderio.microcosmicnews.network.api.like.LikeApi;
import com.quaderio.microcosmicnews.network.api.login.BindIDApi;
import com.quaderio.microcosmicnews.network.api.login.FindPassApi;
import com.quaderio.microcosmicnews.network.api.login.LoginApi;
import com.quaderio.microcosmicnews.network.api.login.RegisterUserApi;
import com.quaderio.microcosmicnews.network.api.login.SendCodeApi;
import com.quaderio.microcosmicnews.network.api.login.SetPasswordApi;
import com.quaderio.microcosmicnews.network.api.login.ThreeLoginApi;
import com.quaderio.microcosmicnews.network.api.me.DeletCollectHisApi;
import com.quaderio.microcosmicnews.network.api.me.GetPuncharHistoryApi;
import com.quaderio.microcosmicnews.network.api.me.GetUserCollectionApi;
import com.quaderio.microcosmicnews.network.api.me.GetUserCollectionAudioApi;
import com.quaderio.microcosmicnews.network.api.me.GetUserCollectionVideoApi;
import com.quaderio.microcosmicnews.network.api.me.GetUserInfoApi;
import com.quaderio.microcosmicnews.network.api.me.GetcirlApi;
import com.quaderio.microcosmicnews.network.api.me.ReSetUserinfoApi;
import com.quaderio.microcosmicnews.network.api.me.UserCancellationApi;
import com.quaderio.microcosmicnews.network.api.message.GetNotReadCountApi;
import com.quaderio.microcosmicnews.network.api.message.GetNotReadMessageAllApi;
import com.quaderio.microcosmicnews.network.api.message.PrivateMessageApi;
import com.quaderio.microcosmicnews.network.api.message.UpdateMessageStateApi;
import com.quaderio.microcosmicnews.network.api.notice.NoticeApi;
import com.quaderio.microcosmicnews.network.api.publics.AddCustomerApi;
import com.quaderio.microcosmicnews.network.api.publics.AdvertApi;
import com.quaderio.microcosmicnews.network.api.publics.CheckVersonApi;
import com.quaderio.microcosmicnews.network.api.publics.FindHistoryHouseApi;
import com.quaderio.microcosmicnews.network.api.publics.FindHistoryNewsApi;
import com.quaderio.microcosmicnews.network.api.publics.FindHistoryVideoApi;
import com.quaderio.microcosmicnews.network.api.publics.FindIcAdverApi;
import com.quaderio.microcosmicnews.network.api.publics.FindNewsDetailsApi;
import com.quaderio.microcosmicnews.network.api.publics.FindTypeNewsApi;
import com.quaderio.microcosmicnews.network.api.publics.FollowApi;
import com.quaderio.microcosmicnews.network.api.publics.GetAdverDetailApi;
import com.quaderio.microcosmicnews.network.api.publics.GetAllCityApi;
import com.quaderio.microcosmicnews.network.api.publics.GetFupinAreaApi;
import com.quaderio.microcosmicnews.network.api.publics.GetLiveingListApi;
import com.quaderio.microcosmicnews.network.api.publics.GetMenuApi;
import com.quaderio.microcosmicnews.network.api.publics.GetOneHouseVideoApi;
import com.quaderio.microcosmicnews.network.api.publics.GetShareUrlApi;
import com.quaderio.microcosmicnews.network.api.publics.MenuAddDelApi;
import com.quaderio.microcosmicnews.network.api.publics.PunchCardApi;
import com.quaderio.microcosmicnews.network.api.publics.RecordMessageApi;
import com.quaderio.microcosmicnews.network.api.publics.ReportApi;
import com.quaderio.microcosmicnews.network.api.publics.SearchAboutApi;
import com.quaderio.microcosmicnews.network.api.publics.SearchAudioApi;
import com.quaderio.microcosmicnews.network.api.publics.SearchSpecialApi;
import com.quaderio.microcosmicnews.network.api.publics.SearchSuggestApi;
import com.quaderio.microcosmicnews.network.api.publics.SearchVideoApi;
import com.quaderio.microcosmicnews.network.api.publics.SeeContentApi;
import com.quaderio.microcosmicnews.network.api.publics.UploadFileApi;
import com.quaderio.microcosmicnews.network.api.publics.UserCollectionApi;
import com.quaderio.microcosmicnews.network.api.shopingmall.AddAddressApi;
import com.quaderio.microcosmicnews.network.api.shopingmall.AddGoodsFootApi;
import com.quaderio.microcosmicnews.network.api.shopingmall.AddOrderApi;
import com.quaderio.microcosmicnews.network.api.shopingmall.AddOrderPjApi;
import com.quaderio.microcosmicnews.network.api.shopingmall.AddToCarApi;
import com.quaderio.microcosmicnews.network.api.shopingmall.AliPayInfoApi;
import com.quaderio.microcosmicnews.network.api.shopingmall.AlipayCheckResultApi;
import com.quaderio.microcosmicnews.network.api.shopingmall.CarAllApi;
import com.quaderio.microcosmicnews.network.api.shopingmall.CarTjApi;
import com.quaderio.microcosmicnews.network.api.shopingmall.CheckStockApi;
import com.quaderio.microcosmicnews.network.api.shopingmall.ConnGoodsApi;
import com.quaderio.microcosmicnews.network.api.shopingmall.DelAddressApi;
import com.quaderio.microcosmicnews.network.api.shopingmall.DelCarGoodsApi;
import com.quaderio.microcosmicnews.network.api.shopingmall.GetAllAddressApi;
import com.quaderio.microcosmicnews.network.api.shopingmall.GetDefultAddressApi;
import com.quaderio.microcosmicnews.network.api.shopingmall.GetGoodsFootListApi;
import com.quaderio.microcosmicnews.network.api.shopingmall.GetShopingAllCityApi;
import com.quaderio.microcosmicnews.network.api.shopingmall.GetTypeGoodsListApi;
import com.quaderio.microcosmicnews.network.api.shopingmall.GetTypeNoReadCountApi;
import com.quaderio.microcosmicnews.network.api.shopingmall.GoodsAllPjApi;
import com.quaderio.microcosmicnews.network.api.shopingmall.GoodsDetailApi;
import com.quaderio.microcosmicnews.network.api.shopingmall.GoodsTypeListApi;
import com.quaderio.microcosmicnews.network.api.shopingmall.MyFloowListApi;
import com.quaderio.microcosmicnews.network.api.shopingmall.OrderDetailApi;
import com.quaderio.microcosmicnews.network.api.shopingmall.OrderFundApi;
import com.quaderio.microcosmicnews.network.api.shopingmall.ReturnGoodsApi;
import com.quaderio.microcosmicnews.network.api.shopingmall.SKUDetailApi;
import com.quaderio.microcosmicnews.network.api.shopingmall.SeeExpaApi;
import com.quaderio.microcosmicnews.network.api.shopingmall.SetDefultAddressApi;
import com.quaderio.microcosmicnews.network.api.shopingmall.ShopingMainListApi;
import com.quaderio.microcosmicnews.network.api.shopingmall.ShopingRotaListApi;
import com.quaderio.microcosmicnews.network.api.shopingmall.UpdateCarNumsApi;
import com.quaderio.microcosmicnews.network.api.shopingmall.UpdateOrderStateApi;
import com.quaderio.microcosmicnews.network.api.shopingmall.UploadKDNumberApi;
import com.quaderio.microcosmicnews.network.api.shopingmall.WechatCheckResultApi;
import com.quaderio.microcosmicnews.network.api.shopingmall.WechatPayInfoApi;
import com.quaderio.microcosmicnews.network.api.special.GetAllSpecialApi;
import com.quaderio.microcosmicnews.network.api.tximg.GetTxImgAllApi;
import com.quaderio.microcosmicnews.network.api.tximg.GetTxImgApi;
import com.quaderio.microcosmicnews.network.api.video.FindVideoBannerApi;
import com.quaderio.microcosmicnews.network.api.video.FindVideoDetailApi;
import com.quaderio.microcosmicnews.network.api.video.FindVideoListApi;
import com.quaderio.microcosmicnews.network.api.video.FindVideoRecommendApi;
import com.quaderio.microcosmicnews.network.bean.activity.ActivityEntity;
import com.quaderio.microcosmicnews.network.bean.activity.CanyuDetailEntity;
import com.quaderio.microcosmicnews.network.bean.activity.HuodongEntity;
import com.quaderio.microcosmicnews.network.bean.activity.VotaEntity;
import com.quaderio.microcosmicnews.network.bean.advert.FloatAdvertBean;
import com.quaderio.microcosmicnews.network.bean.audio.AudioAlbumEntity;
import com.quaderio.microcosmicnews.network.bean.audio.AudioBannerEntity;
import com.quaderio.microcosmicnews.network.bean.audio.AudioChildEntity;
import com.quaderio.microcosmicnews.network.bean.audio.AudioDetailsEntity;
import com.quaderio.microcosmicnews.network.bean.audio.AudioTabEntity;
import com.quaderio.microcosmicnews.network.bean.audio.NetworklResultAudio;
import com.quaderio.microcosmicnews.network.bean.audio.RecommendAudioEntity;
import com.quaderio.microcosmicnews.network.bean.community.CommunityBean;
import com.quaderio.microcosmicnews.network.bean.community.FollowPeopleBean;
import com.quaderio.microcosmicnews.network.bean.community.Live2Entity;
import com.quaderio.microcosmicnews.network.bean.community.LiveingBean;
import com.quaderio.microcosmicnews.network.bean.follow.BannerBean;
import com.quaderio.microcosmicnews.network.bean.follow.CacheEntity;
import com.quaderio.microcosmicnews.network.bean.follow.FupinHotBean;
import com.quaderio.microcosmicnews.network.bean.follow.HomeAdverEntity;
import com.quaderio.microcosmicnews.network.bean.follow.HotNewsBean;
import com.quaderio.microcosmicnews.network.bean.follow.HotNewsListBean;
import com.quaderio.microcosmicnews.network.bean.follow.ImgTextEntity;
import com.quaderio.microcosmicnews.network.bean.follow.NewsBean;
import com.quaderio.microcosmicnews.network.bean.follow.SpecialBean;
import com.quaderio.microcosmicnews.network.bean.follow.SpecialDetailsBean;
import com.quaderio.microcosmicnews.network.bean.follow.SpecialDetailsEntity;
import com.quaderio.microcosmicnews.network.bean.follow.TopingNewsBean;
import com.quaderio.microcosmicnews.network.bean.house.AdverHouseBean;
import com.quaderio.microcosmicnews.network.bean.house.AreaListBean;
import com.quaderio.microcosmicnews.network.bean.house.CNXHEntity;
import com.quaderio.microcosmicnews.network.bean.house.HandHouseEntity;
import com.quaderio.microcosmicnews.network.bean.house.HandHouseRotaEntity;
import com.quaderio.microcosmicnews.network.bean.house.HouseBannerEntity;
import com.quaderio.microcosmicnews.network.bean.house.HouseBean;
import com.quaderio.microcosmicnews.network.bean.house.HouseDetailsBean;
import com.quaderio.microcosmicnews.network.bean.house.HouseHotEntity;
import com.quaderio.microcosmicnews.network.bean.house.NewHouseRegionEntity;
import com.quaderio.microcosmicnews.network.bean.house.NewestHotEntity;
import com.quaderio.microcosmicnews.network.bean.house.OldHouseEntity;
import com.quaderio.microcosmicnews.network.bean.house.PaihangEntity;
import com.quaderio.microcosmicnews.network.bean.house.SearchEntity;
import com.quaderio.microcosmicnews.network.bean.house.VideoListHouseEntity;
import com.quaderio.microcosmicnews.network.bean.like.LikeExeResult;
import com.quaderio.microcosmicnews.network.bean.login.ThreeLogin;
import com.quaderio.microcosmicnews.network.bean.login.UserEntity;
import com.quaderio.microcosmicnews.network.bean.me.AddressCirl;
import com.quaderio.microcosmicnews.network.bean.me.CollectionNewsEntity;
import com.quaderio.microcosmicnews.network.bean.me.PuncharHsiEntity;
import com.quaderio.microcosmicnews.network.bean.me.UserInfoEntity;
import com.quaderio.microcosmicnews.network.bean.message.MessageEntity;
import com.quaderio.microcosmicnews.network.bean.message.MessageNEntity;
import com.quaderio.microcosmicnews.network.bean.notice.Notice;
import com.quaderio.microcosmicnews.network.bean.notice.NoticeList;
import com.quaderio.microcosmicnews.network.bean.publics.AdverBean;
import com.quaderio.microcosmicnews.network.bean.publics.AdverDetailEntity;
import com.quaderio.microcosmicnews.network.bean.publics.AllUrlEntity;
import com.quaderio.microcosmicnews.network.bean.publics.CityEntity;
import com.quaderio.microcosmicnews.network.bean.publics.FupinAreaEntity;
import com.quaderio.microcosmicnews.network.bean.publics.HouseVideoEntity;
import com.quaderio.microcosmicnews.network.bean.publics.IcAdverEntity;
import com.quaderio.microcosmicnews.network.bean.publics.LiveingEntity;
import com.quaderio.microcosmicnews.network.bean.publics.MenuEntityAll;
import com.quaderio.microcosmicnews.network.bean.publics.NewsDetailsBean;
import com.quaderio.microcosmicnews.network.bean.publics.SearchAudioEntity;
import com.quaderio.microcosmicnews.network.bean.publics.SearchCountEntity;
import com.quaderio.microcosmicnews.network.bean.publics.SearchSpecialEntity;
import com.quaderio.microcosmicnews.network.bean.publics.SearchVideoEntity;
import com.quaderio.microcosmicnews.network.bean.publics.VersonEntity;
import com.quaderio.microcosmicnews.network.bean.requst.PageEntity;
import com.quaderio.microcosmicnews.network.bean.requst.Q4OldHouse;
import com.quaderio.microcosmicnews.network.bean.requst.Q4OldHouseListVo;
import com.quaderio.microcosmicnews.network.bean.shopingmall.AddOrderRequstEntity;
import com.quaderio.microcosmicnews.network.bean.shopingmall.AddOrderResultEntity;
import com.quaderio.microcosmicnews.network.bean.shopingmall.AliPayEntity;
import com.quaderio.microcosmicnews.network.bean.shopingmall.AllCityEntity;
import com.quaderio.microcosmicnews.network.bean.shopingmall.AllpjResultEntity;
import com.quaderio.microcosmicnews.network.bean.shopingmall.CarGoodsEntity;
import com.quaderio.microcosmicnews.network.bean.shopingmall.ExpaEntity;
import com.quaderio.microcosmicnews.network.bean.shopingmall.GoodsDetailEntity;
import com.quaderio.microcosmicnews.network.bean.shopingmall.GoodsOrderItemEntity;
import com.quaderio.microcosmicnews.network.bean.shopingmall.GoodsTypeEntity;
import com.quaderio.microcosmicnews.network.bean.shopingmall.MyAddressEntity;
import com.quaderio.microcosmicnews.network.bean.shopingmall.MyFloowEntity;
import com.quaderio.microcosmicnews.network.bean.shopingmall.MyGoodsFootEntity;
import com.quaderio.microcosmicnews.network.bean.shopingmall.OrderDetailEntity;
import com.quaderio.microcosmicnews.network.bean.shopingmall.PageEntity1;
import com.quaderio.microcosmicnews.network.bean.shopingmall.RequestAllPjEntity;
import com.quaderio.microcosmicnews.network.bean.shopingmall.RequestMyFloow;
import com.quaderio.microcosmicnews.network.bean.shopingmall.RequestTypeGoodsList;
import com.quaderio.microcosmicnews.network.bean.shopingmall.ReturnGoodsEntity;
import com.quaderio.microcosmicnews.network.bean.shopingmall.SKUEntity;
import com.quaderio.microcosmicnews.network.bean.shopingmall.ShopingMainEntity;
import com.quaderio.microcosmicnews.network.bean.shopingmall.ShopingRotaEntity;
import com.quaderio.microcosmicnews.network.bean.shopingmall.StockEntity;
import com.quaderio.microcosmicnews.network.bean.shopingmall.TypeNoReadCountEntity;
import com.quaderio.microcosmicnews.network.bean.shopingmall.WechatInfoEntity;
import com.quaderio.microcosmicnews.network.bean.special.SpecialEntity;
import com.quaderio.microcosmicnews.network.bean.tximg.TxImgEntity;
import com.quaderio.microcosmicnews.network.bean.video.RecommendEntity;
import com.quaderio.microcosmicnews.network.bean.video.rotation.RotationBean;
import com.quaderio.microcosmicnews.network.bean.video.rotation.VideoSpecialBean;
import com.quaderio.microcosmicnews.network.bean.video.videoBean;
import com.quaderio.microcosmicnews.network.subscribers.ProgressSubscriber;
import com.quaderio.microcosmicnews.news.model.HomePageListBean;
import com.quaderio.microcosmicnews.search.entity.SearchResultEntity;
import com.quaderio.microcosmicnews.utils.SPUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * HTTP通信调用类
 */
public class NetworkManager {

    /**
     * Built once in the constructor and shared by every request method, each of which derives its
     * API proxy from it with create. Changing the client or base URL therefore means building a
     * new NetworkManager, which happens only after clearNetWork has reset the singleton.
     */
    private Retrofit retrofit;
    /**
     * Volatile so that the double-checked locking in getInstance hands other threads a fully
     * constructed manager and never a half-built one. clearNetWork sets it back to null, which
     * makes the next getInstance build a fresh client.
     */
    private static volatile NetworkManager instance;
    /**
     * A value in seconds, applied in the constructor to connect, read and write alike. Each of
     * those phases can therefore wait up to 60 seconds before OkHttp fails the call and the
     * subscriber's error path runs.
     */
    private static final int DEFAULT_TIMEOUT = 60;
    /**
     * Media type for every JSON body built in this class. The UTF-8 charset makes OkHttp encode
     * the string body as UTF-8, so non-ASCII text such as Chinese content and comments reaches the
     * server intact.
     */
    MediaType JSON = MediaType.parse("application/json; charset=utf-8");


    /**
     * Private so that instances come only from getInstance. The base URL property is read only
     * here, so a new news.baseUrl value set at run time has no effect until clearNetWork has run
     * and the next getInstance builds a new manager.
     */
    private NetworkManager() {
        //构建Retrofit-> 设置域名、连接超时时间、log打印拦截器、转换工厂
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Only these three limits are set on the builder. Other OkHttp defaults, such as retrying
        // on connection failure and following redirects, stay in effect for every request made
        // through this client.
        builder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        // Registered with addInterceptor, so LoggingInterceptor acts as an application
        // interceptor. It runs once per call, before OkHttp's own redirect and retry handling,
        // rather than once per network attempt.
        builder.addInterceptor(new LoggingInterceptor());
        // ResponseConvertFactory is the converter Retrofit uses to turn response bodies into the
        // NetworkResult types, and the RxJava2 adapter lets the API interfaces return Observable,
        // which toSubscribe needs. The base URL comes from the news.baseUrl system property when
        // it is set. Retrofit rejects a base URL whose path does not end in a slash, so any
        // override must keep the trailing slash.
        retrofit = new Retrofit.Builder()
                .client(builder.build())
                .addConverterFactory(ResponseConvertFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(System.getProperty("news.baseUrl", "https://api.example/news/"))
                .build();
    }

    /**
     * Exposes the shared client to callers that build their own service interfaces or calls, so
     * those calls share the same timeouts, logging interceptor and converters as the methods
     * below.
     */
    public Retrofit getRetrofit() {
        return retrofit;
    }

    /**
     * Static so that it can be used without an instance. Returns the id stored under sp_user_id,
     * or an empty string when none is stored. The request methods send that value as it is, so
     * calls made before login carry an empty id rather than failing here.
     */
    public static String getUserId() {
        return SPUtils.getString("sp_user_id", "");
    }

    /**
     * Stored login token, or an empty string when absent. The methods that need it pass it to
     * their API interface as a separate first argument, next to the body, rather than putting it
     * inside the JSON.
     */
    public String getToken() {
        return SPUtils.getString("sp_user_token", "");
    }

    /**
     * Stored user name read from SPUtils, with an empty string when nothing is stored under
     * sp_user_name.
     */
    public static String getUserName() {
        return SPUtils.getString("sp_user_name", "");
    }

    /**
     * Stored phone number read from SPUtils, with an empty string when nothing is stored under
     * sp_user_phone.
     */
    public String getPhone() {
        return SPUtils.getString("sp_user_phone", "");
    }

    /**
     * Generic shortcut over retrofit.create for API interfaces that have no wrapper method here.
     * The returned proxy uses the same client, timeouts and converters as the wrapped methods, but
     * the caller must do its own scheduling, since toSubscribe is private.
     */
    public <T> T createRetrofitApi(Class<T> tClass) {
        return retrofit.create(tClass);
    }

    //利用双重检验锁，NetworkManager实现单例
    public static NetworkManager getInstance() {
        // The first check runs without a lock, so once the instance exists every later call
        // returns it without synchronizing.
        if (null == instance) {
            synchronized (NetworkManager.class) {
                // The second check inside the lock stops two threads that both saw null from each
                // building its own client; only the first one to enter creates the instance.
                if (null == instance) {
                    instance = new NetworkManager();
                }
            }
        }
        return instance;
    }

    /**
     * Drops the singleton. Callers that still hold the old instance keep using its Retrofit
     * client, while the next getInstance builds a new one from the current base URL property. The
     * reset is not synchronized with getInstance.
     */
    public static void clearNetWork() {
        instance = null;
    }

    /**
     * Common last step of every request method. The HTTP call is made on an IO scheduler thread
     * and the subscriber's callbacks run on the Android main thread, so a ProgressSubscriber may
     * update views directly. The network work starts only when subscribe runs, and the calling
     * method returns right away.
     */
    private <T> void toSubscribe(Observable<T> o, Observer<T> s) {

        // unsubscribeOn(io) moves disposal, which cancels the underlying Retrofit call under the
        // RxJava2 adapter, off the main thread, so cancelling from a screen never blocks the UI on
        // network teardown.
        o.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s);
    }

    /**
     * 获取验证码
     */
    public void sendCode(ProgressSubscriber<NetworkResult<Object>> subscriber, String phone) {
        // Each request method asks Retrofit for a new proxy of its interface. Retrofit caches the
        // parsed method metadata, so the repeat costs little. The phone number is a plain argument
        // here, and SendCodeApi's annotations decide whether it travels in the path, the query or
        // a form field.
        SendCodeApi api = retrofit.create(SendCodeApi.class);
        Observable<NetworkResult<Object>> observable = api.send(phone);
        toSubscribe(observable, subscriber);
    }

    /**
     * 注册
     */
    public void Register(ProgressSubscriber<NetworkResult<Object>> subscriber,
                         String phone, String password, String v_code, String imei, String model) {
        // Flat JSON object with the five registration fields. org.json drops a key whose value is
        // null, so a null imei or model is left out of the body rather than sent as null.
        JSONObject params = new JSONObject();
        try {
            params.put("phone", phone);
            params.put("password", password);
            params.put("v_code", v_code);
            params.put("imei", imei);
            params.put("model", model);
        } catch (JSONException e) {
            // A JSONException only prints its stack trace. The request is still sent with whatever
            // fields were added before the failure, and the same pattern repeats in every method
            // that builds an org.json body.
            e.printStackTrace();
        }
        // String.valueOf on the JSONObject gives its compact JSON text. For example, phone "138",
        // password "p" and code "1" give {"phone":"138","password":"p","v_code":"1",...}, sent
        // with the UTF-8 JSON media type.
        RequestBody requestBody = RequestBody.create(JSON, String.valueOf(params));
        RegisterUserApi api = retrofit.create(RegisterUserApi.class);
        Observable<NetworkResult<Object>> observable = api.register(requestBody);
        toSubscribe(observable, subscriber);
    }

    /**
     * 忘记密码
     */
    public void findPassWord(ProgressSubscriber<NetworkResult<Object>> subscriber,
                             String phone, String password, String v_code) {
        // Same three-field body as Login. Only the API interface and endpoint differ, and the new
        // password goes under the password key together with the verification code.
        JSONObject params = new JSONObject();
        try {
            params.put("phone", phone);
            params.put("password", password);
            params.put("v_code", v_code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(JSON, String.valueOf(params));
        FindPassApi api = retrofit.create(FindPassApi.class);
        Observable<NetworkResult<Object>> observable = api.findPass(requestBody);
        toSubscribe(observable, subscriber);
    }

    /**
     * 登录
     */
    public void Login(ProgressSubscriber<NetworkResult<UserEntity>> subscriber, String phone,String password,String v_code) {
        // Sends the phone, password and verification code without reading any stored id or token.
        // The subscriber receives a UserEntity, and any id or token that later methods read from
        // SPUtils has to be saved elsewhere.
        JSONObject params = new JSONObject();
        try {
            params.put("phone", phone);
            params.put("password", password);
            params.put("v_code", v_code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(JSON, String.valueOf(params));
        LoginApi api = retrofit.create(LoginApi.class);
        Observable<NetworkResult<UserEntity>> observable = api.login(requestBody);
        toSubscribe(observable, subscriber);
    }

    /**
     * 发现新闻
     */
    public void findNews(ProgressSubscriber<NetworkResult<NewsBean>> subscriber, int pageNum, int pageSize) throws JSONException {
        // Unlike most methods here, JSONException is declared rather than caught, so callers must
        // handle it. With literal keys and int values, put does not throw, because org.json's
        // put(String, int) fails only on a null name.
        JSONObject params = new JSONObject();
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        RequestBody requestBody = RequestBody.create(JSON, String.valueOf(params));
        FindNewsApi api = retrofit.create(FindNewsApi.class);
        Observable<NetworkResult<NewsBean>> observable = api.findNews(requestBody);
        toSubscribe(observable, subscriber);
    }

    /**
     * 获取菜单
     */
    public void getMenu(ProgressSubscriber<NetworkResult<MenuEntityAll>> subscriber) {
        // The menu is requested for the stored user id. When no one is signed in, the empty string
        // is passed, so the server sees an empty id rather than no parameter.
        GetMenuApi api = retrofit.create(GetMenuApi.class);
        Observable<NetworkResult<MenuEntityAll>> observable = api.getMenu(getUserId());
        toSubscribe(observable, subscriber);
    }

    /**
     * 获取新闻轮播图
     */
    public void findBanner(ProgressSubscriber<NetworkResult<BannerBean>> subscriber, String s) {
        FindBannerApi api = retrofit.create(FindBannerApi.class);
        Observable<NetworkResult<BannerBean>> observable = api.findBanner();
        toSubscribe(observable, subscriber);
    }

    /**
     * 获取置顶新闻
     */
    public void findTopingNews(ProgressSubscriber<NetworkResult<TopingNewsBean>> subscriber) {
        FindTopingNewsApi api = retrofit.create(FindTopingNewsApi.class);
        Observable<NetworkResult<TopingNewsBean>> observable = api.findTopingNews();
        toSubscribe(observable, subscriber);
    }

    /**
     * 获取热点新闻
     */
    public void findHotNews(ProgressSubscriber<NetworkResult<HotNewsBean>> subscriber) {
        FindHotNewsApi api = retrofit.create(FindHotNewsApi.class);
        Observable<NetworkResult<HotNewsBean>> observable = api.findTopingNews();
        toSubscribe(observable, subscriber);
    }

    /**
     * 获取新闻详情
     */
    public void findNewsDetails(ProgressSubscriber<NetworkResult<NewsDetailsBean>> subscriber, String fabulousId) {
        FindNewsDetailsApi api = retrofit.create(FindNewsDetailsApi.class);
        // RequstBean carries the ids in its parameterMap, and Gson serializes the whole bean. With
        // Gson's default settings, null fields are left out, so only the parts set here and any
        // non-null fields of the bean appear in the body.
        RequstBean requstBean = new RequstBean();
        // Raw HashMap. Gson writes each value according to its runtime type, which lets strings,
        // numbers, lists and arrays share one map. The same pattern is used in every method that
        // fills a parameterMap.
        Map map = new HashMap();
        map.put("fabulousId",fabulousId);
        map.put("userInfoId",getUserId());
        requstBean.setParameterMap(map);
        // Logs the serialized request JSON at error level under a dashed tag. The bean is then
        // serialized a second time to build the body, so the logged text and the body match only
        // while the bean is not changed in between.
        Log.e("---------",new Gson().toJson(requstBean));
        RequestBody requestBody = RequestBody.create(JSON, String.valueOf(new Gson().toJson(requstBean)));
        Observable<NetworkResult<NewsDetailsBean>> observable = api.findNewsDetails(requestBody);
        toSubscribe(observable, subscriber);
    }

    /**
     * 获取热点新闻列表
     */
    public void findHotList(ProgressSubscriber<NetworkResult<HotNewsListBean>> subscriber, int pageNum, int pageSize) {
        // Paging-only body: pageNum and pageSize as JSON numbers, for example 1 and 20 give
        // {"pageNum":1,"pageSize":20}.
        JSONObject params = new JSONObject();
        try {
            params.put("pageNum", pageNum);
            params.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(JSON, String.valueOf(params));
        FindHotListApi api = retrofit.create(FindHotListApi.class);
        Observable<NetworkResult<HotNewsListBean>> observable = api.findHotList(requestBody);
        toSubscribe(observable, subscriber);
    }


    /**
     * 获取广告详情
     */
    public void findAdver(ProgressSubscriber<NetworkResult<AdverBean>> subscriber, int position) {
        // The position is passed to the API as a plain int argument. findMenuAdver uses its own
        // interface to get the same AdverBean result type.
        FindAdverApi api = retrofit.create(FindAdverApi.class);
        Observable<NetworkResult<AdverBean>> observable = api.findAdver(position);
        toSubscribe(observable, subscriber);
    }

    /**
     * Fetches the special-topic list with no request data and delivers a SpecialBean wrapped in
     * NetworkResult.
     */
    public void findSpecial(ProgressSubscriber<NetworkResult<SpecialBean>> subscriber) {
        FindSpecialApi api = retrofit.create(FindSpecialApi.class);
        Observable<NetworkResult<SpecialBean>> observable = api.findSpecial();
        toSubscribe(observable, subscriber);
    }

    /**
     * The id travels as a plain argument here, whereas findNewsDetails wraps its id in a
     * RequstBean body together with the stored user id.
     */
    public void findSpecialDetails(ProgressSubscriber<NetworkResult<SpecialDetailsBean>> subscriber, String fabulousId) {
        FindSpecialDetailsApi api = retrofit.create(FindSpecialDetailsApi.class);
        Observable<NetworkResult<SpecialDetailsBean>> observable = api.findSpecialDetails(fabulousId);
        toSubscribe(observable, subscriber);
    }

    /**
     * 获取新房列表
     */
    public void findNewHouseList(ProgressSubscriber<NetworkResult<HouseBean>> subscriber, int pageNum, int pageSize,
                                 ArrayList<Integer> quxian, ArrayList<Integer> xiaoshouId, ArrayList<Integer> zhuzhaileiId,
                                 long startJunjia, long endJunjia, long startMianji, long endMianji,String houseName) {
        // Filter overload. Paging is set on RequstBean itself, while every filter goes into
        // parameterMap. Null lists or a null houseName are dropped by Gson, but the four long
        // bounds are primitives and are always sent, so an unset range goes out as 0.
        RequstBean requstBean = new RequstBean();
        requstBean.setPageNum(pageNum);
        requstBean.setPageSize(pageSize);
        Map map = new HashMap();
        map.put("quxian",quxian);
        map.put("xiaoshouId",xiaoshouId);
        map.put("zhuzhaileiId",zhuzhaileiId);
        map.put("startJunjia",startJunjia);
        map.put("endJunjia",endJunjia);
        map.put("startMianji",startMianji);
        map.put("endMianji",endMianji);
        map.put("houseName",houseName);
        requstBean.setParameterMap(map);
        RequestBody requestBody = RequestBody.create(JSON, String.valueOf(new Gson().toJson(requstBean)));
        FindHouseListApi api = retrofit.create(FindHouseListApi.class);
        Observable<NetworkResult<HouseBean>> observable = api.findHouseList(requestBody);
        toSubscribe(observable, subscriber);
    }

    /**
     * 获取城市区域列表
     */
    public void findAreaList(ProgressSubscriber<NetworkResult<AreaListBean>> subscriber){
        // Reuses FindHouseListApi for a second endpoint that takes no body and returns
        // AreaListBean instead of HouseBean.
        FindHouseListApi api = retrofit.create(FindHouseListApi.class);
        Observable<NetworkResult<AreaListBean>> observable = api.findAreaList();
        toSubscribe(observable, subscriber);
    }

    /**
     * 首页获取新房列表
     */
    public void findNewHouseList(ProgressSubscriber<NetworkResult<HouseBean>> subscriber){
        // Home-page overload. It requests page 1 with 500 rows, scoped to CFLconfig.downCityCode
        // as read at call time, so the city chosen before the call decides which houses come back.
        RequstBean requstBean = new RequstBean();
        requstBean.setPageNum(1);
        requstBean.setPageSize(500);
        Map map = new HashMap();
        map.put("areaCode",CFLconfig.downCityCode);
        requstBean.setParameterMap(map);
        RequestBody requestBody = RequestBody.create(JSON, String.valueOf(new Gson().toJson(requstBean)));
        FindHouseListApi api = retrofit.create(FindHouseListApi.class);
        Observable<NetworkResult<HouseBean>> observable = api.findHouseList(requestBody);
        toSubscribe(observable, subscriber);
    }

    /**
     * 获取新房列表
     */
    public void findNewHouseList(ProgressSubscriber<NetworkResult<HouseBean>> subscriber, int pageNum, int pageSize,
                                 ArrayList<Integer> quxian, ArrayList<Integer> xiaoshouId,
                                 ArrayList<Integer> zhuzhaileiId, long startJunjia, long endJunjia,
                                 long startMianji, long endMianji,String houseName,int areaId,ArrayList<Integer> housewear) {
        // Widest overload. It adds housewear and an area code to the first filter set. For
        // example, areaId 12 with an empty housewear list serializes as
        // "areaCode":12,"housewear":[], while a null housewear list is left out entirely.
        RequstBean requstBean = new RequstBean();
        requstBean.setPageNum(pageNum);
        requstBean.setPageSize(pageSize);
        Map map = new HashMap();
        map.put("quxian",quxian);
        map.put("xiaoshouId",xiaoshouId);
        map.put("zhuzhaileiId",zhuzhaileiId);
        map.put("housewear",housewear);
        map.put("startJunjia",startJunjia);
        map.put("endJunjia",endJunjia);
        map.put("startMianji",startMianji);
        map.put("endMianji",endMianji);
        map.put("houseName",houseName);
        map.put("areaCode",areaId);
        requstBean.setParameterMap(map);
        RequestBody requestBody = RequestBody.create(JSON, String.valueOf(new Gson().toJson(requstBean)));
        FindHouseListApi api = retrofit.create(FindHouseListApi.class);
        Observable<NetworkResult<HouseBean>> observable = api.findHouseList(requestBody);
        toSubscribe(observable, subscriber);
    }

    /**
     * 获取新房列表
     */
    public void findNewHouseList(ProgressSubscriber<NetworkResult<HouseBean>> subscriber, int pageNum, int pageSize) {
        // Paging-only overload. No parameterMap is set, so the body carries no filters and the
        // server applies its own defaults for everything except the page.
        RequstBean requstBean = new RequstBean();
        requstBean.setPageNum(pageNum);
        requstBean.setPageSize(pageSize);
        RequestBody requestBody = RequestBody.create(JSON, String.valueOf(new Gson().toJson(requstBean)));
        FindHouseListApi api = retrofit.create(FindHouseListApi.class);
        Observable<NetworkResult<HouseBean>> observable = api.findHouseList(requestBody);
        toSubscribe(observable, subscriber);
    }

    /**
     * 获取房产详情
     */
    public void findHouseDetails(ProgressSubscriber<NetworkResult<HouseDetailsBean>> subscriber, String fabulousId) {
        // House details send the house id and the stored user id in parameterMap, the same shape
        // as findNewsDetails, so the server can relate the record to the signed-in user.
        RequstBean requstBean = new RequstBean();
        Map map = new HashMap();
        map.put("fabulousId", fabulousId);
        map.put("userInfoId", getUserId());
        requstBean.setParameterMap(map);
        RequestBody requestBody = RequestBody.create(JSON, String.valueOf(new Gson().toJson(requstBean)));
        FindHouseDetailsApi api = retrofit.create(FindHouseDetailsApi.class);
        Observable<NetworkResult<HouseDetailsBean>> observable = api.findDetails(requestBody);
        toSubscribe(observable, subscriber);
    }

    /**
     * 获取广告房产
     */
    public void findAdverHouse(ProgressSubscriber<NetworkResult<AdverHouseBean>> subscriber, String position) {
        // The position goes as a plain String argument here, while the banner and hot-house
        // methods below pass an int.
        FindAdverHousesApi api = retrofit.create(FindAdverHousesApi.class);
        Observable<NetworkResult<AdverHouseBean>> observable = api.findAdverHouse(position);
        toSubscribe(observable, subscriber);
    }

    /**
     * 获取视频
     */
    public void findVideoList(ProgressSubscriber<NetworkResultV2<videoBean, VideoSpecialBean>> subscriber, int pageNum, int pageSize) {
        // The stored user id goes into RequstBean's own id field rather than into parameterMap.
        // The result wrapper NetworkResultV2 carries two payload types, a videoBean list and a
        // VideoSpecialBean.
        RequstBean requstBean = new RequstBean();
        requstBean.setId(getUserId());
        requstBean.setPageNum(pageNum);
        requstBean.setPageSize(pageSize);
        RequestBody requestBody = RequestBody.create(JSON, String.valueOf(new Gson().toJson(requstBean)));
        FindVideoListApi api = retrofit.create(FindVideoListApi.class);
        Observable<NetworkResultV2<videoBean, VideoSpecialBean>> observable = api.findVideo(requestBody);
        toSubscribe(observable, subscriber);
    }
    /**
     * 获取视频轮播
     */
    public void findVideoRota(ProgressSubscriber<NetworkResult<RotationBean>> subscriber, int position) {
        // Uses the same FindVideoListApi interface as findVideoList, with the carousel position as
        // a plain int argument and RotationBean as the result.
        FindVideoListApi api = retrofit.create(FindVideoListApi.class);
        Observable<NetworkResult<RotationBean>> observable = api.videoRota(position);
        toSubscribe(observable, subscriber);
    }

    /**
     * 发布微社区
     */
    public void publishCommunity(ProgressSubscriber<NetworkResult<Object>> subscriber, ArrayList<File> flielist, String content, ArrayList atlist) {
        // Builds a multipart form rather than JSON. Every branch first adds content and the stored
        // userId. Files follow as parts that all share the name fileArray, each with its own file
        // name and the multipart/form-data content type.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // An empty list produces only the text fields, with no file parts at all.
        if (flielist.size() == 0) {
            builder.addFormDataPart("content", content);
            builder.addFormDataPart("userId", getUserId());
        } else if (flielist.size() == 1) {
            builder.addFormDataPart("content", content);
            builder.addFormDataPart("userId", getUserId());
            File file = flielist.get(0);
            builder.addFormDataPart("fileArray", file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file));
        } else {
            builder.addFormDataPart("content", content);
            builder.addFormDataPart("userId", getUserId());
            // Each further file becomes another fileArray part in list order, so three images give
            // three parts with the same name. A body created from a File reads the file only when
            // it is written, so the files must still exist when the IO thread sends the request.
            for (File file : flielist) {
                builder.addFormDataPart("fileArray", file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file));
            }
        }
        // The mention list is sent as its toString text. For example, ids 3 and 8 give "[3, 8]",
        // and an empty list gives "[]". This part is added after the files, whichever branch ran.
        builder.addFormDataPart("atArray", atlist.toString());
        MultipartBody body = builder.build();
        PublishCommunityApi api = retrofit.create(PublishCommunityApi.class);
        // The token goes to the API method beside the form instead of inside it.
        Observable<NetworkResult<Object>> observable = api.publishCommunity(getToken(), body);
        toSubscribe(observable, subscriber);
    }

    /**
     * 获取微社区列表
     */
    public void findCommunityAll(ProgressSubscriber<NetworkResult<CommunityBean>> subscriber, int pageNum, int pageSize) {
        // The stored user id is sent under the key id, together with paging. findCommunityFllow
        // sends the same body but goes through another interface that also takes the token.
        JSONObject params = new JSONObject();
        try {
            params.put("id", getUserId());
            params.put("pageNum", pageNum);
            params.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(JSON, String.valueOf(params));
        FindNewsCommunityApi api = retrofit.create(FindNewsCommunityApi.class);
        Observable<NetworkResult<CommunityBean>> observable = api.find(requestBody);
        toSubscribe(observable, subscriber);
    }

    /**
     * 获取订阅列表
     */
    public void findCommunityFllow(ProgressSubscriber<NetworkResult<CommunityBean>> subscriber, int pageNum, int pageSize) {
        // Same id and paging body as findCommunityAll. The difference is FindFllowCommunityApi and
        // the token argument, so this list depends on the signed-in user's identity.
        JSONObject params = new JSONObject();
        try {
            params.put("id", getUserId());
            params.put("pageNum", pageNum);
            params.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(JSON, String.valueOf(params));
        FindFllowCommunityApi api = retrofit.create(FindFllowCommunityApi.class);
        Observable<NetworkResult<CommunityBean>> observable = api.find(getToken(), requestBody);
        toSubscribe(observable, subscriber);
    }

    /**
     * 发布评论
     */
    public void publishCommunityOneLiveing(ProgressSubscriber<NetworkResult<Object>> subscriber, String content, String
            microCommunityId) {
        // The post id comes from the caller, while the sender is the stored user id, so a comment
        // can be posted only as the signed-in user.
        JSONObject params = new JSONObject();
        try {
            params.put("content", content);
            params.put("microCommunityId", microCommunityId);
            params.put("messageSenderId", getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(JSON, String.valueOf(params));
        PublishCommunityOneLiveingApi api = retrofit.create(PublishCommunityOneLiveingApi.class);
        Observable<NetworkResult<Object>> observable = api.publish(getToken(), requestBody);
        toSubscribe(observable, subscriber);
    }

    /**
     * 获取评论列表
     */
    public void findCommunityLiveList(ProgressSubscriber<NetworkResult<LiveingBean>> subscriber, String id, int pageNum, int pageSize) {
        // Here id is the post whose comments are paged, passed by the caller, and not the user id
        // used as id by the list methods above.
        JSONObject params = new JSONObject();
        try {
            params.put("id", id);
            params.put("pageNum", pageNum);
            params.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(JSON, String.valueOf(params));
        CommunityLiveListApi api = retrofit.create(CommunityLiveListApi.class);
        Observable<NetworkResult<LiveingBean>> observable = api.find(requestBody);
        toSubscribe(observable, subscriber);
    }

    /**
     * 获取关注列表
     */
    public void findFollowList(ProgressSubscriber<NetworkResult<FollowPeopleBean>> subscriber) {
        // The only field is the stored user id, under id. The token is passed separately, as with
        // the other per-user community calls.
        JSONObject params = new JSONObject();
        try {
            params.put("id", getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(JSON, String.valueOf(params));
        FIndFollowListApi api = retrofit.create(FIndFollowListApi.class);
        Observable<NetworkResult<FollowPeopleBean>> observable = api.find(getToken(), requestBody);
        toSubscribe(observable, subscriber);
    }

    /**
     * 获取二级评论列表
     */
    public void findCommunityTwoLiveList(ProgressSubscriber<NetworkResult<Live2Entity>> subscriber, String id, int pageNum, int pageSize) {
        // Pages the second-level replies under the comment id given by the caller, with the same
        // body shape as findCommunityLiveList.
        JSONObject params = new JSONObject();
        try {
            params.put("id", id);
            params.put("pageNum", pageNum);
            params.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(JSON, String.valueOf(params));
        CommunityTwoLiveListApi api = retrofit.create(CommunityTwoLiveListApi.class);
        Observable<NetworkResult<Live2Entity>> observable = api.find(requestBody);
        toSubscribe(observable, subscriber);
    }

    /**
     * 发布二级评论
     */
    public void publishCommunityTwoLiveing(ProgressSubscriber<NetworkResult<Object>> subscriber, String content, String microCommunityMessageId, String messageReceiverId) {
        // The receiver is passed in, while the sender is the stored user id. A null receiver is
        // left out of the body, since org.json drops null values.
        JSONObject params = new JSONObject();
        try {
            params.put("content", content);
            params.put("microCommunityMessageId", microCommunityMessageId);
            params.put("messageReceiverId", messageReceiverId);
            params.put("messageSenderId", getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(JSON, String.valueOf(params));
        PublishCommunityTwoLiveingApi api = retrofit.create(PublishCommunityTwoLiveingApi.class);
        Observable<NetworkResult<Object>> observable = api.publish(getToken(), requestBody);
        toSubscribe(observable, subscriber);
    }

    /**
     * 订阅作者
     */
    public void follow(ProgressSubscriber<NetworkResult<Object>> subscriber, String userId) {
        // userId is the author being followed, and followerId is the signed-in user taken from
        // storage. Swapping the two keys would reverse the direction of the follow.
        JSONObject params = new JSONObject();
        try {
            params.put("userId", userId);
            params.put("followerId", getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(JSON, String.valueOf(params));
        FollowApi api = retrofit.create(FollowApi.class);
        Observable<NetworkResult<Object>> observable = api.follow(getToken(), requestBody);
        toSubscribe(observable, subscriber);
    }

    /**
     * 用户关注对象
     */
    public void userFollow(ProgressSubscriber<NetworkResult<Object>> subscriber, String objectId, String objectName, String type) {
        // Follow on any object. The caller gives the object's id, name and type, and the stored
        // user id is added. This call goes to the userFollow endpoint without the token, unlike
        // follow above.
        JSONObject params = new JSONObject();
        try {
            params.put("objectId", objectId);
            params.put("objectName", objectName);
            params.put("type", type);
            params.put("userId", getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(JSON, String.valueOf(params));
        FollowApi api = retrofit.create(FollowApi.class);
        Observable<NetworkResult<Object>> observable = api.userFollow(requestBody);
        toSubscribe(observable, subscriber);
    }

    /**
     * 获取用户订阅的作者列表
     */
    public void followUserList(ProgressSubscriber<NetworkResult<FollowedUserBean>> subscriber, String objectName) {
        // The object name is a plain argument. No stored id is sent here, so the list returned
        // depends only on the name passed.
        FollowApi api = retrofit.create(FollowApi.class);
        Observable<NetworkResult<FollowedUserBean>> observable = api.followUserList(objectName);
        toSubscribe(observable, subscriber);
    }

    /**
     * 查询订阅状态
     */
    public void followStatus(ProgressSubscriber<NetworkResult<JSONObject>> subscriber, String objectId) {
        // The stored user id and the object id are passed as plain arguments. The payload type is
        // org.json's JSONObject, so how it is filled depends on ResponseConvertFactory.
        FollowApi api = retrofit.create(FollowApi.class);
        Observable<NetworkResult<JSONObject>> observable = api.followStatus(getUserId(), objectId);
        toSubscribe(observable, subscriber);
    }

    /**
     * 获取楼盘轮播图
     */
    public void findHouseBanner(ProgressSubscriber<NetworkResult<HouseBannerEntity>> subscriber, int position) {
        // The carousel position is a plain int argument, and the result is a HouseBannerEntity.
        FindHouseBannerApi api = retrofit.create(FindHouseBannerApi.class);
        Observable<NetworkResult<HouseBannerEntity>> observable = api.findBanner(position);
        toSubscribe(observable, subscriber);
    }

    /**
     * 获取热销楼盘
     */
    public void findHouseHot(ProgressSubscriber<NetworkResult<HouseHotEntity>> subscriber, int position) {
        // Same plain position argument as findHouseBanner, but through FindHotHouseApi, returning
        // HouseHotEntity.
        FindHotHouseApi api = retrofit.create(FindHotHouseApi.class);
        Observable<NetworkResult<HouseHotEntity>> observable = api.findHotHouse(position);
        toSubscribe(observable, subscriber);
    }

    /**
     * 发布直播间评论
     */
    public void recordMessage(ProgressSubscriber<NetworkResult<Object>> subscriber, String id, String message, int type) {
        // The keys here are snake_case (news_info_id, user_info_id), unlike the camelCase keys
        // used elsewhere. The type goes out as a JSON number, and the sender is the stored user.
        JSONObject params = new JSONObject();
        try {
            params.put("news_info_id", id);
            params.put("message", message);
            params.put("user_info_id", getUserId());
            params.put("type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(JSON, String.valueOf(params));
        RecordMessageApi api = retrofit.create(RecordMessageApi.class);
        Observable<NetworkResult<Object>> observable = api.liveing(getToken(), requestBody);
        toSubscribe(observable, subscriber);
    }

    /**
     * 发布专题直播评论
     */
    public void specialMessage(ProgressSubscriber<NetworkResult<Object>> subscriber, String id, String message,String pid) {
        // A null pid leaves parentId out of the body, because org.json drops null values. No user
        // id is added here; only the token identifies the author.
        JSONObject params = new JSONObject();
        try {
            params.put("specialId", id);
            params.put("message", message);
            params.put("parentId", pid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(JSON, String.valueOf(params));
        RecordMessageApi api = retrofit.create(RecordMessageApi.class);
        Observable<NetworkResult<Object>> observable = api.specialMessage(getToken(), requestBody);
        toSubscribe(observable, subscriber);
    }

    /**
     * 收藏推文
     */
    public void userCollection(ProgressSubscriber<NetworkResult<Object>> subscriber, String articleId, int type) {
        // The stored user id, the article id and an int type make up the body. The same endpoint
        // family is read back by getUserCollextion with a string type.
        JSONObject params = new JSONObject();
        try {
            params.put("userInfoId", getUserId());
            params.put("articleId", articleId);
            params.put("type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(JSON, String.valueOf(params));
        UserCollectionApi api = retrofit.create(UserCollectionApi.class);
        Observable<NetworkResult<Object>> observable = api.collection(getToken(), requestBody);
        toSubscribe(observable, subscriber);
    }

    /**
     * 获取直播间评论列表
     */
    public void getLiveingList(ProgressSubscriber<NetworkResult<LiveingEntity>> subscriber, String id, String mobileId, int pageNum, int pageSize) {
        // The caller's mobileId string is sent under the key type, not under a mobileId key, along
        // with the room id and paging.
        JSONObject params = new JSONObject();
        try {
            params.put("id", id);
            params.put("type", mobileId);
            params.put("pageNum", pageNum);
            params.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(JSON, String.valueOf(params));
        GetLiveingListApi api = retrofit.create(GetLiveingListApi.class);
        Observable<NetworkResult<LiveingEntity>> observable = api.find(requestBody);
        toSubscribe(observable, subscriber);
    }

    /**
     * 获取专题直播间评论列表
     */
    public void getSpecialMessageList(ProgressSubscriber<NetworkResult<LiveingEntity>> subscriber, String id, String mobileId, int pageNum, int pageSize) {
        // Nested body with paging at the top level and a parameterMap object holding specialId and
        // mobileId, for example
        // {"pageNum":1,"pageSize":20,"parameterMap":{"specialId":"7","mobileId":"..."}}. The value
        // sent as mobileId comes from MyApplication's UUID.
        JSONObject params = new JSONObject();
        try {
            params.put("pageNum", pageNum);
            params.put("pageSize", pageSize);
            JSONObject params2 = new JSONObject();
            params2.put("specialId",id);
            params2.put("mobileId", MyApplication.getInstance().getUuid());
            params.put("parameterMap", params2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(JSON, String.valueOf(params));
        GetLiveingListApi api = retrofit.create(GetLiveingListApi.class);
        Observable<NetworkResult<LiveingEntity>> observable = api.specialMessageList(requestBody);
        toSubscribe(observable, subscriber);
    }

    /**
     * 获取视频列表
     */
    public void getVideoBanner(ProgressSubscriber<NetworkResult<videoBean>> subscriber, String mobileId, int pageNum, int pageSize) {
        // The stored user id goes under id, next to paging. The mobileId argument plays no part in
        // the body.
        JSONObject params = new JSONObject();
        try {
            params.put("id", getUserId());//userId
            params.put("pageNum", pageNum);
            params.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(JSON, String.valueOf(params));
        FindVideoBannerApi api = retrofit.create(FindVideoBannerApi.class);
        Observable<NetworkResult<videoBean>> observable = api.find(requestBody);
        toSubscribe(observable, subscriber);
    }

    /**
     * 获取音频轮播图列表
     */
    public void getAudioBanner(ProgressSubscriber<NetworkResult<AudioBannerEntity>> subscriber) {
        // The body holds only the stored user id under id. With no one signed in, that is an empty
        // string, which org.json keeps as "".
        JSONObject params = new JSONObject();
        try {
            params.put("id", getUserId());//userId
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(JSON, String.valueOf(params));
        FindAudioBannerApi api = retrofit.create(FindAudioBannerApi.class);
        Observable<NetworkResult<AudioBannerEntity>> observable = api.find(requestBody);
        toSubscribe(observable, subscriber);
    }

    /**
     * 获取音频tab列表
     */
    public void getAudioTab(ProgressSubscriber<NetworkResult<AudioTabEntity>> subscriber, int pageNum, int pageSize, String type) {
        FindAudioTabApi api = retrofit.create(FindAudioTabApi.class);
        Observable<NetworkResult<AudioTabEntity>> observable = api.find();
        toSubscribe(observable, subscriber);
    }


    /**
     * 获取音频列表
     */
    public void getAudioList(ProgressSubscriber<NetworkResult<AudioChildEntity>> subscriber, int pageNum, int pageSize, String menuId) {
        // The audio menu id is sent under the key type, together with paging and the stored user
        // id under id.
        JSONObject params = new JSONObject();
        try {
            params.put("pageNum", pageNum);
            params.put("pageSize", pageSize);
            params.put("id", getUserId());
            params.put("type", menuId);//menuid
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(JSON, String.valueOf(params));
        FindAudioListApi api = retrofit.create(FindAudioListApi.class);
        Observable<NetworkResult<AudioChildEntity>> observable = api.find(requestBody);
        toSubscribe(observable, subscriber);
    }

    /**
     * 获取音频热门列表
     */
    public void getAudioHotList(ProgressSubscriber<NetworkResult<AudioAlbumEntity>> subscriber, int pageNum, int pageSize) {
        // Same paging and user id body as getAudioList, without a menu id, through
        // FindAudioHotListApi, returning AudioAlbumEntity.
        JSONObject params = new JSONObject();
        try {
            params.put("pageNum", pageNum);
            params.put("pageSize", pageSize);
            params.put("id", getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(JSON, String.valueOf(params));
        FindAudioHotListApi api = retrofit.create(FindAudioHotListApi.class);
        Observable<NetworkResult<AudioAlbumEntity>> observable = api.find(requestBody);
        toSubscribe(observable, subscriber);
    }

    /*
     * 获取音频详情
     * */
    public void getAudioDetails(ProgressSubscriber<NetworklResultAudio<AudioDetailsEntity>>subscriber,String fabulousId){
        // The user id and item id are plain arguments. The result wrapper is NetworklResultAudio
        // rather than NetworkResult, so the subscriber must be typed to match.
        FindAudioDetailsApi api = retrofit.create(FindAudioDetailsApi.class);
        Observable<NetworklResultAudio<AudioDetailsEntity>> observable = api.find(getUserId(),fabulousId);
        toSubscribe(observable, subscriber);
    }

    /*
     * 获取用户信息
     * */
    public void getUserInfo(ProgressSubscriber<NetworkResult<UserInfoEntity>> subscriber){
        // Loads the signed-in user's profile from the stored id. The overload below passes any
        // user id with the same token.
        GetUserInfoApi api = retrofit.create(GetUserInfoApi.class);
        Observable<NetworkResult<UserInfoEntity>> observable = api.get(getToken(),getUserId());
        toSubscribe(observable, subscriber);
    }

    /*
     * 注销
     * */
    public void userCancellation(ProgressSubscriber<NetworkResult<Object>> subscriber){
        // Sends the stored token and user id as plain arguments. Clearing the stored values
        // afterwards is not done here.
        UserCancellationApi api = retrofit.create(UserCancellationApi.class);
        Observable<NetworkResult<Object>> observable = api.userCancellation(getToken(),getUserId());
        toSubscribe(observable, subscriber);
    }

    /**
     * Same API as the no-argument overload, with the profile id supplied by the caller while the
     * stored token still authenticates the request.
     */
    public void getUserInfo(ProgressSubscriber<NetworkResult<UserInfoEntity>> subscriber,String uid){
        GetUserInfoApi api = retrofit.create(GetUserInfoApi.class);
        Observable<NetworkResult<UserInfoEntity>> observable = api.get(getToken(),uid);
        toSubscribe(observable, subscriber);
    }

    /*
     * 修改用户信息
     * */
    public void setUserInfo(ProgressSubscriber<NetworkResult<Object>> subscriber, File file, String userName,
                            String userInfoRemark, int userSex, String userBirthdayDate,String userHead){
        // Multipart profile update. The new avatar file is attached only when one is given.
        // Without it, filePath still carries the existing avatar path, or an empty string when
        // userHead is null.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (null!=file){
            builder.addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file));
        }
        builder.addFormDataPart("nickName", userName);
        builder.addFormDataPart("introduce", userInfoRemark);
        // The sex value goes as text, so 1 becomes "1".
        builder.addFormDataPart("sex", "" + userSex);
        builder.addFormDataPart("birthday", userBirthdayDate);
        builder.addFormDataPart("id", getUserId());
        builder.addFormDataPart("filePath", userHead==null?"":userHead);
        MultipartBody body = builder.build();
        ReSetUserinfoApi api = retrofit.create(ReSetUserinfoApi.class);
        Observable<NetworkResult<Object>> observable = api.resetUserinfo(getToken(), body);
        toSubscribe(observable, subscriber);
    }

    /**
     * 我的收藏
     */
    public void getUserCollextion(ProgressSubscriber<NetworkResult<CollectionNewsEntity>> subscriber, String type) {
        // Body of the stored user id and a type string. The video and audio variants below send
        // the same body and differ only in their API interface and result type.
        JSONObject params = new JSONObject();
        try {
            params.put("userInfoId", getUserId());
            params.put("type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(JSON, String.valueOf(params));
        GetUserCollectionApi api = retrofit.create(GetUserCollectionApi.class);
        Observable<NetworkResult<CollectionNewsEntity>> observable = api.get(getToken(), requestBody);
        toSubscribe(observable, subscriber);
    }

    /*
     * 获取视频收藏列表
     * */
    public void getUserCollextionVideo(ProgressSubscriber<NetworkResult<videoBean>> subscriber, String type) {
        // Same userInfoId and type body as getUserCollextion, through GetUserCollectionVideoApi,
        // with videoBean as the result.
        JSONObject params = new JSONObject();
        try {
            params.put("userInfoId", getUserId());
            params.put("type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(JSON, String.valueOf(params));
        GetUserCollectionVideoApi api = retrofit.create(GetUserCollectionVideoApi.class);
        Observable<NetworkResult<videoBean>> observable = api.get(getToken(), requestBody);
        toSubscribe(observable, subscriber);
    }

    /*
     * 获取音频收藏列表
     * */
    public void getUserCollextionAudio(ProgressSubscriber<NetworkResult<AudioChildEntity>> subscriber, String type) {
        // Same body again, through GetUserCollectionAudioApi, with AudioChildEntity as the result.
        JSONObject params = new JSONObject();
        try {
            params.put("userInfoId", getUserId());
            params.put("type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(JSON, String.valueOf(params));
        GetUserCollectionAudioApi api = retrofit.create(GetUserCollectionAudioApi.class);
        Observable<NetworkResult<AudioChildEntity>> observable = api.get(getToken(), requestBody);
        toSubscribe(observable, subscriber);
    }


    /**
     * 点击查看推文正文
     */
    public void seeContent(ProgressSubscriber<NetworkResult<Object>> subscriber, String articleId) {
        // Same parameterMap shape as findNewsDetails, with fabulousId and the stored userInfoId.
        // The response has no typed payload, so the subscriber sees only a success or failure.
        RequstBean requestBean = new RequstBean();
        Map map = new HashMap();
        map.put("fabulousId", articleId);
        map.put("userInfoId", getUserId());
        requestBean.setParameterMap(map);
        RequestBody requestBody = RequestBody.create(JSON, String.valueOf(new Gson().toJson(requestBean)));
        SeeContentApi api = retrofit.create(SeeContentApi.class);
        Observable<NetworkResult<Object>> observable = api.see(requestBody);
        toSubscribe(observable, subscriber);
    }

    /**
     * 获取分享Url
     */
    public void getShareUrl(ProgressSubscriber<NetworkResult<AllUrlEntity>> subscriber) {
        // No request data is sent; the URLs come back together in AllUrlEntity.
        GetShareUrlApi api = retrofit.create(GetShareUrlApi.class);
        Observable<NetworkResult<AllUrlEntity>> observable = api.get();
        toSubscribe(observable, subscriber);
    }

    /**
     * 类型新闻流
     */
    public void findTypeNews(ProgressSubscriber<NetworkResult<NewsBean>> subscriber, int pageNum, int pageSize, String type) {
        // The menu id goes in parameterMap as menuId, with paging on the bean. The regional
        // overload below adds areaCode to the same shape.
        RequstBean requestBean = new RequstBean();
        requestBean.setPageNum(pageNum);
        requestBean.setPageSize(pageSize);
        Map map = new HashMap();
        map.put("menuId", type);
        requestBean.setParameterMap(map);
        RequestBody requestBody = RequestBody.create(JSON, String.valueOf(new Gson().toJson(requestBean)));
        FindTypeNewsApi api = retrofit.create(FindTypeNewsApi.class);
        Observable<NetworkResult<NewsBean>> observable = api.findNews(requestBody);
        toSubscribe(observable, subscriber);
    }

    /**
     * 静态页首页数据
     */
    public void staticHomePageList(ProgressSubscriber<NetworkResult<Object>> subscriber, Integer rowCount, String type) {
        // The rowCount argument is sent under the key areaCode, and no paging is set. A null
        // rowCount is left out by Gson.
        RequstBean requestBean = new RequstBean();
        Map map = new HashMap();
        map.put("menuId", type);
        map.put("areaCode", rowCount);
        requestBean.setParameterMap(map);
        RequestBody requestBody = RequestBody.create(JSON, String.valueOf(new Gson().toJson(requestBean)));
        FindTypeNewsApi api = retrofit.create(FindTypeNewsApi.class);
        Observable<NetworkResult<Object>> observable = api.staticHomePageList(requestBody);
        toSubscribe(observable, subscriber);
    }

    /*
     * 首页广告浮层
     * */
    public void getHomePageAvert(ProgressSubscriber<NetworkResult<FloatAdvertBean>> subscriber) {
        // No request data is sent; the floating home-page advert comes back as FloatAdvertBean.
        AdvertApi api = retrofit.create(AdvertApi.class);
        Observable<NetworkResult<FloatAdvertBean>> observable = api.getHomepageAdvert();
        toSubscribe(observable, subscriber);
    }

    /**
     * 首页新闻流
     */
    public void homePageList(ProgressSubscriber<NetworkResult<Object>> subscriber, int pageNum, int pageSize, int areaId, String type) {
        // Besides menu and area, the body carries mobileId from MyApplication's UUID, so the same
        // device gets the same identifier whether or not a user is signed in.
        RequstBean requestBean = new RequstBean();
        requestBean.setPageNum(pageNum);
        requestBean.setPageSize(pageSize);
        Map map = new HashMap();
        map.put("menuId", type);
        map.put("areaCode", areaId);
        map.put("mobileId", MyApplication.getInstance().getUuid());
        requestBean.setParameterMap(map);
        RequestBody requestBody = RequestBody.create(JSON, String.valueOf(new Gson().toJson(requestBean)));
        FindTypeNewsApi api = retrofit.create(FindTypeNewsApi.class);
        Observable<NetworkResult<Object>> observable = api.homePageList(requestBody);
        toSubscribe(observable, subscriber);
    }

    /**
     * 获取所有区域
     */
    public void getAllArea(ProgressSubscriber<NetworkResult<Object>> subscriber) {
        // No paging or parameters are set on the RequstBean sent here, so the body is whatever
        // Gson writes for an otherwise untouched bean.
        RequstBean requestBean = new RequstBean();
        RequestBody requestBody = RequestBody.create(JSON, String.valueOf(new Gson().toJson(requestBean)));
        FindTypeNewsApi api = retrofit.create(FindTypeNewsApi.class);
        Observable<NetworkResult<Object>> observable = api.getAllArea(requestBody);
        toSubscribe(observable, subscriber);
    }

    /**
     * 按区域获取直播、专题、新闻
     */
    public void getNewsAndSpecialAndNewsByAreaCode(ProgressSubscriber<NetworkResult<Object>> subscriber, int pageNum, int pageSize, Integer type, String menuId) {
        // The caller's type is sent as userType and menuId comes from the caller, while areaCode
        // is a constant written in the code rather than a parameter.
        RequstBean requestBean = new RequstBean();
        requestBean.setPageNum(pageNum);
        requestBean.setPageSize(pageSize);
        Map map = new HashMap();
        map.put("userType", type);
        map.put("areaCode", 332);
        map.put("menuId", menuId);
        requestBean.setParameterMap(map);
        RequestBody requestBody = RequestBody.create(JSON, String.valueOf(new Gson().toJson(requestBean)));
        FindTypeNewsApi api = retrofit.create(FindTypeNewsApi.class);
        Observable<NetworkResult<Object>> observable = api.getNewsAndSpecialAndNewsByAreaCode(requestBody);
        toSubscribe(observable, subscriber);
    }

    /**
     * 获取专栏号详情
     */
    public void getSysUserByType(ProgressSubscriber<NetworkResult<Object>> subscriber, int pageNum, int pageSize, Integer type) {
        // The user type is sent as a string, so 3 becomes "3". A null type becomes the text
        // "null", because String.valueOf on a null Integer takes the Object overload.
        RequstBean requestBean = new RequstBean();
        requestBean.setPageNum(pageNum);
        requestBean.setPageSize(pageSize);
        Map map = new HashMap();
        map.put("userType", String.valueOf(type));
        requestBean.setParameterMap(map);
        RequestBody requestBody = RequestBody.create(JSON, String.valueOf(new Gson().toJson(requestBean)));
        FindTypeNewsApi api = retrofit.create(FindTypeNewsApi.class);
        Observable<NetworkResult<Object>> observable = api.getSysUserByType(requestBody);
        toSubscribe(observable, subscriber);
    }

    /**
     * 地域新闻流
     */
    public void findTypeNews(ProgressSubscriber<NetworkResult<NewsBean>> subscriber, int pageNum, int pageSize, String type, int areaid) {
        // Regional overload of findTypeNews. It adds the int area id as areaCode and otherwise
        // builds the same body and calls the same endpoint.
        RequstBean requestBean = new RequstBean();
        requestBean.setPageNum(pageNum);
        requestBean.setPageSize(pageSize);
        Map map = new HashMap();
        map.put("menuId", type);
        map.put("areaCode", areaid);
        requestBean.setParameterMap(map);
        RequestBody requestBody = RequestBody.create(JSON, String.valueOf(new Gson().toJson(requestBean)));
        FindTypeNewsApi api = retrofit.create(FindTypeNewsApi.class);
        Observable<NetworkResult<NewsBean>> observable = api.findNews(requestBody);
        toSubscribe(observable, subscriber);
    }

    /**
     * 获取历史新闻
     */
    public void findHistoryNews(ProgressSubscriber<NetworkResult<CollectionNewsEntity>> subscriber, String type) {
        // History queries send the stored user id and a type with the token. The house and video
        // variants below differ only in interface and result type.
        JSONObject params = new JSONObject();
        try {
            params.put("userInfoId", getUserId());
            params.put("type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(JSON, String.valueOf(params));
        FindHistoryNewsApi api = retrofit.create(FindHistoryNewsApi.class);
        Observable<NetworkResult<CollectionNewsEntity>> observable = api.findNews(getToken(), requestBody);
        toSubscribe(observable, subscriber);
    }

    /**
     * 获取历史房产
     */
    public void findHistoryHouse(ProgressSubscriber<NetworkResult<HouseBean>> subscriber, String type) {
        // Same userInfoId and type body as findHistoryNews, through FindHistoryHouseApi, with
        // HouseBean as the result.
        JSONObject params = new JSONObject();
        try {
            params.put("userInfoId", getUserId());
            params.put("type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(JSON, String.valueOf(params));
        FindHistoryHouseApi api = retrofit.create(FindHistoryHouseApi.class);
        Observable<NetworkResult<HouseBean>> observable = api.findNews(getToken(), requestBody);
        toSubscribe(observable, subscriber);
    }

    /**
     * 获取历史视频
     */
    public void findHistoryVideo(ProgressSubscriber<NetworkResult<videoBean>> subscriber, String type) {
        // Same body again, through FindHistoryVideoApi, with videoBean as the result.
        JSONObject params = new JSONObject();
        try {
            params.put("userInfoId", getUserId());
            params.put("type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(JSON, String.valueOf(params));
        FindHistoryVideoApi api = retrofit.create(FindHistoryVideoApi.class);
        Observable<NetworkResult<videoBean>> observable = api.findNews(getToken(), requestBody);
        toSubscribe(observable, subscriber);
    }

    /**
     * 获取视频详情
     */
    public void findVideoDetails(ProgressSubscriber<NetworkResult<videoBean>> subscriber, String fabulousId) {
        // The stored user id and the video id are plain arguments, matching the audio detail call.
        FindVideoDetailApi api = retrofit.create(FindVideoDetailApi.class);
        Observable<NetworkResult<videoBean>> observable = api.find(getUserId(), fabulousId);
        toSubscribe(observable, subscriber);
    }


    /**
     * 获取冰窗广告
     */
    public void findAdver(ProgressSubscriber<NetworkResult<IcAdverEntity>> subscriber) {
        // Overload of findAdver chosen by having no position. It uses FindIcAdverApi and yields
        // IcAdverEntity instead of AdverBean.
        FindIcAdverApi api = retrofit.create(FindIcAdverApi.class);
        Observable<NetworkResult<IcAdverEntity>> observable = api.find();
        toSubscribe(observable, subscriber);
    }

    /**
     * 版本更新
     */
    public void checkVerson(ProgressSubscriber<NetworkResult<VersonEntity>> subscriber, String version) {
        // The first argument to check is a constant 1 written in the code, and only the version
        // string comes from the caller.
        CheckVersonApi api = retrofit.create(CheckVersonApi.class);
        Observable<NetworkResult<VersonEntity>> observable = api.check(1, version);
        toSubscribe(observable, subscriber);
    }

    /**
     * 删除收藏或历史记录
     */
    public void deletCollectOrHistory(ProgressSubscriber<NetworkResult<Object>> subscriber, String type, ArrayList<String> ids) {
        // Gson writes ids as a JSON array of strings, so "4" and "9" give ["4","9"]. An empty list
        // sends [], and a null list drops the key.
        RequstBean requstBean = new RequstBean();
        Map map = new HashMap();
        map.put("userInfoId", getUserId());
        map.put("type", type);
        map.put("ids", ids);
        requstBean.setParameterMap(map);
        RequestBody requestBody = RequestBody.create(JSON, String.valueOf(new Gson().toJson(requstBean)));
        DeletCollectHisApi api = retrofit.create(DeletCollectHisApi.class);
        Observable<NetworkResult<Object>> observable = api.delet(requestBody);
        toSubscribe(observable, subscriber);
    }

    /**
     * 获取菜单栏轮播图
     */
    public void findMenuBanner(ProgressSubscriber<NetworkResult<BannerBean>> subscriber, int position) {
        // The menu position is a plain int argument, and the result type BannerBean is shared with
        // findBanner.
        FindMenuBannerApi api = retrofit.create(FindMenuBannerApi.class);
        Observable<NetworkResult<BannerBean>> observable = api.findMenuBanner(position);
        toSubscribe(observable, subscriber);
    }

    /**
     * 获取菜单栏广告
     */
    public void findMenuAdver(ProgressSubscriber<NetworkResult<AdverBean>> subscriber, int position) {
        // The menu position is a plain argument, and the result type AdverBean is shared with the
        // position-based findAdver.
        FindMenuAdverApi api = retrofit.create(FindMenuAdverApi.class);
        Observable<NetworkResult<AdverBean>> observable = api.findAdver(position);
        toSubscribe(observable, subscriber);
    }

    /**
     * 获取菜单栏专题
     */
    public void findMenuSpecial(ProgressSubscriber<NetworkResult<SpecialBean>> subscriber, int position) {
        // The menu position is a plain argument, and the result type SpecialBean is shared with
        // findSpecial.
        FindMenuSpecialApi api = retrofit.create(FindMenuSpecialApi.class);
        Observable<NetworkResult<SpecialBean>> observable = api.findSpecial(position);
        toSubscribe(observable, subscriber);
    }

    /**
     * 第三方登录
     */
    public void threeLogin(ProgressSubscriber<NetworkResult<ThreeLogin>> subscriber, String openId, String headImgUrl, String nickName, String loginType
            , String loginToken, String loginOpenId, String sex, String imei, String model) {
        // newSex starts at 0. The male label keeps 0, the female label sets 1, and any other text,
        // including an empty string, also leaves 0. sex must not be null, since equals is called
        // on it.
        JSONObject params = new JSONObject();
        int newSex = 0;
        if (sex.equals("男")) {
            newSex = 0;
        } else if (sex.equals("女")) {
            newSex = 1;
        }
        try {
            params.put("openId", openId);
            params.put("loginType", loginType);
            params.put("loginToken", loginToken);
            params.put("loginOpenId", loginOpenId);
            params.put("headImgUrl", headImgUrl);
            params.put("nickName", nickName);
            params.put("sex", newSex);
            params.put("imei", imei);//设备号
            params.put("model", model);//品牌型号
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(JSON, String.valueOf(params));
        ThreeLoginApi api = retrofit.create(ThreeLoginApi.class);
        Observable<NetworkResult<ThreeLogin>> observable = api.login(requestBody);
        toSubscribe(observable, subscriber);
    }


    /*
     * 搜索
     * */
    public void Search(ProgressSubscriber<NetworkResult<SearchResultEntity>> subscriber, String keyword, int pageNum, int pageSize) {
        // The keyword and paging go as plain arguments. The special, audio and video searches
        // below follow the same pattern with their own interfaces.
        SearchAboutApi api = retrofit.create(SearchAboutApi.class);
        Observable<NetworkResult<SearchResultEntity>> observable = api.search(keyword, pageNum, pageSize);
        toSubscribe(observable, subscriber);
    }

    /*
     * 推荐栏编辑
     * */
    public void MenuEdit(ProgressSubscriber<NetworkResult<Object>> subscriber, int type, String id) {
        // type 0 sends "addMenu", and any other value, such as 1 or -1, sends "delMenu". The menu
        // id and stored user id are added either way.
        JSONObject params = new JSONObject();
        try {
            if (type == 0) {
                params.put("type", "addMenu");
            } else {
                params.put("type", "delMenu");
            }


            params.put("userInfoId", getUserId());
            params.put("menuId", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(JSON, String.valueOf(params));
        MenuAddDelApi api = retrofit.create(MenuAddDelApi.class);
        Observable<NetworkResult<Object>> observable = api.edit(getToken(), requestBody);
        toSubscribe(observable, subscriber);
    }

    /*
     * 获取IM未读消息数
     * */
    public void findNotReadCount(ProgressSubscriber<NetworkResult<Integer>> subscriber) {
        // The stored user id is the only argument, and the payload is a bare Integer count.
        GetNotReadCountApi api = retrofit.create(GetNotReadCountApi.class);
        Observable<NetworkResult<Integer>> observable = api.get(getUserId());
        toSubscribe(observable, subscriber);
    }

    /*
     * 获取消息列表
     * */
    public void findNotReadMessageAll(ProgressSubscriber<NetworkResult<MessageEntity>> subscriber, int pageNum, int pageSize) {
        // Paging sits on the bean and the stored user id in parameterMap, so only the signed-in
        // user's messages are listed.
        RequstBean requstBean = new RequstBean();
        requstBean.setPageNum(pageNum);
        requstBean.setPageSize(pageSize);
        Map map = new HashMap();
        map.put("userInfoId", getUserId());
        requstBean.setParameterMap(map);
        RequestBody requestBody = RequestBody.create(JSON, String.valueOf(new Gson().toJson(requstBean)));
        GetNotReadMessageAllApi api = retrofit.create(GetNotReadMessageAllApi.class);
        Observable<NetworkResult<MessageEntity>> observable = api.get(requestBody);
        toSubscribe(observable, subscriber);
    }


    /*
     * 更新消息状态
     * */
    public void updateMessaeState(ProgressSubscriber<NetworkResult<Object>> subscriber, String id) {
        // The message id is a plain argument, and the response carries no typed payload.
        UpdateMessageStateApi api = retrofit.create(UpdateMessageStateApi.class);
        Observable<NetworkResult<Object>> observable = api.get(id);
        toSubscribe(observable, subscriber);
    }

    /*
     * 发送私聊
     * */
    public void sendPrivateMessage(ProgressSubscriber<NetworkResult<Object>> subscriber, String content, String receiverId) {
        // readFlag is sent as 0 on every outgoing message, and the creator is the stored user. The
        // receiver comes from the caller.
        PrivateMessageApi api = retrofit.create(PrivateMessageApi.class);
        JSONObject params = new JSONObject();
        try {
            params.put("content", content);
            params.put("createId", getUserId());
            params.put("readFlag", 0);
            params.put("receiverId", receiverId);//对方id
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(JSON, String.valueOf(params));
        Observable<NetworkResult<Object>> observable = api.sendPrivateMessage(requestBody);
        toSubscribe(observable, subscriber);
    }

    /*
     * 反馈信息
     * */
    public void replyMessage(ProgressSubscriber<NetworkResult<Object>> subscriber, String content, long id) {
        // Same fields as sendPrivateMessage, except that the long id of the message being answered
        // replaces the receiver, and the call goes to replyMessage.
        PrivateMessageApi api = retrofit.create(PrivateMessageApi.class);
        JSONObject params = new JSONObject();
        try {
            params.put("content", content);
            params.put("createId", getUserId());
            params.put("readFlag", 0);
            params.put("id", id);//消息id
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(JSON, String.valueOf(params));
        Observable<NetworkResult<Object>> observable = api.replyMessage(requestBody);
        toSubscribe(observable, subscriber);
    }


    /*
     * 根据用户查看所有同与用户相关的私聊消息
     * */
    public void listMessage(ProgressSubscriber<NetworkResult<MessageNEntity>> subscriber, String userId) {
        // The user id comes from the caller, not from storage, so it can list messages for any id
        // given.
        PrivateMessageApi api = retrofit.create(PrivateMessageApi.class);
        Observable<NetworkResult<MessageNEntity>> observable = api.listMessage(userId);
        toSubscribe(observable, subscriber);
    }


    /*
     * 根据消息id获取消息
     * */
    public void viewMessage(ProgressSubscriber<NetworkResult<MessageNEntity>> subscriber, String id) {
        // The message id is a plain String argument, and the result is a MessageNEntity.
        PrivateMessageApi api = retrofit.create(PrivateMessageApi.class);
        Observable<NetworkResult<MessageNEntity>> observable = api.viewMessageById(id);
        toSubscribe(observable, subscriber);
    }

    /*
     * 删除消息
     * */
    public void removeMessageById(ProgressSubscriber<NetworkResult<Object>> subscriber, long id) {
        // The message id is a long here, unlike the String id taken by viewMessage.
        PrivateMessageApi api = retrofit.create(PrivateMessageApi.class);
        Observable<NetworkResult<Object>> observable = api.removeMessageById(id);
        toSubscribe(observable, subscriber);
    }

    /**
     * 获取搜索统计
     */
    public void searchSuggest(ProgressSubscriber<NetworkResult<SearchCountEntity>> subscriber, String keyword) {
        // The keyword is a plain argument, and the counts come back as SearchCountEntity.
        SearchSuggestApi api = retrofit.create(SearchSuggestApi.class);
        Observable<NetworkResult<SearchCountEntity>> observable = api.search(keyword);
        toSubscribe(observable, subscriber);
    }

    /**
     * 请求楼盘区域信息
     */
    public void findHouseRegion(ProgressSubscriber<NetworkResult<NewHouseRegionEntity>> subscriber, String areaCode) {
        // The area code string is a plain argument, and the region options come back as
        // NewHouseRegionEntity.
        FindNewHouseConditionApi api = retrofit.create(FindNewHouseConditionApi.class);
        Observable<NetworkResult<NewHouseRegionEntity>> observable = api.findRegion(areaCode);
        toSubscribe(observable, subscriber);
    }

    /**
     * 请求地产大头条
     */
    public void findHouseMainNews(ProgressSubscriber<NetworkResult<NewsBean>> subscriber, int pageNum, int pageSize, String type) {
        // Same menuId-in-parameterMap shape as findTypeNews, sent through FindMainHouseNewsApi.
        RequstBean requstBean = new RequstBean();
        requstBean.setPageNum(pageNum);
        requstBean.setPageSize(pageSize);
        Map map = new HashMap();
        map.put("menuId", type);
        requstBean.setParameterMap(map);
        RequestBody requestBody = RequestBody.create(JSON, String.valueOf(new Gson().toJson(requstBean)));
        FindMainHouseNewsApi api = retrofit.create(FindMainHouseNewsApi.class);
        Observable<NetworkResult<NewsBean>> observable = api.findNews(requestBody);
        toSubscribe(observable, subscriber);
    }

    /**
     * 请求举报
     * reportId（举报id）
     * reportType（举报类型）
     * reportMessage（手写意见）
     */
    public void Report(ProgressSubscriber<NetworkResult<Object>> subscriber, String reportId, int reportType, String reportMessage) {
        // Reporter, target id, int report type and free-text message. A null message is left out
        // by org.json.
        JSONObject params = new JSONObject();
        try {
            params.put("userInfoId", getUserId());
            params.put("reportId", reportId);
            params.put("reportType", reportType);
            params.put("reportMessage", reportMessage);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(JSON, String.valueOf(params));
        ReportApi api = retrofit.create(ReportApi.class);
        Observable<NetworkResult<Object>> observable = api.report(requestBody);
        toSubscribe(observable, subscriber);
    }

    /*
     * 私信举报
     * */
    public void UserMessageReport(ProgressSubscriber<NetworkResult<Object>> subscriber, String reportId, String reportMessage, int reportType) {
        // Uses the same ReportApi.report endpoint as Report but with a different key set: userId,
        // complaintId, imqUr and complaintType. The caller's reportMessage is sent under imqUr.
        JSONObject params = new JSONObject();
        try {
            params.put("userId", getUserId());
            params.put("complaintId", reportId);
            params.put("imqUr", reportMessage);
            params.put("complaintType", reportType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(JSON, String.valueOf(params));
        ReportApi api = retrofit.create(ReportApi.class);
        Observable<NetworkResult<Object>> observable = api.report(requestBody);
        toSubscribe(observable, subscriber);
    }

    /*
     * 新版举报
     * reportType 举报类型
     * realName 真实姓名
     * telephone 电话
     * email 邮箱
     * infoType 分类
     * platform 设备类型
     * reportContent 举报内容
     * imgList 图片列表，每个元素包含imgUrl图片地址*/
    public void userReportV2(ProgressSubscriber<NetworkResult<Object>> subscriber, String reportType,
                             String realName, String telephone, String email, String infoType, String platform, String reportContent, List<String> imgList) {
        // Each image URL becomes an object {"imgUrl": url}, so two URLs give
        // [{"imgUrl":"a"},{"imgUrl":"b"}], and an empty list gives an empty array. No stored user
        // id is added to this report.
        JSONObject params = new JSONObject();
        JSONArray imgArray = new JSONArray();
        for (String s : imgList) {
            JSONObject imgParmas = new JSONObject();
            try {
                imgParmas.put("imgUrl", s);
            } catch (JSONException e) {

            }
            imgArray.put(imgParmas);
        }

        try {
            params.put("reportType", reportType);
            params.put("realName", realName);
            params.put("telephone", telephone);
            params.put("email", email);
            params.put("infoType", infoType);
            params.put("platform", platform);
            params.put("reportContent", reportContent);
            params.put("imgList", imgArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(JSON, String.valueOf(params));
        ReportApi api = retrofit.create(ReportApi.class);
        Observable<NetworkResult<Object>> observable = api.reportV2(requestBody);
        toSubscribe(observable, subscriber);
    }

    /*
     * 视频推荐列表
     * */
    public void findVideoRecommend(ProgressSubscriber<NetworkResult<RecommendEntity>> subscriber, String pageSize, String pageNum) {
        // pageNum and pageSize arrive as Strings and go into the JSON as strings, for example "1"
        // rather than 1. The parameter order is pageSize first, then pageNum.
        JSONObject params = new JSONObject();
        try {
            params.put("pageNum", pageNum);
            params.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(JSON, String.valueOf(params));
        FindVideoRecommendApi api = retrofit.create(FindVideoRecommendApi.class);
        Observable<NetworkResult<RecommendEntity>> observable = api.find(requestBody);
        toSubscribe(observable, subscriber);
    }

    /*
     * 音频推荐列表
     * */
    public void findAudioRecommend(ProgressSubscriber<NetworkResult<RecommendAudioEntity>> subscriber, String pageSize, String pageNum) {
        // Same string paging body and the same pageSize-then-pageNum parameter order as
        // findVideoRecommend.
        JSONObject params = new JSONObject();
        try {
            params.put("pageNum", pageNum);
            params.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(JSON, String.valueOf(params));
        FindAudioRecommendApi api = retrofit.create(FindAudioRecommendApi.class);
        Observable<NetworkResult<RecommendAudioEntity>> observable = api.find(requestBody);
        toSubscribe(observable, subscriber);
    }

    /*
     * 绑定手机号、绑定微信、qq、微博
     * */
    public void bindID(ProgressSubscriber<NetworkResult<Object>> subscriber, String bindtype, String bindopenId, String vcode, String bindtoken) {
        // The binding type, open id, token and verification code come from the caller. The account
        // being bound is the stored user id under id.
        JSONObject params = new JSONObject();
        try {
            params.put("bindingType", bindtype);
            params.put("bindingToken", bindtoken);
            params.put("bindingOpenId", bindopenId);
            params.put("v_code", vcode);
            params.put("id", getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(JSON, String.valueOf(params));
        BindIDApi api = retrofit.create(BindIDApi.class);
        Observable<NetworkResult<Object>> observable = api.bind(getToken(), requestBody);
        toSubscribe(observable, subscriber);
    }

    /*
     * 设置密码
     * */
    public void setPassWord(ProgressSubscriber<NetworkResult<Object>> subscriber, String password) {
        // The stored user id and the new password form the body, with the token passed beside it.
        JSONObject params = new JSONObject();
        try {
            params.put("id", getUserId());
            params.put("password", password);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(JSON, String.valueOf(params));
        SetPasswordApi api = retrofit.create(SetPasswordApi.class);
        Observable<NetworkResult<Object>> observable = api.setpass(getToken(), requestBody);
        toSubscribe(observable, subscriber);
    }

    /*
     * 打卡
     * */
    public void punchCard(ProgressSubscriber<NetworkResult<Object>> subscriber, double latitude, double longitude, String address, File mFile, String recordType, String isInside, String networkName, String imeiCode, String remark) {
        // Latitude and longitude are sent as decimal text by string concatenation, so 30.5 becomes
        // "30.5". A null address becomes the text "null", because concatenating with "" turns null
        // into that word.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (null != mFile) {
            builder.addFormDataPart("file", mFile.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), mFile));
        }
        builder.addFormDataPart("latitude", "" + latitude);
        builder.addFormDataPart("longitude", "" + longitude);
        builder.addFormDataPart("address", "" + address);
        builder.addFormDataPart("userInfoId", getUserId());
        builder.addFormDataPart("recordType", recordType);
        builder.addFormDataPart("isInside", isInside);
        builder.addFormDataPart("networkName", networkName);
        builder.addFormDataPart("imeiCode", imeiCode);
        builder.addFormDataPart("remark", remark);
        MultipartBody body = builder.build();
        PunchCardApi api = retrofit.create(PunchCardApi.class);
        Observable<NetworkResult<Object>> observable = api.card(getToken(), body);
        toSubscribe(observable, subscriber);
    }




    /*
     * 获取专题大图详情
     * */
    public void getSpecialDetail(ProgressSubscriber<NetworkResult<SpecialDetailsEntity>> subscriber, String specialId, String queryNews, boolean isVideo) {
        // Body built from fabulousId. The endpoint and extra fields depend on isVideo.
        FindSpecialDetailApi api = retrofit.create(FindSpecialDetailApi.class);
        RequstBean requstBean = new RequstBean();
        Map map = new HashMap();
        map.put("fabulousId", specialId);
        // Only the non-video path adds the stored user id and queryNews. A null queryNews is left
        // out by Gson.
        if (!isVideo) {
            map.put("userInfoId", getUserId());
            map.put("queryNews", queryNews);
        }
        requstBean.setParameterMap(map);
        RequestBody requestBody = RequestBody.create(JSON, String.valueOf(new Gson().toJson(requstBean)));
        // The endpoint is chosen after the body is built. Both branches yield
        // SpecialDetailsEntity, so one subscriber type serves both.
        if (isVideo) {
            Observable<NetworkResult<SpecialDetailsEntity>> observable = api.getVideoSpecialDetail(requestBody);
            toSubscribe(observable, subscriber);
        } else {
            Observable<NetworkResult<SpecialDetailsEntity>> observable = api.get(requestBody);
            toSubscribe(observable, subscriber);
        }
    }

    /*
     * 获取所有专题分类
     * */
    public void getAllSpecial(ProgressSubscriber<NetworkResult<SpecialEntity>> subscriber, int pageNum, int pageSize) {
        // Paging-only org.json body for the topic category list.
        JSONObject params = new JSONObject();
        try {
            params.put("pageNum", pageNum);
            params.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(JSON, String.valueOf(params));
        GetAllSpecialApi api = retrofit.create(GetAllSpecialApi.class);
        Observable<NetworkResult<SpecialEntity>> observable = api.getAll(requestBody);
        toSubscribe(observable, subscriber);
    }

    /*
     * 获取扶贫新闻列表
     * */
    public void getFupinCache(ProgressSubscriber<NetworkResult<CacheEntity>> subscriber, String pageNum) {
        // The page number is a plain String argument rather than a JSON body.
        FupinCacheApi api = retrofit.create(FupinCacheApi.class);
        Observable<NetworkResult<CacheEntity>> observable = api.get(pageNum);
        toSubscribe(observable, subscriber);
    }

    /*
     * 获取扶贫要闻列表
     * */
    public void getFupinYaowen(ProgressSubscriber<NetworkResult<FupinHotBean>> subscriber, String s) {
        FupinYaowenApi api = retrofit.create(FupinYaowenApi.class);
        Observable<NetworkResult<FupinHotBean>> observable = api.get();
        toSubscribe(observable, subscriber);
    }

    /*
     *
     * 获取所有新闻列表
     * */
    public void getAllfupin(ProgressSubscriber<NetworkResult<NewsBean>> subscriber, int pageNum, int pageSize, String startDate, String endDate, String aidArea, String aidType, String menuId, String keyword, int isFineNews, int isClassicNews, int isPovertyNews,String aidAreaGansu) {
        // The three int flags are always written, while null date, area, type or keyword strings
        // are left out by Gson. Paging sits on the bean itself.
        RequstBean requstBean = new RequstBean();
        requstBean.setPageNum(pageNum);
        requstBean.setPageSize(pageSize);
        Map map = new HashMap();
        map.put("startDate", startDate);
        map.put("endDate", endDate);
        map.put("aidArea", aidArea);
        map.put("aidAreaGansu", aidAreaGansu);
        map.put("aidType", aidType);
        map.put("keyword", keyword);
        map.put("isFineNews", isFineNews);
        map.put("isClassicNews", isClassicNews);
        map.put("isPovertyNews", isPovertyNews);
        requstBean.setParameterMap(map);
        RequestBody requestBody = RequestBody.create(JSON, String.valueOf(new Gson().toJson(requstBean)));
        GetAllFupinApi api = retrofit.create(GetAllFupinApi.class);
        Observable<NetworkResult<NewsBean>> observable = api.getAll(requestBody);
        toSubscribe(observable, subscriber);
    }


    /*
     * 获取圈子数据
     * */
    public void getCirl(ProgressSubscriber<NetworkResult<AddressCirl>> subscriber) {
        // No request data is sent, and the result comes back as AddressCirl.
        GetcirlApi api = retrofit.create(GetcirlApi.class);
        Observable<NetworkResult<AddressCirl>> observable = api.get();
        toSubscribe(observable, subscriber);
    }

    /*
     * 获取打卡历史、年_月情况
     * */
    public void getPuncharCardHistory(ProgressSubscriber<NetworkResult<PuncharHsiEntity>> subscriber, String date) {
        // The date string and the stored user id go in parameterMap, with the token beside the
        // body.
        GetPuncharHistoryApi api = retrofit.create(GetPuncharHistoryApi.class);
        RequstBean requstBean = new RequstBean();
        Map map = new HashMap();
        map.put("date", date);
        map.put("userInfoId", getUserId());
        requstBean.setParameterMap(map);
        RequestBody requestBody = RequestBody.create(JSON, String.valueOf(new Gson().toJson(requstBean)));
        Observable<NetworkResult<PuncharHsiEntity>> observable = api.get(getToken(), requestBody);
        toSubscribe(observable, subscriber);
    }

    /**
     * 专题搜索
     */
    public void searchSpecial(ProgressSubscriber<NetworkResult<SearchSpecialEntity>> subscriber, String keyword, int pageNum, int pageSize) {
        // The keyword and paging go as plain arguments, with results in SearchSpecialEntity.
        SearchSpecialApi api = retrofit.create(SearchSpecialApi.class);
        Observable<NetworkResult<SearchSpecialEntity>> observable = api.search(keyword, pageNum, pageSize);
        toSubscribe(observable, subscriber);
    }

    /*
     * 音频搜索
     * */
    public void searchAudio(ProgressSubscriber<NetworkResult<SearchAudioEntity>> subscriber, String keyword, int pageNum, int pageSize) {
        // Same plain-argument search as searchSpecial, returning SearchAudioEntity.
        SearchAudioApi api = retrofit.create(SearchAudioApi.class);
        Observable<NetworkResult<SearchAudioEntity>> observable = api.search(keyword, pageNum, pageSize);
        toSubscribe(observable, subscriber);
    }

    /*
     * 视频搜索
     * */
    public void searchVideo(ProgressSubscriber<NetworkResult<SearchVideoEntity>> subscriber, String keyword, int pageNum, int pageSize) {
        // Same plain-argument search again, returning SearchVideoEntity.
        SearchVideoApi api = retrofit.create(SearchVideoApi.class);
        Observable<NetworkResult<SearchVideoEntity>> observable = api.search(keyword, pageNum, pageSize);
        toSubscribe(observable, subscriber);
    }

    /*
     * 获取扶贫地区
     * */
    public void getFupinArea(ProgressSubscriber<NetworkResult<FupinAreaEntity>> subscriber) {
        // No request data is sent, and the areas come back as FupinAreaEntity.
        GetFupinAreaApi api = retrofit.create(GetFupinAreaApi.class);
        Observable<NetworkResult<FupinAreaEntity>> observable = api.get();
        toSubscribe(observable, subscriber);
    }

    /*
     * 参与轮播图报名
     * */
    public void getCanyuRota(ProgressSubscriber<NetworkResult<ActivityEntity>>subscriber,int[] type){
        GetActivityRotaApi api = retrofit.create(GetActivityRotaApi.class);
        // The type array is the entire body, written by Arrays.toString. For example, {1, 3} gives
        // [1, 3], which is also valid JSON, and an empty array gives [].
        RequestBody requestBody = RequestBody.create(JSON, Arrays.toString(type));
        Observable<NetworkResult<ActivityEntity>> observable = api.get(requestBody);
        toSubscribe(observable, subscriber);
    }

    /*
     * 所有参与活动
     * */
    public void getAllCanyu(ProgressSubscriber<NetworkResult<ActivityEntity>> subscriber, int pageNum, int pageSize, int[] type){
        GetAllActivityApi api = retrofit.create(GetAllActivityApi.class);
        RequstBean requstBean = new RequstBean();
        requstBean.setPageNum(pageNum);
        requstBean.setPageSize(pageSize);
        Map map = new HashMap();
        // Here the same kind of int array goes inside parameterMap under types, and Gson writes it
        // as a JSON array, for example [1,3].
        map.put("types",type);
        requstBean.setParameterMap(map);
        RequestBody requestBody = RequestBody.create(JSON, String.valueOf(new Gson().toJson(requstBean)));
        Observable<NetworkResult<ActivityEntity>>observable = api.get(requestBody);
        toSubscribe(observable, subscriber);
    }

    /*
     * 所有往期回顾
     * */
    public void getAllPaper(ProgressSubscriber<NetworkResult<Object>> subscriber, int pageNum, int pageSize){
        // Paging-only org.json body, with an untyped Object payload.
        GetAllPaperApi api = retrofit.create(GetAllPaperApi.class);
        JSONObject params = new JSONObject();
        try {
            params.put("pageNum", pageNum);
            params.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(JSON, String.valueOf(params));
        Observable<NetworkResult<Object>>observable = api.get(requestBody);
        toSubscribe(observable, subscriber);
    }

    /*
     * 参与详情
     * */
    public void getCanyuDetail(ProgressSubscriber<NetworkResult<CanyuDetailEntity>> subscriber, String id){
        // The activity id is a plain argument, and the result is CanyuDetailEntity.
        GetActivityDetailApi api = retrofit.create(GetActivityDetailApi.class);
        Observable<NetworkResult<CanyuDetailEntity>>observable = api.get(id);
        toSubscribe(observable, subscriber);
    }

    /*
     * 获取活动详情
     * */
    public void getHuodongDetail(ProgressSubscriber<NetworkResult<HuodongEntity>> subscriber, String id){
        // The activity id is a plain argument, and the result is HuodongEntity.
        GetHuodongDetailApi api = retrofit.create(GetHuodongDetailApi.class);
        Observable<NetworkResult<HuodongEntity>>observable = api.get(id);
        toSubscribe(observable, subscriber);
    }

    /*
     * 获取投票活动详情
     * */
    public void getVoatDetail(ProgressSubscriber<NetworkResult<VotaEntity>> subscriber, String id){
        GetVoatDetailApi api = retrofit.create(GetVoatDetailApi.class);
        RequstBean requstBean = new RequstBean();
        Map map = new HashMap();
        // Unlike the two detail calls above, the vote id travels inside parameterMap in a JSON
        // body.
        map.put("id",id);
        requstBean.setParameterMap(map);
        RequestBody requestBody = RequestBody.create(JSON, String.valueOf(new Gson().toJson(requstBean)));
        Observable<NetworkResult<VotaEntity>>observable = api.get(requestBody);
        toSubscribe(observable, subscriber);
    }

    /**
     * 获取广告详情
     * */
    public void getAdverDetail(ProgressSubscriber<NetworkResult<AdverDetailEntity>> subscriber, String id) {
        // The advert id is a plain argument, and the result is AdverDetailEntity.
        GetAdverDetailApi api = retrofit.create(GetAdverDetailApi.class);
        Observable<NetworkResult<AdverDetailEntity>> observable = api.get(id);
        toSubscribe(observable, subscriber);
    }

    /**
     * 获取二手房列表
     * */
    public void getOldHouseList(ProgressSubscriber<NetworkResult<OldHouseEntity>> subscriber, int pageNum, int pageSize) {
        // Paging-only overload. Only the page is set on the request object, so its query part q is
        // not set here.
        Q4OldHouseListVo q4OldHouseListVo = new Q4OldHouseListVo();
        PageEntity pageEntity = new PageEntity();
        pageEntity.setPageNum(pageNum);
        pageEntity.setPageSize(pageSize);
        q4OldHouseListVo.setPage(pageEntity);
        new Q4OldHouse();
        RequestBody requestBody = RequestBody.create(JSON, String.valueOf(new Gson().toJson(q4OldHouseListVo)));
        FindOldHouseListApi api = retrofit.create(FindOldHouseListApi.class);
        Observable<NetworkResult<OldHouseEntity>> observable = api.findHouseList(requestBody);
        toSubscribe(observable, subscriber);
    }

    public void getOldHouseList(ProgressSubscriber<NetworkResult<OldHouseEntity>> subscriber, int pageNum, int pageSize, String keyword, Integer sizeMin, Integer sizeMax,
                                Integer priceMin, Integer priceMax, ArrayList<Integer> rooms,
                                ArrayList<Integer> isElevator, ArrayList<Integer> isHeating,
                                ArrayList<Integer> quyuId, ArrayList<Integer> huxingId,
                                ArrayList<Integer> chaoxiangId, ArrayList<Integer> zhuangxiuId) {
        // Filter overload. Paging goes in a PageEntity and every filter in a Q4OldHouse set as q.
        // The bounds are boxed Integers, so a null sizeMin or priceMax is left out of the JSON
        // rather than sent as 0.
        Q4OldHouseListVo q4OldHouseListVo = new Q4OldHouseListVo();
        PageEntity pageEntity = new PageEntity();
        pageEntity.setPageNum(pageNum);
        pageEntity.setPageSize(pageSize);
        q4OldHouseListVo.setPage(pageEntity);
        Q4OldHouse q4OldHouse = new Q4OldHouse();
        q4OldHouse.setKeyWord(keyword);
        q4OldHouse.setSizeMax(sizeMax);
        q4OldHouse.setSizeMin(sizeMin);
        q4OldHouse.setPriceMax(priceMax);
        q4OldHouse.setPriceMin(priceMin);
        q4OldHouse.setRoom(rooms);
        q4OldHouse.setIsElevator(isElevator);
        q4OldHouse.setIsHeating(isHeating);
        q4OldHouse.setQuyuId(quyuId);
        q4OldHouse.setHuxingId(huxingId);
        q4OldHouse.setChaoxiangId(chaoxiangId);
        q4OldHouse.setZhuangxiuId(zhuangxiuId);
        q4OldHouseListVo.setQ(q4OldHouse);
        RequestBody requestBody = RequestBody.create(JSON, String.valueOf(new Gson().toJson(q4OldHouseListVo)));
        FindOldHouseListApi api = retrofit.create(FindOldHouseListApi.class);
        Observable<NetworkResult<OldHouseEntity>> observable = api.findHouseList(requestBody);
        toSubscribe(observable, subscriber);
    }

    /**
     * 获取二手房详情
     * */
    public void getHandHouseDetail(ProgressSubscriber<NetworkResult<HandHouseEntity>> subscriber, String id) {
        // The second-hand house id is a plain argument, and the result is HandHouseEntity.
        FindHandHouseDetailApi api = retrofit.create(FindHandHouseDetailApi.class);
        Observable<NetworkResult<HandHouseEntity>> observable = api.get(id);
        toSubscribe(observable, subscriber);
    }

    /**
     * 获取二手房CNXH列表
     * */
    public void getHandHouseCNXH(ProgressSubscriber<NetworkResult<CNXHEntity>> subscriber, int pageNum, int pageSize) {
        // Paging-only RequstBean body, sent through FindHandHouseCNXHApi.
        RequstBean requstBean = new RequstBean();
        requstBean.setPageNum(pageNum);
        requstBean.setPageSize(pageSize);
        RequestBody requestBody = RequestBody.create(JSON, String.valueOf(new Gson().toJson(requstBean)));
        FindHandHouseCNXHApi api = retrofit.create(FindHandHouseCNXHApi.class);
        Observable<NetworkResult<CNXHEntity>> observable = api.get(requestBody);
        toSubscribe(observable, subscriber);
    }

    /**
     * 获取二手房轮播图
     * */
    public void getHandHouseRota(ProgressSubscriber<NetworkResult<HandHouseRotaEntity>> subscriber, String id) {
        // The house id is a plain argument, and the carousel comes back as HandHouseRotaEntity.
        FindHandHouseRotaApi api = retrofit.create(FindHandHouseRotaApi.class);
        Observable<NetworkResult<HandHouseRotaEntity>> observable = api.get(id);
        toSubscribe(observable, subscriber);
    }

    /**
     * The city name is passed to GetAllCityApi as a plain argument, and the matches come back as
     * CityEntity.
     */
    public void getAllCity(ProgressSubscriber<NetworkResult<CityEntity>> subscriber, String name) {
        GetAllCityApi api = retrofit.create(GetAllCityApi.class);
        Observable<NetworkResult<CityEntity>> observable = api.get(name);
        toSubscribe(observable, subscriber);
    }
    /*
     * 获取类别下的区域列表
     * */
    public void codeGetAllQX(ProgressSubscriber<NetworkResult<NewHouseRegionEntity>> subscriber, int code) {
        // The int code is a plain argument, and the result is NewHouseRegionEntity, the same type
        // findHouseRegion returns.
        CodeGetAllQXApi api = retrofit.create(CodeGetAllQXApi.class);
        Observable<NetworkResult<NewHouseRegionEntity>> observable = api.get(code);
        toSubscribe(observable, subscriber);
    }

    /*
     * 获取地区排行榜
     * */
    public void codeGetAllQX(ProgressSubscriber<NetworkResult<CacheEntity>> subscriber, int code,int a) {
        // This overload is chosen by its extra int argument. It calls CodeGetAllQXApi1 with the
        // code and yields CacheEntity rather than NewHouseRegionEntity.
        CodeGetAllQXApi1 api = retrofit.create(CodeGetAllQXApi1.class);
        Observable<NetworkResult<CacheEntity>> observable = api.get(code);
        toSubscribe(observable, subscriber);
    }

    /*
     * 获取热门新品
     * */
    public void getHotAndNewest(ProgressSubscriber<NetworkResult<NewestHotEntity>> subscriber, int pageNum, int pageSize, int type) {
        // The type int and CFLconfig.downCityCode, read at call time, go in parameterMap, with
        // paging on the bean.
        FindHotAndNewestApi api = retrofit.create(FindHotAndNewestApi.class);
        RequstBean requstBean = new RequstBean();
        requstBean.setPageNum(pageNum);
        requstBean.setPageSize(pageSize);
        Map map = new HashMap();
        map.put("type", type);
        map.put("areaCode", CFLconfig.downCityCode);
        requstBean.setParameterMap(map);
        RequestBody requestBody = RequestBody.create(JSON, String.valueOf(new Gson().toJson(requstBean)));
        Observable<NetworkResult<NewestHotEntity>> observable = api.get(requestBody);
        toSubscribe(observable, subscriber);
    }
    /*
     * 添加客户
     * */
    public void addCustomer(ProgressSubscriber<NetworkResult<Object>> subscriber, String floorId, String phone, int typr) {
        // userName is sent as an empty string, and the caller's typr goes under sourceType. No
        // stored user id is included.
        AddCustomerApi api = retrofit.create(AddCustomerApi.class);
        RequstBean requstBean = new RequstBean();
        Map map = new HashMap();
        map.put("floorId",floorId);
        map.put("userName","");
        map.put("phone",phone);
        map.put("sourceType",typr);
        requstBean.setParameterMap(map);
        RequestBody requestBody = RequestBody.create(JSON, String.valueOf(new Gson().toJson(requstBean)));
        Observable<NetworkResult<Object>> observable = api.add(requestBody);
        toSubscribe(observable, subscriber);
    }
    /*
     * 获取视频房产列表
     * */
    public void getVideoHouseList(ProgressSubscriber<NetworkResult<VideoListHouseEntity>> subscriber, int pageNum, int pageSize, String name, String id, int isKaipanshixian, int iszhuanyejianfang, int isJingjirenjianfang) {
        // The name is sent as keyword and the id as floorId. The three int flags are always
        // written, while null strings are left out by Gson.
        VideoHouseListApi api = retrofit.create(VideoHouseListApi.class);
        RequstBean requstBean = new RequstBean();
        requstBean.setPageNum(pageNum);
        requstBean.setPageSize(pageSize);
        Map map = new HashMap();
        map.put("keyword",name);
        map.put("floorId",id);
        map.put("isKaipanshixian",isKaipanshixian);
        map.put("isZhuanyejianfang",iszhuanyejianfang);
        map.put("isJingjirenjianfang",isJingjirenjianfang);
        requstBean.setParameterMap(map);
        RequestBody requestBody = RequestBody.create(JSON, String.valueOf(new Gson().toJson(requstBean)));
        Observable<NetworkResult<VideoListHouseEntity>> observable = api.get(requestBody);
        toSubscribe(observable, subscriber);
    }

    /*
     * 获取视频房产单个视频
     * */
    public void getOneHouseVideo(ProgressSubscriber<NetworkResult<HouseVideoEntity>> subscriber, String id) {
        // The video id is a plain argument, and the result is HouseVideoEntity.
        GetOneHouseVideoApi api = retrofit.create(GetOneHouseVideoApi.class);
        Observable<NetworkResult<HouseVideoEntity>> observable = api.get(id);
        toSubscribe(observable, subscriber);
    }
    /*
     * 获取搜索房产排行榜
     * */
    public void getHousePaihang(ProgressSubscriber<NetworkResult<PaihangEntity>> subscriber, int isResou, int isRenqi, int isKoubei) {
        // The three ranking flags and the current city code go in parameterMap. The flags are
        // primitives, so each is sent even when 0.
        HouseSearchPaihangApi api = retrofit.create(HouseSearchPaihangApi.class);
        RequstBean requstBean = new RequstBean();
        Map map = new HashMap();
        map.put("isResou",isResou);
        map.put("isRenqi",isRenqi);
        map.put("isKoubei",isKoubei);
        map.put("areaCode",CFLconfig.downCityCode);
        requstBean.setParameterMap(map);
        RequestBody requestBody = RequestBody.create(JSON, String.valueOf(new Gson().toJson(requstBean)));
        Observable<NetworkResult<PaihangEntity>> observable = api.get(requestBody);
        toSubscribe(observable, subscriber);
    }

    /*
     * 搜索楼盘
     * */
    public void searchHouse(ProgressSubscriber<NetworkResult<SearchEntity>> subscriber, String keyword) {
        // The keyword goes as floorName, scoped to CFLconfig.downCityCode as read at call time.
        HouseSearchApi api = retrofit.create(HouseSearchApi.class);
        RequstBean requstBean = new RequstBean();
        Map map = new HashMap();
        map.put("floorName",keyword);
        map.put("areaCode", CFLconfig.downCityCode);
        requstBean.setParameterMap(map);
        RequestBody requestBody = RequestBody.create(JSON, String.valueOf(new Gson().toJson(requstBean)));
        Observable<NetworkResult<SearchEntity>> observable = api.get(requestBody);
        toSubscribe(observable, subscriber);
    }

    /*
     * 首頁彈出廣告
     * */
    public void findHomeAdver(ProgressSubscriber<NetworkResult<HomeAdverEntity>> subscriber, int position) {
        // The position is a plain int argument, and the result is HomeAdverEntity.
        FindHomeAdverApi api = retrofit.create(FindHomeAdverApi.class);
        Observable<NetworkResult<HomeAdverEntity>> observable = api.findAdver(position);
        toSubscribe(observable, subscriber);
    }

    /*
     * 点击广告
     * */
    public void AdverClick(ProgressSubscriber<NetworkResult<Object>> subscriber, String advertId,String type) {
        // The advert id and type are plain arguments, and only success or failure comes back.
        AdvertApi api = retrofit.create(AdvertApi.class);
        Observable<NetworkResult<Object>> observable = api.click(advertId,type);
        toSubscribe(observable, subscriber);
    }

    /*
     * 获取商城首页列表
     * */
    public void ShopingMainList(ProgressSubscriber<NetworkResult<ShopingMainEntity>> subscriber, int pageNum, int pageSize, String s, String isRecommend, String typeId, String orderby) {
        // Shop requests use PageEntity1, which nests a paging object and a goods filter. Null
        // filter strings such as orderby are left out by Gson.
        ShopingMainListApi api = retrofit.create(ShopingMainListApi.class);
        PageEntity1 pageEntity1 = new PageEntity1();
        PageEntity1.pageEntity pageEntity = new PageEntity1.pageEntity();
        pageEntity.setPageNum(pageNum);
        pageEntity.setPageSize(pageSize);
        pageEntity1.setPageEntity(pageEntity);
        PageEntity1.goods goods = new PageEntity1.goods();
        goods.setGoodsName(s);
        goods.setIsRecommend(isRecommend);
        goods.setScTypeId(typeId);
        goods.setOrderBy(orderby);
        pageEntity1.setGoods(goods);
        RequestBody requestBody = RequestBody.create(JSON, String.valueOf(new Gson().toJson(pageEntity1)));
        Observable<NetworkResult<ShopingMainEntity>>observable = api.get(getToken(),requestBody);
        toSubscribe(observable, subscriber);
    }
    /*
     * 商品详情
     * */
    public void GoodsDetail(ProgressSubscriber<NetworkResult<GoodsDetailEntity>>subscriber,String id){
        // The stored token and the goods id are plain arguments.
        GoodsDetailApi api = retrofit.create(GoodsDetailApi.class);
        Observable<NetworkResult<GoodsDetailEntity>>observable = api.get(getToken(),id);
        toSubscribe(observable, subscriber);
    }

    /*
     * 获取商品轮播图
     * */
    public void ShopingRotaList(ProgressSubscriber<NetworkResult<ShopingRotaEntity>>subscriber,String id){
        // Same token-and-id call as GoodsDetail, returning ShopingRotaEntity.
        ShopingRotaListApi api = retrofit.create(ShopingRotaListApi.class);
        Observable<NetworkResult<ShopingRotaEntity>>observable = api.get(getToken(),id);
        toSubscribe(observable, subscriber);
    }

    /*
     * 获取商品评价
     * */
    public void GoodsAllPj(ProgressSubscriber<NetworkResult<AllpjResultEntity>>subscriber,String pjType,String id ,int pageNum,int pageSize){
        GoodsAllPjApi api = retrofit.create(GoodsAllPjApi.class);
        RequestAllPjEntity requestAllPjEntity = new RequestAllPjEntity();
        // Fully qualified because the imported PageEntity is the requst package class. This one is
        // the shop package's PageEntity with its nested pageEntity type.
        com.quaderio.microcosmicnews.network.bean.shopingmall.PageEntity.pageEntity page = new com.quaderio.microcosmicnews.network.bean.shopingmall.PageEntity.pageEntity();
        page.setPageNum(pageNum);
        page.setPageSize(pageSize);
        requestAllPjEntity.setPageEntity(page);
        RequestAllPjEntity.goods goods = new RequestAllPjEntity.goods();
        goods.setId(id);
        // The evaluation filter pjType and the goods id share the nested goods object beside the
        // paging object.
        goods.setEvaluate(pjType);
        requestAllPjEntity.setGoods(goods);
        RequestBody requestBody = RequestBody.create(JSON,String.valueOf(new Gson().toJson(requestAllPjEntity)));
        Observable<NetworkResult<AllpjResultEntity>>observable = api.get(getToken(),requestBody);
        toSubscribe(observable,subscriber);
    }

    /*
     * 商品SKU
     * */
    public void SKUDetails(ProgressSubscriber<NetworkResult<SKUEntity>>subscriber,String id){
        // The stored token and the goods id are plain arguments, and the result is SKUEntity.
        SKUDetailApi api = retrofit.create(SKUDetailApi.class);
        Observable<NetworkResult<SKUEntity>>observable = api.get(getToken(),id);
        toSubscribe(observable,subscriber);
    }

    /*
     * 添加订单
     * */
    public void AddOrder(ProgressSubscriber<NetworkResult<AddOrderResultEntity>> subscriber, List<GoodsOrderItemEntity> add, String addressId){
     AddOrderApi api = retrofit.create(AddOrderApi.class);
     // The order entity carries the stored user id, the chosen address id and the goods list. Gson
     // writes the list as an array of GoodsOrderItemEntity objects.
     AddOrderRequstEntity entity = new AddOrderRequstEntity();
     entity.setUserInfoId(getUserId());
     entity.setScAddressId(addressId);
     entity.setOrderGoodsEntityList(add);
     RequestBody body = RequestBody.create(JSON,String.valueOf(new Gson().toJson(entity)));
     Observable<NetworkResult<AddOrderResultEntity>>observable = api.add(getToken(),body);
     toSubscribe(observable,subscriber);
    }

    /*
     * 获取全部订单列表
     * */
    public void OrderAllAndOne(ProgressSubscriber<NetworkResult<OrderDetailEntity>>subscriber, int pageNum, int pageSize, String fabulousId, String userInfoId,String status){
        // Order list with paging. The id, user id and status strings go in parameterMap, and a
        // null one is left out by Gson. The next overload adds goodsName.
        OrderDetailApi api = retrofit.create(OrderDetailApi.class);
        RequstBean requstBean = new RequstBean();
        requstBean.setPageNum(pageNum);
        requstBean.setPageSize(pageSize);
        Map map = new HashMap();
        map.put("id",fabulousId);
        map.put("userInfoId",userInfoId);
        map.put("status",status);
        requstBean.setParameterMap(map);
        RequestBody requestBody = RequestBody.create(JSON, String.valueOf(new Gson().toJson(requstBean)));
        Observable<NetworkResult<OrderDetailEntity>>observable = api.getAll(getToken(),requestBody);
        toSubscribe(observable, subscriber);
    }

    /*
     * 全部列表
     * */
    public void OrderAllAndOne(ProgressSubscriber<NetworkResult<OrderDetailEntity>>subscriber, int pageNum, int pageSize, String fabulousId, String userInfoId,String name,String status){
        // Same as the overload above plus goodsName. A null name leaves the body identical to the
        // shorter overload's.
        OrderDetailApi api = retrofit.create(OrderDetailApi.class);
        RequstBean requstBean = new RequstBean();
        requstBean.setPageNum(pageNum);
        requstBean.setPageSize(pageSize);
        Map map = new HashMap();
        map.put("id",fabulousId);
        map.put("userInfoId",userInfoId);
        map.put("status",status);
        map.put("goodsName",name);
        requstBean.setParameterMap(map);
        RequestBody requestBody = RequestBody.create(JSON, String.valueOf(new Gson().toJson(requstBean)));
        Observable<NetworkResult<OrderDetailEntity>>observable = api.getAll(getToken(),requestBody);
        toSubscribe(observable, subscriber);
    }

    /*
     * 检测库存
     * */
    public void CheckStock(ProgressSubscriber<NetworkResult<StockEntity>>subscriber,String id,int num){
        // The SKU id and quantity go as plain arguments with the token.
        CheckStockApi api = retrofit.create(CheckStockApi.class);
        Observable<NetworkResult<StockEntity>>observable = api.get(getToken(),id,num);
        toSubscribe(observable, subscriber);
    }

    /*
     * 添加购物车
     * */
    public void AddToCar(ProgressSubscriber<NetworkResult<Object>>subscriber,String id,int num){
        // The stored user id, the SKU id and an int count form the body.
        AddToCarApi api = retrofit.create(AddToCarApi.class);
        JSONObject params = new JSONObject();
        try {
            params.put("userInfoId",getUserId());
            params.put("scGoodsSkuId",id);
            params.put("goodsCount",num);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(JSON, String.valueOf(params));

        Observable<NetworkResult<Object>>observable = api.add(getToken(),requestBody);
        toSubscribe(observable, subscriber);
    }

    /*
     * 获取购物车列表
     * */
    public void GetCarAll(ProgressSubscriber<NetworkResult<CarGoodsEntity>>subscriber){
        // The stored token and user id are plain arguments.
        CarAllApi api = retrofit.create(CarAllApi.class);
        Observable<NetworkResult<CarGoodsEntity>>observable = api.get(getToken(),getUserId());
        toSubscribe(observable, subscriber);
    }

    /*
     * 删除购物车商品
     * */
    public void DelCarGoods(ProgressSubscriber<NetworkResult<Object>>subscriber,List<String>test){
        DelCarGoodsApi api = retrofit.create(DelCarGoodsApi.class);
        // The list's elements are joined by Arrays.toString without quotes. For example, ids "12"
        // and "15" give [12, 15], which reads as a JSON array of numbers when the ids are numeric.
        RequestBody requestBody = RequestBody.create(JSON,Arrays.toString(test.toArray()));
        Observable<NetworkResult<Object>>observable = api.del(getToken(),requestBody);
        toSubscribe(observable, subscriber);
    }

    /*
     * 获取城市区域
     * */
    public void GetCity(ProgressSubscriber<NetworkResult<AllCityEntity>>subscriber,String id){
        // The stored token and the parent id are plain arguments, and the result is AllCityEntity.
        GetShopingAllCityApi api = retrofit.create(GetShopingAllCityApi.class);
        Observable<NetworkResult<AllCityEntity>>observable = api.get(getToken(),id);
        toSubscribe(observable, subscriber);
    }

    /*
     * 添加地址
     * */
    public void AddAddress(ProgressSubscriber<NetworkResult<Object>>subscriber,String name,String phone,String provinceId,String cityId,String countyId,String address,int b){
        // The recipient name is sent as receiving. The int b is the isDefault value, and the
        // stored user owns the address.
        AddAddressApi api = retrofit.create(AddAddressApi.class);
        JSONObject params = new JSONObject();
        try {
            params.put("receiving",name);
            params.put("phone",phone);
            params.put("provinceId",provinceId);
            params.put("cityId",cityId);
            params.put("countyId",countyId);
            params.put("address",address);
            params.put("isDefault",b);
            params.put("userInfoId",getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(JSON, String.valueOf(params));
        Observable<NetworkResult<Object>> observable = api.add(getToken(),requestBody);
        toSubscribe(observable, subscriber);
    }

    /*
     * 获取地址列表
     * */
    public void GetAllAddress(ProgressSubscriber<NetworkResult<MyAddressEntity>>subscriber){
        // The stored token and user id are plain arguments, and the result is MyAddressEntity.
        GetAllAddressApi api = retrofit.create(GetAllAddressApi.class);
        Observable<NetworkResult<MyAddressEntity>>observable = api.get(getToken(),getUserId());
        toSubscribe(observable, subscriber);
    }


    /*
     * 删除地址
     * */
    public void Delddress(ProgressSubscriber<NetworkResult<Object>>subscriber,String id){
        // The stored token, the stored user id and the address id are all plain arguments.
        DelAddressApi api = retrofit.create(DelAddressApi.class);
        Observable<NetworkResult<Object>>observable = api.del(getToken(),getUserId(),id);
        toSubscribe(observable, subscriber);
    }

    /*
     * 获取默认地址
     * */
    public void GetDefultAddress(ProgressSubscriber<NetworkResult<MyAddressEntity>>subscriber){
        // Same token and user id arguments as GetAllAddress, returning MyAddressEntity.
        GetDefultAddressApi api = retrofit.create(GetDefultAddressApi.class);
        Observable<NetworkResult<MyAddressEntity>>observable = api.get(getToken(),getUserId());
        toSubscribe(observable, subscriber);
    }

    /*
     * 设置默认地址
     * */
    public void SetDefultAddress(ProgressSubscriber<NetworkResult<Object>>subscriber,String id){
        // Same token, user id and address id arguments as Delddress, through SetDefultAddressApi.
        SetDefultAddressApi api = retrofit.create(SetDefultAddressApi.class);
        Observable<NetworkResult<Object>>observable = api.set(getToken(),getUserId(),id);
        toSubscribe(observable, subscriber);
    }

    /*
     * 修改购物车数量
     * */
    public void UpdateCarNum(ProgressSubscriber<NetworkResult<Object>>subscriber,String id,int num){
        // Only the cart line id and the new count are sent, with no user id. The token identifies
        // the user.
        UpdateCarNumsApi api = retrofit.create(UpdateCarNumsApi.class);
        JSONObject params = new JSONObject();
        try {
            params.put("id",id);
            params.put("goodsCount",num);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(JSON, String.valueOf(params));
        Observable<NetworkResult<Object>>observable = api.update(getToken(),requestBody);
        toSubscribe(observable, subscriber);
    }

    /*
     * 阿里支付信息获取
     * */
    public void AliPayInfo(ProgressSubscriber<NetworkResult<AliPayEntity>>subscriber,String orderNumber,String num){
        // totalPrice is taken as a String and sent as a JSON string, for example "12.50", next to
        // the order number.
        AliPayInfoApi api = retrofit.create(AliPayInfoApi.class);
        JSONObject params = new JSONObject();
        try {
            params.put("orderNumber",orderNumber);
            params.put("totalPrice",num);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(JSON, String.valueOf(params));
        Observable<NetworkResult<AliPayEntity>>observable = api.add(getToken(),requestBody);
        toSubscribe(observable, subscriber);
    }

    /*
     * 文件上传
     * */
    public void FileLoad(ProgressSubscriber<NetworkResult<Object>>subscriber, File file){
        UploadFileApi api = retrofit.create(UploadFileApi.class);
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // file must not be null. Its bytes are read when OkHttp writes the body on the IO thread,
        // so it must still exist then. No token is sent with this upload.
        builder.addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file));
        MultipartBody body = builder.build();
        Observable<NetworkResult<Object>>observable = api.load(body);
        toSubscribe(observable, subscriber);
    }

    /*
     * 订单评论
     * */
    public void AddOrderPj(ProgressSubscriber<NetworkResult<Object>>subscriber, List list){
        AddOrderPjApi api = retrofit.create(AddOrderPjApi.class);
        // Gson writes the list itself as the body, as a JSON array of whatever element objects the
        // caller supplies.
        RequestBody requestBody = RequestBody.create(JSON, new Gson().toJson(list));
        Observable<NetworkResult<Object>>observable = api.add(getToken(),requestBody);
        toSubscribe(observable, subscriber);
    }

    /*
     * 购物车推荐列表
     * */
    public void CarTj(ProgressSubscriber<NetworkResult<ShopingMainEntity>> subscriber, int pageNum, int pageSize){
        CarTjApi api = retrofit.create(CarTjApi.class);
        // Shop-package PageEntity, fully qualified for the same name clash as in GoodsAllPj. Only
        // its nested paging object is set.
        com.quaderio.microcosmicnews.network.bean.shopingmall.PageEntity pageEntity = new com.quaderio.microcosmicnews.network.bean.shopingmall.PageEntity();
        com.quaderio.microcosmicnews.network.bean.shopingmall.PageEntity.pageEntity pageEntity1 = new com.quaderio.microcosmicnews.network.bean.shopingmall.PageEntity.pageEntity();
        pageEntity1.setPageNum(pageNum);
        pageEntity1.setPageSize(pageSize);
        pageEntity.setPageEntity(pageEntity1);
        RequestBody requestBody = RequestBody.create(JSON, String.valueOf(new Gson().toJson(pageEntity)));
        Observable<NetworkResult<ShopingMainEntity>>observable = api.get(getToken(),requestBody);
        toSubscribe(observable,subscriber);
    }

    /*
     * 添加或取消收藏
     * */
    public void ConnGoods(ProgressSubscriber<NetworkResult<Object>>subscriber,String id,int connType){
        ConnGoodsApi api = retrofit.create(ConnGoodsApi.class);
        // connType 0 adds a favourite, and any other value, such as 1, removes it. Both calls take
        // the token, the stored user id and the goods id.
        Observable<NetworkResult<Object>>observable = connType == 0?api.add(getToken(),getUserId(),id):api.delete(getToken(),getUserId(),id);
        toSubscribe(observable,subscriber);
    }


    /*
     * 获取所有收藏
     * */
    public void MyFloowList(ProgressSubscriber<NetworkResult<MyFloowEntity>> subscriber, int pageNum, int pageSize){
        MyFloowListApi api = retrofit.create(MyFloowListApi.class);
        // The request carries the shop-package paging object and the stored user id.
        RequestMyFloow requestMyFloow = new RequestMyFloow();
        com.quaderio.microcosmicnews.network.bean.shopingmall.PageEntity.pageEntity pageEntity = new com.quaderio.microcosmicnews.network.bean.shopingmall.PageEntity.pageEntity();
        pageEntity.setPageNum(pageNum);
        pageEntity.setPageSize(pageSize);
        requestMyFloow.setPageEntity(pageEntity);
        requestMyFloow.setUserInfoId(getUserId());
        RequestBody requestBody = RequestBody.create(JSON, String.valueOf(new Gson().toJson(requestMyFloow)));
        Observable<NetworkResult<MyFloowEntity>>observable = api.get(getToken(),requestBody);
        toSubscribe(observable,subscriber);
    }

    /*
     * 查询支付结果支付宝
     * */
    public void AlipayCheckResult(ProgressSubscriber<NetworkResult<Object>>subscriber,String orderNumber){
        // The order number is checked with the token, and only success or failure comes back.
        AlipayCheckResultApi api = retrofit.create(AlipayCheckResultApi.class);
        Observable<NetworkResult<Object>>observable = api.check(getToken(),orderNumber);
        toSubscribe(observable,subscriber);
    }

    /*
     * 查询支付结果微信
     * */
    public void WechatCheckResult(ProgressSubscriber<NetworkResult<Object>>subscriber,String orderNumber){
        // Same order-number check as AlipayCheckResult, through its own interface.
        WechatCheckResultApi api = retrofit.create(WechatCheckResultApi.class);
        Observable<NetworkResult<Object>>observable = api.check(getToken(),orderNumber);
        toSubscribe(observable,subscriber);
    }
    /*
     * 获取商城分类列表
     * */
    public void GetTypeList(ProgressSubscriber<NetworkResult<GoodsTypeEntity>>subscriber){
        // Only the stored token is passed, and the categories come back as GoodsTypeEntity.
        GoodsTypeListApi api = retrofit.create(GoodsTypeListApi.class);
        Observable<NetworkResult<GoodsTypeEntity>>observable = api.get(getToken());
        toSubscribe(observable,subscriber);
    }

    /*
     * 添加商品到浏览历史
     * */
    public void AddToFoot(ProgressSubscriber<NetworkResult<Object>>subscriber, String id){
        // The stored user id and the goods id form the body of the browsing-history entry.
        AddGoodsFootApi api = retrofit.create(AddGoodsFootApi.class);
        JSONObject params = new JSONObject();
        try {
            params.put("userInfoId",getUserId());
            params.put("goodsId",id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(JSON, String.valueOf(params));
        Observable<NetworkResult<Object>>observable = api.add(getToken(),requestBody);
        toSubscribe(observable,subscriber);
    }

    /*
     * 获取浏览历史
     * */
    public void GetFootList(ProgressSubscriber<NetworkResult<MyGoodsFootEntity>>subscriber, int pageNum, int pageSize){
        // Paging sits on the bean and the stored user id in parameterMap.
        GetGoodsFootListApi api = retrofit.create(GetGoodsFootListApi.class);
        RequstBean requstBean = new RequstBean();
        requstBean.setPageNum(pageNum);
        requstBean.setPageSize(pageSize);
        Map map = new HashMap();
        map.put("userInfoId",getUserId());
        requstBean.setParameterMap(map);
        RequestBody requestBody = RequestBody.create(JSON, String.valueOf(new Gson().toJson(requstBean)));
        Observable<NetworkResult<MyGoodsFootEntity>>observable = api.get(getToken(),requestBody);
        toSubscribe(observable,subscriber);
    }

    /*
     * 通过分类ID获取商品列表
     * */
    public void TypeGetGoodsList(ProgressSubscriber<NetworkResult<Object>>subscriber,String id,int pageNum, int pageSize){
        GetTypeGoodsListApi api = retrofit.create(GetTypeGoodsListApi.class);
        // The request nests the shop-package paging object and a goods object holding only the
        // category id.
        RequestTypeGoodsList requestTypeGoodsList = new RequestTypeGoodsList();
        com.quaderio.microcosmicnews.network.bean.shopingmall.PageEntity.pageEntity pageEntity = new com.quaderio.microcosmicnews.network.bean.shopingmall.PageEntity.pageEntity();
        pageEntity.setPageNum(pageNum);
        pageEntity.setPageSize(pageSize);
        requestTypeGoodsList.setPageEntity(pageEntity);
        RequestTypeGoodsList.goods goods = new RequestTypeGoodsList.goods();
        goods.setScTypeId(id);
        requestTypeGoodsList.setGoods(goods);
        RequestBody requestBody = RequestBody.create(JSON, String.valueOf(new Gson().toJson(requestTypeGoodsList)));
        Observable<NetworkResult<Object>>observable = api.get(getToken(),requestBody);
        toSubscribe(observable,subscriber);
    }

    /*
     * 获取商城各种状态待处理数
     * */
    public void GetTypeNoReadCount(ProgressSubscriber<NetworkResult<TypeNoReadCountEntity>>subscriber){
        // The stored token and user id are plain arguments, and the counts come back as
        // TypeNoReadCountEntity.
        GetTypeNoReadCountApi api = retrofit.create(GetTypeNoReadCountApi.class);
        Observable<NetworkResult<TypeNoReadCountEntity>>observable = api.get(getToken(),getUserId());
        toSubscribe(observable,subscriber);
    }

    /*
     * 修改订单状态
     * */
    public void UpdateOrder(ProgressSubscriber<NetworkResult<Object>>subscriber, String orderId, Integer status, Integer deleStatus){
        // status and deleStatus are boxed Integers. A null one goes through put(String, Object),
        // which drops the key, so only the non-null status fields are sent.
        UpdateOrderStateApi api = retrofit.create(UpdateOrderStateApi.class);
        JSONObject params = new JSONObject();
        try {
            params.put("id",orderId);
            params.put("orderStatus",status);
            params.put("deleteStatus",deleStatus);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(JSON, String.valueOf(params));

        Observable<NetworkResult<Object>>observable = api.update(getToken(),requestBody);
        toSubscribe(observable,subscriber);
    }

    /*
     * 申请退货
     * */
    public void ReturnGoods(ProgressSubscriber<NetworkResult<Object>>subscriber, String goodsId, String orderId, String reason, List<String>list){
        ReturnGoodsApi api = retrofit.create(ReturnGoodsApi.class);
        ReturnGoodsEntity entity = new ReturnGoodsEntity();
        // goodsId must parse as an int, otherwise NumberFormatException is thrown before any
        // request is made. The orderId is sent as returnNumber, and goodsStatus is set to 2 in the
        // code.
        entity.setId(Integer.parseInt(goodsId));
        entity.setGoodsStatus(2);
        entity.setReturnNumber(orderId);
        entity.setReturnReason(reason);
        List<ReturnGoodsEntity.ImgBean> list1 = new ArrayList<>();
        // Each image URL becomes an ImgBean tied to the same parsed id. For example, goodsId "17"
        // with two URLs gives two beans, each with scOrderGoodsId 17. An empty list gives an empty
        // image list.
        for (String s : list) {
            ReturnGoodsEntity.ImgBean bean = new ReturnGoodsEntity.ImgBean();
            bean.setImgUrl(s);
            bean.setScOrderGoodsId(Integer.parseInt(goodsId));
            list1.add(bean);
        }
        entity.setGoodsImgMap(list1);
        RequestBody requestBody = RequestBody.create(JSON, String.valueOf(new Gson().toJson(entity)));
        Observable<NetworkResult<Object>>observable = api.add(getToken(),requestBody);
        toSubscribe(observable,subscriber);
    }

    /*
     * 微信支付信息获取
     * */
    public void WechatPayInfo(ProgressSubscriber<NetworkResult<WechatInfoEntity>>subscriber,String orderNumber,String num){
        // Same order number and string totalPrice body as AliPayInfo, through WechatPayInfoApi,
        // returning WechatInfoEntity.
        WechatPayInfoApi api = retrofit.create(WechatPayInfoApi.class);
        JSONObject params = new JSONObject();
        try {
            params.put("orderNumber",orderNumber);
            params.put("totalPrice",num);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(JSON, String.valueOf(params));
        Observable<NetworkResult<WechatInfoEntity>>observable = api.add(getToken(),requestBody);
        toSubscribe(observable, subscriber);
    }

    /*
     * 获取腾讯IM签名
     * */
    public void GetUserSig(ProgressSubscriber<NetworkResult<String>>subscriber){
        GetUserSigApi api = retrofit.create(GetUserSigApi.class);
        // The stored user id is the only argument, and the signature comes back as a bare String
        // payload.
        Observable<NetworkResult<String>>observable = api.get(getUserId());
        toSubscribe(observable, subscriber);
    }


    /*
     * 订单申请退款
     * */
    public void OrderRefund(ProgressSubscriber<NetworkResult<Object>>subscriber,String orderNumber){
        OrderFundApi api = retrofit.create(OrderFundApi.class);
        // The order number and the stored user id go as plain arguments with the token.
        Observable<NetworkResult<Object>>observable = api.update(getToken(),orderNumber,getUserId());
        toSubscribe(observable, subscriber);
    }

    /*
     * 上传订单快递单号
     * */
    public void UploadKdNumber(ProgressSubscriber<NetworkResult<Object>>subscriber,String orderNumber,String kdID){
        UploadKDNumberApi api = retrofit.create(UploadKDNumberApi.class);
        // The order number and the courier number kdID go as plain arguments with the token.
        Observable<NetworkResult<Object>>observable = api.update(getToken(),orderNumber,kdID);
        toSubscribe(observable, subscriber);
    }

    /*
     * 查看物流轨迹
     * */
    public void SeeExpa(ProgressSubscriber<NetworkResult<ExpaEntity>>subscriber,String id){
        SeeExpaApi api = retrofit.create(SeeExpaApi.class);
        // The id goes with the token to the API's update method, and the tracking data comes back
        // as ExpaEntity.
        Observable<NetworkResult<ExpaEntity>>observable = api.update(getToken(),id);
        toSubscribe(observable, subscriber);
    }
    /**
     * 获取图集详情
     */
    public void getTxImg(ProgressSubscriber<NetworkResult<TxImgEntity>> subscriber, String page,String psize,String fabulousId){
        GetTxImgApi api = retrofit.create(GetTxImgApi.class);
        // The page, page size and gallery id are all plain String arguments.
        Observable<NetworkResult<TxImgEntity>> observable = api.getNew(page,psize,fabulousId);
        toSubscribe(observable, subscriber);
    }

    /*
     * 获取图集所有图片
     * */
    public void getTxImgAll(ProgressSubscriber<NetworkResult<ImgTextEntity>>subscriber,String fabulousId){
        GetTxImgAllApi api = retrofit.create(GetTxImgAllApi.class);
        // The gallery id is the only argument, and all images come back at once as ImgTextEntity.
        Observable<NetworkResult<ImgTextEntity>> observable = api.get(fabulousId);
        toSubscribe(observable, subscriber);
    }

    /*
     * 获取公告详情
     * */
    public void getNotice(ProgressSubscriber<NetworkResult<Notice>>subscriber,String fabulousId){
        NoticeApi api = retrofit.create(NoticeApi.class);
        // The notice id is passed to getReport, and the result is a Notice.
        Observable<NetworkResult<Notice>> observable = api.getReport(fabulousId);
        toSubscribe(observable, subscriber);
    }

    /*
     * 获取公告列表
     * */
    public void getReportNoticeList(ProgressSubscriber<NetworkResult<NoticeList>>subscriber,String noticeType,int pageNum,int pageSize){
        NoticeApi api = retrofit.create(NoticeApi.class);
        // The notice type string and paging form an org.json body.
        JSONObject params = new JSONObject();
        try {
            params.put("noticeType", noticeType);
            params.put("pageNum", pageNum);
            params.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(JSON, String.valueOf(params));
        Observable<NetworkResult<NoticeList>>observable = api.getReportNoticeList(requestBody);
        toSubscribe(observable, subscriber);
    }

    /*
     * 我的朋友圈
     * */
    public void myDynamicList(ProgressSubscriber<NetworkResult<HomePageListBean.ContentDTO>>subscriber, int pageNum, int pageSize, String userInfoId){
        DynamicApi api = retrofit.create(DynamicApi.class);
        // The user whose posts are listed comes from the caller, not from storage.
        RequstBean requstBean = new RequstBean();
        requstBean.setPageNum(pageNum);
        requstBean.setPageSize(pageSize);
        Map map = new HashMap();
        map.put("userInfoId",userInfoId);
        requstBean.setParameterMap(map);
        RequestBody requestBody = RequestBody.create(JSON, String.valueOf(new Gson().toJson(requstBean)));
        Observable<NetworkResult<HomePageListBean.ContentDTO>>observable = api.getUserDynamicList(requestBody);
        toSubscribe(observable, subscriber);
    }

    /*
     *朋友圈关注列表
     * */
    public void followDynamicList(ProgressSubscriber<NetworkResult<UserDynamicBean.Dynamic>>subscriber, int pageNum, int pageSize, String userId){
        DynamicApi api = retrofit.create(DynamicApi.class);
        // The userId from the caller goes in parameterMap, and the key is userId rather than
        // userInfoId.
        RequstBean requstBean = new RequstBean();
        requstBean.setPageNum(pageNum);
        requstBean.setPageSize(pageSize);
        Map map = new HashMap();
        map.put("userId",userId);
        requstBean.setParameterMap(map);

        RequestBody requestBody = RequestBody.create(JSON, String.valueOf(new Gson().toJson(requstBean)));
        Observable<NetworkResult<UserDynamicBean.Dynamic>>observable = api.followDynamicList(requestBody);
        toSubscribe(observable, subscriber);
    }

    /*
     * 删除我的朋友圈
     * */
    public void deleteDynamic(ProgressSubscriber<NetworkResult<Object>>subscriber,String userId,String id){
        DynamicApi api = retrofit.create(DynamicApi.class);
        // The map is serialized directly as the body, {"userInfoId":...,"id":...}, not wrapped in
        // RequstBean, so there is no parameterMap level.
        Map map = new HashMap();
        map.put("userInfoId",userId);
        map.put("id",id);
        RequestBody requestBody = RequestBody.create(JSON, String.valueOf(new Gson().toJson(map)));
        Observable<NetworkResult<Object>>observable = api.delUserDynamic(requestBody);
        toSubscribe(observable, subscriber);
    }

    /*
     * 朋友圈点赞
     * */
    public void dynamicFavorExec(ProgressSubscriber<NetworkResult<LikeExeResult>>subscriber,String dynamicId){
        LikeApi api = retrofit.create(LikeApi.class);
        // The like is keyed to the device UUID from MyApplication rather than the stored user id.
        // The other UUID-based like calls below follow the same rule.
        Observable<NetworkResult<LikeExeResult>>observable = api.dynamicExec(dynamicId, MyApplication.getInstance().getUuid());
        toSubscribe(observable, subscriber);
    }

    /*
     * 朋友圈消息点赞
     * */
    public void dynamicMessageFavorExec(ProgressSubscriber<NetworkResult<LikeExeResult>>subscriber,String messageId){
        LikeApi api = retrofit.create(LikeApi.class);
        // Same UUID-keyed call as dynamicFavorExec, aimed at a message id instead of a post.
        Observable<NetworkResult<LikeExeResult>>observable = api.dynamicMessageExec(messageId, MyApplication.getInstance().getUuid());
        toSubscribe(observable, subscriber);
    }

    /*
     * 新闻点赞
     * */
    public void newsFavorExec(ProgressSubscriber<NetworkResult<LikeExeResult>>subscriber,String newsId){
        LikeApi api = retrofit.create(LikeApi.class);
        // The news id and the device UUID are plain arguments to newsExec.
        Observable<NetworkResult<LikeExeResult>>observable = api.newsExec(newsId, MyApplication.getInstance().getUuid());
        toSubscribe(observable, subscriber);
    }

    /*
     * 视频点赞
     * */
    public void videoFavorExec(ProgressSubscriber<NetworkResult<LikeExeResult>>subscriber,String newsId,String userId){
        LikeApi api = retrofit.create(LikeApi.class);

        // Unlike the other like calls, this one sends a JSON body holding the caller's userId as
        // userInfoId, the video id as fabulousId, and type as the string "5".
        JSONObject params = new JSONObject();
        try {
            params.put("fabulousId", newsId);
            params.put("userInfoId", userId);
            params.put("type", "5");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<NetworkResult<LikeExeResult>>observable = api.videoExec(RequestBody.create(JSON, String.valueOf(params)));
        toSubscribe(observable, subscriber);
    }

    /*
     * 消息点赞
     * */
    public void newsMessageFavorExec(ProgressSubscriber<NetworkResult<LikeExeResult>>subscriber,String messageId){
        LikeApi api = retrofit.create(LikeApi.class);
        // The message id and the device UUID are plain arguments to newMessageExec.
        Observable<NetworkResult<LikeExeResult>>observable = api.newMessageExec(messageId, MyApplication.getInstance().getUuid());
        toSubscribe(observable, subscriber);
    }

}
