// Stand-in for the Luban image compressor (not served here). It compresses nothing and hands back
// the files it was given:
//   launch() posts onStart(), then for each source onSuccess(the original file) - or
//   onError(IOException) when the file does not exist - to the main looper;
//   get() returns the original files (IOException for a missing one).
// ignoreBy, setTargetDir and filter are stored only (every file counts as "not compressed").
package top.zibin.luban;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class Luban {

    private Luban() {
    }

    public static Builder with(Context context) {
        return new Builder();
    }

    public static class Builder {
        private final List<File> sources = new ArrayList<>();
        private int ignoreByKb = 100;
        private String targetDir;
        private CompressionPredicate filter;
        private OnCompressListener listener;

        Builder() {
        }

        public Builder load(File file) {
            if (file != null) {
                sources.add(file);
            }
            return this;
        }

        public Builder load(String path) {
            if (path != null) {
                sources.add(new File(path));
            }
            return this;
        }

        public Builder ignoreBy(int sizeKb) {
            ignoreByKb = sizeKb;
            return this;
        }

        public Builder setTargetDir(String targetDir) {
            this.targetDir = targetDir;
            return this;
        }

        public Builder filter(CompressionPredicate filter) {
            this.filter = filter;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            this.listener = listener;
            return this;
        }

        public void launch() {
            final OnCompressListener l = listener;
            if (l == null) {
                return;
            }
            final List<File> files = new ArrayList<>(sources);
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    l.onStart();
                    for (File file : files) {
                        if (file.exists()) {
                            l.onSuccess(file);
                        } else {
                            l.onError(new IOException("file not found: " + file.getPath()));
                        }
                    }
                }
            });
        }

        public List<File> get() throws IOException {
            List<File> result = new ArrayList<>();
            for (File file : sources) {
                if (!file.exists()) {
                    throw new IOException("file not found: " + file.getPath());
                }
                result.add(file);
            }
            return result;
        }
    }
}
