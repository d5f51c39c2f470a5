/*
 * Handles the publish click. It checks that text was entered, uploads the selected media, submits
 * the post with the upload results and closes the screen on success. Each step is chained through
 * LiveData observers tied to the given lifecycle owner. A shared loading-dialog state is shown
 * during each network step and hidden when that step's result arrives. If the server reports an
 * expired login, the password login screen is opened instead.
 */
package com.quaderio.microcosmicnews.lknew.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import com.quaderio.microcosmicnews.house.video.view.ToastUtils
import com.quaderio.microcosmicnews.lknew.data.DynamicData
import com.quaderio.microcosmicnews.lknew.data.ResultData
import com.quaderio.microcosmicnews.lknew.viewmodel.ReleaseDynamicViewModel
import com.quaderio.microcosmicnews.lknew.viewmodel.UserViewModel
import com.quaderio.microcosmicnews.login.PassWordLoginActivity
import com.quaderio.microcosmicnews.news.model.HomePageListBean

internal class ReleaseTopicSubmitAction(
    private val context: Context,
    private val loadingDialogState: LoadingDialogState,
    private val userViewModel: UserViewModel,
    private val owner: LifecycleOwner,
    private val contentState: MutableState<ReleaseContentState>,
    private val releaseDynamicViewModel: ReleaseDynamicViewModel,
    private val topicId: Int,
    private val contentDto: HomePageListBean.ContentDTO?,
    private val onBackClick: () -> Unit
) : Function0<Unit> {
    override fun invoke() {
        // Only an exactly empty string is rejected, so text made only of spaces passes this check.
        if (contentState.value.topicContentState == "") {
            ToastUtils.show(
                context,
                "请输入动态内容"
            )
        } else {
            // 先开始上传图片
            loadingDialogState.text = "上传图片..."
            // The dialog stays visible until onUploadResult hides it.
            loadingDialogState.isShowDialog = true
            // Each click starts a new upload and registers a new observer on owner.
            userViewModel.uploadFiles(contentState.value.imgOrVideoUriStateList)
                .observe(owner) {
                    onUploadResult(it)
                }
        }
    }

    /**
     * The first value of the Triple is read as the upload success flag, and the third value is
     * passed on as the list of uploaded files. The second value is not used here.
     */
    private fun onUploadResult(result: Triple<Boolean, String?, ArrayList<String>>) {
        loadingDialogState.isShowDialog = false
        // On failure the dialog is already hidden and nothing else happens, so the user stays on
        // this screen with no message.
        if (result.first) {
            loadingDialogState.text = "提交信息..."
            loadingDialogState.isShowDialog = true
            // contentState.value is read again here, so the content present when the upload
            // finishes is what gets submitted.
            releaseDynamicViewModel.releaseDynamic(
                contentState.value,
                topicId, result.third, contentDto
            ).observe(owner) { data ->
                onReleaseResult(data)
            }
        }
    }

    /**
     * A null result counts as neither success nor expired login, so the only effect is that the
     * dialog is hidden.
     */
    private fun onReleaseResult(data: ResultData<DynamicData, DynamicData>?) {
        loadingDialogState.isShowDialog = false
        if (data?.success == true) {
            onBackClick.invoke()
        } else if (data?.isLoginBeOverdue() == true) {
            // onBackClick is not called on this path, so the release screen stays open underneath
            // the login screen.
            val intent = Intent(context, PassWordLoginActivity::class.java)
            context.startActivity(intent)
        }
    }

}

/** "发布": uploads the pictures or video, then posts (or updates) the dynamic. */
internal fun releaseClick(
    context: Context,
    loadingDialogState: LoadingDialogState,
    userViewModel: UserViewModel,
    owner: LifecycleOwner,
    contentState: MutableState<ReleaseContentState>,
    releaseDynamicViewModel: ReleaseDynamicViewModel,
    topicId: Int,
    contentDto: HomePageListBean.ContentDTO?,
    onBackClick: () -> Unit
): () -> Unit = ReleaseTopicSubmitAction(
    context, loadingDialogState, userViewModel, owner, contentState,
    releaseDynamicViewModel, topicId, contentDto, onBackClick
)
