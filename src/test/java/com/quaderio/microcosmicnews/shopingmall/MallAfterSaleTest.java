/*
 * Walks the mall's after-sale screens against the test server's mall tables. It covers orders by
 * state, reorder, order search, order details, reviews, returns, logistics, customer-service chat,
 * and paging. Tests build state with helpers such as order, paid, shipped and received, drive the
 * screens, and read rows such as mallOrders, mallOrderGoods and mallEvaluations back through
 * server.state(). Most assertions match pieces of shown text separated by | or check numeric order
 * statuses.
 */
package com.quaderio.microcosmicnews.shopingmall;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.androidkun.PullToRefreshRecyclerView;
import com.google.gson.JsonObject;
import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.shopingmall.order.MyOrderActivity;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import org.junit.Test;

import host.AppHost;
import newsserver.MallRoutes;
import newsserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Orders by state and their actions, order search, order details, reviews, returns, logistics, chat. */
public class MallAfterSaleTest extends MallTestBase {

    /**
     * Looks up the order's server row and returns its orderNumber, the value the order lists print
     * after 订单号：.
     */
    private static String number(String orderId) {
        return State.s(orderRow(orderId), "orderNumber");
    }

    /** The order tabs list orders by state; pay, cancel, refund, confirm receipt and delete act on them. */
    @Test
    public void ordersByStateWithTheirActions() throws Exception {
        signIn("13800000001");
        address("1");
        // Three fresh orders: one stays unpaid, one is paid and waits to ship, and one is shipped
        // with an express company and number.
        String unpaid = order("1001", 1);
        String toShip = order("1018", 2);
        String sent = order("1022", 1);
        paid(toShip);
        shipped(sent, "顺丰速运", "SF1001");
        Activity mall = start(ShoppingMallActivity.class, "toIndex", 4);
        tap(mall.findViewById(R.id.my_order));
        Activity orders = next();
        String all = shownIn(page(orders, 0));
        assertTrue(all, all.contains("订单号：" + number(sent) + "|待收货|蓝牙耳机 主动降噪|"));
        // Tab 0 lists all orders newest first, so the shipped order, created last, appears before
        // the paid one.
        assertTrue(all.indexOf(number(sent)) < all.indexOf(number(toShip)));

        View unpaidTab = page(orders, 1);
        assertTrue(shownIn(unpaidTab).contains("待付款|原味每日坚果 礼盒装|"));
        assertFalse(shownIn(unpaidTab).contains("抽纸"));
        tapIn(unpaidTab, "立即支付");
        // 立即支付 only starts the pay screen and leaves the order as it is.
        assertEquals(".shopingmall.PayActivity", started());
        tapIn(unpaidTab, "取消订单");
        tapIn(dialog(), "确定");
        // Cancelling sets the order to status -1. The unpaid tab is then empty and shows its empty
        // text.
        assertEquals(-1, status(unpaid));
        assertTrue(shownIn(page(orders, 1)).contains("暂无相关订单"));

        tapIn(page(orders, 2), "退款");
        tapIn(dialog(), "确定");
        // Refund moves the paid order to status 3. Confirming receipt on tab 3 moves the shipped
        // order to 5.
        assertEquals(3, status(toShip));
        tapIn(page(orders, 3), "确认收货");
        assertEquals(5, status(sent));

        RecyclerView list = page(orders, 0).findViewById(R.id.recy);
        list.scrollToPosition(2);                   // the oldest of the three, above the seed's orders
        AppHost.idle(500);
        View cancelled = row(list, "订单号：" + number(unpaid));
        assertTrue(shownIn(cancelled).contains("已取消"));
        tapIn(cancelled, "删除订单");
        tapIn(dialog(), "确定");
        // Deleting keeps the row on the server: deleteStatus drops to 0, and the order leaves the
        // list.
        assertEquals(0, State.n(orderRow(unpaid), "deleteStatus"));
        assertFalse(shownIn(page(orders, 0)).contains(number(unpaid)));
    }

    /** 再来一单 on a completed order orders the same goods again. */
    @Test
    public void reorderACompletedOrder() throws Exception {
        signIn("13800000001");
        address("1");
        // Counted before ordering, so seeded + 2 at the end means exactly the first order plus the
        // reorder were added.
        int seeded = server.state().count("mallOrders", r -> true);
        String done = order("1011", 2);
        received(done);
        // orderStatus 6 is set on the row directly so the order appears on tab 4, where 再来一单 is
        // offered.
        orderRow(done).addProperty("orderStatus", 6);
        Activity orders = start(MyOrderActivity.class, "state", 4);
        tapIn(page(orders, 4), "再来一单");
        Activity confirm = next();
        // The confirm screen repeats goods, option, the price 49.0 and the quantity 2. Paying then
        // shows 2 × 49.0 = 98.0.
        assertTrue(shown(confirm).contains("挂耳咖啡 中度烘焙|口味:哥伦比亚;|￥49.0|x2"));
        tap(confirm.findViewById(R.id.go_pay));
        assertTrue(shown(next()).contains("￥98.0"));
        assertEquals(seeded + 2, server.state().count("mallOrders", r -> true));
        // Goods rows for sku 1011 are matched to user 1 through their orderId. There are two, one
        // for the first order and one for the reorder.
        assertEquals(2, server.state().count("mallOrderGoods", r -> "1011".equals(State.s(r, "skuId")) && "1".equals(State.s(orderRow(State.s(r, "orderId")), "userId"))));
    }

    /** 搜索 on the orders screen finds orders by goods name. */
    @Test
    public void orderSearchFindsOrdersByGoodsName() throws Exception {
        signIn("13800000001");
        address("1");
        order("1022", 1);
        order("1011", 2);
        Activity orders = start(MyOrderActivity.class);
        tap(orders, "搜索");
        Activity search = next();
        // The search matches goods names: 耳机 finds only the earphone order. A term with no match
        // shows a toast instead of a list.
        enter((EditText) search.findViewById(R.id.edit), "耳机");
        assertTrue(shown(search).contains("蓝牙耳机 主动降噪"));
        assertFalse(shown(search).contains("挂耳咖啡"));
        enter((EditText) search.findViewById(R.id.edit), "手机");
        assertEquals("没有找到相关订单", toast());
    }

    /** The seed's orders: 13800000002 receives the shipped one, tracks the returned one and sends it back. */
    @Test
    public void seededOrdersPastPaymentCanBeActedOn() throws Exception {
        // Uses the seed's orders for 13800000002: order 7 is waiting for receipt, and order 10 has
        // a return whose logistics are already recorded.
        signIn("13800000002");
        Activity orders = start(MyOrderActivity.class);
        View toReceive = page(orders, 3);
        assertTrue(shownIn(toReceive), shownIn(toReceive).contains("待收货|明前龙井 绿茶|"));
        tapIn(toReceive, "确认收货");
        assertEquals(5, status("7"));

        Activity details = start(OrderOverDetailActivity.class, "orderId", "10");
        tap(details, "查看物流");
        assertTrue(shown(next()).contains("物流信息|韵达快递  YD2026120008|商家同意退货，请寄回商品|"));
        tap(details, "上传快递号");
        View input = dialog();
        ((EditText) input.findViewById(R.id.live_ed)).setText("YD0002");
        tap(input.findViewById(R.id.publish));
        assertEquals("5", State.s(goodsOf("10"), "goodsStatus"));
    }

    /** Order details: refund before shipping, confirm receipt, send the express number of a returned goods. */
    @Test
    public void orderDetailsRefundConfirmReceiptAndReturnExpressNumber() throws Exception {
        signIn("13800000001");
        address("1");
        String toShip = order("1018", 1);
        paid(toShip);
        Activity details = start(OrderOverDetailActivity.class, "orderId", toShip);
        // Refund is also offered on the details of a paid order that has not shipped, and it sets
        // status 3 there too.
        tap(details, "退款");
        assertEquals(3, status(toShip));
        assertTrue(shown(details).contains("订单详情|退款中|"));

        String sent = order("1008", 1);
        shipped(sent, "中通快递", "ZT555");
        details = start(OrderOverDetailActivity.class, "orderId", sent);
        assertTrue(shown(details), shown(details).contains(
                "待收货|张三|13912345678|天津市 天津市 南开区 鞍山西道100号|明前龙井 绿茶|等级:特级;规格:100g;|￥168.0|x1|查看物流"));
        assertTrue(shown(details).contains("订单编号|" + number(sent) + "|"));
        // An order that is shipped but not yet received has no deal time, shown as 暂无.
        assertTrue(shown(details).contains("成交时间|暂无|"));
        tap(details, "确认收货");
        // Confirming receipt from the details closes that screen.
        assertTrue(details.isFinishing());
        assertEquals(5, status(sent));

        // the shop accepted a return of it: the buyer sends the parcel back and gives its number
        String goodsId = State.s(goodsOf(sent), "id");
        goodsOf(sent).addProperty("goodsStatus", "2");
        // The goods row is put in goodsStatus "2", then MallRoutes.acceptReturn is applied to it.
        // The reopened details then offer 上传快递号.
        MallRoutes.acceptReturn(server.state(), goodsId);
        details = start(OrderOverDetailActivity.class, "orderId", sent);
        assertTrue(shown(details).contains("待评价|"));
        tap(details, "上传快递号");
        View input = dialog();
        ((EditText) input.findViewById(R.id.live_ed)).setText("YT0001");
        tap(input.findViewById(R.id.publish));
        assertEquals("上传成功", toast());
        assertEquals("5", State.s(goodsOf(sent), "goodsStatus"));
        // The number is stored on the goods row as returnNumber, and the goods status becomes "5".
        assertEquals("YT0001", State.s(goodsOf(sent), "returnNumber"));
        assertTrue(shown(details).contains("查看物流|退款中|"));
    }

    /** 立即评价: text, stars, a picture, not anonymous; the review shows on the goods and completes the order. */
    @Test
    public void evaluateGoodsWithAPicture() throws Exception {
        signIn("13800000001");
        address("1");
        String id = order("1011", 2);
        received(id);
        Activity orders = start(MyOrderActivity.class);
        tapIn(page(orders, 0), "立即评价");
        Activity form = next();
        View goods = row(form, "挂耳咖啡 中度烘焙");
        ((EditText) goods.findViewById(R.id.content_ed)).setText("香气浓郁，冲泡方便");
        ((RatingBar) goods.findViewById(R.id.rating1)).setRating(4);
        // Setting four stars shows 好 next to the rating.
        assertEquals("好", ((TextView) goods.findViewById(R.id.hp_tx)).getText().toString());
        // Tapping ck leads to isAnonymous 0 in the stored review.
        tap(goods.findViewById(R.id.ck));
        grantPictures();
        // Permissions are granted first. Tapping cell 0 of the picture list lets pickPicture
        // supply cup.png to the form.
        tap(((RecyclerView) goods.findViewById(R.id.recy_list)).getChildAt(0));
        pickPicture(form, "cup.png");
        tap(form, "发布");
        assertEquals("评价成功", toast());

        JsonObject review = server.state().find("mallEvaluations", r -> id.equals(State.s(r, "orderId")));
        assertEquals("香气浓郁，冲泡方便", State.s(review, "message"));
        assertEquals(4, State.n(review, "starCount"));
        assertEquals(0, State.n(review, "isAnonymous"));
        assertEquals(1, State.list(review, "imgs").size());
        // Reviewing moves the order to status 6. Goods 5's details then count one review at 100%
        // good, signed with the buyer's name.
        assertEquals(6, status(id));
        Activity details = start(GoodDetailsActivity.class, "id", "5");
        assertTrue(shown(details).contains("评价（1）|100%好评|查看全部 >|津门小明"));
        assertTrue(shown(details).contains("香气浓郁，冲泡方便"));
    }

    /** 申请退货 for a received goods with a reason and a picture; it shows on the returns page. */
    @Test
    public void returnGoodsWithAReasonAndAPicture() throws Exception {
        signIn("13800000001");
        address("1");
        String id = order("1013", 1);
        received(id);
        Activity details = start(OrderOverDetailActivity.class, "orderId", id);
        tap(details, "申请退货");
        Activity form = next();
        assertTrue(shown(form).contains("麦饭石不粘炒锅|颜色:灰色;尺寸:30cm;|退货原因"));
        grantPictures();
        tap(((RecyclerView) form.findViewById(R.id.recy_list)).getChildAt(0));
        pickPicture(form, "scratch.png");
        ((EditText) form.findViewById(R.id.content_ed)).setText("锅底有划痕");
        tap(form.findViewById(R.id.submits));
        assertEquals("申请提交成功", toast());
        // The return sets goodsStatus "2" and stores the reason and one picture on the goods row.
        assertEquals("2", State.s(goodsOf(id), "goodsStatus"));
        assertEquals("锅底有划痕", State.s(goodsOf(id), "returnReason"));
        assertEquals(1, State.list(goodsOf(id), "returnImgs").size());

        back(details);
        assertTrue(shown(details).contains("麦饭石不粘炒锅|颜色:灰色;尺寸:30cm;|￥199.0|x1|查看物流|申请退货中|"));
        Activity mall = start(ShoppingMallActivity.class, "toIndex", 4);
        // The state5 entry in the mall's tab 4 opens a list that includes this order.
        tap(mall.findViewById(R.id.state5));
        assertTrue(shown(next()).contains("订单号：" + number(id)));
        assertTrue(shown(start(ReturnGoodsReasonActivity.class)).contains("退货原因"));
    }

    /** A return the shop does not take says so and keeps the form: the add-picture cell is back and it can be sent again. */
    @Test
    public void aReturnTheShopDoesNotTakeCanBeSentAgain() throws Exception {
        signIn("13800000001");
        address("1");
        String id = order("1013", 1);
        received(id);
        Activity details = start(OrderOverDetailActivity.class, "orderId", id);
        tap(details, "申请退货");
        Activity form = next();
        goodsOf(id).addProperty("goodsStatus", "2");   // its return was asked for on another screen meanwhile
        ((EditText) form.findViewById(R.id.content_ed)).setText("锅底有划痕");
        tap(form.findViewById(R.id.submits));
        // The goods was already in state "2", so the server refuses the return. The form stays
        // open, its picture list is back to the single add cell, and sending again gets the same
        // toast.
        assertEquals("申请提交失败", toast());
        assertFalse(form.isFinishing());
        assertEquals(1, ((RecyclerView) form.findViewById(R.id.recy_list)).getAdapter().getItemCount());
        tap(form.findViewById(R.id.submits));
        assertEquals("申请提交失败", toast());
    }

    /** 查看物流 shows the express company and number and the order's history, newest first. */
    @Test
    public void logisticsShowTheExpressAndTheHistory() throws Exception {
        signIn("13800000001");
        address("1");
        String id = order("1022", 1);
        shipped(id, "顺丰速运", "SF1234567890");
        Activity details = start(OrderOverDetailActivity.class, "orderId", id);
        tap(details, "查看物流");
        Activity expa = next();
        String s = shown(expa);
        assertTrue(s, s.contains("物流信息|顺丰速运  SF1234567890|已发货，顺丰速运 快递单号：SF1234567890|"));
        // The history is newest first, so the shipped line comes before the order-submitted line.
        assertTrue(s.indexOf("已发货") < s.indexOf("订单已提交，等待付款"));
    }

    /** 客服 on the goods details opens the chat with the goods' service account; what is sent is there when it opens again. */
    @Test
    public void customerServiceChatFromTheGoodsDetails() throws Exception {
        signIn("13800000001");
        Activity details = start(GoodDetailsActivity.class, "id", "1");
        tap(details.findViewById(R.id.to_im));
        AppHost.idle(1000);
        Activity chat = next();
        // The chat opens with the service account kefu002 for goods 1, passed in the chatInfo
        // extra.
        assertEquals("kefu002", ((ChatInfo) chat.getIntent().getSerializableExtra("chatInfo")).getId());
        assertTrue(shown(chat).contains("客服"));
        tap(chat.findViewById(R.id.send));
        // An empty send only shows a toast. Each non-empty send clears the box and is stored as a
        // message from user 1 to kefu002.
        assertEquals("请输入消息内容", toast());
        EditText edit = chat.findViewById(R.id.edit);
        edit.setText("请问什么时候发货？");
        tap(chat.findViewById(R.id.send));
        edit.setText("能开发票吗？");
        tap(chat.findViewById(R.id.send));
        assertTrue(shown(chat).contains("请问什么时候发货？|能开发票吗？|发送"));
        assertEquals("", edit.getText().toString());
        assertEquals(2, server.state().count("imMessages", r -> "1".equals(State.s(r, "from")) && "kefu002".equals(State.s(r, "to"))));

        // Reopening the chat after closing it shows both messages again.
        chat.finish();
        tap(details.findViewById(R.id.to_im));
        AppHost.idle(1000);
        assertTrue(shown(next()).contains("请问什么时候发货？|能开发票吗？|发送"));
    }

    /** With more than a page of orders, coming back from an order's details lists each order once. */
    @Test
    public void comingBackFromOrderDetailsListsEachOrderOnce() throws Exception {
        signIn("13800000001");
        // Twelve extra unpaid orders for user 1 make the list longer than one page. Their numbers
        // end in 10 through 21, and the last one inserted is the one tapped below.
        for (int i = 0; i < 12; i++) {
            server.state().insert("mallOrders", json("userId", "1", "orderStatus", 0, "deleteStatus", 1,
                    "orderNumber", "2026120100" + (10 + i)));
        }
        int total = server.state().count("mallOrders", r -> "1".equals(State.s(r, "userId")) && State.n(r, "deleteStatus") == 1);
        Activity orders = start(MyOrderActivity.class);
        PullToRefreshRecyclerView list = page(orders, 0).findViewById(R.id.recy);
        list.onLoadMoare();
        AppHost.idle(1000);
        // After one load-more, every order of user 1 that is not deleted is listed.
        assertEquals(total, list.getAdapter().getItemCount());
        tapIn(list, "订单号：202612010021");
        assertEquals(".shopingmall.OrderOverDetailActivity", started());
        back(orders);
        assertEquals(10, list.getAdapter().getItemCount());   // the first page again, no order twice
        // The order inserted last is the newest and heads the reloaded first page.
        assertTrue(shownIn(list).startsWith("订单号：202612010021|"));
    }
}
