// Stand-in for the ThinkingData analytics SDK (not served): it keeps its state - the distinct id,
// the account id, super properties, user properties and the tracked events - so its answers come
// from what was sent.
package cn.thinkingdata.android;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

/**
 * Keeps every event and property in memory instead of sending them to the ThinkingData server.
 * Each track starts from a copy of the super properties. A first event is dropped when a kept
 * event has the same name and #first_check_id, where the real SDK checks this on the server.
 * user_add sums numbers locally into the user properties, which nothing here reports.
 */
public class ThinkingAnalyticsSDK {
    public final List<JSONObject> events = new ArrayList<>();
    private final JSONObject superProperties = new JSONObject();
    private final JSONObject userProperties = new JSONObject();
    private String distinctId = UUID.randomUUID().toString();
    private String accountId;
    private final java.util.Map<String, Long> timers = new java.util.HashMap<>();

    public void login(String accountId) {
        this.accountId = accountId;
    }

    public void logout() {
        accountId = null;
    }

    public void unsetSuperProperty(String property) {
        superProperties.remove(property);
    }

    public void clearSuperProperties() {
        for (Iterator<String> keys = superProperties.keys(); keys.hasNext(); ) {
            keys.next();
            keys.remove();
        }
    }

    /** Starts timing an event; its next track carries #duration in seconds. */
    public void timeEvent(String eventName) {
        timers.put(eventName, System.currentTimeMillis());
    }

    public String getDistinctId() {
        return distinctId;
    }

    public void identify(String distinctId) {
        this.distinctId = distinctId;
    }

    public JSONObject getSuperProperties() {
        return superProperties;
    }

    public void setSuperProperties(JSONObject properties) {
        merge(superProperties, properties, false);
    }

    public void track(String eventName, JSONObject properties) {
        try {
            JSONObject event = new JSONObject(superProperties.toString());
            merge(event, properties, false);
            event.put("#event_name", eventName);
            Long started = timers.remove(eventName);
            if (started != null) {
                event.put("#duration", (System.currentTimeMillis() - started) / 1000.0);
            }
            event.put("#distinct_id", distinctId);
            event.put("#account_id", accountId);
            events.add(event);
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
    }

    public void track(TDFirstEvent event) {
        for (JSONObject sent : events) {
            if (event.eventName.equals(sent.optString("#event_name")) && event.firstCheckId.equals(sent.optString("#first_check_id"))) {
                return;
            }
        }
        track(event.eventName, event.properties);
        try {
            events.get(events.size() - 1).put("#first_check_id", event.firstCheckId);
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
    }

    public void user_set(JSONObject properties) {
        merge(userProperties, properties, false);
    }

    public void user_setOnce(JSONObject properties) {
        merge(userProperties, properties, true);
    }

    public void user_add(JSONObject properties) {
        try {
            for (Iterator<String> keys = properties.keys(); keys.hasNext(); ) {
                String key = keys.next();
                userProperties.put(key, userProperties.optDouble(key, 0) + properties.getDouble(key));
            }
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
    }

    public void user_delete() {
        for (Iterator<String> keys = userProperties.keys(); keys.hasNext(); ) {
            keys.next();
            keys.remove();
        }
    }

    private static void merge(JSONObject into, JSONObject from, boolean onlyNew) {
        if (from == null) {
            return;
        }
        try {
            for (Iterator<String> keys = from.keys(); keys.hasNext(); ) {
                String key = keys.next();
                if (!onlyNew || !into.has(key)) {
                    into.put(key, from.get(key));
                }
            }
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
    }
}
