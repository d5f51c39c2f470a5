/*
 * Declares an empty class with no properties or behavior.
 */
package com.quaderio.microcosmicnews.lknew.data

class VideosData
