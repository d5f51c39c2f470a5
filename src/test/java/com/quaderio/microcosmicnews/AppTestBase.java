package com.quaderio.microcosmicnews;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.quaderio.microcosmicnews.network.http.NetworkManager;
import com.quaderio.microcosmicnews.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.nio.file.Paths;
import java.util.List;

import com.google.gson.JsonObject;

import host.AppHost;
import newsserver.NewsServer;
import newsserver.State;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs each test against a fresh copy of the replacement server's data, always on the same local port, so that the
 * app's network singletons keep a valid base URL across tests.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTestBase {
    private static int port;
    protected static NewsServer server;

    @Before
    public void startServer() throws Exception {
        if (port == 0) {
            try (ServerSocket s = new ServerSocket(0)) {
                port = s.getLocalPort();
            }
        }
        server = NewsServer.startCopy(port, Paths.get("stubs/newsserver/data"));
        AppHost.pointAt(server);
        NetworkManager.clearNetWork();
        // ButterKnife ignores clicks after one until a task it posts runs; a test that ended before that
        // task ran would leave every later test's @OnClick views dead.
        java.lang.reflect.Field clicks = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.setBoolean(null, true);
        // FileProvider keeps the folders of the first test's device; each test has its own
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Starts an Activity as the host would and lets it run until the server's answers arrive. */
    protected Activity open(String name, String extras) throws Exception {
        return AppHost.settle(AppHost.start(name, extras), 3);
    }

    /** Signs in as a seeded user: a token row in the server and the values the log-in screen stores. */
    protected String signIn(String phone) {
        JsonObject user = server.state().find("users", r -> phone.equals(State.s(r, "phone")));
        String id = State.s(user, "id"), token = "test-" + id;
        JsonObject row = new JsonObject();
        row.addProperty("token", token);
        row.addProperty("userId", id);
        server.state().insert("tokens", row);
        SPUtils.setString("sp_user_id", id);
        SPUtils.setString("sp_user_phone", phone);
        SPUtils.setString("sp_user_name", State.s(user, "nickName"));
        SPUtils.setString("sp_user_token", token);
        return id;
    }

    protected List<String> texts(Activity activity) {
        return AppHost.texts(activity);
    }

    protected static <T extends View> T find(Activity a, int id) {
        return a.findViewById(id);
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The first shown view under root whose text (trimmed) is the given one, or null. */
    protected static View withText(View root, String text) {
        if (!root.isShown()) return null;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString().trim())) return root;
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = withText(g.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    protected static View withText(Activity a, String text) {
        return withText(a.getWindow().getDecorView(), text);
    }

    /** The list row (a RecyclerView's child) under root that shows the text. */
    protected static View rowWithText(View root, String text) {
        View v = withText(root, text);
        if (v == null) throw new AssertionError("no row " + text);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    protected static View rowWithText(Activity a, String text) {
        return rowWithText(a.getWindow().getDecorView(), text);
    }

    /**
     * Taps the shown view with this text (or the nearest ancestor that takes taps). The looper runs first, since
     * ButterKnife ignores a click that follows another before the looper has run, and again after.
     */
    protected static void tap(View root, String text) throws Exception {
        AppHost.idle(60);
        View v = withText(root, text);
        assertNotNull("no shown view with text " + text, v);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        AppHost.idle(60);
    }

    /** Launches the Activity the given one started last and lets it load. */
    protected static Activity next(Activity from) throws Exception {
        Intent i = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", i);
        return AppHost.settle(AppHost.launch(i), 2);
    }

    /** The Intent of the next Activity the app started (from the given one or the application), waiting up to 2 s. */
    public static Intent nextIntent(Activity from) throws Exception {
        for (int i = 0; i < 20; i++) {
            Intent next = shadowOf(from).getNextStartedActivity();
            if (next == null) next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) return next;
            AppHost.idle(100);
        }
        return null;
    }

    /** The class the screen asked to start, or null. */
    protected static String started(Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        return i == null || i.getComponent() == null ? null : i.getComponent().getClassName();
    }

    /** The showing dialog's view. */
    protected static View dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        if (d == null || !d.isShowing()) throw new AssertionError("no dialog");
        return d.getWindow().getDecorView();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The first fragment of the class among the given ones or their children. */
    protected static <T extends Fragment> T fragment(List<Fragment> fragments, Class<T> c) {
        for (Fragment f : fragments) {
            if (c.isInstance(f)) return c.cast(f);
            T child = f.isAdded() ? fragment(f.getChildFragmentManager().getFragments(), c) : null;
            if (child != null) return child;
        }
        return null;
    }

    protected static <T extends Fragment> T fragment(Activity a, Class<T> c) {
        return fragment(((FragmentActivity) a).getSupportFragmentManager().getFragments(), c);
    }

    /** A JSON object of name, value pairs (numbers and booleans kept as such). */
    protected static JsonObject json(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v instanceof Number) o.addProperty((String) kv[i], (Number) v);
            else if (v instanceof Boolean) o.addProperty((String) kv[i], (Boolean) v);
            else o.addProperty((String) kv[i], String.valueOf(v));
        }
        return o;
    }
}
