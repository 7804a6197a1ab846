// Stand-in for the Facebook SDK (shrunk name kept, no served jar holds it): CallbackManager, the holder of activity-result callbacks.
package com.facebook;

public interface p {
}
