package com.dranotix.retail;

public final class R {
  private R() {
  }

  public static final class color {
    public static int black = 2131099708;

    public static int purple_200 = 2131100731;

    public static int purple_500 = 2131100732;

    public static int purple_700 = 2131100733;

    public static int teal_200 = 2131100788;

    public static int teal_700 = 2131100789;

    public static int translucent = 2131100899;

    public static int white = 2131100916;

    private color() {
    }
  }

  public static final class drawable {
    public static int calendar_icon = 2131231003;

    public static int fav_heart_white = 2131231353;

    public static int ic_arrow_back_white_24dp = 2131231429;

    public static int info_white = 2131232083;

    public static int menu_fav_heart_magenta = 2131232301;

    public static int outline_date_range_white_24 = 2131232420;

    public static int outline_info_white_24 = 2131232421;

    public static int tm_icon_share = 2131232774;

    private drawable() {
    }
  }

  public static final class id {
    public static int fav_icon = 2131429427;

    public static int navigationView = 2131430599;

    public static int progressBar = 2131431103;

    public static int purchase_menu_item_calendar = 2131431127;

    public static int purchase_menu_item_favorite = 2131431128;

    public static int purchase_menu_item_info = 2131431129;

    public static int purchase_menu_item_share = 2131431130;

    public static int scrollView = 2131431453;

    public static int subtitle = 2131431805;

    public static int timer = 2131432546;

    public static int title = 2131432547;

    public static int toolbar = 2131432570;

    public static int webView = 2131432783;

    private id() {
    }
  }

  public static final class layout {
    public static int fragment_tm_checkout = 2131624581;

    public static int fragment_tm_purchase = 2131624582;

    public static int menu_item_calendar_badge = 2131624863;

    public static int menu_item_fav_badge = 2131624864;

    public static int menu_item_info_badge = 2131624865;

    public static int tm_toolbar = 2131625331;

    private layout() {
    }
  }

  public static final class menu {
    public static int tm_purchase_menu = 2131755018;

    private menu() {
    }
  }

  public static final class string {
    public static int app_tm_modern_accounts_scheme = 2132017963;

    public static int tm_back = 2132020616;

    public static int tm_cancel = 2132020620;

    public static int tm_done = 2132020635;

    public static int tm_ok = 2132020669;

    public static int tm_purchase_date_parse = 2132020674;

    public static int tm_purchase_default_date = 2132020675;

    public static int tm_purchase_empty = 2132020676;

    public static int tm_purchase_menu_item_calendar = 2132020677;

    public static int tm_purchase_menu_item_favorite = 2132020678;

    public static int tm_purchase_menu_item_info = 2132020679;

    public static int tm_purchase_menu_item_share = 2132020680;

    public static int tm_purchase_multiple_dates = 2132020681;

    public static int tm_purchase_start_date_with_tba = 2132020682;

    public static int tm_purchase_streaming_date = 2132020683;

    public static int tm_purchase_subtitle = 2132020684;

    public static int tm_purchase_tba = 2132020685;

    public static int tm_release_tickets = 2132020688;

    public static int tm_release_tickets_message = 2132020689;

    public static int tm_share_via = 2132020694;

    public static int tm_sorry = 2132020696;

    public static int tm_ticket_selection_error = 2132020705;

    public static int tm_timed_entry_format = 2132020707;

    public static int tm_timer_dialog_message = 2132020708;

    private string() {
    }
  }

  public static final class style {
    public static int AppTheme = 2132082701;

    public static int NoActionBar = 2132083118;

    public static int ThemeOverlay_App_Toolbar = 2132083591;

    public static int Theme_TicketmasterMarketplace = 2132083587;

    public static int TmToolbarCartTimerStyle = 2132083718;

    public static int TmToolbarSubTitleStyle = 2132083719;

    public static int TmToolbarTitleStyle = 2132083720;

    public static int Widget_App_Toolbar = 2132083735;

    private style() {
    }
  }
}
