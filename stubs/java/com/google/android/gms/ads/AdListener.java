// Stand-in for the old Google Mobile Ads API (no served package has it): the members
// AdvtManager calls, showing no ads. Not the real SDK.
package com.google.android.gms.ads;

public class AdListener {
    public void onAdClosed() {}
    public void onAdFailedToLoad(int errorCode) {}
    public void onAdLeftApplication() {}
    public void onAdLoaded() {}
    public void onAdOpened() {}
}
