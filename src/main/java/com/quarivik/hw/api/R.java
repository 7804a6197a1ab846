package com.quarivik.hw.api;

public final class R {

    private R() {

    }
}
