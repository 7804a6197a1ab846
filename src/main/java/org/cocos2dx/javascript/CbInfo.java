/*
 * Carries an id and an integer duration. toString renders them as a JSON object with the duration
 * divided by 1000.
 */
package org.cocos2dx.javascript;

import org.json.JSONException;
import org.json.JSONObject;

public class CbInfo {
    public int id = 0;
    private int duration = 0;

    public CbInfo(int id,int duration) {
        this.id = id;
        this.duration = duration;
    }

    @Override
    public String toString() {
        JSONObject object = new JSONObject();
        // Float division keeps the fraction: a duration of 2500 becomes 2.5, where integer
        // division would give 2.
        float seconds = this.duration / 1000.0F;

        try {
            object.put("id", this.id);
            object.put("duration", seconds);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return object.toString();
    }
}
