/*
 * Int constants for refresh targets; no constant uses the value 2.
 */
package com.ixrivio.kitchen.api.bean;

public interface RefreshEnum {
  int ALL = 0;
  int HOME_DEVICE = 1;
  int FAVORITE = 3;
  int ME = 4;
  int DEVICE_LIST = 5;
}
