/*
 * Shows a single-choice list of report reasons for a comment or a reply and sends the chosen one
 * to the server. onCreate parses the reasons, the comment and an optional reply from JSON intent
 * extras, and takes the ETC reason out of the list. It then installs ReportAdapter, which draws
 * the ordinary reasons followed by one ETC row that has a text field. Selection lives in the
 * isSelect flags of the reason items, which the adapter and submitReport share; each tap clears
 * every flag before setting one. The send item in the options menu calls submitReport, which reads
 * those flags and issues the reply request or the comment request.
 */
package com.module.common.view.workhome.episode.comment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.module.common.http.ApiRequests;
import com.module.common.http.HttpCallback;
import com.module.common.http.HttpResult;
import com.module.common.http.resdata.ResCommentListItem;
import com.module.common.http.resdata.ResDeclareItem;
import com.module.common.http.resdata.ResDeclareList;
import com.module.common.http.resdata.ResReplyItem;
import com.module.common.util.AnalyticsUtil;
import com.module.common.util.PopupMessages;
import com.toryworks.torycomics.R;

public class ReportActivity extends AppCompatActivity {

    /**
     * Intent extra keys; each carries a JSON string, and the reply extra is optional.
     */
    public static final String EXTRA_REPORT_CODE = "REPORT_CODE_DATA_KEY";
    public static final String EXTRA_COMMENT_DATA = "COMMENT_DATA_KEY";
    public static final String EXTRA_REPLY_DATA = "REPLAY_DATA_KEY";
    RecyclerView recyclerView;
    ResDeclareList declareList;
    ReportAdapter adapter;
    /**
     * The ETC reason removed from declareList in onCreate, or null when none came in; it is drawn
     * as the extra last row.
     */
    ResDeclareItem etcItem;
    ResCommentListItem comment;
    /**
     * Non-null only when a reply extra was given, which switches submitReport to the reply
     * request.
     */
    ResReplyItem reply = null;

    /**
     * Picks the reason code from the selection flags, checking ETC first. With ETC selected, its
     * code is sent along with the text typed in the ETC field as the detail. Otherwise the first
     * selected ordinary reason's code is sent, with "-" as the detail.
     */
    void submitReport() {
        String declareCode = null;
        String declare_etc_str = "-";
        if (etcItem != null && etcItem.isSelect()) {
            declareCode = etcItem.getCode();
            // getReason returns null if the ETC row was never bound, so the detail can be null
            // here.
            declare_etc_str = adapter.getReason();
        } else {
            for (ResDeclareItem item : declareList.getnList()) {
                if (item.isSelect()) {
                    declareCode = item.getCode();
                    break;
                }
            }
        }
        // When nothing is selected, a dialog asks for a choice and no request is made.
        if (declareCode == null) {
            PopupMessages.showDoneDialog(this, getString(R.string.ids_menu_report), getString(R.string.ids_report_not_select));
        } else {
            if (reply != null) {
                // Reply report: the work id comes from the comment, and every other id comes from
                // the reply.
                ApiRequests.sendCommentReaction(this, comment.getWid(), reply.getCommentUnino(), reply.getEpisodesUnino(), reply.getUid(), declareCode, declare_etc_str, 0, true, new HttpCallback() {
                    @Override
                    public void onResponse(HttpResult result) {
                        if (result.getResultCode() == 200) {
                            // The activity closes only when the success dialog's button is
                            // pressed; on any other result code the server's message is shown as a
                            // toast and the screen stays open.
                            PopupMessages.showCustomButtonDialog(ReportActivity.this, getString(R.string.ids_menu_report), getString(R.string.ids_report_success), getString(R.string.ids_done), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    finish();
                                }
                            });
                        } else {
                            PopupMessages.showToast(ReportActivity.this, result.getResultMessage());
                        }
                    }
                });
            } else {
                // Comment report: every id comes from the comment.
                ApiRequests.sendCommentAction(this, comment.getWid(), comment.getCommentUnino(), comment.getEpisodesUnino(), comment.getUid(), declareCode, declare_etc_str, 0, true, new HttpCallback() {
                    @Override
                    public void onResponse(HttpResult result) {
                        if (result.getResultCode() == 200) {
                            PopupMessages.showCustomButtonDialog(ReportActivity.this, getString(R.string.ids_menu_report), getString(R.string.ids_report_success), getString(R.string.ids_done), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    finish();
                                }
                            });
                        } else {
                            PopupMessages.showToast(ReportActivity.this, result.getResultMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar is non-null here because a toolbar was just set as the action bar.
        actionBar.setHomeAsUpIndicator(R.drawable.title_back_ic);
        actionBar.setDisplayHomeAsUpEnabled(true);

        Intent intent = getIntent();
        // declareList is used without a null check below, so the report-code extra must hold a
        // parsable list for the screen to open.
        if (intent != null) {
            String str = intent.getStringExtra(EXTRA_REPORT_CODE);
            String com_str = intent.getStringExtra(EXTRA_COMMENT_DATA);
            String str_reply = intent.getStringExtra(EXTRA_REPLY_DATA);
            declareList = new Gson().fromJson(str, ResDeclareList.class);
            comment = new Gson().fromJson(com_str, ResCommentListItem.class);
            if (str_reply != null) {
                reply = new Gson().fromJson(str_reply, ResReplyItem.class);
            }
            // The "ETC" entry is taken out of the list and shown last with a free-text field
            if (declareList.getnList().size() > 0) {
                for (int i = 0; i < declareList.getnList().size(); i++) {
                    ResDeclareItem item = declareList.getnList().get(i);
                    if (item.getCode().equalsIgnoreCase("ETC")) {
                        etcItem = item;
                        // Removing by index and then breaking out of the loop means only the first
                        // ETC match, compared ignoring case, is taken.
                        declareList.getnList().remove(i);
                        break;
                    }
                }
            }
        }
        recyclerView = findViewById(R.id.data_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new ReportAdapter();
        // The adapter is attached only when ordinary reasons remain after ETC is removed; when ETC
        // was the only entry, no rows are shown.
        if (declareList.getnList().size() > 0) {
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.report_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            finish();
            return true;
        }

        // Send runs submitReport and then still returns the superclass's result.
        if (item.getItemId() == R.id.action_send) {
            submitReport();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logs a screen view each time the screen comes to the front, under a fixed screen name
        // and this class's simple name.
        final String logScreenName = "댓글신고하기";
        final String className = ReportActivity.class.getSimpleName();
        AnalyticsUtil.logScreenView(getApplication(), this, logScreenName, className);
    }

    public class ReportAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        final int itemViewType = 1;
        final int etcViewType = 2;
        final int headerViewType = 3;
        boolean etcInputEnabled = false;
        /**
         * Radio icon of the last bound row whose reason was selected; the ETC field's focus
         * handler uses it to switch that icon off without a rebind.
         */
        ImageView selectedRadio;
        /**
         * Text field of the ETC row, assigned when that row is bound; getReason reads it at submit
         * time.
         */
        EditText etcEditText;

        public ReportAdapter() {
        }

        public String getReason() {
            if (etcEditText != null)
                return etcEditText.getText().toString();
            else
                return null;
        }

        /**
         * One row per ordinary reason, plus one more for ETC when it exists; for example, 4
         * reasons and an ETC entry give 5 rows.
         */
        @Override
        public int getItemCount() {

            if (etcItem == null)
                return declareList.getnList().size();
            else
                return declareList.getnList().size() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            // The index just past the ordinary reasons is the ETC row: with 4 reasons, that is
            // position 4.
            if (position == declareList.getnList().size()) {
                return etcViewType;
            }
            return itemViewType;
        }

        class ItemViewHolder extends RecyclerView.ViewHolder {
            ImageView radioImage;
            TextView titleText;


            public ItemViewHolder(View view) {
                super(view);
                radioImage = view.findViewById(R.id.image_radio);
                titleText = view.findViewById(R.id.text_title);
            }
        }

        class EtcViewHolder extends RecyclerView.ViewHolder {
            ImageView radioImage;
            TextView titleText;
            EditText descriptionEdit;

            public EtcViewHolder(View view) {
                super(view);
                radioImage = view.findViewById(R.id.image_radio);
                titleText = view.findViewById(R.id.text_title);
                descriptionEdit = view.findViewById(R.id.edit_description);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (position < declareList.getnList().size()) {
                ItemViewHolder itemVh = (ItemViewHolder) holder;
                ResDeclareItem declareItem = declareList.getnList().get(position);
                itemVh.titleText.setText(declareItem.getName());
                if (declareItem.isSelect()) {
                    selectedRadio = itemVh.radioImage;
                    itemVh.radioImage.setImageDrawable(ContextCompat.getDrawable(ReportActivity.this, R.drawable.radio_on));
                } else {
                    itemVh.radioImage.setImageDrawable(ContextCompat.getDrawable(ReportActivity.this, R.drawable.radio_off));
                }
                // Tapping an ordinary reason clears ETC and every other flag before selecting this
                // one, leaving exactly one reason selected; the full rebind then redraws all the
                // radios.
                itemVh.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (etcItem != null) {
                            etcItem.setSelect(false);
                        }
                        for (ResDeclareItem item : declareList.getnList()) {
                            item.setSelect(false);
                        }
                        declareItem.setSelect(true);
                        notifyDataSetChanged();
                    }
                });
            } else if (position == declareList.getnList().size()) {
                EtcViewHolder etcVh = (EtcViewHolder) holder;
                etcVh.titleText.setText(etcItem.getName());
                ImageView etcRadio = etcVh.radioImage;
                // The field is remembered so getReason can read the typed detail at submit time.
                etcEditText = etcVh.descriptionEdit;
                if (etcItem.isSelect()) {
                    etcVh.radioImage.setImageDrawable(ContextCompat.getDrawable(ReportActivity.this, R.drawable.radio_on));
                } else {
                    etcVh.radioImage.setImageDrawable(ContextCompat.getDrawable(ReportActivity.this, R.drawable.radio_off));
                }

                // Tapping the ETC row selects it and clears all ordinary reasons, the reverse of
                // the ordinary row tap.
                etcVh.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        etcItem.setSelect(true);
                        for (ResDeclareItem item : declareList.getnList()) {
                            item.setSelect(false);
                        }
                        notifyDataSetChanged();
                    }
                });
                // Focusing the field also selects ETC, but it updates only the ETC radio and the
                // remembered selected radio in place instead of calling notifyDataSetChanged.
                etcVh.descriptionEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if (hasFocus) {
                            etcItem.setSelect(true);
                            for (ResDeclareItem item : declareList.getnList()) {
                                item.setSelect(false);
                            }
                            etcRadio.setImageDrawable(ContextCompat.getDrawable(ReportActivity.this, R.drawable.radio_on));
                            if (selectedRadio != null) {
                                selectedRadio.setImageDrawable(ContextCompat.getDrawable(ReportActivity.this, R.drawable.radio_off));
                            }
                        }
                    }
                });

            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            RecyclerView.ViewHolder viewholder = null;


            // Only the ETC type gets the layout with the text field; every other type gets the
            // plain reason row.
            if (viewType == etcViewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_report_etc_layout, parent, false);
                viewholder = new EtcViewHolder(view);
            } else {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_report_item, parent, false);
                viewholder = new ItemViewHolder(view);
            }


            return viewholder;
        }

    }
}
