package com.brarotro.conversations.sdk.models;

public final class R {
    private R() {
    }
}
