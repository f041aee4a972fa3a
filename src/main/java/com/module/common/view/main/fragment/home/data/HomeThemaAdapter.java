/*
 * Binds up to ten works of one theme row into a horizontal RecyclerView list, setting per-position
 * margins, title, genre, thumbnail, an UP/NEW badge and a free-type icon. Each view state is reset
 * before it is set, because holders are recycled and may still show an earlier work's badge, icon
 * background or margins. A tap looks the work up by the position stored in the view's tag. It
 * reports that work with sourceIndex, the row index given at construction, to the registered
 * listener.
 */
package com.module.common.view.main.fragment.home.data;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.module.common.util.CommonUtil;
import com.module.common.util.DisplayUtil;
import com.toryworks.torycomics.R;

import java.util.ArrayList;
import java.util.Locale;

public class HomeThemaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    ArrayList<HomeThemaItem> items;
    public RequestManager requestManager;
    /**
     * Identifies which theme row this adapter serves, and is passed unchanged to the click
     * listener.
     */
    int sourceIndex;

    public HomeThemaAdapter(Context context, ArrayList<HomeThemaItem> items, RequestManager requestManager, int sourceIndex) {
        this.context = context;
        this.items = items;

        this.requestManager = requestManager;
        this.sourceIndex = sourceIndex;
    }

    //클릭 이벤트 처리
    public interface HomeThemaClickListener {
        void onItemClick(HomeThemaItem item, int sourceIndex);
    }
    HomeThemaClickListener onItemClickListener;
    public void setOnItemClickListener(HomeThemaAdapter.HomeThemaClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View viewItem = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.home_thema_item, parent, false);

        HomeThemaViewHolder viewHolder = new HomeThemaViewHolder(viewItem);

        return viewHolder;
    }

    @Override
    public int getItemCount() {
        int size = items.size();
        // Shows at most the first ten works; for example, 14 works give 10 cards and 3 give 3.
        if(items.size() > 10)
            size = 10;

        return size;
    }

    /**
     * Caches the card's child views so binding does not search the layout again.
     */
    public class HomeThemaViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnailView;
        public TextView titleView;
        public TextView genreView;
        public TextView newUpView;
        public ImageView freeTypeView;
        public TextView waitingDaysView;

        public HomeThemaViewHolder(View itemView) {
            super(itemView);

            thumbnailView = itemView.findViewById(R.id.image_view);
            titleView = itemView.findViewById(R.id.text_title);
            genreView = itemView.findViewById(R.id.text_genre);
            newUpView = itemView.findViewById(R.id.text_new_up);
            freeTypeView = itemView.findViewById(R.id.image_free_type);
            waitingDaysView = itemView.findViewById(R.id.text_fiwWaitingDays);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HomeThemaItem item = items.get(position);

        // The cast relies on the RecyclerView's layout manager supplying
        // RecyclerView.LayoutParams.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        int margin_scr = (int) DisplayUtil.dpToPx(context, 16);
        int margin_itm = (int) DisplayUtil.dpToPx(context, 4);

        // Both margins are reset first because a recycled holder keeps the margins of its last
        // position.
        params.leftMargin = 0; params.rightMargin = 0;

        if (position == 0) // 첫번째 아이템은 왼쪽에 화면 여백을 둔다.
        {
            params.leftMargin = margin_scr;
            // A single card is both first and last, so it gets 16 dp on both sides.
            if (position == getItemCount()-1)
                params.rightMargin = margin_scr;
        }
        else if (position == getItemCount()-1) // 마지막 아이템은 오른쪽에 화면 여백을 둔다.
        {
            // With three cards, card 0 gets left 16 dp, card 1 gets left 4 dp, and card 2 gets
            // left 4 dp and right 16 dp, converted to pixels by dpToPx.
            params.leftMargin = margin_itm;
            params.rightMargin = margin_scr;
        } else {
            params.leftMargin = margin_itm;
        }

        HomeThemaViewHolder viewHolder = ((HomeThemaViewHolder) holder);

        viewHolder.titleView.setText(item.getTitle());

        String strGenre = item.getGenre();
        viewHolder.genreView.setText(strGenre);

        requestManager.load(CommonUtil.getImageUrl(context, item.getThumbnail()))
                .placeholder(R.drawable.home_thum_d)		// 로딩시
                .error(R.drawable.home_thum_d)		// 에러 발생시
                .centerCrop()
                .into(viewHolder.thumbnailView);

        // The tag carries the bound position, so the click uses the holder's current position
        // after recycling.
        viewHolder.itemView.setTag(position);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int selectPosition = (int) v.getTag();

                HomeThemaItem item = items.get(selectPosition);
                if (onItemClickListener != null) {
                    // Reports sourceIndex rather than the card position, so the listener learns
                    // which row was tapped, not which card.
                    onItemClickListener.onItemClick(item, sourceIndex);
                }
            }
        });

        viewHolder.newUpView.setVisibility(View.GONE);

        try {
            // A null flag throws here, and the catch below then hides the badge.
            boolean isTransNew = item.getTransNew().toUpperCase(Locale.ENGLISH).equalsIgnoreCase("Y");
            boolean isUp = item.getUp().toUpperCase(Locale.ENGLISH).equalsIgnoreCase("Y");
            // 해외 재플 제공작은 up을 활용
            boolean isOrigin = item.getOriginalServiceCountry().toUpperCase(Locale.ENGLISH).equalsIgnoreCase("Y");
            // new 태그
            boolean isNew = item.getIsnew().toUpperCase(Locale.ENGLISH).equalsIgnoreCase("Y");

            // Works whose originalServiceCountry flag is Y take the badge from up; all others take
            // it from transNew.
            boolean isUpTag = isOrigin ? isUp : isTransNew;

            // UP wins over NEW when both apply.
            if (isUpTag) // up인 경우
            {
                viewHolder.newUpView.setVisibility(View.VISIBLE);
                viewHolder.newUpView.setText(context.getString(R.string.ids_up));
            }
            else if(isNew)
            {
                viewHolder.newUpView.setVisibility(View.VISIBLE);
                viewHolder.newUpView.setText(context.getString(R.string.ids_new));
            }
            else
            {
                viewHolder.newUpView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            viewHolder.newUpView.setVisibility(View.GONE);
        }

        // A visible icon, a hidden hours label and a transparent background are the defaults each
        // branch below starts from.
        viewHolder.freeTypeView.setVisibility(View.VISIBLE);
        viewHolder.waitingDaysView.setVisibility(View.GONE);
        // The flag chain below uses only the first Y, in the order full, waiting, publish preview,
        // period limited, share, advertise; if none is Y, the icon is hidden.
        viewHolder.freeTypeView.setBackgroundColor(ContextCompat.getColor(  context, R.color.transparent));

        // 전체 무료
        if (CommonUtil.isYes(item.getFreechargeFullYn()))
        {
            viewHolder.freeTypeView.setImageResource(R.drawable.ic_free);
        }
        else if (CommonUtil.isYes(item.getFreechargeIfWaitingYn())) // 웨이팅 프리
        {
            viewHolder.freeTypeView.setImageResource(R.drawable.ic_wait_free);

            int day = 0;
            // A missing or non-numeric value leaves day at 0, so no hours are shown.
            try {day = Integer.parseInt(item.getFiwWaitingDays());} catch (Exception ignored) {}
            // 지정된 값 이상인경우 대기시간을 출력하지 않는다
            int maxDays = 24;
            // Only 1 to 23 is shown; for example, "5" gives a dark background and the label " 5h",
            // while 24 or 0 shows the icon alone.
            if (day < maxDays && day > 0) {
                viewHolder.freeTypeView.setBackgroundColor(ContextCompat.getColor(context, R.color.c_bg_9));
                viewHolder.waitingDaysView.setVisibility(View.VISIBLE);
                viewHolder.waitingDaysView.setText(String.format(" %sh", String.valueOf(day)));
            }
        }
        else if (CommonUtil.isYes(item.getFreechargeIfPublishPreviewYn())) // D-day
        {
            viewHolder.freeTypeView.setImageResource(R.drawable.ic_dday_free);
        }
        else if (CommonUtil.isYes(item.getFreechargeIfPeriodLimitedYn())) // 타임 프리
        {
            viewHolder.freeTypeView.setImageResource(R.drawable.ic_time_free);
        }
        else if (CommonUtil.isYes(item.getFreechargeIfShareYn())) // 쉐어프리
        {
            viewHolder.freeTypeView.setImageResource(R.drawable.ic_free_share);
        }
        else if (CommonUtil.isYes(item.getFreechargeIfAdvertiseSeeYn())) // 광고형 무료
        {
            viewHolder.freeTypeView.setImageResource(R.drawable.ic_ad_free);
        }
        else
        {
            viewHolder.freeTypeView.setVisibility(View.GONE);
        }
    }
}
