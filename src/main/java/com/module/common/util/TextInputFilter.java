/*
 * Input filter that removes each character of the typed or pasted range whose Unicode type is
 * surrogate or other symbol.
 */
package com.module.common.util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Drops emoji and other pictographs from typed or pasted text.
 */
public class TextInputFilter implements InputFilter {
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = new StringBuilder();
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            int type = Character.getType(c);
            // Emoji outside the basic plane arrive as surrogate pairs, so both halves drop out;
            // many single-char symbols fall under OTHER_SYMBOL.
            if (type != Character.SURROGATE && type != Character.OTHER_SYMBOL) {
                kept.append(c);
            }
        }
        // Returning null keeps the source as typed; a shorter string replaces the range.
        return kept.length() == end - start ? null : kept.toString();
    }
}
