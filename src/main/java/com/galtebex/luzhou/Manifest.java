/*
 * Holds the app's custom JPush message permission name as a constant.
 */
package com.galtebex.luzhou;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.galtebex.luzhou.permission.JPUSH_MESSAGE";
  }
}
