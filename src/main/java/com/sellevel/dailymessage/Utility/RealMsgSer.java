package com.sellevel.dailymessage.Utility;

import c.c.c.f.c_2;

import com.google.firebase.messaging.FirebaseMessagingService;

/**
 * Nothing in this service reads or stores message data.
 */
public class RealMsgSer extends FirebaseMessagingService
{
    // Incoming messages are ignored
    @Override
    public void a(c_2 remoteMessage)
    {
    }
}
