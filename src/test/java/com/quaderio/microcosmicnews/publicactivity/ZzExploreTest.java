package com.quaderio.microcosmicnews.publicactivity;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.quaderio.microcosmicnews.AppTestBase;
import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.news.fragment.NewMainFragment;

import org.junit.Test;
import org.robolectric.Shadows;

import java.io.File;

import host.AppHost;

public class ZzExploreTest extends AppTestBase {
    static void dump(String tag, Activity a) throws Exception {
        AppHost.save(a, new File("/tmp/shared/" + tag + ".png"));
        System.out.println("=== " + tag + " " + a.getClass().getSimpleName() + " " + AppHost.texts(a));
    }
    static Activity next(Activity a) throws Exception {
        Intent i = Shadows.shadowOf(a).getNextStartedActivity();
        System.out.println("=== next " + i + " " + (i == null ? "" : i.getExtras()));
        return i == null ? null : AppHost.settle(AppHost.launch(i), 2);
    }

    static View findText(View v, String t) {
        if (v instanceof android.widget.TextView && t.equals(((android.widget.TextView) v).getText().toString().trim()) && v.isShown()) return v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) { View r = findText(g.getChildAt(i), t); if (r != null) return r; }
        }
        return null;
    }
    static boolean clickText(View root, String t) {
        View v = findText(root, t);
        System.out.println("=== clickText " + t + " found=" + (v != null));
        while (v != null) {
            if (v.hasOnClickListeners()) { v.performClick(); return true; }
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        return false;
    }
    static void web(String tag, Activity w) throws Exception {
        if (w == null) return;
        dump(tag, w);
        android.webkit.WebView wv = w.findViewById(R.id.titlewell_webs);
        if (wv != null) System.out.println("=== url " + Shadows.shadowOf(wv).getLastLoadedUrl() + " zoom " + wv.getSettings().getTextZoom());
    }

    @Test
    public void web() throws Exception {
        Activity main = open("main.MainActivity", "");
        dump("w0", main);
        View root = main.getWindow().getDecorView();
        touch(main.findViewById(R.id.imv_float_advert));
        AppHost.idle(300);
        web("w1-float", next(main));
        clickText(root, "便民服务");
        AppHost.idle(300);
        web("w2-menu", next(main));
        clickText(root, "本地生活优惠");
        AppHost.idle(300);
        web("w3-feed", next(main));
        Activity ad = AppHost.start("main.IcAdverActivity", ""); AppHost.idle(1000);
        dump("w4-splash", ad);
        ad.findViewById(R.id.image).performClick();
        AppHost.idle(300);
        web("w4-splashweb", next(ad));
        web("w5-web1", open("publicactivity.WebActivity1", "where=i:999,id=701,weburl=http://example.org/x"));
        web("w6-web1", open("publicactivity.WebActivity1", "id=702"));
        System.out.println("=== clicks " + server.state().rows("adClicks", r -> true));
    }

    static void touch(View v) {
        long t = android.os.SystemClock.uptimeMillis();
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 5, 5, 0));
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, 5, 5, 0));
    }
    static void dlg(String tag) throws Exception {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        System.out.println("=== dlg " + tag + " " + (d == null ? null : d.getClass().getSimpleName() + " showing=" + d.isShowing()));
        if (d != null && d.isShowing()) {
            View dv = d.getWindow().getDecorView();
            java.util.List<String> out = new java.util.ArrayList<>();
            dv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            dv.layout(0, 0, dv.getMeasuredWidth(), dv.getMeasuredHeight());
            android.graphics.Bitmap b = android.graphics.Bitmap.createBitmap(Math.max(1, dv.getMeasuredWidth()), Math.max(1, dv.getMeasuredHeight()), android.graphics.Bitmap.Config.ARGB_8888);
            dv.draw(new android.graphics.Canvas(b));
            try (java.io.FileOutputStream o = new java.io.FileOutputStream("/tmp/shared/" + tag + ".png")) { b.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, o); }
        }
    }
    static View dview() { return org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(); }

    @Test
    public void share() throws Exception {
        Activity top = AppHost.settle(AppHost.start("main.IcLuacherActivity", ""), 8);
        System.out.println("=== urls " + com.quaderio.microcosmicnews.CFLconfig.videoshareUrl + " | " + com.quaderio.microcosmicnews.CFLconfig.specialshareUrl);
        Activity v = open("audiovisual.VideoDetailsActivity", "id=i:101");
        dump("v0", v);
        v.findViewById(R.id.video_share_lin).performClick();
        AppHost.idle(200);
        dlg("v1-share");
        clickText(dview(), "微信");
        AppHost.idle(300);
        com.umeng.socialize.ShareAction sa = com.umeng.socialize.ShareAction.lastShare;
        System.out.println("=== share " + sa.getPlatform() + " " + sa.getMedia() + " toast " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        Activity sp = open("maindetail.SpecialActivity", "specialId=301");
        dump("sp0", sp);
        sp.findViewById(R.id.share_lin).performClick();
        AppHost.idle(200);
        dlg("sp1-share");
        clickText(dview(), "举报");
        AppHost.idle(300);
        dlg("sp2-report");
        clickText(dview(), "虚假新闻"); clickText(dview(), "标题夸张");
        clickText(dview(), "提交");
        AppHost.idle(1000);
        System.out.println("=== reports " + server.state().rows("reports", r -> true) + " toast " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // me tab recommend
        Activity main = open("main.MainActivity", "");
        main.findViewById(R.id.ll_table_me).performClick();
        AppHost.idle(1000);
        dump("me0", main);
        main.findViewById(R.id.app_recommend).performClick();
        AppHost.idle(300);
        dlg("me1-recommend");
        com.quaderio.microcosmicnews.dialog.TextSizeDialog ts = new com.quaderio.microcosmicnews.dialog.TextSizeDialog(main);
        ts.show();
        AppHost.idle(200);
        dlg("ts0");
        ts.findViewById(R.id.sina).performClick();
        AppHost.idle(200);
        System.out.println("=== textsize " + com.quaderio.microcosmicnews.CFLconfig.textSize + " sp " + com.quaderio.microcosmicnews.utils.SPUtils.getInt("textsize", 0));
        ts.show(); AppHost.idle(200); dlg("ts1");
        web("ts-web", open("publicactivity.WebActivity1", "id=702"));
        // pic max via house
        Activity h = open("house.HouseDetailsActivity", "houseId=1");
        dump("h0", h);
        androidx.recyclerview.widget.RecyclerView dr = h.findViewById(R.id.house_details_diagram_recy);
        System.out.println("=== diagram count " + (dr.getAdapter() == null ? -1 : dr.getAdapter().getItemCount()) + " children " + dr.getChildCount());
        if (dr.getChildCount() > 0) { dr.getChildAt(1).performClick(); AppHost.idle(300); }
        Activity hp = next(h);
        if (hp != null) {
            dump("h1-pics", hp);
            androidx.recyclerview.widget.RecyclerView pr = hp.findViewById(R.id.house_pic_recy);
            pr.getChildAt(0).performClick(); AppHost.idle(300);
            Activity pm = next(hp);
            if (pm != null) dump("h2-max", pm);
        }
        Intent pi = new Intent(main, PicMaxActivity.class);
        pi.putExtra("date", new String[]{server.baseUrl() + "files/ad-1.png", server.baseUrl() + "files/ad-2.png", server.baseUrl() + "files/icon-5.png"});
        pi.putExtra("index", 1);
        Activity pm2 = AppHost.settle(AppHost.launch(pi), 2);
        dump("pm2", pm2);
        ((androidx.viewpager.widget.ViewPager) pm2.findViewById(R.id.vp_pager)).setCurrentItem(2);
        AppHost.idle(300);
        dump("pm3", pm2);
    }

    @Test
    public void search() throws Exception {
        Activity main = open("main.MainActivity", "");
        NewMainFragment f = null;
        for (Fragment x : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) if (x instanceof NewMainFragment) f = (NewMainFragment) x;
        f.getView().findViewById(R.id.to_search).performClick();
        AppHost.idle(300);
        Activity s = next(main);
        dump("s0", s);
        EditText e = s.findViewById(R.id.search_edit);
        e.setText("天津");
        AppHost.idle(1500);
        dump("s1-suggest", s);
        e.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        AppHost.idle(1500);
        dump("s2-news", s);
        for (int id : new int[]{R.id.special_tx, R.id.audio_tx, R.id.video_tx}) {
            s.findViewById(id).performClick();
            AppHost.idle(1500);
            dump("s3-" + id, s);
        }
        e.setText("不存在的词");
        e.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        AppHost.idle(1500);
        dump("s4-none", s);
        s.findViewById(R.id.search_tx).performClick();
        AppHost.idle(1500);
        dump("s5-history", s);
        e.setText("  ");
        e.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        AppHost.idle(1500);
        dump("s6-blank", s);
    }
}
