/*
 * Opens a full-screen viewer for a list of Atlas items. forward puts the list into an Intent extra
 * under "atlasDataList", and onCreate reads it back under the same key and passes it to
 * AtlasImageCheckCompose. The back-arrow callback finishes the activity.
 */
package com.quaderio.microcosmicnews.lknew.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import com.quaderio.microcosmicnews.R
import com.quaderio.microcosmicnews.base.BaseActivity
import com.quaderio.microcosmicnews.lknew.data.Atlas
import com.quaderio.microcosmicnews.lknew.theme.MicrocosmicTheme
import com.quaderio.microcosmicnews.lknew.ui.AtlasImageCheckCompose

/**
 * @des 图解放大查看
 */
class AtlasImageCheckActivity : BaseActivity() {
    override fun setLayout(): Int = R.layout.activity_blank
    override fun setupView() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // forward always sets this extra. If the activity starts without it, the value is null and
        // the !! below throws.
        val atlasArr = intent.getParcelableArrayListExtra<Atlas>("atlasDataList")

        setContent {
            MicrocosmicTheme {
                AtlasImageCheckCompose(array = atlasArr!!, onArrowBackClick = {
                    finish()
                })
            }
        }
    }

    companion object {
        /**
         * The key must match the one read in onCreate. Atlas has to be Parcelable for
         * getParcelableArrayListExtra to read it back.
         */
        fun forward(context: Context,array:ArrayList<Atlas>) {
            val intent = Intent(context, AtlasImageCheckActivity::class.java)
            intent.putExtra("atlasDataList",array)
            context.startActivity(intent)
        }
    }
}
