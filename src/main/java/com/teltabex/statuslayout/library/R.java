package com.teltabex.statuslayout.library;

public final class R {

    private R() {
    }

    public static final class string {

        private string() {
        }

        public static final int app_name = 0x7f12001f;

        public static final int empty_click = 0x7f120071;

        public static final int empty_text = 0x7f120073;

        public static final int error_click = 0x7f120074;

        public static final int error_text = 0x7f120076;
    }

    public static final class color {

        private color() {
        }

        public static final int click = 0x7f060035;

        public static final int text = 0x7f060138;

        public static final int title = 0x7f06014b;

        public static final int white = 0x7f06016c;
    }

    public static final class layout {

        private layout() {
        }

        public static final int layout_empty = 0x7f0d00bd;

        public static final int layout_error = 0x7f0d00be;

        public static final int layout_loading = 0x7f0d00bf;
    }


    public static final class drawable {

        private drawable() {
        }

        public static final int ic_empty = 0x7f0800f6;

        public static final int ic_error = 0x7f0800f7;
    }

    public static final class id {

        private id() {
        }

        public static final int iv_status_empty = 0x7f0a0217;

        public static final int iv_status_error = 0x7f0a0218;

        public static final int tv_click_empty = 0x7f0a049b;

        public static final int tv_click_error = 0x7f0a049c;

        public static final int tv_status_empty = 0x7f0a04f7;

        public static final int tv_status_error = 0x7f0a04f8;

        public static final int tv_status_loading = 0x7f0a04f9;
    }
}
