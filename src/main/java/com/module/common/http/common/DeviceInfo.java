/*
 * Gathers a per-install device identifier, the build model and a fixed "ANDROID" platform label,
 * and exposes them through getters. The constructor resolves the identifier once through
 * resolveAndroidId. That method returns the identifier stored in AppPreferences when there is one,
 * and otherwise derives one, stores it and returns it, so later instances reuse the same value.
 */
package com.module.common.http.common;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.module.common.util.AppPreferences;
import com.module.common.util.DebugLog;

import java.util.UUID;

public class DeviceInfo {
    String androidId;
    Context context;
    String model;
    String platform = "ANDROID";

    public DeviceInfo(Context context) {
        this.context = context;
        String resolveAndroidId = resolveAndroidId(context);
        DebugLog.logDebugTagged("===", "androidId = " + resolveAndroidId);
        this.androidId = resolveAndroidId;
        this.model = Build.MODEL;
    }

    /**
     * Sources are tried in order: ANDROID_ID, then the stored FCM token, then the telephony device
     * id, then a random UUID. A name-based UUID from the same input always gives the same
     * identifier. Any exception along the way, for example from getSystemService or getDeviceId,
     * falls back to a random UUID. Whatever is chosen is saved before returning, so the fallback
     * runs at most once per stored value.
     */
    public String resolveAndroidId(Context context) {
        String generatedId;
        String deviceId = AppPreferences.getDeviceId(context);
        if (deviceId == null) {
            String secureAndroidId = Settings.Secure.getString(context.getContentResolver(), "android_id");
            try {
                // ANDROID_ID is skipped when missing, empty or the known shared value
                if (secureAndroidId == null || secureAndroidId.isEmpty() || "9774d56d682e549c".equals(secureAndroidId)) {
                    String fcmToken = AppPreferences.getFcmToken(context);
                    if (fcmToken == null) {
                        String telephonyId = ((TelephonyManager) context.getSystemService("phone")).getDeviceId();
                        if (telephonyId != null) {
                            generatedId = UUID.nameUUIDFromBytes(telephonyId.getBytes("utf8")).toString();
                        } else {
                            generatedId = UUID.randomUUID().toString();
                        }
                    } else {
                        generatedId = UUID.nameUUIDFromBytes(fcmToken.getBytes("utf8")).toString();
                    }
                } else {
                    generatedId = UUID.nameUUIDFromBytes(secureAndroidId.getBytes("utf8")).toString();
                }
                deviceId = generatedId;
            } catch (Exception e) {
                deviceId = UUID.randomUUID().toString();
            }
            AppPreferences.setDeviceId(context, deviceId);
        }
        return deviceId;
    }

    public String getModel() {
        return this.model;
    }

    public String getPlatform() {
        return this.platform;
    }

    public String getAndroidId() {
        return this.androidId;
    }

    /**
     * Prints only the two banner lines; none of the fields are logged.
     */
    public void logDeviceInfo() {
        DebugLog.logDebugTagged("===", "========== DeviceInfo ==========");
        DebugLog.logDebugTagged("===", "================================");
    }
}
