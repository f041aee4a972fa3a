/*
 * Lets the user pick episodes of one work and buy them in a single request. The work and its price
 * list arrive as JSON intent extras, and the price list's items feed PayItemAdapter. Each tap on a
 * row or on the select-all control flips check flags and reruns updateBuyInfo. That method totals
 * the checked coins, applies the work's discount, and enables the buy button only once the work's
 * minimum episode count is reached. The buy button sends the checked episode ids, and the activity
 * reacts to the purchase code in the reply.
 */
package com.module.common.view.workhome;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.module.common.SubBaseActivity;
import com.module.common.http.ApiRequests;
import com.module.common.http.HttpCallback;
import com.module.common.http.HttpResult;
import com.module.common.http.resdata.ResWorkHome;
import com.module.common.http.resdata.ResWorksPayItem;
import com.module.common.http.resdata.ResWorksPayList;
import com.module.common.util.CommonUtil;
import com.module.common.util.PopupMessages;
import com.toryworks.torycomics.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class WorksTotalBuyActivity extends SubBaseActivity {

    /**
     * Intent extra key for the ResWorkHome JSON.
     */
    public static final String EXTRA_WORK_DATA = "WORK_DATA";
    /**
     * Intent extra key for the ResWorksPayList JSON whose list fills the adapter.
     */
    public static final String EXTRA_WORKS_BUY_DATA = "WORKS_BUY_DATA";

    ResWorkHome workHome;
    ResWorksPayList payList;

    PayItemAdapter adapter;
    ListView listView;

    View allCheckView;
    ImageView allCheckImage;
    TextView buyInfoText;
    Button buyButton;

    /**
     * Starts true without touching item flags or the icon, so the first select-all tap clears
     * every check.
     */
    boolean allChecked = true;

    /**
     * Recomputes the totals from the check flags on each call instead of tracking them
     * incrementally.
     */
    void updateBuyInfo() {
        long coinCount = 0;
        int episodeCount = 0;

        for (int i=0; i<adapter.getItems().size(); i++) {
            ResWorksPayItem item = adapter.getItems().get(i);
            if (item.isCheck()) {
                coinCount += item.getCoinCount();
                episodeCount++;
            }
        }

        // Below the minimum episode count the button is disabled and the summary hidden; with a
        // minimum of 0, even zero checked episodes enable the button.
        if (payList.getwInfo().getMinimumEpisodesCount() <= episodeCount) {

            // The discount is a percentage: 1000 coins at 15 gives 1000 - 150 = 850. Ceil rounds
            // any fraction up, so 7 coins at 10 gives ceil(6.3) = 7, the full price.
            long salePrice = (long)Math.ceil(coinCount - payList.getwInfo().getDiscount() / 100.0 * coinCount);
            int discount = payList.getwInfo().getDiscount();
            if (salePrice == coinCount) {
                // 할인된 가격과 할인 전 가격이 같으면 할인 0으로 표시합니다.
                discount = 0;
            }
            // Format arguments are, in order, episode count, shown discount percent, full price
            // and sale price.
            String buyInfo = String.format(getString(R.string.ids_works_total_buy_form), episodeCount, discount, coinCount, salePrice);
            buyInfoText.setText(buyInfo);

            buyButton.setEnabled(true);
            buyInfoText.setVisibility(View.VISIBLE);
        } else {
            buyButton.setEnabled(false);
            buyInfoText.setVisibility(View.GONE);
        }
    }

    // 모자란 코인을 충전하기 위해 다이얼로그를 띕니다.
    void showEmptyCoinDialog() {
        // Yes opens coin charging and leaves this screen open, while No closes the screen.
        PopupMessages.showDialogWithTwoButtons(WorksTotalBuyActivity.this, getString(R.string.ids_empty_coin_err), getString(R.string.ids_yes), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // 코인을 충전합니다.
                CommonUtil.openCoinCharge(WorksTotalBuyActivity.this);
            }
        }, getString(R.string.ids_no), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
    }

    /**
     * Pushes allChecked to every item and then recounts; callers set allChecked first.
     */
    void refreshAllCheck() {
        adapter.checkAll(allChecked);
        updateBuyInfo();
    }

    // 선택된 회차를 일괄 구매처리합니다.
    void purchaseChecked() {

        // Only the episode ids of checked items go into the array, and the minimum count is
        // enforced only through the button's enabled state.
        JSONArray array = new JSONArray();
        for (int i=0; i<adapter.getItems().size(); i++) {
            ResWorksPayItem item = adapter.getItems().get(i);
            if (item.isCheck()) {
                array.put(item.getEpisodesUnino());
            }
        }

        // HTTP result code 200 only means the call succeeded, because the purchase outcome comes
        // from eInfo.cdata.
        ApiRequests.sendEpisodeArrayUpdate(WorksTotalBuyActivity.this, workHome.getwInfo().getWid(), array, 0, true, new HttpCallback() {
            @Override
            public void onResponse(HttpResult httpResult) {
                if (httpResult.getResultCode() == 200) {
                    String coinCount = "";
                    int code = 0;
                    // If parsing fails, code stays 0 and coinCount stays empty, which leads to the
                    // generic error toast.
                    try {
                        JSONObject root = new JSONObject(httpResult.getResponseBody());
                        JSONObject eInfo = root.getJSONObject("eInfo");
                        coinCount = eInfo.getString("coinCount");
                        code = eInfo.getInt("cdata");
                    } catch (Exception e) {
                        // 정상 응답 처리에서는 예외발생이 있으면 안됩니다.
                    }

                    // 에러코드에 따라 결과처리를 합니다.
                    // 401 코인 부족
                    // 200 성공
                    if (code == 200) {
                        // 성공은 코인을 표시해 줍니다.
                        String msg = String.format(getString(R.string.ids_all_pay_success_form), coinCount);
                        PopupMessages.showToast(WorksTotalBuyActivity.this, msg);
                        // Reports success to the screen that started this one before it closes.
                        setResult(Activity.RESULT_OK);
                        finish();
                    } else if (code == 401) {
                        showEmptyCoinDialog();
                    } else if (code == 402) {
                        PopupMessages.showToast(WorksTotalBuyActivity.this, getString(R.string.ids_all_pay_err_402));
                    } else if (code == 403) {
                        PopupMessages.showToast(WorksTotalBuyActivity.this, getString(R.string.ids_all_pay_err_403));
                    } else {
                        PopupMessages.showToast(WorksTotalBuyActivity.this, getString(R.string.ids_all_pay_err_etc));
                    }
                } else {
                    PopupMessages.showToast(WorksTotalBuyActivity.this, httpResult.getResultMessage());
                }
            }
        });
    }

    /**
     * Only stores the flag and swaps the icon, because item flags change only through
     * refreshAllCheck.
     */
    void setAllChecked(boolean state) {
        allChecked = state;
        if (allChecked) {
            allCheckImage.setImageDrawable(ContextCompat.getDrawable(WorksTotalBuyActivity.this, R.drawable.login_check_on));
        } else {
            allCheckImage.setImageDrawable(ContextCompat.getDrawable(WorksTotalBuyActivity.this, R.drawable.login_check_off));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addSubContentLayout(R.layout.activity_works_total_buy);

        Intent intent = getIntent();
        if (intent != null) {
            String workData = intent.getStringExtra(EXTRA_WORK_DATA);
            workHome = (new Gson()).fromJson(workData, ResWorkHome.class);

            String worksBuyData = intent.getStringExtra(EXTRA_WORKS_BUY_DATA);
            // Both extras must hold valid JSON, since payList and workHome are used later with no
            // null checks.
            payList = (new Gson()).fromJson(worksBuyData, ResWorksPayList.class);

            setTitle(String.format(getString(R.string.ids_works_total_buy_title_form), workHome.getwInfo().getTitle()));
        }
        buyInfoText = findViewById(R.id.text_buy_info);

        buyButton = findViewById(R.id.btn_buy);
        buyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                purchaseChecked();
            }
        });

        adapter = new PayItemAdapter();
        listView = findViewById(R.id.data_list_view);
        listView.setAdapter(adapter);
        // The adapter keeps payList's own list object, so flags toggled on rows are the same
        // objects that updateBuyInfo and purchaseChecked read.
        adapter.setItems(payList.getnList());

        allCheckView = findViewById(R.id.view_all_check);
        allCheckImage = findViewById(R.id.image_all_check);
        allCheckView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the select-all flag, and refreshAllCheck then applies it to every item.
                if (allChecked) {
                    setAllChecked(false);
                } else {
                    setAllChecked(true);
                }
                refreshAllCheck();
            }
        });

        // The help text counts every episode in the price list, not only the checked ones.
        String helpText = String.format(getString(R.string.ids_works_total_help_form), payList.getnList().size());

        TextView helpTextView = findViewById(R.id.text_help);
        helpTextView.setText(helpText);

        // Runs once so the button and summary match the check flags as parsed from the extra.
        updateBuyInfo();

        analyticsScreen = "작품전체구매";
        analyticsParam = WorksTotalBuyActivity.class.getSimpleName();
    }

    /**
     * Adapter over the price items. Each row shows a check icon, the title and the coin price, and
     * tapping a row toggles that item.
     */
    class PayItemAdapter extends BaseAdapter {

        ArrayList<ResWorksPayItem> items = new ArrayList<>();

        public ArrayList<ResWorksPayItem> getItems() {
            return items;
        }

        public void setItems(ArrayList<ResWorksPayItem> list) {
            items = list;
            notifyDataSetChanged();
        }

        public void checkAll(boolean state) {
            for (ResWorksPayItem item : items) {
                item.setCheck(state);
            }
            notifyDataSetChanged();
        }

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
            // Every id is 0, so rows are identified by position only.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(WorksTotalBuyActivity.this).inflate(R.layout.list_works_total_buy_item, null, false);
            }

            ImageView checkImage = convertView.findViewById(R.id.image_check);
            TextView titleText = convertView.findViewById(R.id.text_title);
            TextView coinText = convertView.findViewById(R.id.text_coin);

            ResWorksPayItem item = items.get(position);
            if (item.isCheck()) {
                checkImage.setImageDrawable(ContextCompat.getDrawable(WorksTotalBuyActivity.this, R.drawable.login_check_on));
            } else {
                checkImage.setImageDrawable(ContextCompat.getDrawable(WorksTotalBuyActivity.this, R.drawable.login_check_off));
            }
            titleText.setText(item.getTitle());
            coinText.setText(String.format(getString(R.string.ids_coin_form), CommonUtil.formatNumber(item.getCoinCount())));

            // The tag holds the position this view currently shows, so the click handler reads it
            // at click time rather than relying on a recycled view.
            convertView.setTag(position);
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int clickedPosition = (int) v.getTag();
                    ResWorksPayItem item = items.get(clickedPosition);
                    if (item.isCheck()) {
                        item.setCheck(false);
                    } else {
                        item.setCheck(true);
                    }
                    notifyDataSetChanged();
                    // Any single-row tap clears the select-all state, even when it completes the
                    // selection, so the next select-all tap checks every item.
                    setAllChecked(false);
                    updateBuyInfo();
                }
            });

            return convertView;
        }
    }
}
