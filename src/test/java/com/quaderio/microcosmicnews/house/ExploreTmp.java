package com.quaderio.microcosmicnews.house;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.quaderio.microcosmicnews.AppTestBase;
import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.news.fragment.NewMainFragment;

import org.junit.Test;

import java.io.File;

import host.AppHost;

/** Scratch exploration (to be deleted). */
public class ExploreTmp extends AppTestBase {
    static int n = 0;

    static void dump(Activity a, String name) throws Exception {
        System.out.println("#### " + name + " : " + a.getClass().getSimpleName() + " -> " + AppHost.texts(a));
        AppHost.save(a, new File("/tmp/house/x_" + name + ".png"));
    }

    static Activity click(Activity a, int id) throws Exception {
        View v = a.findViewById(id);
        if (v == null) { System.out.println("#### no view " + a.getResources().getResourceEntryName(id)); return a; }
        v.performClick();
        return AppHost.settle(a, 2);
    }

    static Activity clickView(Activity a, View v) throws Exception {
        v.performClick();
        return AppHost.settle(a, 2);
    }

    static Activity item(Activity a, int recy, int pos) throws Exception {
        RecyclerView rv = a.findViewById(recy);
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(pos);
        if (h == null) { System.out.println("#### no item " + pos + " count " + (rv.getAdapter() == null ? -1 : rv.getAdapter().getItemCount())); return a; }
        h.itemView.performClick();
        return AppHost.settle(a, 2);
    }

    @Test
    public void more() throws Exception {
        if (false) {
        Activity nh = open("house.NewHouseActivty2", "");
        nh = click(nh, R.id.lin1);
        dump(nh, "f1pop");
        View pop = nh.findViewById(R.id.outs).getRootView();
        android.view.ViewGroup content = nh.findViewById(android.R.id.content);
        View popup = content.getChildAt(content.getChildCount() - 1);
        RecyclerView ar = popup.findViewById(R.id.address_recy);
        System.out.println("#### addr count " + ar.getAdapter().getItemCount());
        ar.findViewHolderForAdapterPosition(2).itemView.performClick();
        AppHost.idle(100);
        popup.findViewById(R.id.select_ok).performClick();
        nh = AppHost.settle(nh, 2);
        dump(nh, "f1filtered");
        // F7
        Activity s = open("house.search.SearchHouseActivity", "");
        android.widget.EditText ed = s.findViewById(R.id.search_ed);
        ed.setText("河");
        ed.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_ENTER));
        s = AppHost.settle(s, 2);
        dump(s, "f7result");
        ed.setText(" ");
        ed.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_ENTER));
        s = AppHost.settle(s, 2);
        dump(s, "f7blank");
        click(s, R.id.hot_tx);
        dump(s, "f7hot");
        }
        if (false) {
        // F8
        Activity m = open("house.BMapActivity", "");
        com.baidu.mapapi.map.BaiduMap bm = ((com.baidu.mapapi.map.MapView) m.findViewById(R.id.bmapView)).getMap();
        System.out.println("#### overlays " + bm.getOverlays());
        for (int round = 0; round < 4; round++) {
            java.util.List<com.baidu.mapapi.map.Overlay> ovs = bm.getOverlays();
            System.out.println("#### round " + round + " zoom " + bm.getMapStatus().zoom + " overlays " + ovs.size() + " w " + m.findViewById(R.id.bmapView).getWidth());
            com.baidu.mapapi.map.Marker mk = (com.baidu.mapapi.map.Marker) ovs.get(0);
            bm.performMarkerClick(mk);
            m = AppHost.settle(m, 2);
            dump(m, "f8drawer" + round);
            if (((TextView) m.findViewById(R.id.name)).getText().length() > 0) break;
        }
        Activity md = click(m, R.id.to_detail);
        dump(md, "f8detail");
        }
        // F10
        Activity hot = open("house.hotsale.HotSaleActivity", "");
        RecyclerView hr = hot.findViewById(R.id.recy);
        View tip = hr.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tip);
        tip.performClick();
        AppHost.idle(300);
        System.out.println("#### tip noperm next " + org.robolectric.Shadows.shadowOf(hot).getNextStartedActivity() + " perms " + java.util.Arrays.toString(org.robolectric.Shadows.shadowOf(hot).getLastRequestedPermission() == null ? null : org.robolectric.Shadows.shadowOf(hot).getLastRequestedPermission().requestedPermissions));
        org.robolectric.Shadows.shadowOf(hot.getApplication()).grantPermissions(android.Manifest.permission.CALL_PHONE, android.Manifest.permission.READ_PHONE_STATE);
        signIn("13800000001");
        tip.performClick();
        AppHost.idle(1000);
        System.out.println("#### tip perm next " + org.robolectric.Shadows.shadowOf(hot).getNextStartedActivity() + " interests " + server.state().rows("customerInterests"));
        // F11 house tap
        Activity v = open("house.videohouse.VideoHouseActivity", "");
        Activity vl = item(v, R.id.recy2, 1);
        dump(vl, "f11house");
        Activity vp = item(vl, R.id.recy, 1);
        vp.findViewById(R.id.call).performClick();
        System.out.println("#### video call " + org.robolectric.Shadows.shadowOf(vp).getNextStartedActivity());
        // F13
        String[] f13 = {"house.TwoHouseActivity", "house.TwoHouseDetailsActivity:id=1", "house.HandHouseActivity", "house.RentingHouseActivity",
            "house.OverseasHouseActivity", "house.RenovationActivity", "house.HouseRenovationDetailActivity", "house.HouseZxActivity", "house.HouseZx2Activity",
            "house.TestHouseActivity", "house.OfferActivity", "house.video.VerRecyVideoActivity", "house.NewHouseActivity", "house.HouseBmapActivity"};
        for (String x : f13) {
            String[] p = x.split(":");
            try {
                Activity a = open(p[0], p.length > 1 ? p[1] : "");
                dump(a, "f13_" + p[0].substring(p[0].lastIndexOf('.') + 1));
            } catch (Throwable t) {
                System.out.println("#### FAIL " + x + " " + t);
                t.printStackTrace(System.out);
            }
        }
    }

    @Test
    public void f1to6() throws Exception {
        Activity top = AppHost.settle(AppHost.start("main.IcLuacherActivity", ""), 8);
        NewMainFragment main = null;
        for (Fragment f : ((FragmentActivity) top).getSupportFragmentManager().getFragments())
            if (f instanceof NewMainFragment) main = (NewMainFragment) f;
        ViewPager vp = main.getView().findViewById(R.id.viewPager);
        vp.setCurrentItem(2);
        top = AppHost.settle(top, 3);
        dump(top, "home_house");
        View tab = top.getWindow().getDecorView().findViewById(R.id.tab_newhouse);
        Activity nh = clickView(top, tab);
        dump(nh, "f1");
        Activity det = item(nh, R.id.recy, 1);
        det = AppHost.settle(det, 2);
        dump(det, "f2");
        Activity pic = item(det, R.id.house_details_diagram_recy, 1);
        dump(pic, "f3pic");
        Activity typ = click(det, R.id.house_details_housetype_lin);
        dump(typ, "f3types");
        Activity td = item(typ, R.id.house_type_recy, 1);
        dump(td, "f3typedet");
        Activity adv = click(det, R.id.house_details_advister_tx);
        dump(adv, "f4adv");
        Activity advd = item(adv, R.id.advister_recy, 0);
        dump(advd, "f4advdet");
        Activity call = click(advd, R.id.call);
        System.out.println("#### call " + org.robolectric.Shadows.shadowOf(advd).getNextStartedActivity());
        Activity oth = click(det, R.id.house_other_tx);
        dump(oth, "f5");
        Activity per = click(det, R.id.house_details_periphery);
        per = AppHost.settle(per, 2);
        dump(per, "f6");
        click(per, R.id.school);
        dump(per, "f6school");
    }

    @Test
    public void f7to12() throws Exception {
        Activity nh = open("house.NewHouseActivty2", "");
        Activity s = click(nh, R.id.go_search);
        dump(s, "f7");
        Activity m = click(s, R.id.local);
        m = AppHost.settle(m, 2);
        dump(m, "f8");
        Activity h = click(nh, R.id.help_u_house);
        dump(h, "f9");
        Activity hl = click(h, R.id.start_to);
        dump(hl, "f9list");
        Activity hot = click(nh, R.id.hot_sale);
        dump(hot, "f10hot");
        Activity nw = click(nh, R.id.newest_sale);
        dump(nw, "f10new");
        Activity v = click(nh, R.id.video_speak_hosue);
        dump(v, "f11");
        Activity vl = click(v, R.id.top_img);
        dump(vl, "f11list");
        Activity vp = item(vl, R.id.recy, 1);
        dump(vp, "f11play");
        Activity calc = open("house.HouseCalculatorActivity", "");
        dump(calc, "f12");
    }
}
