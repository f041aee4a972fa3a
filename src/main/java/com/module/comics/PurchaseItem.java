/*
 * Pairs the store's ProductDetails with the server's ResProductItem for one coin package, so the
 * coin list can show the server's coin and bonus counts next to the store's price; both fields
 * stay null until set.
 */
package com.module.comics;

import com.android.billingclient.api.ProductDetails;
import com.module.common.http.resdata.ResProductItem;

public class PurchaseItem {
    private ProductDetails billingProduct;
    private ResProductItem productItem;

    public ProductDetails getBillingProduct() {
        return billingProduct;
    }

    public ResProductItem getProductItem() {
        return productItem;
    }

    public void setBillingProduct(ProductDetails billingProduct) {
        this.billingProduct = billingProduct;
    }

    public void setProductItem(ResProductItem productItem) {
        this.productItem = productItem;
    }
}
