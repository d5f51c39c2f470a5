/*
 * Corner radii grow from small to large components, and MicrocosmicTheme installs this set into
 * MaterialTheme.
 */
package com.quaderio.microcosmicnews.lknew.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Shapes
import androidx.compose.ui.unit.dp

val Shapes = Shapes(
        small = RoundedCornerShape(2.dp),
        medium = RoundedCornerShape(4.dp),
        large = RoundedCornerShape(8.dp)
)
