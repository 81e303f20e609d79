package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import c.c.c.f.c_2;

/** Stand-in for Firebase's FirebaseMessagingService: a(c_2) is the message callback. */
public class FirebaseMessagingService extends Service {
    public void a(c_2 remoteMessage) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
