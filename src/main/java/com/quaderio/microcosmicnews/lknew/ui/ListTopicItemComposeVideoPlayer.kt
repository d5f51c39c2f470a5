package com.quaderio.microcosmicnews.lknew.ui

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.quaderio.microcosmicnews.lknew.data.DynamicImgEntities

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard

private class ListTopicItemComposeVideoPlayer(
    private val dynamicImgEntities: DynamicImgEntities,
    private val owner: LifecycleOwner,
) : (Context) -> JCVideoPlayerStandard {

    override fun invoke(ctx: Context): JCVideoPlayerStandard {
        return JCVideoPlayerStandard(ctx).also {
            // The URL comes straight from the entity with no empty check.
            it.setUp(dynamicImgEntities.url, 0, "")
            // The same observer is shared, so the owner's lifecycle holds it only once.
            owner.lifecycle.addObserver(ReleaseAllVideosOnStop)
        }
    }
}

private object ReleaseAllVideosOnStop : DefaultLifecycleObserver {
    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        // This stops every player, not only one built here, whenever the owner
        // stops.
        JCVideoPlayer.releaseAllVideos()
    }
}

/** Builds the player view of a dynamic's video file. */
internal fun dynamicFileViewFactory(
    dynamicImgEntity: DynamicImgEntities,
    owner: LifecycleOwner
): (Context) -> JCVideoPlayerStandard = ListTopicItemComposeVideoPlayer(dynamicImgEntity, owner)
