// Stand-in for the Facebook SDK (shrunk name kept, no served jar holds it): ModelManager. Its
// models come from Facebook's servers, which this build cannot reach, so no task has a model and
// every prediction is null, as the real SDK answers before a model has loaded.
package com.facebook.appevents.ml;

public final class e {
    private e() {
    }

    public static String[] f(c task, float[][] denses, String[] texts) {
        return null;
    }
}
