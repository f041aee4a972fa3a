// Stand-in for the Play Billing client library: no store is reached. Every purchase flow is
// cancelled and no purchase is owned, unless a test has set a purchase with setTestPurchase.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BillingClient {
    public @interface BillingResponseCode {
        int OK = 0;
        int USER_CANCELED = 1;
        int ITEM_NOT_OWNED = 8;
    }

    private static Purchase testPurchase;

    /** Test hook: the purchase that the next flow completes with and that stays owned until consumed. */
    public static synchronized void setTestPurchase(Purchase purchase) {
        testPurchase = purchase;
    }

    private static synchronized Purchase ownedPurchase() {
        return testPurchase;
    }

    private static synchronized boolean consume(String token) {
        if (testPurchase == null || !testPurchase.getPurchaseToken().equals(token)) {
            return false;
        }
        testPurchase = null;
        return true;
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener listener;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Builds even when no listener was set, whereas the library's build throws if none is
         * given.
         */
        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    /**
     * Setup always succeeds, and nothing here calls onBillingServiceDisconnected; the library can
     * report an error code or a disconnection.
     */
    public void startConnection(BillingClientStateListener stateListener) {
        main.post(() -> stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK)));
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        List<ProductDetails> details = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.productList) {
            details.add(new ProductDetails(product.productId, product.productType));
        }
        main.post(() -> responseListener.onProductDetailsResponse(new BillingResult(BillingResponseCode.OK), details));
    }

    /**
     * The products named in params are ignored, so any flow delivers the test purchase.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        Purchase purchase = ownedPurchase();
        main.post(() -> {
            if (purchase != null) {
                listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK), Collections.singletonList(purchase));
            } else {
                listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED), null);
            }
        });
        return new BillingResult(BillingResponseCode.OK);
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener responseListener) {
        int code = consume(params.purchaseToken) ? BillingResponseCode.OK : BillingResponseCode.ITEM_NOT_OWNED;
        main.post(() -> responseListener.onConsumeResponse(new BillingResult(code), params.purchaseToken));
    }

    /**
     * The product type is ignored, so in-app and subscription queries both return the test
     * purchase.
     */
    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
        Purchase purchase = ownedPurchase();
        List<Purchase> owned = new ArrayList<>();
        if (purchase != null) {
            owned.add(purchase);
        }
        main.post(() -> responseListener.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.OK), owned));
    }
}
