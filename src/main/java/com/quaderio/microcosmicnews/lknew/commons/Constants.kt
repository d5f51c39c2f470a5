/*
 * Holds app-wide constants, the stored user id and token, and helpers for opening links and
 * sharing news. CustomTabs opens a URL in a Chrome custom tab when Chrome offers a custom tabs
 * service, and otherwise falls back to a plain view intent. Share shows a share dialog whose item
 * codes lead to a UMeng ShareAction for one of five platforms, to a report dialog, or to a poster
 * flow that fetches the news details and shares the first poster image. The report flow shares
 * state through reportDialog: showReport must assign it before setReportClick dereferences it with
 * !!. Sharing casts the context to Activity, so callers must pass one.
 */
package com.quaderio.microcosmicnews.lknew.commons

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import com.quaderio.microcosmicnews.dialog.ReportDialog
import com.quaderio.microcosmicnews.dialog.ShareDialog
import com.quaderio.microcosmicnews.dialog.ShareHaiBaoDialog
import com.quaderio.microcosmicnews.house.video.view.ToastUtils
import com.quaderio.microcosmicnews.network.bean.publics.NewsDetailsBean
import com.quaderio.microcosmicnews.network.http.NetworkManager
import com.quaderio.microcosmicnews.network.http.NetworkResult
import com.quaderio.microcosmicnews.network.subscribers.ProgressSubscriber
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnNextListener
import com.quaderio.microcosmicnews.utils.PublicApi
import com.quaderio.microcosmicnews.utils.SPUtils
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb

object Constants {
    const val PageSize = 30

    // 新闻类型 1:图文 2:视频 3:图集
    const val NewsTypeOrdinary = "1"
    const val NewsTypeVideo = "2"
    const val NewsTypeAtlas = "3"

    /**
     * The dialog of the last showReport call, built anew on each call.
     */
    var reportDialog: ReportDialog? = null

    /**
     * Read from preferences on every access, so a newly stored id or token is seen without
     * restarting.
     */
    val userId: String
        get() = SPUtils.getString("sp_user_id", "")

    val token: String
        get() = SPUtils.getString("sp_user_token", "")

    object CustomTabs {
        // Chrome is used only when it exposes a custom tabs service; any other browser is reached
        // through the ACTION_VIEW fallback.
        fun startChromeWebTabs(context: Context, url: String) {
            if (isAppInstalled(
                    context,
                    "com.android.chrome"
                )
            ) {
                val customTabsIntent = CustomTabsIntent.Builder().setShowTitle(true).build()
                customTabsIntent.launchUrl(context, Uri.parse(url))
            } else {
                // If no app can handle the URL, startActivity throws ActivityNotFoundException.
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            }
        }

        // A non-empty result means that the package declares a service for the custom tabs action,
        // which is a stricter test than being installed.
        private fun isAppInstalled(context: Context, packageName: String) =
            Intent("android.support.customtabs.action.CustomTabsService").apply {
                `package` = packageName
            }.let {
                context.packageManager.queryIntentServices(it, 0).isNotEmpty()
            }
    }

    object Share {
        /*
    创建分享对话框
     */
        fun showShareDialog(
            context: Context,
            toUrl: String,
            title: String,
            content: String,
            thumburi: String,
            type: Int,
            reportId: String,
            hburl: String,
            hbIshow: Boolean
        ) {
            val dialog: ShareDialog = ShareDialog(context)
            // One listener serves every platform branch and the poster flow, so all of them report
            // success or failure with the same toasts.
            val listener = object : UMShareListener {
                override fun onStart(platform: SHARE_MEDIA) {}
                override fun onResult(platform: SHARE_MEDIA) {
                    ToastUtils.show(context, "分享成功!")
                }

                override fun onError(
                    platform: SHARE_MEDIA,
                    t: Throwable
                ) {
                    ToastUtils.show(context, "分享失败!" + t)
                }

                override fun onCancel(platform: SHARE_MEDIA) {}
            }
            dialog.show()
            // The click callback's own parameter is also named type and shadows this one, so the
            // outer value is copied first.
            val reportType = type
            dialog.setSubmitClick(object : ShareDialog.OnItemClick {
                override fun subMit(type: Int) {
                    when (type) {
                        // Codes 1 to 5 append a type query parameter: 1 for QQ and QZone, 2 for
                        // WeChat and Moments, 3 for Weibo. For example, code 3 turns "a?id=5" into
                        // "a?id=5&type=2". Because the parameter is joined with &, toUrl should
                        // already carry a query string. Codes outside 1 to 7 do nothing.
                        1 ->                             //QQ
                            Share(
                                context, "$toUrl&type=1", title, content,
                                thumburi, SHARE_MEDIA.QQ, listener
                            )
                        2 ->                             //空间
                            Share(
                                context, "$toUrl&type=1", title, content,
                                thumburi, SHARE_MEDIA.QZONE, listener
                            )
                        3 ->                             //微信
                            Share(
                                context, "$toUrl&type=2", title, content,
                                thumburi, SHARE_MEDIA.WEIXIN, listener
                            )
                        4 ->                             //朋友圈
                            Share(
                                context, "$toUrl&type=2", title, content,
                                thumburi, SHARE_MEDIA.WEIXIN_CIRCLE, listener
                            )
                        5 ->                             //微博
                            Share(
                                context, "$toUrl&type=3", title, content,
                                thumburi, SHARE_MEDIA.SINA, listener
                            )
                        // This passes the outer `type` parameter as the report type, not the item
                        // code 6.
                        6 ->                             //举报
                            showReport(context, reportType, reportId)
                        // reportId is used here as the news id, both for fetching the details and
                        // for picking the poster.
                        7 ->                             //海报
                            getContent(
                                context,
                                reportId,
                                listener
                            )
                    }
                }
            })
        }

        /**
         * The link, title and description go into a UMWeb card. The cast needs an Activity, and a
         * non-Activity context throws ClassCastException.
         */
        fun Share(
            mContext: Context?,
            toUrl: String?,
            title: String?,
            content: String?,
            thumburi: String?,
            toWhere: SHARE_MEDIA?,
            listener: UMShareListener
        ) {
            val web = UMWeb(toUrl)
            web.title = title //标题
            web.setDescription(content) //描述

            ShareAction(mContext as Activity?)
                .setPlatform(toWhere) //传入平台
                .withMedia(web)
                .setCallback(listener) //回调监听器
                .share()
        }

        /*
    弹出举报对话框
     */
        fun showReport(context: Context, type: Int, rpId: String) {
            // ReportDialog is built on each call, with a submit listener for this item's
            // context, type and reportId.
            reportDialog = ReportDialog(context)
            reportDialog!!.show()
            setReportClick(context, type, rpId)
        }

        /*
        监听长传到服务器上
         */
        fun setReportClick(context: Context, type: Int, reportId: String) {
            // The selected items are joined with commas and the trailing comma is dropped. For
            // example, ["a","b"] gives "a,b".
            reportDialog!!.setSubmitClick { list ->
                val buffer = StringBuffer()
                for (s in list) {
                    buffer.append("$s,")
                }
                var s = buffer.toString()
                // An empty selection yields an empty string, which is sent as is.
                if (s.length != 0) {
                    s = s.substring(0, s.length - 1)
                }
                PublicApi.report(context, reportId, type, s)
            }
        }

        /*
    获取内容信息
     */
        private fun getContent(
            context: Context,
            reportId: String,
            listener: UMShareListener
        ) {
            val nextListener =
                SubscriberOnNextListener<NetworkResult<NewsDetailsBean>> {
                    // A result that is not successful shows nothing here, and only the first
                    // poster is used.
                    if (it.isSuccess) {
                        val entity = it.entity
                        if (entity.newsPosterEntities.size > 0) {
                            val ossUrl = entity.newsPosterEntities[0].oss_url
                            showHB(context, ossUrl, listener)
                        } else {
                            ToastUtils.show(context, "当前内容没有海报")
                        }
                    }
                }
            val subscriber = ProgressSubscriber<NetworkResult<NewsDetailsBean>>(
                context, nextListener, {},
                true, ""
            )
            // Starts the request. On success, the result reaches nextListener, which then opens
            // the poster dialog.
            NetworkManager.getInstance().findNewsDetails(subscriber, reportId)
        }

        /*
    海报分享
     */
        private fun showHB(
            context: Context,
            url: String,
            listener: UMShareListener
        ) {
            val dialog = ShareHaiBaoDialog(context)
            dialog.show()
            dialog.setImageView(url)
            // The poster dialog uses its own codes 1 to 4 for QQ, WeChat, Moments and Weibo. It
            // has no QZone option, and other codes are ignored.
            dialog.setSubmitClick { type ->
                when (type) {
                    1 -> ImageShare(
                        context,
                        SHARE_MEDIA.QQ, url, listener
                    )
                    2 -> ImageShare(
                        context,
                        SHARE_MEDIA.WEIXIN, url, listener
                    )
                    3 -> ImageShare(
                        context,
                        SHARE_MEDIA.WEIXIN_CIRCLE, url, listener
                    )
                    4 -> ImageShare(
                        context,
                        SHARE_MEDIA.SINA, url, listener
                    )
                }
            }
        }

        private fun ImageShare(
            mContext: Context,
            toWhere: SHARE_MEDIA,
            url: String,
            listener: UMShareListener
        ) {
            // The same network image serves as its own thumbnail.
            val image = UMImage(mContext, url) //网络图片
            image.setThumb(image) //缩略图
            ShareAction(mContext as Activity).withMedia(image)
                .setPlatform(toWhere)
                .setCallback(listener)
                .share()
        }
    }
}
