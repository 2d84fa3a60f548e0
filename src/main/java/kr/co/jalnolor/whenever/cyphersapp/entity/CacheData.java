/*
 * Stores and reads one serialized object per file name in app-private storage, prefixing each name
 * with cache_. save deletes the old file and writes the new one on a new background thread. load
 * reads synchronously and can treat a file older than timeLimit milliseconds as expired, deleting
 * it.
 */
package kr.co.jalnolor.whenever.cyphersapp.entity;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class CacheData<T> {
    private Context context;
    private final String CACHE_PREFIX = "cache_";
    private CacheData(Context context) {
        this.context = context;
    }
    public static <T> CacheData<T> getInstance(Context context) {
        return new CacheData<>(context);
    }

    private void flushAllCache() {
    }

    /**
     * Returns null when the file is missing, expired or unreadable, because every exception is
     * caught and logged. A timeLimit of 0 skips the age check. Example: with timeLimit 60000 and a
     * file last modified 90 seconds ago, lastModified falls below now minus 60000, so the file is
     * deleted and null is returned.
     */
    public T load(String fileName, long timeLimit) {
        T result = null;
        try (ObjectInputStream ois=new ObjectInputStream(context.openFileInput(CACHE_PREFIX + fileName))) {
            if(timeLimit != 0) {
                File file = context.getFileStreamPath(CACHE_PREFIX + fileName);
                if(!file.exists() || file.isDirectory()) {
                    return null;
                }
                if(file.lastModified() < System.currentTimeMillis() - timeLimit) {
                    file.delete();
                    return null;
                }
            }
            result = (T) ois.readObject();
        }
        catch (Exception e) {
            e.printStackTrace();
            Log.d("File Exception", e.getMessage());
        }

        return result;
    }

    public void save(String fileName, T body) {
        new Thread(() -> {
            context.getFileStreamPath(CACHE_PREFIX + fileName).delete();
            try (ObjectOutputStream ois=new ObjectOutputStream(context.openFileOutput(CACHE_PREFIX + fileName, Context.MODE_PRIVATE))) {
                ois.writeObject(body);
            } catch (Exception e) {
                e.printStackTrace();
                Log.d("File Exception", e.getMessage());
            }
        }).start();
    }
}
