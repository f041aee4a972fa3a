/*
 * Hosts sub-screens under a toolbar with a back arrow and a separate title text. Subclasses
 * inflate their own content into a shared container with addLayout and set the title with
 * setTitleText. The class also owns a floating-menu popup: showPopup(true, ...) installs a string
 * list and a listener and shows the overlay collapsed. The floating button then opens or closes
 * the list through togglePopup, and tapping a row records selectedIndex, recolors the rows through
 * TitleAdapter and reports the index.
 */
package com.module.common.view;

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

import com.module.common.util.ItemSelectListener;
import com.module.common.view.base.BaseActivity;
import com.toryworks.torycomics.R;

import java.util.ArrayList;

public class SubBaseActivity extends BaseActivity {
    public Button closeButton;
    private RelativeLayout mainView;
    private TextView titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_base);
        closeButton = (Button)findViewById(R.id.btn_close);
        // The toolbar's own title is blanked and text goes to the separate text_title view, so
        // setTitleText is the way to show a title.
        Toolbar toolbar =  findViewById(R.id.toolbar);
        titleView = toolbar.findViewById(R.id.text_title);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        supportActionBar.setHomeAsUpIndicator(R.drawable.title_back_ic);
        supportActionBar.setDisplayHomeAsUpEnabled(true);
        mainView = (RelativeLayout)findViewById(R.id.main_view);


        // Popup views are bound and their listeners set before the overlay is hidden, and the
        // overlay stays hidden until showPopup(true, ...) is called.
        initViews();

        popupView.setVisibility(View.GONE);
    }

    public void setTitleText(String subTitle){
        titleView.setText(subTitle);
    }

    public void setTitleColor(int color)
    {
        titleView.setTextColor(color);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()) {
            // The up arrow enabled in onCreate arrives as android.R.id.home and closes this
            // screen; other items go to the base class.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Inflated with no parent and given MATCH_PARENT in both directions, so the view fills
     * mainView; each call adds another child without removing earlier ones.
     */
    public void addLayout(int layoutId){
        View v = LayoutInflater.from(this).inflate(layoutId, null, false);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        v.setLayoutParams(lp);
        mainView.addView(v);
    }

    /**
     * items backs TitleAdapter, selectedIndex is the highlighted row (reset to 0 by each
     * showPopup(true, ...)), and itemSelectListener may be null.
     */
    RelativeLayout popupView;
    TitleAdapter adapter;
    ItemSelectListener itemSelectListener;
    ListView popupList;
    View floatingMenuButton;
    ImageView floatingMenuIcon;
    ArrayList<String> items = new ArrayList<>();
    int selectedIndex = 0;

    void initViews()
    {
        popupView = (RelativeLayout)findViewById(R.id.view_popup_main);
        popupList = (ListView)findViewById(R.id.list_popup);
        floatingMenuButton = findViewById(R.id.btn_floating_menu);
        floatingMenuIcon = (ImageView)findViewById(R.id.image_floating_menu);

        // Start collapsed: the overlay is transparent and not clickable, and the list is hidden.
        popupView.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
        popupList.setVisibility(View.GONE);
        floatingMenuIcon.setImageDrawable(ContextCompat.getDrawable(SubBaseActivity.this, R.drawable.story_lineup_n));
        popupView.setClickable(false);


        floatingMenuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list's visibility is the only open/closed state, so each tap on the floating
                // button flips it.
                if(popupList.getVisibility() ==View.GONE) {
                    togglePopup(true);
                }
                else {
                    togglePopup(false);
                }
            }
        });

        adapter = new TitleAdapter();
        popupList.setAdapter(adapter);
        popupList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The highlight is updated before the list closes, and the listener is called last
                // with the tapped position, e.g. tapping the third row reports 2.
                selectedIndex = position;
                adapter.notifyDataSetChanged();
                togglePopup(false);

                if(itemSelectListener!=null)
                    itemSelectListener.onItemSelected(selectedIndex);
            }
        });

    }


    public void showPopup(boolean show, ItemSelectListener listener, ArrayList<String> itemList) {

        // Resets the selection to row 0 and copies itemList, so later changes to the caller's list
        // do not reach the adapter; the list stays collapsed until the floating button is tapped.
        if(show == true)
        {
            selectedIndex = 0;
            popupView.setVisibility(View.VISIBLE);
            popupView.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
            popupList.setVisibility(View.GONE);
            floatingMenuIcon.setImageDrawable(ContextCompat.getDrawable(SubBaseActivity.this, R.drawable.story_lineup_n2));
            popupView.setClickable(false);
            itemSelectListener = listener;
            items = new ArrayList<>(itemList);
            adapter.notifyDataSetChanged();
        }
        else {

            // Hiding drops the overlay's click listener and empties items; the listener from the
            // last showPopup(true, ...) is kept.
            popupView.setVisibility(View.GONE);
            popupView.setOnClickListener(null);
            popupView.setClickable(false);
            items.removeAll(items);
        }

    }

    void togglePopup(boolean popup)
    {
        // Opening dims the overlay and makes it clickable, so a tap on the overlay outside the
        // list rows closes the popup again.
        if(popup == true) {
            popupView.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_popup));
            popupList.setVisibility(View.VISIBLE);
            floatingMenuIcon.setImageDrawable(ContextCompat.getDrawable(SubBaseActivity.this, R.drawable.tran_langu_close_n));
            popupView.setClickable(true);
            popupView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    togglePopup(false);
                }
            });

            //애니

            Animation animation = AnimationUtils.loadAnimation(this, R.anim.anim_popup_show);
            popupList.setAnimation(animation);
        }
        else
        {
            popupView.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
            popupList.setVisibility(View.GONE);
            floatingMenuIcon.setImageDrawable(ContextCompat.getDrawable(SubBaseActivity.this, R.drawable.story_lineup_n2));
            // Closing removes the dismiss listener and makes the overlay non-clickable, so it
            // stops handling taps while transparent.
            popupView.setOnClickListener(null);
            popupView.setClickable(false);
        }
    }

    class TitleAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            View v = convertView;

            if(v==null)
            {
                v = LayoutInflater.from(SubBaseActivity.this).inflate(R.layout.list_sort_item, null, false);
            }

            final String item = items.get(position);

            TextView titleView = v.findViewById(R.id.text_title);
            titleView.setText(item);
            View lineView = v.findViewById(R.id.view_under_line);
            // Recycled rows are recolored on every call, so the row at selectedIndex uses c_text_4
            // and an earlier highlight does not linger.
            if(selectedIndex==position) {
                titleView.setTextColor(ContextCompat.getColor(SubBaseActivity.this, R.color.c_text_4));
            }
            else {
                titleView.setTextColor(ContextCompat.getColor(SubBaseActivity.this, R.color.grey_343434));
            }

            // The underline is reset to visible first because a recycled view may have been the
            // last row; with 3 items, rows 0 and 1 show the line and row 2 does not.
            lineView.setVisibility(View.VISIBLE);
            if(position == getCount()-1)
                lineView.setVisibility(View.GONE);

            return v;
        }
    }
}
