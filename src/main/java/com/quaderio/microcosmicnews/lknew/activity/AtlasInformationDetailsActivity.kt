/*
 * A deprecated details screen keyed by an id string. forward stores the id in the Intent and
 * onCreate reads it. A missing or empty id shows a "参数错误" toast and calls finish(). Otherwise the
 * activity shows an empty themed Compose tree.
 */
package com.quaderio.microcosmicnews.lknew.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import com.quaderio.microcosmicnews.R
import com.quaderio.microcosmicnews.base.BaseActivity
import com.quaderio.microcosmicnews.house.video.view.ToastUtils
import com.quaderio.microcosmicnews.lknew.theme.MicrocosmicTheme

/**
 * @des 图解资讯详情
 */
@Deprecated(message = "使用：NewsDetailsActivity")
class AtlasInformationDetailsActivity : BaseActivity() {
    override fun setLayout(): Int = R.layout.activity_blank
    override fun setupView() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null intent and an absent extra both become the empty string, so the single check
        // below covers missing, null and empty ids alike.
        val id = intent?.getStringExtra("id") ?: ""
        if (id == "") {
            ToastUtils.show(this, "参数错误")
            finish()
        }
        setContent {
            MicrocosmicTheme {


            }
        }
    }

    companion object {
        /**
         * The "id" key here must match the key onCreate reads. An empty id passed here takes the
         * error path on arrival.
         */
        fun forward(context: Context, id: String) {
            val intent = Intent(context, AtlasInformationDetailsActivity::class.java)
            intent.putExtra("id", id)
            context.startActivity(intent)
        }
    }
}
