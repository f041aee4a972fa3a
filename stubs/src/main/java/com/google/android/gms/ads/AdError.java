// Stand-in for the Google Mobile Ads SDK: an ad error. The stand-in never fails, so none is made.
package com.google.android.gms.ads;

public class AdError {
}
