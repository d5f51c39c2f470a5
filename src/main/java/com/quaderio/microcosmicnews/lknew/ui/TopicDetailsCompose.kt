/*
 * Builds the dynamic detail screen as a column (top bar, then one lazy list), with the comment
 * input drawn over it in the same box. Screen-local state ties the parts together.
 * isShowInputCompose and parentId are set by the comment and reply icons and read by the input.
 * isAdding is cleared when an add answers, and likeResult links the like action to the bottom bar.
 * Comments come from a paging flow that a successful add refreshes.
 */
package com.quaderio.microcosmicnews.lknew.ui

import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.MutableLiveData
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.items
import com.google.accompanist.insets.navigationBarsPadding
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.quaderio.microcosmicnews.lknew.data.DynamicData
import com.quaderio.microcosmicnews.lknew.theme.ScreenContentLrSpacer
import com.quaderio.microcosmicnews.lknew.theme.textTitleColor
import com.quaderio.microcosmicnews.lknew.viewmodel.DynamicViewModel
import com.quaderio.microcosmicnews.lknew.viewmodel.NewsDetailsViewModel
import com.quaderio.microcosmicnews.lknew.viewmodel.UserViewModel
import com.quaderio.microcosmicnews.login.PassWordLoginActivity
import com.quaderio.microcosmicnews.network.bean.like.LikeExeResult
import com.quaderio.microcosmicnews.network.http.NetworkResult
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

/**
 * 动态详情: the dynamic with its like/comment bar, then its comments page by page. The comment icon
 * comments on the dynamic, a comment's reply icon answers that comment; both open the comment
 * input (the login screen first when logged out).
 */
@Composable
fun TopicDetailsCompose(
    dynamicData: DynamicData,
    dynamicViewModel: DynamicViewModel,
    userViewModel: UserViewModel,
    newsDetailsViewModel: NewsDetailsViewModel,
    onBackClick: () -> Unit
) {
    val context = LocalContext.current
    // Lifecycle owner that every LiveData observer below is bound to, so observers stop when the
    // screen's owner is destroyed.
    val owner = LocalLifecycleOwner.current
    val coroutineScope = rememberCoroutineScope()
    val uiController = rememberSystemUiController()
    // Runs once on entry: dark status bar icons while the screen is shown, then set back to false
    // on leaving, whatever they were before.
    DisposableEffect(Unit) {
        uiController.statusBarDarkContentEnabled = true
        onDispose { uiController.statusBarDarkContentEnabled = false }
    }
    // Shared with the input compose. Both icons pass it to onCommentInputClick and invoke the
    // returned lambda at once.
    val isShowInputCompose = remember { mutableStateOf(false) }
    // Handed to the input compose; the add callback below resets it to false on every answer,
    // success or failure.
    val isAdding = remember { mutableStateOf(false) }
    // The comment answered by the input; empty for a comment on the dynamic itself.
    val parentId = remember { MutableLiveData("") }
    // Shared by the like action and the bottom bar, so a like answer reaches the bar that shows
    // it.
    val likeResult = remember { MutableLiveData<NetworkResult<LikeExeResult>>() }
    // Built once per screen entry; LaunchLikeAction takes the result holder wrapped in a
    // Ref.ObjectRef.
    val likeAction = remember {
        LaunchLikeAction(
            coroutineScope, dynamicViewModel, dynamicData, owner,
            Ref.ObjectRef<MutableLiveData<NetworkResult<LikeExeResult>>>().apply { element = likeResult }
        )
    }
    // remember with no key keeps the first flow, so paging doesn't restart on each recomposition;
    // it stays tied to the first dynamicData.id even if a different dynamic is passed later.
    val comments = remember { dynamicViewModel.queryDynamicCommentList(dynamicData.id) }
        .collectAsLazyPagingItems()

    Scaffold {
        Box(Modifier.fillMaxSize()) {
            Column(Modifier.fillMaxSize()) {
                UnionTopBarCompose(title = "动态详情", alpha = 1f, onBackClick = onBackClick)
                // weight(1f) gives the list all height left under the top bar;
                // navigationBarsPadding keeps the last rows above the navigation bar.
                LazyColumn(
                    Modifier
                        .weight(1f)
                        .fillMaxWidth()
                        .navigationBarsPadding()
                        .background(MaterialTheme.colors.surface)
                ) {
                    // The dynamic, its bar, a spacer and the heading form one list item, so they
                    // scroll away with the comments.
                    item {
                        ListTopicItemCompose(dynamicData, clickable = false)
                        ListTopicItemBottomFucCompose(
                            likeResult = likeResult,
                            dynamicData = dynamicData,
                            onAddCommentClick = {
                                parentId.value = ""
                                onCommentInputClick(context, isShowInputCompose)()
                            },
                            onClickLikeClick = likeAction
                        )
                        // An 8 dp band in the background colour between the dynamic and the
                        // comment section.
                        Spacer(
                            Modifier
                                .height(8.dp)
                                .fillMaxWidth()
                                .background(MaterialTheme.colors.background)
                        )
                        Text(
                            text = "评论",
                            modifier = Modifier.padding(horizontal = ScreenContentLrSpacer, vertical = 12.dp),
                            color = MaterialTheme.colors.textTitleColor,
                            fontSize = 15.sp
                        )
                    }
                    // Paging items can yield null for rows not yet loaded; comment?.let draws
                    // nothing for them.
                    items(items = comments) { comment ->
                        comment?.let {
                            // Keyed on the item, so the state resets when a refresh puts a
                            // different comment object in this row.
                            val commentState = remember(it) { mutableStateOf(it) }
                            val likeData = remember(it) {
                                // Liked flag, like count, and a third value that is always 0 here:
                                // likeStatus "1" with fabulous_count 5 gives (true, 5, 0).
                                mutableStateOf(Triple(it.likeStatus == "1", it.fabulous_count, 0))
                            }
                            SpacerLineHorizontal()
                            CommentItemCompose(
                                isDynamic = true,
                                likeData = likeData,
                                dynamicCommentData = commentState,
                                onDynamicCCommentClick = { replied ->
                                    parentId.value = replied.id
                                    onCommentInputClick(context, isShowInputCompose)()
                                },
                                onDynamicCommentLikeClick = { liked ->
                                    coroutineScope.launch {
                                        // Each tap starts a coroutine and observes the returned
                                        // LiveData with the screen's owner.
                                        dynamicViewModel.dynamicMessageLike(liked.id).observe(owner) { result ->
                                            if (result != null && result.isSuccess && result.entity != null) {
                                                // Only a successful answer with an entity changes
                                                // anything. It updates both the comment object's
                                                // count and the shown triple, and a failure leaves
                                                // the display as it was.
                                                liked.fabulous_count = result.entity.fabulousCount
                                                likeData.value = Triple(result.entity.isLike, result.entity.fabulousCount, 0)
                                            }
                                        }
                                    }
                                },
                                likeViewModel = dynamicViewModel
                            )
                        }
                    }
                    item {
                        BottomLoadMoreStatusCompose(combinedLoadStates = comments.loadState)
                    }
                }
            }
            // Placed after the column in the Box, so the input draws on top of the list. parentId
            // goes in as dynamicId.
            TopicCommentInputCompose(
                isShow = isShowInputCompose,
                isAdding = isAdding,
                userViewModel = userViewModel,
                onNextClick = { text, _, parent ->
                    dynamicViewModel.addDynamicComment(text, dynamicData.id, parent).observe(owner) {
                        // Cleared on every answer so the input is usable again.
                        isAdding.value = false
                        if (it.success) {
                            // On success the input closes and the comments reload, so the new
                            // comment appears.
                            isShowInputCompose.value = false
                            comments.refresh()
                        } else if (it.isLoginBeOverdue()) {
                            // An expired login opens the password login screen; other failures
                            // leave the input open with its text.
                            context.startActivity(Intent(context, PassWordLoginActivity::class.java))
                        }
                    }
                },
                dynamicId = parentId
            )
        }
    }
}
