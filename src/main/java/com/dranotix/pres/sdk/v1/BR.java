/*
 * Integer ids for bindable properties, one constant per name, counted up from zero; _all at 0 is
 * the only id that the mapper in this package turns back into a name.
 */
package com.dranotix.pres.sdk.v1;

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
