// Stand-in for the VK SDK: a login token, built by a run or test.
package com.vk.api.sdk.auth;

public class VKAccessToken {
    private final int userId;
    private final String email;

    public VKAccessToken(int userId, String email) {
        this.userId = userId;
        this.email = email;
    }

    /** The e-mail address, or null when not granted. */
    public String getEmail() {
        return email;
    }

    /** The VK user id. */
    public int getUserId() {
        return userId;
    }
}
