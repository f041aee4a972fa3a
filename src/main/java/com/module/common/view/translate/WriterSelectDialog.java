/*
 * Lists writers in a dialog with a profile picture, a display name and popularity, and highlights
 * the row whose uid matches the current selection. The constructors supply the list, the Glide
 * request manager and the selected uid; onCreate then styles the window and attaches the adapter.
 * Tapping a row sends that writer to the listener and closes the dialog, while the close button
 * only dismisses.
 */
package com.module.common.view.translate;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.module.common.http.resdata.ResWriterItem;
import com.module.common.util.CommonUtil;
import com.toryworks.torycomics.R;

import java.util.ArrayList;

/**
 *
 * 작가 설정 다이얼로그
 */
public class WriterSelectDialog extends Dialog {

    public interface OnWriterSelectedListener {
        void onWriterSelected(ResWriterItem writerItem);
    }

    private OnWriterSelectedListener listener;

    private ArrayList<ResWriterItem> writers = new ArrayList<>();
    /**
     * Uid to highlight, compared ignoring case; null highlights no row.
     */
    private String selectedUid;
    /**
     * Used for every profile image load; the dialog does not create a manager of its own.
     */
    private RequestManager glideManager;

    public void setListener(OnWriterSelectedListener listener) {
        this.listener = listener;
    }

    public WriterSelectDialog(@NonNull Context context, RequestManager glideManager, ArrayList<ResWriterItem> writers, String selectedUid) {
        super(context);

        this.writers = writers;
        this.glideManager = glideManager;
        this.selectedUid = selectedUid;
    }

    public WriterSelectDialog(@NonNull Context context, int themeResId, RequestManager glideManager, ArrayList<ResWriterItem> writers, String selectedUid) {
        super(context, themeResId);

        this.writers = writers;
        this.glideManager = glideManager;
        this.selectedUid = selectedUid;
    }

    /**
     * Protected variant that also takes cancelable and a cancel listener. onCreate later calls
     * setCancelable(true) regardless.
     */
    protected WriterSelectDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener, RequestManager glideManager, ArrayList<ResWriterItem> writers, String selectedUid) {
        super(context, cancelable, cancelListener);

        this.writers = writers;
        this.glideManager = glideManager;
        this.selectedUid = selectedUid;
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCancelable(true);
        setContentView(R.layout.dialog_translate_writer);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.dimAmount = 0.5f;
        lp.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        getWindow().setAttributes( lp );

        RecyclerView writerList = findViewById(R.id.writer_data_recyclerview);
        writerList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL,false));

        // The adapter reads the writers field directly, so it shows the list passed to the
        // constructor.
        WriterAdapter adapter = new WriterAdapter();
        writerList.setAdapter(adapter);

        findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    //작가선정 리스트 어댑터
    class WriterAdapter extends RecyclerView.Adapter<WriterAdapter.WriterViewHolder> {

        @Override
        public WriterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_tr_writer_item, parent,false);
            return new WriterViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(WriterViewHolder holder, int position) {
            ResWriterItem item = writers.get(position);

            String profileUrl = item.getProfile();

            if(profileUrl.isEmpty()) {
                profileUrl = item.getProfile();
            }

            // The image shown while loading and the image shown on error are both the default
            // profile picture, so a failed load still shows a picture.
            glideManager.load(CommonUtil.getImageUrl(getContext(), profileUrl)).placeholder(R.drawable.my_pic_d).error(R.drawable.my_pic_d).centerCrop().into(holder.profileView);


            String nickname = item.getNickname();

            // An empty nickname falls back to the uid, so the row still shows something that
            // identifies the writer.
            if(nickname.isEmpty()) {
                nickname = item.getUid();
            }

            holder.nicknameView.setText(nickname);
            holder.popularityView.setText(item.getPopularity());

            // Default colors and normal weight are reset on every bind because holders are
            // recycled. Without this reset, a row that once showed the selected writer would stay
            // bold.
            holder.nicknameView.setTextColor(ContextCompat.getColor(getContext(),R.color.grey_434343));
            holder.nicknameView.setTypeface(CommonUtil.getTypeface(getContext()),Typeface.NORMAL);

            holder.popularityView.setTextColor(ContextCompat.getColor(getContext(),R.color.grey_616161));
            holder.popularityView.setTypeface(CommonUtil.getTypeface(getContext()),Typeface.NORMAL);

            // Example: selectedUid "abc" shows the writer whose uid is "ABC" in the highlight
            // color and bold.
            if(selectedUid != null) {
                if(selectedUid.equalsIgnoreCase(item.getUid())) {
                    holder.nicknameView.setTextColor(ContextCompat.getColor(getContext(), R.color.c_text_4));
                    holder.nicknameView.setTypeface(CommonUtil.getTypeface(getContext()), Typeface.BOLD);

                    holder.popularityView.setTextColor(ContextCompat.getColor(getContext(), R.color.c_text_4));
                    holder.popularityView.setTypeface(CommonUtil.getTypeface(getContext()), Typeface.BOLD);
                }
            }

            // The position goes into the tag at bind time, is read back on click, and is checked
            // against the list size before use.
            holder.itemView.setTag(position);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An exception anywhere in this block skips dismiss and leaves the dialog
                    // open.
                    try {
                        int position = (int) v.getTag();

                        if (position < writers.size()) {
                            ResWriterItem item = writers.get(position);
                            listener.onWriterSelected(item);
                        }

                        dismiss();
                    }
                    catch (Exception e){}
                }
            });
        }

        @Override
        public int getItemCount() {
            return writers.size();
        }

        class WriterViewHolder extends RecyclerView.ViewHolder {

            ImageView profileView;
            TextView nicknameView;
            TextView popularityView;

            /**
             * Looks up the three views once per holder, so binding does not search the row each
             * time.
             */
            public WriterViewHolder(View itemView) {
                super(itemView);
                profileView = itemView.findViewById(R.id.image_profie);
                nicknameView = itemView.findViewById(R.id.text_nickname);
                popularityView = itemView.findViewById(R.id.text_score);
            }
        }
    }
}
