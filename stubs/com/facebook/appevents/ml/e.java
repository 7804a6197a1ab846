// Stand-in for the Facebook SDK (shrunk name kept, no served jar holds it): ModelManager. The models come from Facebook's servers, which this build has none of, so no
// task has a model and every prediction is null, as the real SDK answers before a model loads.
package com.facebook.appevents.ml;

import java.util.EnumMap;
import java.util.Map;

public final class e {
    private static final Map<c, Object> models = new EnumMap<>(c.class);

    private e() {
    }

    public static String[] f(c task, float[][] denses, String[] texts) {
        if (models.get(task) == null) {
            return null;
        }
        return new String[denses.length];
    }
}
