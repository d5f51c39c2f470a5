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

    static java.util.List<com.quaderio.microcosmicnews.view.PickerView> wheels(View v, java.util.List<com.quaderio.microcosmicnews.view.PickerView> out) {
        if (v instanceof com.quaderio.microcosmicnews.view.PickerView && v.getVisibility() == View.VISIBLE) out.add((com.quaderio.microcosmicnews.view.PickerView) v);
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) wheels(((android.view.ViewGroup) v).getChildAt(i), out);
        return out;
    }
    static void tapRow(View w, int rows) {
        long t = android.os.SystemClock.uptimeMillis();
        float y = w.getHeight() / 2f + rows * w.getHeight() / 5f;
        w.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 10, y, 0));
        w.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, 10, y, 0));
    }

    @Test
    public void pickers() throws Exception {
        signIn("13800000001");
        Activity main = open("main.MainActivity", "");
        main.findViewById(R.id.ll_table_me).performClick();
        AppHost.idle(1500);
        main.findViewById(R.id.fragment_login).performClick();
        AppHost.idle(300);
        Activity u = next(main);
        dump("p0-user", u);
        u.findViewById(R.id.setbirthday_lin).performClick();
        AppHost.idle(300);
        dlg("p1-date");
        java.util.List<com.quaderio.microcosmicnews.view.PickerView> ws = wheels(dview(), new java.util.ArrayList<>());
        System.out.println("=== wheels " + ws.size());
        for (com.quaderio.microcosmicnews.view.PickerView w : ws) System.out.println("=== wheel " + w.getSelected() + " h=" + w.getHeight());
        tapRow(ws.get(0), -1); AppHost.idle(100);
        tapRow(ws.get(1), 1); AppHost.idle(100);
        for (com.quaderio.microcosmicnews.view.PickerView w : ws) System.out.println("=== wheel " + w.getSelected());
        dlg("p2-date");
        clickText(dview(), "确定");
        AppHost.idle(300);
        dump("p3-user", u);
        ((com.quaderio.microcosmicnews.view.CustomToolBar) u.findViewById(R.id.custom_toolbar)).getRightText();
        clickText(u.getWindow().getDecorView(), "修改");
        AppHost.idle(1500);
        System.out.println("=== user " + server.state().find("users", r -> "13800000001".equals(newsserver.State.s(r, "phone"))));
        // address
        Activity a = open("shopingmall.AddAddressActivity", "");
        dump("p4-addr", a);
        a.findViewById(R.id.ok).performClick(); AppHost.idle(200);
        System.out.println("=== toast " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.name)).setText("张三");
        ((EditText) a.findViewById(R.id.phone)).setText("13900000000");
        ((EditText) a.findViewById(R.id.detail_address)).setText("南京路1号");
        a.findViewById(R.id.select_lin).performClick(); AppHost.idle(1500);
        dlg("p5-addr1");
        System.out.println("=== d " + AppHost.texts(a));
        androidx.recyclerview.widget.RecyclerView al = dview().findViewById(R.id.address_list);
        al.getChildAt(0).performClick(); AppHost.idle(1500);
        System.out.println("=== d " + AppHost.texts(a));
        a.findViewById(R.id.ok).performClick(); AppHost.idle(200);
        System.out.println("=== toast " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        a.findViewById(R.id.select_lin).performClick(); AppHost.idle(800);
        al = dview().findViewById(R.id.address_list);
        al.getChildAt(0).performClick(); AppHost.idle(1500);
        System.out.println("=== d " + AppHost.texts(a));
        al = dview().findViewById(R.id.address_list);
        if (al.getChildCount() > 0) { al.getChildAt(0).performClick(); AppHost.idle(1500); }
        dump("p6-addr", a);
        a.findViewById(R.id.ok).performClick(); AppHost.idle(1500);
        System.out.println("=== toast " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast() + " addrs " + server.state().rows("mallAddresses", r -> true));
        // punch history
        Activity ph = open("my.PuncharCardHistoryAcivity", "");
        dump("p7-punch", ph);
        // help u list
        Intent hi = new Intent(main, com.quaderio.microcosmicnews.house.helphouse.HelpUListActivity.class);
        hi.putIntegerArrayListExtra("huxingIds", new java.util.ArrayList<>());
        hi.putIntegerArrayListExtra("zhuzhaiIds", new java.util.ArrayList<>());
        hi.putIntegerArrayListExtra("bqIds", new java.util.ArrayList<>());
        hi.putIntegerArrayListExtra("address", new java.util.ArrayList<>());
        Activity hl = AppHost.settle(AppHost.launch(hi), 3);
        dump("p8-help", hl);
        hl.findViewById(R.id.lin2).performClick(); AppHost.idle(500);
        dump("p9-price", hl);
        Activity tx = open("tximagelive.TextImageActivity", "id=401");
        dump("p10-tx", tx);
    }

    @Test
    public void misc() throws Exception {
        com.quaderio.microcosmicnews.utils.SPUtils.setString("searchhistory", "{\"key\":[\"不存在的词\",\"天津\",\"海河\",\"一个很长很长很长的搜索词语\",\"冬\"]}");
        Activity s = open("publicactivity.SearchActivity", "");
        dump("m0-history", s);
        Activity tx = open("tximagelive.TextImageActivity", "id=401");
        clickText(tx.getWindow().getDecorView(), "全部年份"); AppHost.idle(300);
        dlg("m1-year");
        java.util.List<com.quaderio.microcosmicnews.view.PickerView> ws = wheels(dview(), new java.util.ArrayList<>());
        System.out.println("=== year wheels " + ws.size() + " " + (ws.isEmpty() ? "" : ws.get(0).getSelected()));
        if (!ws.isEmpty()) { tapRow(ws.get(0), 1); AppHost.idle(100); System.out.println("=== year " + ws.get(0).getSelected()); }
        clickText(dview(), "确定"); AppHost.idle(1000);
        dump("m2-tx", tx);
        Activity main = open("main.MainActivity", "");
        com.quaderio.microcosmicnews.dialog.DateSelectPopowinow dp = new com.quaderio.microcosmicnews.dialog.DateSelectPopowinow(main);
        dp.setCallback((a, b) -> System.out.println("=== range " + a + " " + b));
        dp.initClick(); dp.initDateSelect();
        new com.lxj.xpopup.XPopup.Builder(main).atView(main.findViewById(R.id.ll_table_main)).asCustom(dp).show();
        AppHost.idle(300);
        dump("m3-range", main);
        dp.findViewById(R.id.start_year).performClick(); AppHost.idle(300);
        dlg("m4-cdp");
        java.util.List<com.quaderio.microcosmicnews.view.PickerView> cw = wheels(dview(), new java.util.ArrayList<>());
        for (com.quaderio.microcosmicnews.view.PickerView w : cw) System.out.println("=== cdp wheel " + w.getSelected());
        if (cw.size() > 0) { tapRow(cw.get(0), -1); AppHost.idle(100); }
        clickText(dview(), "确定"); AppHost.idle(300);
        dp.findViewById(R.id.submit).performClick(); AppHost.idle(300);
        com.quaderio.microcosmicnews.dialog.DateRangeSelect dr = new com.quaderio.microcosmicnews.dialog.DateRangeSelect(main, true, true, true, false, false, false);
        dr.setOnClick((c, a, b) -> System.out.println("=== drange " + c + " " + a + " " + b));
        dr.show(); AppHost.idle(200);
        dlg("m5-drange");
        clickText(dview(), "确定"); AppHost.idle(300);
        System.out.println("=== toast " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        String[][] screens = {{"audiovisual.AudioOtherActivity", "id=1,name=相声"}, {"audiovisual.AudioHotOtherActivity", "id=999,name=热门"},
            {"house.videohouse.VideoHouseListActivity", "floorId=1"}, {"house.HouseRenovationDetailActivity", "id=1"}, {"house.TestHouseActivity", ""},
            {"maindetail.HotListActivity", ""}, {"maindetail.FupinHotListActivity", ""}};
        for (String[] sc : screens) {
            try { dump("t-" + sc[0], open(sc[0], sc[1])); } catch (Throwable e) { System.out.println("=== fail " + sc[0] + " " + e); }
        }
        Activity nd = open("maindetail.NewsDrtailsActivity", "id=2");
        dump("n0", nd);
        com.quaderio.microcosmicnews.lknew.commons.Constants.Share.INSTANCE.showShareDialog(nd, "http://x/?id=2", "t", "c", "", 1, "2", "", false);
        AppHost.idle(200);
        dlg("n1-share");
        clickText(dview(), "海报"); AppHost.idle(1500);
        dlg("n2-poster");
        System.out.println("=== d " + AppHost.texts(nd) + " toast " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void picker() throws Exception {
        signIn("13800000001");
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
            "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA", "android.permission.RECORD_AUDIO", "android.permission.READ_MEDIA_IMAGES");
        Activity p = open("community.PublishActivity", "");
        dump("c0-publish", p);
        p.findViewById(R.id.btn_image).performClick(); AppHost.idle(300);
        Activity pp = next(p);
        if (pp != null) dump("c1-picker", pp);
        AppHost.idle(100);
        p.findViewById(R.id.btn_cearm).performClick(); AppHost.idle(300);
        Activity cam = next(p);
        if (cam != null) dump("c2-camera", cam);
        Activity s = open("publicactivity.SearchActivity", "");
        enterText(s, "海河");
        s.findViewById(R.id.search_tx).performClick(); AppHost.idle(500);
        clickText(s.getWindow().getDecorView(), "海河"); AppHost.idle(1500);
        dump("c3-histtap", s);
        s.findViewById(R.id.search_tx).performClick(); AppHost.idle(800);
        clickText(s.getWindow().getDecorView(), "五大道历史街区完成新一轮修缮"); AppHost.idle(300);
        next(s);
    }
    static void enterText(Activity s, String t) throws Exception {
        EditText e = s.findViewById(R.id.search_edit);
        e.setText(t); AppHost.idle(500);
        e.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER)); AppHost.idle(1000);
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
