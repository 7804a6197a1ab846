// Stand-in for the Facebook SDK (shrunk name kept, no served jar holds it): FacebookCallback, the result of a login.
package com.facebook;

public interface t<T> {
    void onSuccess(T result);

    void onCancel();

    void onError(v error);
}
