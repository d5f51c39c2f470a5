/*
 * Holds a place's rank, id, name, tags, address, distance and mutable flags.
 */
package com.quaderio.microcosmicnews.lknew.data

data class IPoi(var isSelect: Boolean = false, var isShow: Boolean = false,
val mRank: Double, val mId: String,val mName:String,val mTags: String, val mAddr: String,
val distance:Double)
