/*
 * Callback reporting, for an order id and transaction id, whether the order succeeded.
 */
package com.zallazo.sdk;

public interface IMissOrderStatus {
    void onResult(final String orderId, final String cpTransactionID, boolean isSuccess);
}
