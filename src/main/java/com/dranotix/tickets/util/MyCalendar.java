/*
 * Holds one shared Calendar, created at class load, that getInstance returns every time and
 * setCalendar replaces for all later callers.
 */
package com.dranotix.tickets.util;

import java.util.Calendar;

public class MyCalendar {
  private static Calendar calendar;

  static {
    calendar = Calendar.getInstance();
  }

  private MyCalendar() {
    // Private constructor to prevent instantiation
  }

  public static Calendar getInstance() {
    return calendar;
  }

  public static void setCalendar(Calendar proxy) {
    calendar = proxy;
  }
}
