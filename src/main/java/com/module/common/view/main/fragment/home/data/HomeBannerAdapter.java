/*
 * Supplies banner pages to a ViewPager. For each page it inflates an image layout, loads the
 * item's thumbnail into it with Glide, and forwards taps to a registered listener. With two or
 * more items it reports a near-unbounded page count and maps every pager position back onto the
 * list by modulo, so paging appears endless and the pager's auto-scroll can keep advancing. Each
 * page's view is both the object returned from instantiateItem and the one compared in
 * isViewFromObject.
 */
package com.module.common.view.main.fragment.home.data;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.RequestManager;
import com.module.common.util.CommonUtil;
import com.toryworks.torycomics.R;

import java.util.ArrayList;

public class HomeBannerAdapter extends PagerAdapter {
    Context context;
    ArrayList<HomeBannerItem> items;

    public RequestManager requestManager;

    public HomeBannerAdapter(Context context, ArrayList<HomeBannerItem> items, RequestManager requestManager)
    {
        this.context = context;
        this.items = items;

        this.requestManager = requestManager;
    }

    @Override
    public int getCount() {
        // Returning Integer.MAX_VALUE pages lets the list wrap around; with zero or one item the
        // real size is returned, so nothing repeats.
        if(items.size() > 1)
            return Integer.MAX_VALUE;
        else
            return items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View bannerItemView = LayoutInflater.from(context).inflate(
                R.layout.home_banner_item, null, false);

        // Folds the virtual position onto the list; for example, 3 items at position 7 give index
        // 1.
        int index = position % items.size();
        HomeBannerItem item = items.get(index);

        ImageView imageView = bannerItemView.findViewById(R.id.image_view);

        requestManager.load(CommonUtil.getImageUrl(context, item.getThumbnail()))
                .placeholder(R.drawable.home_banner_d)		// 로딩시
                .error(R.drawable.home_banner_d)		// 에러 발생시
                .centerCrop()
                .into(imageView);

        container.addView(bannerItemView);

        // The tag keeps the list index, so a click reports the item's place in items rather than
        // the pager position.
        bannerItemView.setTag(index);
        bannerItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int sourceIndex = (int) v.getTag();

                HomeBannerItem item = items.get(sourceIndex);
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(item, sourceIndex);
                }
            }
        });

        return bannerItemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    //클릭 이벤트 처리
    public interface HomeBannerClickListener {
        void onItemClick(HomeBannerItem item, int position);
    }
    HomeBannerClickListener onItemClickListener;
    public void setOnItemClickListener(HomeBannerClickListener listener) {
        this.onItemClickListener = listener;
    }
}
