package com.belravel.customtabs.customtabtypes;

/**
 * Binding variable ids of the custom tab layouts, with _all at 0; the numbers are the app's
 * (com.belravel.nba.mobileapp.BR), which holds every module's variables.
 */
public class BR {
  public static final int _all = 0;

  public static final int customTab = 2;

  public static final int tab = 15;
}
