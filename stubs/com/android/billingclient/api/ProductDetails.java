// Stand-in for Google Play Billing (a service not rebuilt here).
package com.android.billingclient.api;

import java.util.Locale;

public final class ProductDetails {
    private final String productId;
    private final OneTimePurchaseOfferDetails offer;

    /**
     * Always formats the store.json USD price in dollars, where Play uses the buyer's currency.
     */
    ProductDetails(String productId, double priceUsd) {
        this.productId = productId;
        this.offer = new OneTimePurchaseOfferDetails(String.format(Locale.US, "$%.2f", priceUsd));
    }

    public String getProductId() {
        return productId;
    }

    public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() {
        return offer;
    }

    public static final class OneTimePurchaseOfferDetails {
        private final String formattedPrice;

        OneTimePurchaseOfferDetails(String formattedPrice) {
            this.formattedPrice = formattedPrice;
        }

        public String getFormattedPrice() {
            return formattedPrice;
        }
    }
}
