// Stand-in for the Facebook SDK (shrunk name kept, no served jar holds it): LoginClient.Result.Code.
package com.facebook.login;

public enum t {
    SUCCESS, CANCEL, ERROR
}
