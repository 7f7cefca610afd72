// Stand-in for the ad network's listener, which is not served here: the app overrides what it
// needs, and the stand-in AdView calls onAdFailedToLoad.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }
}
