package com.google.firebase.messaging;

/** Stand-in for Firebase's RemoteMessage. */
public class RemoteMessage {
}
