// Stand-in for the nanchen CompressHelper library (com.nanchen.compresshelper): scales an image file
// down to fit a maximum size and re-encodes it with BitmapFactory and Bitmap.compress.
package com.nanchen.compresshelper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Built by Builder; compressToFile runs on the calling thread. The image keeps its proportions, is
 * shrunk (never enlarged) to fit maxWidth x maxHeight, is turned upright by its EXIF orientation, and
 * is written as fileName in the destination folder. A file that can't be read or written comes back
 * unchanged.
 */
public class CompressHelper {
    private static final String TAG = "CompressHelper";

    private final float maxWidth;
    private final float maxHeight;
    private final int quality;
    private final Bitmap.CompressFormat compressFormat;
    private final String fileName;
    private final String destinationDirectoryPath;

    private CompressHelper(Builder builder) {
        this.maxWidth = builder.maxWidth;
        this.maxHeight = builder.maxHeight;
        this.quality = builder.quality;
        this.compressFormat = builder.compressFormat;
        this.fileName = builder.fileName;
        this.destinationDirectoryPath = builder.destinationDirectoryPath;
    }

    public File compressToFile(File file) {
        FileOutputStream out = null;
        try {
            String path = file.getAbsolutePath();
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            decode(path, options);
            int degrees = exifDegrees(path);
            boolean turned = degrees == 90 || degrees == 270;
            int width = turned ? options.outHeight : options.outWidth;
            int height = turned ? options.outWidth : options.outHeight;
            if (width <= 0 || height <= 0) {
                return file;
            }
            float scale = Math.min(1f, Math.min(maxWidth / width, maxHeight / height));
            int sampleSize = 1;
            while (sampleSize * 2 * scale <= 1f) {
                sampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sampleSize;
            Bitmap sampled = decode(path, options);
            if (sampled == null) {
                return file;
            }
            // What inSampleSize left over is scaled by the matrix, together with the EXIF turn.
            float rest = scale * sampleSize;
            Matrix matrix = new Matrix();
            matrix.postScale(rest, rest);
            matrix.postRotate(degrees);
            Bitmap result = Bitmap.createBitmap(sampled, 0, 0, sampled.getWidth(), sampled.getHeight(), matrix, true);

            File dir = new File(destinationDirectoryPath);
            dir.mkdirs();
            File target = new File(dir, fileName != null ? fileName : defaultName(file));
            out = new FileOutputStream(target);
            result.compress(compressFormat, quality, out);
            out.flush();
            if (result != sampled) {
                result.recycle();
            }
            sampled.recycle();
            return target;
        } catch (Exception e) {
            Log.e(TAG, "compressToFile(" + file + ")" + e);
            return file;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    private String defaultName(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        String base = dot > 0 ? name.substring(0, dot) : name;
        return base + (compressFormat == Bitmap.CompressFormat.PNG ? ".png"
                : compressFormat == Bitmap.CompressFormat.JPEG ? ".jpg" : ".webp");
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
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (Exception e) {
            return 0;
        }
    }

    public static class Builder {
        private float maxWidth = 720;
        private float maxHeight = 960;
        private int quality = 80;
        private Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
        private String fileName;
        private String destinationDirectoryPath;

        public Builder(Context context) {
            this.destinationDirectoryPath = context.getCacheDir().getPath() + File.separator + "CompressHelper";
        }

        public Builder setMaxWidth(float maxWidth) {
            this.maxWidth = maxWidth;
            return this;
        }

        public Builder setMaxHeight(float maxHeight) {
            this.maxHeight = maxHeight;
            return this;
        }

        public Builder setQuality(int quality) {
            this.quality = quality;
            return this;
        }

        public Builder setCompressFormat(Bitmap.CompressFormat compressFormat) {
            this.compressFormat = compressFormat;
            return this;
        }

        public Builder setFileName(String fileName) {
            this.fileName = fileName;
            return this;
        }

        public Builder setDestinationDirectoryPath(String destinationDirectoryPath) {
            this.destinationDirectoryPath = destinationDirectoryPath;
            return this;
        }

        public CompressHelper build() {
            return new CompressHelper(this);
        }
    }
}
