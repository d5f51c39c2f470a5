/*
 * Checks the home screen's city feed against the test server's seed. The tests cover the banner,
 * hot news, menu and posts, liking a post, picking a city from the city list, the page of more hot
 * articles, and the mall shortcut in the header. Most tests start from home() and follow the
 * intents the screen starts, checked in click order through next. CFLconfig.cityCode and
 * CFLConstants.CFL_IS_SHOW_SHOPING are static fields, so values the app or a test writes to them
 * stay in the process after that test.
 */
package com.quaderio.microcosmicnews.news;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.quaderio.microcosmicnews.CFLconfig;
import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.constans.CFLConstants;
import com.quaderio.microcosmicnews.lknew.activity.NewsDetailsActivity;
import com.quaderio.microcosmicnews.login.PassWordLoginActivity;
import com.quaderio.microcosmicnews.main.HomeTestBase;
import com.quaderio.microcosmicnews.maindetail.SpecialActivity;
import com.quaderio.microcosmicnews.news.activity.MoveArticleActivity;
import com.quaderio.microcosmicnews.news.model.ContactSortModel;
import com.quaderio.microcosmicnews.publicactivity.WebActivity;
import com.quaderio.microcosmicnews.shopingmall.ShoppingMallActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import host.AppHost;
import newsserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The city feed, choosing a city, more hot articles and the header's shortcuts. */
public class HomeFeedTest extends HomeTestBase {

    /**
     * Takes the next intent the activity started and fails unless it targets expected, then
     * returns it so the caller can check its extras. Robolectric's getNextStartedActivity consumes
     * the intent it returns, so calls must follow the order of the clicks. If nothing was started,
     * i is null and the test fails with an exception.
     */
    private static Intent next(Activity a, Class<?> expected) {
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(expected.getName(), i.getComponent().getClassName());
        return i;
    }

    @Test
    public void cityFeedShowsBannerHotNewsMenuAndPostsAndAPostCanBeLiked() throws Exception {
        Activity main = home();
        assertTrue(texts(main).containsAll(List.of("冬季文旅消费季", "海河夜游新增三条航线 市民可预约体验",
                "五大道历史街区完成新一轮修缮", "微观号", "话题", "公开信", "便民服务")));
        ViewPager banner = main.findViewById(R.id.banner);
        banner.getChildAt(0).findViewById(R.id.image).performClick();  // ads and specials take turns
        assertEquals("701", next(main, WebActivity.class).getStringExtra("id"));
        banner.getChildAt(1).findViewById(R.id.image).performClick();
        assertEquals("301", next(main, SpecialActivity.class).getStringExtra("specialId"));
        main.findViewById(R.id.hot1View).performClick();
        assertEquals("1", next(main, NewsDetailsActivity.class).getStringExtra("id"));

        View post = scrollToRow(main.findViewById(R.id.main_new_city), "海河边的红姐");
        TextView likes = post.findViewById(R.id.tvLike);
        // The seeded post starts at 4 likes. One tap must raise the count to 5 on screen and store
        // a likes row on the server with kind dynamic for object 1002.
        assertEquals("4", likes.getText().toString());
        post.findViewById(R.id.imvLike).performClick();
        AppHost.idle(1500);
        assertEquals("5", likes.getText().toString());
        assertNotNull(server.state().find("likes", r -> "dynamic".equals(State.s(r, "kind")) && "1002".equals(State.s(r, "objectId"))));
    }

    @Test
    public void choosingACityRenamesTheCityTabAndReloadsItsPage() throws Exception {
        Activity main = home();
        main.findViewById(R.id.selectCityLinearLayout).performClick();
        Intent pick = shadowOf(main).getNextStartedActivity();
        Activity cities = AppHost.launch(pick);
        // The exact list fixes the order: the title, the current city, then each initial letter
        // followed by its cities.
        assertEquals(List.of("选择城市", "当前城市：全国", "B", "北京", "L", "廊坊", "S", "上海", "石家庄", "T", "天津"), texts(cities));

        tap(cities.getWindow().getDecorView(), "北京");
        // The picker finishes with result code 200. That code and its result intent are passed to
        // main by hand through receiveResult.
        assertEquals(200, shadowOf(cities).getResultCode());
        shadowOf(main).receiveResult(pick, shadowOf(cities).getResultCode(), shadowOf(cities).getResultIntent());
        AppHost.idle(1500);
        assertEquals("北京", text(main, R.id.cityName));
        // Tab 1 takes the chosen city name. The banner text shown before the change is gone, which
        // proves the feed reloaded.
        assertEquals("北京", ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(1).getText().toString());
        assertEquals(131, CFLconfig.cityCode);
        assertFalse(texts(main).contains("冬季文旅消费季"));
    }

    @Test
    public void hotArticlesShowFourAndTheRestOpenOnTheirOwnScreen() throws Exception {
        Activity main = home();
        View hot = scrollToRow(main.findViewById(R.id.main_new_city), "热点文章");
        hot.findViewById(R.id.moveArticle).performClick();
        Activity more = next(main);

        assertTrue(more instanceof MoveArticleActivity);
        // The page lists each remaining hot article as its title followed by its source.
        assertEquals(List.of("热点文章", "冬季供暖全面启动 热线全天候服务", "天津发布", "盘山雪景进入最佳观赏期", "天津日报",
                "流感高发季 专家提醒科学防护", "天津发布"), texts(more));
        tap(more.getWindow().getDecorView(), "盘山雪景进入最佳观赏期");
        assertEquals("17", next(more, NewsDetailsActivity.class).getStringExtra("id"));
    }

    @Test
    public void mallFollowsTheLaunchSwitchAndLinkMenusOpenTheirPage() throws Exception {
        Activity main = home();
        main.findViewById(R.id.tViewShope).performClick();
        AppHost.idle(100);
        assertEquals("优品商城暂未开放", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
        // The next tap reads the static switch directly, so the change takes effect without a
        // restart. While the switch is off, a tap only shows a toast and starts nothing.
        CFLConstants.CFL_IS_SHOW_SHOPING = "1";
        AppHost.idle(300);
        main.findViewById(R.id.tViewShope).performClick();
        next(main, PassWordLoginActivity.class);
        signIn("13800000001");
        AppHost.idle(300);
        main.findViewById(R.id.tViewShope).performClick();
        next(main, ShoppingMallActivity.class);

        RecyclerView menu = main.findViewById(R.id.rv_new_city_menu);
        tap(menu, "便民服务");
        Intent page = next(main, WebActivity.class);
        // A menu link opens WebActivity with the server's page URL in weburl and the int extra
        // where set to 999.
        assertEquals(server.baseUrl() + "pages/news?id=12", page.getStringExtra("weburl"));
        assertEquals(999, page.getIntExtra("where", 0));
    }

    @Test
    public void choosingACityBeforeTheChannelTabsExistRenamesOnlyTheHeader() throws Exception {
        server.stop();  // the area list never answers, so the channel tabs are never built
        Activity main = AppHost.start("main.MainActivity", "");
        // With the server stopped, a dialog shows on start. It is dismissed through btn_cancle
        // before the header is tapped.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancle).performClick();
        AppHost.idle(300);
        main.findViewById(R.id.selectCityLinearLayout).performClick();
        Intent pick = shadowOf(main).getNextStartedActivity();
        // The picker's answer is built by hand. The id string "131.0" must end up as the int 131
        // in CFLconfig.cityCode.
        ContactSortModel beijing = new ContactSortModel();
        beijing.setId("131.0");
        beijing.setName("北京");
        shadowOf(main).receiveResult(pick, 200, new Intent().putExtra("contactSortModel", beijing));
        AppHost.idle(300);

        assertEquals("北京", text(main, R.id.cityName));
        assertEquals(131, CFLconfig.cityCode);
        // No tabs exist, so the city choice may only rename the header and must not fail looking
        // for tab 1.
        assertEquals(0, ((TabLayout) main.findViewById(R.id.tabLayout)).getTabCount());
    }
}
