/*
 * Base screen for sub pages with a toolbar (back arrow and title), a content area that subclasses
 * fill, a full-screen loading overlay and a floating button that opens a selectable list. onCreate
 * inflates activity_sub_base and wires these views, so every other method depends on it having
 * run. setPopupItems supplies the list strings and a selection listener. The floating button then
 * toggles the list through setPopupVisible, and a tapped row updates selectedIndex, closes the
 * list and reports the index. ItemAdapter reads the shared items and selectedIndex fields on every
 * redraw.
 */
package com.module.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.module.common.util.IntCallback;
import com.toryworks.torycomics.R;

import java.util.ArrayList;

public class SubBaseActivity extends MainHomeActivity {
    public Button closeButton;
    private RelativeLayout contentContainer;
    private TextView titleView;
    ItemAdapter adapter;
    RelativeLayout popupView;
    ListView popupList;
    View floatingMenuButton;
    ImageView floatingMenuIcon;
    private View loadingView;
    /**
     * Backing list for ItemAdapter; setPopupItems assigns the caller's list itself, so later
     * changes to it show after the next notify.
     */
    ArrayList<String> items = new ArrayList<>();
    /**
     * Index of the highlighted row; reset to 0 whenever new items are shown.
     */
    int selectedIndex = 0;
    /**
     * Gets the tapped row's index; while null, taps only move the highlight.
     */
    IntCallback itemSelectedListener;

    public void setTitleColor(int color) {
        titleView.setTextColor(color);
    }

    /**
     * With bShow true, the popup container becomes visible but transparent with its list hidden,
     * so only the floating button shows until it is tapped, and the first row starts highlighted.
     * With bShow false, the whole container is hidden and its backdrop click handler removed. The
     * listener is replaced only when showing, so a hidden popup keeps the last one.
     */
    public void setPopupItems(boolean bShow, IntCallback itemSelectedListener, ArrayList<String> items) {
        if (bShow) {
            selectedIndex = 0;
            popupView.setVisibility(View.VISIBLE);
            popupView.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
            popupList.setVisibility(View.GONE);
            floatingMenuIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.story_lineup_n2));
            popupView.setClickable(false);
            this.itemSelectedListener = itemSelectedListener;
            this.items = items;
            adapter.notifyDataSetChanged();
        } else {
            popupView.setVisibility(View.GONE);
            popupView.setOnClickListener(null);
            popupView.setClickable(false);
            // Drops the held list. A list that came from a caller is left as it is.
            this.items = new ArrayList<>();
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Opening dims the backdrop, shows the list with its show animation and makes a tap on the
     * backdrop close it; closing undoes each of these. The floating button picks open or close
     * from the list's current visibility.
     */
    void setPopupVisible(boolean bvisible) {
        if (bvisible) {
            popupView.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_popup));
            popupList.setVisibility(View.VISIBLE);
            floatingMenuIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.tran_langu_close_n));
            popupView.setClickable(true);
            popupView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setPopupVisible(false);
                }
            });
            Animation animShow = AnimationUtils.loadAnimation(this, R.anim.anim_popup_show);
            popupList.setAnimation(animShow);
        } else {
            popupView.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
            popupList.setVisibility(View.GONE);
            floatingMenuIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.story_lineup_n2));
            popupView.setOnClickListener(null);
            popupView.setClickable(false);
        }

    }

    /**
     * A null argument throws on unboxing.
     */
    public void setLoading(Boolean bLoading) {
        loadingView.setVisibility(bLoading ? View.VISIBLE : View.GONE);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_base);
        loadingView = (View) findViewById(R.id.loadingView);
        loadingView.setVisibility(View.GONE);
        // The overlay is clickable through this empty listener, so while visible it takes taps
        // that would otherwise reach views beneath it.
        loadingView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        closeButton = (Button) findViewById(R.id.btn_close);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        titleView = (TextView) toolbar.findViewById(R.id.text_title);
        // Empties the built-in toolbar title so only titleView shows text, which setTitle(String)
        // fills.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.drawable.title_back_ic);
        actionBar.setDisplayHomeAsUpEnabled(true);
        contentContainer = (RelativeLayout) findViewById(R.id.main_view);
        // initViews looks up the popup views, so it has to run after setContentView and before
        // popupView is used on the next line.
        initViews();
        popupView.setVisibility(View.GONE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow only closes this activity rather than navigating to a parent screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Each call adds another child to main_view, so two calls stack two views.
     */
    public void setSubContentView(View subContentView) {
        subContentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        contentContainer.addView(subContentView);
    }

    void initViews() {
        popupView = (RelativeLayout) findViewById(R.id.view_popup_main);
        popupList = (ListView) findViewById(R.id.list_popup);
        floatingMenuButton = findViewById(R.id.btn_floating_menu);
        floatingMenuIcon = (ImageView) findViewById(R.id.image_floating_menu);
        popupView.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
        popupList.setVisibility(View.GONE);
        floatingMenuIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.story_lineup_n));
        popupView.setClickable(false);
        floatingMenuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popupList.getVisibility() == View.GONE) {
                    setPopupVisible(true);
                } else {
                    setPopupVisible(false);
                }
            }
        });
        adapter = new ItemAdapter();
        popupList.setAdapter(adapter);
        popupList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The ListView position is the index into items.
                selectedIndex = i;
                adapter.notifyDataSetChanged();
                setPopupVisible(false);
                if (itemSelectedListener != null) {
                    itemSelectedListener.onSelected(selectedIndex);
                }
            }
        });
    }


    public void addSubContentLayout(int resId) {
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        // Inflated with no parent, so the root's XML layout params are dropped; the MATCH_PARENT
        // params set next take their place.
        View subContentView = layoutInflater.inflate(resId, null, false);
        subContentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        contentContainer.addView(subContentView);
    }

    /**
     * Takes String only: a CharSequence that isn't a String, or a resource id, goes to
     * Activity.setTitle and never reaches titleView.
     */
    public void setTitle(String title) {
        titleView.setText(title);
    }

    class ItemAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int i) {
            return items.get(i);
        }

        @Override
        public long getItemId(int i) {
            // Rows have no stable ids; every row reports 0.
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // Rows are recycled, so the text colour and underline are set on every call, not only
            // when a row is inflated.
            if (view == null) {
                LayoutInflater inflater = LayoutInflater.from(SubBaseActivity.this);
                view = inflater.inflate(R.layout.list_sort_item, null, false);
            }
            String item = items.get(i);
            TextView titleView = (TextView) view.findViewById(R.id.text_title);
            titleView.setText(item);
            View underBar = (View) view.findViewById(R.id.view_under_line);
            if (selectedIndex == i) {
                titleView.setTextColor(ContextCompat.getColor(SubBaseActivity.this, R.color.c_text_4));
            } else {
                titleView.setTextColor(ContextCompat.getColor(SubBaseActivity.this, R.color.grey_343434));
            }
            underBar.setVisibility(View.VISIBLE);
            // Only the last row hides its divider.
            if (i == items.size() - 1) {
                underBar.setVisibility(View.GONE);
            }
            return view;
        }
    }

}
