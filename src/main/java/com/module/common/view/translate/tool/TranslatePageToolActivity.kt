/*
 * Runs a full-screen editor where a translator places text bubbles over the page images of an
 * episode, then saves or submits them. Page images are shown in a WebView driven by an inline
 * page: showPage calls its refreshImage script, and the page calls back through JsBridge, which
 * moves to the UI thread to run onInitDone, onImageLoaded or onImageFailed. While a page is shown,
 * its bubbles are FBTextView children of contentRoot. backupCurrentPage copies them into
 * pageContents, so it must run before any page switch, save, preview toggle or submission reads
 * pageContents. Work is kept three ways: a local database row (savePages), a server draft marked
 * SAVE (saveTranslation) and a final REQUEST submission (submitTranslation); savedJson holds the
 * last loaded snapshot for change detection.
 */
package com.module.common.view.translate.tool

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.webkit.JavascriptInterface
import android.widget.RelativeLayout
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.module.common.ComicsApplication
import com.module.common.MainHomeActivity
import com.module.common.cfg.AdConfig
import com.module.common.db.WorksDao
import com.module.common.db.been.WorksTrDataBeen
import com.module.common.http.ApiRequests
import com.module.common.http.HttpCallback
import com.module.common.http.HttpLoadingDialog
import com.module.common.http.HttpResult
import android.net.Uri
import com.module.common.http.resdata.ResTransLangItem
import com.module.common.http.resdata.ResTransLangList
import com.module.common.http.resdata.ResTrepImageList
import com.module.common.util.AppPreferences
import com.module.common.util.CommonUtil
import com.module.common.util.DebugLog
import com.module.common.util.PopupMessages
import com.module.common.view.translate.FBTextView
import com.module.common.view.translate.PageCounterView
import com.module.common.view.translate.TranslateLangDialog
import com.module.common.view.translate.TutorialDialog
import com.module.common.view.translate.data.FBContens
import com.module.common.view.translate.data.FBObjects
import com.module.common.view.translate.data.ResLoadFBContensList
import com.module.common.view.translate.data.TransMetaParcelable
import com.module.common.view.translate.utils.ColorPickerPopup
import com.module.common.view.translate.utils.TranslateToolKeyBoardLayout
import com.toryworks.torycomics.R
import app.binding.ActivityTranslatePageToolBinding
import org.json.JSONArray
import org.json.JSONObject

/**
 * Selection, toolbar defaults, page index and loading flags are plain mutable fields shared by the
 * click handlers, dialog callbacks and JsBridge callbacks; the JsBridge methods post their work
 * with runOnUiThread, so their reads and writes of these fields happen on the UI thread.
 */
class TranslatePageToolActivity : MainHomeActivity() {
    /** 수정 모드 여부 */
    private var modifyMode: Boolean = false

	/**
	 * Comes from the intent, or from restoreState after recreation; when it is null,
	 * loadTranslationData returns early, and the ids passed to every server call here become null.
	 */
	private var transMeta: TransMetaParcelable? = null
    /**
     * bList drives the page count, the page label and the background info copied into
     * pageContents; oList is the path source when showPage is called with isOriginal false; tList
     * decides which language dialog appears.
     */
    private var imageList: ResTrepImageList? = null // 전체 페이지의 이미지 접속경로

    /**
     * Created in setupSeekBar, shown by showPage and dismissed by each JsBridge callback.
     */
    private var loadingDialog: HttpLoadingDialog? = null

    /**
     * Zero-based index into pageContents and the image lists; the label and seek bar display it as
     * currentPage + 1.
     */
    private var currentPage = 0

    /** 현재 선택된 오브젝트 */
    private var selectedBubble: FBTextView? = null

    /**
     * Colour given to the next new bubble while nothing is selected; the font colour toggle
     * switches it between the black and white resources.
     */
    private var defaultFontColor: Int = 0
    private var defaultStroke: Boolean = false

    /**
     * When true, bubbles are read-only and the edit panel is hidden, and Back leaves preview
     * instead of closing the screen.
     */
    private var previewMode: Boolean = false

    /** 별도의 종료관련 상태값 */
    private var exiting: Boolean = false

    /** 이미지 로딩전까지 페이지 이동 여부 */
    private var canNavigate: Boolean = true

    /** 배경이미지의 언어 */
    private var backgroundLang: String = ""

    /** 서버 저장 진행 여부 */
    private var saving = false
    /**
     * Set once the submission success dialog is confirmed; onPause then skips its background
     * autosave.
     */
    private var confirmed = false

    /** 저장된 상태에서 복원됨 */
    var restored = false

    /** 리로딩페이지 */
    var reloadPending = false

    /** 현재 로딩페이지 */
    var pendingPage = -1

    /** 페이지 전환 시 기존 페이지 객체 업데이트(javascript) 무시 처리 */
    var jsBusy = false

    /**
     * Assigned late in onCreate, after setupSeekBar has started the WebView, so any code that
     * touches it must run after onCreate.
     */
    lateinit var colorPopup: ColorPickerPopup
    /**
     * Stays 0 until it is read from preferences or measured the first time the keyboard shows; it
     * sizes both layoutInput and the colour popup.
     */
    var keyboardHeight: Int = 0

    lateinit var binding: ActivityTranslatePageToolBinding
    val htmlUrl = "file:///android_asset/episode/tr_tool_page.html"

    /**
     * One listener for all toolbar buttons; onToolClick branches on the view id.
     */
    private val clickListener = View.OnClickListener { view -> onToolClick(view) }

    private val logTag = "TranslatePageToolActivity"

    /** 번역 언어 */
    private var targetLang: String = ""

    /** 서버에서 로드한 JSON 원본 (변경 감지용) */
    private var savedJson: String = ""

    /** 번역 언어목록 */
    private var langList = ArrayList<ResTransLangItem>()

    /** 번역 페이지 정보 */
    private var pageContents = ArrayList<FBContens>()

    private var textItems = ArrayList<PageCounterView>()

    /** 텍스트 배치형식(center default) */
    private var defaultAlign = Paint.Align.CENTER

    /** pageCounter 내의 버블뷰 목록 */
    private var bubbleViews = ArrayList<FBTextView>()

    /**
     * 색상패널을 열거나 닫는다.
     */
    private fun onKeyboardToggle(view: View?) {
        // A second tap on the palette button closes the popup, and onPopupDismissed then hides
        // layoutInput again.
        if (colorPopup.isShowing) {
            colorPopup.dismiss()
        } else {
            // 색상패널을 보여주기 전에 패널 높이를 키보드 높이로 맞춘다.
            DebugLog.logDebugTagged(logTag, "currentKeyBoardHeight: $keyboardHeight")
            DebugLog.logDebugTagged(logTag, "keyboard_view.isOpenKeyBoard: " + binding.mainRoot.isKeyboardVisible)
            colorPopup.height = keyboardHeight
			// layoutInput, which is sized to keyboardHeight elsewhere, is shown only while the
			// soft keyboard is down, so the bottom space under the popup is reserved only when the
			// keyboard is not already filling it.
			if(binding.mainRoot.isKeyboardVisible) {
				binding.layoutInput.visibility = View.GONE
			} else {
				binding.layoutInput.visibility = View.VISIBLE
			}

            colorPopup.showAtLocation(binding.mainRoot, Gravity.BOTTOM, 0, 0)
        }
    }


    /**
     * Requests the image list for the newly chosen backgroundLang; onBackgroundLoaded replaces
     * imageList with the result and redraws the current page.
     */
    private fun refreshBackground() {
        DebugLog.logDebugTagged(logTag, "backgroundLang:" + this.backgroundLang)
        ApiRequests.sendEpisodeRegistration(
			this,
			backgroundLang,
			transMeta?.eid,
			transMeta?.wid,
			transMeta?.episodesUnino,
			0,
			true
        , HttpCallback.OnResult { onBackgroundLoaded(it) })
    }

    /**
     * Accepts a 200 response only when cdata is 100, 200 or 500; any other cdata is formatted into
     * the unknown-error string and shown as a toast. The redraw passes useDefaultUi false, so
     * reloadPending stays false and the bubbles already on contentRoot are kept rather than
     * reloaded.
     */
    private fun onBackgroundLoaded(result: HttpResult) {
        if (result.code == 200) {
            val o = Gson().fromJson(result.body, ResTrepImageList::class.java)
            val cdata = o.geteInfo().cdata
            if (cdata == 100 || cdata == 200 || cdata == 500) {
                imageList = o
                showPage(currentPage, false, false)
            } else {
                val errorMsg = String.format(getString(R.string.ids_episode_detail_unknow), cdata)
                PopupMessages.showToast(this, errorMsg)
            }
        } else {
            PopupMessages.showToast(this, result.message)
        }
    }

    /**
     * On success the local draft row is deleted before the success dialog appears, so reopening
     * the episode does not offer to restore work that has already been submitted.
     */
    private fun onSubmitted(result: HttpResult) {
        if (result.code == 200) {
            // 성공 시 임시저장 데이터 삭제
            val dao = WorksDao.getInstance(this)
            dao.deleteWorksTrData(transMeta?.wid, transMeta?.eid)
            showSubmitSuccess()
        } else {
            PopupMessages.showToast(this, result.message)
        }
    }

    /**
     * 번역 결과 서버 임시저장(SAVE)
     * @param showProgress true 시 진행 표시
     * @param showToast true 시 성공 토스트 표시
     */
    private fun saveTranslation(context: Context = this, showProgress: Boolean = false, showToast: Boolean = false) {
        // Stops overlapping SAVE requests: the flag is cleared in onSaved when the response
        // arrives, or right here if building or sending the request throws before the callback is
        // registered.
        if (saving) return
        saving = true

        try {
            // Serialises pageContents as it stands, so the visible page's bubbles are included
            // only if backupCurrentPage ran first.
            val arr = buildPagesJson()
            ApiRequests.sendEpisodeStatusUpdate(
                context,
                transMeta?.wid,
                transMeta?.eid,
                transMeta?.episodesUnino,
                arr,
                "SAVE",
                targetLang,
                0,
				showProgress
            , HttpCallback.OnResult { result -> onSaved(context, showToast, result) })
        } catch (ex: Exception) {
            saving = false
        }
    }

    /**
     * Rebuilds one stored object as a bubble view and does not select it; the page's background
     * image width is passed as the scale reference for the stored coordinates.
     */
    private fun addBubble(fbC: FBContens, fb: FBObjects) {
        val tv = FBTextView(this, Color.BLACK, 0L)
        tv.setOffset(binding.contentRoot.getWidth().toFloat(), binding.contentRoot.getHeight().toFloat())
        tv.loadFabricData(fb, fbC.backgroundImage.width.toFloat())
        tv.setOperationListener(bubbleListener)
        // Each bubble's layout matches the full size of contentRoot, so every bubble overlays the
        // whole content area and draws itself at its own offset.
        val layoutParams = RelativeLayout.LayoutParams(binding.contentRoot.getWidth(), binding.contentRoot.getHeight())
        tv.setReadOlney(previewMode)
        binding.contentRoot.addView(tv, layoutParams)
        bubbleViews.add(tv)
        tv.setInEdit(false)
    }

    private fun selectBubble(target: FBTextView) {
        selectedBubble?.setInEdit(false)
        target.setInEdit(true)
        selectedBubble = target
    }

	private fun addTextBubble(text: String) {
		// ty starts at 250 and is lowered only when the scroll offset is negative: a scrollY of
		// -100 gives 150, and -300 gives -50, which is clamped to 0.
		var tx = binding.mainScrollview.getScrollY().toLong()
		var ty = 250
		if (tx < 0L) {
			ty = (250 - (0L - tx)).toInt()
			if (ty < 0) ty = 0
		}
		val page = pageContents.get(currentPage)
		val fb = FBTextView(this, defaultFontColor, 0L, defaultAlign, binding.toggleStroke.isChecked)
		fb.setOffset(binding.contentRoot.getWidth().toFloat(), binding.contentRoot.getHeight().toFloat())
		// updateTextState calls this only with non-empty text, so this return matters only for
		// direct calls.
		if (text.length == 0) return
		fb.placeTextAt(text, tx.toInt(), ty, page.backgroundImage.width.toFloat())
		fb.setOperationListener(bubbleListener)
		val layoutParams = RelativeLayout.LayoutParams(binding.contentRoot.getWidth(), binding.contentRoot.getHeight())
		binding.contentRoot.addView(fb, layoutParams)
		bubbleViews.add(fb)
		// The new bubble becomes the selection, so later keystrokes reach it through
		// updateTextState instead of creating another bubble.
		selectedBubble = fb
		fb.setInEdit(true)
	}

    /**
     * Stores the server's regdate in the local draft row so that onTranslationLoaded can later
     * tell whether the local draft is newer than the server copy. Both the success path and the
     * error path clear saving.
     */
    private fun onSaved(context: Context, showToast: Boolean, result: HttpResult) {
        if (result.code == 200) {
            val jeInfo = JSONObject(result.body)
            val ob = jeInfo.getJSONObject("eInfo")
            val regDateNtos = ob.getString("regdate")
            DebugLog.logDebugTagged(logTag, "regDate $regDateNtos")
            WorksDao.getInstance(context)
                .updateWorksTrData(transMeta?.wid, transMeta?.eid, regDateNtos)
            if (showToast) PopupMessages.showToast(context, getString(R.string.ids_ep_tr_translating_success))
        } else {
            PopupMessages.showToast(context, result.message)
        }
        saving = false
    }

    /**
     * Removes only the views and their list; pageContents is left alone, so callers that need the
     * bubbles kept must back up first. Clearing editText fires updateTextState with no selection
     * and empty text, which disables btnAdd.
     */
    private fun clearBubbles() {
        for (bubble in bubbleViews) binding.contentRoot.removeView(bubble)
        bubbleViews.removeAll(bubbleViews)
        selectedBubble = null
        binding.editText.setText("")
    }

    /**
     * The page is backed up into pageContents before submitTranslation serialises it; the local
     * database row is not written on this path.
     */
    private fun confirmSubmit() {
        val message = getString(R.string.ids_tr_approval_request_msg)

        PopupMessages.showDialogWithNeutralButton(this, message, getString(R.string.ids_done), { _: DialogInterface?, _: Int ->

            // save first before transmission
            backupCurrentPage()
            submitTranslation()
        }, getString(R.string.ids_cancel))
    }

    private fun onToolClick(view: View) {
		// Every branch checks the clicked view's id; a font colour, stroke or alignment change
		// goes to the selected bubble if there is one, and otherwise becomes the default for the
		// next bubble.
		if(view.id == R.id.btn_horizontality) {
			selectedBubble?.alignRotation()
		} else if (view.id == R.id.toggle_font_color) {
            // toggle button
			if(selectedBubble != null) {
				// Checked means black and unchecked means white; syncToolState and
				// restoreToolDefaults use the same mapping when they set the toggle.
				if(binding.toggleFontColor.isChecked) {
					selectedBubble?.setFontColor(ContextCompat.getColor(this, R.color.black))
				} else {
					selectedBubble?.setFontColor(ContextCompat.getColor(this, R.color.white))
				}
			} else {
				defaultFontColor = if (binding.toggleFontColor.isChecked) ContextCompat.getColor(this, R.color.black) else ContextCompat.getColor(this, R.color.white)
			}
        } else if (view.id == R.id.toggle_stroke) {
			selectedBubble?.let {
                it.setStroke(binding.toggleStroke.isChecked)
			}?: run {
				defaultStroke = binding.toggleStroke.isChecked
			}
        } else if (view.id == R.id.toggle_rotation_lock) {
            // The flag lives in shared TranslateConfig state and is also flipped from a bubble
            // through onLockToggle; invalidate redraws the selected bubble with the new setting.
            TranslateConfig.enabled = binding.toggleRotationLock.isChecked
			selectedBubble?.invalidate()
        } else if (view.id == R.id.btn_save) {
            // The order matters: back up the visible page, write the local row, then send the
            // server draft with a progress indicator and a success toast.
            backupCurrentPage()
            savePages(false)
            saveTranslation(showProgress = true, showToast = true)
        } else if (view.id == R.id.btn_add) {
			// Finishes the current bubble: it is deselected and editText is cleared, so the next
			// typed text creates a new bubble. Nothing happens when editText is empty or nothing
			// is selected.
			if(binding.editText.text.toString().isNotEmpty()) {
				selectedBubble?.let {
					it.setInEdit(false)
					selectedBubble = null
					binding.editText.setText("")
					syncToolState()
				}
			}
        }else if (view.id == R.id.btn_left) {
            // canNavigate is false while a page switch is loading; it is set true again by
            // loadPageObjects, by onImageLoaded for a repeated index, by onImageFailed, or by
            // backupCurrentPage when there are no pages.
            if (canNavigate) {
                goPrevPage()
            }
        }else if (view.id == R.id.btn_right) {
            if (canNavigate) {
                goNextPage()
            }
        }
    }

    /**
     * One listener instance is shared by every bubble and reports touches, taps, close and lock
     * changes back to the activity.
     */
    private val bubbleListener = object : FBTextView.OperationListener {
        /**
         * 색감, 잡금 표시 상태를 표시하고, editText 내용을 복사해오고, 커서를 제일 아래로 이동한다.
         */
        override fun onTouchEnd(target: FBTextView) {
			// Only one bubble is in edit state at a time: the previous selection is turned off
			// before the touched bubble is turned on.
			if(selectedBubble == null) {
				selectBubble(target)
			} else {
				selectedBubble?.setInEdit(false)
				selectedBubble = target
				selectedBubble?.setInEdit(true)
			}
			colorPopup.setColor(target.fontColor)

			// 커서가 이동되면 이벤트가 발생되어 텍스트가 재설정 되는 것을 방지
			if (!binding.editText.getText().toString().equals(target.getmStr(), ignoreCase = false)) {
				binding.editText.setText(target.getmStr())
				binding.editText.setSelection(binding.editText.getText()?.length ?: 0)
			}

			// Copies the touched bubble's colour, stroke and alignment into the toolbar, despite
			// the method's name.
			restoreToolDefaults()
		}

        /** 선택 해제 */
        override fun onDoubleTap(target: FBTextView) {
            // A double tap ends editing and resets the toolbar to the defaults for the next new
            // bubble.
            target.setInEdit(false)
			selectedBubble = null
			binding.editText.setText("")
            syncToolState()
        }

        override fun onOutsideTap(target: FBTextView) {
        }

        override fun onClose(target: FBTextView) {
            // Deletion goes through a confirmation dialog rather than removing the bubble at once.
            deleteBubble(target)
        }

        /** 잠금 변경 시 적용 */
        override fun onLockToggle() {
            // Keeps the toolbar toggle in step with a lock change made from the bubble itself.
            TranslateConfig.enabled = !TranslateConfig.enabled
            binding.toggleRotationLock.isChecked = TranslateConfig.enabled
        }

        override fun onTextChanged(target: FBTextView) {
        }
    }

    /**
     * A confirmed delete removes the bubble only from bubbleViews and contentRoot; pageContents
     * loses the object on the next backupCurrentPage. The selection and editText are cleared again
     * 300 ms later through a posted Handler task.
     */
    private fun deleteBubble(tv: FBTextView) {
        val title = getString(R.string.ids_delete_ask_fbobject)
        val yes = getString(R.string.ids_yes)
        val cancel = getString(R.string.ids_no)

        // 삭제 의사를 물어본다.
		PopupMessages.showDialogWithNeutralButton(this, title, yes, { _: DialogInterface?, _: Int ->
            // 객체 뷰를 삭제하고, 관리리스트에서도 삭제
            val ft = tv
            bubbleViews.remove(ft)
            binding.contentRoot.removeView(ft)
            selectedBubble = null

            Handler().postDelayed({
                selectedBubble = null
                binding.editText.setText("")
            }, 300)
        }, cancel)
    }

    /**
     * Alignment cycles LEFT to CENTER to RIGHT and back to LEFT; the button background shows the
     * newly set value. It acts on the selected bubble, or on defaultAlign when nothing is
     * selected.
     */
    private fun onAlignClick(view: View) {
		selectedBubble?.let {
			if (it.align == Paint.Align.LEFT) {
				binding.btnSort.setBackgroundResource(R.drawable.tran_tool_align_center_selector)
				selectedBubble!!.align = Paint.Align.CENTER
			} else if (selectedBubble!!.align == Paint.Align.CENTER) {
				binding.btnSort.setBackgroundResource(R.drawable.tran_tool_align_right_selector)
				selectedBubble!!.align = Paint.Align.RIGHT
			} else if (selectedBubble!!.align == Paint.Align.RIGHT) {
				binding.btnSort.setBackgroundResource(R.drawable.tran_tool_align_left_selector)
				selectedBubble!!.align = Paint.Align.LEFT
			}
		}?: run {
			if (defaultAlign == Paint.Align.LEFT) {
				binding.btnSort.setBackgroundResource(R.drawable.tran_tool_align_center_selector)
				defaultAlign = Paint.Align.CENTER
			} else if (defaultAlign == Paint.Align.CENTER) {
				binding.btnSort.setBackgroundResource(R.drawable.tran_tool_align_right_selector)
				defaultAlign = Paint.Align.RIGHT
			} else if (defaultAlign == Paint.Align.RIGHT) {
				binding.btnSort.setBackgroundResource(R.drawable.tran_tool_align_left_selector)
				defaultAlign = Paint.Align.LEFT
			}
		}
    }

    /**
     * Tapping the input field closes the colour popup so it does not stay open over the keyboard
     * area.
     */
    private fun onEditClick(view: View?) {
        if (colorPopup.isShowing) {
            colorPopup.dismiss()
        }
    }

    private fun onColorPicked(newColor: Int) {
        DebugLog.logDebugTagged(logTag, "newColor$newColor")
        selectedBubble?.setFontColor(newColor)
    }

    /**
     * The current state is compared with savedJson after the local save, and a server draft is
     * sent only when they differ. setResult and finish follow right away and do not wait for the
     * response.
     */
    override fun onBackPressed() {
        if (previewMode) {
            // 미리보기 상태에서는 화면 종료 금지
			togglePreview()
			invalidateOptionsMenu()
        } else {
			exiting = true
			backupCurrentPage()
			savePages(true)
			val current = Gson().toJson(pageContents)
			val isSaveEnabled = !savedJson.equals(current, ignoreCase = false)
			if (isSaveEnabled) {
				saveTranslation()
			}
			setResult(RESULT_OK)
			finish()
        }
    }

    /**
     * Setup order: binding and toolbar, tool listeners and defaults, state restore, setupSeekBar
     * (which also creates the loading dialog and loads the WebView page), then the colour popup
     * and keyboard listeners. Data loading starts later, when the page reports ready through
     * onInitDone.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

		binding = ActivityTranslatePageToolBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())

        // 제목은 비워둔다
        binding.toolbar.setTitle("")
        setSupportActionBar(binding.toolbar)

        // FLAG_SECURE keeps this window out of screenshots and non-secure displays when
        // AdConfig.isAppOpenSkipped returns true.
        if (AdConfig.isAppOpenSkipped() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        }

        if (supportActionBar != null) {
            supportActionBar?.setHomeAsUpIndicator(R.drawable.title_back_ic)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }

        // 스크롤 시 선택 해제
        binding.mainScrollview.setOnScrollListener { _, _ ->
            // 기존 객체를 선택 취소로 변경
            selectedBubble?.let {
                // Any scroll of the page ends editing of the selected bubble and resets the
                // toolbar to the defaults.
                it.setInEdit(false)
				selectedBubble = null
				binding.editText.setText("")
				syncToolState()
            }

        }
        // 객체 텍스트 변경 시 반영
        binding.editText.addTextChangedListener(object : TextWatcher {
            // Each edit in the field goes through updateTextState, which either updates the
            // selected bubble or creates one; exceptions thrown there are swallowed so typing is
            // not interrupted.
            override fun onTextChanged(s: CharSequence, i: Int, i1: Int, i2: Int) {
                try {
                    updateTextState()
                } catch (e: Exception) {
                }
            }

            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, i: Int, i1: Int, i2: Int) {}
        })
        // 상단 부제
        binding.textSubTitle.text = getString(R.string.ids_editing)
		// Starting defaults: black text, no stroke and rotation lock on; the toggles and the
		// default fields are set together so syncToolState shows a matching toolbar.
		binding.toggleFontColor.isChecked = true
		binding.toggleFontColor.setOnClickListener(clickListener)
		defaultFontColor = ContextCompat.getColor(this, R.color.black)
		binding.toggleStroke.isChecked = false
        binding.toggleStroke.setOnClickListener(clickListener)
		defaultStroke = false
        binding.btnHorizontality.setOnClickListener(clickListener)
        binding.btnSort.setOnClickListener { onAlignClick(it) }
        TranslateConfig.enabled = true
        binding.toggleRotationLock.setOnClickListener(clickListener)
        binding.toggleRotationLock.isChecked = true


		binding.btnSave.setOnClickListener(clickListener)
        textItems.clear()
        binding.btnAdd.setOnClickListener(clickListener)
		binding.btnLeft.setOnClickListener(clickListener)
		binding.btnRight.setOnClickListener(clickListener)

        // setSplitTrack exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= 21) {
            binding.pageSeekbar.setSplitTrack(false)
        }

        // Restoring sets restored to true, so once the page is ready setupKeyboard shows the
        // restored pages directly instead of loading the translation again.
        if (savedInstanceState != null) {
            restoreState(savedInstanceState)
        }

        setupSeekBar()

        /*↓--------------------------- 색상/폰트 선택 패널을 출력하기 위해 키보드 높이 설정 작업 ---------------------------*/
        binding.editText.setOnClickListener { view -> onEditClick(view) }

        // Create a new Color picker
		colorPopup = ColorPickerPopup(this, layoutInflater.inflate(R.layout.dialog_color_popup, null))
        // When a color is picked
        colorPopup.setListener { newColor ->
            onColorPicked(newColor)
        }
        // Once the popup is closed
        colorPopup.setOnDismissListener {
            onPopupDismissed()
        }

		// 키보드 높이를 얻고, 키보드가 열리거나 닫히면 색상설정 패널을 닫는다.
		binding.mainRoot.setOnKeyboardSizeListener(object : TranslateToolKeyBoardLayout.KeyboardSizeListener {
			override fun onKeyboardShown(keyboardSize: Int) {
				if (colorPopup.isShowing) {
					colorPopup.dismiss()
				}

				// Generally this value should only be set to the savedKeyBoardHeight Once.
				if (keyboardHeight <= 0) {
					keyboardHeight = keyboardSize
					// And then updated the SavedKeyBoardHeight to match the new KeyBoardHeight
					val layoutParams = binding.layoutInput.layoutParams
					layoutParams.height = keyboardHeight
					binding.layoutInput.layoutParams = layoutParams
					AppPreferences.setSavedKeyboardSize(this@TranslatePageToolActivity, keyboardHeight)
				}
			}

			override fun onKeyboardHidden() {
				// The popup is dismissed here only while isKeyboardVisible still reports true.
				if (binding.mainRoot.isKeyboardVisible && colorPopup.isShowing) {
					colorPopup.dismiss()
				}
			}
		})
        /*↑--------------------------- 색상/폰트 선택 패널을 출력하기 위해 키보드 높이 설정 작업 ---------------------------*/

		binding.btnPre.setOnClickListener { onKeyboardToggle(it) }
    }

    /**
     * Clears the views and calls showPage with useDefaultUi at its default of true, which sets
     * reloadPending so that onImageLoaded adds the new page's stored objects. Passing previewMode
     * as isOriginal picks the bList path in preview and the oList path while editing.
     */
    fun reloadPage() {
        clearBubbles()
        showPage(currentPage, previewMode)
        binding.pageSeekbar.progress = currentPage
    }

	/** 기본 도구 상태를 화면에 반영 */
	fun syncToolState() {
		if (defaultFontColor == ContextCompat.getColor(this, R.color.white)) {
			binding.toggleFontColor.isChecked = false
		} else if (defaultFontColor == ContextCompat.getColor(this, R.color.black)) {
			binding.toggleFontColor.isChecked = true
		}
		binding.toggleStroke.isChecked = defaultStroke
		when (defaultAlign) {
			Paint.Align.LEFT -> binding.btnSort.setBackgroundResource(R.drawable.tran_tool_align_left_selector)
			Paint.Align.CENTER -> binding.btnSort.setBackgroundResource(R.drawable.tran_tool_align_center_selector)
			Paint.Align.RIGHT -> binding.btnSort.setBackgroundResource(R.drawable.tran_tool_align_right_selector)
			else -> {}
		}
	}

	/**
	 * The translation language name is put into the hint format string, so the input field shows
	 * which language to type in.
	 */
	private fun updateHint(language: String) {
		val hint = getString(R.string.ids_tr_text_hint_form)
		binding.editText.setHint(String.format(hint, language))
	}

	/** 선택된 객체의 상태를 도구에 반영 */
	private fun restoreToolDefaults() {
		val obj = selectedBubble ?: return
			/** 글자색상 */
			val fontColor: Int? = obj.fontColor
			if (fontColor == null || fontColor != ContextCompat.getColor(this, R.color.white)) {
				if (fontColor != null && fontColor == ContextCompat.getColor(this, R.color.black)) {
					binding.toggleFontColor.isChecked = true
				}
			} else {
				binding.toggleFontColor.isChecked = false
			}
			/** 글자 외곽선 */
			binding.toggleStroke.isChecked = selectedBubble?.isStroke() ?: false

			/** 글자배치형식 */
			if (selectedBubble?.align == Paint.Align.LEFT) {
				binding.btnSort.setBackgroundResource(R.drawable.tran_tool_align_left_selector)
			} else if (selectedBubble?.align == Paint.Align.CENTER) {
				binding.btnSort.setBackgroundResource(R.drawable.tran_tool_align_center_selector)
			} else if (selectedBubble?.align == Paint.Align.RIGHT) {
				binding.btnSort.setBackgroundResource(R.drawable.tran_tool_align_right_selector)
			}
			binding.btnAdd.isEnabled = true
	}

	/**
	 * Three cases: with a selection, the bubble's text follows the field whenever they differ;
	 * with no selection and non-empty text, a new bubble is created and becomes the selection;
	 * with no selection and empty text, btnAdd is disabled.
	 */
	fun updateTextState() {
		if (selectedBubble != null) {
			val text = binding.editText.getText().toString()
			if (!text.equals(selectedBubble?.getmStr(), ignoreCase = false)) {
				selectedBubble?.setText(binding.editText.getText().toString())
			}
		} else if (binding.editText.getText().toString().isNotEmpty()) {
			addTextBubble(binding.editText.getText().toString())
			binding.btnAdd.isEnabled = true
		} else {
			binding.btnAdd.isEnabled = false
		}
	}

	/**
	 * The page is backed up even at the first page, where the index does not change and nothing is
	 * reloaded.
	 */
	private fun goPrevPage() {
		backupCurrentPage()
		if (currentPage > 0) {
			canNavigate = false
			currentPage--
			reloadPage()
		}
	}

	/**
	 * With 5 pages the total is 5, so moving forward is allowed up to index 4. When the page count
	 * is unknown, navigation is simply re-enabled.
	 */
	private fun goNextPage() {
		backupCurrentPage()
		val total = imageList?.geteInfo()?.getbList()?.size
		if (total != null) {
			if (currentPage < total - 1) {
				canNavigate = false
				currentPage++
				reloadPage()
			}
		} else {
			canNavigate = true
		}
	}

	/**
	 * Replaces the current page's stored objects with the fabricData of every bubble on screen, in
	 * bubbleViews order. It is skipped while jsBusy is set by a failed image load, and with no
	 * pages it only re-enables navigation.
	 */
	private fun backupCurrentPage() {
		/** 웹페이지 로딩 오류 상태가 아닐 때만 백업 */
		if (!jsBusy) {
			// 백업 기능이 작동되는 부분
			if (pageContents.size > 0) {
				val page = pageContents.get(currentPage)
				page.objects.removeAll(page.objects)        // 기존 정보 소거
				for (bubble in bubbleViews) {
					page.objects.add(bubble.fabricData)
				}
			} else canNavigate = true
		}
	}

	/**
	 * Adds one view per stored object without removing any existing views, so contentRoot is
	 * expected to be empty here, as reloadPage ensures through clearBubbles.
	 */
	private fun loadPageObjects(pageIndex: Int) {
		val page = pageContents.get(pageIndex)

		// 기존 정보 소거
		selectedBubble = null

		for (obj in pageContents.get(pageIndex).objects) {
			addBubble(page, obj)
		}
		canNavigate = true
	}

	/**
	 * Only FBTextView children are touched; other children of contentRoot keep their state.
	 */
	private fun applyReadOnly() {
		for (j in 0 until binding.contentRoot.getChildCount()) {
			val b = binding.contentRoot.getChildAt(j)
			if (b is FBTextView) {
				b.setReadOlney(previewMode)
			}
		}
	}

	/**
	 * Leaving preview reloads the oList image with useDefaultUi false, so the bubbles already on
	 * screen are kept and only made editable again. Entering preview backs up and writes the local
	 * row first, then shows the bList image and hides the keyboard.
	 */
	private fun togglePreview() {
		if(previewMode) {
			showPage(currentPage ,false, false)
			previewMode = false
			binding.editView.visibility = View.VISIBLE
			binding.textSubTitle.text = getString(R.string.ids_editing)
		} else {
			/** 생성된 객체들을 임시저장 */
			backupCurrentPage()
			savePages(false)
			showPage(currentPage, true, false)
			previewMode = true
			binding.editView.visibility = View.GONE
			binding.textSubTitle.text = getString(R.string.ids_preview)
			// 키보드 숨김
			val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
			imm.hideSoftInputFromWindow(binding.editText.getWindowToken(), 0)
		}

		if (colorPopup.isShowing) {
			colorPopup.dismiss()
		}
		try {
			// Any exception while switching the read-only state is shown as a toast instead of
			// closing the screen.
			applyReadOnly()
		} catch (e: Exception) {
			PopupMessages.showToast(this, e.toString())
		}
	}

	/**
	 * On first use, the tutorial is shown and its listener loads the data once it closes; after a
	 * state restore, the restored pages are shown; otherwise the translation is loaded from the
	 * intent.
	 */
	fun setupKeyboard() {
		if (!AppPreferences.isPopupTutorial(this)) {
			showTutorial()
		} else {
			if (restored) {
				showPage(currentPage, isOriginal = false, useDefaultUi = true)
				restored = false
			} else {
				// 번역 데이터 로드
				loadTranslationData()
			}
		}
	}

	/**
	 * With no stored height, editText is focused and the soft keyboard is requested 30 ms later,
	 * so that onKeyboardShown can measure and persist the height.
	 */
	fun initKeyboardHeight() {
		keyboardHeight = AppPreferences.getSavedKeyboardSize(this)
		if (keyboardHeight <= 0) {
			// 저장된 키보드 높이가 없으면 키보드를 띄워 높이를 얻는다.
			binding.editText.requestFocus()
			val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
			Handler().postDelayed({ imm.showSoftInput(binding.editText, 0) }, 30)
		} else {
			val layoutParams = binding.layoutInput.layoutParams
			layoutParams.height = keyboardHeight
			binding.layoutInput.layoutParams = layoutParams
		}
	}

	/**
	 * Modify mode fetches the existing translation from the server. Otherwise one empty page is
	 * built for each bList entry, and if a local draft row exists the user is asked whether to
	 * restore it; declining deletes the row and moves on to choosing a language.
	 */
	private fun loadTranslationData() {
		if (intent != null) {
			modifyMode = intent.getBooleanExtra("IS_MODIFY_KEY", false)
			transMeta = intent.getParcelableExtra("TRANSLATE_META_PARCELABLE_KEY")
			backgroundLang = intent.getStringExtra("TR_ORG_IMAGE_LANG") ?: ""
			if (transMeta == null) {
				return
			}
			imageList = Gson().fromJson(transMeta?.imageLinkJsonData, ResTrepImageList::class.java)
			if (modifyMode) {
				ApiRequests.sendEpisodeDetail(
					this,
					transMeta?.wid,
					transMeta?.eid,
					transMeta?.episodesUnino,
					0,
					true
				, HttpCallback.OnResult { onTranslationLoaded(it) })
			} else {
				// A new translation starts in the translation language of the logged-in account.
				targetLang = AppPreferences.loadLoginAccount(this).translationLanguage
				imageList?.geteInfo()?.getbList()?.forEach { item ->
					pageContents.add(FBContens(item.path, item.w, item.h))
				}
				// The snapshot of the freshly built empty pages is what savePages and
				// onBackPressed compare against to see whether anything was edited.
				savedJson = Gson().toJson(pageContents)
				binding.webview.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent))
				val been = WorksDao.getInstance(this).getWorksTrData(transMeta?.wid, transMeta?.eid)
				if (been != null) {
					// 임시 저장 데이터 복원 여부 확인
					PopupMessages.showDialogWithTwoButtons(this, getString(R.string.ids_temporary_data_msg),
						getString(R.string.ids_yes), { dialog: DialogInterface, _: Int ->
							restoreFromDb(been)
							dialog.dismiss()
						},
						getString(R.string.ids_no), { dialog: DialogInterface, _: Int ->
							WorksDao.getInstance(this).deleteWorksTrData(transMeta?.wid, transMeta?.eid)
							dialog.dismiss()
							loadLanguages(true)
						})
				} else {
					loadLanguages(true)
				}
			}
			binding.textTitle.text = transMeta?.title
			// For 10 pages the seek bar max becomes 9; a single page gives 0, and a missing list
			// gives -1, which also ends up as 0.
			val lastIndex = (imageList?.geteInfo()?.getbList()?.size ?: 0) - 1
			if (lastIndex > 0) {
				binding.pageSeekbar.max = lastIndex
			} else {
				binding.pageSeekbar.max = 0
			}
		}
	}

	/**
	 * Builds pageContents from the server's eInfo; when a local draft row also exists, its saved
	 * page index is applied first, and the user is asked to restore only if the local regdate is
	 * later than the server's.
	 */
	private fun onTranslationLoaded(result: HttpResult) {
		if (result.code == 200) {
			try {
				val eInfo = JSONObject(result.body).getJSONObject("eInfo")
				val loaded = Gson().fromJson(eInfo.toString(), ResLoadFBContensList::class.java)
				val been = WorksDao.getInstance(this).getWorksTrData(transMeta?.wid, transMeta?.eid)
				if (been != null && loaded != null) {
					val serverDate = CommonUtil.parseDate(loaded.regdate)
					val localDate = CommonUtil.parseDate(been.regDate)
					DebugLog.logDebugTagged(logTag, "page=" + been.page)
					// The local row's page index is applied even when the server copy turns out to
					// be newer.
					currentPage = been.page
					binding.pageSeekbar.progress = currentPage
					// 로컬 임시 데이터가 더 최신이면 복원 여부 확인
					if (serverDate.time < localDate.time) {
						PopupMessages.showDialogWithTwoButtons(this, getString(R.string.ids_temporary_data_msg),
							getString(R.string.ids_yes), { dialog: DialogInterface, _: Int ->
								restoreFromDb(been)
								dialog.dismiss()
							},
							getString(R.string.ids_no), { dialog: DialogInterface, _: Int ->
								WorksDao.getInstance(this).deleteWorksTrData(transMeta?.wid, transMeta?.eid)
								applyLoadedContents(loaded)
								dialog.dismiss()
							})
					} else {
						applyLoadedContents(loaded)
					}
				} else if (loaded != null) {
					applyLoadedContents(loaded)
				}
			} catch (e: Exception) {
				// Any parse or processing failure falls back to empty pages built from bList and
				// shows the current page with isOriginal true.
				pageContents.removeAll(pageContents)
				imageList?.geteInfo()?.getbList()?.forEach { item ->
					pageContents.add(FBContens(item.path, item.w, item.h))
				}
				savedJson = Gson().toJson(pageContents)
				binding.webview.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent))
				binding.webview.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent))
				showPage(currentPage, true)
			}
		} else {
			PopupMessages.showToast(this, result.message)
		}
	}

	private fun showTutorial() {
		val dialog = TutorialDialog(this)
		dialog.setListener { setPopupTutorialAndLoad() }
		dialog.show()
	}

	private fun setPopupTutorialAndLoad() {
		// 더이상 튜토리얼을 보여주지 않도록 변경
		AppPreferences.setPopupTutorial(this, true)
		loadTranslationData()
	}

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.translate_tool_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        } else if (item.itemId == R.id.translate_confirm) {
            confirmSubmit()
        } else if (item.itemId == R.id.translate_preview) {
            togglePreview()
            invalidateOptionsMenu()
        } else {
            return super.onOptionsItemSelected(item)
        }
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        val item = menu.findItem(R.id.translate_preview)
        if (previewMode) {
            item.icon = ContextCompat.getDrawable(this, R.drawable.title_edit_ic)
        } else {
            item.icon = ContextCompat.getDrawable(this, R.drawable.title_pre_ic)
        }
        return super.onPrepareOptionsMenu(menu)
    }

	/**
	 * Offers both an image language and a translation language. Back dismisses the dialog and,
	 * when picker is true, also finishes the activity; the key listener returns true, so every key
	 * event is consumed.
	 */
	private fun showLanguagePicker(picker: Boolean) {
		val tlist = imageList?.geteInfo()?.gettList()
        val dlg = TranslateLanguageDialog(
			this,
            tlist,
			backgroundLang,
            langList,
			targetLang
        )
		dlg.setOnKeyListener({ xdialog: DialogInterface, keyCode: Int, _: KeyEvent? ->
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				xdialog.dismiss()
				if (picker) finish()
			}
			true
		})

		dlg.setListener(object : TranslateLanguageDialog.TranslateLangListener {
			override fun onLanguageSelected(
				imageLang: ResTransLangItem?,
                transLang: ResTransLangItem?
			) {
				// Choosing the image language that is already in use only redraws the page when
				// picker is true; choosing a different one refetches the image list, and that
				// response redraws the page.
				if (imageLang != null) {
					if (backgroundLang == imageLang.code) {
						if (picker) showPage(currentPage, isOriginal = false, useDefaultUi = false)
					} else {
						backgroundLang = imageLang.code
						refreshBackground()
					}
				}
				if (transLang != null) {
					targetLang = transLang.code
					updateHint(transLang.name)
				}
			}
		})

		dlg.show()
	}

	/**
	 * Offers only the translation language, with the same Back handling as showLanguagePicker.
	 */
	private fun showSimpleLanguageDialog(picker: Boolean) {
		val dialog = TranslateLangDialog(this, langList, targetLang, false)
		dialog.setOnKeyListener({ xdialog: DialogInterface, keyCode: Int, _: KeyEvent? ->
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				xdialog.dismiss()
				if (picker) finish()
			}
			true
		})
		dialog.setOnLangSelectedListener { item, _ ->
			onLanguageSelected(picker, item)
		}
		dialog.show()
	}

	/**
	 * When picker is true, the current page is shown as soon as a language is chosen.
	 */
	private fun onLanguageSelected(picker: Boolean, item: ResTransLangItem) {
		targetLang = item.code
		updateHint(item.name)
		if (picker) showPage(currentPage, isOriginal = false, useDefaultUi = false)
	}

	/**
	 * A tList with 0 or 1 entries leaves no image language to choose, so the single-list dialog is
	 * used; 2 or more entries use the two-list dialog.
	 */
	private fun showLanguageDialogOrSimple(picker: Boolean) {
		val tlist = imageList?.geteInfo()?.gettList()
		val tsize = tlist?.size ?: 0
		if (tsize <= 1) {
			showSimpleLanguageDialog(picker)
		} else {
			showLanguagePicker(picker)
		}
	}

	/**
	 * The draft's transinfo is URI-decoded JSON. It is merged with bList by index, and each saved
	 * page gets fresh background info; for 5 images and 3 saved pages, pages 3 and 4 start empty.
	 * pageContents is replaced with a new list rather than appended to.
	 */
	private fun restoreFromDb(been: WorksTrDataBeen) {
        targetLang = been.lang
        currentPage = been.page
        binding.pageSeekbar.progress = currentPage

        pageContents = ArrayList<FBContens>()
        val type = object : TypeToken<ArrayList<FBContens>>() {}.type
        val saved = Gson()
            .fromJson<ArrayList<FBContens>>(
				Uri.decode(been.transinfo),
                type
            )

        val bList = imageList?.geteInfo()?.getbList()

		bList?.forEachIndexed { index, item ->
			val bi = item
			val fbc: FBContens = if (index < saved.size) {
				val o = saved[index]
				o.setBackgroundImageInfo(bi.path, bi.w, bi.h)
				o
			} else {
				FBContens(bi.path, bi.w, bi.h)
			}
			pageContents.add(fbc)
		}

		savedJson = Gson().toJson(pageContents)

		binding.webview.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent))

		showPage(currentPage, isOriginal = false, useDefaultUi = true)
	}

    /**
     * Only this dialog's button sets confirmed and closes the screen after a successful
     * submission.
     */
    private fun showSubmitSuccess() {
        val title = getString(R.string.app_name)
        val msg = getString(R.string.ids_ep_tr_pending_success)
        val btn = getString(R.string.ids_done)
		PopupMessages.showCustomButtonDialog(this, title, msg, btn, { _: DialogInterface?, _: Int ->
            confirmed = true
            setResult(RESULT_OK)
            finish()
        })
    }

    /**
     * Same request as the draft save but marked REQUEST with a progress indicator; its result goes
     * to onSubmitted.
     */
    private fun submitTranslation() {
        val pages = buildPagesJson()
        ApiRequests.sendEpisodeStatusUpdate(
			this,
            transMeta?.wid,
            transMeta?.eid,
            transMeta?.episodesUnino,
            pages,
            "REQUEST",
            targetLang,
			0,
			true
        , HttpCallback.OnResult { onSubmitted(it) })
    }

    /**
     * Each page is added as a JSON string rather than an object, so two pages give an array of two
     * strings, each holding one serialised page. A page that fails to serialise is skipped.
     */
    private fun buildPagesJson(): JSONArray {
        val arr = JSONArray()
        for (i in pageContents.indices) {
            try {
                val po = pageContents[i]
                val c = Gson().toJson(po)
                JSONObject().put("content", c)
                arr.put("" + c)
            } catch (ignore: Exception) {
            }
        }
        return arr
    }

    /**
     * Writes the local draft row only when the pages differ from savedJson. The row stores the
     * modify flag, both languages and currentPage, which restoreFromDb and onTranslationLoaded
     * read back.
     */
    private fun savePages(showToast: Boolean) {
        val current = Gson().toJson(pageContents)
        if (!savedJson.equals(current, ignoreCase = false)) {
            if (modifyMode) {
                val u = transMeta
                if (u != null) WorksDao.getInstance(this)
                    .insertWorkTrData(u.wid, u.eid, u.episodesUnino, true, current, targetLang, backgroundLang, currentPage)
            }else {
                val u = transMeta
                if (u != null) WorksDao.getInstance(this)
                    .insertWorkTrData(u.wid, u.eid, u.episodesUnino, false, current, targetLang, backgroundLang, currentPage)
            }
            if (showToast) PopupMessages.showToast(this, getString(R.string.ids_ep_tr_translating_success))
        } else if (showToast) {
            PopupMessages.showToast(this, getString(R.string.ids_not_edit_msg))
        }
    }

    /**
     * The check runs 100 ms after pausing, and only when the application reports the background
     * state. reloadPending skips it because between clearBubbles and applyPendingPage bubbleViews
     * is empty, and a backup then would empty the current page.
     */
    override fun onPause() {
        super.onPause()
        // 어플리케이션이 백그라운드 상태면 데이터를 저장
        Handler().postDelayed({
            val myApplication = application as ComicsApplication
            if (myApplication.appState == ComicsApplication.AppState.BACKGROUND && !confirmed
                && pageContents.isNotEmpty() && !reloadPending) {
                // save first before transmission
                backupCurrentPage()
                savePages(false)
                saveTranslation(applicationContext, false)
            }
        }, 100)
    }

    /**
     * The meta and modify keys match the intent extra names, so restoreState reads them the same
     * way loadTranslationData does.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        backupCurrentPage()
        val page = Gson().toJson(pageContents)
        outState.putBoolean("IS_MODIFY_KEY", modifyMode)
        outState.putParcelable("TRANSLATE_META_PARCELABLE_KEY", transMeta)
        outState.putString("TR_LANGUAGE", targetLang)
        outState.putString("TR_FBCONTENTS_ARRAY_DATA", page)
        outState.putInt("TR_NOW_PAGE", currentPage)
        outState.putString("TR_ORG_IMAGE_LANG", backgroundLang)
    }

    /**
     * Rebuilds imageList from the restored meta JSON; a parse failure is only printed, leaving
     * imageList unchanged. pageContents is replaced only when a serialised page list was saved.
     */
    private fun restoreState(savedInstanceState: Bundle) {
        modifyMode = savedInstanceState.getBoolean("IS_MODIFY_KEY", false)
        transMeta = savedInstanceState.getParcelable("TRANSLATE_META_PARCELABLE_KEY")
        backgroundLang = savedInstanceState.getString("TR_ORG_IMAGE_LANG") ?: ""
        try {
            imageList = Gson().fromJson(transMeta?.imageLinkJsonData, ResTrepImageList::class.java)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        targetLang = savedInstanceState.getString("TR_LANGUAGE") ?: ""
        currentPage = savedInstanceState.getInt("TR_NOW_PAGE")
        val page = savedInstanceState.getString("TR_FBCONTENTS_ARRAY_DATA")
        if (page != null) {
            // The TypeToken carries the generic list type that Gson needs to build FBContens
            // elements instead of raw maps.
            val type = object : TypeToken<ArrayList<FBContens?>?>() {}.getType()
            pageContents = Gson().fromJson(page, type)
        }

		binding.webview.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent))

		restored = true
    }

    /**
     * Exposed to the page as ComicsApplication. WebView runs JavascriptInterface methods off the
     * UI thread, so each method posts its work with runOnUiThread.
     */
    inner class JsBridge {
        @JavascriptInterface
        fun initNativeCreateView() {
            runOnUiThread { onInitDone() }
        }

        @JavascriptInterface
        fun loadComplete(imagePath: String, pageIndex: Int) {
            DebugLog.logDebugTagged(logTag, "loadComplete")
            DebugLog.logDebugTagged(logTag, imagePath)
            runOnUiThread { onImageLoaded(pageIndex) }
        }

        @JavascriptInterface
        fun loadError() {
            DebugLog.logDebugTagged(logTag, "loadError")
            runOnUiThread { onImageFailed() }
        }
    }

    /**
     * Returning false lets the WebView still handle the touch after the popup is closed.
     */
    private fun onWebTouch(view: View?, event: MotionEvent): Boolean {
        DebugLog.logDebugTagged(logTag, "==== onTouchEvent() ====")
		// 색상panel 숨김
        if (colorPopup.isShowing) {
            colorPopup.dismiss()
        }
        return false
    }

    /**
     * reloadPending is set before the path check, so a page with an empty path leaves the flag set
     * without loading anything. isOriginal true reads the bList path and false reads the oList
     * path.
     */
    private fun showPage(pageIndex: Int, isOriginal: Boolean, useDefaultUi: Boolean = true) {
        // 웹페이지 로딩이 끝나면 reloadPending 플래그를 이용해서만 객체를 로드
        reloadPending = useDefaultUi
        val path: String = if (isOriginal) {
            imageList?.geteInfo()?.getbList()?.get(pageIndex)?.path ?: ""
        } else {
            imageList?.geteInfo()?.getoList()?.get(pageIndex)?.path ?: ""
        }
        if (path.isEmpty()) return
        DebugLog.logDebugTagged(logTag, path)
        binding.textPageInfo.text = StringBuilder().append(currentPage + 1).append(" / ").append(imageList?.geteInfo()?.getbList()?.size).toString()
        loadingDialog?.show()
        // 자바스크립트 문자열 리터럴로 안전하게 전달
        val escapedPath = path.replace("\\", "\\\\").replace("'", "\\'")
        // A javascript: URL runs refreshImage inside the already loaded document instead of
        // navigating away from it.
        val script = "javascript:refreshImage('$escapedPath', $pageIndex)"
        binding.webview.loadUrl(script)
    }

    /**
     * Runs once the page's document-ready handler reports in; from here setupKeyboard decides
     * between the tutorial, the restored pages and a fresh data load.
     */
    private fun onInitDone() {
        // 웹페이지 로딩이 끝났음을 확인
		jsBusy = false
		binding.editView.visibility = View.VISIBLE
        loadingDialog?.dismiss()
        setupKeyboard()
    }

    /**
     * Setting jsBusy stops backupCurrentPage from overwriting pageContents until an image loads
     * successfully; navigation stays possible so the user can move off the failed page.
     */
    private fun onImageFailed() {
        jsBusy = true
        canNavigate = true
        loadingDialog?.dismiss()
        binding.editView.visibility = View.GONE
		val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
		imm.hideSoftInputFromWindow(binding.editText.getWindowToken(), 0)
    }

    /**
     * pendingPage remembers the last index that loaded; loading the same index again only
     * re-enables navigation and does not add objects. A new index scrolls to the top, shows the
     * edit panel unless in preview, and adds the stored objects 100 ms later.
     */
    private fun onImageLoaded(pageIndex: Int) {
        jsBusy = false
        loadingDialog?.dismiss()
        if (pageIndex != pendingPage) {
            pendingPage = pageIndex
			binding.mainScrollview.setScrollY(0)

            // 미리보기가 아니면 편집도구 표시
            if (!previewMode) {
                binding.editView.visibility = View.VISIBLE
            }

			Handler().postDelayed({
                applyPendingPage()
            }, 100)
        } else {
            canNavigate = true
        }
        initKeyboardHeight()
    }

    /**
     * Adds objects only when showPage asked for it through reloadPending, and clears the flag so a
     * later load of the same page does not add them twice.
     */
    private fun applyPendingPage() {
        // 페이지 로드
        if (reloadPending) {
            loadPageObjects(currentPage)
            reloadPending = false
        }
    }

    /**
     * JavaScript is enabled so the inline page can run refreshImage and call back through the
     * ComicsApplication interface; zooming is turned off and the page fits the view width.
     */
    @SuppressLint("SetJavaScriptEnabled", "AddJavascriptInterface", "ClickableViewAccessibility")
    private fun setupWebView() {
        binding.webview.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY)
        binding.webview.setVerticalScrollBarEnabled(true)
        binding.webview.setHorizontalScrollBarEnabled(false)
        binding.webview.setInitialScale(100)
        binding.webview.getSettings().setJavaScriptEnabled(true)
        binding.webview.getSettings().setSupportZoom(false)
        binding.webview.getSettings().setBuiltInZoomControls(true)
        binding.webview.getSettings().setUseWideViewPort(true)
        binding.webview.getSettings().setLoadWithOverviewMode(true)
        binding.webview.setBackgroundResource(R.drawable.web_patten_bg)
        binding.webview.getSettings().setDisplayZoomControls(false)
        // 화면을 터치하면 색상 패널은 화면을 가린다. 이를 제어하기 위해서 터치 이벤트 처리
        binding.webview.setOnTouchListener { view, event -> onWebTouch(view, event) }
		// On document ready the page calls initNativeCreateView. The first refreshImage call
		// creates the img element with load and error handlers, and later calls only change its
		// src, so the same handlers fire again. On error, the src is swapped to the refresh
		// placeholder, whose load then reports loadError to native code, and tapping the
		// placeholder retries the failed path through setImage.
		val html = "\n           <HTML>\n<meta name=\"viewport\" content=\"width=device-width,height=device-height, initial-scale=1.0, maximum-scale=1.0, user-scalable=no\" />\n<HEAD>\n</HEAD>\n<style type=\"text/css\">\n                body {\n                    margin: 0px;\n                    padding: 0px;\n                }\n                #img{\n                    width: 100%;height: auto;\n                }\n</style>\n<body>\n<div id=\"imgFrame\"></div>\n</body>\n<script src=\"file:///android_asset/js/jquery-3.4.1.min.js\"></script>\n<script>\n    /// 이미지 태그명\n    var tag = \"#img\";\n    /// 리플레쉬 이미지\n    var refreshImagePath = 'file:///android_asset/episode/refresh_720_1100.png';\n    /// 이미지 인덱스\n    var pageIndex;\n\n    $(document).ready(function() {\n        //번역도구 초기화 web->native\n        ComicsApplication.initNativeCreateView();\n    });\n\n    // 이전 다음 페이지 이미지 갱신\n    function refreshImage(path, index) {\n        try{\n            pageIndex = index;\n            if($(tag).length){\n                $(tag).attr('src', path);\n            }\n            else{\n                $(\"#imgFrame\").append(\"<img id=\\\"img\\\" src=\" + path + \">\").find(tag).on('load',(function(){\n                    console.log($(tag).attr('src'));\n                    if ($(tag).attr('src') === refreshImagePath) {\n                        ComicsApplication.loadError();\n                    } else {\n                        loadComplete($(tag).attr('src'));\n                    }\n              })).on('error',(function(){\n                    loadError($(tag).attr('src'));\n              }))\n            }\n        }\n        catch (e) {\n            console.log(e);\n        }\n    }\n\n    /**\n     * 이미지 로드 성공시 callback\n     * @param imagePath : 이미지 imagePath\n     */\n    function loadComplete(imagePath) {\n        console.log(\"loadComplete\");\n        console.log(\"imagePath : \" + imagePath);\n        console.log(\"pageIndex: \" + pageIndex);\n        ComicsApplication.loadComplete(imagePath, pageIndex);\n    }\n\n\n    /**\n     * 이미지 로드 실패시 callback\n     * @param imagePath\n     */\n    function loadError(imagePath) {\n        console.log(\"loadError\");\n        console.log(\"path: \" + imagePath);\n\n        var funString = String.format(\"setImage('{0}')\", imagePath);\n        $(tag).attr('src', refreshImagePath);\n        $(tag).attr('onclick', funString).bind(\"click\");\n    }\n\n    /**\n     * 실패 이미지 다시 로드\n     */\n    function setImage(imagePath) {\n        try {\n            console.log(\"errorImageData: \" + imagePath);\n            $(tag).attr('src', imagePath);\n            $(tag).attr(\"onclick\", \"\").unbind(\"click\");\n        } catch (e) {\n            console.log(e);\n        }\n    }\n\n    /**\n     * String format 처리 함수\n     */\n    String.format = function() {\n        var s = arguments[0];\n        for (var i = 0; i < arguments.length - 1; i++) {\n            var reg = new RegExp(\"\\\\{\" + i + \"\\\\}\", \"gm\");\n            s = s.replace(reg, arguments[i + 1]);\n        }\n\n        return s;\n    }\n\n\n</script>\n</HTML>\n        "
        binding.webview.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
        binding.webview.addJavascriptInterface(JsBridge(), "ComicsApplication")
    }

    /**
     * Hides the keyboard-height spacer that onKeyboardToggle showed for the popup.
     */
    private fun onPopupDismissed() {
		//popup 종료 시
        binding.layoutInput.visibility = View.GONE
    }

    /**
     * Also creates the loading dialog, wires the language button and loads the WebView page, so it
     * must run before anything calls showPage.
     */
    private fun setupSeekBar() {
        binding.pageSeekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Dragging only updates the page label; the page itself changes when the drag stops.
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                DebugLog.logDebugTagged(logTag, "progress = $progress")
                binding.textPageInfo.text = StringBuilder().append(progress + 1).append(" / ").append(imageList?.geteInfo()?.getbList()?.size).toString()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                DebugLog.logDebugTagged(logTag, "=== onStopTrackingTouch ===")
                DebugLog.logDebugTagged(logTag, "progress = " + seekBar?.progress)
                // Releasing on the current page does nothing; otherwise the current page is backed
                // up before currentPage moves and the new page is loaded.
                if (seekBar?.progress == currentPage) return
                backupCurrentPage()
                currentPage = seekBar?.progress ?: 0
                reloadPage()
            }
        })


        loadingDialog = HttpLoadingDialog(this)
        loadingDialog?.setCancelable(false)


        // From the toolbar, picker is false, so Back in the language dialog closes only the
        // dialog.
        binding.btnTrLang.setOnClickListener { loadLanguages(false) }


        setupWebView()
    }

    /**
     * The language list is fetched once and then reused; picker true comes from the initial load,
     * where Back in the dialog finishes the activity.
     */
    private fun loadLanguages(picker: Boolean) {
        if (langList.size <= 0) { // 언어 목록이 없으면 서버에서 로드
            ApiRequests.sendWorkIdOnly(this, transMeta?.wid, 0, true, HttpCallback.OnResult { onLanguagesLoaded(picker, it) })
        } else {
			showLanguageDialogOrSimple(picker)
        }
    }

    /**
     * Warns when the server's page list and oList differ in size, then merges by index over bList:
     * for 4 images and 3 server pages, page 3 starts empty. An entry that cannot be cast to
     * FBContens is replaced by an empty page, and the snapshot is taken after the merge.
     */
    private fun applyLoadedContents(r: ResLoadFBContensList) {
        targetLang = r.lang
        val oList = imageList?.geteInfo()?.getoList()
        val hasTranslateData = oList != null && oList.size == r.getnList()?.size
        if (!hasTranslateData) {
            PopupMessages.showToast(this, getString(R.string.ids_different_tr_image_list_err))
        }

		imageList?.geteInfo()?.getbList()?.forEachIndexed { ik, item ->
			if (r.getnList() == null) {
				pageContents.add(FBContens(item.path, item.w, item.h))
			} else if (ik < r.getnList().size) {
				try {
					val o = r.getnList()[ik] as FBContens
					o.setBackgroundImageInfo(item.path, item.w, item.h)
					pageContents.add(o)
				} catch (ex: Exception) {
					pageContents.add(FBContens(item.path, item.w, item.h))
				}
			} else {
				pageContents.add(FBContens(item.path, item.w, item.h))
			}
		}
		savedJson = Gson().toJson(pageContents)

		binding.webview.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent))

		showPage(currentPage, isOriginal = false, useDefaultUi = true)
	}

    /**
     * The parsed list replaces langList, so later calls to loadLanguages skip the request.
     */
    private fun onLanguagesLoaded(picker: Boolean, result: HttpResult) {
        if (result.code == 200) {
            langList = (Gson().fromJson(result.body, ResTransLangList::class.java)).getnList()
			showLanguageDialogOrSimple(picker)
		} else {
            PopupMessages.showToast(this, result.message)
        }
    }
}
