/*
 * Shows a full-screen, dimmed dialog with one tag per tendency code and sends the user's pick to
 * the server. onCreate sets up the window and disables OK, then fills the TagGroup. Tapping a tag
 * maps its name back to a tendency and enables OK. OK sends that tendency with
 * ApiRequests.sendTendency, and the callback dismisses the dialog and notifies listener, so
 * listener must be set before OK is pressed.
 */
package com.module.common.view.user.preferredgenre

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import com.module.common.http.ApiRequests
import com.module.common.http.HttpCallback
import com.module.common.http.resdata.TendencyCode
import com.module.common.util.DebugLog
import com.toryworks.torycomics.R

/**
 * 선호장르 선택 다이얼로그
 */
class PreferredGenreDialog(context: Context, val tendencyCodeList: List<TendencyCode>) : Dialog(context) {

    companion object {
        private val TAG = "PreferredGenreDialog"
        fun getTag(): String = TAG
    }

    lateinit var genreGroup : TagGroup
    lateinit var btnOk: Button
    /**
     * Stays empty until a tag click resolves a tendency, which is also when OK becomes enabled.
     */
    var selectedCode: String = ""
    var listener: OnGenreConfirmedListener? = null

    /**
     * 선호장르 태그에 선호장르 데이터 출력
     */
    private fun populateGenreTags() {
        // Codes with no genres are dropped, so index 0 below is safe. A code with genres [A, B]
        // shows only "A".
        val genreList = tendencyCodeList.filter{ it.genreCodeList.isNotEmpty() }
        val list = genreList.map { it.genreCodeList[0].name }
        genreGroup.setTags(list)
        genreGroup.setOnTagClickListener { tag ->
            val t = tendencyCodeList.find { it.genreCodeList.find { it.name == tag } != null }
            DebugLog.logDebugTagged(TAG, t?.tendency)
            // If no code matches or its tendency is null, the selection and button state stay
            // unchanged.
            t?.tendency?.let {
                selectedCode = it
                btnOk.isEnabled = true
            }
        }
    }

    /**
     * 초기화
     * @param savedInstanceState: 번들 데이터
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setCancelable(true)
        setContentView(R.layout.dialog_preferred_genre)

        // The attributes are edited and then reassigned so the window applies the full size and
        // dim.
        val lpWindow = window!!.attributes
        lpWindow.width = WindowManager.LayoutParams.MATCH_PARENT
        lpWindow.height = WindowManager.LayoutParams.MATCH_PARENT
        lpWindow.dimAmount = 0.5f
        lpWindow.flags = lpWindow.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
        window!!.attributes = lpWindow

        genreGroup  = requireViewById(R.id.genre_group) as TagGroup
        btnOk       = requireViewById(R.id.btn_ok)      as Button
        // Disabled before the tags are wired, so OK cannot fire before a selection exists.
        btnOk.isEnabled = false
        populateGenreTags()

        btnOk.setOnClickListener{
            // The callback dismisses the dialog and notifies the listener whatever the result
            // code.
            ApiRequests.sendTendency(context, selectedCode, 0, true, HttpCallback.OnResult {
                dismiss()
                listener?.onConfirmed()
            })
        }
    }
}
