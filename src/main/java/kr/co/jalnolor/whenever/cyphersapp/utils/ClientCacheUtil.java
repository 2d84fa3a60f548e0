/*
 * Keeps one serialized value per cache key in an app-private file named "cache_" plus the key, and
 * leaves the reading and writing to FileManager. Freshness comes from the file's modification
 * time: load deletes and ignores entries older than the lifetime it is given. use and save start a
 * new thread on each call and invoke their callback on that thread, not the caller's.
 */
package kr.co.jalnolor.whenever.cyphersapp.utils;

import android.content.Context;

import java.io.File;

public class ClientCacheUtil<CacheData> {

    private static final String CACHE_PREFIX = "cache_";

    private final FileManager<CacheData> fileManager;
    private final String cacheKey;

    public ClientCacheUtil(String cacheKey, Context context) {
        this.cacheKey = cacheKey;
        this.fileManager = FileManager.<CacheData>getInstance(context, getCacheFileName());
    }

    private String getCacheFileName() {
        return CACHE_PREFIX + cacheKey;
    }

    public CacheData load(long lifeMillis) {
        File file = fileManager.getFile();
        if (!file.exists() || file.isDirectory())
            return null;

        // Example: with lifeMillis 60000 and a file last written 90 seconds ago, lastModified
        // falls below now minus 60000, so the file is deleted and null returned.
        if (file.lastModified() < System.currentTimeMillis() - lifeMillis) {
            file.delete();
            return null;
        }

        // May still return null when deserialization fails, because FileManager.read swallows
        // errors.
        return fileManager.read();
    }

    public void use(long lifeMillis, SimpleCallback<CacheData> callback) {
        new Thread(()-> {
            CacheData data = load(lifeMillis);
            // Runs on the worker thread and receives null for a missing, expired or unreadable
            // cache.
            callback.start(data);
        }).start();
    }

    public void save(CacheData data) {
        save(data, null);
    }

    public void save(CacheData data, Runnable callback) {
        new Thread(()-> {
            fileManager.save(data);
            // Runs after the write attempt even if FileManager.save failed, since that method
            // reports nothing.
            if (callback != null)
                callback.run();
        }).start();
    }

    public void delete() {
        File file = fileManager.getFile();
        if (file.exists() && !file.isDirectory())
            file.delete();
    }
}
