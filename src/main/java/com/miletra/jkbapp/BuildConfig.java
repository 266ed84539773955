package com.miletra.jkbapp;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
