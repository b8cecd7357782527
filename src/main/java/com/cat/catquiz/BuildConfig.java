package com.cat.catquiz;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
