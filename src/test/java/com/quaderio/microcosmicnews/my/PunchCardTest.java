/*
 * Drives the check-in screen end to end against the test server. Each test signs in and opens the
 * screen, fills the remark and presses the check-in button through punch, then reads toasts,
 * dialogs, the started camera intent and the rows the server keeps in punchRecords. Three paths
 * are covered. Without Wi-Fi the app asks before going on and then needs a photo. A location
 * outside the fence needs a reason and goes straight to the camera. Wi-Fi inside the fence checks
 * in at once. device runs before every test and placeBack after it, so grants, storage and
 * location do not carry from one test into the next.
 */
package com.quaderio.microcosmicnews.my;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.location.Address;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.google.gson.JsonObject;
import com.quaderio.microcosmicnews.AppTestBase;
import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.utils.FileUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.List;

import host.AppHost;

import static newsserver.State.s;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Check in at the place (location stand-in's fix, the server's fence), with a photo; the history. */
public class PunchCardTest extends AppTestBase {

    /**
     * Runs before each test: the check-in flow needs location, camera and storage permissions, and
     * external storage must report mounted before getExternalStorageDirectory is used below to
     * build the photo folder.
     */
    @Before
    public void device() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // the photo folder is fixed when the class loads; each test has its own storage
        FileUtils.APP_DIRECTORY = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator
                + "microcosmicnews" + File.separator;
    }

    @After
    public void placeBack() {
        // setStubLocation is a static call, so resetting it to null after every test keeps the
        // far-away location set in aReasonIsNeededUnlessInRangeOnWifi from reaching later tests.
        LocationClient.setStubLocation(null);
    }

    /**
     * Returns every punchRecords row, since the predicate accepts all rows; the tests read get(0)
     * as the single check-in they made.
     */
    private List<JsonObject> records() {
        return server.state().rows("punchRecords", r -> true);
    }

    /**
     * Types the reason into the remark field, presses the check-in button, then idles 300 ms
     * through AppHost so the resulting toast, dialog or camera request exists before the caller
     * asserts on it.
     */
    private static void punch(Activity card, String reason) throws Exception {
        ((EditText) card.findViewById(R.id.remark)).setText(reason);
        card.findViewById(R.id.btn_attendance).performClick();
        AppHost.idle(300);
    }

    /**
     * No Wi-Fi network info is set here, and the stored networkName comes out as 4G. The app asks
     * whether to go on without Wi-Fi, and confirming starts the camera. The record, with its
     * remark, network name and photo, exists only after the picture comes back.
     */
    @Test
    public void checkInWithoutWifiTakesAPhotoAndShowsInHistory() throws Exception {
        signIn("13800000003");
        Activity main = AppHost.settle(AppHost.start("main.IcLuacherActivity", ""), 8);
        main.findViewById(R.id.ll_table_me).performClick();
        AppHost.idle(1500);
        main.findViewById(R.id.daka).performClick();
        Activity card = AppHost.settle(main, 2);
        assertTrue(card instanceof PunchCardActivity);
        assertTrue(texts(card).contains("中国天津市和平区南京路"));

        punch(card, "外出采访");
        assertTrue(texts(card).contains("未连接WIFI，是否继续打卡"));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        AppHost.idle(300);
        // the camera app writes the picture where it was asked to, then answers OK
        Intent camera = shadowOf(card).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri out = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Writes a small four-byte file into the folder from device, under the file name the
        // camera intent asked for, so a file is there when the OK result arrives.
        Files.write(new File(FileUtils.APP_DIRECTORY, out.getLastPathSegment()).toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        // The result carries a null data intent and the check-in still succeeds, so the app reads
        // the picture from the output path it chose.
        shadowOf(card).receiveResult(camera, Activity.RESULT_OK, null);
        AppHost.idle(1500);

        assertEquals("打卡成功", ShadowToast.getTextOfLatestToast());
        assertEquals("打卡成功", ((TextView) card.findViewById(R.id.punchar_tx)).getText().toString());
        // A successful check-in leaves the button disabled, so the same screen cannot check in
        // twice.
        assertTrue(!card.findViewById(R.id.btn_attendance).isEnabled());
        JsonObject row = records().get(0);
        assertEquals("外出采访", s(row, "remark"));
        assertEquals("4G", s(row, "networkName"));
        assertTrue(!s(row, "photo").isEmpty());

        card.findViewById(R.id.history).performClick();
        Activity history = AppHost.settle(card, 2);
        // This check-in was made without Wi-Fi and the history labels it 外勤. The Wi-Fi test's
        // record shows 内勤 instead.
        assertTrue(history instanceof PuncharCardHistoryAcivity);
        assertTrue(texts(history).containsAll(List.of("外勤", "中国天津市和平区南京路")));
    }

    /**
     * With the default location and no Wi-Fi, an empty reason is refused with a toast. With a
     * location away from the fence, an empty reason is also refused and no camera starts. A given
     * reason then goes straight to the camera, with no Wi-Fi dialog. No record is written because
     * no photo ever comes back.
     */
    @Test
    public void aReasonIsNeededUnlessInRangeOnWifi() throws Exception {
        signIn("13800000003");
        Activity card = open("my.PunchCardActivity", "");
        punch(card, "");
        assertEquals("请输入外出原因", ShadowToast.getTextOfLatestToast());

        // out of the fence: the reason, then straight to the camera (no Wi-Fi question)
        BDLocation away = new BDLocation();
        away.setLatitude(39.20);
        away.setLongitude(117.30);
        away.setAddress(new Address("天津市河北区"));
        LocationClient.setStubLocation(away);
        Activity far = open("my.PunchCardActivity", "");
        punch(far, "");
        assertEquals("请输入外出原因", ShadowToast.getTextOfLatestToast());
        // A null here proves the empty reason stopped the flow before any camera request was made.
        assertNull(shadowOf(far).getNextStartedActivityForResult());
        punch(far, "去区政府开会");
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(far).getNextStartedActivityForResult().intent.getAction());
        assertTrue(records().isEmpty());
    }

    @Test
    public void inRangeOnWifiChecksInAtOnceAsInsideWork() throws Exception {
        // The device is connected to Wi-Fi and uses the default location, which lies inside the
        // fence. Pressing the button with no remark checks in at once with no camera, and the
        // row's inside field is "1".
        signIn("13800000003");
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        Activity card = open("my.PunchCardActivity", "");
        card.findViewById(R.id.btn_attendance).performClick();
        AppHost.idle(1500);

        assertNull(shadowOf(card).getNextStartedActivityForResult());
        assertEquals("打卡成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1", s(records().get(0), "inside"));

        card.findViewById(R.id.history).performClick();
        Activity history = AppHost.settle(card, 2);
        assertTrue(texts(history).contains("内勤"));
        // another day of the month has no records
        int other = Calendar.getInstance().get(Calendar.DAY_OF_MONTH) == 1 ? 2 : 1;
        assertTrue(tapDay(history.findViewById(R.id.calendarView), String.valueOf(other)));
        AppHost.idle(1500);
        assertTrue(!texts(history).contains("内勤"));
    }

    /**
     * Depth-first search of the view tree that clicks the first visible TextView whose text equals
     * day. It returns performClick's result, or false when nothing matches, so the caller's
     * assertTrue fails if the calendar shows no such day. isShown also checks the parents, so text
     * inside a hidden group never matches.
     */
    private static boolean tapDay(android.view.View v, String day) {
        if (v instanceof TextView && v.isShown() && day.equals(((TextView) v).getText().toString())) {
            return v.performClick();
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) if (tapDay(g.getChildAt(i), day)) return true;
        }
        return false;
    }
}
