package com.quaderio.microcosmicnews.shopingmall;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.quaderio.microcosmicnews.AppTestBase;
import com.quaderio.microcosmicnews.R;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import host.AppHost;
import newsserver.MallRoutes;
import newsserver.State;

/** Steps a user takes in the mall (tap a view or a text, come back to a screen) and the shop's state they start from. */
abstract class MallTestBase extends AppTestBase {

    private static final Map<Activity, ActivityController<? extends Activity>> controllers = new HashMap<>();

    /** The user leaves the screens opened by the test (some keep static lists until they are destroyed). */
    @After
    public void closeActivities() {
        for (ActivityController<? extends Activity> c : controllers.values()) {
            try {
                c.pause().stop();
            } catch (RuntimeException ignored) {
                // already paused
            }
            try {
                c.destroy();
            } catch (RuntimeException ignored) {
                // already destroyed
            }
        }
        controllers.clear();
    }

    /** Taps the view and lets the app answer. */
    static void tap(View v) throws Exception {
        v.performClick();
        AppHost.idle(700);
    }

    /** Taps the shown text (or the nearest parent that takes taps) in the activity. */
    static void tap(Activity a, String text) throws Exception {
        tapIn(a.getWindow().getDecorView(), text);
    }

    static void tapIn(View root, String text) throws Exception {
        View v = byText(root, text);
        if (v == null) throw new AssertionError("no text " + text);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        tap(v);
    }

    /** The first shown TextView whose text is the given one (or starts with it and a space). */
    static TextView byText(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView) {
            String t = ((TextView) v).getText().toString().trim();
            if (t.equals(text) || t.startsWith(text + " ")) return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView t = byText(g.getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** Shown texts under the view, joined. */
    static String shownIn(View v) {
        StringBuilder out = new StringBuilder();
        collect(v, out);
        return out.toString();
    }

    private static void collect(View v, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().toString().trim().length() > 0) {
            out.append(((TextView) v).getText().toString().trim()).append('|');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** The list row that shows the text. */
    static View row(Activity a, String text) {
        return row(a.getWindow().getDecorView(), text);
    }

    static View row(View root, String text) {
        View v = byText(root, text);
        if (v == null) throw new AssertionError("no row " + text);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    /** Starts an Activity as the host would, with extras given as name, value pairs; waits for its answers. */
    static Activity start(Class<? extends Activity> c, Object... extras) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), c);
        for (int i = 0; i < extras.length; i += 2) {
            Object v = extras[i + 1];
            if (v instanceof Integer) intent.putExtra((String) extras[i], (Integer) v);
            else intent.putExtra((String) extras[i], String.valueOf(v));
        }
        return launch(intent);
    }

    @SuppressWarnings("unchecked")
    private static Activity launch(Intent intent) throws Exception {
        Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(c, intent).setup();
        controllers.put(controller.get(), controller);
        AppHost.idle(1200);
        return controller.get();
    }

    /** The Activity the app started last, started as the host would, once its answers arrived. */
    static Activity next() throws Exception {
        Intent intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null) throw new AssertionError("no Activity started");
        return launch(intent);
    }

    /** The class of the Activity the app asked to start last (not started). */
    static String started() {
        Intent intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return intent == null || intent.getComponent() == null ? null : intent.getComponent().getShortClassName();
    }

    /** The user comes back to this Activity (the one above it was closed): it pauses and resumes. */
    static void back(Activity a) throws Exception {
        controllers.get(a).pause().resume();
        AppHost.idle(800);
    }

    static void enter(TextView edit, String text) throws Exception {
        edit.setText(text);
        edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        AppHost.idle(700);
    }

    /** Shown texts of the activity, joined, to check order and presence. */
    String shown(Activity a) {
        return String.join("|", texts(a));
    }

    /** The page of MyOrderActivity's pager at index i, after showing it. */
    static View page(Activity a, int i) throws Exception {
        ((ViewPager) a.findViewById(R.id.viewPager)).setCurrentItem(i);
        AppHost.idle(1000);
        for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            if (f.getClass().getSimpleName().equals("OrderFragment" + (i + 1))) return f.getView();
        }
        throw new AssertionError("no page " + i);
    }

    /** Answers the app's picture request with a picture file, as the gallery would. */
    static void pickPicture(Activity a, String name) throws Exception {
        Intent pick = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (pick == null || !Intent.ACTION_PICK.equals(pick.getAction())) throw new AssertionError("no picture asked: " + pick);
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Bitmap b = Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888);
        new Canvas(b).drawColor(0xff3366cc);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Shadows.shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
        AppHost.idle(2000);
    }

    static void grantPictures() {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO);
    }

    // ---- the shop's state

    /** A default address in Tianjin for the user. */
    static void address(String userId) {
        server.state().insert("mallAddresses", json("userId", userId, "receiving", "张三", "phone", "13912345678",
                "provinceId", "120000", "cityId", "120100", "countyId", "120104", "address", "鞍山西道100号", "isDefault", 1));
    }

    static void cart(String userId, String skuId, int count) {
        server.state().insert("mallCart", json("userId", userId, "skuId", skuId, "goodsCount", count));
    }

    /** Places an order of one SKU through the order screen (as 立即购买 does); returns its id. */
    static String order(String skuId, int count) throws Exception {
        Activity confirm = start(OrderDetailActivity.class, "id", skuId, "quantity", count);
        tap(confirm.findViewById(R.id.go_pay));
        if (!".shopingmall.PayActivity".equals(started())) throw new AssertionError("no order placed");
        confirm.finish();
        List<JsonObject> all = server.state().rows("mallOrders", r -> true);
        return State.s(all.get(all.size() - 1), "id");
    }

    static JsonObject orderRow(String id) {
        return server.state().byId("mallOrders", id);
    }

    static long status(String orderId) {
        return State.n(orderRow(orderId), "orderStatus");
    }

    /** The shop's side: the order was paid (no payment service answers here, so only a test may say so). */
    static void paid(String orderId) {
        orderRow(orderId).addProperty("orderStatus", 1);
        orderRow(orderId).addProperty("paymentDate", System.currentTimeMillis());
    }

    /** The shop's side: paid and shipped. */
    static void shipped(String orderId, String express, String number) {
        paid(orderId);
        MallRoutes.ship(server.state(), orderId, express, number);
    }

    /** Paid, shipped and received (as 确认收货 leaves it). */
    static void received(String orderId) {
        shipped(orderId, "顺丰速运", "SF1000");
        orderRow(orderId).addProperty("orderStatus", 5);
        orderRow(orderId).addProperty("finishDate", System.currentTimeMillis());
        goodsOf(orderId).addProperty("goodsStatus", "9");
    }

    static JsonObject goodsOf(String orderId) {
        return server.state().find("mallOrderGoods", r -> orderId.equals(State.s(r, "orderId")));
    }
}
