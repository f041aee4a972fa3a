/*
 * Gson TypeToken that captures the generic type ArrayList<FBContens?>? for deserialization.
 */
package com.module.common.view.translate.tool

import com.google.gson.reflect.TypeToken
import com.module.common.view.translate.data.FBContens

internal class FbContentsListToken : TypeToken<ArrayList<FBContens?>?>()
