// Stand-in for the VK SDK: access scopes asked for at login.
package com.vk.api.sdk.auth;

public enum VKScope {
    EMAIL
}
