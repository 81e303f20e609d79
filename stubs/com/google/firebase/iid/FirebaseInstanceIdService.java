package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** Stand-in for Firebase's FirebaseInstanceIdService: a() is the token-refresh callback. */
public class FirebaseInstanceIdService extends Service {
    public void a() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
