/*
 * Cart, address, order and payment flows of the mall, driven through the MallTestBase helpers:
 * each test signs in, seeds rows with cart(), address(), order() or server.state().insert(), opens
 * a screen with start(), taps views and then checks both the text shown (shown, toast, started)
 * and the rows in the server's state. Screen assertions prove what the user sees, and the row
 * checks prove that the same action changed the server.
 */
package com.quaderio.microcosmicnews.shopingmall;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.view.PullToRefreshRecyclerView;

import org.junit.Test;

import host.AppHost;

import java.util.List;

import newsserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Cart, addresses, placing an order, paying. */
public class MallCartOrderTest extends MallTestBase {

    /**
     * Reads the goodsCount of the mallCart row whose skuId matches, or 0 when find returns null,
     * so a deleted row and a SKU never added both read as 0.
     */
    private static long cartCount(String skuId) {
        JsonObject r = server.state().find("mallCart", c -> skuId.equals(State.s(c, "skuId")));
        return r == null ? 0 : State.n(r, "goodsCount");
    }

    /** Add a SKU to the cart from the goods details; the cart changes counts, totals the selection, deletes. */
    @Test
    public void addToCartThenCountSelectAndDelete() throws Exception {
        signIn("13800000001");
        Activity details = start(GoodDetailsActivity.class, "id", "10");
        // The SKU dialog needs only 白色 before 确定, since this goods' spec text shows a single
        // attribute (颜色:白色;); the row it adds is SKU 1022 with count 1.
        tap(details.findViewById(R.id.add_car));
        View sku = dialog();
        tapIn(sku, "白色");
        tapIn(sku, "确定");
        assertEquals("添加成功", toast());
        assertEquals(1, cartCount("1022"));

        tap(details.findViewById(R.id.to_car));
        Activity cart = next();
        assertTrue(shown(cart).contains("蓝牙耳机 主动降噪|颜色:白色;|￥299.0|－|1|＋|为你推荐"));
        // row(cart, name) gives the list row showing that goods, so add and checkbox are that
        // row's own buttons, not the first ones in the layout.
        tap(row(cart, "蓝牙耳机 主动降噪").findViewById(R.id.add));
        assertEquals(2, cartCount("1022"));
        assertTrue(shown(cart).contains("蓝牙耳机 主动降噪|颜色:白色;|￥299.0|－|2|＋"));
        tap(row(cart, "蓝牙耳机 主动降噪").findViewById(R.id.checkbox));
        // The total is count times price, 2 × 299.0 = 598.00, shown with two decimals while the
        // row price keeps one.
        assertTrue(shown(cart), shown(cart).contains("合计：|￥598.00|结算（1）"));

        // 管理 switches the bottom bar to the delete action; deleting the selected row empties both
        // the screen and the server's cart.
        tap(cart, "管理");
        tap(cart.findViewById(R.id.del));
        assertTrue(shown(cart).contains("购物车还是空的|去逛逛"));
        assertEquals(0, server.state().count("mallCart", r -> true));
    }

    /** A cart count stays at least 1, and at most the stock. */
    @Test
    public void cartCountStaysBetweenOneAndTheStock() throws Exception {
        signIn("13800000001");
        cart("1", "1022", 1);
        // The stock is lowered after seeding and before the cart opens, so the page reads the cap
        // of 2 when it loads.
        server.state().byId("mallSkus", "1022").addProperty("stock", 2);
        Activity cart = start(CarActivity.class, "where", 999);
        // Reducing at count 1 leaves the row at 1 rather than removing it or going to 0.
        tap(row(cart, "蓝牙耳机 主动降噪").findViewById(R.id.reduce));
        assertEquals(1, cartCount("1022"));
        tap(row(cart, "蓝牙耳机 主动降噪").findViewById(R.id.add));
        // A second add would make 3, but the stock of 2 caps it, so the server count and the
        // display both stay at 2.
        tap(row(cart, "蓝牙耳机 主动降噪").findViewById(R.id.add));
        assertEquals(2, cartCount("1022"));
        assertTrue(shown(cart).contains("－|2|＋"));
    }

    /** After more recommendations were loaded, coming back to the cart lists each goods once. */
    @Test
    public void comingBackToTheCartListsEachRecommendationOnce() throws Exception {
        signIn("13800000001");
        for (int i = 1; i <= 3; i++) {
            // isRecommend 0 keeps them off the home list, yet they still count among the goods on
            // sale, which become 13 with the seed.
            server.state().insert("mallGoods", json("goodsName", "测试商品" + i, "price", 10, "oldPrice", 12, "scTypeId", 5,
                    "isRecommend", 0, "coverUrl", "/files/mall-detail-1-1.png", "salesCount", 0, "deleteStatus", 1));
        }
        Activity cart = start(CarActivity.class, "where", 999);
        PullToRefreshRecyclerView list = cart.findViewById(R.id.recy);
        // Calls the load-more hook directly instead of dragging, so the second page is appended.
        list.onLoadMoare();
        AppHost.idle(1000);
        assertEquals(1 + 13, list.getAdapter().getItemCount());   // the cart header and the 13 goods on sale
        back(cart);
        // Coming back reloads the first page of 10 in place of the old list, instead of adding it
        // again after the 13.
        assertEquals(1 + 10, list.getAdapter().getItemCount());   // the first page again, no goods twice
    }

    /**
     * Fills the add-address form opened from an address list, picks the three area levels in the
     * dialog and saves; the form finishing shows the save went through, and going back refreshes
     * the list.
     */
    private static void addAddress(Activity list, String name, String phone, String province, String city, String county,
                                   String street) throws Exception {
        tap(list.findViewById(R.id.add_address));
        Activity add = next();
        ((EditText) add.findViewById(R.id.name)).setText(name);
        ((EditText) add.findViewById(R.id.phone)).setText(phone);
        tap(add.findViewById(R.id.select_lin));
        // All three taps go to the same list view because each pick replaces its contents with the
        // next level.
        View areas = dialog().findViewById(R.id.address_list);
        tapIn(areas, province);
        tapIn(areas, city);
        tapIn(areas, county);
        ((EditText) add.findViewById(R.id.detail_address)).setText(street);
        tap(add.findViewById(R.id.ok));
        assertTrue(add.isFinishing());
        back(list);
    }

    /** Addresses from the "my" page: add two with the area picker, make the second the default, delete the first. */
    @Test
    public void addAddressesThenChooseTheDefaultAndDelete() throws Exception {
        signIn("13800000001");
        Activity mall = start(ShoppingMallActivity.class, "toIndex", 4);
        tap(mall.findViewById(R.id.my_address));
        Activity list = next();
        addAddress(list, "张三", "13912345678", "天津市", "天津市", "南开区", "鞍山西道100号");
        addAddress(list, "李四", "13700000000", "北京市", "北京市", "海淀区", "中关村大街1号");
        assertTrue(shown(list).contains("张三|13912345678|天津市 天津市 南开区 鞍山西道100号"));
        assertTrue(shown(list).contains("李四|13700000000|北京市 北京市 海淀区 中关村大街1号"));
        JsonObject zhang = server.state().find("mallAddresses", r -> "张三".equals(State.s(r, "receiving")));
        JsonObject li = server.state().find("mallAddresses", r -> "李四".equals(State.s(r, "receiving")));
        // Neither address was marked default by the test, so the first one saved became the
        // default on its own.
        assertEquals(1, State.n(zhang, "isDefault"));   // the first address is the default

        // Choosing 李四 as default also clears 张三, leaving exactly one default.
        tap(row(list, "李四").findViewById(R.id.check));
        assertEquals(1, State.n(li, "isDefault"));
        assertEquals(0, State.n(zhang, "isDefault"));

        // Deleting asks for confirmation in a dialog; only 确定 removes the row.
        tap(row(list, "张三").findViewById(R.id.del));
        tapIn(dialog(), "确定");
        assertFalse(shown(list).contains("张三"));
        assertEquals(1, server.state().count("mallAddresses", r -> true));
    }

    /** The form asks for the first missing field: name, phone, a full three-level area, street. */
    @Test
    public void addressFormAsksForEachMissingField() throws Exception {
        signIn("13800000001");
        Activity add = start(AddAddressActivity.class);
        // The checks run in form order, so each save reports only the first empty field: name,
        // then phone, then area, then street.
        tap(add.findViewById(R.id.ok));
        assertEquals("请输入收货人", toast());
        ((EditText) add.findViewById(R.id.name)).setText("张三");
        tap(add.findViewById(R.id.ok));
        assertEquals("请输入联系电话", toast());
        ((EditText) add.findViewById(R.id.phone)).setText("13912345678");
        tap(add.findViewById(R.id.ok));
        assertEquals("请选择完整的区县", toast());
        tap(add.findViewById(R.id.select_lin));
        View areas = dialog().findViewById(R.id.address_list);
        tapIn(areas, "上海市");
        // Province and city alone are two levels, so the area still counts as incomplete.
        tapIn(areas, "上海市");
        tap(add.findViewById(R.id.ok));
        assertEquals("请选择完整的区县", toast());
        tapIn(areas, "浦东新区");
        tap(add.findViewById(R.id.ok));
        assertEquals("请输入详细地址", toast());
        // None of the refused saves wrote an address.
        assertEquals(0, server.state().count("mallAddresses", r -> true));
    }

    /** 立即购买 one SKU, raise the count, submit: the order takes the stock at the SKU's price. */
    @Test
    public void placeAnOrderOfOneSku() throws Exception {
        signIn("13800000001");
        // The seeded address for user 1 is what the confirm page shows, with no picking step.
        address("1");
        Activity details = start(GoodDetailsActivity.class, "id", "6");
        tap(details.findViewById(R.id.go_pay));
        View sku = dialog();
        tapIn(sku, "红色");
        tapIn(sku, "30cm");
        tapIn(sku, "确定");
        Activity confirm = next();
        assertTrue(shown(confirm).contains("张三|13912345678|天津市 天津市 南开区 鞍山西道100号"));
        assertTrue(shown(confirm).contains("麦饭石不粘炒锅|颜色:红色;尺寸:30cm;|￥199.0"));
        // Raising the count to 2 gives 2 × 199.0 = 398.0 to pay.
        tap(confirm.findViewById(R.id.add));
        assertTrue(shown(confirm).contains("实付款：|￥398.0"));
        tap(confirm.findViewById(R.id.go_pay));
        Activity pay = next();
        assertTrue(pay instanceof PayActivity);
        assertTrue(shown(pay).contains("￥398.0"));

        List<JsonObject> orders = server.state().rows("mallOrders", r -> true);
        // The newest order is taken as the last row, which relies on rows being kept in insert
        // order.
        JsonObject order = orders.get(orders.size() - 1);
        assertEquals(0, State.n(order, "orderStatus"));
        assertEquals("398.0", State.s(order, "totalPrice"));
        // Stock is taken when the order is submitted, while it is still unpaid (orderStatus 0).
        assertEquals(4, State.n(server.state().byId("mallSkus", "1015"), "stock"));
    }

    /** Without an address the order is refused, and the address list opens to pick one. */
    @Test
    public void anOrderNeedsAnAddress() throws Exception {
        signIn("13800000001");
        // No address was seeded here, so submitting must fail; counting before and after proves no
        // order row was written.
        int seeded = server.state().count("mallOrders", r -> true);
        Activity confirm = start(OrderDetailActivity.class, "id", "1001", "quantity", 1);
        tap(confirm.findViewById(R.id.go_pay));
        assertEquals("请选择收货地址", toast());
        assertEquals(seeded, server.state().count("mallOrders", r -> true));
        tap(confirm.findViewById(R.id.no_address));
        assertEquals(".shopingmall.AddressListActivity", started());
    }

    /** 结算 in the cart orders the selected rows only, and they leave the cart. */
    @Test
    public void anOrderFromTheCartTakesTheSelectedRows() throws Exception {
        signIn("13800000001");
        address("1");
        // Two rows are seeded but only 1018 gets selected, so 1022 must stay in the cart.
        cart("1", "1018", 2);
        cart("1", "1022", 1);
        int seeded = server.state().count("mallOrderGoods", r -> true);
        Activity cart = start(CarActivity.class, "where", 999);
        tap(row(cart, "抽纸 3层加厚").findViewById(R.id.checkbox));
        tap(cart, "结算（1）");
        Activity confirm = next();
        assertTrue(shown(confirm).contains("抽纸 3层加厚|规格:24包;|￥29.9|x2"));
        assertFalse(shown(confirm).contains("蓝牙耳机"));
        tap(confirm.findViewById(R.id.go_pay));
        // 2 × 29.9 = 59.8 reaches the pay page.
        assertTrue(shown(next()).contains("￥59.8"));
        assertEquals(0, cartCount("1018"));
        assertEquals(1, cartCount("1022"));
        List<JsonObject> goods = server.state().rows("mallOrderGoods", r -> true);
        assertEquals(seeded + 1, goods.size());
        // The single new order-goods row is appended after the seeded ones and holds only the
        // selected SKU.
        assertEquals("1018", State.s(goods.get(seeded), "skuId"));
    }

    /** Paying with Alipay or WeChat goes through their stand-ins, which answer unpaid: the order stays unpaid. */
    @Test
    public void payingLeavesTheOrderUnpaid() throws Exception {
        signIn("13800000001");
        address("1");
        // Two of SKU 1001 make the 119.8 shown on the pay page.
        String id = order("1001", 2);
        String number = State.s(orderRow(id), "orderNumber");
        Activity pay = start(PayActivity.class, "id", id);
        assertTrue(shown(pay).contains("￥119.8|订单编号：|" + number));
        tap(pay.findViewById(R.id.alipay));
        tap(pay.findViewById(R.id.wx_pay));
        // Neither tap opens a result screen, and each leaves one unpaid payment row, two in all.
        assertNull(started());
        assertEquals(0, status(id));
        List<JsonObject> payments = server.state().rows("mallPayments", r -> true);
        assertEquals(2, payments.size());
        for (JsonObject p : payments) assertEquals("false", State.s(p, "paid"));
    }

    /** A checkout whose order does not load pays for nothing, not for the order of an earlier checkout. */
    @Test
    public void aCheckoutWhoseOrderDoesNotLoadPaysNothing() throws Exception {
        signIn("13800000001");
        address("1");
        String first = order("1001", 1);
        String gone = order("1018", 1);
        // The first checkout is opened and closed so an earlier order has been loaded before the
        // second one.
        start(PayActivity.class, "id", first).finish();
        // the second order was cancelled and deleted on another screen before its checkout opened
        orderRow(gone).addProperty("orderStatus", -1);
        orderRow(gone).addProperty("deleteStatus", 0);
        Activity pay = start(PayActivity.class, "id", gone);
        tap(pay.findViewById(R.id.alipay));
        tap(pay.findViewById(R.id.wx_pay));
        // With the second order gone, neither channel records any payment, not even one for the
        // first order.
        assertEquals(0, server.state().count("mallPayments", r -> true));
    }

    /** The pay result page (as the host starts it for a WeChat result) shows the server's answer. */
    @Test
    public void payResultShowsWhetherTheServerHasThePayment() throws Exception {
        signIn("13800000001");
        address("1");
        String id = order("1018", 1);
        String number = State.s(orderRow(id), "orderNumber");
        // The page gets the order number, not the row id, under the key orderId.
        Activity result = start(PayOverActivity.class, "orderId", number, "where", 999);
        assertTrue(shown(result).contains("支付结果|支付失败|返回首页|查看订单|为你推荐"));
        assertEquals(0, status(id));

        // test code only: the payment is marked paid
        server.state().insert("mallPayments", json("orderId", id, "orderNumber", number, "channel", "wechat", "paid", true));
        // Reopening with a paid payment on record shows success and moves the order to status 1,
        // which the orders list shows as 待发货.
        result = start(PayOverActivity.class, "orderId", number, "where", 999);
        assertTrue(shown(result).contains("支付成功"));
        assertEquals(1, status(id));
        tap(result, "查看订单");
        assertTrue(shown(next()).contains("待发货|抽纸 3层加厚"));
    }
}
