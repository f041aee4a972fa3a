/*
 * Renders a list of WorkDBData rows in a RecyclerView, one list_work_item layout per row. Each
 * bind loads the thumbnail through the shared Glide RequestManager, then sets the title, writer,
 * genre, an up or new badge, a five-star grade, a free-type icon and, when rankVisible is set, a
 * rank number. The items list is held by reference: setItems stores the caller's list, getItems
 * returns it, and addItem and clearItems change it in place without notifying the RecyclerView, so
 * callers must call the notify methods themselves. A row click reads the bound position from the
 * row's tag and passes that item to the registered OnItemClickListener, if there is one.
 */
package com.module.common.view.main.fragment.data_work;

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
import com.module.common.cfg.AdConfig;
import com.module.common.cfg.DefaultViewFilter;
import com.module.common.util.CommonUtil;
import com.module.common.util.DebugLog;
import com.toryworks.torycomics.R;

import java.util.ArrayList;
import java.util.Locale;

public class WorkListAdapter extends RecyclerView.Adapter<WorkListAdapter.WorkViewHolder> {
    /**
     * Used for every thumbnail load in onBindViewHolder, so requests follow whatever lifecycle the
     * RequestManager was obtained for.
     */
    public RequestManager requestManager;
    Context context;


    /**
     * When true, each row shows position + 1, so the rank follows list order and not any field of
     * the item.
     */
    boolean rankVisible = false;

    public interface OnItemClickListener {
        void onItemClick(WorkDBData itemData);
    }
    /**
     * Replaced outright by setItems; getItems hands out this same object.
     */
    ArrayList<WorkDBData> items = new ArrayList();

    OnItemClickListener itemClickListener;

    public WorkListAdapter(Context context,RequestManager requestManager) {
        this.context = context;
        this.requestManager = requestManager;
    }

    /**
     * Appends without any notify call, so the new row appears only after the caller notifies the
     * adapter.
     */
    public void addItem(WorkDBData item){
        items.add(item);
    }

    public ArrayList<WorkDBData> getItems() {
        return items;
    }

    public OnItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    public boolean isRankVisible() {
        return rankVisible;
    }

    /**
     * Inflates with attachToRoot false, leaving the RecyclerView to attach the view; all rows
     * share one view type.
     */
    @Override
    public WorkViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_work_item, parent, false);
        return new WorkViewHolder(view);
    }

    @Override
    public void onBindViewHolder(WorkViewHolder holder, final int position) {

        final WorkDBData tempDat = items.get(position);

        if(rankVisible){
            holder.rankText.setVisibility(View.VISIBLE);
            // Position 0 shows "1", position 9 shows "10".
            holder.rankText.setText(position+1+"");
        }else{
            holder.rankText.setVisibility(View.GONE);
        }

        RequestBuilder<Drawable> load;

        // The placeholder and error drawables are the same image, so a missing or failed thumbnail
        // looks like one still loading.
        String imgUrl = CommonUtil.getImageUrl(context, tempDat.getThumbnail());
        load = requestManager.load(imgUrl);

        load.placeholder(R.drawable.home_thum_d)
                .error(R.drawable.home_thum_d)
                .centerCrop()

                .into(holder.thumbnail);

        holder.titleText.setText(tempDat.getTitle());
        holder.writerText.setText(tempDat.getUsername());

        holder.genreText.setText(tempDat.getGenre_name());

        // Reset first because holders are reused; otherwise a badge from an earlier item could
        // remain.
        holder.newBadge.setVisibility(View.GONE);

        boolean isShowNewBadge = false;
        try{

            boolean isNew = false;
            boolean isTransNew = false;
            boolean isOriginUp = false;
            boolean isOriginalServiceCountry = false;

            // A null field throws here and the catch hides the badge. For example,
            // originalServiceCountry "Y", up "N" and isnew "Y" give isShowNewBadge false, so the
            // story_new image is shown.
            isNew = tempDat.getIsnew().toUpperCase(Locale.ENGLISH).equalsIgnoreCase("Y");

            isTransNew = tempDat.getTransNew().toUpperCase(Locale.ENGLISH).equalsIgnoreCase("Y");

            isOriginUp = tempDat.getUp().toUpperCase(Locale.ENGLISH).equalsIgnoreCase("Y");
            isOriginalServiceCountry = tempDat.getOriginalServiceCountry().toUpperCase(Locale.ENGLISH).equalsIgnoreCase("Y");

            // original-country works use the "up" flag, others the translation flag
            isShowNewBadge = isOriginalServiceCountry?isOriginUp:isTransNew;

            // The up badge outranks the new badge; story_new appears only when the chosen up flag
            // is not "Y".
            if(isShowNewBadge){
                holder.newBadge.setVisibility(View.VISIBLE);
                holder.newBadge.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.story_up));
            }else{
                if(isNew){
                    holder.newBadge.setVisibility(View.VISIBLE);
                    holder.newBadge.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.story_new));
                }else{
                    holder.newBadge.setVisibility(View.GONE);
                }
            }

        }catch (Exception exp){
            holder.newBadge.setVisibility(View.GONE);
        }

        // Stays 0.0 when grade is null or does not parse, since the catch leaves it untouched.
        double y = 0.0;

        try{
            y = Double.parseDouble(tempDat.getGrade());
        }catch (Exception exp){

        }

        if(y > 5.0f){
            y = 5.0f;
        }

        // For grade "3.7": intPoint is 3 and remainderVal about 0.7, so stars one to three are
        // full, star four is half and star five is empty; 5.0 fills all five.
        int intPoint = (int)y;
        double remainderVal = y - intPoint;


        int it2 = 0;
        // Relies on gradeImages holding exactly five views in display order, as the holder
        // constructor adds them.
        for (ImageView item : holder.gradeImages) {
            if(it2 < intPoint){
                item.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.story_star));
            }else if(intPoint == it2){
                if(remainderVal > 0.0){
                    item.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.story_star_harf));
                }else{
                    item.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.story_star_b));
                }
            }else{
                item.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.story_star_b));
            }
            ++it2;
        }

        // Truncates to one decimal, so 3.79 becomes floor(37.9) / 10 = 3.7 and is not rounded up;
        // String.format uses the default locale, so the separator may be a comma.
        double y2 = Math.floor(y * 10);
        y = y2 / 10;

        String strGrade = String.format("%.1f", y);
        holder.gradeText.setText(strGrade);

        // The click handler reads the position from this tag when it runs, not from the position
        // captured at bind time.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (int) v.getTag();
                WorkDBData tempDat2 = items.get(position);

                // Logs the title only when AdConfig.isKillSwitch returns false.
                if(!AdConfig.isKillSwitch())
                    DebugLog.logDebugTagged("===", " tempDat.getWorks_title() : " + tempDat2.getTitle());

                if (itemClickListener != null) {
                    itemClickListener.onItemClick(tempDat2);
                }

            }
        });


        // Reset on every bind because holders are reused; the branches below set only the state
        // their own case needs.
        holder.transImage.setVisibility(View.GONE);
        holder.freeTypeImage.setVisibility(View.VISIBLE);

        holder.waitingDaysText.setVisibility(View.GONE);
        holder.freeTypeImage.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
        // First match wins: an item with both full and waiting flags shows only ic_free. If no
        // flag passes, the icon is hidden.
        if(CommonUtil.isYes(tempDat.getFreechargeFullYn()) ){
            holder.freeTypeImage.setImageResource(R.drawable.ic_free);
        }else if(CommonUtil.isYes(tempDat.getFreechargeIfWaitingYn())){
            holder.freeTypeImage.setImageResource(R.drawable.ic_wait_free);


            int fiwWaitingDays = 0;

            try{
                fiwWaitingDays = Integer.parseInt(tempDat.getFiwWaitingDays());
            }catch (Exception e){

            }

            
            // Only 1 to 23 are shown, for example 5 as " 5h" on a c_bg_9 background; 0, 24 or
            // more, and unparsable values leave just the icon.
            if(fiwWaitingDays < 24 && fiwWaitingDays > 0){
                String waitingDaysStr = String.valueOf(fiwWaitingDays);
                holder.freeTypeImage.setBackgroundColor(ContextCompat.getColor(context, R.color.c_bg_9));
                holder.waitingDaysText.setVisibility(View.VISIBLE);
                holder.waitingDaysText.setText(String.format(" %sh",waitingDaysStr));
            }

        }else if(CommonUtil.isYes(tempDat.getFreechargeIfPublishPreviewYn())){
            holder.freeTypeImage.setImageResource(R.drawable.ic_dday_free);
        }else if(CommonUtil.isYes(tempDat.getFreechargeIfPeriodLimitedYn())){
            holder.freeTypeImage.setImageResource(R.drawable.ic_time_free);
        }else if(CommonUtil.isYes(tempDat.getFreechargeIfShareYn())){
            holder.freeTypeImage.setImageResource(R.drawable.ic_free_share);
        }else if(CommonUtil.isYes(tempDat.getFreechargeIfAdvertiseSeeYn())){
            holder.freeTypeImage.setImageResource(R.drawable.ic_ad_free);
        }else{
            holder.freeTypeImage.setVisibility(View.GONE);
        }
        


        // No branch in this method sets these views VISIBLE, so while the filter blocks
        // "works_etc_info" they stay hidden on reused holders.
        if(DefaultViewFilter.getInstance().isBlocked("works_etc_info")){
            holder.writerText.setVisibility(View.GONE);
            holder.genreText.setVisibility(View.GONE);
            holder.gradeText.setVisibility(View.GONE);
            for (ImageView item : holder.gradeImages) {
                item.setVisibility(View.GONE);
            }
        }

    }



    /**
     * Empties the list in place, so a list the caller passed to setItems is emptied too; no notify
     * call is made.
     */
    public void clearItems(){

        items.removeAll(items);

    }


    /**
     * Stores the caller's list as is, so later changes by either side show up in both.
     */
    public void setItems(ArrayList<WorkDBData> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * With a null listener, a click only writes the debug log.
     */
    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setRankVisible(boolean rankVisible) {
        this.rankVisible = rankVisible;
    }

    /**
     * Looks up each child view once per inflated row; gradeImages is filled in star order one to
     * five, which the star loop in onBindViewHolder depends on.
     */
    public class WorkViewHolder extends RecyclerView.ViewHolder {
        public TextView rankText;
        public ImageView newBadge;
        public ImageView thumbnail;
        public TextView titleText;
        public TextView writerText;
        public TextView genreText;
        TextView gradeText;
        ArrayList<ImageView> gradeImages = new ArrayList<>();

        public ImageView transImage;
        public ImageView freeTypeImage;
        public TextView waitingDaysText;


        public WorkViewHolder(View itemView) {
            super(itemView);
            rankText = (TextView) itemView.findViewById(R.id.text_rank);
            newBadge = (ImageView) itemView.findViewById(R.id.imate_new);
            thumbnail = (ImageView) itemView.findViewById(R.id.image_view);
            titleText = (TextView) itemView.findViewById(R.id.text_title);
            writerText = (TextView) itemView.findViewById(R.id.text_writer);
            genreText = (TextView) itemView.findViewById(R.id.text_genre);
            gradeText = (TextView) itemView.findViewById(R.id.text_grade);
            gradeImages.add((ImageView) itemView.findViewById(R.id.image_grade_1));
            gradeImages.add((ImageView) itemView.findViewById(R.id.image_grade_2));
            gradeImages.add((ImageView) itemView.findViewById(R.id.image_grade_3));
            gradeImages.add((ImageView) itemView.findViewById(R.id.image_grade_4));
            gradeImages.add((ImageView) itemView.findViewById(R.id.image_grade_5));

            transImage = (ImageView) itemView.findViewById(R.id.image_trans_up);
            freeTypeImage = (ImageView) itemView.findViewById(R.id.image_free_type);
            
            waitingDaysText = (TextView) itemView.findViewById(R.id.text_fiwWaitingDays);
            

        }
    }
}
