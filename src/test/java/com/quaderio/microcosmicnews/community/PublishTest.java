/*
 * Drives PublishActivity from the community tab of the main screen. It covers text with an @
 * mention, photos chosen in the photo picker, a video returned from the camera screen, an empty
 * post and a logged-out attempt. Screens started for a result are launched for real with
 * forResult, and their outcome is delivered back with handBack, which requires the child to have
 * finished. The Pictures provider, registered under the media authority, answers queries from the
 * files the test wrote. Each post is checked as a dynamics row in the server's State, including
 * its stored text and its images array.
 */
package com.quaderio.microcosmicnews.community;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.widget.EditText;
import android.widget.GridView;

import com.google.gson.JsonObject;
import com.quaderio.microcosmicnews.AppTestBase;
import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.camera.CameraActivity1;
import com.quaderio.microcosmicnews.login.PassWordLoginActivity;
import com.quaderio.microcosmicnews.login.Ui;

import net.cynefen.photopicker.PhotoPickActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.List;

import host.AppHost;
import newsserver.State;

import static newsserver.State.s;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Publishing a post from the 活动 tab's 发布, with @friends, photos from the picker, or a video from the camera. */
public class PublishTest extends AppTestBase {

    /** The device's media store: the pictures the test put there. */
    public static class Pictures extends ContentProvider {
        /**
         * Static so a test can set the files before the provider is registered. While it is empty,
         * queries return no rows.
         */
        static String[] paths = {};

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // The cursor takes the caller's projection as its columns and gets five values per
            // row, so a projection of another length makes addRow throw. For three paths, the ids
            // are 1, 2 and 3, and the last values are 100, 99 and 98.
            MatrixCursor c = new MatrixCursor(projection);
            for (int i = 0; i < paths.length; i++) c.addRow(new Object[]{i + 1, paths[i], "cam", "Camera", 100 - i});
            return c;
        }

        @Override
        public String getType(Uri uri) {
            // Every uri is reported as a PNG image.
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Writes are ignored: insert returns null, and delete and update report zero rows.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private static File picture(String name, int color) throws Exception {
        // Writes a 40x30 single-colour PNG into the app's cache directory and returns the file.
        // Reusing a name overwrites the earlier file.
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Bitmap b = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    private static Activity publishScreen() throws Exception {
        Activity main = AppHost.settle(AppHost.start("main.MainActivity", ""), 2);
        Ui.click(main, R.id.ll_table_community);
        Ui.click(main, R.id.community_publish);
        // The activity started by the publish click is returned. It is the publish screen only
        // when the user is signed in.
        return Ui.next(main);
    }

    /** Runs the screen the publish screen started for a result and hands its result back. */
    private static Activity forResult(Activity from) throws Exception {
        // Takes the last intent the from activity started, so the caller must have just triggered
        // a start for result.
        Intent request = nextIntent(from);
        Activity a = AppHost.launch(request);
        AppHost.idle(800);
        // The request is set on the launched activity so that handBack can pass it as the request
        // intent to receiveResult.
        a.setIntent(request);
        return a;
    }

    private static void handBack(Activity from, Activity done) {
        // The child must have finished before its result code and result data are delivered to the
        // opener.
        assertTrue(done.isFinishing());
        shadowOf(from).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
    }

    /** Picks the device's pictures at the given rows in the picker and hands them back. */
    private static void pick(Activity publish, int... rows) throws Exception {
        Ui.click(publish, R.id.btn_image);
        Activity picker = forResult(publish);
        assertTrue(picker instanceof PhotoPickActivity);
        GridView grid = picker.findViewById(R.id.img_gv);
        // The three grid entries are the three files the test put in Pictures.paths before
        // picking.
        assertEquals(3, grid.getAdapter().getCount());
        for (int row : rows) {
            // Each row's view is built from the adapter without a recycled view, and its selection
            // box is clicked, so the rows need not be laid out in the grid.
            grid.getAdapter().getView(row, null, grid).findViewById(R.id.v_selected).performClick();
        }
        AppHost.idle(300);
        Ui.click(picker, R.id.send_tv);
        handBack(publish, picker);
        AppHost.idle(300);
    }

    private int dynamics() {
        return server.state().count("dynamics", r -> true);
    }

    @Test
    public void publishTextWithAFriendAndTwoPhotos() throws Exception {
        String me = signIn("13800000001");
        Activity publish = publishScreen();
        assertTrue(publish instanceof PublishActivity);
        ((EditText) publish.findViewById(R.id.edit_content)).setText("冬天的海河 ");

        // @ a friend: the followed users, one tapped
        Ui.click(publish, R.id.btn_at);
        Activity friends = forResult(publish);
        assertTrue(friends instanceof SelectFriendActivity);
        assertTrue(texts(friends).containsAll(List.of("联系人", "海河边的红姐")));
        Ui.click(rowWithText(friends, "海河边的红姐"));
        handBack(publish, friends);
        // The chosen name is added after the existing text with an @ prefix and a trailing space.
        assertEquals("冬天的海河 @海河边的红姐 ", ((EditText) publish.findViewById(R.id.edit_content)).getText().toString());

        // two of the device's three pictures, picked in the picker
        Pictures.paths = new String[]{picture("a.png", Color.RED).getPath(), picture("b.png", Color.BLUE).getPath(),
                picture("c.png", Color.GREEN).getPath()};
        // Registering under the media authority makes the picker's queries reach Pictures.
        Robolectric.setupContentProvider(Pictures.class, "media");
        // Storage permissions are granted first. Without them, the image button asks for
        // permissions instead of opening the picker, as the empty-post test checks.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Rows 0 and 2 select the red and green pictures.
        pick(publish, 0, 2);

        Ui.click(publish, R.id.publish);
        AppHost.idle(1000);
        assertEquals("发布完成，审核中", toast());
        assertTrue(publish.isFinishing());
        // The stored text carries more than the field showed, so the row is found by its prefix.
        JsonObject post = server.state().find("dynamics", r -> me.equals(s(r, "userId")) && s(r, "str").startsWith("冬天的海河"));
        // The stored str is the field's text followed by the suffix shown here, and the images
        // array holds the two picked pictures.
        assertEquals("冬天的海河 @海河边的红姐&$2", s(post, "str"));
        assertEquals(2, post.getAsJsonArray("images").size());

        // the next post starts with no photos picked: one picked gives one uploaded
        Activity second = publishScreen();
        ((EditText) second.findViewById(R.id.edit_content)).setText("第二条");
        // Only row 1 is picked on the new screen, and exactly one image must be uploaded, so
        // earlier picks are not carried over.
        pick(second, 1);
        Ui.click(second, R.id.publish);
        AppHost.idle(1000);
        post = server.state().find("dynamics", r -> me.equals(s(r, "userId")) && s(r, "str").startsWith("第二条"));
        assertEquals(1, post.getAsJsonArray("images").size());
    }

    @Test
    public void videoFromTheCameraIsPublishedAsAVideoPost() throws Exception {
        String me = signIn("13800000002");
        Activity publish = publishScreen();
        // Camera and audio permissions are granted together with storage before the camera button
        // is tapped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        Ui.click(publish, R.id.btn_cearm);
        Activity camera = forResult(publish);
        assertTrue(camera instanceof CameraActivity1);
        Ui.click(camera, R.id.camera_video);
        // The capture intent that the camera screen starts is answered directly with
        // receiveResult, so no capture app runs.
        Intent capture = nextIntent(camera);
        File clip = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.mp4");
        Files.write(clip.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        // The result carries the file URI of the small clip.mp4 written into the cache directory.
        shadowOf(camera).receiveResult(capture, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(clip)));
        handBack(publish, camera);

        Ui.click(publish, R.id.publish);
        AppHost.idle(1000);
        // A video post with no text is found by its str being exactly "&$".
        JsonObject post = server.state().find("dynamics", r -> me.equals(s(r, "userId")) && s(r, "str").equals("&$"));
        // The post has type 2, and its first images entry has a url ending in .mp4.
        assertEquals(2, post.get("type").getAsInt());
        assertTrue(s(post.getAsJsonArray("images").get(0).getAsJsonObject(), "url").endsWith(".mp4"));
    }

    @Test
    public void emptyPostIsRefusedAndPhotosNeedPermission() throws Exception {
        signIn("13800000001");
        Activity publish = publishScreen();
        // All dynamics are counted before and after the tap, so the empty publish must add none,
        // and the screen must stay open.
        int before = dynamics();
        Ui.click(publish, R.id.publish);
        AppHost.idle(800);
        assertEquals(before, dynamics());
        assertFalse(publish.isFinishing());

        Ui.click(publish, R.id.btn_image);
        // the system's permission request, not the picker
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(publish).getNextStartedActivity().getAction());
        // The request must name the two storage permissions in this order.
        assertArrayEquals(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                shadowOf(publish).getLastRequestedPermission().requestedPermissions);
    }

    @Test
    public void loggedOutPublishOpensLogin() throws Exception {
        // No sign-in precedes this, so the publish button leads to the login screen instead of the
        // publish screen.
        Activity main = AppHost.settle(AppHost.start("main.MainActivity", ""), 2);
        Ui.click(main, R.id.ll_table_community);
        Ui.click(main, R.id.community_publish);
        assertEquals(PassWordLoginActivity.class.getName(), nextIntent(main).getComponent().getClassName());
    }
}
