package com.app.dream11.utils;

import android.app.Activity;

import com.app.dream11.dream11.ReactHomeActivity;

/**
 * The screens a {@link com.app.dream11.model.FlowState} can open, each with the activity that
 * hosts it (BaseActivity.getIntentForScreen starts that activity). Screens drawn by React Native
 * are hosted by ReactHomeActivity, which hands them to JS; native screens name their own activity.
 */
public enum FlowStates {
    ACTION_VERIFY_MOBILE_NUMBER("action_verify_mobile_number", ReactHomeActivity.class),
    ADD_BACKUPS("add_backups", ReactHomeActivity.class),
    APP_UPDATE("app_update", ReactHomeActivity.class),
    BLOCKED_USERS("blocked_users", ReactHomeActivity.class),
    BLOCK_USER_BOTTOM_SHEET("block_user_bottom_sheet", ReactHomeActivity.class),
    CENTRALISED_HELP("centralised_help", ReactHomeActivity.class),
    CHANGE_TEAM_NAME("change_team_name", ReactHomeActivity.class),
    CHAT_GROUP_LIST("chat_group_list", ReactHomeActivity.class),
    CHAT_WITH_US("chat_with_us", ReactHomeActivity.class),
    CLAN_HOME("clan_home", ReactHomeActivity.class),
    CLAN_LEADERBOARD("clan_leaderboard", ReactHomeActivity.class),
    CONTACT_SYNC("contact_sync", ReactHomeActivity.class),
    CREATE_AUTOMATIC_CONTEST("create_automatic_contest", ReactHomeActivity.class),
    CREATE_GROUP_RN("create_group_rn", ReactHomeActivity.class),
    CREATE_PRIVATE_CONTEST("create_private_contest", ReactHomeActivity.class),
    CROP_IMAGE("crop_image", ReactHomeActivity.class),
    DEEPLINK_OUTSIDE_APP("deeplink_outside_app", ReactHomeActivity.class),
    DISCOUNT_BOTTOMSHEET("discount_bottomsheet", ReactHomeActivity.class),
    DISCOUNT_BOTTOMSHEET_ONBOARDING("discount_bottomsheet_onboarding", ReactHomeActivity.class),
    FAIR_PLAY_VIOLATION("fair_play_violation", ReactHomeActivity.class),
    FC_LOGIN_LOADER("fc_login_loader", ReactHomeActivity.class),
    FIND_PEOPLE("find_people", ReactHomeActivity.class),
    FOLLOW_FOLLOWING("follow_following", ReactHomeActivity.class),
    FULL_SCREEN_IMAGE("full_screen_image", ReactHomeActivity.class),
    FULL_SCREEN_IMAGE_WITH_BLOCK_SS("full_screen_image_with_block_ss", ReactHomeActivity.class),
    GROUP_CHAT_BOTTOMSHEET("group_chat_bottomsheet", ReactHomeActivity.class),
    GROUP_DETAIL("group_detail", ReactHomeActivity.class),
    GROUP_INVITE("group_invite", ReactHomeActivity.class),
    GROUP_INVITE_POPUP("group_invite_popup", ReactHomeActivity.class),
    GROUP_LEADERBOARD_HOME("group_leaderboard_home", ReactHomeActivity.class),
    GROUP_SHARE("group_share", ReactHomeActivity.class),
    GROUP_SHARE_RN("group_share_rn", ReactHomeActivity.class),
    HALL_OF_FAME_MATCHES("hall_of_fame_matches", ReactHomeActivity.class),
    HALL_OF_FAME_WINNER_LIST("hall_of_fame_winner_list", ReactHomeActivity.class),
    HEAD_TO_HEAD_MATCH_PICKER_FLOW_STATE("head_to_head_match_picker_flow_state", ReactHomeActivity.class),
    HELPDESK("helpdesk", ReactHomeActivity.class),
    HOME("home", ReactHomeActivity.class),
    JIT_WINNINGS("jit_winnings", ReactHomeActivity.class),
    LEAGUE_LIST("league_list", ReactHomeActivity.class),
    LOGIN("login", ReactHomeActivity.class),
    LOGIN_SELECTION("login_selection", ReactHomeActivity.class),
    MISSION_LANDING("mission_landing", ReactHomeActivity.class),
    MY_BALANCE("my_balance", ReactHomeActivity.class),
    MY_CONTESTS("my_contests", ReactHomeActivity.class),
    MY_REWARDS_RN("my_rewards_rn", ReactHomeActivity.class),
    MY_TRANSACTION_DETAIL("my_transaction_detail", ReactHomeActivity.class),
    ON_BOARDING_ADD_NAME("on_boarding_add_name", ReactHomeActivity.class),
    ON_BOARDING_MATCH_CENTER("on_boarding_match_center", ReactHomeActivity.class),
    OPEN_APP("open_app", ReactHomeActivity.class),
    POST_IMAGE_TO_FEED("post_image_to_feed", ReactHomeActivity.class),
    PROFILE_HOLDER("profile_holder", ReactHomeActivity.class),
    REFERRAL_REGISTRATION("referral_registration", ReactHomeActivity.class),
    REGISTRATION("registration", ReactHomeActivity.class),
    REQUEST_CENTER_RN("request_center_rn", ReactHomeActivity.class),
    RESPONSIBLE_PLAY("responsible_play", ReactHomeActivity.class),
    REWARDS("rewards", ReactHomeActivity.class),
    RN_CONTEST_JOIN_HELPER("rn_contest_join_helper", ReactHomeActivity.class),
    RN_HOME("rn_home", ReactHomeActivity.class),
    RULES("rules", ReactHomeActivity.class),
    SEASON_LONG_HOME("season_long_home", ReactHomeActivity.class),
    SEASON_LONG_LEAGUE_DETAIL("season_long_league_detail", ReactHomeActivity.class),
    SEASON_LONG_ROUND_DETAIL("season_long_round_detail", ReactHomeActivity.class),
    START_DM_RN("start_dm_rn", ReactHomeActivity.class),
    STRATEGIC_TIMEOUT_INFO("strategic_timeout_info", ReactHomeActivity.class),
    STREAKS("streaks", ReactHomeActivity.class),
    TEAM_PREVIEW_SHARED_TEAM("team_preview_shared_team", ReactHomeActivity.class),
    TEAM_SHARE_BOTTOM_SHEET("team_share_bottom_sheet", ReactHomeActivity.class),
    TICKET_DETAILS("ticket_details", ReactHomeActivity.class),
    TIER_HOME("tier_home", ReactHomeActivity.class),
    TOUR_PICKER("tour_picker", ReactHomeActivity.class),
    UNBLOCK_USER_BOTTOM_SHEET("unblock_user_bottom_sheet", ReactHomeActivity.class),
    USER_SEARCH_HOME("user_search_home", ReactHomeActivity.class),
    VERIFICATION_RN("verification_rn", ReactHomeActivity.class),
    WEBVIEW("webview", ReactHomeActivity.class);

    private final String string;
    private final Class<? extends Activity> parentActivity;

    FlowStates(String string, Class<? extends Activity> parentActivity) {
        this.string = string;
        this.parentActivity = parentActivity;
    }

    /** The screen's tag (used as the fragment tag of native screens). */
    public String getString() {
        return string;
    }

    public Class<? extends Activity> getParentActivity() {
        return parentActivity;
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
