/*
 * Full-list screen for one home theme. It reads a HomeThema stored as JSON in the
 * EXTRA_THEMA_DATA_KEY intent extra and shows its title in the toolbar text view and its items in
 * a vertical RecyclerView. The inner adapter binds each HomeThemaItem to a list_work_item row:
 * title, genre, writer, thumbnail loaded through the Glide requestManager, an up or new badge, a
 * five-star rating and a free-type icon. Tapping a row opens the work through CommonUtil.openWork.
 * The adapter reads the activity's thema field directly, so it is created only after thema is
 * parsed. Without the extra no adapter is set and the list stays empty.
 */
package com.module.common.view.main.fragment.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.module.common.MainHomeActivity;
import com.module.common.util.CommonUtil;
import com.module.common.view.main.fragment.home.data.HomeThema;
import com.module.common.view.main.fragment.home.data.HomeThemaItem;
import com.toryworks.torycomics.R;

import java.util.ArrayList;
import java.util.Locale;

public class HomeThemaMoreActivity extends MainHomeActivity {


    /**
     * The caller must put a HomeThema serialized to a JSON string under this key.
     */
    public static final String EXTRA_THEMA_DATA_KEY = "HomeThema_data_key";

    HomeThema thema;
    TextView titleView;
    RecyclerView recyclerView;
    HomeThemaAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must be set before any row binds, since onBindViewHolder loads every thumbnail through
        // it.
        requestManager = Glide.with(this);

        setContentView(R.layout.activity_home_thema_more);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        ActionBar actionbar = getSupportActionBar();
        actionbar.setHomeAsUpIndicator(R.drawable.title_back_ic);
        actionbar.setDisplayHomeAsUpEnabled(true);

        titleView = (TextView) findViewById(R.id.text_title);
        // A TextView only runs a marquee while selected, so this lets a long title scroll if the
        // layout uses marquee ellipsizing.
        titleView.setSelected(true);

        recyclerView = (RecyclerView) findViewById(R.id.data_recyclerview);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);

        Intent intent = getIntent();
        if (intent != null) {
            String itemData = intent.getStringExtra(EXTRA_THEMA_DATA_KEY);
            if (itemData != null) {
                thema = new Gson().fromJson(itemData, HomeThema.class);
                titleView.setText(thema.getTitle());

                // Created only here, after thema is non-null, because getItemCount and
                // onBindViewHolder read thema without a check.
                adapter = new HomeThemaAdapter(HomeThemaMoreActivity.this);
                recyclerView.setAdapter(adapter);
            }
        }

        analyticsScreen = "홈테마 더보기";
        analyticsParam = HomeThemaMoreActivity.class.getSimpleName();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            // The toolbar's up arrow closes this screen and returns to whatever screen opened it.
            case android.R.id.home: {
                finish();
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    class HomeThemaAdapter extends RecyclerView.Adapter<HomeThemaAdapter.ThemaViewHolder> {

        Context context;

        public HomeThemaAdapter(Context context) {
            this.context = context;
        }

        @Override
        public void onBindViewHolder(ThemaViewHolder holder, int position) {

            // position indexes the same nList that getItemCount measures, so it stays in range.
            HomeThemaItem w = thema.getnList().get(position);
            holder.titleView.setText(w.getTitle());

            String genre = w.getGenre();
            holder.genreView.setText(genre);

            // Reset first because holders are recycled and could still show a badge from an
            // earlier row.
            holder.newBadge.setVisibility(View.GONE);
            // If any of the four flags is null, toUpperCase throws, and the catch hides the badge.
            // A badge therefore needs all four flags present.
            try{
                boolean isTransNew = w.getTransNew().toUpperCase(Locale.ENGLISH).equalsIgnoreCase("Y");
                boolean isTransUp = w.getUp().toUpperCase(Locale.ENGLISH).equalsIgnoreCase("Y");
                boolean isTrans = w.getOriginalServiceCountry().toUpperCase(Locale.ENGLISH).equalsIgnoreCase("Y");
                boolean isNew = w.getIsnew().toUpperCase(Locale.ENGLISH).equalsIgnoreCase("Y");

                // the "up" badge depends on a different flag depending on the original service country flag
                if(isTrans ? isTransUp : isTransNew) {
                    holder.newBadge.setVisibility(View.VISIBLE);
                    holder.newBadge.setImageDrawable( ContextCompat.getDrawable(context, R.drawable.story_up));

                } else if(isNew){
                    holder.newBadge.setVisibility(View.VISIBLE);
                    holder.newBadge.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.story_new));

                } else {
                    holder.newBadge.setVisibility(View.GONE);
                }

            } catch (Exception ex){
                holder.newBadge.setVisibility(View.GONE);
            }



            // The same placeholder serves while loading and on error, so a failed load still fills
            // the slot.
            requestManager
                    .load(CommonUtil.getImageUrl(HomeThemaMoreActivity.this, w.getThumbnail()))
                    .placeholder(R.drawable.home_thum_d)
                    .error(R.drawable.home_thum_d)
                    .centerCrop()
                    .into(holder.thumbnail);

            // The tag records this row's position at bind time, and the click handler reads it
            // back to find the item.
            holder.itemView.setTag(position);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int pos = (int) view.getTag();

                    HomeThemaItem w = thema.getnList().get(pos);

                    CommonUtil.openWork(HomeThemaMoreActivity.this, w.getWid(), w.getTitle());
                }
            });


            // An unparseable or null grade leaves 0, which draws five empty stars and shows "0.0".
            double grade = 0d;
            try {
                grade = Double.parseDouble(w.getGrade());

            } catch (Exception e){
            }
            // Capped at the five star views; negative values are not raised.
            if(grade > 5) grade = 5;
            int integer =  (int) grade;
            // For 3.5, integer is 3 and f is 3.5 % 3 = 0.5, so stars 0 to 2 are full, star 3 is
            // half and star 4 is empty. Below 1, a double modulo by zero gives NaN, which fails f
            // > 0, so no half star is drawn.
            double f = grade % integer;

            // full stars up to the integer part, a half star for a fractional rest
            for(int i=0; i<holder.gradeStars.size(); i++){
                ImageView img = holder.gradeStars.get(i);
                if(i < integer) img.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.story_star));
                else if(integer == i && f > 0)  img.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.story_star_harf));
                else img.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.story_star_b));
            }

            // Truncates rather than rounds, so 4.37 shows "4.3". %.1f uses the default locale, so
            // the decimal separator may be a comma.
            double gg = Math.floor(grade * 10) / 10.d;
            String disp = String.format("%.1f", gg);

            holder.gradeView.setText(disp);


            String writers = w.getUsername();
            holder.writerView.setText(writers);
            // This screen always hides the translation-up marker.
            holder.transUpView.setVisibility(View.GONE);

            // The first flag that matches, in this order, picks the icon. An item marked both
            // fully free and free-if-waiting shows ic_free.
            holder.freeTypeView.setVisibility(View.VISIBLE);
            if(CommonUtil.isYes(w.getFreechargeFullYn())){
                holder.freeTypeView.setImageResource(R.drawable.ic_free);

            } else if(CommonUtil.isYes(w.getFreechargeIfWaitingYn())){
                holder.freeTypeView.setImageResource(R.drawable.ic_wait_free);

            } else if(CommonUtil.isYes(w.getFreechargeIfPublishPreviewYn())){
                holder.freeTypeView.setImageResource(R.drawable.ic_dday_free);

            } else if(CommonUtil.isYes(w.getFreechargeIfPeriodLimitedYn())){
                holder.freeTypeView.setImageResource(R.drawable.ic_time_free);

            }  else if(CommonUtil.isYes(w.getFreechargeIfShareYn())){
                holder.freeTypeView.setImageResource(R.drawable.ic_free_share);

            }  else if(CommonUtil.isYes(w.getFreechargeIfAdvertiseSeeYn())){
                holder.freeTypeView.setImageResource(R.drawable.ic_ad_free);

            } else {
                holder.freeTypeView.setVisibility(View.GONE);
            }
        }

        @Override
        public ThemaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater
                    .from(parent.getContext())
                    .inflate(R.layout.list_work_item, parent, false);

            return new ThemaViewHolder(view);
        }

        @Override
        public int getItemCount() {
            return HomeThemaMoreActivity.this.thema.getnList().size();
        }

        /**
         * Looks up each row's views once per inflated layout. gradeStars is filled in order from
         * image_grade_1 to image_grade_5, so index i in the binding loop is the i-th star.
         */
        class ThemaViewHolder extends RecyclerView.ViewHolder {


            TextView writerView;
            TextView genreView;
            TextView gradeView;
            ArrayList<ImageView> gradeStars = new ArrayList<>();
            ImageView newBadge;
            TextView rankView;
            ImageView thumbnail;
            TextView titleView;
            ImageView transUpView;
            ImageView freeTypeView;

            public ThemaViewHolder(View view) {
                super(view);

                newBadge = (ImageView) view.findViewById(R.id.imate_new);
                thumbnail = (ImageView) view.findViewById(R.id.image_view);
                rankView = (TextView) view.findViewById(R.id.text_rank);
                // Rank is hidden for every row, since this list has no ranking.
                rankView.setVisibility(View.GONE);

                titleView = (TextView) view.findViewById(R.id.text_title);
                writerView = (TextView) view.findViewById(R.id.text_writer);
                genreView = (TextView) view.findViewById(R.id.text_genre);
                gradeView = (TextView) view.findViewById(R.id.text_grade);

                gradeStars.add( (ImageView) view.findViewById(R.id.image_grade_1));
                gradeStars.add( (ImageView) view.findViewById(R.id.image_grade_2));
                gradeStars.add( (ImageView) view.findViewById(R.id.image_grade_3));
                gradeStars.add( (ImageView) view.findViewById(R.id.image_grade_4));
                gradeStars.add( (ImageView) view.findViewById(R.id.image_grade_5));

                transUpView = (ImageView) view.findViewById(R.id.image_trans_up);

                freeTypeView = (ImageView) view.findViewById(R.id.image_free_type);
            }
        }
    }
}
