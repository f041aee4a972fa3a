/*
 * Fills a RecyclerView with work cards, each showing a thumbnail, title, genre, a new/up label and
 * a free-access badge. onCreateViewHolder inflates the card and ViewHolder caches its child views.
 * onBindViewHolder resets and fills them for one position, because recycled holders keep the state
 * of their last bind. A click looks up the item through the position stored in the view's tag and
 * passes it to the optional listener from setOnItemClickListener. The items list is stored as the
 * reference given, so edits to it appear on the next bind.
 */
package com.module.common.view.workhome;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.module.common.cfg.AdConfig;
import com.module.common.http.resdata.ResWorkItem;
import com.module.common.util.CommonUtil;
import com.module.common.util.DebugLog;
import com.module.common.util.DimenUtil;
import com.toryworks.torycomics.R;

import java.util.ArrayList;
import java.util.Locale;

public class WorkHomeAdapter extends RecyclerView.Adapter<WorkHomeAdapter.ViewHolder> {

    /**
     * Glide request manager used for every thumbnail load.
     */
    public RequestManager requestManager;

    Context context;
    ArrayList<ResWorkItem> items;
    interface OnItemClickListener {
        void onItemClick(ResWorkItem item);
    }
    OnItemClickListener listener;

    /**
     * The constructor fills this with the language of the device's first locale.
     */
    String language = "";

    public WorkHomeAdapter(Context context, ArrayList<ResWorkItem> items, RequestManager glideRequests) {
        this.context = context;
        this.items = items;
        this.requestManager = glideRequests;

        Locale current = null;
        // Configuration.getLocales exists from API 24 (N); older versions fall back to the single
        // locale field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            current = context.getResources().getConfiguration().getLocales().get(0);
        } else {
            current = context.getResources().getConfiguration().locale;
        }
        language = current.getLanguage();
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final ResWorkItem item = items.get(position);


        // Margins are set on every bind because holders are recycled and would keep the last
        // position's margins. The first card gets a 16dp lead, the last gets 4dp left and 16dp
        // trailing, and the rest get 4dp. A single item is also the last, so it gets the 16dp
        // trailing margin too.
        ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        params.leftMargin = 0;
        params.rightMargin = 0;
        if ( position == 0 ) {
            params.leftMargin = (int)DimenUtil.dpToPx(context, 16);
            if ( position == (getItemCount() - 1) )
                params.rightMargin = (int)DimenUtil.dpToPx(context, 16);
        }
        else if ( position == (getItemCount() - 1) ) {
            params.leftMargin = (int)DimenUtil.dpToPx(context, 4);
            params.rightMargin = (int)DimenUtil.dpToPx(context, 16);
        }
        else {
            params.leftMargin = (int)DimenUtil.dpToPx(context, 4);
        }

        holder.titleText.setText(item.getTitle());

        // This local shadows the language field and holds the genre label, not a language.
        String language = "";
        language = item.getGenre_label();
        holder.genreText.setText(language);

        String thumb = CommonUtil.getImageUrl(context, item.getThumbnail());

        // The placeholder and the error image are the same default thumbnail, so a failed load
        // looks the same as one still loading.
        requestManager.load(thumb)
                        .placeholder(R.drawable.home_thum_d)
                        .error(R.drawable.home_thum_d)
                        .centerCrop()
                        .into(holder.thumbnailImage);

        // Hidden up front so any failed flag check below leaves the label hidden.
        holder.newUpText.setVisibility(View.GONE);
        // If any of the four flags is null, toUpperCase throws; the catch then hides the label.
        try {
            boolean isNew;
            boolean isUp;
            if ( item.getTransNew().toUpperCase(Locale.ENGLISH).equalsIgnoreCase("Y") ) {
                isNew = true;
            }
            else {
                isNew = false;
            }

            if ( item.getUp().toUpperCase(Locale.ENGLISH).equalsIgnoreCase("Y") ) {
                isUp = true;
            }
            else {
                isUp = false;
            }

            boolean isTrans = false;
            if ( item.getOriginalServiceCountry().toUpperCase(Locale.ENGLISH).equalsIgnoreCase("Y") ) {
                isTrans = true;
            }
            else {
                isTrans = false;
            }

            boolean isNewWowRead = false;
            if ( item.getIsNew().toUpperCase(Locale.ENGLISH).equalsIgnoreCase("Y") ) {
                isNewWowRead = true;
            }
            else {
                isNewWowRead = false;
            }

            // With the original-service-country flag Y, the up flag decides; otherwise the
            // trans-new flag does, and either way the up string is shown. For example, trans-new Y
            // with that flag N shows up, even if isNew is also Y.
            if ( (isTrans == true) ? isUp : isNew ) {
                holder.newUpText.setVisibility(View.VISIBLE);
                holder.newUpText.setText(context.getString(R.string.ids_up));
            } else if( isNewWowRead ){
                holder.newUpText.setVisibility(View.VISIBLE);
                holder.newUpText.setText(context.getString(R.string.ids_new));
            } else {
                holder.newUpText.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            holder.newUpText.setVisibility(View.GONE);
        }

        // The tag is rewritten on each bind, so the click handler reads the holder's current
        // position rather than the one it was first bound to.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (listener != null) {
                    int position = (int)v.getTag();
                    ResWorkItem item = items.get(position);

                    listener.onItemClick(item);

                }
            }
        });

        holder.freeTypeImage.setVisibility(View.VISIBLE);

        holder.freeTypeImage.setVisibility(View.VISIBLE);
        // Hour text and background are reset first, because a recycled holder may still carry the
        // highlighted badge from an earlier item.
        holder.waitingDaysText.setVisibility(View.GONE);
        holder.freeTypeImage.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
        // Badge types are checked in a fixed order and the first Y wins; if none is Y, the badge
        // is hidden.
        if( CommonUtil.isYes(item.getFreechargeFullYn()) ) {
            holder.freeTypeImage.setImageResource(R.drawable.ic_free);
        } else if( CommonUtil.isYes(item.getFreechargeIfWaitingYn()) ) {
            holder.freeTypeImage.setImageResource(R.drawable.ic_wait_free);
            int waitingDays = 0;
            try{
                // A non-numeric or missing value leaves 0, so no hour text is shown.
                waitingDays = Integer.parseInt(item.getFiwWaitingDays());
            } catch(Exception ex) {
            }

            // Under a day: show the remaining hours on a highlighted badge
            if( waitingDays < 24 && waitingDays > 0 ) {
                holder.freeTypeImage.setBackgroundColor(ContextCompat.getColor(context, R.color.c_bg_9));
                holder.waitingDaysText.setVisibility(View.VISIBLE);

                // %s prints the int as text, so 5 becomes " 5h".
                holder.waitingDaysText.setText(String.format( " %sh", waitingDays));
            }
        } else if( CommonUtil.isYes(item.getFreechargeIfPublishPreviewYn()) ) {
            holder.freeTypeImage.setImageResource(R.drawable.ic_dday_free);
        } else if( CommonUtil.isYes(item.getFreechargeIfPeriodLimitedYn()) ) {
            holder.freeTypeImage.setImageResource(R.drawable.ic_time_free);
        } else if( CommonUtil.isYes(item.getFreechargeIfShareYn()) ) {
            holder.freeTypeImage.setImageResource(R.drawable.ic_free_share);
        } else if( CommonUtil.isYes(item.getFreechargeIfAdvertiseSeeYn()) ) {
            holder.freeTypeImage.setImageResource(R.drawable.ic_ad_free);
        } else {
            holder.freeTypeImage.setVisibility(View.GONE);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.home_thema_item, parent, false);
        return new ViewHolder(v);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // The size is logged only while AdConfig.isKillSwitch returns false; the returned count is
        // the list size either way.
        if( !AdConfig.isKillSwitch() ) {
            DebugLog.logDebugTagged("aBatis", "dataArrayList.size() : " + items.size());
        }
        return items.size();
    }

    /**
     * Being an inner class, each holder keeps a reference to its adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView thumbnailImage;
        public TextView titleText;
        public TextView genreText;
        public TextView newUpText;

        public ImageView freeTypeImage;
        public TextView waitingDaysText;

        public ViewHolder(View itemView) {
            super(itemView);

            thumbnailImage = itemView.findViewById(R.id.image_view);
            titleText = itemView.findViewById(R.id.text_title);
            genreText = itemView.findViewById(R.id.text_genre);
            newUpText = itemView.findViewById(R.id.text_new_up);
            freeTypeImage = itemView.findViewById(R.id.image_free_type);
            waitingDaysText = itemView.findViewById(R.id.text_fiwWaitingDays);
        }
    }
}
