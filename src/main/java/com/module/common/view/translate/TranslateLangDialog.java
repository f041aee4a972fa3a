/*
 * Shows translation languages as a radio list and returns the chosen one together with a
 * "remember" flag. Setters and constructor arguments are read only in onCreate, so they must be
 * set before the dialog is first shown. onCreate builds the list and picks the first selected row
 * from the given code, the account language or a stored remembered choice. Done is enabled only
 * once some row is selected. Tapping a row moves the selection and redraws the list; Done hands
 * the language and the checkbox state to the listener and dismisses.
 */
package com.module.common.view.translate;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.module.common.db.WorksDao;
import com.module.common.db.been.UserTranslateLangInfoBeen;
import com.module.common.http.resdata.ResTransLangItem;
import com.module.common.util.AppPreferences;
import com.module.common.util.DimenUtil;
import com.module.model.UserInfo;
import com.toryworks.torycomics.R;

import java.util.ArrayList;

public class TranslateLangDialog extends Dialog {

    public interface OnLangSelectedListener {
        void onLangSelected(ResTransLangItem lang, boolean remember);
    }

    ArrayList<ResTransLangItem> langs = new ArrayList<>();
    /**
     * Index into langs of the checked row. -1 means no row is checked, which keeps Done disabled
     * and makes Done clicks do nothing.
     */
    int selected = -1;
    /**
     * Language code used to pick the first selected row, compared ignoring case. When it is null,
     * onCreate falls back to the account language or the stored choice.
     */
    String selectedCode = null;

    boolean showRemember = true;
    boolean showTitle = false;

    boolean closeButtonVisible = false;

    RecyclerView recyclerView;
    Button doneButton;
    CheckBox rememberCheck;
    View closeButton;

    TextView titleView;

    OnLangSelectedListener listener;

    public void setCloseButtonVisible(boolean visible) {
        closeButtonVisible = visible;
    }

    public void setShowTitle(boolean show) {
        showTitle = show;
    }

    public void setOnLangSelectedListener(OnLangSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Without a listener or a selection the click is ignored and the dialog stays open. The
     * remember value is read from the checkbox at the moment of the click.
     */
    View.OnClickListener doneClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if(listener != null) {
                if(selected != -1) {
                    ResTransLangItem lang = langs.get(selected);
                    boolean remember = rememberCheck.isChecked();
                    listener.onLangSelected(lang,remember);
                    dismiss();
                }
            }
        }
    };

    public TranslateLangDialog(Context context, ArrayList<ResTransLangItem> langs) {
        super(context);
        this.langs = langs;
    }

    public TranslateLangDialog(Context context, ArrayList<ResTransLangItem> langs, String selectedCode) {
        super(context);
        this.langs = langs;
        this.selectedCode = selectedCode;
    }

    public TranslateLangDialog(Context context, ArrayList<ResTransLangItem> langs, String selectedCode, boolean showRemember) {
        super(context);
        this.langs = langs;
        this.selectedCode = selectedCode;
        this.showRemember = showRemember;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features have to be requested before setContentView, so this call comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.dialog_translate_lang);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.dimAmount = 0.5f;
        lp.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        getWindow().setAttributes( lp );

        titleView = (TextView) findViewById(R.id.text_title);
        // When showTitle is false, the title view keeps whatever text the layout gives it.
        if(showTitle) {
            titleView.setText(getContext().getString(R.string.ids_select_lang));
        }

        recyclerView = findViewById(R.id.data_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL,false));
        adapter = new LangAdapter();
        recyclerView.setAdapter(adapter);

        rememberCheck = findViewById(R.id.chk_remember);
        doneButton = findViewById(R.id.btn_done);

        if(!showRemember) {
            rememberCheck.setVisibility(View.GONE);
        }
        else {
            rememberCheck.setVisibility(View.VISIBLE);
        }

        doneButton.setOnClickListener(doneClickListener);

        closeButton = findViewById(R.id.btn_close);

        if(closeButtonVisible) {
            closeButton.setVisibility(View.VISIBLE);
            // A visible close button is lifted 46dp from the bottom by changing its RelativeLayout
            // margin. Otherwise its visibility is whatever the layout sets.
            int marginPx = (int) DimenUtil.convertDpToPixel(getContext(), 46);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) closeButton.getLayoutParams();
            params.bottomMargin = marginPx;
            closeButton.setLayoutParams(params);
        }

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        UserTranslateLangInfoBeen been = WorksDao.getInstance(getContext()).getUserTranslateLangInfo();
        UserInfo userInfo = AppPreferences.loadLoginAccount(getContext());

        // No code was passed in, so the selection starts from the logged-in account's language. A
        // stored record whose remember flag is "Y" (in any case) replaces that language and ticks
        // the checkbox. Example: account language "en" and stored code "ko" with flag "y" select
        // "ko".
        if(selectedCode == null) {
            selectedCode = userInfo.getLanguage();

            if(been != null) {
                if(been.getTr_lang_remember().equalsIgnoreCase("Y")) {
                    selectedCode = been.getTr_lang_code();
                    rememberCheck.setChecked(true);
                }
            }
        }
        else {
            // With an explicit code, the stored record can only tick the checkbox; it never
            // changes the selection.
            if(been != null) {
                if(been.getTr_lang_remember().equalsIgnoreCase("Y")) {
                    rememberCheck.setChecked(true);
                }
            }
        }

        // Done starts disabled and is enabled only when a language code matches. The first match
        // wins and is scrolled into view. If nothing matches, selected stays -1 until the user
        // taps a row.
        doneButton.setEnabled(false);

        for(int i=0; i<langs.size(); i++) {
            if(langs.get(i).getCode().equalsIgnoreCase(selectedCode)) {
                selected = i;
                doneButton.setEnabled(true);
                recyclerView.scrollToPosition(selected);
                break;
            }
        }
    }

    LangAdapter adapter;

    class LangAdapter extends RecyclerView.Adapter<LangAdapter.LangViewHolder> {

        @Override
        public LangViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_tr_lang,parent,false);
            return new LangViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final LangViewHolder holder, final int position) {
            ResTransLangItem data = langs.get(position);
            holder.name.setText(data.getName());

            if(selected == position) {
                holder.radio.setImageDrawable(ContextCompat.getDrawable(getContext(),R.drawable.radio_on));
            }
            else {
                holder.radio.setImageDrawable(ContextCompat.getDrawable(getContext(),R.drawable.radio_off));
            }

            // The position is written to the tag on every bind, so a recycled row reports the
            // position it shows now, not an older one.
            holder.itemView.setTag(position);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = (int) view.getTag();
                    selected = position;

                    doneButton.setEnabled(true);
                    // Rebinding every row clears the radio of the row selected before and sets the
                    // radio of the new one.
                    adapter.notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return langs.size();
        }

        class LangViewHolder extends RecyclerView.ViewHolder {

            ImageView radio;
            TextView name;

            public LangViewHolder(View itemView) {
                super(itemView);
                radio = itemView.findViewById(R.id.image_radio);
                name = itemView.findViewById(R.id.text_title);
            }
        }
    }
}
