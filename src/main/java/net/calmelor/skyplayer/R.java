package net.calmelor.skyplayer;

/** @noinspection all*/
public final class R {
    private R() {
    }

    public static final class attr {
        public static final int current = 2130968922;
        public static final int indicatorColor = 2130969159;
        public static final int indicatorColorShort = 2130969160;
        public static final int indicatorInterval = 2130969164;
        public static final int indicatorWidth = 2130969166;
        public static final int max = 2130969363;
        public static final int maxValue = 2130969371;
        public static final int min = 2130969382;
        public static final int minValue = 2130969387;
        public static final int notchColor = 2130969440;
        public static final int textColor = 2130969800;
        public static final int textSize = 2130969818;
        public static final int timeBarHeight = 2130969845;
        public static final int timeInterval = 2130969846;

        private attr() {
        }
    }

    public static final class color {
        public static final int EndColorButtonRewindShadow = 2131099648;
        public static final int PlayerBackgroundColor = 2131099651;
        public static final int PlayerBackgroundColorLand = 2131099652;
        public static final int PlayerBaseBlue = 2131099653;
        public static final int PlayerBasicColor = 2131099654;
        public static final int PlayerBlack;
        public static final int PlayerBtnSpeedTextColor = 2131099656;
        public static final int PlayerBtnSpeedTextColorLand = 2131099657;
        public static final int PlayerBufferedColor = 2131099658;
        public static final int PlayerBufferedColorLand = 2131099659;
        public static final int PlayerColorBlack;
        public static final int PlayerColorControlsBar = 2131099661;
        public static final int PlayerColorEventDivider = 2131099662;
        public static final int PlayerColorEventSubtitle = 2131099663;
        public static final int PlayerColorIndicator;
        public static final int PlayerColorIndicatorLand = 2131099665;
        public static final int PlayerColorIndicatorText = 2131099666;
        public static final int PlayerColorIndicatorTextLand = 2131099667;
        public static final int PlayerColorNotActual = 2131099668;
        public static final int PlayerColorPrimary;
        public static final int PlayerColorSpinnerItem = 2131099670;
        public static final int PlayerColorSpinnerItemLand = 2131099671;
        public static final int PlayerControlsButtonColor = 2131099672;
        public static final int PlayerControlsButtonColorLand = 2131099673;
        public static final int PlayerDatePickerBackgroundColor;
        public static final int PlayerDatePickerPrimaryColor;
        public static final int PlayerDatePickerTitleColor;
        public static final int PlayerLabelTextColor = 2131099677;
        public static final int PlayerLabelTextColorLand = 2131099678;
        public static final int PlayerLiveLabelAvailable;
        public static final int PlayerLiveLabelUnavailable;
        public static final int PlayerPlayedColor = 2131099681;
        public static final int PlayerScrubberColor = 2131099682;
        public static final int PlayerTimeBarTextColor = 2131099683;
        public static final int PlayerUnPlayedColor = 2131099684;
        public static final int PlayerWhite;
        public static final int StartColorButtonRewindShadow = 2131099686;
        public static final int TooltipBackgroundColor;
        public static final int transparent;

        static {
            PlayerBlack = 2131099655;
            PlayerColorBlack = 2131099660;
            PlayerColorIndicator = 2131099664;
            PlayerColorPrimary = 2131099669;
            PlayerDatePickerBackgroundColor = 2131099674;
            PlayerDatePickerPrimaryColor = 2131099675;
            PlayerDatePickerTitleColor = 2131099676;
            PlayerLiveLabelAvailable = 2131099679;
            PlayerLiveLabelUnavailable = 2131099680;
            PlayerWhite = 2131099685;
            TooltipBackgroundColor = 2131099687;
            transparent = 2131100507;
        }

        private color() {
        }
    }

    public static final class dimen {
        public static final int action_button_height = 2131165270;
        public static final int bottom_panel_landscape_bias;
        public static final int circular_progress_bar_size = 2131165288;
        public static final int default_text_size = 2131165301;
        public static final int event_header_size = 2131165359;
        public static final int event_image_size = 2131165360;
        public static final int event_type_image_height = 2131165361;
        public static final int event_type_image_width = 2131165362;
        public static final int exo_duration_text_size = 2131165363;
        public static final int exo_position_text_size = 2131165376;
        public static final int extra_large_margin = 2131165400;
        public static final int extra_large_margin_controls_horizontal_screen = 2131165401;
        public static final int large_margin = 2131165426;
        public static final int large_text_size = 2131165427;
        public static final int min_width_player_btn = 2131165694;
        public static final int normal_margin;
        public static final int normal_padding = 2131165892;
        public static final int play_pause_icon_on_screen_size = 2131165911;
        public static final int player_btn_action_horizontal_size = 2131165912;
        public static final int player_btn_action_size = 2131165913;
        public static final int player_btn_events_size = 2131165914;
        public static final int player_btn_share_height = 2131165915;
        public static final int player_btn_share_width = 2131165916;
        public static final int player_btn_skip_time = 2131165917;
        public static final int player_btn_speed_width = 2131165918;
        public static final int player_btn_spinner_size_height = 2131165919;
        public static final int player_btn_spinner_size_width = 2131165920;
        public static final int player_height = 2131165921;
        public static final int player_land_layout_controls_bar_corner_radius = 2131165922;
        public static final int player_land_layout_controls_bar_height = 2131165923;
        public static final int player_land_layout_controls_bar_played_height = 2131165924;
        public static final int player_land_layout_controls_bar_scrubber_dragged_size = 2131165925;
        public static final int player_land_layout_controls_bar_scrubber_enabled_size = 2131165926;
        public static final int player_land_layout_controls_bar_touch_target_height = 2131165927;
        public static final int player_land_preview_frame_layout_bottom_margin = 2131165928;
        public static final int player_portrait_controls_margin = 2131165929;
        public static final int player_portrait_layout_controls_bar_corner_radius = 2131165930;
        public static final int player_portrait_layout_controls_bar_height = 2131165931;
        public static final int player_portrait_layout_controls_bar_played_height = 2131165932;
        public static final int player_portrait_layout_controls_bar_scrubber_dragged_size = 2131165933;
        public static final int player_portrait_layout_controls_bar_scrubber_enabled_size = 2131165934;
        public static final int player_portrait_layout_controls_bar_touch_target_height = 2131165935;
        public static final int player_portrait_preview_frame_layout_bottom_margin = 2131165936;
        public static final int player_spinner_item_text_size = 2131165937;
        public static final int player_spinner_text_size = 2131165938;
        public static final int player_view_height = 2131165939;
        public static final int player_weight_action_buttons_landscape = 2131165940;
        public static final int player_weight_btn_intercom_portrait = 2131165941;
        public static final int player_weight_default_portrait = 2131165942;
        public static final int player_weight_fullscreen_landscape = 2131165943;
        public static final int player_weight_intercom_landscape = 2131165944;
        public static final int player_weight_spinner_landscape = 2131165945;
        public static final int player_weight_sum_landscape = 2131165946;
        public static final int player_weight_sum_portrait = 2131165947;
        public static final int preview_frame_layout_height = 2131165953;
        public static final int preview_frame_layout_width = 2131165954;
        public static final int rewind_background_size = 2131165955;
        public static final int small_margin;
        public static final int small_margin2;
        public static final int small_padding = 2131165978;
        public static final int snapshot_round_corner_size = 2131165980;
        public static final int time_bar_margin = 2131166018;
        public static final int time_bar_picker_height = 2131166019;
        public static final int top_panel_buttons_min_height = 2131166029;

        static {
            bottom_panel_landscape_bias = 2131165275;
            normal_margin = 2131165891;
            small_margin = 2131165976;
            small_margin2 = 2131165977;
        }

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int arrow_showcase_icon;
        public static final int bottom_gradient = 2131230854;
        public static final int button_background = 2131230865;
        public static final int button_background_available;
        public static final int button_background_dark = 2131230867;
        public static final int button_background_filled = 2131230868;
        public static final int button_background_selector = 2131230869;
        public static final int button_background_unavailable;
        public static final int button_rewind_shadow = 2131230876;
        public static final int eye = 2131231012;
        public static final int gradient_card = 2131231036;
        public static final int ic_btn_fast_forward = 2131231050;
        public static final int ic_btn_fast_rewind = 2131231051;
        public static final int ic_player_full_screen = 2131231087;
        public static final int ic_player_fullscreen_exit = 2131231088;
        public static final int ic_player_lock_white = 2131231089;
        public static final int ic_player_next = 2131231090;
        public static final int ic_player_pause;
        public static final int ic_player_play;
        public static final int ic_player_prev = 2131231093;
        public static final int play;
        public static final int player_fast_forward = 2131231214;
        public static final int player_fast_rewind = 2131231215;
        public static final int round_gradient_background_bottom = 2131231221;
        public static final int round_gradient_background_top = 2131231222;
        public static final int rounded_corner = 2131231224;
        public static final int share_arrow = 2131231225;
        public static final int skip_left = 2131231226;
        public static final int skip_left_screen = 2131231227;
        public static final int skip_right = 2131231228;
        public static final int skip_right_screen = 2131231229;
        public static final int skip_right_unavailable = 2131231230;
        public static final int stop;
        public static final int video_frame = 2131231239;
        public static final int video_frame_view = 2131231240;

        static {
            arrow_showcase_icon = 2131230840;
            button_background_available = 2131230866;
            button_background_unavailable = 2131230870;
            ic_player_pause = 2131231091;
            ic_player_play = 2131231092;
            play = 2131231213;
            stop = 2131231231;
        }

        private drawable() {
        }
    }

    public static final class id {
        public static final int MIN = 2131361798;
        public static final int MIN5 = 2131361799;
        public static final int background_horizontal_gradient;
        public static final int barrier_bottom = 2131361969;
        public static final int barrier_start;
        public static final int base_line = 2131361971;
        public static final int bottom_panel = 2131361979;
        public static final int bottom_panel_video_fragment;
        public static final int btn_events;
        public static final int btn_fast_forward;
        public static final int btn_fast_rewind;
        public static final int btn_full_screen;
        public static final int btn_live;
        public static final int btn_next_event;
        public static final int btn_play_pause;
        public static final int btn_play_pause_on_screen_player;
        public static final int btn_prev_event;
        public static final int btn_share;
        public static final int btn_speed;
        public static final int control_panel_layout;
        public static final int controls_bottom = 2131362210;
        public static final int date_picker;
        public static final int emptyEventsLog;
        public static final int eventDate;
        public static final int eventType;
        public static final int eventTypeImage;
        public static final int eventsRecycler;
        public static final int exo_duration;
        public static final int exo_progress = 2131362351;
        public static final int exo_watermark_image;
        public static final int fast_forward_background = 2131362374;
        public static final int fast_forward_group;
        public static final int fast_forward_image = 2131362376;
        public static final int fast_forward_text;
        public static final int fast_rewind_background = 2131362378;
        public static final int fast_rewind_group;
        public static final int fast_rewind_image = 2131362380;
        public static final int fast_rewind_text;
        public static final int groupControlsBottom;
        public static final int groupControlsTop;
        public static final int guideline_bottom = 2131362426;
        public static final int guideline_end = 2131362429;
        public static final int guideline_middle = 2131362430;
        public static final int guideline_start = 2131362431;
        public static final int header;
        public static final int layout_controls_bar_top = 2131362498;
        public static final int loadingView;
        public static final int mainLayout;
        public static final int player_controls;
        public static final int player_view;
        public static final int previewFrameLayout = 2131362770;
        public static final int progress_bar;
        public static final int stream_not_found_text;
        public static final int text_time_position;
        public static final int time_bar_picker;
        public static final int top_panel = 2131363009;
        public static final int video_fragment_message;
        public static final int video_frame_layout;
        public static final int video_frame_view;
        public static final int viewBottom;
        public static final int viewTop;
        public static final int view_controls_top = 2131363052;
        public static final int zoom_layout;

        static {
            background_horizontal_gradient = 2131361953;
            barrier_start = 2131361970;
            bottom_panel_video_fragment = 2131361980;
            btn_events = 2131362002;
            btn_fast_forward = 2131362003;
            btn_fast_rewind = 2131362004;
            btn_full_screen = 2131362005;
            btn_live = 2131362006;
            btn_next_event = 2131362007;
            btn_play_pause = 2131362008;
            btn_play_pause_on_screen_player = 2131362009;
            btn_prev_event = 2131362010;
            btn_share = 2131362014;
            btn_speed = 2131362015;
            control_panel_layout = 2131362209;
            date_picker = 2131362231;
            emptyEventsLog = 2131362298;
            eventDate = 2131362312;
            eventType = 2131362314;
            eventTypeImage = 2131362315;
            eventsRecycler = 2131362316;
            exo_duration = 2131362330;
            exo_watermark_image = 2131362367;
            fast_forward_group = 2131362375;
            fast_forward_text = 2131362377;
            fast_rewind_group = 2131362379;
            fast_rewind_text = 2131362381;
            groupControlsBottom = 2131362420;
            groupControlsTop = 2131362421;
            header = 2131362433;
            loadingView = 2131362514;
            mainLayout = 2131362515;
            player_controls = 2131362762;
            player_view = 2131362764;
            progress_bar = 2131362775;
            stream_not_found_text = 2131362919;
            text_time_position = 2131362981;
            time_bar_picker = 2131362990;
            video_fragment_message = 2131363044;
            video_frame_layout = 2131363045;
            video_frame_view = 2131363046;
            viewBottom = 2131363049;
            viewTop = 2131363051;
            zoom_layout = 2131363128;
        }

        private id() {
        }
    }

    public static final class integer {
        public static final int bottom_panel_landscape_margin;
        public static final int player_layout_controls_bar_margin_bottom = 2131427385;
        public static final int player_layout_controls_bar_margin_top = 2131427386;

        static {
            bottom_panel_landscape_margin = 2131427331;
        }

        private integer() {
        }
    }

    public static final class layout {
        public static final int bottom_panel_video_fragment = 2131558444;
        public static final int control_panel_layout = 2131558748;
        public static final int event_item;
        public static final int events_header_day;
        public static final int events_header_time;
        public static final int fragment_events;
        public static final int player_controls = 2131559218;
        public static final int player_fragment;
        public static final int player_view_fragment = 2131559220;
        public static final int top_panel = 2131559842;

        static {
            event_item = 2131558769;
            events_header_day = 2131558770;
            events_header_time = 2131558771;
            fragment_events = 2131558805;
            player_fragment = 2131559219;
        }

        private layout() {
        }
    }

    public static final class string {
        public static final int action_close;
        public static final int archive_label;
        public static final int archive_not_available;
        public static final int archive_not_available_default_reason;
        public static final int archive_picker_title;
        public static final int btnFullscreenExitTag = 2131886218;
        public static final int btnFullscreenTag = 2131886219;
        public static final int dialog_positive_button;
        public static final int empty_event_log = 2131886315;
        public static final int events_text = 2131886322;
        public static final int face_detection = 2131886380;
        public static final int link_for_video_snippet = 2131886446;
        public static final int live_label = 2131886449;
        public static final int live_not_available;
        public static final int live_not_available_default_reason;
        public static final int minus_symbol;
        public static final int movement = 2131886593;
        public static final int player_btn_action_fullscreen = 2131886677;
        public static final int player_btn_action_fullscreen_exit = 2131886678;
        public static final int player_btn_action_next_event = 2131886679;
        public static final int player_btn_action_pause = 2131886680;
        public static final int player_btn_action_prev_event = 2131886681;
        public static final int player_connection_error;
        public static final int player_error;
        public static final int player_error_message;
        public static final int player_playlist_error_message;
        public static final int plus_symbol;
        public static final int rewind_label = 2131886706;
        public static final int skip_seconds_text;
        public static final int start_speed = 2131886726;
        public static final int stream_not_found = 2131886734;
        public static final int time_default_text = 2131886742;
        public static final int tooltip_event_button;
        public static final int tooltip_rewind_button;
        public static final int tooltip_share_video_button;
        public static final int type_of_event = 2131886750;

        static {
            action_close = 2131886109;
            archive_label = 2131886182;
            archive_not_available = 2131886183;
            archive_not_available_default_reason = 2131886184;
            archive_picker_title = 2131886185;
            dialog_positive_button = 2131886309;
            live_not_available = 2131886450;
            live_not_available_default_reason = 2131886451;
            minus_symbol = 2131886589;
            player_connection_error = 2131886682;
            player_error = 2131886683;
            player_error_message = 2131886684;
            player_playlist_error_message = 2131886685;
            plus_symbol = 2131886686;
            skip_seconds_text = 2131886724;
            tooltip_event_button = 2131886745;
            tooltip_rewind_button = 2131886747;
            tooltip_share_video_button = 2131886748;
        }

        private string() {
        }
    }

    public static final class style {
        public static final int AppButton = 2131951627;
        public static final int AppButton_Dark = 2131951628;
        public static final int AppButton_Filled = 2131951629;
        public static final int AppButton_ShareVideo = 2131951630;
        public static final int AppButton_Speed = 2131951631;
        public static final int AppButton_Stroke = 2131951632;
        public static final int AppTextView = 2131951634;
        public static final int AppTextViewPosition = 2131951635;
        public static final int AppThemeMaterial = 2131951636;
        public static final int AppThemeMaterial_Subtitle = 2131951637;
        public static final int AppThemeMaterial_Title = 2131951638;
        public static final int CircularProgressBar = 2131951934;
        public static final int DialogEventsTheme;
        public static final int EventTitle = 2131951955;
        public static final int ProgressBar = 2131952113;
        public static final int RewindText = 2131952115;
        public static final int TextAppearance_AppThemeMaterial_Subtitle = 2131952249;
        public static final int TextAppearance_AppThemeMaterial_Title = 2131952250;
        public static final int VideoFragmentMessage = 2131952561;
        public static final int circleImageViewStyle = 2131952914;

        static {
            DialogEventsTheme = 2131951944;
        }

        private style() {
        }
    }

    public static final class styleable {
        public static final int[] SkyPlayerView;
        public static final int SkyPlayerView_timeBarHeight = 0;
        public static final int SkyPlayerView_timeInterval = 1;
        public static final int[] TimeBarPicker;
        public static final int TimeBarPicker_current = 0;
        public static final int TimeBarPicker_indicatorColor;
        public static final int TimeBarPicker_indicatorInterval;
        public static final int TimeBarPicker_indicatorWidth;
        public static final int TimeBarPicker_maxValue;
        public static final int TimeBarPicker_minValue;
        public static final int TimeBarPicker_notchColor;
        public static final int TimeBarPicker_textColor;
        public static final int TimeBarPicker_textSize;
        public static final int TimeBarPicker_timeInterval;
        public static final int[] TimeBarView;
        public static final int TimeBarView_indicatorColor;
        public static final int TimeBarView_indicatorColorShort = 1;
        public static final int TimeBarView_max;
        public static final int TimeBarView_min;
        public static final int TimeBarView_textColor;
        public static final int TimeBarView_timeInterval = 5;

        static {
            TimeBarPicker_indicatorColor = 1;
            TimeBarPicker_indicatorInterval = 2;
            TimeBarPicker_indicatorWidth = 3;
            TimeBarPicker_maxValue = 4;
            TimeBarPicker_minValue = 5;
            TimeBarPicker_notchColor = 6;
            TimeBarPicker_textColor = 7;
            TimeBarPicker_textSize = 8;
            TimeBarPicker_timeInterval = 9;
            TimeBarView_indicatorColor = 0;
            TimeBarView_max = 2;
            TimeBarView_min = 3;
            TimeBarView_textColor = 4;
            SkyPlayerView = new int[]{2130969845, 2130969846};
            TimeBarPicker = new int[]{2130968922, 2130969159, 2130969164, 2130969166, 2130969371, 2130969387,
                    2130969440, 2130969800, 2130969818, 2130969846};
            TimeBarView = new int[]{2130969159, 2130969160, 2130969363, 2130969382, 2130969800, 2130969846};
        }

        private styleable() {
        }
    }
}
