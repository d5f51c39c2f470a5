package com.quaderio.microcosmicnews.shopingmall;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.quaderio.microcosmicnews.R;

import org.junit.Test;

import host.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The mall shell and home, types, search, goods details, footprints and collection, "my" page. */
public class MallBrowseTest extends MallTestBase {

    /** The home header's 优品商城 asks a logged-out user to log in, and opens the mall home once logged in. */
    @Test
    public void homeHeaderOpensTheMallHomeForALoggedInUser() throws Exception {
        Activity main = AppHost.settle(AppHost.start("main.IcLuacherActivity", ""), 8);
        tap(main.findViewById(R.id.tViewShope));
        assertEquals(".login.PassWordLoginActivity", started());

        signIn("13800000001");
        tap(main.findViewById(R.id.tViewShope));
        Activity mall = next();
        assertTrue(mall instanceof ShoppingMallActivity);
        // recommended goods, newest first; goods that are not recommended stay off the home
        assertTrue(shown(mall), shown(mall).contains("为你推荐|蓝牙耳机 主动降噪|￥ 299.0|抽纸 3层加厚|￥ 29.9"));
        assertFalse(shown(mall).contains("手剥山核桃 椒盐味"));
    }

    /** With the server's mall switch off the mall stays closed. */
    @Test
    public void mallSwitchOffKeepsTheMallClosed() throws Exception {
        server.state().rows("versions", r -> true).get(0).addProperty("shopping", "0");
        signIn("13800000001");
        Activity main = AppHost.settle(AppHost.start("main.IcLuacherActivity", ""), 8);
        tap(main.findViewById(R.id.tViewShope));
        assertNull(started());
        assertEquals("优品商城暂未开放", toast());
    }

    /** The type tab lists the sub-types of the chosen type; a type's goods sort by newest, sales and price. */
    @Test
    public void typesAndTheGoodsOfOneTypeBySort() throws Exception {
        signIn("13800000001");
        Activity mall = start(ShoppingMallActivity.class);
        tap(mall.findViewById(R.id.ll_table_video));
        assertTrue(shown(mall).contains("食品生鲜|家居日用|数码电器|休闲零食|坚果炒货|饼干糕点|茶饮冲调|茶叶|咖啡"));
        tap(mall, "家居日用");
        assertTrue(shown(mall).contains("厨房用品|锅具|餐具|清洁纸品|纸品湿巾"));

        tap(mall, "食品生鲜");
        tap(mall, "坚果炒货");
        Activity list = next();
        assertTrue(shown(list).contains("手剥山核桃 椒盐味|￥ 39.8|原味每日坚果 礼盒装|￥ 59.9"));
        assertFalse(shown(list).contains("黄油曲奇饼干"));
        tap(list, "销量");
        assertTrue(shown(list).contains("原味每日坚果 礼盒装|￥ 59.9|手剥山核桃 椒盐味"));
        tap(list, "价格");
        assertTrue(shown(list).contains("价格 ↑|手剥山核桃 椒盐味|￥ 39.8|原味每日坚果 礼盒装"));
        tap(list, "价格");
        assertTrue(shown(list).contains("价格 ↓|原味每日坚果 礼盒装|￥ 59.9|手剥山核桃 椒盐味"));
    }

    /** Search by a goods name from the mall home; keywords are kept as history, newest first. */
    @Test
    public void searchFindsGoodsByNameAndKeepsTheKeywords() throws Exception {
        signIn("13800000001");
        Activity mall = start(ShoppingMallActivity.class);
        tap(mall.findViewById(R.id.search_lin));
        Activity search = next();
        EditText edit = search.findViewById(R.id.edit);
        enter(edit, "茶");
        assertTrue(shown(search).contains("明前龙井 绿茶|￥ 168.0"));
        assertFalse(shown(search).contains("挂耳咖啡"));
        enter(edit, " 咖啡 ");
        assertTrue(shown(search).contains("挂耳咖啡 中度烘焙|￥ 49.0"));
        assertFalse(shown(search).contains("明前龙井"));

        enter(edit, "自行车");
        assertEquals("没有该商品数据", toast());
        tap(search.findViewById(R.id.cancle_tx));
        assertTrue(shown(search), shown(search).contains("搜索历史|自行车|咖啡|茶"));
    }

    /** Goods details, the SKU picker (a choice is required, sold-out values can't be chosen), and all reviews. */
    @Test
    public void goodsDetailsSkuPickerAndAllReviews() throws Exception {
        signIn("13800000001");
        Activity details = start(GoodDetailsActivity.class, "id", "2");
        assertTrue(shown(details).contains("手剥山核桃 椒盐味|临安小核桃，薄壳易剥"));
        tap(details.findViewById(R.id.go_pay));
        View sku = dialog();
        tapIn(sku, "确定");
        assertEquals("请选择：口味 规格", toast());
        tapIn(sku, "奶油");   // its only SKU is sold out
        assertEquals("请选择：口味 规格", ((TextView) sku.findViewById(R.id.tv_sku_info)).getText().toString());
        tapIn(sku, "椒盐");
        tapIn(sku, "500g");
        tap(sku.findViewById(R.id.btn_sku_quantity_plus));
        assertTrue(String.join("|", AppHost.texts(details)).contains("￥72.0|库存12件|已选：口味:椒盐 规格:500g"));
        tapIn(sku, "确定");
        Activity confirm = next();
        assertTrue(confirm instanceof OrderDetailActivity);
        assertTrue(shown(confirm).contains("口味:椒盐;规格:500g;|￥72.0"));
        assertTrue(shown(confirm).contains("实付款：|￥144.0"));

        details = start(GoodDetailsActivity.class, "id", "1");
        assertTrue(shown(details).contains("评价（3）|33%好评"));
        tap(details.findViewById(R.id.see_all_pj));
        Activity reviews = next();
        assertTrue(shown(reviews).contains("快递太慢了，等了一周。"));
        assertTrue(shown(reviews).contains("海河边的红姐"));
        tap(reviews, "差评");
        assertTrue(shown(reviews).contains("匿名用户"));
        assertFalse(shown(reviews).contains("坚果很新鲜"));
    }

    /** The user drags the list up by half its height and lets go without a fling. */
    private static void dragUp(View list) throws Exception {
        long t = SystemClock.uptimeMillis();
        float x = list.getWidth() / 2f, from = list.getHeight() * 3 / 4f, to = list.getHeight() / 4f;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, from, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, (from + to) / 2, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, x, to, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, x, to, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, x, to, 0));
        AppHost.idle(800);
    }

    /** A goods with more reviews than one page shows the rest when the user scrolls to the end. */
    @Test
    public void allReviewsLoadMoreAtTheEnd() throws Exception {
        signIn("13800000001");
        for (int i = 1; i <= 12; i++) {
            server.state().insert("mallEvaluations", json("spuId", "2", "skuId", "1003", "userId", "1",
                    "message", "评价" + i, "starCount", 5, "isAnonymous", 0, "time", 1796940000000L - i * 60000L));
        }
        Activity reviews = start(GoodsAllPjActivity.class, "id", "2");
        RecyclerView list = reviews.findViewById(R.id.recy);
        assertEquals(10, list.getAdapter().getItemCount());
        for (int i = 0; i < 10 && list.getAdapter().getItemCount() == 10; i++) dragUp(list);
        assertEquals(12, list.getAdapter().getItemCount());
    }

    /** Goods seen are footprints, newest first; collected goods are listed until un-collected. */
    @Test
    public void footprintsAndCollectedGoods() throws Exception {
        signIn("13800000001");
        start(GoodDetailsActivity.class, "id", "4");
        Activity charger = start(GoodDetailsActivity.class, "id", "9");
        tap(charger.findViewById(R.id.conn_goods));
        assertEquals("操作成功", toast());

        Activity mall = start(ShoppingMallActivity.class, "toIndex", 4);
        tap(mall.findViewById(R.id.my_foot));
        Activity foot = next();
        assertTrue(shown(foot).contains("20W 快充充电器|"));
        assertTrue(shown(foot).indexOf("20W 快充充电器") < shown(foot).indexOf("明前龙井 绿茶"));
        foot.finish();

        tap(mall.findViewById(R.id.my_conn));
        Activity collected = next();
        assertTrue(shown(collected).contains("20W 快充充电器|"));
        assertFalse(shown(collected).contains("明前龙井"));
        tap(row(collected, "20W 快充充电器"));
        Activity again = next();
        tap(again.findViewById(R.id.conn_goods));
        again.finish();
        back(collected);
        assertEquals("还没有收藏的商品", toast());
        assertEquals(0, server.state().count("mallFavourites", r -> true));
    }

    /** The mall's "my" page shows the profile and the count of orders in each state. */
    @Test
    public void myPageShowsProfileAndOrderCounts() throws Exception {
        signIn("13800000001");
        server.state().insert("mallOrders", json("userId", "1", "orderStatus", 0, "deleteStatus", 1));
        Activity mall = start(ShoppingMallActivity.class, "toIndex", 4);
        assertTrue(shown(mall).contains("津门小明|爱逛五大道的天津人"));
        // the seed's orders of this user (not of 13800000002) and the unpaid one
        assertTrue(shown(mall), shown(mall).contains("待付款|1|待发货|1|待收货|1|已完成|1|退货"));
        tap(mall.findViewById(R.id.state2));
        Activity orders = next();
        assertEquals(2, ((ViewPager) orders.findViewById(R.id.viewPager)).getCurrentItem());
    }
}
