/*
 * Firebase messaging service whose one handler has an empty body, so a push causes no app-side
 * work.
 */
package com.sellevel.dailymessage.Utility;

import com.google.firebase.messaging.RemoteMessage;

import com.google.firebase.messaging.FirebaseMessagingService;

public class RealMsgSer extends FirebaseMessagingService
{
    // Incoming messages are ignored
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage)
    {
    }
}
