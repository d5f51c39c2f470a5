package host;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import newsserver.NewsServer;

/**
 * Stand-in for the device that hosts the app: Robolectric runs the app, this class starts it as the launcher (or the
 * host) would, lets the main looper run so that the replacement server's answers arrive, follows the activities the
 * app starts, then saves a PNG of the screen and prints its visible texts.
 *
 * Run by the README's start command: mvn -q test -Dtest=AppHost -Dstart.activity=main.MainActivity
 * -Dstart.extras="id=5,type=i:1" (an "i:" value is an int extra). Without start.activity the launcher starts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {
    public static final String APP = "com.quaderio.microcosmicnews";

    @Test
    public void run() throws Exception {
        NewsServer server = startServer(Paths.get(System.getProperty("server.data", "stubs/newsserver/data")), false);
        try {
            String name = System.getProperty("start.activity", "");
            Activity activity = start(name.isEmpty() ? "main.IcLuacherActivity" : name, System.getProperty("start.extras", ""));
            activity = settle(activity, Integer.getInteger("start.seconds", 8));
            File png = new File(System.getProperty("start.png", "target/screens/start.png"));
            save(activity, png);
            System.out.println("== Activity: " + activity.getClass().getName());
            System.out.println("== Screen saved to " + png.getAbsolutePath());
            System.out.println("== Visible texts:");
            for (String t : texts(activity)) System.out.println("  " + t);
        } finally {
            server.stop();
        }
    }

    /** Starts the replacement server on a free port and points the app at it. */
    public static NewsServer startServer(Path data, boolean fresh) throws Exception {
        NewsServer server = NewsServer.start(0, data, fresh);
        pointAt(server);
        return server;
    }

    /**
     * Points the app's base-URL setting at the server, and makes it the HTTP proxy, so that the fixed image
     * addresses the app's code names are fetched from this machine and no call leaves it.
     */
    public static void pointAt(NewsServer server) {
        System.setProperty("news.baseUrl", server.baseUrl());
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
    }

    /** Starts an Activity of the app (name relative to the app's package, or full) with "k=v,k2=i:3" extras. */
    public static Activity start(String name, String extras) throws Exception {
        String cls = name.startsWith(".") ? APP + name : name.contains(APP) || name.startsWith("net.") ? name : APP + "." + name;
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, Class.forName(cls));
        for (String kv : extras.split(",")) {
            int eq = kv.indexOf('=');
            if (eq <= 0) continue;
            String k = kv.substring(0, eq).trim(), v = kv.substring(eq + 1).trim();
            if (v.startsWith("i:")) intent.putExtra(k, Integer.parseInt(v.substring(2)));
            else intent.putExtra(k, v);
        }
        return launch(intent);
    }

    @SuppressWarnings("unchecked")
    public static Activity launch(Intent intent) throws Exception {
        Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(c, intent).setup().get();
    }

    /**
     * Lets the app run for about the given seconds of clock time (real time for the network, looper time for the
     * app's timers), following each Activity it starts; returns the one on top.
     */
    public static Activity settle(Activity top, int seconds) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        for (int i = 0; i < seconds * 10; i++) {
            Thread.sleep(30);
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            Intent next = Shadows.shadowOf(app).getNextStartedActivity();
            if (next == null && top != null) next = Shadows.shadowOf(top).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                try {
                    top = launch(next);
                } catch (ClassNotFoundException e) {
                    System.out.println("== Started outside the app: " + next);
                }
            }
        }
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return top;
    }

    /** Lets posted work and network answers arrive without advancing the clock much. */
    public static void idle(int millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        do {
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        } while (System.currentTimeMillis() < end);
    }

    public static void save(Activity activity, File png) throws Exception {
        View v = activity.getWindow().getDecorView();
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
        Bitmap bmp = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(bmp));
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) {
            View d = dialog.getWindow().getDecorView();
            int w = Math.min(1080, Math.max(d.getWidth(), 1));
            int h = Math.min(1920, Math.max(d.getHeight(), 1));
            Canvas c = new Canvas(bmp);
            c.drawARGB(96, 0, 0, 0);
            c.translate((1080 - w) / 2f, (1920 - h) / 2f);
            d.draw(c);
        }
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** The texts a user sees: TextViews that are shown, Compose texts, a showing dialog's and the last toast. */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) {
            out.add("[dialog]");
            collect(dialog.getWindow().getDecorView(), out);
        }
        String toast = ShadowToast.getTextOfLatestToast();
        if (toast != null) out.add("[toast] " + toast);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.toString().trim().length() > 0) out.add(t.toString().trim());
        }
        ComposeTexts.collect(v, out);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }
}
