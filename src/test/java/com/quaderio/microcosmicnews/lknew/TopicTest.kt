/*
 * Walks the topic screens in Robolectric with seeded server data. It covers the home-screen
 * shortcut into the topic home, one topic's post list, a post's detail page with its comments, and
 * the search with its result tabs. Screens are reached either by starting the launcher and
 * following the intents it asks for, or by opening an activity directly with extras. Taps that
 * change data are checked against the likes and comments rows in the server state. Taps that only
 * navigate are checked by the class or extras of the next started intent.
 */
package com.quaderio.microcosmicnews.lknew

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quaderio.microcosmicnews.R
import com.quaderio.microcosmicnews.lknew.activity.ReleaseTopicActivity
import com.quaderio.microcosmicnews.lknew.activity.TopicDetailsActivity
import com.quaderio.microcosmicnews.lknew.activity.TopicFirstPageActivity
import com.quaderio.microcosmicnews.lknew.activity.TopicListActivity
import com.quaderio.microcosmicnews.lknew.activity.TopicSearchActivity
import com.quaderio.microcosmicnews.login.PassWordLoginActivity
import host.AppHost
import newsserver.State
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The topic home, one topic's posts, a post with its comments, and the search. */
class TopicTest : LkTestBase() {

    @Test
    fun homeTopicShortcutOpensTopicHome() {
        // Eight seconds of settling lets the launcher reach the main screen.
        val main = AppHost.settle(AppHost.start("main.IcLuacherActivity", ""), 8)
        // Only the menu entries currently laid out as children are searched, and first throws if
        // none of them has the text 话题.
        val menu = main.findViewById<RecyclerView>(R.id.rv_new_city_menu)!!
        (0 until menu.childCount).map { menu.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tv_menu)?.text == "话题" }.performClick()
        val home = launchNext(main)
        assertTrue(home is TopicFirstPageActivity)

        assertTrue(ComposeUi.waitText(home, "#读书会#", 5000))
        assertTrue(texts(home).containsAll(listOf("热点话题", "#我的冬日天津#", "320人围观", "话题征集：我的冬日天津", "全部", "暂无更多")))
        ComposeUi.click(home, "大家都在搜")
        assertEquals(TopicSearchActivity::class.java.name, started(home))
        ComposeUi.click(home, "#早点打卡#|210人阅读")
        // The tapped topic is opened by its id, 602, the same id the composer test expects in
        // topicIds.
        assertEquals(602, shadowOf(home).nextStartedActivity.getIntExtra("topicId", 0))
    }

    @Test
    fun topicShowsItsPostsTakesLikesAndJoining() {
        val list = open("lknew.activity.TopicListActivity", "topicId=i:602")
        assertTrue(ComposeUi.waitText(list, "海河边的红姐", 5000))
        assertTrue(texts(list).containsAll(listOf("#早点打卡#", "今天的早点：煎饼果子加一套 #早点打卡#", "锅巴菜配馃子，冬天的幸福 #早点打卡#")))

        ComposeUi.clickBelow(list, "海河边的红姐", 1)  // the first post's like
        ComposeUi.settle(list, 1500)
        // The like is stored against post 1002, the first post shown in this topic.
        assertEquals("1002", State.s(row("likes", "kind", "dynamic"), "objectId"))

        ComposeUi.click(list, "参加")
        val join = shadowOf(list).nextStartedActivity
        assertEquals(ReleaseTopicActivity::class.java.name, join.component!!.className)
        assertEquals(602, join.getIntExtra("topicId", 0))
    }

    @Test
    fun homeFeedPostShowsCommentsAndTakesAComment() {
        val main = AppHost.settle(AppHost.start("main.IcLuacherActivity", ""), 8)
        val feed = main.findViewById<RecyclerView>(R.id.main_new_city)!!
        var post: View? = null
        // Scrolls one position at a time because only attached children can be searched, and stops
        // at the first shown post view.
        for (i in 0 until feed.adapter!!.itemCount) {
            feed.scrollToPosition(i)
            AppHost.idle(100)
            post = (0 until feed.childCount).mapNotNull { feed.getChildAt(it).findViewById<View>(R.id.dynamiView) }.firstOrNull { it.isShown }
            if (post != null) break
        }
        // The !! fails the test when no position held a shown post.
        post!!.performClick()
        val details = launchNext(main)
        assertTrue(details is TopicDetailsActivity)
        assertTrue(ComposeUi.waitText(details, "拍得真好", 5000))
        assertTrue(texts(details).containsAll(listOf("动态详情", "津门小明", "海河边的日落太美了 #海河随手拍#", "谢谢！")))

        ComposeUi.clickBelow(details, "和平区", 1)     // the comment icon, logged out
        // While logged out, the comment icon starts password login instead of opening the input.
        assertEquals(PassWordLoginActivity::class.java.name, started(details))
        signIn("13800000002")
        ComposeUi.clickBelow(details, "和平区", 1)
        ComposeUi.type(details, 0, "真美")
        ComposeUi.click(details, "发布")
        assertTrue(ComposeUi.waitText(details, "真美", 5000))
        // The new comment is stored against post 1001, the post opened from the feed.
        val c = row("comments", "text", "真美")
        assertEquals("dynamic", State.s(c, "kind"))
        assertEquals("1001", State.s(c, "targetId"))
    }

    @Test
    fun searchesNewsVideosAndTopics() {
        val s = open("lknew.activity.TopicSearchActivity", "")
        ComposeUi.type(s, 0, "海河")
        assertTrue(ComposeUi.waitText(s, "海河夜游新增三条航线 市民可预约体验", 5000))   // suggestions while typing
        ComposeUi.click(s, "搜索")
        assertTrue(ComposeUi.waitText(s, "资讯", 3000))
        assertTrue(ComposeUi.waitText(s, "海河夜游新增三条航线 市民可预约体验", 3000))
        ComposeUi.click(s, "视频")
        assertTrue(ComposeUi.waitText(s, "01:45", 3000))
        // Exactly one 01:45 shows that the video result is not listed twice.
        assertEquals(1, texts(s).count { it == "01:45" })
        ComposeUi.click(s, "话题")
        assertTrue(ComposeUi.waitText(s, "#海河随手拍#", 3000))
        // The reading and joining counts share one text, with the spacing exactly as shown.
        assertTrue(texts(s).contains("150人阅读        1人参与"))
    }
}
