/*
 * Stores and loads one Java-serialized object in a named private file through the Context file
 * APIs. Each instance only holds the context and file name; every read or save opens the file
 * again.
 */
package kr.co.jalnolor.whenever.cyphersapp.utils;

import android.content.Context;

import java.io.File;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class FileManager<T> {
    private final Context context;
    private final String fileName;

    private FileManager(Context context, String fileName) {
        this.context = context;
        this.fileName = fileName;
    }

    /**
     * Builds a new instance on every call, so two managers for the same name share only the file
     * on disk.
     */
    public static <T> FileManager<T> getInstance(Context context, String fileName) {
        return new FileManager<T>(context, fileName);
    }

    public String getFileName() {
        return fileName;
    }

    public File getFile() {
        return context.getFileStreamPath(fileName);
    }

    public T read() {
        T result = null;

        try (ObjectInputStream is = new ObjectInputStream(context.openFileInput(fileName))) {
            // The cast is unchecked because of erasure, so a stored object of another type is not
            // rejected here.
            result = (T) is.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            // A missing file, a corrupt stream or an unknown class all produce null,
            // indistinguishable from a stored null.
            return null;
        }
        return result;
    }

    public void remove() {
        try {
            getFile().delete();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void save(T obj) {

        // MODE_PRIVATE replaces any existing contents; errors are only printed, so callers cannot
        // tell whether the write succeeded.
        try (ObjectOutputStream os = new ObjectOutputStream(context.openFileOutput(fileName, Context.MODE_PRIVATE))) {
            os.writeObject(obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
