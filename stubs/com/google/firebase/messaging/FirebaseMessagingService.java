package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stand-in for the messaging client's service, which is not rebuilt: what the client calls when a
 * message or a new token arrives from the server.
 */
public class FirebaseMessagingService extends Service {

    /** A message arrived. */
    public void onMessageReceived(RemoteMessage message) {
    }

    /** A new token was issued. */
    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
