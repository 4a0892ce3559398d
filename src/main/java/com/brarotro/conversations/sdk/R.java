package com.brarotro.conversations.sdk;

public final class R {
  private R() {
  }
}
