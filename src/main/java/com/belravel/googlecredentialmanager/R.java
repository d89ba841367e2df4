package com.belravel.googlecredentialmanager;

public final class R {
    private R() {
    }

    public static final class color {
        public static int black = 0x7f06003c;
        public static int purple_200 = 0x7f06043b;
        public static int purple_500 = 0x7f06043c;
        public static int purple_700 = 0x7f06043d;
        public static int teal_200 = 0x7f060474;
        public static int teal_700 = 0x7f060475;
        public static int white = 0x7f0604f4;

        private color() {
        }
    }

    public static final class drawable {
        public static int ic_launcher_background = 0x7f08030f;
        public static int ic_launcher_foreground = 0x7f080310;

        private drawable() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 0x7f110007;
        public static int ic_launcher_round = 0x7f110008;

        private mipmap() {
        }
    }

    public static final class string {
        public static int app_name = 0x7f140328;

        private string() {
        }
    }

    public static final class style {
        public static int Theme_Nbamobile = 0x7f150381;

        private style() {
        }
    }
}
