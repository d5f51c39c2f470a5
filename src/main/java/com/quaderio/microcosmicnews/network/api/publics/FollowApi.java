package com.quaderio.microcosmicnews.network.api.publics;

import com.quaderio.microcosmicnews.follow.bean.FollowedUserBean;
import com.quaderio.microcosmicnews.network.http.NetworkResult;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 关注相关的接口
 */
public interface FollowApi {

    /**
     * 关注  取消关注
     */
    @POST("follow")
    Observable<NetworkResult<Object>> follow(@Header("token") String token, @Body RequestBody body);

    /**
     * 是否关注
     */
    @GET("/userFollow/followStatus")
    Observable<NetworkResult<JSONObject>> followStatus(@Query("userId") String userId, @Query("objectId") String objectId);

    /**
     * 关注-----------新的添加关注的接口
     */
    @POST("userFollow/follow")
    Observable<NetworkResult<Object>> userFollow(@Body RequestBody body);

    /**
     *  获取关注用户列表   --------------获取我关注的人的接口
     */
    @GET("userFollow/getMyFollowList")
    Observable<NetworkResult<FollowedUserBean>> followUserList(@Query("userId") String userId);

}
