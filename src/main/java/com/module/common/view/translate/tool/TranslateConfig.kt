/*
 * Holds String key constants and a mutable enabled flag. All of them are reached through the
 * companion object, so every caller in the process shares one enabled value.
 */
package com.module.common.view.translate.tool

class TranslateConfig {
    companion object {
        const val META_PARCELABLE_KEY: String = "TRANSLATE_META_PARCELABLE_KEY"

        const val IS_MODIFY_KEY: String = "IS_MODIFY_KEY"

        const val LANGUAGE_KEY: String = "TR_LANGUAGE"

        const val FBCONTENTS_ARRAY_KEY: String = "TR_FBCONTENTS_ARRAY_DATA"

        const val NOW_PAGE_KEY: String = "TR_NOW_PAGE"

        const val ORG_IMAGE_LANG_KEY: String = "TR_ORG_IMAGE_LANG"

        var enabled: Boolean = true
    }
}
