/*
 * Gson TypeToken, identical in type to FbContentsListToken, capturing ArrayList<FBContens?>?.
 */
package com.module.common.view.translate.tool

import com.google.gson.reflect.TypeToken
import com.module.common.view.translate.data.FBContens

internal class FbContentsListToken2 : TypeToken<ArrayList<FBContens?>?>()
