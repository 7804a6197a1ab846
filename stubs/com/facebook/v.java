// Stand-in for the Facebook SDK (shrunk name kept, no served jar holds it): FacebookException.
package com.facebook;

public class v extends RuntimeException {
    public v(String message) {
        super(message);
    }
}
