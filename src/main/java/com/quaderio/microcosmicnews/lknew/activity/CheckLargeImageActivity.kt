package com.quaderio.microcosmicnews.lknew.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import com.google.gson.reflect.TypeToken
import com.quaderio.microcosmicnews.R
import com.quaderio.microcosmicnews.base.BaseActivity
import com.quaderio.microcosmicnews.lknew.commons.GsonCommon
import com.quaderio.microcosmicnews.lknew.theme.MicrocosmicTheme

class CheckLargeImageActivity : BaseActivity() {
    override fun setLayout(): Int = R.layout.activity_blank
    override fun setupView() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra becomes an empty string. Gson parses empty input to null, not to an
        // empty list.
        val images = intent.getStringExtra("images") ?: ""
        val list =
            GsonCommon.gson.fromJson<List<String>>(images, object : TypeToken<List<String>>() {}.type)

        setContent {
            MicrocosmicTheme {
                CheckLargeImageCompose(list,onClick = {
                    finish()
                })
            }
        }
    }

    companion object {
        /**
         * The list travels as JSON text under "images". onCreate must read the same key and parse
         * it back as List<String>.
         */
        fun forward(context: Context,images:List<String>){
            val intent = Intent(context,CheckLargeImageActivity::class.java)
            intent.putExtra("images",GsonCommon.gson.toJson(images))
            context.startActivity(intent)
        }
    }
}
