package net.calmelor.skyplayer.previewseekbar;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int corner_radius = 2130968914;
        public static final int played_height = 2130969515;
        public static final int previewAnimationEnabled = 2130969542;
        public static final int previewAutoHide = 2130969543;
        public static final int previewEnabled = 2130969544;
        public static final int previewFrameLayout = 2130969545;
        public static final int previewSeekBarAnimationEnabled = 2130969546;
        public static final int previewSeekBarAutoHide = 2130969547;
        public static final int previewSeekBarEnabled = 2130969548;
        public static final int previewSeekBarFrameLayout = 2130969549;
        public static final int previewSeekBarThumbTint = 2130969550;

        private attr() {
        }
    }

    public static final class id {

        static {
            previewSeekBarMorphViewId = 2131362771;
        }

        public static final int previewSeekBarMorphViewId;

        public static final int previewSeekBarOverlayViewId = 2131362772;

        private id() {
        }
    }

    public static final class styleable {
        public static final int DefaultTimeBar_ad_marker_color = 0;
        public static final int DefaultTimeBar_ad_marker_width = 1;
        public static final int DefaultTimeBar_bar_gravity = 2;
        public static final int DefaultTimeBar_bar_height = 3;
        public static final int DefaultTimeBar_buffered_color = 4;
        public static final int DefaultTimeBar_corner_radius = 5;
        public static final int DefaultTimeBar_played_ad_marker_color = 6;
        public static final int DefaultTimeBar_played_color = 7;
        public static final int DefaultTimeBar_played_height = 8;
        public static final int DefaultTimeBar_scrubber_color = 9;
        public static final int DefaultTimeBar_scrubber_disabled_size = 10;
        public static final int DefaultTimeBar_scrubber_dragged_size = 11;
        public static final int DefaultTimeBar_scrubber_drawable = 12;
        public static final int DefaultTimeBar_scrubber_enabled_size = 13;
        public static final int DefaultTimeBar_touch_target_height = 14;
        public static final int DefaultTimeBar_unplayed_color = 15;

        public static final int PreviewSeekBar_previewSeekBarAnimationEnabled = 0;
        public static final int PreviewSeekBar_previewSeekBarAutoHide = 1;
        public static final int PreviewSeekBar_previewSeekBarEnabled = 2;
        public static final int PreviewSeekBar_previewSeekBarFrameLayout = 3;
        public static final int PreviewSeekBar_previewSeekBarThumbTint = 4;
        public static final int PreviewTimeBar_previewAnimationEnabled = 0;
        public static final int PreviewTimeBar_previewAutoHide = 1;
        public static final int PreviewTimeBar_previewEnabled = 2;
        public static final int PreviewTimeBar_previewFrameLayout = 3;
        public static final int[] DefaultTimeBar = {2130968616, 2130968617, 2130968680, 2130968681, 2130968718, 2130968914, 2130969513, 2130969514, 2130969515, 2130969588, 2130969589, 2130969590, 2130969591, 2130969592, 2130969878, 2130969909};
        public static final int[] PreviewSeekBar = {2130969546, 2130969547, 2130969548, 2130969549, 2130969550};
        public static final int[] PreviewTimeBar = {2130969542, 2130969543, 2130969544, 2130969545};

        private styleable() {
        }
    }
}
