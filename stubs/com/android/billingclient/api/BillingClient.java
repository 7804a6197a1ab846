// Stand-in for Google Play Billing (a service not rebuilt here). It connects at once, answers product
// details from its own store list (store.json: product id -> price in USD) and answers every
// purchase flow unpaid (the user cancels). Only test code may install a buyer that pays; a paid
// purchase carries the account identifiers set in BillingFlowParams, a GPA order id and a token,
// and stays owned until it is consumed.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.UUID;
import java.util.function.Predicate;

/**
 * Connects at once and keeps purchases in a static list that every client shares, instead of
 * asking Google Play. A flow pays only when the buyer predicate accepts it; otherwise the listener
 * gets USER_CANCELED. Product details come from the bundled store.json.
 */
public final class BillingClient {
    /** Decides whether the user pays for a flow; unpaid unless a test installs another. */
    public static volatile Predicate<BillingFlowParams> buyer = params -> false;

    static final List<Purchase> owned = Collections.synchronizedList(new ArrayList<>());
    private static final Random random = new Random();

    private final PurchasesUpdatedListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile int state = ConnectionState.DISCONNECTED;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Ignored here: this stub never creates a pending purchase.
         */
        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    public static final class BillingResponseCode {
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int FEATURE_NOT_SUPPORTED = -2;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int SERVICE_UNAVAILABLE = 2;
        public static final int BILLING_UNAVAILABLE = 3;
        public static final int ITEM_UNAVAILABLE = 4;
        public static final int DEVELOPER_ERROR = 5;
        public static final int ERROR = 6;
        public static final int ITEM_ALREADY_OWNED = 7;
        public static final int ITEM_NOT_OWNED = 8;
        public static final int NETWORK_ERROR = 12;
    }

    public static final class ProductType {
        public static final String INAPP = "inapp";
    }

    public static final class ConnectionState {
        public static final int DISCONNECTED = 0;
        public static final int CONNECTING = 1;
        public static final int CONNECTED = 2;
    }

    public void startConnection(BillingClientStateListener stateListener) {
        // Goes straight to CONNECTED and reports OK, without the real client's CONNECTING step;
        // onBillingServiceDisconnected is never called.
        state = ConnectionState.CONNECTED;
        main.post(() -> stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, "")));
    }

    public boolean isReady() {
        return state == ConnectionState.CONNECTED;
    }

    public int getConnectionState() {
        return state;
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!buyer.test(params)) {
            main.post(() -> listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED, "User canceled"), null));
            return new BillingResult(BillingResponseCode.OK, "");
        }
        String orderId = String.format(Locale.ROOT, "GPA.%04d-%04d-%04d-%05d",
                random.nextInt(10_000), random.nextInt(10_000), random.nextInt(10_000), random.nextInt(100_000));
        List<String> products = new ArrayList<>();
        for (BillingFlowParams.ProductDetailsParams item : params.products) {
            products.add(item.details.getProductId());
        }
        Purchase purchase = new Purchase(orderId, UUID.randomUUID().toString(), products, System.currentTimeMillis(),
                new Purchase.AccountIdentifiers(params.accountId, params.profileId));
        owned.add(purchase);
        main.post(() -> listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK, ""), Collections.singletonList(purchase)));
        return new BillingResult(BillingResponseCode.OK, "");
    }

    /**
     * The product type in params is ignored, so this returns every owned purchase.
     */
    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
        List<Purchase> copy;
        synchronized (owned) {
            copy = new ArrayList<>(owned);
        }
        main.post(() -> responseListener.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.OK, ""), copy));
    }

    ConsumeResult consume(ConsumeParams params) {
        synchronized (owned) {
            for (Purchase purchase : owned) {
                if (purchase.getPurchaseToken().equals(params.purchaseToken)) {
                    owned.remove(purchase);
                    return new ConsumeResult(new BillingResult(BillingResponseCode.OK, ""), params.purchaseToken);
                }
            }
        }
        return new ConsumeResult(new BillingResult(BillingResponseCode.ITEM_NOT_OWNED, "Item not owned"), null);
    }

    ProductDetailsResult details(QueryProductDetailsParams params) {
        JsonObject store;
        try (InputStreamReader in = new InputStreamReader(BillingClient.class.getResourceAsStream("store.json"), StandardCharsets.UTF_8)) {
            store = JsonParser.parseReader(in).getAsJsonObject();
        } catch (Exception e) {
            return new ProductDetailsResult(new BillingResult(BillingResponseCode.ERROR, String.valueOf(e)), null);
        }
        List<ProductDetails> found = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.products) {
            if (store.has(product.productId)) {
                found.add(new ProductDetails(product.productId, store.get(product.productId).getAsDouble()));
            }
        }
        return new ProductDetailsResult(new BillingResult(BillingResponseCode.OK, ""), found);
    }
}
