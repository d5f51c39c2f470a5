/*
 * Builds one composable lambda that shows a text label in a button row and keeps it in an object,
 * so callers reuse that instance through the field or the getter.
 */
package com.quaderio.microcosmicnews.lknew.imagechoose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

object `ComposableSingletons$PictureAndVideoSelectorComposeKt` {
  // Button content: the confirm label
  private val content: @Composable RowScope.() -> Unit = {
    Text("\u786e\u5b9a")
  }

  /**
   * The lambda is wrapped once, when the object is initialized, and the cast restores its RowScope
   * receiver type.
   */
  @JvmField
  @Suppress("UNCHECKED_CAST")
  var lambda_1: @Composable RowScope.() -> Unit =
    composableLambdaInstance(-985544571, false, content) as @Composable RowScope.() -> Unit

  /**
   * Reads the field on each call, so any reassignment of lambda_1 is returned here.
   */
  internal fun getLambda_1(): @Composable RowScope.() -> Unit {
    return lambda_1
  }
}
