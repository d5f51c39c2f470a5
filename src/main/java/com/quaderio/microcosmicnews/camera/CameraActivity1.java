package com.quaderio.microcosmicnews.camera;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.quaderio.microcosmicnews.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Takes a photo or records a video with the phone's camera app and hands back the file: extra
 * "type" is "image" or "video", extra "date" the file's absolute path.
 */
public class CameraActivity1 extends AppCompatActivity {

    private static final int REQUEST_IMAGE = 1;
    private static final int REQUEST_VIDEO = 2;
    private static final String STATE_FILE = "camera_file";

    /**
     * The file the camera app writes into, or null when the camera app returns the capture itself.
     */
    private File outputFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera1);
        if (savedInstanceState != null && savedInstanceState.getString(STATE_FILE) != null) {
            outputFile = new File(savedInstanceState.getString(STATE_FILE));
        }
        findViewById(R.id.camera_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                capture(MediaStore.ACTION_IMAGE_CAPTURE, ".jpg", REQUEST_IMAGE);
            }
        });
        findViewById(R.id.camera_video).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                capture(MediaStore.ACTION_VIDEO_CAPTURE, ".mp4", REQUEST_VIDEO);
            }
        });
        findViewById(R.id.camera_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (outputFile != null) {
            outState.putString(STATE_FILE, outputFile.getAbsolutePath());
        }
    }

    private File newFile(String suffix) {
        File dir = getExternalFilesDir(suffix.equals(".jpg") ? Environment.DIRECTORY_PICTURES : Environment.DIRECTORY_MOVIES);
        if (dir == null) {
            dir = getFilesDir();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, System.currentTimeMillis() + suffix);
    }

    /**
     * Opens the camera app, asking it to write into a new file of this app through the app's file
     * provider; where no provider is declared, the camera app returns the capture itself.
     */
    private void capture(String action, String suffix, int requestCode) {
        Intent intent = new Intent(action);
        outputFile = newFile(suffix);
        try {
            Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", outputFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } catch (IllegalArgumentException e) {
            outputFile = null;
        }
        try {
            startActivityForResult(intent, requestCode);
        } catch (android.content.ActivityNotFoundException e) {
            Toast.makeText(this, "没有可用的相机", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || (requestCode != REQUEST_IMAGE && requestCode != REQUEST_VIDEO)) {
            return;
        }
        boolean image = requestCode == REQUEST_IMAGE;
        File file = outputFile;
        if (file == null || !file.exists() || file.length() == 0) {
            file = saveReturnedCapture(data, image);
        }
        if (file == null) {
            Toast.makeText(this, "拍摄失败", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent result = new Intent();
        result.putExtra("type", image ? "image" : "video");
        result.putExtra("date", file.getAbsolutePath());
        setResult(RESULT_OK, result);
        finish();
    }

    /**
     * Writes what the camera app returned in its answer into a new file: the picture in extra
     * "data", or the video behind the answer's uri. Null when there is nothing to write.
     */
    private File saveReturnedCapture(Intent data, boolean image) {
        if (data == null) {
            return null;
        }
        File file = newFile(image ? ".jpg" : ".mp4");
        try {
            if (image) {
                Bitmap bitmap = data.getParcelableExtra("data");
                if (bitmap == null) {
                    return null;
                }
                OutputStream out = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.close();
            } else {
                if (data.getData() == null) {
                    return null;
                }
                InputStream in = getContentResolver().openInputStream(data.getData());
                if (in == null) {
                    return null;
                }
                try {
                    OutputStream out = new FileOutputStream(file);
                    try {
                        byte[] buffer = new byte[8192];
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                        }
                    } finally {
                        out.close();
                    }
                } finally {
                    in.close();
                }
            }
            return file;
        } catch (Exception e) {
            return null;
        }
    }
}
