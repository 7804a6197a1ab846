// Stand-in for Google Play Billing (a service not rebuilt here). The suspend forms the code calls.
package com.android.billingclient.api

suspend fun BillingClient.consumePurchase(params: ConsumeParams): ConsumeResult = consume(params)

suspend fun BillingClient.queryProductDetails(params: QueryProductDetailsParams): ProductDetailsResult = details(params)
