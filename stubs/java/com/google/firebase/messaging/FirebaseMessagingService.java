// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService (no Firebase servers here): a
// plain service; a push message is delivered as the host would by calling onMessageReceived with
// a RemoteMessage built by RemoteMessage.Builder, and a new token by calling onNewToken.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.NonNull;

public abstract class FirebaseMessagingService extends Service {
    public void onMessageReceived(@NonNull RemoteMessage message) {
    }

    public void onMessageSent(@NonNull String messageId) {
    }

    public void onNewToken(@NonNull String token) {
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }
}
