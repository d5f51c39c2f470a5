/*
 * Turns a string user id into the view model's paged news flow for that account.
 * `largeVUserNewsListPaging` creates the function object and invokes it at once.
 */
package com.quaderio.microcosmicnews.lknew.ui

import androidx.paging.PagingData

import com.quaderio.microcosmicnews.lknew.data.NewsData
import com.quaderio.microcosmicnews.lknew.viewmodel.UserViewModel

import kotlinx.coroutines.flow.Flow

internal class LargeVUserInfoComposePagingFlow(
    private val userId: String,
    private val userModel: UserViewModel,
) : Function0<Flow<PagingData<NewsData>>> {
    override operator fun invoke(): Flow<PagingData<NewsData>> {
        // The id is parsed as a Double and then truncated: "42.0" becomes 42 and "42.9" also
        // becomes 42. A non-numeric id falls back to 0.
        return userModel.largeVUserInfoDataPaging(userId.toDoubleOrNull()?.toInt() ?: 0)
    }
}

internal fun largeVUserNewsListPaging(userId: String, userModel: UserViewModel): Flow<PagingData<NewsData>> =
    LargeVUserInfoComposePagingFlow(userId, userModel)()
