package com.facebook.ads;

/** Stand-in for Facebook Audience Network's NativeAdBase. */
public abstract class NativeAdBase implements Ad {
    public boolean isAdInvalidated() {
        return false;
    }
}
