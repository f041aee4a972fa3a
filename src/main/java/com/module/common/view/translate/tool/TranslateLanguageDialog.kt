/*
 * Lets the user pick two languages from two lists: the image's original language on the left and a
 * target language on the right. Each list is a LanguageAdapter, and its initial selection comes
 * from the codes passed to the constructor. Done reports both chosen items to the listener and
 * closes the dialog. It does nothing until a listener is set and both lists have a selection.
 */
package com.module.common.view.translate.tool

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.TranslateLangDialogBinding
import com.module.common.http.resdata.ResTransLangItem
import com.module.common.util.DebugLog

class TranslateLanguageDialog : Dialog {
    private lateinit var binding: TranslateLangDialogBinding

    /**
     * Left-hand list. It stays null when the one-argument constructor is used, which gives an
     * empty adapter.
     */
    private var orgImageLangItems: ArrayList<ResTransLangItem>? = null
    private var langItems: ArrayList<ResTransLangItem>? = null

    private var orgImageLangCode: String = ""
    /**
     * Wanted code for the right-hand list; matched case-insensitively, so a null or unmatched code
     * selects nothing.
     */
    private var langCode: String? = ""

    private var listener: TranslateLangListener? = null

    interface TranslateLangListener {
        fun onLanguageSelected(
            orgImageLangItem: ResTransLangItem?,
            langItem: ResTransLangItem?
        )
    }


    fun setListener(translateLangListener: TranslateLangListener) {
        this.listener = translateLangListener
    }


    constructor(context: Context) : super(context)

    /**
     * Only stores values. The lists are built in onCreate when the dialog is shown, so these
     * fields are set by then.
     */
    constructor(
        context: Context,
        orgImageLangItems: ArrayList<ResTransLangItem>?,
        orgImageLangCode: String,
        langItems: ArrayList<ResTransLangItem>?,
        langCode: String
    ) : this(context) {
        this.orgImageLangItems = orgImageLangItems
        this.orgImageLangCode = orgImageLangCode

        this.langItems = langItems
        this.langCode = langCode
        DebugLog.logDebug("orgimageLangSelectID ; " + orgImageLangCode + " , langSelectID; " + langCode)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        binding = TranslateLangDialogBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())


        val lp = window?.attributes
        if (lp != null) {
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT
            lp.dimAmount = 0.5f
            lp.flags = lp.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
        }

        // left - 이미지 원본 언어
        binding.leftLangList.setLayoutManager(
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        )
        val adapter1 = LanguageAdapter(context, orgImageLangItems)
        binding.leftLangList.setAdapter(adapter1)

        // Matches ignore case, so a code "ko" selects an item whose code is "KO"; if several
        // match, the first one wins.
        val orgimageSelectedItem = orgImageLangItems
            ?.firstOrNull { it.code.equals(orgImageLangCode, ignoreCase = true) }

        var scrollPosition: Int
        if (orgimageSelectedItem != null) {
            // orgimageSelectedItem came from this same list, so indexOf finds it, and the 0
            // fallback only covers a null list.
            scrollPosition = orgImageLangItems
                ?.indexOf(orgimageSelectedItem) ?: 0
            adapter1.selectedPosition = scrollPosition
            binding.leftLangList.scrollToPosition(scrollPosition)
        } else {
            // With no code match, the row marked originalLanguage "Y" is preselected instead; if
            // none is marked, nothing is selected.
            scrollPosition = orgImageLangItems
                ?.indexOfFirst { it.originalLanguage.equals("Y", ignoreCase = true) } ?: -1
            if (scrollPosition != -1) {
                adapter1.selectedPosition = scrollPosition
                binding.leftLangList.scrollToPosition(scrollPosition)
            }
        }

        // right - 번역 언어 설정
        binding.rightLangList.setLayoutManager(
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        )
        // indexOfFirst gives -1 when nothing matches, and a null list also falls back to -1,
        // leaving the right list with no selection.
        val shadowSelectedID = langItems
            ?.indexOfFirst { it.code.equals(langCode, ignoreCase = true) } ?: -1
        val adapter2 = LanguageAdapter(context, langItems)
        binding.rightLangList.setAdapter(adapter2)
        if (shadowSelectedID != -1) {
            adapter2.selectedPosition = shadowSelectedID
            binding.rightLangList.scrollToPosition(shadowSelectedID)
        }

        // The two adapters are local to onCreate and reach the confirm handler only through this
        // closure.
        binding.doneButton.setOnClickListener { v: View? ->
            onConfirmClick(
                adapter1,
                adapter2,
                v
            )
        }
    }

    private fun onConfirmClick(
        orgImageLangAdapter: LanguageAdapter,
        langAdapter: LanguageAdapter,
        v: View?
    ) {
        // If either list has no selection or no listener is set, the tap is ignored and the dialog
        // stays open.
        if (listener != null && orgImageLangAdapter.selectedPosition != -1 && langAdapter.selectedPosition != -1) {
            // Each adapter keeps a reference to the same list as this field, so selectedPosition
            // indexes it directly.
            val orgImageLang = orgImageLangItems
                ?.get(orgImageLangAdapter.selectedPosition)
            val lang = langItems
                ?.get(langAdapter.selectedPosition)

            listener?.onLanguageSelected(orgImageLang, lang)

            // Dismisses only after the listener has received both items.
            dismiss()
        }
    }
}
