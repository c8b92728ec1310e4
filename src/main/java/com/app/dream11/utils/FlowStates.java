package com.app.dream11.utils;

import android.app.Activity;


/**
 * The screens a {@link com.app.dream11.model.FlowState} can open, each with the activity that
 * hosts it (BaseActivity.getIntentForScreen starts that activity). Screens drawn by React Native
 * are hosted by ReactHomeActivity, which hands them to JS; native screens name their own activity.
 */
public enum FlowStates {
    ACTION_VERIFY_MOBILE_NUMBER("action_verify_mobile_number", Host.HOME),
    ADD_BACKUPS("add_backups", Host.HOME),
    ADD_PARTICIPANTS("add_participants", Host.HOME),
    APP_UPDATE("app_update", Host.HOME),
    BLOCKED_USERS("blocked_users", Host.HOME),
    BLOCK_USER_BOTTOM_SHEET("block_user_bottom_sheet", Host.HOME),
    CENTRALISED_HELP("centralised_help", Host.HOME),
    CHANGE_TEAM_NAME("change_team_name", Host.HOME),
    CHAT_GROUP_LIST("chat_group_list", Host.HOME),
    CHAT_SHARE_CROP_IMAGE("chat_share_crop_image", Host.EDIT_IMAGE),
    CHAT_WITH_US("chat_with_us", Host.HOME),
    CLAN_HOME("clan_home", Host.HOME),
    CLAN_LEADERBOARD("clan_leaderboard", Host.HOME),
    CONTACT_SYNC("contact_sync", Host.HOME),
    CREATE_AUTOMATIC_CONTEST("create_automatic_contest", Host.HOME),
    CREATE_GROUP_RN("create_group_rn", Host.HOME),
    CREATE_PRIVATE_CONTEST("create_private_contest", Host.HOME),
    CREATE_TEAM("create_team", Host.HOME),
    CROP_IMAGE("crop_image", Host.CROP),
    DEEPLINK_OUTSIDE_APP("deeplink_outside_app", Host.HOME),
    DISCOUNT_BOTTOMSHEET("discount_bottomsheet", Host.HOME),
    DISCOUNT_BOTTOMSHEET_ONBOARDING("discount_bottomsheet_onboarding", Host.HOME),
    FAIR_PLAY_VIOLATION("fair_play_violation", Host.HOME),
    FC_LOGIN_LOADER("fc_login_loader", Host.FC_LOGIN),
    FIND_PEOPLE("find_people", Host.HOME),
    FOLLOW_FOLLOWING("follow_following", Host.HOME),
    FULL_SCREEN_IMAGE("full_screen_image", Host.FULL_SCREEN_IMAGE),
    FULL_SCREEN_IMAGE_WITH_BLOCK_SS("full_screen_image_with_block_ss", Host.FULL_SCREEN_IMAGE_WITH_BLOCK_SS),
    GROUP_CHAT("group_chat", Host.HOME),
    GROUP_CHAT_BOTTOMSHEET("group_chat_bottomsheet", Host.HOME),
    GROUP_DETAIL("group_detail", Host.HOME),
    GROUP_INVITE("group_invite", Host.HOME),
    GROUP_INVITE_POPUP("group_invite_popup", Host.HOME),
    GROUP_LEADERBOARD_HOME("group_leaderboard_home", Host.HOME),
    GROUP_SHARE("group_share", Host.HOME),
    GROUP_SHARE_RN("group_share_rn", Host.HOME),
    HALL_OF_FAME_MATCHES("hall_of_fame_matches", Host.HOME),
    HALL_OF_FAME_WINNER_LIST("hall_of_fame_winner_list", Host.HOME),
    HEAD_TO_HEAD_MATCH_PICKER_FLOW_STATE("head_to_head_match_picker_flow_state", Host.HOME),
    HELPDESK("helpdesk", Host.HOME),
    HOME("home", Host.HOME),
    JIT_WINNINGS("jit_winnings", Host.HOME),
    LEAGUE_DETAILS("league_details", Host.HOME),
    LEAGUE_LIST("league_list", Host.HOME),
    LOGIN("login", Host.HOME),
    LOGIN_SELECTION("login_selection", Host.HOME),
    MISSION_LANDING("mission_landing", Host.HOME),
    MY_BALANCE("my_balance", Host.HOME),
    MY_CONTESTS("my_contests", Host.HOME),
    MY_REWARDS_RN("my_rewards_rn", Host.HOME),
    MY_TRANSACTION_DETAIL("my_transaction_detail", Host.HOME),
    ONE_TO_ONE_CHAT("one_to_one_chat", Host.HOME),
    ON_BOARDING_ADD_NAME("on_boarding_add_name", Host.HOME),
    ON_BOARDING_MATCH_CENTER("on_boarding_match_center", Host.HOME),
    PDF_VIEWER("pdf_viewer", Host.PDF),
    OPEN_APP("open_app", Host.HOME),
    POST_IMAGE_TO_FEED("post_image_to_feed", Host.HOME),
    MINI_PROFILE_BOTTOM_SHEET("mini_profile_bottom_sheet", Host.HOME),
    PROFILE_HOLDER("profile_holder", Host.HOME),
    REFERRAL_REGISTRATION("referral_registration", Host.HOME),
    REGISTRATION("registration", Host.HOME),
    REQUEST_CENTER_RN("request_center_rn", Host.HOME),
    RESPONSIBLE_PLAY("responsible_play", Host.HOME),
    REWARDS("rewards", Host.HOME),
    RN_CONTEST_JOIN_HELPER("rn_contest_join_helper", Host.HOME),
    RN_HOME("rn_home", Host.HOME),
    RULES("rules", Host.HOME),
    SEASON_LONG_HOME("season_long_home", Host.HOME),
    SEASON_LONG_LEAGUE_DETAIL("season_long_league_detail", Host.HOME),
    SEASON_LONG_ROUND_DETAIL("season_long_round_detail", Host.HOME),
    SKILL_SCORE("skill_score", Host.HOME),
    START_DM_RN("start_dm_rn", Host.HOME),
    STRATEGIC_TIMEOUT_INFO("strategic_timeout_info", Host.HOME),
    STREAKS("streaks", Host.HOME),
    TEAM_PREVIEW_SHARED_TEAM("team_preview_shared_team", Host.HOME),
    TEAM_SHARE_BOTTOM_SHEET("team_share_bottom_sheet", Host.HOME),
    TICKET_DETAILS("ticket_details", Host.HOME),
    TIER_HOME("tier_home", Host.HOME),
    TOUR_PICKER("tour_picker", Host.HOME),
    UNBLOCK_USER_BOTTOM_SHEET("unblock_user_bottom_sheet", Host.HOME),
    USER_SEARCH_HOME("user_search_home", Host.HOME),
    VERIFICATION_RN("verification_rn", Host.HOME),
    WEBVIEW("webview", Host.HOME),
    // Added after the others, so earlier constants keep their ordinals.
    CHAT_REACTION_VIEW_ALL_BOTTOM_SHEET("chat_reaction_view_all_bottom_sheet", Host.HOME),
    CHAT_REACTION_USER_LISTING("chat_reaction_user_listing", Host.HOME);

    /** Hosting activities, by class name. */
    private static final class Host {
        static final String HOME = "com.app.dream11.dream11.ReactHomeActivity";
        static final String FC_LOGIN = "com.app.dream11.fclogin.FCLoginLoaderActivity";
        static final String CROP = "com.app.dream11.crop.CropImageActivity";
        static final String EDIT_IMAGE = "com.app.dream11.chat.EditImageActivity";
        static final String FULL_SCREEN_IMAGE = "com.app.dream11.social.ui.FullScreenImageActivity";
        static final String FULL_SCREEN_IMAGE_WITH_BLOCK_SS = "com.app.dream11.social.ui.FullScreenImageWithBlockSSActivity";
        static final String PDF = "com.app.dream11.pdfviewer.PDFViewerActivity";
    }

    private final String string;
    /** Class name of the hosting activity, loaded when a screen is opened. */
    private final String parentActivity;

    FlowStates(String string, String parentActivity) {
        this.string = string;
        this.parentActivity = parentActivity;
    }

    /** The screen's tag (used as the fragment tag of native screens). */
    public String getString() {
        return string;
    }

    public Class<? extends Activity> getParentActivity() {
        try {
            return Class.forName(parentActivity).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(parentActivity, e);
        }
    }

    /** The flow state named name (its constant or its tag, any case), or null. */
    public static FlowStates findFlowStateFromString(String name) {
        if (name == null) {
            return null;
        }
        for (FlowStates state : values()) {
            if (state.name().equalsIgnoreCase(name) || state.string.equalsIgnoreCase(name)) {
                return state;
            }
        }
        return null;
    }
}
