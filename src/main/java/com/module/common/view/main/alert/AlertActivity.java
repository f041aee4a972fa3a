/*
 * Lists stored push notifications read from a database cursor and, on tap, opens the screen each
 * one points to. Opening the screen resets the saved push count to zero. Each row is bound from an
 * FCMDataBeen built on the current cursor row. A click rebuilds that object to choose between a
 * deep link, a work detail page, or the free-ticket or coin manager. The cursor is released in
 * onDestroy.
 */
package com.module.common.view.main.alert;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CursorAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.module.common.SubBaseActivity;
import com.module.common.db.WorksDao;
import com.module.common.db.been.FCMDataBeen;
import com.module.common.util.AppPreferences;
import com.module.common.util.CommonUtil;
import com.module.common.view.main.mypage.coin.CoinManagerActivity;
import com.module.common.view.main.mypage.freeticket.FreeTicketManagerActivity;
import com.toryworks.torycomics.R;

import java.util.Locale;

public class AlertActivity extends SubBaseActivity {

    AlertCursorAdapter cursorAdapter;
    ListView listView;


    /**
     * Hands the work number and title to CommonUtil, which opens the work detail screen.
     */
    public void openWorkDetail(String workNo, String worktitle) {
        CommonUtil.startWorkDetail(this, workNo, worktitle);
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must be set before the adapter binds rows, because bindView loads thumbnails through
        // this RequestManager.
        this.requestManager = Glide.with(this);
        AppPreferences.setPushCount(this, 0);
        addSubContentLayout(R.layout.activity_alert);
        this.setTitle(getString(R.string.ids_alert));
        listView = findViewById(R.id.data_list_view);
        // Flag 2 is CursorAdapter.FLAG_REGISTER_CONTENT_OBSERVER, so the adapter watches the
        // cursor for content changes.
        cursorAdapter = new AlertCursorAdapter(this, WorksDao.getInstance(this).getAlertCursor(), 2);
        listView.setAdapter(cursorAdapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // CursorAdapter.getItem returns its cursor moved to the tapped position, so
                // FCMDataBeen reads that row.
                Cursor cursor = (Cursor) cursorAdapter.getItem(position);
                if (cursor != null) {
                    try {
                        FCMDataBeen fcmDataBeen = new FCMDataBeen(cursor);
                        // Subscriber notices use a non-empty target screen as a deep link first,
                        // and otherwise open the work detail when a work number is present; with
                        // neither, the tap does nothing.
                        if (fcmDataBeen.getType().equalsIgnoreCase("subscriber")) {
                            boolean hasDeepLink = false;
                            if (fcmDataBeen.getTargetScreen() != null && !fcmDataBeen.getTargetScreen().isEmpty()) {
                                hasDeepLink = true;
                            }
                            if (hasDeepLink) {
                                handleDeepLink(fcmDataBeen.getTargetScreen(), "");
                            } else {
                                if (fcmDataBeen.getWorks_no() != null && !fcmDataBeen.getWorks_no().isEmpty()) {
                                    openWorkDetail(fcmDataBeen.getWorks_no(), fcmDataBeen.getWorks_title());
                                }
                            }
                        } else if (fcmDataBeen.getType().startsWith("event")) {
                            // Event notices map the kind FREETICKET to the free-ticket manager and
                            // COUPON to the coin manager, ignoring case; a null or other kind
                            // leaves the intent null and opens nothing.
                            Intent intent = null;
                            if (fcmDataBeen.getKind() != null) {
                                if (fcmDataBeen.getKind().toUpperCase(Locale.ENGLISH).equalsIgnoreCase("FREETICKET")) {
                                    intent = new Intent(AlertActivity.this, FreeTicketManagerActivity.class);
                                } else if (fcmDataBeen.getKind().toUpperCase(Locale.ENGLISH).equalsIgnoreCase("COUPON")) {
                                    intent = new Intent(AlertActivity.this, CoinManagerActivity.class);
                                }
                            }
                            if (intent != null) {
                                startActivity(intent);
                            }
                        } else {
                            // Any other type acts only on a non-empty target screen.
                            if (fcmDataBeen.getTargetScreen() != null && !fcmDataBeen.getTargetScreen().isEmpty()) {
                                handleDeepLink(fcmDataBeen.getTargetScreen(), "");
                            }
                        }
                    } catch (Exception e) {
                        // A null type or a failure reading the row is printed, and the tap is
                        // ignored.
                        e.printStackTrace();
                    }
                }
            }
        });
    }



    @Override
    protected void onDestroy() {
        // Closes the alert cursor and unregisters its content observer.
        cursorAdapter.changeCursor(null);
        super.onDestroy();
    }

    /**
     * Binds rows straight from the cursor: newView inflates list_alert_item, and bindView fills it
     * each time the row is reused.
     */
    class AlertCursorAdapter extends CursorAdapter {


        public AlertCursorAdapter(Context context, Cursor c, int flags) {
            super(context, c, flags);
        }

        boolean isHttpUrl(String urlString) {
            if (urlString == null) {
                return false;
            }
            return urlString.startsWith("http://") || urlString.startsWith("https://");
        }

        @Override
        public void bindView(View view, Context context, Cursor cursor) {
            // Views are looked up on every bind because this adapter keeps no holder.
            ImageView imageView = view.findViewById(R.id.image_thumb);
            TextView textView1 = view.findViewById(R.id.text_msg);
            TextView textView2 = view.findViewById(R.id.text_reg_date);
            TextView textView3 = view.findViewById(R.id.text_title);
            try {
                FCMDataBeen fcmData = new FCMDataBeen(cursor);
                String thumImg;
                // Subscriber notices take their thumbnail from thumb_img_url, and all other types
                // take it from image.
                if (fcmData.getType().equalsIgnoreCase("subscriber")) {
                    thumImg = fcmData.getThumb_img_url();
                } else {
                    thumImg = fcmData.getImage();
                }
                textView3.setText(fcmData.getTitle());
                textView1.setText(fcmData.getDesc());
                textView2.setText(CommonUtil.formatDate(fcmData.getRegDate()));
                // A non-HTTP thumbnail hides the image view. This must be set on every bind
                // because row views are reused.
                if (isHttpUrl(thumImg)) {
                    imageView.setVisibility(View.VISIBLE);
                    RequestBuilder<Drawable> requestBuilder =
                            (RequestBuilder<Drawable>) ((RequestBuilder<Drawable>) ((RequestBuilder<Drawable>) requestManager
                                    .load(CommonUtil.getImageUrl(AlertActivity.this,
                                            thumImg))
                                    .placeholder(R.drawable.home_thum_d))
                                    .error(R.drawable.home_thum_d))
                                    .centerCrop();

                    requestBuilder.into(imageView);
                } else {
                    imageView.setVisibility(View.GONE);
                }
            } catch (Exception e) {


                // After a failure the row keeps whatever was set before the error, which may
                // include values from its previous use.
                e.printStackTrace();
            }

        }


        @Override
        public View newView(Context context, Cursor cursor, ViewGroup parent) {
            // Inflated without attaching because the ListView adds the row itself.
            return LayoutInflater.from(AlertActivity.this).inflate(R.layout.list_alert_item, parent, false);
        }
    }

    class AlertRecyclerAdapter extends RecyclerView.Adapter<AlertRecyclerAdapter.AlertViewHolder> {

        @Override
        public AlertViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_alert_item, parent, false);
            AlertViewHolder holder = new AlertViewHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(AlertViewHolder holder, int position) {

        }

        @Override
        public int getItemCount() {
            return 20;
        }

        class AlertViewHolder extends RecyclerView.ViewHolder {

            ImageView thumbnail;
            TextView titleText;
            TextView msgText;
            TextView regDateText;

            public AlertViewHolder(View view) {
                super(view);
                thumbnail = view.findViewById(R.id.image_thumb);
                msgText = view.findViewById(R.id.text_msg);
                regDateText = view.findViewById(R.id.text_reg_date);
                titleText = view.findViewById(R.id.text_title);
            }
        }
    }


}
