/*
 * Copies the view model's LiveData into Compose state. Each emission of account info or follow
 * state is written into the matching MutableState, which the list header reads.
 */
package com.quaderio.microcosmicnews.lknew.ui

import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner

import com.quaderio.microcosmicnews.lknew.data.UserInfoData
import com.quaderio.microcosmicnews.lknew.viewmodel.UserViewModel

internal suspend fun observeLargeVUserInfo(
    userViewModel: UserViewModel,
    owner: LifecycleOwner,
    userInfoData: MutableState<UserInfoData?>,
    followState: MutableState<String>,
) {
    // Observers are bound to `owner` and are removed when it is destroyed. Each call adds new
    // observers, and `LiveData.observe` must run on the main thread.
    userViewModel.largeVUserInfoDataLiveData.observe(
        owner
    ) { userInfo: UserInfoData? ->
        userInfoData.value = userInfo
    }
    userViewModel.followState.observe(
        owner
    ) { state: String ->
        followState.value = state
    }
}

/**
 * Forwards to `observeLargeVUserInfo`. It returns once both observers are registered, because
 * nothing inside it actually suspends.
 */
internal suspend fun largeVUserInfoEffect(
    userViewModel: UserViewModel,
    owner: LifecycleOwner,
    userInfoData: MutableState<UserInfoData?>,
    followState: MutableState<String>,
) = observeLargeVUserInfo(userViewModel, owner, userInfoData, followState)
