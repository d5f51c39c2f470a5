package com.quaderio.microcosmicnews.shopingmall;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quaderio.microcosmicnews.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import host.AppHost;
import newsserver.MallRoutes;
import newsserver.State;

public class Explore2Test extends MallTestBase {

    static void p(String s) { System.out.println("== " + s); }

    @Test
    public void orders() throws Exception {
        signIn("13800000001");
        Activity mall = start(ShoppingMallActivity.class, "toIndex", 4);
        show("h16-my0", mall);
        tap(mall.findViewById(R.id.my_address));
        Activity list = next();
        show("h6-list0", list);
        tap(list.findViewById(R.id.add_address));
        Activity add = next();
        show("h6-add0", add);
        tap(add.findViewById(R.id.ok));
        p("toast " + ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.name)).setText("张三");
        ((EditText) add.findViewById(R.id.phone)).setText("13912345678");
        tap(add.findViewById(R.id.ok));
        p("toast " + ShadowToast.getTextOfLatestToast());
        tap(add.findViewById(R.id.select_lin));
        Dialog d = dialog();
        AppHost.idle(700);
        p("dialog " + AppHost.texts(add));
        AppHost.save(add, new java.io.File("/tmp/mall/h6-area.png"));
        tapIn(d.findViewById(R.id.address_list), "天津市");
        tapIn(d.findViewById(R.id.address_list), "天津市");
        p("dialog2 " + AppHost.texts(add));
        AppHost.save(add, new java.io.File("/tmp/mall/h6-area2.png"));
        tapIn(d.findViewById(R.id.address_list), "南开区");
        p("showing " + d.isShowing());
        ((EditText) add.findViewById(R.id.detail_address)).setText("鞍山西道100号");
        show("h6-add1", add);
        tap(add.findViewById(R.id.ok));
        p("finishing " + add.isFinishing() + " " + server.state().rows("mallAddresses", r -> true));
        org.robolectric.Robolectric.buildActivity(AddressListActivity.class); // no-op
        // back to the list: resume
        back(list);
        AppHost.idle(800);
        show("h6-list1", list);
        tap(list.findViewById(R.id.add_address));
        add = next();
        ((EditText) add.findViewById(R.id.name)).setText("李四");
        ((EditText) add.findViewById(R.id.phone)).setText("13700000000");
        tap(add.findViewById(R.id.select_lin));
        d = dialog();
        AppHost.idle(700);
        tapIn(d.findViewById(R.id.address_list), "北京市");
        tapIn(d.findViewById(R.id.address_list), "北京市");
        tapIn(d.findViewById(R.id.address_list), "海淀区");
        ((EditText) add.findViewById(R.id.detail_address)).setText("中关村大街1号");
        tap(add.findViewById(R.id.ok));
        back(list);
        AppHost.idle(800);
        show("h6-list2", list);
        list.finish();

        // order one sku
        Activity detail = start(GoodDetailsActivity.class, "id", "1");
        show("h4-detail1", detail);
        tap(detail.findViewById(R.id.see_all_pj));
        Activity pj = next();
        show("h4-allpj1", pj);
        tap(pj, "差评");
        show("h4-allpj-bad", pj);
        pj.finish();
        tap(detail.findViewById(R.id.go_pay));
        d = dialog();
        tapIn(d.getWindow().getDecorView(), "25g×15袋");
        tap(d.findViewById(R.id.btn_sku_quantity_plus));
        tapIn(d.getWindow().getDecorView(), "确定");
        Activity od = next();
        show("h7-order", od);
        tap(od.findViewById(R.id.add));
        show("h7-order-add", od);
        tap(od.findViewById(R.id.go_pay));
        Activity pay = next();
        show("h8-pay", pay);
        tap(pay.findViewById(R.id.alipay));
        AppHost.idle(1000);
        show("h8-pay-ali", pay);
        p("payments " + server.state().rows("mallPayments", r -> true));
        tap(pay.findViewById(R.id.wx_pay));
        AppHost.idle(1000);
        show("h8-pay-wx", pay);
        p("orders " + server.state().rows("mallOrders", r -> true));

        // chat
        tap(detail.findViewById(R.id.to_im));
        AppHost.idle(1500);
        Activity chat = next();
        show("h14-chat", chat);
        tap(chat.findViewById(R.id.send));
        p("toast " + ShadowToast.getTextOfLatestToast());
        ((EditText) chat.findViewById(R.id.edit)).setText("请问什么时候发货？");
        tap(chat.findViewById(R.id.send));
        show("h14-chat2", chat);

        // cart order
        Activity car = start(CarActivity.class, "where", 999);
        p("cart empty " + texts0(car));
        server.state().insert("mallCart", jo("userId", "1", "skuId", "1018", "goodsCount", 2));
        server.state().insert("mallCart", jo("userId", "1", "skuId", "1022", "goodsCount", 1));
        car.finish();
        car = start(CarActivity.class, "where", 999);
        show("h5-car2", car);
    }

    static JsonObject jo(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v instanceof Number) o.addProperty((String) kv[i], (Number) v);
            else o.addProperty((String) kv[i], String.valueOf(v));
        }
        return o;
    }
}
