/*
 * Groups generated Android resource identifiers into nested classes by kind, each holding only
 * public static final int constants. Because every one is a compile-time constant, javac copies
 * the value into each class that reads it, so a changed value reaches callers only after they are
 * recompiled. Within each group the values rise in declaration order. The groups' ranges never
 * overlap, so a value here appears in just one group.
 */
package o;

// Generated resource identifiers.
public final class ResourceIds {

    /**
     * Seven values without gaps, from 2130772039 for plotline_fade_in to 2130772045 for
     * plotline_story_stay.
     */
    public static final class Animations {
        public static final int plotline_fade_in = 2130772039;
        public static final int plotline_fade_out = 2130772040;
        public static final int plotline_side_in_left_to_right = 2130772041;
        public static final int plotline_side_in_right_to_left = 2130772042;
        public static final int plotline_story_slide_in_bottom = 2130772043;
        public static final int plotline_story_slide_out_bottom = 2130772044;
        public static final int plotline_story_stay = 2130772045;
    }

    /**
     * Ascending but not contiguous: dev is 2130903042 and the unsuffixed entry is 2130903043, but
     * prod jumps to 2130903045, so no constant here holds 2130903044.
     */
    public static final class Certs {
        public static final int com_google_android_gms_fonts_certs_dev_plotline = 2130903042;
        public static final int com_google_android_gms_fonts_certs_plotline = 2130903043;
        public static final int com_google_android_gms_fonts_certs_prod_plotline = 2130903045;
    }

    /**
     * Two names lack the plotline_ prefix and sit apart from that block: colorAccent at 2131099759
     * lies 972 below plotline_background, and simpletooltip_text at 2131100779 lies 38 above
     * plotline_title.
     */
    public static final class Colors {
        public static final int colorAccent = 2131099759;
        /**
         * The eleven plotline_ colours run without gaps from 2131100731 here to 2131100741 at
         * plotline_title.
         */
        public static final int plotline_background = 2131100731;
        public static final int plotline_button_background = 2131100732;
        public static final int plotline_button_text = 2131100733;
        public static final int plotline_description = 2131100734;
        public static final int plotline_flows_background = 2131100735;
        public static final int plotline_option_background = 2131100736;
        public static final int plotline_option_border = 2131100737;
        public static final int plotline_option_text = 2131100738;
        public static final int plotline_progress_background = 2131100739;
        public static final int plotline_progress_value = 2131100740;
        public static final int plotline_title = 2131100741;
        public static final int simpletooltip_text = 2131100779;
    }

    /**
     * These are identifiers of dimension entries, not sizes, so passing one straight to code that
     * expects pixels would give a value such as 2131166200 rather than a padding or margin.
     */
    public static final class Dimens {
        /**
         * Six values without gaps, from 2131166200 here to 2131166205 at plotline_overlay_offset.
         */
        public static final int plotline_animation_padding = 2131166200;
        public static final int plotline_arrow_height = 2131166201;
        public static final int plotline_arrow_width = 2131166202;
        public static final int plotline_flows_margin = 2131166203;
        public static final int plotline_flows_padding = 2131166204;
        public static final int plotline_overlay_offset = 2131166205;
    }

    /**
     * close_icon at 2131231041 and the two ic_plotline entries at 2131231567 and 2131231568 stand
     * apart; the twenty-one plotline_ drawables that follow run without gaps from 2131231756 to
     * 2131231776.
     */
    public static final class Drawables {
        public static final int close_icon = 2131231041;
        public static final int ic_plotline_camera = 2131231567;
        public static final int ic_plotline_logo = 2131231568;
        public static final int plotline_button_black = 2131231756;
        public static final int plotline_button_red = 2131231757;
        public static final int plotline_button_secondary = 2131231758;
        public static final int plotline_carousel_indicator = 2131231759;
        public static final int plotline_circle = 2131231760;
        public static final int plotline_circle_filled = 2131231761;
        public static final int plotline_corner_radius = 2131231762;
        public static final int plotline_fading_gradient = 2131231763;
        public static final int plotline_fading_gradient_reverse = 2131231764;
        public static final int plotline_ic_check = 2131231765;
        public static final int plotline_ic_close = 2131231766;
        /**
         * Each selected variant is exactly one above its unselected partner, for example
         * plotline_optionbg 2131231767 and plotline_optionbgselected 2131231768, and the three
         * rating item pairs below step the same way.
         */
        public static final int plotline_optionbg = 2131231767;
        public static final int plotline_optionbgselected = 2131231768;
        public static final int plotline_ratingbg = 2131231769;
        public static final int plotline_ratingitembg = 2131231770;
        public static final int plotline_ratingitembgselected = 2131231771;
        public static final int plotline_ratingitemleftbg = 2131231772;
        public static final int plotline_ratingitemleftbgselected = 2131231773;
        public static final int plotline_ratingitemrightbg = 2131231774;
        public static final int plotline_ratingitemrightbgselected = 2131231775;
        public static final int plotline_textbg = 2131231776;
    }

    /**
     * View IDs; two names here also appear in Layouts with different values, for example
     * plotline_multi_choice_multi_correct_layout is 2131363389 here and 2131558929 there, so the
     * enclosing class decides which one a reference means.
     */
    public static final class Ids {
        public static final int checkbox = 2131362218;
        public static final int close_button = 2131362249;
        public static final int description_text = 2131362341;
        public static final int fading_overlay = 2131362487;
        public static final int fading_overlay_bottom = 2131362488;
        public static final int finish_button = 2131362551;
        public static final int high_label = 2131362713;
        public static final int inner_circle = 2131362863;
        public static final int iv_close_button = 2131363083;
        public static final int linearLayout = 2131363153;
        public static final int ll_dialog_layout = 2131363173;
        public static final int ll_label = 2131363176;
        public static final int ll_option = 2131363182;
        public static final int ll_ratings = 2131363184;
        public static final int low_label = 2131363200;
        /**
         * open_text through options_layout form a run without gaps, from 2131363332 to 2131363336.
         */
        public static final int open_text = 2131363332;
        public static final int open_text_layout = 2131363333;
        public static final int option_image = 2131363334;
        public static final int option_text = 2131363335;
        public static final int options_layout = 2131363336;
        public static final int outer_circle = 2131363349;
        /**
         * Starts a run of seven consecutive IDs, ending at plotlinefloatingbutton_screen_name with
         * 2131363393.
         */
        public static final int plotline = 2131363387;
        public static final int plotline_fl_story = 2131363388;
        public static final int plotline_multi_choice_multi_correct_layout = 2131363389;
        public static final int plotline_multi_choice_single_correct_layout = 2131363390;
        public static final int plotline_scrollview = 2131363391;
        public static final int plotlinefloatingbutton = 2131363392;
        public static final int plotlinefloatingbutton_screen_name = 2131363393;
        public static final int progress_container = 2131363414;
        public static final int progressbar = 2131363416;
        public static final int prompt_layout = 2131363419;
        public static final int question_image = 2131363424;
        public static final int question_text = 2131363425;
        public static final int rating_layout = 2131363429;
        /**
         * The five story_ IDs run without gaps from 2131363698 to 2131363702.
         */
        public static final int story_border = 2131363698;
        public static final int story_image = 2131363699;
        public static final int story_loader = 2131363700;
        public static final int story_thumbnail = 2131363701;
        public static final int story_title = 2131363702;
        public static final int thank_you_imgv = 2131363805;
        public static final int thank_you_layout = 2131363806;
        public static final int thank_you_screen_text = 2131363807;
        public static final int tv_story_title = 2131364010;
        /**
         * The largest view ID, so every value in this class lies between 2131362218 at checkbox
         * and 2131364114.
         */
        public static final int view_pager_stories = 2131364114;
    }

    /**
     * Identifiers of integer entries, not the integers themselves: plotline_animation_duration is
     * 2131427387, not a duration in milliseconds.
     */
    public static final class Integers {
        public static final int plotline_animation_duration = 2131427387;
        public static final int plotline_overlay_alpha = 2131427388;
    }

    /**
     * activity_plotline at 2131558441 stands 484 below the rest, which run without gaps from
     * 2131558925 to 2131558944 across twenty entries.
     */
    public static final class Layouts {
        public static final int activity_plotline = 2131558441;
        public static final int plotline_dialog_layout = 2131558925;
        public static final int plotline_dialog_stories = 2131558926;
        public static final int plotline_floating_button_layout = 2131558927;
        public static final int plotline_full_page_dialog = 2131558928;
        /**
         * Shares its name, but not its value, with the view ID
         * Ids.plotline_multi_choice_multi_correct_layout, which is 2131363389.
         */
        public static final int plotline_multi_choice_multi_correct_layout = 2131558929;
        public static final int plotline_multi_choice_single_correct_layout = 2131558930;
        public static final int plotline_multi_correct_option_layout = 2131558931;
        public static final int plotline_open_text_layout = 2131558932;
        public static final int plotline_part_layout_close = 2131558933;
        public static final int plotline_part_layout_progress = 2131558934;
        public static final int plotline_part_layout_question = 2131558935;
        public static final int plotline_part_layout_submit_button = 2131558936;
        public static final int plotline_prompt_layout = 2131558937;
        public static final int plotline_rating_layout = 2131558938;
        public static final int plotline_single_correct_option_layout = 2131558939;
        public static final int plotline_story_fragment_layout = 2131558940;
        public static final int plotline_story_thumbnail_item = 2131558941;
        public static final int plotline_thank_you_layout = 2131558942;
        public static final int plotline_view_layout = 2131558943;
        public static final int plotline_view_pager_item = 2131558944;
    }

    /**
     * The ten plotline_ styles run without gaps from 2131953106 to 2131953115, and
     * simpletooltip_default at 2131953118 sits three above the last of them.
     */
    public static final class Styles {
        public static final int plotline_dialog_animation = 2131953106;
        public static final int plotline_dialog_animation_left_to_right = 2131953107;
        public static final int plotline_dialog_animation_right_to_left = 2131953108;
        public static final int plotline_dialog_fullscreen = 2131953109;
        public static final int plotline_dialog_transparent = 2131953110;
        public static final int plotline_modal = 2131953111;
        public static final int plotline_modal_inner = 2131953112;
        public static final int plotline_modal_outer = 2131953113;
        public static final int plotline_modal_transparent = 2131953114;
        public static final int plotline_pip_transparent = 2131953115;
        public static final int simpletooltip_default = 2131953118;
    }
}
