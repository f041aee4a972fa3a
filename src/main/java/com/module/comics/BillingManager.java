/*
 * Connects to Google Play Billing, turns the server's product list into purchasable items, starts
 * purchase flows and settles purchases with the app server. The constructor starts the connection,
 * and onBillingSetupFinished then queries store details for productItems, hands the matched
 * PurchaseItem list to the callback and calls queryPurchases. A new purchase arrives in
 * onPurchasesUpdated and goes through verifyPurchase, which checks it with the server through
 * ApiRequests and consumes it on success. Owned purchases found by queryPurchases go through
 * processPendingPurchases instead, which posts each receipt from a background task. All paths
 * share the callback for loading state, messages and refresh.
 */
package com.module.comics;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.AsyncTask;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.google.android.material.snackbar.Snackbar;
import com.google.common.collect.ImmutableList;
import com.module.common.cfg.AdConfig;
import com.module.common.http.ApiRequests;
import com.module.common.http.Encryptor;
import com.module.common.http.HttpCallback;
import com.module.common.http.HttpResult;
import com.module.common.http.common.ApiEndpoints;
import com.module.common.http.common.DeviceInfo;
import com.module.common.http.resdata.ResProductItem;
import com.module.common.util.AppPreferences;
import com.module.common.util.PopupMessages;
import com.module.model.UserInfo;
import com.toryworks.torycomics.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONObject;

/**
 * Acts as its own purchase listener and connection listener, so results from its one BillingClient
 * come back to this instance.
 */
public class BillingManager implements PurchasesUpdatedListener, BillingClientStateListener {

    /**
     * Hooks the host screen supplies: showProducts gets the item list once details load,
     * setLoading brackets server calls, parseMessage turns a successful verification into text to
     * show (null for none), and refresh runs after a failed setup or once owned purchases are
     * handled.
     */
    public interface BillingCallback {
        void showProducts(ArrayList<PurchaseItem> items);

        void setLoading(boolean bLoading);

        String parseMessage(HttpResult result);

        void refresh();
    }

    Activity activity;
    BillingCallback callback;
    /**
     * Server products whose codes are the ids queried from the store and matched in
     * createPurchaseItem; when null, no product details are queried.
     */
    ArrayList<ResProductItem> productItems;
    private BillingClient billingClient;

    public BillingManager(Activity activity, ArrayList<ResProductItem> items, BillingCallback callback) {
        this.callback = callback;
        this.productItems = items;
        this.activity = activity;
        // enablePendingPurchases lets the store report purchases that are not yet paid;
        // processPendingPurchases sends only those in PURCHASED state.
        billingClient = BillingClient.newBuilder(activity)
                .enablePendingPurchases()
                .setListener(this)
                .build();

        // The result arrives asynchronously in onBillingSetupFinished; launchPurchase and
        // queryPurchases use this client, so they depend on that setup having finished.
        billingClient.startConnection(this);
    }

    /**
     * Consumes the purchase token, which lets the same in-app product be bought again; the consume
     * response is not inspected. Called only after the server has accepted the purchase, from
     * verifyPurchase and sendReceiptToServer.
     */
    private void acknowledgePurchase(Purchase purchase) {
        ConsumeParams consumeParams = ConsumeParams.newBuilder()
                .setPurchaseToken(purchase.getPurchaseToken())
                .build();
        billingClient.consumeAsync(consumeParams, new ConsumeResponseListener() {
            @Override
            public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
            }

        });
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        // Response code 0 is BillingResponseCode.OK.
        if (billingResult.getResponseCode() == 0) {
            if (this.productItems != null) {
                ArrayList<QueryProductDetailsParams.Product> productList = new ArrayList<>();
                for (ResProductItem items : this.productItems) {
                    productList.add(QueryProductDetailsParams.Product.newBuilder().setProductId(items.getProductCode()).setProductType("inapp").build());
                }
                QueryProductDetailsParams productDetailsParams = QueryProductDetailsParams.newBuilder()
                        .setProductList(productList)
                        .build();


                billingClient.queryProductDetailsAsync(productDetailsParams, new ProductDetailsResponseListener() {
                    @Override
                    public void onProductDetailsResponse(@org.jetbrains.annotations.NotNull @NonNull BillingResult billingResult, @org.jetbrains.annotations.NotNull @NonNull List<ProductDetails> list) {
                        // Empties the shared list before refilling it, so repeated responses don't
                        // add duplicates; the same list object goes to the callback each time.
                        purchaseItems.removeAll(purchaseItems);
                        for (ProductDetails productdet : list) {
                            // Returns null only when an argument is null; a detail whose id
                            // matches no server code still yields an item with no product set.
                            PurchaseItem purchaseItem = createPurchaseItem(productItems, productdet);
                            if (purchaseItem != null) {
                                purchaseItems.add(purchaseItem);
                            }
                        }
                        if (callback != null) {
                            callback.showProducts(purchaseItems);
                        }
                    }
                });
            }
            // Runs on every successful setup, even when productItems is null, so owned purchases
            // the store still reports are handled without closing the screen.
            queryPurchases(false);
        } else {
            // Setup failed: the screen is only asked to refresh, and nothing here retries the
            // connection.
            callback.refresh();
        }
    }

    /**
     * Field initializers run before the constructor body, so this list exists before
     * startConnection can call back.
     */
    ArrayList<PurchaseItem> purchaseItems = new ArrayList<>();

    /**
     * getBillingProduct must hold details returned by this client's query; the outcome comes back
     * through onPurchasesUpdated, not as a return value.
     */
    public void launchPurchase(PurchaseItem purchaseItem) {
        ImmutableList<BillingFlowParams.ProductDetailsParams> productList = ImmutableList.of(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(purchaseItem.getBillingProduct())
                        .build()

        );
        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(productList)
                .build();
        billingClient.launchBillingFlow(activity, billingFlowParams);
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult,
                                   @Nullable List<Purchase> purchases) {
        // Only a successful update that carries a purchase list is processed; cancellations and
        // errors lead to no action.
        if (billingResult.getResponseCode() == 0
                && purchases != null) {
            for (Purchase purchase : purchases) {
                verifyPurchase(purchase);
            }
        } else {
            billingResult.getResponseCode();
        }
    }

    /**
     * Picks the server product whose code equals the store id ignoring case, e.g. "coin_100"
     * matches "COIN_100". If several match, the last one wins; if none matches, the returned item
     * is non-null with its fields unset. Returns null when either argument is null.
     */
    PurchaseItem createPurchaseItem(ArrayList<ResProductItem> productItems, ProductDetails productDetails) {
        PurchaseItem purchaseItem = new PurchaseItem();
        if (productItems != null && productDetails != null) {

            for (ResProductItem item : productItems) {
                if (item.getProductCode().equalsIgnoreCase(productDetails.getProductId())) {
                    purchaseItem.setBillingProduct(productDetails);
                    purchaseItem.setProductItem(item);
                    String coin_count = item.getCoinCount();
                }
            }
        } else {
            purchaseItem = null;
        }
        return purchaseItem;
    }

    /**
     * Checks a new purchase with the server using its first product id and token. On result code
     * 200 it consumes the purchase and closes the screen. The two listed codes show a fixed
     * unpaid-failure dialog, and any other failure toasts the server's message; in both cases
     * nothing is consumed.
     */
    void verifyPurchase(final Purchase purchase) {
        //우선 서버에서 영수증검증
        callback.setLoading(true);
        ApiRequests.sendPurchaseVerification(activity, purchase.getProducts().get(0), purchase.getPurchaseToken(), 0, false, new HttpCallback() {
            @Override
            public void onResult(HttpResult result) {
                callback.setLoading(false);
                if (result.getResultCode() == 200) {
                    String message = null;
                    if (callback != null) {
                        message = callback.parseMessage(result);
                    }
                    // Consuming only after the server accepted the purchase means a failed check
                    // leaves the purchase owned.
                    acknowledgePurchase(purchase);
                    if (message != null) {
                        // With notifications on, a toast is shown and the screen closes at once
                        // with RESULT_OK. Otherwise a snackbar appears in the activity_coin_charge
                        // view, and the screen closes with RESULT_OK only when that snackbar times
                        // out.
                        if (NotificationManagerCompat.from(activity).areNotificationsEnabled()) {
                            PopupMessages.showToast(activity, message);
                            activity.setResult(Activity.RESULT_OK);
                            activity.finish();
                        } else {
                            PopupMessages.showSnackbar(activity, activity.findViewById(R.id.activity_coin_charge), message, -1, new Snackbar.Callback() {
                                @Override
                                public void onDismissed(Snackbar transientBottomBar, int event) {
                                    super.onDismissed(transientBottomBar, event);
                                    // A swipe or action dismissal leaves the screen open.
                                    if (event == DISMISS_EVENT_TIMEOUT) {
                                        activity.setResult(Activity.RESULT_OK);
                                        activity.finish();
                                    }
                                }
                            });
                        }
                    } else {
                        // No message: the screen closes without setting a result.
                        activity.finish();
                    }
                } else {
                    if (result.getResultCode() == 65536 || result.getResultCode() == 65537) {
                        PopupMessages.showDialog(activity, activity.getString(R.string.ids_inapp_unpaid_failed));
                    } else {
                        PopupMessages.showToast(activity, result.getResultMessage());
                    }
                }
            }
        });

    }

    /**
     * A blocking HTTP call, so it has to run off the main thread; processPendingPurchases calls it
     * from doInBackground. Returns true only when the HTTP status is a success, resultCode is
     * "200" and pInfo.cdata is 200. A resultCode of "200" with any other cdata still consumes the
     * purchase but returns false. Any exception yields false, including the one thrown for a
     * failed status and any for a missing JSON key.
     */
    boolean sendReceiptToServer(String jsonReceipt, Purchase purchase) {
        boolean result = false;
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(AdConfig.getLogLevel());
        // Each call builds a new client with 30-second connect, read and write timeouts, logging
        // at the level AdConfig gives.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(interceptor)
                .build();
        String requestUrl = ApiEndpoints.getInAppPurchaseUrl();
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                jsonReceipt);
        Request request = new Request.Builder()
                .url(requestUrl)
                .tag(requestUrl)
                .post(body)
                .header("Accept-Encoding", "gzip")
                .build();
        try {
            Response response = client.newCall(request).execute();
            if (response.isSuccessful()) {
                String responseContent = response.body().string();
                if (new JSONObject(responseContent).getString("resultCode").equalsIgnoreCase("200")) {
                    int cdata = new JSONObject(responseContent).getJSONObject("pInfo").getInt("cdata");
                    if (cdata == 200) {
                        result = true;
                    } else {
                        result = false;
                    }
                    acknowledgePurchase(purchase);
                }
            } else {
                throw new IOException("Unexpected code" + response);
            }
        } catch (Exception e) {
            result = false;
        }
        return result;
    }

    /**
     * Posts every PURCHASED purchase to the server from a background task and reports one combined
     * outcome on the main thread. For example, three purchases with one rejected give errorCount
     * 1, so no success toast appears but refresh still runs. Purchases in other states are skipped
     * and count as neither success nor error. With no stored login account nothing is sent,
     * errorCount stays 0 and the success toast is shown.
     */
    @SuppressLint("StaticFieldLeak")
    public void processPendingPurchases(List<Purchase> purchases, boolean finish) {
        callback.setLoading(true);
        new AsyncTask<Void, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(Void[] params) {
                int errorCount = 0;
                UserInfo userInfo = AppPreferences.loadLoginAccount(activity);
                //서버에 구매정보를 보냄
                DeviceInfo deviceInfo = new DeviceInfo(activity);
                if (userInfo != null) {
                    for (Purchase purchase : purchases) {
                        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                            try {
                                //각 purchase 항목별로 처리한다. (에러발생시 멈추지 않고 끝까지 반복)
                                JSONObject obj = new JSONObject();
                                // The user id is sent encrypted, the product code is the first of
                                // the purchase's products, and pg is always "GP".
                                obj.put("uid", Encryptor.encrypt(userInfo.getUserId(), true));
                                obj.put("productCode", purchase.getProducts().get(0));
                                obj.put("pg", "GP");
                                obj.put("purchaseToken", purchase.getPurchaseToken());
                                obj.put("deviceId", deviceInfo.getAndroidId());
                                String jsonData = obj.toString();
                                boolean success = sendReceiptToServer(jsonData, purchase);
                                if (!success) {
                                    //서버의 프로세싱 결과가 실패인 경우 errorCount 를 증가시킴
                                    errorCount++;
                                }
                            } catch (Exception e) {
                                errorCount++;
                            }
                        }

                    }
                }
                boolean noerror;
                if (errorCount == 0) {
                    noerror = true;
                } else {
                    noerror = false;
                }
                return noerror;
            }

            @Override
            protected void onPostExecute(Boolean noerror) {
                super.onPostExecute(noerror);
                // onPostExecute runs on the main thread, so the toast, refresh and finish calls
                // here touch the UI directly.
                callback.setLoading(false);
                if (noerror) {
                    PopupMessages.showToast(activity, activity.getString(R.string.ids_acccrual_history_msg));
                }
                if (callback != null) {
                    callback.refresh();
                }
                if (finish) {
                    activity.finish();
                }
            }
        }.execute();
    }

    /**
     * Asks the store for owned inapp purchases. A non-empty list goes to processPendingPurchases,
     * which ends with refresh and, when finish is set, closes the screen; an empty list refreshes
     * and closes directly, so both paths end alike. onBillingSetupFinished passes false.
     */
    public void queryPurchases(boolean finish) {
        // Query the purchase async
        QueryPurchasesParams params =
                QueryPurchasesParams.newBuilder()
                        .setProductType("inapp")
                        .build();

        billingClient.queryPurchasesAsync(params,
                new PurchasesResponseListener() {
                    @Override
                    public void onQueryPurchasesResponse(@org.jetbrains.annotations.NotNull @NonNull BillingResult billingResult,
                                                         @org.jetbrains.annotations.NotNull @NonNull List<Purchase> list) {
                        if (list.size() > 0) {
                            processPendingPurchases(list, finish);
                        } else {
                            callback.refresh();
                            if (finish) {
                                activity.finish();
                            }
                        }
                    }
                }
        );
    }

    /**
     * Left empty: this class takes no action when the connection drops.
     */
    @Override
    public void onBillingServiceDisconnected() {

    }
}
