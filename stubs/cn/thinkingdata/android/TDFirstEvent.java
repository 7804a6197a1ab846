// Stand-in for the ThinkingData analytics SDK (not served): it keeps its state - the distinct id,
// the account id, super properties, user properties and the tracked events - so its answers come
// from what was sent.
package cn.thinkingdata.android;

import org.json.JSONObject;

public class TDFirstEvent {
    final String eventName;
    final JSONObject properties;
    /** Events with the same name and check id are sent once; by default the device checks once. */
    String firstCheckId = "device";

    public TDFirstEvent(String eventName, JSONObject properties) {
        this.eventName = eventName;
        this.properties = properties;
    }

    public void setFirstCheckId(String firstCheckId) {
        this.firstCheckId = firstCheckId;
    }
}
