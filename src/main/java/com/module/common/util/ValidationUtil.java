/*
 * Checks email text against Android's Patterns.EMAIL_ADDRESS, which must match the whole string.
 */
package com.module.common.util;

import android.util.Patterns;

public class ValidationUtil {
    /**
     * Null is not valid.
     */
    public static boolean isValidEmail(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
