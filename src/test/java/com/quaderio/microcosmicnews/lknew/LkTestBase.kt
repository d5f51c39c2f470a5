package com.quaderio.microcosmicnews.lknew

import com.quaderio.microcosmicnews.AppTestBase
import org.junit.Before
import org.robolectric.annotation.Config

/**
 * Base of this area's tests: a window as large as the host's screenshots (so long Compose lists compose the rows a
 * test reads), and the Compose dispatcher renewed per test.
 */
@Config(qualifiers = "w1080dp-h1920dp")
abstract class LkTestBase : AppTestBase() {
    @Before
    fun renewComposeDispatcher() = ComposeUi.resetDispatcher()
}
