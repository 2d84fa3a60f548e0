/*
 * Downloads one file over HTTP in the background and writes it under "cy" in external storage.
 * doInBackground takes the URL as sUrl[0] and the file name without ".jpg" as sUrl[1]. It streams
 * the body in 4096-byte chunks while publishing a percentage. It returns null on success or
 * cancellation, or a message string on any failure.
 */
package kr.co.jalnolor.whenever.cyphersapp.http.task;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.PowerManager;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadTask extends AsyncTask<String, Integer, String> {

    private Context context;
    private PowerManager.WakeLock mWakeLock;

    public DownloadTask(Context context) {
        this.context = context;
    }

    @Override
    protected String doInBackground(String... sUrl) {
        InputStream input = null;
        OutputStream output = null;
        HttpURLConnection connection = null;

        try {
            URL url = new URL(sUrl[0]);
            connection = (HttpURLConnection) url.openConnection();
            connection.connect();

            // expect HTTP 200 OK, so we don't mistakenly save error report
            // instead of the file
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                // This return happens before the output file is opened, so a non-200 reply creates
                // no file.
                return "Server returned HTTP " + connection.getResponseCode()
                        + " " + connection.getResponseMessage();
            }

            // this will be useful to display download percentage
            // might be -1: server did not report the length
            int fileLength = connection.getContentLength();

            // download the file
            input = connection.getInputStream();
            // FileOutputStream does not create directories, so the "cy" folder must already exist;
            // otherwise the exception is caught below and returned as text. An existing file of
            // that name is overwritten.
            output = new FileOutputStream(Environment.getExternalStorageDirectory() + "/cy/" + sUrl[1] + ".jpg");

            byte data[] = new byte[4096];
            long total = 0;
            int count;
            // read returns -1 at end of stream; each pass handles count bytes, which may be fewer
            // than 4096.
            while ((count = input.read(data)) != -1) {
                // allow canceling
                if (isCancelled()) {
                    input.close();
                    // The finally block still runs after this return, closing the streams and
                    // disconnecting; the bytes written so far stay in the file.
                    return null;
                }
                // Example: with fileLength 8192, a total of 4096 publishes 50; long arithmetic
                // keeps total * 100 from overflowing int on large files.
                total += count;
                // publishing the progress....
                if (fileLength > 0) // only if total length is known
                    publishProgress((int) (total * 100 / fileLength));
                output.write(data, 0, count);
            }
        } catch (Exception e) {
            // Any exception, such as a malformed URL or an I/O error, becomes the return value
            // through toString.
            return e.toString();
        } finally {
            try {
                if (output != null)
                    output.close();
                if (input != null)
                    input.close();
            } catch (IOException ignored) {
            }

            if (connection != null)
                connection.disconnect();
        }
        // null reports success to the caller.
        return null;
    }
}
