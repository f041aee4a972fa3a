/*
 * Supplies a ViewPager with fragments and tab titles kept in two parallel lists, and adds
 * wrap-around swiping: a fling past the last page jumps to the first, and past the first page
 * jumps to the last. The constructor registers a page-change listener that keeps currentPage in
 * step with the pager. It also sets a touch listener that passes each touch event to a gesture
 * detector running SwipeListener. getCount and getItem read the lists directly, and addFragment
 * sends no change notice, so pages are added before the adapter is set on the pager.
 */
package com.module.common.view.main.fragment;

import android.content.Context;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.GestureDetectorCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class TabPagerAdapter extends FragmentPagerAdapter {
    /**
     * Index i in titles is the label for fragment i. addFragment is the only writer and appends to
     * both lists together.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();
    ViewPager viewPager;
    /**
     * Starts at 0 and changes only in onPageSelected. onFling reads it to tell whether the pager
     * is on the first or last page.
     */
    int currentPage;

    class SwipeListener extends GestureDetector.SimpleOnGestureListener {
        /**
         * Kept from onDown so that onFling can fall back to it when it is given a null start
         * event.
         */
        protected MotionEvent mLastOnDownEvent = null;

        public float pxToDp(Context context, float px) {
            // Example: at density 2.0, 500 px is 250 dp, and dpToPx turns 250 dp back into 500 px.
            return px / context.getResources().getDisplayMetrics().density;
        }

        public float dpToPx(Context context, float dp) {
            return dp * context.getResources().getDisplayMetrics().density;
        }

        @Override
        public boolean onDown(MotionEvent e) {
            mLastOnDownEvent = e;
            Log.d("==", "mLastOnDownEvent : " + mLastOnDownEvent.toString());
            return super.onDown(e);
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            Log.d("==", "==== onFling ====");
            // The allowed vertical drift is 250 dp in pixels, for example 750 px at density 3.0.
            final float SWIPE_MAX_OFF_PATH = dpToPx(viewPager.getContext(), 250);
            try {
                if (e1 == null) {
                    Log.d("==", "e1 null");
                    // fall back to the last recorded down event
                    e1 = mLastOnDownEvent;
                }
                if (e1 == null || e2 == null) {
                    Log.d("==", "e1 null,e2==null");
                    return false;
                }
                // A gesture that moves further vertically than this is not treated as a horizontal
                // swipe. Returning false leaves it to the pager.
                if (Math.abs(e1.getY() - e2.getY()) > SWIPE_MAX_OFF_PATH) {
                    Log.d("==", "Math.abs(e1.getY() - e2.getY()) : " + Math.abs(e1.getY() - e2.getY()));
                    return false;
                }
                // Leftward fling: the start x exceeds the end x by more than 10 px and the speed
                // is above 10. Example with three pages: currentPage 2, down at x 600, up at x
                // 300, a 300 px difference, so the pager jumps to page 0. On any other page
                // nothing is consumed and the pager scrolls normally.
                if (e1.getX() - e2.getX() > 10 && Math.abs(velocityX) > 10) {
                    if (currentPage == fragments.size() - 1) {
                        viewPager.setCurrentItem(0);
                        Log.d("==", "== left ==");
                        return true;
                    }
                } else if (e2.getX() - e1.getX() > 10 && Math.abs(velocityX) > 10) {
                    if (currentPage == 0) {
                        viewPager.setCurrentItem(fragments.size() - 1);
                        Log.d("==", "== right ==");
                        return true;
                    }
                }
            } catch (Exception e) {
                Log.d("==", "err : " + e.toString());
            }
            Log.d("==", "======================================");
            return false;
        }

        @Override
        public void onShowPress(MotionEvent e) {
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return false;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return false;
        }

        @Override
        public void onLongPress(MotionEvent e) {
        }
    }

    public TabPagerAdapter(ViewPager viewPager, FragmentManager manager) {
        super(manager);
        this.viewPager = viewPager;

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int i) {
                currentPage = i;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        final GestureDetectorCompat detector = new GestureDetectorCompat(viewPager.getContext(), new SwipeListener());
        // Returning true from an OnTouchListener keeps the event from the ViewPager's own
        // onTouchEvent. Only events the detector reports as handled are withheld, such as a
        // wrap-around fling. All other events still drive normal paging.
        viewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return detector.onTouchEvent(event);
            }
        });
    }

    @Override
    public Fragment getItem(int position) {
        Log.d("==", "position : " + position);
        // Returns the stored instance, which lets callers cast the result and call methods on the
        // page they added.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    public void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }
}
