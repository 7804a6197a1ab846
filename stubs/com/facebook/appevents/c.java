// Stand-in for the Facebook SDK (shrunk name kept, no served jar holds it): AccessTokenAppIdPair, the key of the app events kept per token and app.
package com.facebook.appevents;

import java.util.Objects;

public final class c {
    public final String accessToken;
    public final String applicationId;

    public c(String accessToken, String applicationId) {
        this.accessToken = accessToken;
        this.applicationId = applicationId;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof c && Objects.equals(accessToken, ((c) o).accessToken)
                && Objects.equals(applicationId, ((c) o).applicationId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(accessToken, applicationId);
    }
}
