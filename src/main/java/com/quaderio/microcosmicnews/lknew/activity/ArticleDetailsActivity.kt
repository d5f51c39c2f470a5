/*
 * A deprecated details screen that shows nothing: after the base onCreate it sets an empty Compose
 * tree wrapped in MicrocosmicTheme, and callers are pointed to NewsDetailsActivity instead.
 */
package com.quaderio.microcosmicnews.lknew.activity

import android.os.Bundle
import androidx.activity.compose.setContent
import com.quaderio.microcosmicnews.R
import com.quaderio.microcosmicnews.base.BaseActivity
import com.quaderio.microcosmicnews.lknew.theme.MicrocosmicTheme

/**
 * @des 文章详情
 */
@Deprecated(message = "使用：NewsDetailsActivity")
class ArticleDetailsActivity : BaseActivity() {
    override fun setLayout(): Int = R.layout.activity_blank
    override fun setupView() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setContent makes the Compose tree the activity's content view, replacing any view set
        // before it.
        setContent {
            MicrocosmicTheme {


            }
        }
    }
}
