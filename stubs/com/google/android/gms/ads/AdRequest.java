package com.google.android.gms.ads;

/** Stand-in for AdMob's AdRequest, made by its Builder; it carries nothing here. */
public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
