/*
 * Names two custom permission strings, each prefixed with the package name com.briretra.
 */
package com.briretra;

public final class Manifest {

  public static final class permission {
    public static final String C2D_MESSAGE = "com.briretra.permission.C2D_MESSAGE";

    public static final String MAPS_RECEIVE = "com.briretra.permission.MAPS_RECEIVE";
  }
}
