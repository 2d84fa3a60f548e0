/*
 * Handles push messaging: subscribes the device to the "all" topic, logs incoming data payloads,
 * and turns notification messages into a local "alert_data" broadcast for in-app listeners. A
 * notification body is forwarded only when the message carries no versionCode or carries "-1".
 * Token refreshes are only logged.
 */
package kr.co.jalnolor.whenever.cyphersapp.service;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.HashMap;
import java.util.Map;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "fcm";

    /**
     * Static so it can be called without a service instance; the outcome is only logged and never
     * retried.
     */
    public static void subscribeTopic() {
        FirebaseMessaging.getInstance().subscribeToTopic("all")
                .addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        Log.i(TAG, "success to subscribe");
                    } else {
                        Log.i(TAG, "fail to subscribe");
                    }
                });
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        Log.i(TAG, remoteMessage.getFrom());
        if (remoteMessage.getData().size() > 0) {
            Log.i(TAG, "Message data payload: " + remoteMessage.getData());
            // handleNow only writes a log line, so data payloads get no further processing.
            handleNow();
        }

        if (remoteMessage.getNotification() != null) {
            Log.i(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
            String msg = remoteMessage.getNotification().getBody();
            if (TextUtils.isEmpty(msg)) {
                Log.e(TAG, "ERR: Message data is empty...");
                return;
            }

            // Copied into a new map so that adding the extra "key" entry leaves the message's own
            // data map untouched.
            Map<String, String> data = new HashMap<>(remoteMessage.getData());
            data.put("key", msg);

            String versionCode = data.get("versionCode");
            // Example: with versionCode absent or "-1" the body is broadcast; with "57" it is
            // dropped silently.
            if (versionCode == null || versionCode.equals(String.valueOf(-1))) {

                Intent intent = new Intent("alert_data");
                intent.putExtra("msg", msg);
                LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
            }
        }
    }

    private void handleNow() {
        Log.d(TAG, "Short lived task is done.");
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);

        Log.e(TAG, "Refreshed token: " + token);
        sendRegistrationToServer(token);
    }

    private void sendRegistrationToServer(String token) {
        Log.e(TAG, "here ! sendRegistrationToServer! token is " + token);
    }
}
