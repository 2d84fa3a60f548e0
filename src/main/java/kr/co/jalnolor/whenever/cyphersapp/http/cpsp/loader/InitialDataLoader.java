/*
 * Runs three startup loads in parallel threads: the character list request, the advertise setup
 * and the remote config load. It waits for all of them and then reports one result to the UI
 * callback. Only the character list thread records errors, into the shared errorMessage buffer.
 * With no errors the callback gets "ok"; otherwise it gets the collected messages without the
 * final trailing newline.
 */
package kr.co.jalnolor.whenever.cyphersapp.http.cpsp.loader;

import androidx.fragment.app.FragmentActivity;

import java.io.IOException;

import kr.co.jalnolor.whenever.cyphersapp.http.Loader;
import kr.co.jalnolor.whenever.cyphersapp.http.cpsp.beans.Characters;
import kr.co.jalnolor.whenever.cyphersapp.http.cpsp.beans.MyAdvertise;
import kr.co.jalnolor.whenever.cyphersapp.http.cpsp.beans.RemoteConfig;

import retrofit2.Response;

public class InitialDataLoader extends CpspLoader {

    /**
     * Holds distinct error lines, each ending in a newline; an empty buffer means no load recorded
     * an error.
     */
    private StringBuilder errorMessage = new StringBuilder();

    public InitialDataLoader(FragmentActivity activity, Loader.UICallback<String> uiCallback) {
        this.activity = activity;
        this.uiCallback = uiCallback;
    }

    /**
     * Starts every thread before joining any, so the loads overlap; the call blocks its own thread
     * until all three threads end.
     */
    @Override public void startLoading() {
        Thread[] threads = getLoaders();

        for (Thread thread : threads) {
            thread.start();
        }

        for (Thread thread : threads) {
            try {
                thread.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        if (getErrorMessage().isEmpty()) {
            uiInteraction(() -> {
                uiCallback.success("ok");
            });
        } else {
            uiInteraction(() -> {
                uiCallback.fail(getErrorMessage());
            });
        }
    }

    private Thread[] getLoaders() {
        return new Thread[]{
                new Thread(() -> {
                    try {
                        Response<Characters> response = cpsp.getCharacterList().execute();
                        if (!response.isSuccessful()) {
                            appendErrorMessage(String.format("오류코드: %d", response.code()));
                        }
                        // Assigned even when the response is unsuccessful, in which case
                        // Retrofit's body() returns null.
                        Characters.holder = response.body();
                    } catch (IOException e) {
                        e.printStackTrace();
                        appendErrorMessage(String.format("서버와 통신할 수 없습니다: %s", e.getMessage()));
                    }
                }),
                new Thread(() -> {
                    MyAdvertise.useAdvertise(advertise -> {});
                }),
                new Thread(() -> {
                    RemoteConfig.Companion.loadRemoteConfig();
                })
        };
    }

    private void appendErrorMessage(String error) {
        String message = errorMessage.toString();
        // && binds tighter than ||, so a message is added when the buffer is empty or when neither
        // string contains the other. For example, with buffer "A\n" the error "A" is skipped.
        if (message.isEmpty() || !message.contains(error) && !error.contains(message)) {
            errorMessage.append(error + "\n");
        }
    }

    private String getErrorMessage() {
        String errorMessage = this.errorMessage.toString();
        // Drops a single trailing newline, e.g. "X\nY\n" becomes "X\nY"; an empty buffer is
        // returned as the empty string.
        if (!errorMessage.isEmpty() && this.errorMessage.charAt(this.errorMessage.length() - 1) == '\n') {
            return this.errorMessage.toString().substring(0, this.errorMessage.length() - 1);
        }
        return this.errorMessage.toString();
    }
}
