/*
 * Shows the saved event popup list as a swipeable, auto-advancing image pager with page dots, a
 * close button and a "not today" button. onCreate loads the items from AppPreferences, sizes the
 * pager from the screen width, builds one dot per page and wires up the buttons. show() starts a
 * Timer that posts slideRunnable to the Handler every 3 seconds, and onStop cancels that timer.
 * Tapping a valid page dismisses the dialog and hands the item to the OnPopupItemClickListener.
 * Each dismiss goes through PopupDialog, so PopupManager can show the next queued popup.
 */
package com.module.common.view.main.event_popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.facebook.appevents.AppEventsLogger;
import com.module.common.ComicsApplication;
import com.module.common.http.resdata.ResEventPopUpItem;
import com.module.common.util.AnalyticsUtil;
import com.module.common.util.AppPreferences;
import com.module.common.util.CommonUtil;
import com.module.common.util.DimenUtil;
import com.toryworks.torycomics.R;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class EventPopupDialog extends PopupDialog {

    ViewPager viewPager;
    EventPagerAdapter pagerAdapter;
    LinearLayout indicatorLayout;

    ArrayList<ImageView> dotViews = new ArrayList<ImageView>();
    ArrayList<ResEventPopUpItem> items = new ArrayList<>();

    /**
     * Fixed from items.size() in onCreate. The dot row and onPageSelected use this count, while
     * slideRunnable and the adapter read items.size() directly.
     */
    int pageCount;

    /**
     * Index of the page on screen. onPageSelected keeps it in step, so the auto-slide continues
     * from wherever the user swiped to.
     */
    int currentPage =  0;

    public RequestManager requestManager;
    //자동슬라이드를 위한 설정기능
    private TimerTask slideTask;
    private Timer timer;
    /**
     * The Timer fires on its own background thread, so page changes are posted through this
     * Handler. The Handler is bound to the looper of the thread that creates the dialog.
     */
    Handler handler = new Handler();

    OnPopupItemClickListener itemListener;

    AppEventsLogger eventLogger;

    /**
     * Advances one page and wraps around. With 3 items the pages go 0, 1, 2, 0; with a single item
     * it stays on page 0.
     */
    Runnable slideRunnable = new Runnable() {
        @Override
        public void run() {
            currentPage ++;
            if(currentPage >= items.size()) {
                currentPage = 0;
            }
            viewPager.setCurrentItem(currentPage, true);
        }
    };

    /**
     * Records the not-today flag in AppPreferences and then dismisses, which lets PopupManager
     * move on to the next popup.
     */
    void hideForToday() {
        AppPreferences.setPopupEventShowNotToday(getContext());
        this.dismiss();
    }

    public void setItemClickListener(OnPopupItemClickListener listener) {
        itemListener = listener;
    }

    /**
     * One listener serves both buttons and tells them apart by view id. Each branch logs its own
     * analytics event before closing.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if(view.getId() == R.id.btn_not_show_today) {
                AnalyticsUtil.logEvent(ComicsApplication.getInstance(), eventLogger,
                        "팝업공지", "popUpNotice_Click", "팝업공지-오늘보지않기-click");
                hideForToday();
            } else if(view.getId() == R.id.btn_close) {
                //팝업만을 닫는다.
                AnalyticsUtil.logEvent(ComicsApplication.getInstance(), eventLogger,
                        "팝업공지", "popUpNotice_Click", "팝업공지-닫기-click");
                dismiss();
            }
        }
    };

    public EventPopupDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Only this constructor creates eventLogger. The one-argument constructor leaves it null, and
     * that null is what AnalyticsUtil receives.
     */
    public EventPopupDialog(@NonNull Context context, OnPopupItemClickListener clickListener) {
        super(context);
        itemListener = clickListener;
        eventLogger = AppEventsLogger.newLogger(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestManager = Glide.with(getContext());
        // From here on the pager, the dots and the auto-slide all read this list; the field's
        // initial empty list is no longer used.
        items = AppPreferences.getPopupEventList(getContext()).getnList();
        pageCount = items.size();

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        setContentView(R.layout.dialog_event_popup);

        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(params);

        viewPager = (ViewPager)findViewById(R.id.view_pager);
        pagerAdapter = new EventPagerAdapter();
        viewPager.setAdapter(pagerAdapter);

        indicatorLayout = (LinearLayout)findViewById(R.id.page_dot_view);

        //이미지뷰 크기를 조정한다.
        int contentWidth = getContext().getResources().getDisplayMetrics().widthPixels;
        int contentHeight = getContext().getResources().getDisplayMetrics().heightPixels;

        //화면 가로의 610/720 크기로 설정하고 세로는 이미지 비율에 맞춘다.
        double imageWidth = contentWidth / 720f * 610f;
        double imageHeight = 1.5967212915420532 * imageWidth;

        android.view.ViewGroup.LayoutParams adParams = viewPager.getLayoutParams();
        adParams.width = (int) (imageWidth);
        adParams.height = (int) (imageHeight);
        viewPager.setLayoutParams(adParams);

        // Dots appear only for two or more pages. The first dot starts "on" to match page 0.
        if(pageCount > 1 ) {
            indicatorLayout.setVisibility(View.VISIBLE);
            indicatorLayout.removeAllViews();
            int imageMargin = (int) DimenUtil.dpToPx(getContext(), 2);
            for(int i = 0; i < pageCount ; i ++ ) {
                //페이지 아이콘을 만든다.
                ImageView imageView = new ImageView(getContext());
                //크기와 에쌋을 설정하고
                int iconSize = (int) DimenUtil.dpToPx(getContext(), 8);
                int resId = R.drawable.home_ban_page_noti_off;
                LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(
                        iconSize, iconSize
                );
                //좌우쪽마진을 재설정한다.
                if(i == 0) {
                    imageParams.setMargins(0, 0, imageMargin, 0);
                    resId = R.drawable.home_ban_page_noti_on;
                } else if(i == pageCount - 1) {
                    imageParams.setMargins(imageMargin, 0, 0, 0);
                } else {
                    imageParams.setMargins(imageMargin, 0, imageMargin, 0);
                }

                imageView.setLayoutParams(imageParams);
                Drawable drawable = ContextCompat.getDrawable(getContext(), resId);
                imageView.setImageDrawable(drawable);
                indicatorLayout.addView(imageView);

                //점의 모임에 추가한다.
                dotViews.add((ImageView) imageView);
            }
        } else {
            indicatorLayout.setVisibility(View.GONE);
        }

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Stored so that the next timer tick advances from the page the user chose, not
                // from an older index.
                currentPage = position;
                //점들에게 현재위치를 지정한다.
                if(pageCount > 1) {
                    //선택된 페지이 설정한다.
                    for (int i = 0; i < dotViews.size(); i++) {
                        ImageView dotView = dotViews.get(i);
                        if (i == position) {
                            //선택된 위치를 설정한다.
                            Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.home_ban_page_noti_on);
                            dotView.setImageDrawable(drawable);
                        } else {
                            //선택되지 않은 위치를 설정한다.
                            Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.home_ban_page_noti_off);
                            dotView.setImageDrawable(drawable);
                        }
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // Both buttons share clickListener, which branches on their ids.
        findViewById(R.id.btn_not_show_today).setOnClickListener(clickListener);
        findViewById(R.id.btn_close).setOnClickListener(clickListener);
        
        //자동슬라이드를 위한 객체 설정
        slideTask = new TimerTask() {
            @Override
            public void run() {
                handler.post(slideRunnable);
            }
        };
        
    }

    @Override
    protected void onStart() {
        super.onStart();
        AnalyticsUtil.logScreenView(ComicsApplication.getInstance(), getOwnerActivity(),
                "팝업공지", EventPopupDialog.class.getSimpleName());
    }

    @Override
    protected void onStop() {
        // Stops further slide ticks once the dialog stops. This relies on show() having created
        // the timer.
        timer.cancel();
        timer = null;
        super.onStop();
    }

    @Override
    public void show() {
        super.show();
        //자동슬라이드의 설정
        if(timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        // A new task is made for each show, since a task cannot be scheduled twice. The first
        // slide comes after 3 seconds, then one every 3 seconds.
        slideTask = new TimerTask() {
            @Override
            public void run() {
                handler.post(slideRunnable);
            }
        };
        timer.schedule(slideTask, 3000, 3000);

    }

    /**
     * ViewPager asks for pages as needed. Each page's root view also serves as its key object,
     * matched by identity in isViewFromObject.
     */
    class EventPagerAdapter extends PagerAdapter {

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View)object);
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The page is inflated without a parent and then added to the container itself.
            // destroyItem later removes that same view.
            View view = LayoutInflater.from(getContext()).inflate(
                    R.layout.list_event_popup_item, null, false);
            ResEventPopUpItem item = items.get(position);

            ImageView imageView = (ImageView)view.findViewById(R.id.image_popup);
            requestManager.load(CommonUtil.getImageUrl(getContext(),
                    item.getThumbnail())).placeholder(R.drawable.big_dum).error(R.drawable.big_dum).into(imageView);
            container.addView(view);
            
            // The position is kept as the view's tag, so the click handler can find which item was
            // tapped.
            view.setTag(position);
            
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int pos = (int)view.getTag();
                    //정상적인 아이템이면 클릭으로 보고, 이벤트를 발생시킨다.
                    ResEventPopUpItem item = items.get(pos);
                    // An item of kind "EVENT" (any letter case) with a null or empty link is
                    // ignored. Every other kind always counts as valid; for example, kind "event"
                    // with link "" does nothing.
                    boolean isValid = true;
                    if(item.getKind().toUpperCase(Locale.ENGLISH).equalsIgnoreCase("EVENT")) {
                        if(item.getLink() == null || item.getLink().length() == 0) {
                            isValid = false;
                        }
                    }
                    if(isValid) {
                        // The dialog is dismissed before the listener runs, so the next queued
                        // popup can appear. Without a listener a tap neither dismisses nor logs.
                        if(itemListener != null) {
                            dismiss();
                            itemListener.onItemClick(item);
                            AnalyticsUtil.logEvent(ComicsApplication.getInstance(), eventLogger,
                                    "팝업공지", "popUpNotice_Click", "팝업공지-click");
                        }
                    }
                }
            });

            return view;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }
    }

    public interface OnPopupItemClickListener{
        void onItemClick(ResEventPopUpItem item);
    }
}
