/*
 * Holds the custom broadcast permission name as a compile-time string constant.
 */
package com.galnovio.mergeflower;

public final class Manifest {
  public static final class permission {
    public static final String KW_SDK_BROADCAST="com.galnovio.mergeflower.permission.KW_SDK_BROADCAST";
  }
}
