/*
 * Supports the post-publishing screen. A keyword search fills queryTopicListByKeyLiveData with the
 * matching topics. releaseDynamic either edits an existing post or releases a new one. Each
 * releaseDynamic call returns its own LiveData, which gets one value after the repository call and
 * a toast.
 */
package com.quaderio.microcosmicnews.lknew.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quaderio.microcosmicnews.house.video.view.ToastUtils
import com.quaderio.microcosmicnews.lknew.data.DynamicData
import com.quaderio.microcosmicnews.lknew.data.ResultData
import com.quaderio.microcosmicnews.lknew.data.TopicData
import com.quaderio.microcosmicnews.lknew.repository.ReleaseDynamicRepository
import com.quaderio.microcosmicnews.lknew.ui.ReleaseContentState
import com.quaderio.microcosmicnews.news.model.HomePageListBean
import kotlinx.coroutines.launch

class ReleaseDynamicViewModel(application: Application) : AndroidViewModel(application) {
    internal val releaseDynamicRepository = ReleaseDynamicRepository()
    val queryTopicListByKeyLiveData = MutableLiveData<List<TopicData>>()

    fun queryTopicListByKey(key: String) {
        viewModelScope.launch {
            // Each finished search replaces the whole list with the result's content.
            queryTopicListByKeyLiveData.value = releaseDynamicRepository.queryTopicListByKey(key).content
        }
    }

    /**
     * Observers must watch the returned instance, since every call makes a new LiveData.
     */
    fun releaseDynamic(
        contentState: ReleaseContentState, topicId: Int, imageOrVideoRemotePathList: List<String>, contentDto: HomePageListBean.ContentDTO?
    ): LiveData<ResultData<DynamicData, DynamicData>> = MutableLiveData<ResultData<DynamicData, DynamicData>>().apply {
        viewModelScope.launch {
            var releaseResultData: ResultData<DynamicData, DynamicData> =
                if(contentDto!=null){
                    releaseDynamicRepository.updateDynamic(contentState,contentDto.id,imageOrVideoRemotePathList)
                }else{
                    // 发布动态
                    releaseDynamicRepository.releaseDynamic(contentState, topicId, imageOrVideoRemotePathList)
                }


            // On failure the toast shows the result's message; on success it shows fixed text
            // saying the post is published and under review.
            if (!releaseResultData.success) {
                // 发布失败
                ToastUtils.show(getApplication(), releaseResultData.message)
            } else {
                // 发布成功
                ToastUtils.show(getApplication(), "发布完成，审核中")
            }
            // The value is set only after the toast, so the observer runs after the user has been
            // told the outcome.
            value = releaseResultData
        }
    }
}
