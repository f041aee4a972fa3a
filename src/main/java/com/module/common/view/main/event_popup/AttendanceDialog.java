/*
 * Shows an attendance reward dialog: a full-screen, dimmed window with a RecyclerView of daily
 * reward cells, a cancel button and a reset-day label. All of this is built from the ResAttendData
 * given to the constructor. onCreate sets up the window and the views. The inner adapter reads the
 * attendance event's reward list both for the cell count and for each cell's stamp, day and coin
 * text. Because it extends PopupDialog, dismissing it tells PopupManager, which can then show the
 * next queued popup.
 */
package com.module.common.view.main.event_popup;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.module.common.http.resdata.ResAttendData;
import com.module.common.http.resdata.ResAttendRewardItem;
import com.toryworks.torycomics.R;

import java.util.Locale;

public class AttendanceDialog extends PopupDialog {

    /**
     * Must be non-null and must hold an attendance event with a reward list. getItemCount and
     * onBindViewHolder read that list directly.
     */
    ResAttendData attendData;
    RecyclerView recyclerView;
    AttendanceAdapter adapter;

    public AttendanceDialog(@NonNull Context context, ResAttendData attendData) {
        super(context);
        this.attendData = attendData;
    }

    public AttendanceDialog(@NonNull Context context, ResAttendData attendData, @StyleRes int themeResId) {
        super(context, themeResId);
        this.attendData = attendData;
    }

    protected AttendanceDialog(@NonNull Context context, ResAttendData attendData, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.attendData = attendData;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The title feature is removed before setContentView, since the platform rejects feature
        // requests made after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        setCancelable(true);

        setContentView(R.layout.dialog_attendance_check);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.dimAmount = 0.5f;
        params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        getWindow().setAttributes(params);

        recyclerView = (RecyclerView)findViewById(R.id.data_recyclerview);
        adapter = new AttendanceAdapter();
        recyclerView.setAdapter(adapter);

        // The cancel button only dismisses. The dismiss override in PopupDialog then advances the
        // popup queue.
        findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // The label is the first init_val entry's code name, placed into ids_init_day_form. A null
        // event, a null list or an empty list throws inside the try, and the label is hidden
        // instead.
        TextView initText = (TextView)findViewById(R.id.text_init_day);
        try {
            String strInit = String.format(getContext().getString(R.string.ids_init_day_form),
                    attendData.getAttend_evt().getInit_val().get(0).getCode_nm());
            initText.setText(strInit);
        } catch(Exception e) {
            initText.setVisibility(View.GONE);
        }

    }

    /**
     * Binds one cell per entry of the reward list, in list order, so cell position equals list
     * index.
     */
    class AttendanceAdapter extends RecyclerView.Adapter<AttendanceAdapter.AttendanceViewHolder> {

        class AttendanceViewHolder extends RecyclerView.ViewHolder {
            public RelativeLayout bgView;
            public TextView dayText;
            public ImageView stampImage;
            public TextView coinText;
            public ImageView eventLine; //이벤트 기간의 표시
            public AttendanceViewHolder(View itemView) {
                super(itemView);
                bgView = itemView.findViewById(R.id.bg_view);
                dayText = itemView.findViewById(R.id.text_day);
                stampImage = itemView.findViewById(R.id.image_get);
                coinText = itemView.findViewById(R.id.text_coin);
                eventLine = itemView.findViewById(R.id.image_ev_line);
            }
        }

        @Override
        public AttendanceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_attendance_item, parent, false);
            AttendanceViewHolder holder = new AttendanceViewHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(AttendanceViewHolder holder, int position) {
            ResAttendRewardItem itemData = attendData.getAttend_evt().getAttend_rewards().get(position);
            // The event-period line is hidden for every cell; no branch here makes it visible.
            holder.eventLine.setVisibility(View.GONE);

            //날짜 DIV의 상태를 지정
            if(itemData.getStatus().toLowerCase(Locale.ENGLISH).equalsIgnoreCase("none")) {
                //지급하지 않은
                holder.stampImage.setImageDrawable(ContextCompat.getDrawable(
                        getContext(), R.drawable.check_stamp_off));
                holder.dayText.setTextColor(ContextCompat.getColor(getContext(), R.color.grey_b3b3b3));
                holder.coinText.setTextColor(ContextCompat.getColor(getContext(), R.color.grey_b3b3b3));
            } else {
                //지급한
                holder.stampImage.setImageDrawable(ContextCompat.getDrawable(
                        getContext(), R.drawable.check_stamp_on));
                holder.dayText.setTextColor(ContextCompat.getColor(getContext(), R.color.blood_red));
                holder.coinText.setTextColor(ContextCompat.getColor(getContext(), R.color.blood_red));
            }

            // "%s" turns the day value into text whatever its type; for example, 3 becomes "3".
            holder.dayText.setText(String.format("%s", itemData.getAttend_day()));
            String strForm = getContext().getString(R.string.ids_coin_form);
            // A coin string that is null or not numeric leaves coin at 0. For example, "100" shows
            // the coin text, while "0" or "abc" hides it.
            long coin = 0;
            try{
                coin = Long.parseLong(itemData.getCoin());
            } catch(Exception e){

            }
            if(coin > 0) {
                holder.coinText.setVisibility(View.VISIBLE);
                // The original coin string, not the parsed long, is placed into ids_coin_form, and
                // the result is uppercased.
                String strCoin = String.format(strForm, itemData.getCoin()).toUpperCase();
                holder.coinText.setText(strCoin);
            } else {
                // INVISIBLE rather than GONE keeps the coin line's space, so cells with and
                // without coins keep the same layout.
                holder.coinText.setVisibility(View.INVISIBLE);
            }
        }

        @Override
        public int getItemCount() {
            return attendData.getAttend_evt().getAttend_rewards().size();
        }
    }
}
