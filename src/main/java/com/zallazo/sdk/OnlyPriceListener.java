/*
 * Callback that receives prices as a string-to-string map, as used by IReview.getPrice.
 */
package com.zallazo.sdk;

import java.util.HashMap;

public interface OnlyPriceListener {

    public void onPrice(HashMap<String, String> priceMap);

}
