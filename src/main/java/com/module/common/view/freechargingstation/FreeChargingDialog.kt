/*
 * Shows a full-screen, dimmed dialog that cannot be cancelled, with a message formatted from a
 * string resource and count. Tapping Done dismisses it first and then calls the optional
 * OnConfirmListener, so only that button closes it.
 */
package com.module.common.view.freechargingstation

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import app.binding.TicketResultDialogBinding
import com.toryworks.torycomics.R

class FreeChargingDialog(
    context: Context,
    val count: Int = 1,
    val listener: OnConfirmListener? = null
) : Dialog(context) {
    lateinit var binding: TicketResultDialogBinding
    private fun onConfirmClick(v: View) {
        dismiss()
        listener?.onConfirm()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before setContentView, because window features can't be requested after content
        // is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Back presses and outside touches do not dismiss it, so the Done button is the only exit.
        setCancelable(false)

        binding = TicketResultDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // fill the screen and dim what is behind the dialog
        val lp = window?.attributes
        lp?.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp?.height = ViewGroup.LayoutParams.MATCH_PARENT
        lp?.dimAmount = 0.5f
        if (lp != null) lp.flags = lp.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
        // The changed attributes are assigned back here, which applies the size and dim to the
        // window.
        window?.attributes = lp

        // set msg text
        val resMsg = context.getString(R.string.ids_success_change_freeticket_msg_form)
        // The resource is used as a format string, so with count 3 its first placeholder becomes
        // "3".
        binding.textMessage.text = String.format(resMsg, count)

        // set listener
        binding.btnDone.setOnClickListener { onConfirmClick(it) }
    }
}
