/*
 * Each call of this lambda creates a new, independent mutable text state.
 */
package com.quaderio.microcosmicnews.lknew.ui

import androidx.compose.runtime.mutableStateOf

val LocalTSCSearchContentInit = { mutableStateOf("") }
