package com.quaderio.microcosmicnews.huodong;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaderio.microcosmicnews.AppTestBase;
import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.CFLconfig;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

import host.AppHost;

import static org.robolectric.Shadows.shadowOf;

public class ExploreTmpTest extends AppTestBase {
    static View findText(View v, String t) {
        if (v instanceof TextView && t.equals(((TextView) v).getText().toString()) && v.isShown()) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View r = findText(((ViewGroup) v).getChildAt(i), t);
            if (r != null) return r;
        }
        return null;
    }
    static void clickRow(Activity a, String t) {
        View v = findText(a.getWindow().getDecorView().findViewById(R.id.viewPager), t);
        View h = v;
        while (h != null && !(h.getParent() instanceof RecyclerView)) h = (View) h.getParent();
        if (h != null && h.findViewById(R.id.banner) != null) { v = findText2(h, t, v); }
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        v.performClick();
    }
    static View findText2(View header, String t, View skip) {
        java.util.List<View> all = new java.util.ArrayList<>();
        collectAll(((Activity) header.getContext()).getWindow().getDecorView(), t, all);
        for (View x : all) { View y = x; boolean inH = false; while (y.getParent() instanceof View) { if (y == header) inH = true; y = (View) y.getParent(); } if (!inH) return x; }
        return null;
    }
    static void collectAll(View v, String t, java.util.List<View> out) {
        if (v instanceof TextView && t.equals(((TextView) v).getText().toString()) && v.isShown()) out.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collectAll(((ViewGroup) v).getChildAt(i), t, out);
    }
    static String get(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) { return new Scanner(in, "UTF-8").useDelimiter("\\A").next(); }
    }

    Activity activitiesTab() throws Exception {
        Activity main = AppHost.settle(AppHost.start("main.IcLuacherActivity", ""), 8);
        main.findViewById(R.id.ll_table_community).performClick();
        AppHost.idle(2000);
        return main;
    }

    @Test
    public void e2vote() throws Exception {
        signIn("13800000001");
        Activity main = activitiesTab();
        main.findViewById(R.id.follow_tx).performClick();
        AppHost.idle(500);
        clickRow(main, "评选最美海河夜景");
        Activity d = AppHost.settle(main, 2);
        System.out.println("== E2 top " + d.getClass().getName() + " " + texts(d));
        WebView w = d.findViewById(R.id.web);
        String url = shadowOf(w).getLastLoadedUrl();
        System.out.println("== E2 url " + url + " toupiao=" + CFLconfig.toupiaourl + " wenjuan=" + CFLconfig.wenjuanurl + " huodong=" + CFLconfig.huodong);
        System.out.println("== E2 page " + get(url));
        AppHost.save(d, new File("/tmp/activity/e2-vote.png"));
        ViewGroup tb = d.findViewById(R.id.custom_toolbar);
        tb.getChildAt(3).performClick();
        AppHost.idle(300);
        System.out.println("== E2 share dialog " + texts(d));
        AppHost.save(d, new File("/tmp/activity/e2-share.png"));
        ShadowDialog.getLatestDialog().findViewById(R.id.wechat).performClick();
        AppHost.idle(300);
        System.out.println("== E2 after wechat " + texts(d));
    }

    @Test
    public void e2surveyAndCallup() throws Exception {
        signIn("13800000001");
        Activity main = activitiesTab();
        clickRow(main, "冬季环保志愿者招募");
        Activity d = AppHost.settle(main, 2);
        WebView w = d.findViewById(R.id.web);
        System.out.println("== E2c top " + d.getClass().getName() + " " + texts(d) + " url " + shadowOf(w).getLastLoadedUrl());
        System.out.println("== E2c page " + get(shadowOf(w).getLastLoadedUrl()));
        AppHost.save(d, new File("/tmp/activity/e2-callup.png"));
        ViewGroup tb = d.findViewById(R.id.custom_toolbar);
        tb.getChildAt(3).performClick();
        AppHost.idle(300);
        ShadowDialog.getLatestDialog().findViewById(R.id.qq).performClick();
        AppHost.idle(300);
        System.out.println("== E2c after qq " + texts(d));
        d.finish();
        Activity s = open("huodong.CanyuDetailsActivity", "id=503,type=i:10");
        w = s.findViewById(R.id.web);
        System.out.println("== E2s " + texts(s) + " url " + shadowOf(w).getLastLoadedUrl());
        AppHost.save(s, new File("/tmp/activity/e2-survey.png"));
    }

    @Test
    public void e2loggedOut() throws Exception {
        Activity main = activitiesTab();
        clickRow(main, "冬季环保志愿者招募");
        Activity d = AppHost.settle(main, 2);
        System.out.println("== E2 logged out top " + d.getClass().getName());
        Activity m2 = activitiesTab();
        android.view.View recy = m2.findViewById(R.id.recy);
        ((com.androidkun.PullToRefreshRecyclerView) recy).onLoadMoare();
        AppHost.idle(1500);
        System.out.println("== E1 load more " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void e3() throws Exception {
        Activity a = open("life.LifeLiveActivity", "");
        AppHost.save(a, new File("/tmp/activity/e3-live.png"));
        System.out.println("== E3 live " + texts(a));
        Activity b = open("life.LifeOtherActivity", "");
        AppHost.save(b, new File("/tmp/activity/e3-other.png"));
        System.out.println("== E3 other " + texts(b));
    }

    @Test
    public void e4() throws Exception {
        signIn("13800000003");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Activity main = AppHost.settle(AppHost.start("main.IcLuacherActivity", ""), 8);
        main.findViewById(R.id.ll_table_me).performClick();
        AppHost.idle(2000);
        View daka = main.findViewById(R.id.daka);
        System.out.println("== E4 daka shown " + daka.isShown());
        daka.performClick();
        Activity p = AppHost.settle(main, 2);
        System.out.println("== E4 top " + p.getClass().getName() + " " + texts(p));
        AppHost.save(p, new File("/tmp/activity/e4-punch.png"));
        p.findViewById(R.id.btn_attendance).performClick();
        AppHost.idle(300);
        System.out.println("== E4 empty remark " + texts(p));
        ((EditText) p.findViewById(R.id.remark)).setText("外出采访");
        AppHost.idle(300);
        p.findViewById(R.id.btn_attendance).performClick();
        AppHost.idle(300);
        System.out.println("== E4 dialog " + texts(p));
        AppHost.save(p, new File("/tmp/activity/e4-dialog.png"));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        AppHost.idle(300);
        Intent cam = shadowOf(p).getNextStartedActivityForResult().intent;
        android.net.Uri uri = cam.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        System.out.println("== E4 camera " + cam + " " + uri);
        File f = new File(com.quaderio.microcosmicnews.utils.FileUtils.APP_DIRECTORY, uri.getLastPathSegment());
        java.nio.file.Files.write(f.toPath(), new byte[]{(byte)0xFF,(byte)0xD8,(byte)0xFF,(byte)0xD9});
        shadowOf(p).receiveResult(cam, Activity.RESULT_OK, null);
        AppHost.idle(2000);
        System.out.println("== E4 after photo " + texts(p) + " records=" + server.state().rows("punchRecords", r -> true));
        AppHost.save(p, new File("/tmp/activity/e4-done.png"));
        p.findViewById(R.id.history).performClick();
        Activity h = AppHost.settle(p, 2);
        System.out.println("== E4 history " + h.getClass().getName() + " " + texts(h));
        AppHost.save(h, new File("/tmp/activity/e4-history.png"));
    }

    @Test
    public void e4wifiAndOut() throws Exception {
        signIn("13800000003");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setNetworkInfo(android.net.ConnectivityManager.TYPE_WIFI, org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                android.net.NetworkInfo.DetailedState.CONNECTED, android.net.ConnectivityManager.TYPE_WIFI, 0, true, android.net.NetworkInfo.State.CONNECTED));
        Activity p = open("my.PunchCardActivity", "");
        p.findViewById(R.id.btn_attendance).performClick();
        AppHost.idle(1500);
        System.out.println("== E4 wifi " + texts(p) + " records=" + server.state().rows("punchRecords", r -> true));
        com.baidu.location.BDLocation far = new com.baidu.location.BDLocation();
        far.setLatitude(39.2); far.setLongitude(117.3); far.setAddress(new com.baidu.location.Address("天津市河北区"));
        com.baidu.location.LocationClient.setStubLocation(far);
        Activity q = open("my.PunchCardActivity", "");
        q.findViewById(R.id.btn_attendance).performClick();
        AppHost.idle(300);
        System.out.println("== E4 far empty " + texts(q));
        ((EditText) q.findViewById(R.id.remark)).setText("外出");
        q.findViewById(R.id.btn_attendance).performClick();
        AppHost.idle(300);
        System.out.println("== E4 far next " + shadowOf(q).getNextStartedActivityForResult());
        com.baidu.location.LocationClient.setStubLocation(null);
    }
}
