package com.quaderio.microcosmicnews.shopingmall;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.network.bean.shopingmall.OrderDetailEntity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import host.AppHost;
import newsserver.MallRoutes;
import newsserver.State;

public class Explore4Test extends MallTestBase {

    static void p(String s) { System.out.println("== " + s); }

    static View row(View v) {
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    @Test
    public void cart() throws Exception {
        signIn("13800000001");
        server.state().insert("mallAddresses", Explore2Test.jo("userId", "1", "receiving", "张三", "phone", "13912345678",
                "provinceId", "120000", "cityId", "120100", "countyId", "120104", "address", "鞍山西道100号", "isDefault", 1));
        server.state().insert("mallCart", Explore2Test.jo("userId", "1", "skuId", "1018", "goodsCount", 2));
        server.state().insert("mallCart", Explore2Test.jo("userId", "1", "skuId", "1022", "goodsCount", 1));
        Activity mall = start(ShoppingMallActivity.class);
        tap(mall.findViewById(R.id.ll_table_community));
        show("c0", mall);
        View r1 = row(byText(mall.getWindow().getDecorView(), "抽纸 3层加厚"));
        tap(r1.findViewById(R.id.add));
        AppHost.idle(1000);
        p("cart " + server.state().rows("mallCart", r -> true));
        r1 = row(byText(mall.getWindow().getDecorView(), "抽纸 3层加厚"));
        tap(r1.findViewById(R.id.reduce));
        AppHost.idle(1000);
        View r2 = row(byText(mall.getWindow().getDecorView(), "蓝牙耳机 主动降噪"));
        tap(r2.findViewById(R.id.reduce));
        AppHost.idle(1000);
        server.state().byId("mallSkus", "1022").addProperty("stock", 1);
        r2 = row(byText(mall.getWindow().getDecorView(), "蓝牙耳机 主动降噪"));
        tap(r2.findViewById(R.id.add));
        AppHost.idle(1000);
        p("cart " + server.state().rows("mallCart", r -> true) + " toast " + ShadowToast.getTextOfLatestToast());
        show("c1", mall);
        r1 = row(byText(mall.getWindow().getDecorView(), "抽纸 3层加厚"));
        tap(r1.findViewById(R.id.checkbox));
        AppHost.idle(1000);
        show("c2", mall);
        tap(mall, "结算（1）");
        Activity od = next();
        show("c3-order", od);
        tap(od.findViewById(R.id.go_pay));
        Activity pay = next();
        show("c4-pay", pay);
        p("cart " + server.state().rows("mallCart", r -> true));
        back(mall);
        show("c5", mall);
        tap(mall, "管理");
        show("c6", mall);
        r2 = row(byText(mall.getWindow().getDecorView(), "蓝牙耳机 主动降噪"));
        tap(r2.findViewById(R.id.checkbox));
        tap(mall.findViewById(R.id.del));
        AppHost.idle(1000);
        show("c7", mall);
        tap(mall, "去逛逛");
        show("c8", mall);

        // pay result, paid
        JsonObject order = server.state().rows("mallOrders", r -> true).get(0);
        JsonObject pm = Explore2Test.jo("orderId", State.s(order, "id"), "orderNumber", State.s(order, "orderNumber"), "channel", "wechat", "totalPrice", 59.8);
        pm.addProperty("paid", true);
        server.state().insert("mallPayments", pm);
        Activity over = start(PayOverActivity.class, "orderId", State.s(order, "orderNumber"), "where", 999);
        show("c9-over", over);
        p("order " + server.state().byId("mallOrders", State.s(order, "id")));
        tap(over, "查看订单");
        Activity orders = next();
        show("c10-orders", orders);
        Activity o2 = start(com.quaderio.microcosmicnews.shopingmall.order.MyOrderActivity.class, "state", 2);
        show("c11-orders-state2", o2);
    }

    @Test
    public void returnWithPicture() throws Exception {
        signIn("13800000001");
        server.state().insert("mallAddresses", Explore2Test.jo("userId", "1", "receiving", "张三", "phone", "13912345678",
                "provinceId", "120000", "cityId", "120100", "countyId", "120104", "address", "鞍山西道100号", "isDefault", 1));
        Activity od = start(OrderDetailActivity.class, "id", "1013", "quantity", 1);
        tap(od.findViewById(R.id.go_pay));
        String id = State.s(server.state().rows("mallOrders", r -> true).get(0), "id");
        JsonObject o = server.state().byId("mallOrders", id);
        o.addProperty("orderStatus", 1);
        MallRoutes.ship(server.state(), id, "顺丰速运", "SF1");
        Activity det = start(OrderOverDetailActivity.class, "orderId", id);
        tap(det, "确认收货");
        det = start(OrderOverDetailActivity.class, "orderId", id);
        tap(det, "申请退货");
        Activity ret = next();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RecyclerView list = ret.findViewById(R.id.recy_list);
        tap(list.getChildAt(0));
        Intent pick = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        p("pick " + pick);
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "receipt.png");
        Bitmap b = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        new Canvas(b).drawColor(0xff3366cc);
        try (FileOutputStream out = new FileOutputStream(f)) { b.compress(Bitmap.CompressFormat.PNG, 100, out); }
        Shadows.shadowOf(ret).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
        AppHost.idle(2500);
        show("r1", ret);
        ((EditText) ret.findViewById(R.id.content_ed)).setText("锅底有划痕");
        tap(ret.findViewById(R.id.submits));
        p("toast " + ShadowToast.getTextOfLatestToast() + " " + server.state().rows("mallOrderGoods", r -> true));
    }

    @Test
    public void entry() throws Exception {
        Activity main = AppHost.settle(AppHost.start("main.IcLuacherActivity", ""), 8);
        tap(main.findViewById(R.id.tViewShope));
        Intent i = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        p("logged out -> " + i);
        server.state().rows("versions", r -> true).get(0).addProperty("shopping", "0");
        signIn("13800000001");
        main = AppHost.settle(AppHost.start("main.IcLuacherActivity", ""), 8);
        tap(main.findViewById(R.id.tViewShope));
        p("off -> " + Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() + " toast " + ShadowToast.getTextOfLatestToast());
    }
}
