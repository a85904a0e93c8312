package com.telrofen.welcome_sdk.commons.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.util.Base64;

import com.telrofen.recogkitandroid.Face;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtils {
    private static final int JPEG_QUALITY = 100;

    // Writes the bitmap as JPEG to directory/fileName, replacing an older file.
    public static File saveBitmapToFile(Bitmap bitmap, File directory, String fileName) {
        File file = new File(directory, fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return file;
    }

    public static String getBase64FromBitmap(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    public static Bitmap getBitmapFromFile(File file) {
        return BitmapFactory.decodeFile(file.getAbsolutePath());
    }

    // The face box of the frame, clipped to the frame's bounds.
    public static Bitmap cropFaceFromBitmap(Bitmap bitmap, Face face) {
        int left = Math.max(0, (int) face.rect.x);
        int top = Math.max(0, (int) face.rect.y);
        int right = Math.min(bitmap.getWidth(), (int) (face.rect.x + face.rect.width));
        int bottom = Math.min(bitmap.getHeight(), (int) (face.rect.y + face.rect.height));
        return Bitmap.createBitmap(bitmap, left, top, right - left, bottom - top);
    }

    // A copy in which every drawn pixel takes the given color; transparency is kept.
    public static Bitmap getNewColorBitmap(Bitmap bitmap, int color) {
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        new Canvas(result).drawBitmap(bitmap, 0, 0, paint);
        return result;
    }

    // Decodes the image, subsampled by powers of two while it stays at least reqWidth x reqHeight.
    public static Bitmap decodeByteArray(byte[] data, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, options);
        int sampleSize = 1;
        while (options.outWidth / (sampleSize * 2) >= reqWidth && options.outHeight / (sampleSize * 2) >= reqHeight) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeByteArray(data, 0, data.length, options);
    }
}
