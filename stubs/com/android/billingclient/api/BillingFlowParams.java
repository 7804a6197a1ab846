// Stand-in for Google Play Billing (a service not rebuilt here).
package com.android.billingclient.api;

import java.util.List;

/**
 * Keeps only the product list and the two account identifiers, which launchBillingFlow copies into
 * a paid purchase.
 */
public final class BillingFlowParams {
    final List<ProductDetailsParams> products;
    final String accountId;
    final String profileId;

    private BillingFlowParams(Builder builder) {
        products = builder.products;
        accountId = builder.accountId;
        profileId = builder.profileId;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private List<ProductDetailsParams> products;
        private String accountId;
        private String profileId;

        public Builder setProductDetailsParamsList(List<ProductDetailsParams> products) {
            this.products = products;
            return this;
        }

        public Builder setObfuscatedAccountId(String accountId) {
            this.accountId = accountId;
            return this;
        }

        public Builder setObfuscatedProfileId(String profileId) {
            this.profileId = profileId;
            return this;
        }

        public BillingFlowParams build() {
            return new BillingFlowParams(this);
        }
    }

    public static final class ProductDetailsParams {
        final ProductDetails details;

        private ProductDetailsParams(ProductDetails details) {
            this.details = details;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private ProductDetails details;

            public Builder setProductDetails(ProductDetails details) {
                this.details = details;
                return this;
            }

            public ProductDetailsParams build() {
                return new ProductDetailsParams(details);
            }
        }
    }
}
