// Stand-in for the old Google Mobile Ads API (no served package has it). Not the real SDK.
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
