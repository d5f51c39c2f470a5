package com.quaderio.microcosmicnews;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.quaderio.microcosmicnews.network.http.NetworkManager;
import com.quaderio.microcosmicnews.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.net.ServerSocket;
import java.nio.file.Paths;
import java.util.List;

import com.google.gson.JsonObject;

import host.AppHost;
import newsserver.NewsServer;
import newsserver.State;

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
        System.setProperty("news.baseUrl", server.baseUrl());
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
}
