// Stand-in for the Luban library (top.zibin.luban): compresses image files off the main thread by
// scaling them down with BitmapFactory and re-encoding them as JPEG with Bitmap.compress.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Handler;
import android.os.Looper;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Luban.with(context).load(file)...launch(): each loaded file is compressed in turn on a worker
 * thread. A file the filter refuses, or one no bigger than ignoreBy KB, is handed back unchanged.
 * Others are shrunk so that the longer side is at most 1280 px (proportions kept, EXIF orientation
 * applied) and saved as a new JPEG (quality 75) in the target folder.
 */
public class Luban {
    /**
     * The longer side is capped at 1280 px and saved at quality 75 here; the library's Engine
     * picks its own sample size and saves at quality 60.
     */
    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 75;

    private Luban() {
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private final List<File> files = new ArrayList<>();
        private int ignoreByKb = 100;
        private String targetDir;
        private CompressionPredicate predicate;
        private OnCompressListener listener;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder load(File file) {
            files.add(file);
            return this;
        }

        public Builder ignoreBy(int sizeKb) {
            this.ignoreByKb = sizeKb;
            return this;
        }

        public Builder setTargetDir(String targetDir) {
            this.targetDir = targetDir;
            return this;
        }

        public Builder filter(CompressionPredicate predicate) {
            this.predicate = predicate;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * With no file loaded nothing is reported here, whereas the library calls onError with a
         * NullPointerException.
         */
        public void launch() {
            // The list is copied and kept, so a second launch compresses the files again; the
            // library empties its list as it launches.
            final List<File> toCompress = new ArrayList<>(files);
            final OnCompressListener l = listener;
            final Handler main = new Handler(Looper.getMainLooper());
            final File dir = targetDir != null ? new File(targetDir) : context.getCacheDir();
            // All onStart calls run here, on the calling thread, before any work starts; the
            // library posts one to the main thread as each file begins.
            for (int i = 0; l != null && i < toCompress.size(); i++) {
                l.onStart();
            }
            new Thread(new Runnable() {
                @Override
                public void run() {
                    for (File file : toCompress) {
                        File result = null;
                        Throwable error = null;
                        try {
                            result = compress(file, dir);
                        } catch (Throwable e) {
                            error = e;
                        }
                        if (l != null) {
                            final File r = result;
                            final Throwable t = error;
                            main.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (t != null) {
                                        l.onError(t);
                                    } else {
                                        l.onSuccess(r);
                                    }
                                }
                            });
                        }
                    }
                }
            }, "Luban").start();
        }

        private File compress(File file, File dir) throws IOException {
            String path = file.getAbsolutePath();
            if (predicate != null && !predicate.apply(path)) {
                return file;
            }
            if (!file.isFile()) {
                throw new IOException("no such image: " + path);
            }
            if (file.length() <= ignoreByKb * 1024L) {
                return file;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            decode(path, options);
            int longSide = Math.max(options.outWidth, options.outHeight);
            if (longSide <= 0) {
                throw new IOException("not an image: " + path);
            }
            float scale = Math.min(1f, (float) MAX_SIDE / longSide);
            int sampleSize = 1;
            while (sampleSize * 2 * scale <= 1f) {
                sampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sampleSize;
            Bitmap sampled = decode(path, options);
            if (sampled == null) {
                throw new IOException("not an image: " + path);
            }
            float rest = scale * sampleSize;
            Matrix matrix = new Matrix();
            matrix.postScale(rest, rest);
            matrix.postRotate(exifDegrees(path));
            Bitmap result = Bitmap.createBitmap(sampled, 0, 0, sampled.getWidth(), sampled.getHeight(), matrix, true);

            dir.mkdirs();
            File target = File.createTempFile("luban_", ".jpg", dir);
            FileOutputStream out = new FileOutputStream(target);
            try {
                result.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
                out.flush();
            } finally {
                out.close();
                if (result != sampled) {
                    result.recycle();
                }
                sampled.recycle();
            }
            return target;
        }

        // Read through an own stream: decodeFile closes its file in a way Robolectric on JDK 17
        // can't follow without --add-opens java.base/java.io.
        private static Bitmap decode(String path, BitmapFactory.Options options) throws IOException {
            InputStream in = new BufferedInputStream(new FileInputStream(path));
            try {
                return BitmapFactory.decodeStream(in, null, options);
            } finally {
                in.close();
            }
        }

        private static int exifDegrees(String path) {
            try {
                int orientation = new ExifInterface(path).getAttributeInt(
                        ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                    return 90;
                } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                    return 180;
                } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                    return 270;
                }
            } catch (Exception ignored) {
            }
            return 0;
        }
    }
}
