/*
 * Drives MainActivity under Robolectric through the helpers inherited from HomeTestBase and the
 * AppHost launcher. The tests check four things: the bottom tab buttons swap the fragment shown in
 * R.id.main_fragment; the publish button sends signed-out users to password login; the location
 * prompt and permission result set the city header, channel tab and CFLconfig.cityCode; and
 * push-notice activities lead to the right screen. Where a location matters, it is stubbed with
 * LocationClient.setStubLocation before the permission result is delivered. Each click or result
 * is followed by AppHost.idle before anything is asserted.
 */
package com.quaderio.microcosmicnews.main;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.google.android.material.tabs.TabLayout;
import com.quaderio.microcosmicnews.CFLconfig;
import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.lknew.activity.NewsDetailsActivity;
import com.quaderio.microcosmicnews.lknew.activity.ReleaseTopicActivity;
import com.quaderio.microcosmicnews.login.PassWordLoginActivity;
import com.quaderio.microcosmicnews.maindetail.SpecialActivity;
import com.quaderio.microcosmicnews.news.fragment.NewMainFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import host.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The bottom tabs and the publish button, the first-start location, push notices. */
public class MainScreenTest extends HomeTestBase {

    /**
     * The single fine-location permission and its grant result are passed together to
     * onRequestPermissionsResult, so the two arrays line up index by index.
     */
    private static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION};
    private static final int[] GRANTED = {PackageManager.PERMISSION_GRANTED};

    /**
     * A fragment counts only if it is visible, its view is shown and its id is R.id.main_fragment,
     * so fragments that stay attached but hidden after a tab switch are skipped. Returns null when
     * none qualifies, which makes the assertEquals against a class fail.
     */
    private static Class<?> shownTab(Activity main) {
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f.isVisible() && f.getView().isShown() && f.getId() == R.id.main_fragment) return f.getClass();
        }
        return null;
    }

    @Test
    public void bottomTabsSwitchPagesAndPublishAsksForLoginFirst() throws Exception {
        Activity main = home();
        // Each tab click is followed by an idle before shownTab runs, so the fragment switch has
        // taken effect when it is read.
        main.findViewById(R.id.ll_table_community).performClick();
        AppHost.idle(500);
        assertEquals(ActivityFragment.class, shownTab(main));
        main.findViewById(R.id.ll_table_me).performClick();
        AppHost.idle(500);
        assertEquals(MeFragment.class, shownTab(main));
        main.findViewById(R.id.ll_table_main).performClick();
        AppHost.idle(300);
        assertEquals(NewMainFragment.class, shownTab(main));

        // While signed out, the publish button starts password login. After signIn, the same
        // button starts ReleaseTopicActivity with topicId -1, and the default of 0 in getIntExtra
        // makes a missing extra fail the check.
        main.findViewById(R.id.add).performClick();
        assertEquals(PassWordLoginActivity.class.getName(), started(main));
        signIn("13800000002");
        AppHost.idle(300);
        main.findViewById(R.id.add).performClick();
        Intent publish = shadowOf(main).getNextStartedActivity();
        assertEquals(ReleaseTopicActivity.class.getName(), publish.getComponent().getClassName());
        assertEquals(-1, publish.getIntExtra("topicId", 0));
    }

    @Test
    public void firstStartAsksForTheLocationAndTheFixNamesTheCity() throws Exception {
        // The stubbed location names 北京市 with city code "131". After the grant it must show in the
        // header and as tab 1, and CFLconfig.cityCode must hold the parsed integer 131.
        BDLocation fix = new BDLocation();
        fix.setCity("北京市");
        fix.setCityCode("131");
        LocationClient.setStubLocation(fix);
        Activity main = open("main.MainActivity", "");
        assertTrue(texts(main).contains("提示"));
        // Pressing OK on the prompt dialog is what triggers the permission request with code 100,
        // which is checked next.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();

        assertEquals(100, shadowOf(main).getLastRequestedPermission().requestCode);
        assertEquals(LOCATION[0], shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        // Robolectric does not call onRequestPermissionsResult by itself, so the permission is
        // granted on the application shadow and the result is then delivered by hand with the same
        // code 100.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LOCATION);
        main.onRequestPermissionsResult(100, LOCATION, GRANTED);
        AppHost.idle(2000);
        assertEquals("北京市", text(main, R.id.cityName));
        assertEquals("北京市", ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(1).getText().toString());
        assertEquals(131, CFLconfig.cityCode);
        assertTrue(!texts(main).contains("冬季文旅消费季"));  // the city page reloaded: Tianjin's banner is gone
    }

    @Test
    public void declinedNoticeAsksNothingAndAFailedFixFallsBackToTianjin() throws Exception {
        // After home(), no permission has been requested and the header still reads 全国; the test
        // name treats this as the declined notice.
        Activity main = home();
        assertNull(shadowOf(main).getLastRequestedPermission());
        assertEquals("全国", text(main, R.id.cityName));

        // A location with loc type 62 must make the screen fall back to 天津 with city code 332,
        // even though the permission result reports a grant.
        BDLocation failed = new BDLocation();
        failed.setLocType(62);
        LocationClient.setStubLocation(failed);
        main.onRequestPermissionsResult(100, LOCATION, GRANTED);
        AppHost.idle(1000);
        assertEquals("天津", text(main, R.id.cityName));
        assertEquals(332, CFLconfig.cityCode);
    }

    @Test
    public void aFixBeforeTheChannelTabsOnlyRenamesTheHeader() throws Exception {
        server.stop();  // the area list never answers, so the tabs are never built
        Activity main = AppHost.start("main.MainActivity", "");
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        main.onRequestPermissionsResult(100, LOCATION, GRANTED);
        AppHost.idle(500);

        // The header changes to 天津市 while the TabLayout keeps 0 tabs, so a location result must
        // not touch tabs that were never built.
        assertEquals("天津市", text(main, R.id.cityName));
        assertEquals(0, ((TabLayout) main.findViewById(R.id.tabLayout)).getTabCount());
    }

    @Test
    public void pushNoticeOpensTheAppOnTheNewsItemItNames() throws Exception {
        // The activity returned by AppHost.settle for the popup with type 1 and id 2 must be
        // NewsDetailsActivity showing item 2's headline.
        Activity top = AppHost.settle(AppHost.start("receiver.PopupPushActivity", "type=1,id=2"), 6);

        assertTrue(top instanceof NewsDetailsActivity);
        assertTrue(texts(top).contains("五大道历史街区完成新一轮修缮"));
    }

    @Test
    public void pushTargetsBySpecialAndLoginOnlyTypes() throws Exception {
        // A type 6 push first starts IcLuacherActivity. The next MainActivity start then opens
        // SpecialActivity, and specialId must arrive as the string "301".
        Activity popup = AppHost.start("receiver.SecondActivity", "type=6,id=301");
        assertEquals(IcLuacherActivity.class.getName(), started(popup));
        Activity main = AppHost.start("main.MainActivity", "");
        Intent special = shadowOf(main).getNextStartedActivity();
        assertEquals(SpecialActivity.class.getName(), special.getComponent().getClassName());
        assertEquals("301", special.getStringExtra("specialId"));

        // No user is signed in during this test, so after a type 9 push the next MainActivity
        // start goes to password login.
        AppHost.start("receiver.PopupPushActivity", "type=9,id=501");
        assertEquals(PassWordLoginActivity.class.getName(), started(AppHost.start("main.MainActivity", "")));
    }
}
