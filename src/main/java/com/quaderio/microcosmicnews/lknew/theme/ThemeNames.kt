package com.quaderio.microcosmicnews.lknew.theme

import androidx.compose.material.Colors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * Lower-case and getter-style names for the theme values, as the screens call them.
 */
val shapes: androidx.compose.material.Shapes
    @JvmName("shapesValue") get() = Shapes

@JvmName("shapesOf")
fun getShapes() = Shapes

val screenContentLrSpacer: Dp
    @JvmName("screenContentLrSpacerValue") get() = ScreenContentLrSpacer

@JvmName("screenContentLrSpacerOf")
fun getScreenContentLrSpacer(): Dp = ScreenContentLrSpacer

@Composable
@JvmName("textMainColorOf")
fun Colors.getTextMainColor(): Color = textMainColor

@Composable
@JvmName("textMainColorFor")
fun getTextMainColor(colors: Colors): Color = colors.textMainColor

@Composable
@JvmName("textLabelColorOf")
fun Colors.getTextLabelColor(): Color = textLabelColor

@Composable
@JvmName("textLabelColorFor")
fun getTextLabelColor(colors: Colors): Color = colors.textLabelColor

@Composable
@JvmName("textTitleColorOf")
fun Colors.getTextTitleColor(): Color = textTitleColor

@Composable
@JvmName("textTitleColorFor")
fun getTextTitleColor(colors: Colors): Color = colors.textTitleColor
