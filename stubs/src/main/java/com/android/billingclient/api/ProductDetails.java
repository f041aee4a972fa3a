// Stand-in for the Play Billing client library: details of one product. With no store to ask,
// the price is read from the digits of the product id, as US cents (e.g. "coin_499" is $4.99).
package com.android.billingclient.api;

import java.util.Locale;

public final class ProductDetails {
    private final String productId;
    private final OneTimePurchaseOfferDetails offer;

    ProductDetails(String productId, String productType) {
        this.productId = productId;
        this.offer = "inapp".equals(productType) ? new OneTimePurchaseOfferDetails(productId) : null;
    }

    public String getProductId() {
        return productId;
    }

    public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() {
        return offer;
    }

    public static final class OneTimePurchaseOfferDetails {
        private final long cents;

        OneTimePurchaseOfferDetails(String productId) {
            long n = 0;
            for (char c : productId.toCharArray()) {
                if (c >= '0' && c <= '9') {
                    n = n * 10 + (c - '0');
                }
            }
            cents = n;
        }

        /** The formatted price. */
        public String getFormattedPrice() {
            return String.format(Locale.US, "$%d.%02d", cents / 100, cents % 100);
        }

        public long getPriceAmountMicros() {
            return cents * 10_000;
        }
    }
}
