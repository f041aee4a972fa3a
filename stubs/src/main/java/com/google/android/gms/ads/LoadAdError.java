// Stand-in for the Google Mobile Ads SDK: an ad load error. The stand-in never fails a load.
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {
    private LoadAdError() {
    }
}
