/*
 * Fills a vertical RecyclerView with home rows taken from homeDataList. A row of data type 1
 * becomes a banner row with an auto-scrolling pager, and other rows become a titled horizontal
 * list with a "more" button. Once more than two rows exist, a scroll-up footer is added after
 * them. The owner fills the list in place through getHomeDataList and then notifies the adapter.
 * Listeners given to the setters are passed to new nested adapters on each bind, but the scroll-up
 * listener is read only when the footer holder is created.
 */
package com.module.common.view.main.fragment.home;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.module.common.util.DebugLog;
import com.module.common.view.main.fragment.home.data.HomeBanner;
import com.module.common.view.main.fragment.home.data.HomeBannerAdapter;
import com.module.common.view.main.fragment.home.data.HomeBannerPager;
import com.module.common.view.main.fragment.home.data.HomeData;
import com.module.common.view.main.fragment.home.data.HomeThema;
import com.module.common.view.main.fragment.home.data.HomeThemaAdapter;
import com.toryworks.torycomics.R;

import java.util.ArrayList;

public class HomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    /**
     * View type for the footer row, distinct from the row data types 1 and themaViewType that
     * getItemViewType otherwise returns.
     */
    final int scrollUpViewType = 0x99999;
    final int themaViewType = 2;
    /**
     * Rows in display order; adapter position i maps to index i, and the footer position equals
     * the list size.
     */
    ArrayList<HomeData> homeDataList = new ArrayList<>();
    public RequestManager glideManager;
    ThemaClickListener themaClickListener;
    HomeBannerAdapter.HomeBannerClickListener bannerClickListener;
    HomeThemaAdapter.HomeThemaClickListener themaItemClickListener;
    /**
     * Read only in onCreateViewHolder when a footer holder is inflated, so it has to be set before
     * the footer is first created to take effect.
     */
    View.OnClickListener scrollUpClickListener = null;

    /**
     * Returns the live list rather than a copy; callers change it directly and must call
     * notifyDataSetChanged afterwards.
     */
    public ArrayList<HomeData> getHomeDataList() {
        return homeDataList;
    }

    public View.OnClickListener getScrollUpClickListener() {
        return scrollUpClickListener;
    }

    public HomeAdapter(Context context, RequestManager glideManager) {
        this.context = context;
        this.glideManager = glideManager;
    }

    public void setThemaClickListener(ThemaClickListener listener) {
        themaClickListener = listener;
    }

    public void setBannerClickListener(HomeBannerAdapter.HomeBannerClickListener listener) {
        bannerClickListener = listener;
    }

    public void setThemaItemClickListener(HomeThemaAdapter.HomeThemaClickListener listener) {
        themaItemClickListener = listener;
    }

    public void setScrollUpClickListener(View.OnClickListener listener) {
        scrollUpClickListener = listener;
    }

    /**
     * For example, 3 rows give 4 items with the footer at position 3, 2 rows give 2 items with no
     * footer, and an empty list gives 0.
     */
    @Override
    public int getItemCount() {
        // With more than two rows, a scroll-up footer is appended
        if(2 < homeDataList.size())
            return homeDataList.size()+1;
        else
            return homeDataList.size();

    }

    @Override
    public int getItemViewType(int position) {

        // The footer position can only match when the footer exists; every other position reports
        // the row's own data type, which onCreateViewHolder matches against 1 and themaViewType.
        if(2 < homeDataList.size() && position == homeDataList.size())
            return scrollUpViewType;
        else
            return homeDataList.get(position).getDataType();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Skips the footer, whose button listener is attached when its holder is created rather
        // than here.
        if( position != homeDataList.size() ) {
            HomeData homeData = homeDataList.get(position);
            if (homeData.getDataType() == 1) {
                BannerViewHolder viewHolder = (BannerViewHolder) holder;
                HomeBanner bannerInfo = (HomeBanner) homeData.getHomeData();
                // A new banner adapter is built on every bind, so the banner listener current at
                // bind time is the one used.
                HomeBannerAdapter homeBannerAdapter = new HomeBannerAdapter(context, bannerInfo.getArrayItemList(), glideManager);
                homeBannerAdapter.setOnItemClickListener(bannerClickListener);
                viewHolder.bannerPager.setAdapter(homeBannerAdapter);

                DisplayMetrics displayMetrics = viewHolder.bannerPager.getResources().getDisplayMetrics();
                int bannerWidth = displayMetrics.widthPixels;
                // The banner height is 47% of the screen width; a 1080 px wide screen gives (int)
                // 507.6 = 507 px.
                int bannerHeight = (int) (bannerWidth*0.47);
                DebugLog.logDebugTagged("===", "bannerWidth : "+bannerWidth);
                DebugLog.logDebugTagged("===", "bannerHeight : "+bannerHeight);
                ViewGroup.LayoutParams lp = viewHolder.bannerContainer.getLayoutParams();
                lp.height = bannerHeight;
                viewHolder.bannerContainer.setLayoutParams(lp);

                // Start far into the range so the pager can loop in both directions
                viewHolder.bannerPager.setCurrentItem(bannerInfo.getArrayItemList().size()*1000);
                viewHolder.bannerPager.startAutoScroll();
            } else {
                // Any row whose type is not 1 is bound as a theme row.
                ThemaViewHolder viewHolder = (ThemaViewHolder) holder;
                HomeThema themaInfo = (HomeThema) homeData.getHomeData();
                // The outer row position is handed to the theme adapter together with the row's
                // item list.
                HomeThemaAdapter themaAdapter = new HomeThemaAdapter(context, themaInfo.getnList(), glideManager, position);
                themaAdapter.setOnItemClickListener(themaItemClickListener);
                viewHolder.themaRecyclerView.setAdapter(themaAdapter);

                viewHolder.titleText.setText(themaInfo.getTitle());
                viewHolder.titleText.setSelected(true);

                // The position is kept in the tag so the click handler reads the row index at
                // click time and looks the theme up again in homeDataList, instead of using the
                // themaInfo from this bind.
                viewHolder.moreButton.setTag(position);
                viewHolder.moreButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int position = (Integer) v.getTag();
                        HomeThema themaInfo = (HomeThema) homeDataList.get(position).getHomeData();
                        // Copies the field to a local so the null check and the call use the same
                        // reference.
                        ThemaClickListener listener = themaClickListener;
                        if (listener != null)
                            listener.onThemaClick(themaInfo);
                    }
                });
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        View view;
        // Banner roots are tagged with 1; HomeFragment's scroll listener reads this tag to
        // recognise the banner header.
        if (viewType == 1) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_banner_layout, parent, false);
            viewHolder = new BannerViewHolder(view);
            view.setTag(1);
        } else if(viewType == themaViewType) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_thema_layout, parent, false);
            viewHolder = new ThemaViewHolder(context, view);
        } else if(viewType == scrollUpViewType) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.scrolll_up_layout, parent, false);
            viewHolder = new ScrollUpViewHolder(view);

            // A reused footer holder keeps whatever listener it got here, so setting the listener
            // later has no effect on holders that already exist.
            if(scrollUpClickListener != null) {
                ((ScrollUpViewHolder)viewHolder).scrollUpButton.setOnClickListener(scrollUpClickListener);
            }
        }
        return viewHolder;
    }

    class BannerViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout bannerContainer;
        LinearLayout pageDotView;
        HomeBannerPager bannerPager;

        public BannerViewHolder(View itemView) {
            super(itemView);
            bannerContainer = itemView.findViewById(R.id.view_banner);
            pageDotView = itemView.findViewById(R.id.page_dot_view);
            bannerPager = itemView.findViewById(R.id.banner_viewpager);
        }
    }

    class ScrollUpViewHolder extends RecyclerView.ViewHolder {
        Button scrollUpButton;

        public ScrollUpViewHolder(View itemView) {
            super(itemView);
            scrollUpButton = itemView.findViewById(R.id.btn_scroll_up);
        }
    }

    class ThemaViewHolder extends RecyclerView.ViewHolder {

        RecyclerView themaRecyclerView;
        TextView titleText;
        View moreButton;

        public ThemaViewHolder(Context context, View itemView) {
            super(itemView);
            themaRecyclerView = itemView.findViewById(R.id.thema_recyclerview);
            // The horizontal layout manager is set once per holder, so each bind only swaps the
            // adapter.
            themaRecyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));

            titleText = itemView.findViewById(R.id.title_text);
            moreButton  = itemView.findViewById(R.id.btn_more);
        }
    }

    /**
     * Called from a theme row's "more" button with that row's HomeThema.
     */
    interface ThemaClickListener {
        void onThemaClick(HomeThema themaData);
    }
}
