package com.quaderio.microcosmicnews.shopingmall;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.shopingmall.order.MyOrderActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import host.AppHost;
import newsserver.MallRoutes;
import newsserver.State;

public class Explore3Test extends MallTestBase {

    static void p(String s) { System.out.println("== " + s); }

    String order(String sku, int q) throws Exception {
        Activity od = start(OrderDetailActivity.class, "id", sku, "quantity", q);
        tap(od.findViewById(R.id.go_pay));
        Activity pay = next();
        pay.finish();
        od.finish();
        java.util.List<JsonObject> all = server.state().rows("mallOrders", r -> true);
        return State.s(all.get(all.size() - 1), "id");
    }

    void paid(String id) {
        JsonObject o = server.state().byId("mallOrders", id);
        o.addProperty("orderStatus", 1);
        o.addProperty("paymentDate", System.currentTimeMillis());
    }

    static android.view.View page(Activity a, int i) throws Exception {
        ((ViewPager) a.findViewById(R.id.viewPager)).setCurrentItem(i);
        AppHost.idle(1000);
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            if (f.getClass().getSimpleName().equals("OrderFragment" + (i + 1))) return f.getView();
        }
        throw new AssertionError("no page " + i);
    }

    @Test
    public void states() throws Exception {
        signIn("13800000001");
        server.state().insert("mallAddresses", Explore2Test.jo("userId", "1", "receiving", "张三", "phone", "13912345678",
                "provinceId", "120000", "cityId", "120100", "countyId", "120104", "address", "鞍山西道100号", "isDefault", 1));
        String a = order("1001", 1);
        String b = order("1018", 2);
        String c = order("1022", 1);
        String dd = order("1008", 1);
        String e = order("1011", 2);
        paid(b); paid(c); paid(dd); paid(e);
        MallRoutes.ship(server.state(), c, "顺丰速运", "SF1234567890");
        MallRoutes.ship(server.state(), dd, "中通快递", "ZT555");
        MallRoutes.ship(server.state(), e, "中通快递", "ZT556");
        Activity mall = start(ShoppingMallActivity.class, "toIndex", 4);
        show("h16-my-counts", mall);
        tap(mall.findViewById(R.id.my_order));
        Activity orders = next();
        show("h9-all", orders);
        ViewPager vp = orders.findViewById(R.id.viewPager);
        for (int i = 1; i < 5; i++) {
            vp.setCurrentItem(i);
            AppHost.idle(1500);
            show("h9-tab" + i, orders);
        }
        tapIn(page(orders, 1), "取消订单");
        Dialog d = dialog();
        p("dialog " + AppHost.texts(orders));
        tapIn(d.getWindow().getDecorView(), "确定");
        AppHost.idle(1000);
        p("a status " + State.s(server.state().byId("mallOrders", a), "orderStatus"));
        tapIn(page(orders, 2), "退款");
        tapIn(dialog().getWindow().getDecorView(), "确定");
        AppHost.idle(1000);
        p("b status " + State.s(server.state().byId("mallOrders", b), "orderStatus"));
        tapIn(page(orders, 3), "确认收货");
        AppHost.idle(1000);
        p("c/d/e status " + State.s(server.state().byId("mallOrders", c), "orderStatus") + State.s(server.state().byId("mallOrders", dd), "orderStatus")+ State.s(server.state().byId("mallOrders", e), "orderStatus"));
        show("h9-all-after", orders);

        AppHost.idle(1000);
        show("h9-all-after2", orders);

        // order search
        tap(orders, "搜索");
        Activity search = next();
        show("h9-search0", search);
        enter((EditText) search.findViewById(R.id.edit), "耳机");
        show("h9-search", search);
        enter((EditText) search.findViewById(R.id.edit), "手机");
        show("h9-search-none", search);
        search.finish();

        // details of a shipped order
        Activity det = start(OrderOverDetailActivity.class, "orderId", dd);
        show("h10-detail-shipped", det);
        tap(det, "查看物流");
        Activity expa = next();
        show("h13-expa", expa);
        expa.finish();
        tap(det.findViewById(R.id.goumai));
        p("finishing " + det.isFinishing() + " d " + State.s(server.state().byId("mallOrders", dd), "orderStatus"));
        det = start(OrderOverDetailActivity.class, "orderId", dd);
        show("h10-detail-received", det);
        tap(det, "申请退货");
        Activity ret = next();
        show("h12-return", ret);
        ((EditText) ret.findViewById(R.id.content_ed)).setText("茶叶受潮结块");
        tap(ret.findViewById(R.id.submits));
        p("toast " + ShadowToast.getTextOfLatestToast() + " " + server.state().rows("mallOrderGoods", r -> true));
        String og = State.s(server.state().find("mallOrderGoods", r -> State.s(r, "orderId").equals(dd)), "id");
        MallRoutes.acceptReturn(server.state(), og);
        back(det);
        show("h10-detail-accepted", det);
        tap(det, "上传快递号");
        p("dialog " + AppHost.texts(det));
        Dialog up = dialog();
        ((EditText) up.findViewById(R.id.live_ed)).setText("YT0001");
        tap(up.findViewById(R.id.publish));
        show("h10-detail-uploaded", det);
        Activity rl = start(ReturnGoodsActivity.class);
        show("h12-returns", rl);

        // evaluate e
        p("e " + server.state().byId("mallOrders", e));
        Activity det2 = start(OrderOverDetailActivity.class, "orderId", e);
        show("h10-e0", det2);
        AppHost.idle(3000);
        show("h10-e", det2);
        tap(det2, "立即评价");
        Activity pj = next();
        show("h11-pj", pj);
        tap(pj, "发布");
        p("toast " + ShadowToast.getTextOfLatestToast() + " " + server.state().rows("mallEvaluations", r -> State.s(r, "orderId").equals(e)));
        det2 = start(OrderOverDetailActivity.class, "orderId", e);
        show("h10-e-done", det2);
        tap(det2, "再来一单");
        Activity again = next();
        show("h7-again", again);

        // pay result
        String num = State.s(server.state().byId("mallOrders", c), "orderNumber");
        Activity over = start(PayOverActivity.class, "orderId", num, "where", 999);
        show("h8-over", over);
    }
}
