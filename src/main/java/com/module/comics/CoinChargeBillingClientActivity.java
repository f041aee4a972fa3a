/*
 * Lists coin packages for in-app purchase and starts a purchase when one is tapped, unless the
 * user's balance plus the package would pass the server's coin limit. onCreate parses the product
 * list from the "COIN_LIST_INFO" intent extra, hands its entries to a BillingManager and fetches
 * the charge rule on its own; the BillingManager answers through showProducts, setLoading and
 * parseMessage. The list carries a header with the stored coin balance and a footer with a
 * collapsible coin policy section. Both the back key and the home button call queryPurchases(true)
 * instead of closing the screen themselves.
 */
package com.module.comics;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import com.google.gson.Gson;
import com.module.common.SubBaseActivity;
import com.module.common.http.ApiRequests;
import com.module.common.http.HttpCallback;
import com.module.common.http.HttpResult;
import com.module.common.http.resdata.ResChgRule;
import com.module.common.http.resdata.ResProductList;
import com.module.common.util.AppPreferences;
import com.module.common.util.CommonUtil;
import com.module.common.util.PopupMessages;
import com.module.model.UserInfo;
import com.toryworks.torycomics.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Objects;

import org.json.JSONObject;

/**
 * Implements BillingManager.BillingCallback so the BillingManager built in onCreate can push
 * products, loading state and purchase messages back to this screen.
 */
public class CoinChargeBillingClientActivity extends SubBaseActivity implements BillingManager.BillingCallback {
    ListView dataListView;
    CoinListAdapter adapter2;
    BillingManager presenter = null;
    ResProductList productList;
    TextView myCoinText;
    /**
     * Filled by the request at the end of onCreate only on a 200 response; until then it is null,
     * and exceedsMaxCoin treats that as a limit of 0.
     */
    ResChgRule chargeRule;

    View freeChargingButton;
    ImageView moreArrow;
    View coinInfoView;

    /**
     * Adapter over PurchaseItem rows; each row joins the server's coin and bonus counts with the
     * store's formatted price.
     */
    class CoinListAdapter extends BaseAdapter {
        ArrayList<PurchaseItem> items = new ArrayList<PurchaseItem>();

        public ArrayList<PurchaseItem> getItems() {
            return this.items;
        }

        /**
         * Copies the given entries into the adapter's own list, so later changes to the caller's
         * list do not reach the ListView, then redraws.
         */
        public void replaceItems(ArrayList<PurchaseItem> items) {
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return this.items.size();
        }

        @Override
        public Object getItem(int i) {
            return items.get(i);
        }

        @Override
        public long getItemId(int i) {
            // Every row reports id 0; the click listener works from the position instead.
            return 0;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup viewGroup) {
            // Inflates a row only when the ListView has none to recycle.
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) CoinChargeBillingClientActivity.this.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.list_coin_item, null, false);
            }

            TextView coinText = (TextView) convertView.findViewById(R.id.text_coin);
            TextView coinPriceText = (TextView) convertView.findViewById(R.id.text_coin_price);
            TextView bonusTitleText = (TextView)convertView.findViewById(R.id.text_bonus_title);
            PurchaseItem item = items.get(i);

            coinText.setText(CommonUtil.formatCoinText(item.getProductItem().getCoinCount()));
            coinPriceText.setText(item.getBillingProduct().getOneTimePurchaseOfferDetails().getFormattedPrice());

            // For example a piece count of 3 shows "+" followed by the free-ticket text filled
            // with "3"; the GONE branch is needed because a recycled row may still show an earlier
            // bonus.
            if (item.getProductItem().getPiece() > 0){
                bonusTitleText.setVisibility(View.VISIBLE);
                bonusTitleText.setText("+" + String.format(getString(R.string.ids_works_freeticket_from), String.valueOf(item.getProductItem().getPiece())));
            }
            else{
                bonusTitleText.setVisibility(View.GONE);
            }
            return convertView;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        addSubContentLayout(R.layout.activity_coin_charge);
        setTitle(getString(R.string.ids_coin_charge2));

        adapter2 = new CoinListAdapter();
        dataListView = (ListView)findViewById(R.id.data_list_view);

        View myCoinView = LayoutInflater.from(this).inflate(R.layout.layout_my_coin_info, null, false);
        myCoinText = (TextView)myCoinView.findViewById(R.id.text_my_coin);

        // This local holds the whole footer layout, while the field of the same name is set just
        // below to its inner view_coin_info section.
        View coinInfoView = LayoutInflater.from(this).inflate(R.layout.layout_coin_policy, null, false);

        freeChargingButton = coinInfoView.findViewById(R.id.btn_free_charging_station);
        coinInfoView.findViewById(R.id.btn_free_charging_station).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openFreeChargingStation();
            }
        });

        moreArrow = (ImageView)coinInfoView.findViewById(R.id.image_more_arrow);
        this.coinInfoView = coinInfoView.findViewById(R.id.view_coin_info);
        // The policy section starts expanded with the up arrow, and the title click flips both
        // together.
        this.coinInfoView.setVisibility(View.VISIBLE);
        moreArrow.setImageResource(R.drawable.my_see_more_up_d);

        coinInfoView.findViewById(R.id.view_coin_info_title).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(CoinChargeBillingClientActivity.this.coinInfoView.getVisibility() == View.VISIBLE){
                    CoinChargeBillingClientActivity.this.coinInfoView.setVisibility(View.GONE);
                    CoinChargeBillingClientActivity.this.moreArrow.setImageResource(R.drawable.my_see_more_down_d);
                }
                else{
                    CoinChargeBillingClientActivity.this.coinInfoView.setVisibility(View.VISIBLE);
                    CoinChargeBillingClientActivity.this.moreArrow.setImageResource(R.drawable.my_see_more_up_d);
                }
            }
        });


        // The header takes list position 0, which shifts every adapter position by one; the click
        // listener undoes that shift.
        dataListView.addHeaderView(myCoinView);
        dataListView.addFooterView(coinInfoView);
        dataListView.setAdapter(adapter2);

        Intent intent = getIntent();
        if (intent != null) {
            String coinListStr = intent.getStringExtra("COIN_LIST_INFO");
            boolean topUpMode = intent.getBooleanExtra("TOP_UP", false);


            Gson gson = new Gson();
            // The product list arrives as a JSON string and is parsed into ResProductList.
            productList = gson.fromJson(coinListStr, ResProductList.class);

            // In top-up mode the up arrow is replaced by a close icon.
            if (topUpMode){
                ActionBar actionBar = getSupportActionBar();
                actionBar.setHomeAsUpIndicator(R.drawable.title_close_ic);
                actionBar.setDisplayHomeAsUpEnabled(true);
            }

            // The BillingManager gets the server product entries and reports back through this
            // activity's callback methods.
            presenter = new BillingManager(this, productList.getpList(), this);
        }
        this.findViewById(R.id.btn_billing_test).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        updateMyCoin();

        dataListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int idx, long l) {
                // position 0 is the header view
                if(idx > 0){
                    // Position 0 is skipped as the header; after the decrement, the size check
                    // drops the footer. With 3 items, positions 1 to 3 map to items 0 to 2 and
                    // position 4 is ignored.
                    try {
                        idx--;
                        if (idx < adapter2.items.size()) {
                            PurchaseItem item = (PurchaseItem) adapter2.getItem(idx);

                            // The dialog shows the server's maximum coin count; otherwise the
                            // purchase flow starts for the tapped item.
                            if (exceedsMaxCoin(item.getProductItem().getCoinCount())) {
                                PopupMessages.showDialog(CoinChargeBillingClientActivity.this,
                                        String.format(getString(R.string.ids_coin_charge_err_9000_9001_form), CommonUtil.formatNumber(chargeRule.getcInfo().getMaxCoin())));
                            } else {
                                presenter.launchPurchase(item);
                            }
                        }
                    }
                    catch (Exception e){

                    }
                }
            }
        });



       // Fetches the charge rule that supplies the maximum coin limit.
       ApiRequests.sendLanguageRequestPlain(this, 0, false, new HttpCallback() {
            @Override
            public void onResponse(HttpResult result) {
                if (result.getResultCode() == 200) {
                    Gson gson = new Gson();
                    chargeRule = gson.fromJson(result.getResponseBody(), ResChgRule.class);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showProducts(ArrayList<PurchaseItem> items) {


        // Sorts by price in micros, cheapest first: 990000 (0.99) comes before 4990000 (4.99).
        // requireNonNull throws if a product has no one-time offer details.
        Collections.sort(items, new Comparator<PurchaseItem>() {
            @Override
            public int compare(PurchaseItem libEntry1, PurchaseItem libEntry2) {

                return Long.valueOf(Objects.requireNonNull(libEntry1.getBillingProduct().getOneTimePurchaseOfferDetails()).getPriceAmountMicros())
                        .compareTo(Objects.requireNonNull(libEntry2.getBillingProduct().getOneTimePurchaseOfferDetails()).getPriceAmountMicros());
            }
        });

        // The adapter change is posted with runOnUiThread, which runs it at once if already on the
        // UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adapter2.replaceItems(items);
            }
        });
    }

    @Override
    public void refresh() {

    }

    @Override
    public void setLoading(final boolean b) {
        // Passes the loading state to SubBaseActivity on the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                CoinChargeBillingClientActivity.super.setLoading(b);
            }
        });
    }

    @Override
    public String parseMessage(HttpResult result) {
        String message = null;
        try {
            JSONObject mainObj = new JSONObject(result.getResponseBody());
            JSONObject pInfo = mainObj.getJSONObject("pInfo");
            int code = pInfo.getInt("cdata");

            if (code == 200) {
                String productType = pInfo.getString("productType");

                if (productType.equalsIgnoreCase("FREETICKET")){
                    String freeticketId = pInfo.getString("freeticketId");
                    int freeticketCount = pInfo.getInt("freeticketCount");

                    if (freeticketId.equalsIgnoreCase("ALL"))
                        message = String.format(getString(R.string.ids_inapp_success_all_freeticket),  freeticketCount);
                    else{
                        String wTitle = pInfo.getString("wTitle");
                        message = String.format(getString(R.string.ids_inapp_success_works_freeticket), wTitle , freeticketCount);
                    }
                }
                else if(productType.equalsIgnoreCase("HYBRID")){
                    String freeticketId = pInfo.getString("freeticketId");
                    int freeticketCount = pInfo.getInt("freeticketCount");
                    int coinCount = pInfo.getInt("coinCount");

                    if (freeticketId.equalsIgnoreCase("ALL"))
                        message = String.format(getString(R.string.ids_inapp_success_hibrydall_all_freeticket),  coinCount, freeticketCount);
                    else{
                        String wTitle = pInfo.getString("wTitle");
                        message = String.format(getString(R.string.ids_inapp_success_hibrydall_works_freeticket),  coinCount, wTitle , freeticketCount);
                    }
                }
                else {
                    // Read as a string for the coin-only text; getString also converts a numeric
                    // JSON value.
                    String coinCount = pInfo.getString("coinCount");
                    message = String.format(getString(R.string.ids_coin_buy_succes_form), coinCount);
                }
            } else {
                message = String.format(getString(R.string.ids_inapp_purchase_error_msg), code);
            }

        } catch(Exception e) {
            PopupMessages.showToast(this, e.toString());
        }

        return message;
    }

    /**
     * Returns true when balance plus package would pass the limit. Example: limit 10000, balance
     * 9500, package "1000" gives 10500 > 10000, so true. Without a charge rule the limit is 0, so
     * any positive total counts as exceeding; without a stored login the total is 0 and the result
     * is false. A non-numeric count makes parseLong throw, and the click listener catches it.
     */
    private boolean exceedsMaxCoin(String coinCount) {
        long maxCoin = 0;

        if(chargeRule != null){
            maxCoin = chargeRule.getcInfo().getMaxCoin();
        }

        UserInfo loginInfo = AppPreferences.loadLoginAccount(this);
        long newCoinCount = 0;

        if(loginInfo != null){
            newCoinCount = Long.parseLong(coinCount) + loginInfo.getCoinCount();
        }


        return maxCoin < newCoinCount;
    }

    /**
     * Expects a stored login account; shows its coin count in the header.
     */
    void updateMyCoin(){
        UserInfo loginInfo = AppPreferences.loadLoginAccount(this);
        myCoinText.setText(CommonUtil.formatNumber(loginInfo.getCoinCount()));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button triggers queryPurchases(true) instead of finishing; every menu item
        // reports handled.
        switch (item.getItemId()) {
            case android.R.id.home:
                presenter.queryPurchases(true);
                return true;
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed() is not called, so back does not close the activity itself; it only
        // calls queryPurchases(true).
        presenter.queryPurchases(true);
    }
}
