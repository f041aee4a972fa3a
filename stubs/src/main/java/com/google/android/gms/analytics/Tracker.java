// Stand-in for Google Analytics for Android (Play services): a tracker that sends nothing.
package com.google.android.gms.analytics;

public class Tracker {
    Tracker() {
    }

    /** Turns exception reporting on or off. */
    public void b(boolean enabled) {
    }
}
