/*
 * Holds user screen state: a paged list of followed users, a large-V user's profile and works,
 * file uploads and follow status. Paging flows come from UserRepository through data sources. The
 * works source also pushes profile data into largeVUserInfoDataLiveData as a side channel. Follow
 * toggling and follow-state queries use NetworkManager callbacks instead of coroutines. Both write
 * the same followState LiveData with a display label, so whichever response arrives last decides
 * what observers see. uploadFiles returns a new LiveData per call rather than shared state.
 */
package com.quaderio.microcosmicnews.lknew.viewmodel

import android.app.Application
import android.content.Context
import android.net.Uri

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn

import com.quaderio.microcosmicnews.house.video.view.ToastUtils
import com.quaderio.microcosmicnews.lknew.data.NewsData
import com.quaderio.microcosmicnews.lknew.data.UserInfoData
import com.quaderio.microcosmicnews.lknew.repository.UserRepository
import com.quaderio.microcosmicnews.lknew.viewmodel.datasource.FollowUserDataSource
import com.quaderio.microcosmicnews.lknew.viewmodel.datasource.LargeVUserInfoDataSource
import com.quaderio.microcosmicnews.network.http.NetworkManager
import com.quaderio.microcosmicnews.network.http.NetworkResult
import com.quaderio.microcosmicnews.network.subscribers.ProgressSubscriber
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnErrorListener
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnNextListener

import kotlinx.coroutines.launch
import org.json.JSONObject
import kotlinx.coroutines.flow.Flow

class UserViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Shared by the follow list, the works paging source and uploads.
     */
    private val repository = UserRepository()

    /**
     * 我的关注列表
     */
    val followUserListPager = Pager(
        config = PagingConfig(
            //页面数据 30
            pageSize = 30,
            prefetchDistance = 1,
            enablePlaceholders = false
        ),
        pagingSourceFactory = {
            FollowUserDataSource(repository)
        }
    ).flow.cachedIn(viewModelScope)

    /**
     * 大V号
     */
    val largeVUserInfoDataLiveData = MutableLiveData<UserInfoData>()

    //关注状态
    val followState = MutableLiveData<String>()

    /**
     * 上传文件
     */
    fun uploadFiles(uriList: List<Uri>): LiveData<Triple<Boolean, String?, ArrayList<String>>> {
        // A fresh LiveData per call, so each caller observes only its own upload result.
        val data = MutableLiveData<Triple<Boolean, String?, ArrayList<String>>>()
        viewModelScope.launch {
            // An empty list reports success with an empty message and an empty list, without
            // calling the repository.
            if (uriList.isEmpty()) {
                data.value = Triple<Boolean, String?, ArrayList<String>>(true, "", arrayListOf())
                return@launch
            }
            val result = repository.uploadFile(uriList)
            // On failure a toast shows the second element as the reason, and the failed result is
            // still posted so the caller can react.
            if (!result.first) {
                ToastUtils.show(getApplication(), "图片上传失败:${result.second}")
            }
            data.value = result
        }
        return data
    }

    /**
     * 大V号作品列表
     */
    fun largeVUserInfoDataPaging(userId: Int): Flow<PagingData<NewsData>> {
        // Each call builds a separate flow for the given userId, and the data source callback
        // delivers profile data alongside the pages.
        return Pager(
            config = PagingConfig(
                //页面数据 30
                pageSize = 30,
                prefetchDistance = 1,
                enablePlaceholders = false
            ),
            pagingSourceFactory = {
                //大V号作品列表的数据源
                LargeVUserInfoDataSource(repository, userId) { userInfoData ->
                    if (userInfoData != null) {
                        // A null profile is skipped, so the previously posted profile stays
                        // visible.
                        largeVUserInfoDataLiveData.value = userInfoData
                    }
                }
            }
        )
            .flow
            .cachedIn(viewModelScope)
    }


    /**
     * 关注接口，关注或者取消
     */
    fun userFollow(context: Context, userId: String, nickName: String, userType: String) {
        // A null entity maps to the 关注 label and any non-null entity to 已关注; userFollowState uses
        // the same mapping.
        val subscriberOnNextListener = SubscriberOnNextListener<NetworkResult<Any>> {
            if (it?.entity == null) {
                // postValue may be called from any thread and hands the value to observers on the
                // main thread.
                followState.postValue("关注")
            } else {
                followState.postValue("已关注")
            }
        }
        // The empty handler leaves followState at its previous value when the request fails.
        val subscriberOnErrorListener = SubscriberOnErrorListener {

        }
        // ProgressSubscriber receives the context and both listeners.
        NetworkManager.getInstance().userFollow(
            ProgressSubscriber(context, subscriberOnNextListener, subscriberOnErrorListener, false, ""),
            userId, nickName, userType
        )
    }

    /**
     * 查询是否关注
     */
    fun userFollowState(context: Context, userId: String) {
        // The listener is typed for a JSONObject entity, but only whether the entity is present
        // matters.
        val subscriberOnNextListener = SubscriberOnNextListener<NetworkResult<JSONObject>> {
            if (it?.entity == null) {
                followState.postValue("关注")
            } else {
                followState.postValue("已关注")
            }
        }
        val subscriberOnErrorListener = SubscriberOnErrorListener {

        }
        NetworkManager.getInstance().followStatus(
            ProgressSubscriber(context, subscriberOnNextListener, subscriberOnErrorListener, false, ""),
            userId
        )
    }

}
