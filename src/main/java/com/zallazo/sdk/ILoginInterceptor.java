/*
 * Callbacks that receive the OToken for a login or an account switch. HaituoSDK uses them to
 * record the user id and attach binding data.
 */
package com.zallazo.sdk;

import com.zallazo.sdk.verify.OToken;

public interface ILoginInterceptor {

    public void beforeCallLoginResult2Cp(int retcode, final OToken token);

    public void beforeCallSwitchAccount2Cp(final OToken token);
}
