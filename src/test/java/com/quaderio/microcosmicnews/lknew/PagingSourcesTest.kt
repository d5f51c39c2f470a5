/*
 * Checks three paging sources against rows put straight into the test server's state. Each test
 * seeds rows, runs one refresh and then one append through firstTwoLoads, and compares the
 * combined rows with an exact expected list. firstTwoLoads acts like the pager: the refresh asks
 * for three page sizes and the append asks for one page size, starting from the refresh's next
 * key. load runs each PagingSource.load off the main thread, pumps Robolectric's main looper until
 * the load finishes, and then unwraps the Page.
 */
package com.quaderio.microcosmicnews.lknew

import androidx.paging.PagingSource
import com.google.gson.JsonObject
import com.quaderio.microcosmicnews.lknew.repository.DynamicRepository
import com.quaderio.microcosmicnews.lknew.repository.UserRepository
import com.quaderio.microcosmicnews.lknew.viewmodel.datasource.DynamicCommentDataSource
import com.quaderio.microcosmicnews.lknew.viewmodel.datasource.FollowUserDataSource
import com.quaderio.microcosmicnews.lknew.viewmodel.datasource.LargeVUserInfoDataSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import newsserver.State
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowLooper

/**
 * The paging sources ask for each page with the pager's page size, so the pager's first load (three
 * pages' worth) and the page after it hold no row twice.
 */
class PagingSourcesTest : LkTestBase() {

    /** The pager's first load, then the next page; the rows of both. */
    private fun <T : Any> firstTwoLoads(source: PagingSource<Int, T>, pageSize: Int): List<T> {
        // The refresh carries no key and a load size of three pages. If the returned page has no
        // next key, the !! throws and the test fails.
        val first = load(source, PagingSource.LoadParams.Refresh(null, pageSize * 3, false))
        val second = load(source, PagingSource.LoadParams.Append(first.nextKey!!, pageSize, false))
        return first.data + second.data
    }

    @Suppress("OPT_IN_USAGE")
    private fun <T : Any> load(source: PagingSource<Int, T>, params: PagingSource.LoadParams<Int>): PagingSource.LoadResult.Page<Int, T> {
        val result = GlobalScope.async(Dispatchers.IO) { source.load(params) }
        // The load runs on Dispatchers.IO while this thread keeps idling the main looper, so any
        // work the load posts to the main thread can run. Blocking on await alone would leave that
        // work queued.
        while (!result.isCompleted) ShadowLooper.idleMainLooper()
        // The cast throws if the source returned an Error or Invalid result, so a failed load
        // fails the test.
        return runBlocking { result.await() } as PagingSource.LoadResult.Page<Int, T>
    }

    @Test
    fun postCommentsComeOncePerPage() {
        for (i in 1..50) {
            // Times rise by one second per comment, so comment 50 is the newest.
            server.state().insert("comments", json("kind", "dynamic", "targetId", "1002", "parentId", "", "userId", "2",
                "receiverId", "", "text", "评论$i", "time", 1797000000000L + i * 1000L))
        }
        val rows = firstTwoLoads(DynamicCommentDataSource(DynamicRepository(), "1002"), 15)
        // With page size 15 the two loads together hold 30 rows: comments 50 down to 21, newest
        // first, each appearing once.
        assertEquals((50 downTo 21).map { "评论$it" }, rows.map { it.message })
    }

    @Test
    fun mediaAccountNewsComesOncePerPage() {
        val template = server.state().find("news") { State.s(it, "id") == "1" }!!
        for (i in 1..40) {
            // deepCopy gives each inserted row its own object, so setting the id and title does
            // not touch the template or the earlier copies.
            val news = template.deepCopy()
            news.addProperty("id", (5000 + i).toString())
            news.addProperty("title", "稿件$i")
            news.addProperty("authorId", "9005")
            news.addProperty("time", 1797300000000L + i * 1000L)
            server.state().insert("news", news)
        }
        val rows = firstTwoLoads(LargeVUserInfoDataSource(UserRepository(), 9005) {}, 30)
        // Only the seeded titles are compared, so any other rows are filtered out. The id check
        // below still covers every row.
        val titles = rows.map { it.newsTitle }.filter { it.startsWith("稿件") }
        assertEquals((40 downTo 1).map { "稿件$it" }, titles)
        assertEquals(rows.size, rows.map { it.id }.toSet().size)
    }

    @Test
    fun followedUsersComeOncePerPage() {
        signIn("13800000003")
        for (i in 1..35) {
            val user: JsonObject = server.state().insert("users", json("phone", "1390000%04d".format(i), "nickName", "关注$i",
                "headImgUrl", "", "introduce", "", "userType", "0"))
            server.state().insert("follows", json("userId", "3", "objectId", State.s(user, "id"), "type", "1"))
        }
        val rows = firstTwoLoads(FollowUserDataSource(UserRepository()), 30)
        // All 35 follows fit within the two loads of page size 30, and they come back in insertion
        // order, oldest first.
        assertEquals((1..35).map { "关注$it" }, rows.map { it.nickName })
    }
}
