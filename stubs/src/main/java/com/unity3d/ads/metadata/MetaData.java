// Stand-in for the Unity Ads SDK: ad metadata (e.g. consent). No Unity ads are served here, so
// nothing reads it.
package com.unity3d.ads.metadata;

import android.content.Context;

public class MetaData {
    public MetaData(Context context) {
    }

    public void set(String key, Object value) {
    }

    public void commit() {
    }
}
