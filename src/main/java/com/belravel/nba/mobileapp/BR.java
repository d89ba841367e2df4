/*
 * Maps each bindable name to a fixed int id, from _all at 0 through tab at 15, with one distinct
 * consecutive value per name in alphabetical order after _all, so code can refer to a bound
 * variable by number.
 */
package com.belravel.nba.mobileapp;

public class BR {
  public static final int _all = 0;
  public static final int additionalData = 1;
  public static final int customTab = 2;
  public static final int group = 3;
  public static final int isInCarousel = 4;
  public static final int item = 5;
  public static final int linkedAccountsSize = 6;
  public static final int loggedIn = 7;
  public static final int member = 8;
  public static final int offer = 9;
  public static final int page = 10;
  public static final int player = 11;
  public static final int promotion = 12;
  public static final int slide = 13;
  public static final int style = 14;
  public static final int tab = 15;
}
