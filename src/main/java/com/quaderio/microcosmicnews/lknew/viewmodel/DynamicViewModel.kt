/*
 * Serves one dynamic's comment paging, comment posting and likes, all through a single
 * DynamicRepository held by the view model. Comment lists come back as a paged Flow built from
 * DynamicCommentDataSource. The other calls each return a new LiveData that a coroutine in
 * viewModelScope fills in later, so callers must observe it to get the outcome.
 */
package com.quaderio.microcosmicnews.lknew.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.quaderio.microcosmicnews.house.video.view.ToastUtils
import com.quaderio.microcosmicnews.lknew.data.DynamicCommentData
import com.quaderio.microcosmicnews.lknew.data.ResultData
import com.quaderio.microcosmicnews.lknew.repository.DynamicRepository
import com.quaderio.microcosmicnews.lknew.viewmodel.datasource.DynamicCommentDataSource
import com.quaderio.microcosmicnews.network.bean.like.LikeExeResult
import com.quaderio.microcosmicnews.network.http.NetworkResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class DynamicViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Shared by every paging source and request this view model starts.
     */
    private val dynamicRepository = DynamicRepository()

    /**
     * 加载更多动态留言数据
     */
    fun queryDynamicCommentList(dynamicId: String): Flow<PagingData<DynamicCommentData>> = Pager(
        config = PagingConfig(
            pageSize = 15,
            prefetchDistance = 1
        ),
        pagingSourceFactory = {
            DynamicCommentDataSource(dynamicRepository, dynamicId)
        }
    ).flow.cachedIn(viewModelScope)

    /**
     * 添加动态评论信息
     */
    fun addDynamicComment(
        message: String,
        dynamicId: String,
        parentId: String
    ): LiveData<ResultData<DynamicCommentData, DynamicCommentData>> =
        MutableLiveData<ResultData<DynamicCommentData, DynamicCommentData>>().apply {
            // Runs in viewModelScope, so if the view model is cleared before the repository call
            // returns, the coroutine is cancelled and the returned LiveData never gets a value.
            viewModelScope.launch {
                val result = dynamicRepository.addDynamicComment(
                    message,
                    dynamicId,
                    parentId
                )
                // A failed result shows a failure toast, and a successful one tells the user the
                // comment now waits for back-end review.
                if (!result.success) {
                    ToastUtils.show(
                        getApplication<Application>(), "留言失败"
                    )
                } else {
                    ToastUtils.show(
                        getApplication<Application>(), "留言成功,等待后台审核..."
                    )
                }
                // Set after the toast from the main-thread coroutine, so observers get the result
                // whether it succeeded or failed.
                this@apply.value = result
            }
        }

    /**
     * 动态点赞
     */
    suspend fun dynamicLike(
        contentId: String,
        type: Int
    ): LiveData<NetworkResult<LikeExeResult>> = MutableLiveData<NetworkResult<LikeExeResult>>().apply {
        viewModelScope.launch {
            // The repository is given this LiveData and writes the like result into it, so nothing
            // is set here.
            dynamicRepository.dynamicLike(
                getApplication<Application>(),
                contentId,
                this@apply
            )
        }
    }

    /**
     * 动态留言点赞
     */
    suspend fun dynamicMessageLike(
        contentId: String
    ): LiveData<NetworkResult<LikeExeResult>> = MutableLiveData<NetworkResult<LikeExeResult>>().apply {
        viewModelScope.launch {
            // Follows the same pattern as dynamicLike, but for liking a comment, and passes only
            // the content id.
            dynamicRepository.dynamicMessageLike(
                getApplication<Application>(),
                contentId,
                this@apply
            )
        }
    }

}
