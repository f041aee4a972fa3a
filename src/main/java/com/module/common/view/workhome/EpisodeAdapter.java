/*
 * Fills a list with one row per ResEpisodeItem for one work's home screen. Each row shows a
 * thumbnail, title, date, ownership or price state and a five-star grade. The constructor reads
 * the work's free-period dates from the ResWorkHome once and caches a countdown text, the
 * full-free flag and a two-day window around the current time. getView reads these cached values
 * for every row, so they reflect the moment the adapter was built. Episodes come in through
 * setEpisodes or getEpisodes, and row taps go back through EpisodeClickListener with the tapped
 * item and its position.
 */
package com.module.common.view.workhome;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.RequestManager;
import com.module.common.http.resdata.ResEpisodeItem;
import com.module.common.http.resdata.ResWorkHome;
import com.module.common.util.CommonUtil;
import com.toryworks.torycomics.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class EpisodeAdapter extends BaseAdapter {


    /**
     * Receives the tapped episode and its index in the current episodes list.
     */
    public interface EpisodeClickListener {
        void onEpisodeClick(ResEpisodeItem episodeItem, int index);
    }

    Context context;
    /**
     * Backing list for the rows. setEpisodes replaces it with the caller's own list object, so
     * later changes to that list show here once the view is notified.
     */
    ArrayList<ResEpisodeItem> episodes = new ArrayList<>();


    public RequestManager requestManager;
    /**
     * Bounds of a window from two days before to two days after construction time, used by
     * isInFreePeriod. They are fixed once and do not move as time passes.
     */
    Date pastLimit;
    Date futureLimit;

    EpisodeClickListener itemClickListener;


    Date freeStartDate = null;
    Date freeEndDate = null;
    /**
     * Countdown text for the limited-free period, set by updateFreeDates. It stays null when the
     * dates are missing or the period has ended, and getView then shows only the plain
     * limited-free label.
     */
    String freeRemainText = null;
    boolean freeFullPeriod = false;

    ResWorkHome home;

    public EpisodeAdapter(Context context, ResWorkHome home, RequestManager requestManager,
                          EpisodeClickListener itemClickListener) {
        this.context = context;
        this.home = home;
        // context and home must be assigned before this call, because updateFreeDates reads home's
        // dates and formats its text through context.getString.
        updateFreeDates();
        freeFullPeriod = checkFreePeriod();

        this.requestManager = requestManager;
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, 2);
        futureLimit = cal.getTime();

        // A fresh Calendar is taken so the past limit counts back from now, not from the already
        // shifted future date.
        cal = Calendar.getInstance();
        cal.add(Calendar.DATE, -2);
        pastLimit = cal.getTime();

        this.itemClickListener = itemClickListener;
    }

    public ArrayList<ResEpisodeItem> getEpisodes() {
        return episodes;
    }

    /**
     * True only when the work is flagged full-free (Y in any case) and the current time lies
     * within its from and to dates, both ends inclusive. A missing flag, an unparsable date or any
     * other exception yields false.
     */
    public boolean checkFreePeriod() {
        boolean ret = false;
        try {
            if (home.getwInfo().getFreechargeFullYn().toUpperCase(Locale.ENGLISH).equalsIgnoreCase("Y")) {
                Date start = CommonUtil.parseDate(home.getwInfo().getFfFromdate());
                Date end = CommonUtil.parseDate(home.getwInfo().getFfFodate());

                if (start != null && end != null) {
                    Date now = new Date();
                    if (now.getTime() >= start.getTime() && now.getTime() <= end.getTime()) {
                        ret = true;
                    }
                }
            }
        } catch (Exception ex) {
        }
        return ret;
    }

    /**
     * True when the parsed date lies strictly between pastLimit and futureLimit, that is within
     * two days either side of construction time. If parsing yields null, getTime throws, the
     * exception is caught and false is returned.
     */
    public boolean isInFreePeriod(String strFopfDate) {
        boolean ret = false;
        try {
            Date fopfDate = CommonUtil.parseDate(strFopfDate);
            if (pastLimit.getTime() < fopfDate.getTime() &&
                    futureLimit.getTime() > fopfDate.getTime()) {
                ret = true;
            }
        } catch (Exception ex) {

        }

        return ret;
    }

    /**
     * Parses the limited-free start and end dates and, when both exist, builds freeRemainText: a
     * countdown to the start if the period has not begun, or to the end while it runs. The
     * remaining milliseconds are split into whole days, leftover hours and leftover minutes, and
     * the largest non-zero unit picks the format string.
     */
    public void updateFreeDates() {
        try {
            freeStartDate = CommonUtil.parseDate(home.getwInfo().getFiplExpirationFromdate());
        } catch (Exception ex) {
            freeStartDate = null;
        }
        try {
            freeEndDate = CommonUtil.parseDate(home.getwInfo().getFiplExpirationTodate());
        } catch (Exception ex) {
            freeEndDate = null;
        }

        if (freeStartDate != null && freeEndDate != null) {
            Date now = new Date();

            // 아직 시작하지 않은 경우..
            if (freeStartDate.getTime() > now.getTime()) {
                // Example: 93,780,000 ms remain, which is 1 day (86,400,000 ms), then 7,380,000 ms
                // giving 2 hours (7,200,000 ms), then 180,000 ms giving 3 minutes. Days is above
                // zero, so only the day count goes into the first format.
                long remainTime = freeStartDate.getTime() - now.getTime();
                long remainDays, remainHours, remainMins;
                remainDays = remainTime / (1000 * 60 * 60 * 24);
                remainHours = (remainTime % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
                remainMins = ((remainTime % (1000 * 60 * 60 * 24)) % (1000 * 60 * 60)) / (1000 * 60);

                if (remainDays > 0) {
                    freeRemainText = String.format(context.getString(R.string.ids_limited_free_date_form_1),
                            remainDays);
                } else if (remainHours < 24 && remainHours > 0) {
                    freeRemainText = String.format(context.getString(R.string.ids_limited_free_date_form_2),
                            remainHours);
                } else if (remainMins < 60 && remainMins > 0) {
                    freeRemainText = String.format(context.getString(R.string.ids_limited_free_date_form_3),
                            remainMins);
                } else {
                    // Less than one minute left rounds up to one minute, so the countdown never
                    // reads zero.
                    freeRemainText = String.format(context.getString(R.string.ids_limited_free_date_form_3),
                            1);
                }
            } else if (freeStartDate.getTime() <= now.getTime() && freeEndDate.getTime() >= now.getTime()) {
                // Inside the period the countdown runs to the end date. With days left the text
                // carries days and hours, so 1 day 2 hours 3 minutes shows as 1 and 2. Once the
                // end has passed neither branch runs, and freeRemainText keeps its earlier value.
                long remainTime = freeEndDate.getTime() - now.getTime();
                long remainDays, remainHours, remainMins;
                remainDays = remainTime / (1000 * 60 * 60 * 24);
                remainHours = (remainTime % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
                remainMins = ((remainTime % (1000 * 60 * 60 * 24)) % (1000 * 60 * 60)) / (1000 * 60);

                if (remainDays > 0) {
                    freeRemainText = String.format(context.getString(R.string.ids_limited_free_date_form_4),
                            remainDays, remainHours);
                } else if (remainHours < 24 && remainHours > 0) {
                    freeRemainText = String.format(context.getString(R.string.ids_limited_free_date_form_5),
                            remainHours, remainMins);
                } else if (remainMins < 60 && remainMins > 0) {
                    freeRemainText = String.format(context.getString(R.string.ids_limited_free_date_form_6),
                            remainMins);
                } else {
                    freeRemainText = String.format(context.getString(R.string.ids_limited_free_date_form_6),
                            1);
                }
            }
        }
    }

    /**
     * Empties the current list in place, so a list handed in through setEpisodes is emptied for
     * its owner too. It does not refresh the view.
     */
    public void clear() {
        episodes.removeAll(episodes);
    }

    public void setEpisodes(ArrayList<ResEpisodeItem> episodes) {
        // Stores the reference without copying it and without notifying the view.
        this.episodes = episodes;
    }


    @Override
    public int getCount() {
        return episodes.size();
    }

    @Override
    public Object getItem(int position) {
        return episodes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // convertView is a reused row when it is not null, so every piece of view state below is
        // set on each bind, not only on first inflation.
        View ret = convertView;

        if (ret == null) {
            ret = LayoutInflater.from(context).inflate(R.layout.list_episode_item, null, false);
        }

        // The position is stored as the tag on every bind because a reused row now shows a
        // different episode. The click listener reads the tag back at click time.
        ret.setTag(new Integer(position));

        ret.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int idx = (Integer) v.getTag();
                // The lookup uses the list held at click time, so the index must still be valid if
                // the list changed after the row was drawn.
                ResEpisodeItem episodeItem = episodes.get(idx);

                if (itemClickListener != null) {
                    itemClickListener.onEpisodeClick(episodeItem, idx);
                }


            }
        });


        ResEpisodeItem episodeItem = episodes.get(position);

        // Read rows get one background and unread rows another. The bookmark check below can
        // override this.
        if (episodeItem.isRead()) {
            ret.setBackgroundColor(ContextCompat.getColor(context, R.color.c_bg_3));
        } else {
            ret.setBackgroundColor(ContextCompat.getColor(context, R.color.c_bg_1));
        }

        ImageView thumbNailView = (ImageView) ret.findViewById(R.id.image_thumbnail);
        TextView notTrnsText = (TextView) ret.findViewById(R.id.text_not_translated);
        TextView fppRemainView = (TextView) ret.findViewById(R.id.text_fippremain_days);
        TextView titleTextView = (TextView) ret.findViewById(R.id.text_ep_nm);

        ImageView trNewImageView = (ImageView) ret.findViewById(R.id.image_tr_new);
        TextView regDateView = (TextView) ret.findViewById(R.id.text_reg_date);
        TextView gradeTextView = (TextView) ret.findViewById(R.id.text_grade);


        ImageView payImageView = (ImageView) ret.findViewById(R.id.image_pay_c);
        TextView coinTextView = (TextView) ret.findViewById(R.id.text_coin_info);

        ImageView bookmarkImageView = (ImageView) ret.findViewById(R.id.image_bookmark);

        ImageView epUpAImageView = (ImageView) ret.findViewById(R.id.image_ep_up);
        if (episodeItem.getUp() != null && episodeItem.getUp().equalsIgnoreCase("Y")) {
            epUpAImageView.setVisibility(View.VISIBLE);
        } else {
            epUpAImageView.setVisibility(View.GONE);
        }
        // The title colour is reset first so a reused row that was dimmed for a
        // free-ticket-disallowed episode does not keep that colour.
        titleTextView.setTextColor(ContextCompat.getColor(context, R.color.c_text_1));

        if (episodeItem.getFreeticketUseYn().equalsIgnoreCase("N")) {
            titleTextView.setTextColor(ContextCompat.getColor(context, R.color.c_text_4));
        }

        if (episodeItem.isBookMark()) {
            bookmarkImageView.setVisibility(View.VISIBLE);
            // A bookmarked row always takes the read background, whatever its read flag.
            ret.setBackgroundColor(ContextCompat.getColor(context, R.color.c_bg_3));
        } else {
            bookmarkImageView.setVisibility(View.GONE);
        }

        // The thumbnail loads through the shared Glide request manager and shows the default
        // drawable while loading and when the load fails.
        requestManager.load(CommonUtil.getImageUrl(context, episodeItem.getThumbnail()))
                .placeholder(R.drawable.home_thum_d)
                .error(R.drawable.home_thum_d)
                .centerCrop()
                .into(thumbNailView);

        // The not-translated label shows unless the translation flag is Y in any case.
        if (episodeItem.getTranslationYn().toUpperCase(Locale.ENGLISH).equalsIgnoreCase("Y")) {
            notTrnsText.setVisibility(View.GONE);
        } else {
            notTrnsText.setVisibility(View.VISIBLE);
        }

        titleTextView.setText(episodeItem.getTitle());
        String strPublishSeriallyDate = "";
        // A date that cannot be formatted leaves the date text empty instead of failing the row.
        try {
            strPublishSeriallyDate = CommonUtil.formatDate(episodeItem.getPublishSeriallyDate());
        } catch (Exception ex) {
        }
        regDateView.setText(strPublishSeriallyDate);

        // Both badges are hidden before the price branches, so only the branch that needs one
        // turns it back on.
        trNewImageView.setVisibility(View.GONE);
        fppRemainView.setVisibility(View.GONE);

        // Price area precedence: owned episodes show the possessing label. Free episodes
        // (always-free, preview-free with zero or fewer remaining days, or full-free) show
        // nothing. All others fall through to the paid cases below.
        if (episodeItem.getOwnYn().equalsIgnoreCase("Y")) {
            payImageView.setVisibility(View.GONE);
            coinTextView.setVisibility(View.VISIBLE);
            coinTextView.setText(context.getString(R.string.ids_possessing));
            coinTextView.setTextColor(ContextCompat.getColor(context, R.color.c_text_2));

        } else if (episodeItem.getFreechargeYn().equalsIgnoreCase("Y") ||
                (episodeItem.getFreechargeIfPublishPreviewYn().equalsIgnoreCase("Y") && episodeItem.getFippRemainDays() <= 0) ||
                episodeItem.getFreechargeFullYn().equalsIgnoreCase("Y")) {

            payImageView.setVisibility(View.GONE);
            coinTextView.setVisibility(View.GONE);
        } else {
            // Preview-free episodes that are still counting down get a D-n badge, so 3 days left
            // shows D-3.
            if (episodeItem.getFreechargeIfPublishPreviewYn().equalsIgnoreCase("Y")) {
                fppRemainView.setVisibility(View.VISIBLE);
                fppRemainView.setText(String.format(Locale.ENGLISH, " D-%d ", episodeItem.getFippRemainDays()));
            }

            // Limited-time free applies only when the episode is both flagged for it and matched
            // to the work's limited-free episodes. The countdown line is added under the label
            // when freeRemainText was built.
            if (episodeItem.getFreechargeIfPeriodLimitedYn().equalsIgnoreCase("Y") &&
                    episodeItem.getFiplEpisodesMatchYn().equalsIgnoreCase("Y")) {
                payImageView.setVisibility(View.GONE);
                coinTextView.setVisibility(View.VISIBLE);
                coinTextView.setText(freeRemainText == null ? context.getString(R.string.ids_limited_free)
                        : String.format("%s\n%s", context.getString(R.string.ids_limited_free), freeRemainText));
                coinTextView.setTextColor(ContextCompat.getColor(context, R.color.c_text_4));
            } else {
                // Otherwise the item's readable free date, when it has one, replaces the pay icon.
                // With none, the pay icon is shown.
                if (episodeItem.getReadableFreeDate() != null) {
                    payImageView.setVisibility(View.GONE);
                    coinTextView.setVisibility(View.VISIBLE);
                    coinTextView.setText(episodeItem.getReadableFreeDate());
                    coinTextView.setTextColor(ContextCompat.getColor(context, R.color.c_text_2));
                } else {
                    payImageView.setVisibility(View.VISIBLE);
                    coinTextView.setVisibility(View.GONE);
                }
            }
        }

        // Star slots in display order, one per whole point of the five-point scale.
        ArrayList<ImageView> gradeList = new ArrayList<>();
        gradeList.add(ret.findViewById(R.id.image_grade_1));
        gradeList.add(ret.findViewById(R.id.image_grade_2));
        gradeList.add(ret.findViewById(R.id.image_grade_3));
        gradeList.add(ret.findViewById(R.id.image_grade_4));
        gradeList.add(ret.findViewById(R.id.image_grade_5));

        double grade = 0;
        try {
            // A missing or non-numeric grade is caught and stays 0, which draws five empty stars.
            grade = Double.parseDouble(episodeItem.getGrade());
        } catch (Exception ex) {
        }

        // Grades above five are clamped so the star loop and the text never exceed five.
        if (grade > 5.0) {
            grade = 5.0;
        }

        // Whole part and fraction of the grade: 4.25 gives gradeInt 4 and a fraction of 0.25.
        int gradeInt = (int) grade;
        double degreefloat = grade - (int) gradeInt;

        // Slots below the whole part get full stars, the slot at the whole part gets a half star
        // when any fraction exists, and the rest are empty. So 4.25 gives four full stars and a
        // half fifth, and 3.0 gives three full and two empty.
        for (int i = 0; i < gradeList.size(); i++) {
            ImageView gradeView = gradeList.get(i);
            if (i < gradeInt) {
                gradeView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.story_star));
            } else if (gradeInt == i && degreefloat > 0) {
                gradeView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.story_star_harf));
            } else {
                gradeView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.story_star_b));
            }
        }

        // The grade is truncated to one decimal, not rounded: 4.25 becomes floor(42.5)/10 = 4.2,
        // printed in the default locale's number format.
        String strFormattedFloat = String.format("%.1f", Math.floor(grade * 10) / 10);
        gradeTextView.setText(strFormattedFloat);


        return ret;
    }
}
