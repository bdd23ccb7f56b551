/*
 * Holds the integer ids of data-binding variables; _all, 0, stands for all of them.
 */
package com.dravinor.video.wallpapers;

public class BR {
  public static final int _all = 0;

  public static final int moreApp = 2;

  public static final int viewModel = 3;
}
