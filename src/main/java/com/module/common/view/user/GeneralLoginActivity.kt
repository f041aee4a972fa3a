/*
 * Shows an email-and-password login screen built on SnsLoginActivity, reusing its requestLogin,
 * showMessage and analytics fields. onCreate inflates the binding, sets up a toolbar with a close
 * icon, underlines two link texts and wires the buttons, hiding the signup button when
 * AdConfig.isKillSwitch() is true. attemptLogin validates the inputs locally and stops at the
 * first failed check. Only then does it call ApiRequests.sendSignupRequest, and a 200 result hands
 * the email and response body to requestLogin as a "normal" login.
 */
package com.module.common.view.user

import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import app.binding.ActivityGeneralLoginBinding
import com.module.common.cfg.AdConfig
import com.module.common.http.ApiRequests
import com.module.common.http.HttpCallback
import com.module.common.util.CommonUtil
import com.toryworks.torycomics.R

/**
* 제목: 일반 로그인 기능
*/
class GeneralLoginActivity : SnsLoginActivity() {

    /**
     * Assigned in onCreate, so any member that touches it before onCreate runs throws.
     */
    private lateinit var binding: ActivityGeneralLoginBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGeneralLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.toolbar.title = ""
        setSupportActionBar(binding.toolbar)

        supportActionBar?.let {
            it.setHomeAsUpIndicator(R.drawable.title_close_ic)
            it.setDisplayHomeAsUpEnabled(true)
        }

        // When the kill switch is on, the signup button is removed from layout.
        if (AdConfig.isKillSwitch()) {
            binding.btnSigup.visibility = View.GONE
        }else{
            binding.btnSigup.setOnClickListener { }
        }

        // underlineText drops any spans these texts already had.
        underlineText(binding.btnForgotPasswordText)
        underlineText(binding.btnSigupText)

        binding.btnLogin.setOnClickListener { attemptLogin() }
        binding.btnForgotPassword.setOnClickListener { openForgotPassword() }
        binding.btnSigup.setOnClickListener { openSignUp() }

        // These inherited fields label this screen for the parent's analytics.
        analyticsScreen = "일반로그인"
        analyticsParam = LoginActivity::class.java.simpleName

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when(item.itemId) {
            // Home is the close icon set above, so it closes the screen without setting a result.
            android.R.id.home -> { finish(); true }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Checks run in order: empty email, then email format, then empty password. With email "abc"
     * and an empty password, only the format message appears.
     */
    fun attemptLogin() {
        val email = binding.editEmail.text.toString()
        val password = binding.editPassword.text.toString()

        //Check for a valid email
        if(email.isEmpty()) {
            showMessage( getString(R.string.ids_email_chek_err_3) )
            return
        }else if (!CommonUtil.isValidEmail(email)) {
            showMessage( getString(R.string.ids_email_chek_err_1) )
            return
        }

        //Check for a valid password
        if(password.isEmpty()){
            showMessage( getString(R.string.ids_pass_err_1) )
            return
        }

        // A non-200 reply shows the server's resultMessage and leaves the user on this screen.
        ApiRequests.sendSignupRequest(this, email, password, 0, true, HttpCallback.OnResult {
            if(it.resultCode == 200){
                requestLogin(email, "normal", null, it.responseBody)
            }else{
                showMessage(it.resultMessage)
            }
        })
    }

    fun openForgotPassword() {
        startActivity(Intent(this, ForgotPasswordActivity::class.java) )
    }

    fun openSignUp() {
        // Launched for a result under request code 4096.
        startActivityForResult(
            Intent(this, SignUpMainActivity::class.java),
            4096)
    }

    /**
     * toString() strips existing styling, then a single underline spans index 0 to the full
     * length.
     */
    fun underlineText(tv: TextView) {
        val content = SpannableString(tv.text.toString())
        content.setSpan(UnderlineSpan(), 0, content.length, 0)
        tv.text = content
    }

}
