package com.rendatix.yandere.senpai.simtipzvcx;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
