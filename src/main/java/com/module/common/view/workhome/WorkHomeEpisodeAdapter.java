/*
 * A RecyclerView adapter that shows one work's episodes as rows with a thumbnail, title, publish
 * date, a five-star grade and a label for ownership or price. The constructor works out work-level
 * state once from the ResWorkHome: the countdown text for the period-limited free offer, and
 * whether the full-free window is open. Each row is then filled by EpisodeViewHolder.bind, which
 * reads the episode's Y/N flags and reuses limitedFreeText in its coin label. The episode list
 * comes from setEpisodes or clearEpisodes, and neither of them notifies the adapter, so callers
 * must do that themselves.
 */
package com.module.common.view.workhome;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.module.common.http.resdata.ResEpisodeItem;
import com.module.common.http.resdata.ResWorkHome;
import com.module.common.util.CommonUtil;
import com.toryworks.torycomics.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class WorkHomeEpisodeAdapter extends RecyclerView.Adapter<WorkHomeEpisodeAdapter.EpisodeViewHolder> {
    Context context;
    public RequestManager requestManager = null;
    /**
     * Starts empty, so the adapter reports zero items until setEpisodes replaces it; getEpisodes
     * hands out this same live list.
     */
    ArrayList<ResEpisodeItem> episodes = new ArrayList<>();
    ResWorkHome workHome;

    Date freeStartDate = null;
    Date freeEndDate = null;
    /**
     * Stays null when either expiration date is missing or the offer has already ended; bind then
     * shows only the plain limited-free label.
     */
    String limitedFreeText = null;
    Date recentSinceDate, recentUntilDate;
    boolean limitedFreeActive = false;
    EpisodeAdapter.EpisodeClickListener listener;

    public WorkHomeEpisodeAdapter(Context context, ResWorkHome workHome, RequestManager requestManager, EpisodeAdapter.EpisodeClickListener listener) {
        this.context = context;
        this.workHome = workHome;
        // Needs context and workHome to be set first, because it reads the work's dates and
        // formats text through string resources.
        updateFreeDateText();
        limitedFreeActive = isLimitedFreeActive();

        this.requestManager = requestManager;
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, 2);
        recentUntilDate = calendar.getTime();
        calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, -2);
        recentSinceDate = calendar.getTime();
        this.listener = listener;
    }

    public ArrayList<ResEpisodeItem> getEpisodes() {
        return episodes;
    }

    public int getEpisodeCount() {
        return episodes.size();
    }

    /**
     * True only when FreechargeFullYn is "Y" and the current time lies within the from/to dates,
     * both ends included. A null flag or field throws inside the try and gives false, as does a
     * date that parses to null.
     */
    public boolean isLimitedFreeActive() {
        try {
            if (workHome.getwInfo().getFreechargeFullYn().toUpperCase(Locale.ENGLISH).equalsIgnoreCase("Y")) {
                Date fiStart = CommonUtil.parseDate(workHome.getwInfo().getFfFromdate());
                Date fiEnd = CommonUtil.parseDate(workHome.getwInfo().getFfFodate());
                if (fiStart != null && fiEnd != null) {
                    Date currentDate = new Date();
                    if (currentDate.getTime() >= fiStart.getTime() && currentDate.getTime() <= fiEnd.getTime())
                        return true;
                }
            }
        } catch (Exception e) {

        }
        return false;
    }

    public Object getItem(int position) {
        return episodes.get(position);
    }

    @Override
    public void onBindViewHolder(@NonNull EpisodeViewHolder holder, final int position) {
        // Passes the adapter position along so the click listener can report it with the episode.
        holder.bind(episodes.get(position), position);
    }


    @NonNull
    @Override
    public EpisodeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.list_episode_item, parent, false);
        EpisodeViewHolder holder = new EpisodeViewHolder(view);
        return holder;
    }

    class EpisodeViewHolder extends RecyclerView.ViewHolder {
        ImageView thumbnailView;
        TextView notTranslatedText;
        TextView freeDaysText;
        TextView titleText;
        ImageView newBadgeImage;
        TextView dateText;
        TextView gradeText;
        ImageView payImage;
        TextView coinInfoText;
        ImageView bookmarkImage;
        ImageView upImage;

        public EpisodeViewHolder(View itemView) {
            super(itemView);

            thumbnailView = (ImageView) itemView.findViewById(R.id.image_thumbnail);
            notTranslatedText = (TextView) itemView.findViewById(R.id.text_not_translated);
            freeDaysText = (TextView) itemView.findViewById(R.id.text_fippremain_days);
            titleText = (TextView) itemView.findViewById(R.id.text_ep_nm);
            newBadgeImage = (ImageView) itemView.findViewById(R.id.image_tr_new);
            dateText = (TextView) itemView.findViewById(R.id.text_reg_date);
            gradeText = (TextView) itemView.findViewById(R.id.text_grade);
            payImage = (ImageView) itemView.findViewById(R.id.image_pay_c);
            coinInfoText = (TextView) itemView.findViewById(R.id.text_coin_info);
            bookmarkImage = (ImageView) itemView.findViewById(R.id.image_bookmark);
            upImage = (ImageView) itemView.findViewById(R.id.image_ep_up);
        }

        public void bind(ResEpisodeItem item, int position) {
            itemView.setTag(item);
            // The listener reads the episode back from the view's tag set just above. The position
            // is the one captured at this bind.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ResEpisodeItem aItem = (ResEpisodeItem) v.getTag();
                    if (listener != null)
                        listener.onEpisodeClick(aItem, position);
                }
            });
            // Read episodes get the darker background. The bookmark check further down can set the
            // same color again, so a bookmarked row looks read even if it is unread.
            if (item.isRead()) {
                itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.c_bg_3));
            } else {
                itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.c_bg_1));
            }
            if (item.getUp() != null && item.getUp().equalsIgnoreCase("Y")) {
                upImage.setVisibility(View.VISIBLE);
            } else {
                upImage.setVisibility(View.GONE);
            }
            // Resets the title color on every bind because holders are recycled. Without the
            // reset, a row that once showed a non-ticket episode would keep the dimmed color.
            titleText.setTextColor(ContextCompat.getColor(context, R.color.c_text_1));
            if (item.getFreeticketUseYn().equalsIgnoreCase("N")) {
                titleText.setTextColor(ContextCompat.getColor(context, R.color.c_text_4));
            }
            if (item.isBookMark()) {
                bookmarkImage.setVisibility(View.VISIBLE);
                itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.c_bg_3));
            } else {
                bookmarkImage.setVisibility(View.GONE);
            }
            requestManager.load(CommonUtil.getImageUrl(context, item.getThumbnail())).placeholder(R.drawable.home_thum_d).error(R.drawable.home_thum_d).centerCrop().into(thumbnailView);
            // Calls toUpperCase before the null-safe comparison, so a null translation flag throws
            // here and stops the bind.
            if (!item.getTranslationYn().toUpperCase(Locale.ENGLISH).equalsIgnoreCase("Y")) {
                notTranslatedText.setVisibility(View.VISIBLE);
            } else {
                notTranslatedText.setVisibility(View.GONE);
            }
            titleText.setText(item.getTitle());
            // A date that fails to format leaves the field empty instead of stopping the bind.
            String publishDate = "";
            try {
                publishDate = CommonUtil.formatDate(item.getPublishSeriallyDate());
            } catch (Exception e) {
            }
            dateText.setText(publishDate);

            // Both badges are hidden first so a recycled row never keeps a badge from its previous
            // episode. Only the preview branch below turns the days badge back on.
            newBadgeImage.setVisibility(View.GONE);
            freeDaysText.setVisibility(View.GONE);
            // Precedence is owned, then free, then priced. A free-after-publish episode counts as
            // free only once its remaining days reach zero or below. For example,
            // FreechargeIfPublishPreviewYn "Y" with 3 days left falls through to the last branch
            // and shows " D-3 ".
            if (item.getOwnYn().equalsIgnoreCase("Y")) {
                payImage.setVisibility(View.GONE);
                coinInfoText.setVisibility(View.VISIBLE);
                coinInfoText.setText(context.getString(R.string.ids_possessing));
                coinInfoText.setTextColor(ContextCompat.getColor(context, R.color.c_text_2));
            } else if (item.getFreechargeYn().equalsIgnoreCase("Y") ||
                    (item.getFreechargeIfPublishPreviewYn().equalsIgnoreCase("Y") &&
                            item.getFippRemainDays() <= 0) || item.getFreechargeFullYn().equalsIgnoreCase("Y")) {
                payImage.setVisibility(View.GONE);
                coinInfoText.setVisibility(View.GONE);
            } else {
                if (item.getFreechargeIfPublishPreviewYn().equalsIgnoreCase("Y")) {
                    freeDaysText.setVisibility(View.VISIBLE);
                    freeDaysText.setText(String.format(Locale.ENGLISH, " D-%d ", item.getFippRemainDays()));
                }
                // Limited-free applies only when the work's offer covers this episode
                // (FiplEpisodesMatchYn). It then shows the countdown text worked out in
                // updateFreeDateText under the label.
                if (item.getFreechargeIfPeriodLimitedYn().equalsIgnoreCase("Y") &&
                        item.getFiplEpisodesMatchYn().equalsIgnoreCase("Y")) {
                    payImage.setVisibility(View.GONE);
                    coinInfoText.setVisibility(View.VISIBLE);
                    String limitedText = limitedFreeText != null ? String.format("%s\n%s", context.getString(R.string.ids_limited_free), limitedFreeText) : context.getString(R.string.ids_limited_free);
                    coinInfoText.setText(limitedText);
                    coinInfoText.setTextColor(ContextCompat.getColor(context, R.color.c_text_4));
                } else if (item.getReadableFreeDate() != null) {
                    payImage.setVisibility(View.GONE);
                    coinInfoText.setVisibility(View.VISIBLE);
                    coinInfoText.setText(item.getReadableFreeDate());
                    coinInfoText.setTextColor(ContextCompat.getColor(context, R.color.c_text_2));
                } else {
                    payImage.setVisibility(View.VISIBLE);
                    coinInfoText.setVisibility(View.GONE);
                }
            }
            // The five star views are looked up again on each bind, in display order, so index i
            // is star i+1.
            ArrayList<ImageView> gradeImages = new ArrayList<>();
            gradeImages.add((ImageView) itemView.findViewById(R.id.image_grade_1));
            gradeImages.add((ImageView) itemView.findViewById(R.id.image_grade_2));
            gradeImages.add((ImageView) itemView.findViewById(R.id.image_grade_3));
            gradeImages.add((ImageView) itemView.findViewById(R.id.image_grade_4));
            gradeImages.add((ImageView) itemView.findViewById(R.id.image_grade_5));
            // An unparsable or null grade is caught and leaves 0.0, which draws five empty stars
            // and "0.0".
            double grd = 0.0;
            try {
                grd = Double.parseDouble(item.getGrade());
            } catch (Exception e) {
            }
            // Clamps to five so the whole-star count cannot pass the number of star views.
            if (grd > 5)
                grd = 5;
            // For a grade of "3.7", gd is 3 and temp is about 0.7. Stars 0 to 2 are full, star 3
            // is half and star 4 is empty. Any fraction above zero gives a half star, however
            // small.
            double temp = grd - (int) grd;
            int gd = (int) grd;
            for (int i = 0; i < gradeImages.size(); i++) {
                ImageView iv = gradeImages.get(i);
                if (i < gd) {
                    iv.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.story_star));
                } else if (gd == i && temp > 0.0) {
                    iv.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.story_star_harf));
                } else {
                    iv.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.story_star_b));
                }
            }
            // Floors to one decimal instead of rounding, so 3.79 shows "3.7". String.format
            // without a locale uses the default locale's decimal separator.
            double score = Math.floor(grd * 10.0) / 10.0;
            gradeText.setText(String.format("%.1f", score));
        }
    }

    // Builds the remaining-time text for the period-limited free offer
    public void updateFreeDateText() {
        try {
            freeStartDate = CommonUtil.parseDate(workHome.getwInfo().getFiplExpirationFromdate());
        } catch (Exception e) {
            freeStartDate = null;
        }
        try {
            freeEndDate = CommonUtil.parseDate(workHome.getwInfo().getFiplExpirationTodate());
        } catch (Exception e) {
            freeEndDate = null;
        }
        if (freeStartDate != null && freeEndDate != null) {

            Date currentDate = new Date();
            // Before the offer starts, the text counts down to the start. Only the largest
            // non-zero unit is shown. For example, 26h30m ahead gives diffDay 1 and form_1 with 1,
            // while 45 minutes ahead gives form_3 with 45.
            if (freeStartDate.getTime() > currentDate.getTime()) {
                long diffDateMilliSecond = freeStartDate.getTime() - currentDate.getTime();

                long diffDay = diffDateMilliSecond / (1000 * 60 * 60 * 24);
                // The remainder is taken modulo one day, so diffHour is always below 24. Of the
                // hour check, only the greater-than-zero part decides anything.
                long diffHour = (diffDateMilliSecond % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
                long diffMinutes = ((diffDateMilliSecond % (1000 * 60 * 60 * 24)) % (1000 * 60 * 60)) / (1000 * 60);
                if (diffDay > 0) {
                    limitedFreeText = String.format(context.getString(R.string.ids_limited_free_date_form_1), diffDay);
                } else if (diffHour < 24 && diffHour > 0) {
                    limitedFreeText = String.format(context.getString(R.string.ids_limited_free_date_form_2), diffHour);
                } else if (diffMinutes < 60 && diffMinutes > 0) {
                    limitedFreeText = String.format(context.getString(R.string.ids_limited_free_date_form_3), diffMinutes);
                } else {
                    // Under a minute left, all three units are zero, so the text shows 1 minute
                    // rather than 0.
                    limitedFreeText = String.format(context.getString(R.string.ids_limited_free_date_form_3), 1);
                }
            } else if (freeStartDate.getTime() <= currentDate.getTime() && freeEndDate.getTime() >= currentDate.getTime()) {
                long diffDateMilliSecond = freeEndDate.getTime() - currentDate.getTime();

                long diffDay = diffDateMilliSecond / (1000 * 60 * 60 * 24);
                long diffHour = (diffDateMilliSecond % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
                long diffMinutes = ((diffDateMilliSecond % (1000 * 60 * 60 * 24)) % (1000 * 60 * 60)) / (1000 * 60);
                if (diffDay > 0) {
                    limitedFreeText = String.format(context.getString(R.string.ids_limited_free_date_form_4), diffDay, diffHour);
                } else if (diffHour < 24 && diffHour > 0) {
                    limitedFreeText = String.format(context.getString(R.string.ids_limited_free_date_form_5), diffHour, diffMinutes);
                } else if (diffMinutes < 60 && diffMinutes > 0) {
                    limitedFreeText = String.format(context.getString(R.string.ids_limited_free_date_form_6), diffMinutes);
                } else {
                    limitedFreeText = String.format(context.getString(R.string.ids_limited_free_date_form_6), 1);
                }
            }
        }
    }

    public void clearEpisodes() {
        // Empties the list in place and does not replace it. Since setEpisodes keeps the caller's
        // list itself rather than a copy, that caller's list is emptied too.
        episodes.removeAll(episodes);
    }

    public void setEpisodes(ArrayList<ResEpisodeItem> episodes) {
        // Keeps a reference to the given list, so later changes the caller makes to that list show
        // up in the adapter.
        this.episodes = episodes;
    }

    @Override
    public int getItemCount() {
        // Delegates to getEpisodeCount so RecyclerView and other callers see the same count.
        return getEpisodeCount();
    }
}
