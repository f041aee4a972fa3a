/*
 * Shows a coin charge list framed by a coin info header and a coin policy footer. The adapter
 * always reports ten rows, each the list_coin_item layout with nothing bound to it.
 */
package com.module.common.view.main.mypage.coin;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.module.common.SubBaseActivity;
import com.toryworks.torycomics.R;

public class CoinChargeActivity extends SubBaseActivity {

    ListView listView;
    CoinChargeAdapter adapter4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        addSubContentLayout(R.layout.activity_coin_charge);

        setTitle(getString(R.string.ids_coin_charge2));

        adapter4 = new CoinChargeAdapter();
        listView = findViewById(R.id.data_list_view);
        // Header and footer are inflated without a parent and added before setAdapter, the order
        // ListView required on older platforms.
        View header = LayoutInflater.from(this).inflate(R.layout.layout_my_coin_info, null, false);
        View footer = LayoutInflater.from(this).inflate(R.layout.layout_coin_policy, null, false);
        listView.addHeaderView(header);
        listView.addFooterView(footer);

        listView.setAdapter(adapter4);

        analyticsScreen = "코인 충전";
        analyticsParam = CoinChargeActivity.class.getSimpleName();
    }

    class CoinChargeAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return 10;
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {

            // Reuses the recycled row when one is given; a new row is inflated only when the list
            // has none to recycle.
            if (view == null) {
                view = LayoutInflater.from(CoinChargeActivity.this).inflate(R.layout.list_coin_item, null, false);
            }

            return view;
        }
    }
}
