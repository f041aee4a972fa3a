/*
 * Builds and sends a new service inquiry. On view creation the inquiry types are loaded from the
 * server into codeList. The user picks a type in a dialog, enters a title and message, and ticks
 * the agreement box before sending. selectedTypeIndex indexes into codeList and is shared by the
 * loader, the picker and the sender. A successful send shows a toast and finishes the hosting
 * activity.
 */
package com.module.common.view.main.customer.question;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.module.common.BaseFragment;
import com.module.common.http.ApiRequests;
import com.module.common.http.HttpCallback;
import com.module.common.http.HttpResult;
import com.module.common.http.resdata.ResCode;
import com.module.common.http.resdata.ResQNACodeList;
import com.module.common.util.PopupMessages;
import com.module.common.util.TextInputFilter;
import com.toryworks.torycomics.R;

import java.util.ArrayList;

public class QuestionFragment extends BaseFragment {

    View typeLayout;
    TextView typeText;
    EditText titleEdit;
    EditText msgEdit;
    CheckBox agreeCheck;
    Button sendButton;

    /**
     * Empty until the type codes arrive. The server's list then replaces it.
     */
    ArrayList<ResCode> codeList = new ArrayList<ResCode>();
    /**
     * Starts at 0, so the first type is preselected as soon as the codes load.
     */
    int selectedTypeIndex = 0;

    /**
     * Does nothing while codeList is empty, so typeText keeps its layout text until codes arrive.
     */
    void showSelectedType() {
        if (codeList.size() > 0){
            ResCode code = codeList.get(selectedTypeIndex);
            typeText.setText(code.getName());
        }
    }

    void loadTypeCodes() {
        ApiRequests.sendLanguageBody(getContext(), 0, true, new HttpCallback() {
            @Override
            public void onResult(HttpResult result) {
                if (result.getResultCode() == 200) {

                    ResQNACodeList res = new Gson().fromJson(result.getResponseBody(), ResQNACodeList.class);
                    // selectedTypeIndex is not reset when the list is replaced. With the default
                    // of 0, the first received type is shown.
                    codeList = res.getnList();

                    showSelectedType();

                } else {
                    PopupMessages.showToast(getContext(), result.getResultMessage());
                }
            }
        });
    }

    void sendQuestion() {
        // Requires the codes to be loaded first: nothing is sent until a valid code is available.
        if (selectedTypeIndex >= codeList.size()) {
            return;
        }
        // Nothing is sent until the user accepts the privacy policy.
        if (!agreeCheck.isChecked()) {
            PopupMessages.showToast(getContext(), getString(R.string.ids_terms_err_2));
            return;
        }
        // The type's code is sent to the server. The display name is used only in typeText.
        String kind = codeList.get(selectedTypeIndex).getCode();
        String title = titleEdit.getText().toString();
        String content = msgEdit.getText().toString();

        ApiRequests.sendInquiry(getContext(), kind, title, content,0,true, new HttpCallback() {
            @Override
            public void onResult(HttpResult result) {
                if (result.getResultCode() == 200) {
                    PopupMessages.showToast(getContext(), getString(R.string.ids_send_question_success));
                    // Closes the hosting activity, which ends the inquiry screen after a
                    // successful send.
                    getActivity().finish();
                } else {
                    PopupMessages.showToast(getContext(), result.getResultMessage());
                }
            }
        });
    }


    void pickType(){
        // The dialog gets the codeList object current at opening. If it opens before the codes
        // load, that is the empty initial list.
        QuestionTypeDialog dialog = new QuestionTypeDialog(getContext(), codeList);
        dialog.setTypeSelectListener(new QuestionTypeDialog.TypeSelectListener() {
            @Override
            public void onTypeSelected(int index) {
                selectedTypeIndex = index;
                showSelectedType();
            }
        });
        dialog.show();
    }

    /**
     * Left empty, because the type codes are loaded in onCreateView.
     */
    @Override
    public void loadContent() {

    }

    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.layout_type) {
                pickType();
            } else if (v.getId() == R.id.btn_send) {
                sendQuestion();
            }
        }
    };


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        View layoutView = inflater.inflate(R.layout.fragment_question, container, false);

        typeLayout = layoutView.findViewById(R.id.layout_type);
        typeLayout.setOnClickListener(clickListener);
        typeText = layoutView.findViewById(R.id.text_type);

        titleEdit = layoutView.findViewById(R.id.edit_title);

        msgEdit = layoutView.findViewById(R.id.edit_msg);

        agreeCheck = layoutView.findViewById(R.id.chk_user_agree);

        sendButton = layoutView.findViewById(R.id.btn_send);
        sendButton.setOnClickListener(clickListener);

        // setFilters replaces any input filters set in the layout, so only TextInputFilter applies
        // to the title.
        titleEdit.setFilters(new InputFilter[]{new TextInputFilter()});

        // Called after the views are bound, because the callback writes the selected type into
        // typeText.
        loadTypeCodes();
        return layoutView;
    }

}
