package com.module.common.util;

import android.content.Context;

public class LocaleUtil {
    /**
     * The code that picks the language of the terms texts: the stored country id ("kr" selects
     * Korean), or "us" when none is stored, as AgreementActivity does.
     */
    public static String getLanguageCode(Context context) {
        return AppPreferences.getCtrIdOrUs(context);
    }
}
