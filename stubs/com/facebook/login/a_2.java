// Stand-in for the Facebook SDK (shrunk name kept, no served jar holds it): CodeChallengeMethod.
package com.facebook.login;

public enum a_2 {
    S256, PLAIN
}
