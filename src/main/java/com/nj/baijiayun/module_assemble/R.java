package com.nj.baijiayun.module_assemble;

public final class R {
    /**
     * Android mipmap resource IDs; values must match the packaged resource table, so change
     * resources, not these numbers.
     */
    public static final class mipmap {
        /**
         * Packed as 0xPPTTEEEE: 0x7f app package, 0x0e mipmap type, low 16 bits entry index.
         */
        public static final int bjplayer_ic_huitui = 0x7f0e0000;
        public static final int bjplayer_ic_kuaijin = 0x7f0e0001;
        public static final int ic_brightness_white = 0x7f0e0002;
        public static final int ic_video_player_btn_pause = 0x7f0e0004;
        public static final int ic_video_player_btn_play = 0x7f0e0005;
        public static final int ic_volume_off_white = 0x7f0e0006;
        public static final int ic_volume_up_white = 0x7f0e0007;
        public static final int icon_arrow_right = 0x7f0e0008;
        public static final int icon_close = 0x7f0e0009;
        public static final int icon_exit_full_screen = 0x7f0e000a;
        public static final int icon_full_screen = 0x7f0e000b;
        public static final int icon_player_back = 0x7f0e000c;
        public static final int player_icon_start_play = 0x7f0e000d;
        public static final int seek_bar_progress = 0x7f0e000e;
        public static final int seek_bar_progress_default = 0x7f0e000f;
        private mipmap() {}
    }
}
