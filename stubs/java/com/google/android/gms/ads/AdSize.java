// Stand-in for the old Google Mobile Ads API (no served package has it). Not the real SDK.
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize SMART_BANNER = new AdSize();
}
