/*
 * Converts images between files, Bitmaps and Base64 text. bitmapToBase64 is the main path: it
 * decodes a file to check that it is an image, optionally writes a downscaled JPEG copy, then
 * Base64-encodes the raw bytes of whichever file it chose. Failures are reported as null rather
 * than thrown, so callers must null-check every result.
 */
package kr.co.jalnolor.whenever.cyphersapp.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class BitmapUtil {
    private BitmapUtil(){ }
    public static File bitmapToFile(Bitmap bitmap, String filePath) {

        File fileCacheItem = new File(filePath);
        OutputStream out = null;

        try {
            out = new FileOutputStream(fileCacheItem);
            // Quality 100 means the JPEG is written with the least lossy setting, whatever the
            // source format was.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (Exception e) {
                    e.printStackTrace();
                    // A failed close makes the method return null even though the image was
                    // already written, because a return inside finally replaces the normal result.
                    return null;
                }
            }
        }
        return fileCacheItem;
    }

    public static Bitmap fileToBitmap(File file) {
        try {
            return BitmapFactory.decodeFile(file.getAbsolutePath());
        } catch (Exception e) {
            return null;
        }
    }

    public static Bitmap compressBitmap(Bitmap bitmap) {
        // Images narrower than 512 pixels come back as the same Bitmap object, not a copy.
        if (bitmap.getWidth() < 512)
            return bitmap;
        return resizeBitmap(bitmap, 512);
    }

    public static Bitmap resizeBitmap(Bitmap src, int resizedWidth) {
        // Height is scaled by the same factor to keep the aspect ratio, multiplying before
        // dividing in integer math; e.g. 1024x768 at width 512 gives 768*512/1024 = 384.
        return Bitmap.createScaledBitmap(src, resizedWidth, src.getHeight() * resizedWidth / src.getWidth(), true);
    }

    public static Bitmap base64ToBitmap(String base64Str) {
        try {
            // Flag 0 is Base64.DEFAULT; malformed input is caught and turns into null.
            final byte[] decodedBytes = Base64.decode(base64Str, 0);
            return BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
        } catch (Exception e) {
            return null;
        }
    }

    public static String bitmapToBase64(String filePath, boolean compressBitmap) {
        File file = new File(filePath);
        Bitmap bitmap = BitmapUtil.fileToBitmap(file);
        if (bitmap == null)
            return null;

        if (compressBitmap) {
            // The downscaled image goes to a sibling file with ".jpg" appended, so the original
            // file is never overwritten; its bytes are encoded instead of the original's.
            file = BitmapUtil.bitmapToFile(BitmapUtil.compressBitmap(bitmap), filePath + ".jpg");
            if (file == null) {
                return null;
            }
        }

        try {
            InputStream inputStream = new FileInputStream(file);
            byte[] buffer = new byte[8192];
            int bytesRead;
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            while ((bytesRead = inputStream.read(buffer)) != -1) {
                output.write(buffer, 0, bytesRead);
            }
            byte[] bytes = output.toByteArray();
            inputStream.close();
            // Only the temporary copy is removed; without compression the caller's file is left in
            // place.
            if (compressBitmap) {
                file.delete();
            }
            // The encoded bytes are the file as stored on disk, so without compression the
            // original format is preserved rather than re-encoded.
            return Base64.encodeToString(bytes, 0);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
