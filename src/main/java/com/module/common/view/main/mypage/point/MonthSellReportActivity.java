/*
 * Shows one month's sales report as an expandable list: each group is a work, its children are
 * that work's per-episode point totals, and a footer shows the month total. The caller passes the
 * title, total and the works list as JSON intent extras; onCreate turns each work into a
 * ReportGroup. Children are not sent up front: tapping a group with no children requests them for
 * that work and date, then refreshes the list. Only one group stays expanded at a time.
 */
package com.module.common.view.main.mypage.point;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.module.common.SubBaseActivity;
import com.module.common.http.ApiRequests;
import com.module.common.http.HttpCallback;
import com.module.common.http.HttpResult;
import com.module.common.http.resdata.ResMyMonthlyEpisodePointItem;
import com.module.common.http.resdata.ResMyMonthlyEpisodePointList;
import com.module.common.http.resdata.ResMyMonthlyWorksPointItem;
import com.module.common.http.resdata.ResMyMonthlyWorksPointList;
import com.module.common.util.PopupMessages;
import com.toryworks.torycomics.R;

import java.util.ArrayList;

public class MonthSellReportActivity extends SubBaseActivity {
    ExpandableListView listView;
    ReportAdapter reportAdapter;
    /**
     * A group whose wid equals this value, ignoring case, shows the wid itself instead of a title,
     * in a different color.
     */
    private static final String OPERATOR_NAME = "OPERATOR";
    /**
     * Index of the open group, or -1 before any group has been expanded.
     */
    private int expandedGroupIndex = -1;
    double totalPoint = 0;

    /**
     * Intent keys; REPORT_DATA holds JSON that is parsed as ResMyMonthlyWorksPointList.
     */
    public static final String EXTRA_MONTH_TITLE = "MONTH_TITLE";
    public static final String EXTRA_TOTAL_POINT = "TOTAL_POINT";
    public static final String EXTRA_REPORT_DATA = "REPORT_DATA";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addSubContentLayout(R.layout.activity_month_sell_report);

        listView = findViewById(R.id.data_list_view);
        // The footer is added before setAdapter, the order older ListView versions require.
        View listFooter = LayoutInflater.from(this).inflate(R.layout.list_month_footer, null, false);
        listView.addFooterView(listFooter);
        TextView pointText =listFooter.findViewById(R.id.text_point);

        reportAdapter = new ReportAdapter();
        listView.setAdapter(reportAdapter);

        listView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int i) {
                // Only indexes within the adapter's groups are tracked.
                if (i < reportAdapter.getGroups().size()) {
                    //열린 카테고리가 새로 클릭 된경우.
                    if (expandedGroupIndex != -1 && i != expandedGroupIndex) {
                        listView.collapseGroup(expandedGroupIndex);   // 기존에 열린 카테고리 접음
                    }
                    // For example, with group 0 open, expanding group 2 collapses 0 and stores 2.
                    // Collapsing by hand does not reset the value to -1.
                    expandedGroupIndex = i;
                }
            }
        });

        listView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
                // Children are fetched lazily, only while the group's list is empty. Returning
                // false lets the list expand or collapse as usual. Once the response arrives,
                // notifyDataSetChanged shows the rows under the now-expanded group. A work with no
                // episode rows is requested again on every tap.
                if (i < reportAdapter.getGroups().size()) {
                    ReportGroup group = reportAdapter.getGroups().get(i);
                    if (group.children.size() == 0) {
                        // The group's regdate and wid choose which month and work the episode
                        // points are fetched for.
                        ApiRequests.sendMonthlyPoint(MonthSellReportActivity.this, group.getRegdate(), group.getWid(), 0, true, new HttpCallback() {
                            @Override
                            public void onResponse(HttpResult result) {
                                if (result.getResultCode() == 200) {
                                    ResMyMonthlyEpisodePointList data = new Gson().fromJson(result.getResponseBody(), ResMyMonthlyEpisodePointList.class);
                                    group.setChildren(data.getnList());
                                    reportAdapter.notifyDataSetChanged();
                                } else {
                                    PopupMessages.showToast(MonthSellReportActivity.this, result.getResultMessage());
                                }
                            }
                        });
                    }
                }
                return false;
            }
        });

        Intent intent = getIntent();
        if (intent != null) {
            String data = intent.getStringExtra(EXTRA_REPORT_DATA);
            // Defaults to 0 when the extra is missing.
            totalPoint = intent.getDoubleExtra(EXTRA_TOTAL_POINT, 0);

            setTitle(intent.getStringExtra(EXTRA_MONTH_TITLE));

            // Printed with String.valueOf, so a total of 1500 shows as "1500.0".
            pointText.setText(String.valueOf(totalPoint));

            ResMyMonthlyWorksPointList groupData =  new Gson().fromJson(data, ResMyMonthlyWorksPointList.class);
            for(ResMyMonthlyWorksPointItem work : groupData.getnList()) {
                ReportGroup group = new ReportGroup(work);
                reportAdapter.addGroup(group);
            }
            // One refresh after all groups are added, not one per group.
            reportAdapter.notifyDataSetChanged();
        }

        //Analytics
        analyticsScreen = "\uc6d4 \ud310\ub9e4\ub9ac\ud3ec\ud2b8";
        analyticsParam = MonthSellReportActivity.class.getSimpleName();
    }

    /**
     * Copies the fields of one monthly work item. Its children list starts empty, and that empty
     * list is what triggers the fetch in onGroupClick.
     */
    public class ReportGroup {
        private double point;
        private String wid;
        private String title;
        private String regdate;
        private String episodesCount;

        ArrayList<ResMyMonthlyEpisodePointItem> children;

        public ReportGroup(ResMyMonthlyWorksPointItem aItem) {
            // The float point value is widened to a double for display.
            point = aItem.getPointFloat();
            wid = aItem.getWid();
            title = aItem.getTitle();
            regdate = aItem.getRegdate();
            episodesCount = aItem.getEpisodesCount();
            children = new ArrayList<>();
        }

        public ArrayList<ResMyMonthlyEpisodePointItem> getChildren() {
            return children;
        }

        public String getEpisodesCount() {
            return episodesCount;
        }

        public double getPoint() {
            return point;
        }

        public String getRegdate() {
            return regdate;
        }

        public String getTitle() {
            return title;
        }

        public String getWid() {
            return wid;
        }

        /**
         * Replaces the list reference with the one parsed from the response.
         */
        public void setChildren(ArrayList<ResMyMonthlyEpisodePointItem> children) {
            this.children = children;
        }
    }

    /**
     * Builds group and child rows straight from the groups list by position, without the getGroup
     * and getChild accessors.
     */
    class ReportAdapter extends BaseExpandableListAdapter {
        ArrayList<ReportGroup> groups = new ArrayList<>();

        public ReportAdapter() {
        }

        public void addGroup(ReportGroup group) {
            groups.add(group);
        }

        public ArrayList<ReportGroup> getGroups() {
            return groups;
        }

        @Override
        public int getGroupCount() {
            return groups.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // Reflects the group's current children, which is 0 until its fetch succeeds.
            return groups.get(groupPosition).children.size();
        }

        @Override
        public Object getGroup(int i) {
            return null;
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return null;
        }

        @Override
        public long getGroupId(int i) {
            return 0;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return 0;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            // A recycled view is reused, and every text, color and arrow is set again below, so no
            // row keeps another row's state.
            if(convertView == null) {
                convertView = LayoutInflater.from(MonthSellReportActivity.this).inflate(R.layout.list_month_parent_item, null, false);
            }

            TextView titleText = convertView.findViewById(R.id.text_title);
            TextView countText = convertView.findViewById(R.id.text_count);
            TextView pointText = convertView.findViewById(R.id.text_point);
            ImageView arrowImage = convertView.findViewById(R.id.image_arrow);

            ReportGroup group = groups.get(groupPosition);
            // Operator rows show the wid in one color; other rows show the title in another color.
            if (group.getWid().equalsIgnoreCase(OPERATOR_NAME)) {
                titleText.setText(group.getWid());
                titleText.setTextColor(androidx.core.content.ContextCompat.getColor(MonthSellReportActivity.this, R.color.c_text_4));
            } else {
                titleText.setText(group.getTitle());
                titleText.setTextColor(androidx.core.content.ContextCompat.getColor(MonthSellReportActivity.this, R.color.c_text_2));
            }
            // The episode count is a string and goes into the paid-purchases format as is.
            String countString = String.format(getString(R.string.ids_paid_purchases), group.getEpisodesCount());
            countText.setText(countString);
            pointText.setText(String.valueOf(group.getPoint()));

            // The arrow follows the expanded state passed in by the list, so it flips on each
            // expand or collapse.
            if (isExpanded) {
                arrowImage.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(MonthSellReportActivity.this, R.drawable.my_arrow_down));
            } else {
                arrowImage.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(MonthSellReportActivity.this, R.drawable.my_arrow));
            }

            return convertView;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            if(convertView == null) {
                convertView = LayoutInflater.from(MonthSellReportActivity.this).inflate(R.layout.list_month_child_item, null, false);
            }

            ReportGroup group = groups.get(groupPosition);
            ResMyMonthlyEpisodePointItem item = group.getChildren().get(childPosition);
            TextView titleText = convertView.findViewById(R.id.text_title);
            TextView countText = convertView.findViewById(R.id.text_count);
            TextView pointText = convertView.findViewById(R.id.text_point);

            titleText.setText(item.getTitle());
            // Under an operator group, each child also shows the wid instead of the episode title.
            if (group.getWid().equalsIgnoreCase(OPERATOR_NAME)) {
                titleText.setText(group.getWid());
            }
            countText.setText(String.format(getString(R.string.ids_paid_purchases), item.getEpisodesCount()));
            // Like the group point, printed with String.valueOf, e.g. 12.5 shows as "12.5".
            pointText.setText(String.valueOf(item.getPointFloat()));

            return convertView;
        }

        /**
         * Child rows take no clicks; only groups react.
         */
        @Override
        public boolean isChildSelectable(int i, int i1) {
            return false;
        }
    }
}
