/*
 * Declares one integer id constant, _all, set to zero.
 */
package com.briretra;

public class BR {
  public static final int _all = 0;
}
