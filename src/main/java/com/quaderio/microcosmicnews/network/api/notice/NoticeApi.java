package com.quaderio.microcosmicnews.network.api.notice;

import com.quaderio.microcosmicnews.network.bean.notice.Notice;
import com.quaderio.microcosmicnews.network.bean.notice.NoticeList;
import com.quaderio.microcosmicnews.network.http.NetworkResult;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 我的模块相关的接口
 */
public interface NoticeApi {

    /**
     * 通知列表
     */
    @POST("notice/listPage")
    Observable<NetworkResult<NoticeList>> getReportNoticeList(@Body RequestBody body);

    /**
     * 获取公告
     */
    @POST("appsystem/getNoticeByType")
    Observable<NetworkResult<Notice>> getReport(@Query("noticeType") String noticeType);

}
