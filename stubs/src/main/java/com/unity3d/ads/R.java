// Stand-in for the Unity Ads SDK's resource class: only the id the callers look up.
package com.unity3d.ads;

public final class R {
    public static final class id {
        public static final int text = android.R.id.text1;
    }
}
