// Stand-in for Firebase Cloud Messaging: one received message, its sender and data payload.
package com.google.firebase.messaging;

import java.util.Map;

public final class RemoteMessage {
    private final String from;
    private final Map<String, String> data;

    public RemoteMessage(String from, Map<String, String> data) {
        this.from = from;
        this.data = data;
    }

    /** The sender. */
    public String C2() {
        return from;
    }

    public Map<String, String> getData() {
        return data;
    }
}
