package com.dranotix.pres.sdk.v1;

public final class R {
  private R() {
  }

  public static final class id {
    public static int action_logout = 2131427551;

    public static int ticketmaster_fragment_container = 2131431952;

    // The sign-out button of activity_ticketmaster_launcher, at the number aapt gives it.
    public static int signOutButtonPresence = com.belravel.nba.mobileapp.R.id.signOutButtonPresence;

    private id() {
    }
  }

  public static final class string {
    public static int tm_ignite_action_logout = 2132020648;

    public static int tm_ignite_config_error_message = 2132020649;

    public static int tm_ignite_config_error_title = 2132020650;

    public static int tm_ignite_ok = 2132020651;

    public static int tm_ignite_prepurchase_event_id_error_message = 2132020652;

    public static int tm_ignite_prepurchase_event_id_error_title = 2132020653;

    private string() {
    }
  }

  public static final class layout {
    public static int activity_ticketmaster_launcher = 2131623993;

    private layout() {
    }
  }

  public static final class menu {
    public static int menu_main = 2131755014;

    private menu() {
    }
  }

  public static final class style {
    public static int PrePurchase = 2132083141;

    private style() {
    }
  }
}
