/*
 * Feeds a RecyclerView with one row per ResWorkItem. Each row shows title, genre and writer, a
 * thumbnail loaded through the shared Glide RequestManager, a five-star rating, a story badge, a
 * free-type icon and, in select mode, a check mark. Rows are recycled, so onBindViewHolder resets
 * each conditional view before deciding what to show. The item list is shared mutable state:
 * addItem, setItems and clearItems change it without notifying the RecyclerView. setSelectMode and
 * clicks in select mode change each item's delete flag and redraw the whole list, while normal
 * clicks go to the registered OnWorkItemClickListener.
 */
package com.module.common.view.common;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.module.common.http.resdata.ResWorkItem;
import com.module.common.util.CommonUtil;
import com.toryworks.torycomics.R;

import java.util.ArrayList;
import java.util.Locale;

public class WorkItemAdapter extends RecyclerView.Adapter<WorkItemAdapter.WorkItemViewHolder> {
    /**
     * Binding and clicks read this list by position; getItems and setItems hand out and take in
     * the same instance rather than a copy.
     */
    ArrayList<ResWorkItem> items = new ArrayList<>();
    OnWorkItemClickListener onItemClickListener;
    public RequestManager requestManager;

    Context context;

    /**
     * When true, row clicks toggle the item's delete flag instead of reaching the listener, and
     * each row shows its check image.
     */
    boolean selectMode = false;


    public WorkItemAdapter(Context context, RequestManager _requestManager) {
        this.context = context;
        this.requestManager = _requestManager;
    }

    /**
     * Appends without notifying, so the caller must call a notify method afterwards for the row to
     * appear.
     */
    public void addItem(ResWorkItem item) {
        items.add(item);
    }

    public ArrayList<ResWorkItem> getItems() {
        return items;
    }

    @Override
    public void onBindViewHolder(WorkItemViewHolder holder, int position) {
        ResWorkItem item = items.get(position);
        holder.titleText.setText(item.getTitle());
        holder.genreText.setText(item.getGenre_label());
        String username = item.getUsername();
        holder.writerText.setText(username);
        // Hidden first so a recycled row never keeps the previous item's badge.
        holder.newBadge.setVisibility(View.GONE);
        try {
            String trans_new = item.getTransNew();
            // If any of these getters returns null, toUpperCase throws and the catch below hides
            // the badge.
            boolean isServiceCountry = item.getOriginalServiceCountry().toUpperCase(Locale.ENGLISH).equalsIgnoreCase(
                    "Y");
            boolean isUp = item.getUp().toUpperCase(Locale.ENGLISH).equalsIgnoreCase("Y");
            boolean isTrans = trans_new.toUpperCase(Locale.ENGLISH).equalsIgnoreCase("Y");
            boolean isNew = item.getIsNew().toUpperCase(Locale.ENGLISH).equalsIgnoreCase("Y");
            // When the original service country flag is Y the up flag decides, otherwise the
            // translation flag does. A hit shows story_up and takes precedence over the new badge.
            if (isServiceCountry ? isUp : isTrans) {
                holder.newBadge.setVisibility(View.VISIBLE);
                holder.newBadge.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.story_up));
            } else {
                if (isNew) {
                    holder.newBadge.setVisibility(View.VISIBLE);
                    holder.newBadge.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.story_new));
                } else {
                    holder.newBadge.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            holder.newBadge.setVisibility(View.GONE);
        }
        // The home_thum_d image stands in both while loading and when loading fails, and the
        // result is cropped to fill the view.
        RequestBuilder<Drawable> requestBuilder =
                (RequestBuilder<Drawable>) ((RequestBuilder<Drawable>) ((RequestBuilder<Drawable>) requestManager
                        .load(CommonUtil.getImageUrl(context,
                                item.getThumbnail()))
                        .placeholder(R.drawable.home_thum_d))
                        .error(R.drawable.home_thum_d))
                        .centerCrop();

        requestBuilder.into(holder.thumbnail);
        // The adapter position is kept in the tag and read back at click time, so the click acts
        // on the item most recently bound to this view.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int pos = (int) view.getTag();
                ResWorkItem item = items.get(pos);
                if (selectMode) {
                    Boolean deleteCheck = item.getDeleteCheck();
                    // Flips the selection and redraws every row so the check image follows it.
                    item.setDeleteCheck(!deleteCheck);
                    notifyDataSetChanged();
                } else {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(item);
                    }
                }

            }
        });

        // Stays 0.0 when the grade is null or not a number, which shows five empty stars and
        // "0.0"; values above 5 are capped at 5.
        double grade = 0.0;
        try {
            grade = Double.parseDouble(item.getGrade());
        } catch (Exception e) {
        }
        if (grade > 5) {
            grade = 5.0;
        }
        // Example: grade "4.25" gives fullStar 4 and s 0.25, so stars 1 to 4 are full, star 5 is
        // half, and the text reads 4.2.
        int fullStar = (int) grade;
        // fraction left for the partially filled star
        double s = grade - fullStar;
        for (int i = 0; i < holder.gradeImages.size(); i++) {
            ImageView gradeImage = holder.gradeImages.get(i);
            if (i < fullStar) {
                gradeImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.story_star));
            } else if (fullStar == i && s > 0) {
                // Only the star directly after the full ones can be half, and any positive
                // fraction, however small, shows as half.
                gradeImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.story_star_harf));
            } else {
                gradeImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.story_star_b));
            }
        }
        // Truncates rather than rounds to one decimal, so 4.25 shows 4.2 and not 4.3.
        grade = Math.floor(grade * 10.0) / 10.0;
        holder.gradeText.setText(String.format("%.1f", grade));
        holder.transUpImage.setVisibility(View.GONE);

        // Resets the free-type views on each bind, because a recycled row may still carry the
        // previous item's hour label or background.
        holder.freeTypeImage.setVisibility(View.VISIBLE);
        holder.waitingDaysText.setVisibility(View.GONE);
        holder.freeTypeImage.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));

        // The free-charge flags are checked in a fixed priority order, and only the first one that
        // CommonUtil.isYes accepts picks the icon; if none match, the icon is hidden.
        if (CommonUtil.isYes(item.getFreechargeFullYn())) {
            holder.freeTypeImage.setImageResource(R.drawable.ic_free);
        } else if (CommonUtil.isYes(item.getFreechargeIfWaitingYn())) {
            holder.freeTypeImage.setImageResource(R.drawable.ic_wait_free);
            int Hour = 0;
            try {
                // A parse failure leaves 0, which shows no hour label.
                Hour = Integer.parseInt(item.getFiwWaitingDays());
            } catch (Exception e) {
            }
            // Only 1 to 23 hours get the colored background and a label; for example, 5 shows "
            // 5h", while 0 or 24 and more keep just the icon.
            if (Hour < 24 && Hour > 0) {
                holder.freeTypeImage.setBackgroundColor(ContextCompat.getColor(context, R.color.c_bg_9));
                holder.waitingDaysText.setVisibility(View.VISIBLE);
                holder.waitingDaysText.setText(String.format(" %sh", String.valueOf(Hour)));
            }
        } else if (CommonUtil.isYes(item.getFreechargeIfPublishPreviewYn())) {
            holder.freeTypeImage.setImageResource(R.drawable.ic_dday_free);
        } else if (CommonUtil.isYes(item.getFreechargeIfPeriodLimitedYn())) {
            holder.freeTypeImage.setImageResource(R.drawable.ic_time_free);
        } else if (CommonUtil.isYes(item.getFreechargeIfShareYn())) {
            holder.freeTypeImage.setImageResource(R.drawable.ic_free_share);
        } else if (CommonUtil.isYes(item.getFreechargeIfAdvertiseSeeYn())) {
            holder.freeTypeImage.setImageResource(R.drawable.ic_ad_free);
        } else {
            holder.freeTypeImage.setVisibility(View.GONE);
        }
        // While selecting, the check image mirrors each item's delete flag; otherwise it is
        // hidden.
        if (selectMode) {
            holder.checkImage.setVisibility(View.VISIBLE);
            if (item.getDeleteCheck()) {
                holder.checkImage.setImageResource(R.drawable.study_radio_on);
            } else {
                holder.checkImage.setImageResource(R.drawable.study_radio_off);
            }
        } else {
            holder.checkImage.setVisibility(View.GONE);
        }
    }

    @Override
    public WorkItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_work_item, parent, false);
        WorkItemViewHolder holder = new WorkItemViewHolder(view);
        return holder;
    }

    public void clearItems() {
        // Empties the list in place, so a list obtained from getItems or passed to setItems is
        // emptied too; no notify is sent.
        items.removeAll(items);
    }

    public void setItems(ArrayList<ResWorkItem> items) {
        // Keeps the caller's list itself, so later changes to it show up here, and sends no
        // notify.
        this.items = items;
    }

    /**
     * Entering or leaving select mode first clears every item's delete flag, so a selection always
     * starts empty, then redraws all rows.
     */
    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
        for (ResWorkItem item : items) {
            item.setDeleteCheck(false);
        }
        notifyDataSetChanged();
    }


    public interface OnWorkItemClickListener {
        void onItemClick(ResWorkItem item);
    }


    public void setOnItemClickListener(OnWorkItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Looks up the row's views once, so binding does not search the layout again.
     */
    class WorkItemViewHolder extends RecyclerView.ViewHolder {
        ArrayList<ImageView> gradeImages = new ArrayList<>();
        ImageView thumbnail;
        ImageView newBadge;
        ImageView transUpImage;
        ImageView freeTypeImage;
        TextView rankText;
        TextView titleText;
        TextView writerText;
        TextView genreText;
        TextView gradeText;
        TextView waitingDaysText;
        ImageView checkImage;

        public WorkItemViewHolder(View view) {
            super(view);
            newBadge = view.findViewById(R.id.imate_new);
            thumbnail = view.findViewById(R.id.image_view);
            rankText = view.findViewById(R.id.text_rank);
            // This adapter never fills the rank label, so it stays hidden.
            rankText.setVisibility(View.GONE);
            titleText = view.findViewById(R.id.text_title);
            writerText = view.findViewById(R.id.text_writer);
            genreText = view.findViewById(R.id.text_genre);
            gradeText = view.findViewById(R.id.text_grade);

            // Star images are added in order 1 to 5, so index i in onBindViewHolder is star i+1.
            gradeImages.add(view.findViewById(R.id.image_grade_1));
            gradeImages.add(view.findViewById(R.id.image_grade_2));
            gradeImages.add(view.findViewById(R.id.image_grade_3));
            gradeImages.add(view.findViewById(R.id.image_grade_4));
            gradeImages.add(view.findViewById(R.id.image_grade_5));

            transUpImage = view.findViewById(R.id.image_trans_up);
            freeTypeImage = view.findViewById(R.id.image_free_type);
            waitingDaysText = view.findViewById(R.id.text_fiwWaitingDays);
            checkImage = view.findViewById(R.id.image_check);
        }
    }
}
