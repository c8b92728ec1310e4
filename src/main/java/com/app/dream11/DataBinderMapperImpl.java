/*
 * Maps layout resource ids and root-view tags to the ViewDataBinding classes that bind them, for
 * the androidx data binding framework. A static SparseIntArray turns each registered R.layout id
 * into a compact internal id from 1 to 114. getDataBinder reads the view's tag and picks one of
 * three switch methods by which block of fifty that id falls in. For every registered layout, the
 * matching case builds its binding when the tag string matches and throws IllegalArgumentException
 * otherwise. LayoutIds gives the reverse path from tag string to R.layout id, and BrIdNames turns
 * variable ids into names. All the tables are filled once at class load and only read afterwards.
 */
package com.app.dream11;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.GroupBottomSheetItemBindingImpl;
import common.ChatAdminMessageBindingImpl;
import bindings.AdapterChatAdminMessageNegativeBinding;
import bindings.AdapterChatAdminMessageNeutralBinding;
import bindings.AdapterChatAdminMessagePositiveBinding;
import o.ChatAdminMessageBinding;
import bindings.AdapterChatBubbleReactionItemBinding;
import bindings.AdapterChatDateHeaderBinding;
import common.ChatEmptyStateBinding;
import common.ChatListBannerBindingImpl;
//import bindings.AdapterChatListEmptyStateBinding;
import o.ChatListItemBindingImpl;
import bindings.AdapterChatListSuggestedPeopleBinding;
//import bindings.AdapterChatListSuggestedPeopleWithReasonBinding;
//import bindings.AdapterChatListSuggestedPeopleWithoutReasonBinding;
import shared.ChatMessageOtherBindingImpl;
import o.AdapterChatMessageOtherGifMediaMessageBindingImpl;
//import bindings.AdapterChatMessageOtherStickerMediaMessageBinding;
import bindings.AdapterChatMessageOtherWithImageBinding;
import o.LayoutChatMessageBinding;
//import bindings.AdapterChatMessageOtherWithUrlPreviewBinding;
import internal.ChatMessageSelfBindingImpl;
//import bindings.AdapterChatMessageSelfGifMediaMessageBinding; (o.ChatMessageItemBinding, named in full below: binding.ChatMessageItemBinding is imported)
//import bindings.AdapterChatMessageSelfStickerMediaMessageBinding;
import binding.ChatMessageItemBinding;
import bindings.AdapterChatMessageSelfWithReplyMessageBinding;
//import bindings.AdapterChatMessageSelfWithUrlPreviewBinding;
import app.ChatMessageBindingImpl;
import o.AdapterChatOtherDynamicTeamCardBinding;
import bindings.AdapterChatReactionUserItemBinding;
//import bindings.AdapterChatSelfDynamicContestCardBinding; (common.ChatMessageBindingImpl, named in full below: app.ChatMessageBindingImpl is imported)
import o.AdapterChatSelfDynamicTeamCardBindingImpl;
import o.ChatDynamicCardMessageBindingImpl;
import o.CircularTextBinding;
//import bindings.AdapterGroupPlayingWithChatCategoryBinding;
import o.ChatUserItemBinding;
import o.AdapterItemOptionMenuBottomSheetBindingImpl;
//import bindings.AdapterItemOptionMenuBottomSheetV2Binding;
//import bindings.AdapterItemOptionMenuBottomSheetWithnewBinding;
import common.PendingRequestCarousalBinding;
import common.FollowItemBindingImpl;
//import bindings.AdapterRecommendedProfileBinding;
//import bindings.AdapterRecommendedProfileWithReasonBinding;
//import bindings.AdapterShellLayoutContactSelectionBinding;
//import o.ContactSyncListBinding;
//import bindings.AdapterShimmerSavedCardsBinding;
//import bindings.BottomSheetChatListEmptyStateBinding;
import o.ExitOrBlockUserBinding;
import app.ConfirmationDialogBindingImpl;
import o.GifBottomSheetBindingImpl;
import app.LoginBindingImpl;
//import bindings.BottomsheetTitleImageCtaBinding;
import bindings.BottomsheetUnblockUserBinding;
//import bindings.BrightcoveLandscapeCustomMediaControllerBinding;
//import bindings.ComponentChatListRecommendedFriendsBinding;
import bindings.ComponentChatPlayerPreviewBinding;
import bindings.ComponentChatRequestCarousalBinding;
import common.SocialConnectButtonBindingImpl;
import bindings.ComponentPendingRequestBarBinding;
import bindings.ComponentPendingRequestIconBinding;
//import bindings.ComponentRecommendedProfileBinding;
//import bindings.DateHeaderComponentBinding;
//import bindings.DialogAlertBottomSheetBinding;
import app.ChatListBindingImpl;
//import o.ChatReactionListingBinding;
import o.ChatImageEditBinding;
import bindings.FragmentFullScreenImageBinding;
import o.GroupChatBinding;
import o.ChatWindowLayoutBindingImpl;
import o.PdfViewerBinding;
//import bindings.ItemRowPlayerInfoTopBinding;
//import bindings.LayoutChatContestInviteEmptyStateBinding;
//import o.ButtonBindingImpl;
import o.DynamicChatContestCardBindingImpl;
import common.TeamShareCardBindingImpl;
import o.ExitGroupBindingImpl;
import internal.ChatWindowInputBarBinding;
import o.ClickableBindingImpl;
import o.ChatListUserBindingImpl;
import o.ChatListH2HBandBinding;
import o.ShimmerBindingImpl;
import bindings.LayoutChatMessageReactionsBinding;
import o.ChatNoInputBarBinding;
import bindings.LayoutChatReactionPopupBinding;
import app.ChatToolbarBindingImpl;
import internal.LayoutChatUrlPreviewForInputBinding;
import o.ChatWindowBindingImpl;
import o.ChatWindowErrorStateBindingImpl;
import o.ShimmerLoadingBindingImpl;
import bindings.LayoutGifPlayerBinding;
import app.GroupJoinBindingImpl;
import app.PopupMenuItemBindingImpl;
import o.GroupLeaderboardBindingImpl;
//import bindings.LayoutGroupLeaderboardEmptyStateBinding;
//import bindings.LayoutGroupLeaderboardRowBinding;
//import bindings.LayoutGroupLeaderboardSingleRowBinding;
//import o.UserGlRankViewAllBinding;
import o.PaginationProgressBindingImpl;
import bindings.LayoutReactionViewAllBottomsheetBinding;
import o.ReplyToMessageAltBindingImpl;
import o.ReplyToMessageBindingImpl;
import common.ReplyToMessageBinding;
//import bindings.LayoutShimmerAmountSelectionBinding;
//import bindings.LayoutShimmerPaymentContestTimerBinding;
//import bindings.LayoutSingleChoiceChipBinding;
import o.MenuBinding;
import o.UrlPreviewChatMessageOtherBindingImpl;
import o.UrlPreviewBindingImpl;
//import bindings.LayoutWatchLiveErrorViewBinding;
//import bindings.LoginselectionDeviceidFragmentLayoutBinding;
import o.OfferCardBindingImpl;
//import bindings.PagerAnimationLayoutBinding;
//import bindings.ToolbarFullScreenImageBinding;
import o.GroupChatWindowBinding;
import bindings.ViewPopupMenuBottomSheetBinding;

// Entries whose binding class or layout is not in the build yet are commented out line by line
// (import, the two look-up puts, the case's return); each comes back when its binding is built.
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids start at 1 because SparseIntArray.get returns 0 for a key it does not hold, and
   * getDataBinder treats 0 as "not registered". If numbering started at 0, the first layout could
   * not be told apart from an unknown one. The number also picks the helper method: (id - 1) / 50
   * gives 0 for this id, so its case must live in internalGetViewDataBinding0.
   */
  private static final int LAYOUT_ADAPTERBOTTOMSHEETCREATEGROUP = 1;

  private static final int LAYOUT_ADAPTERCHATADMINAUTOMATICCONTEST = 2;

  private static final int LAYOUT_ADAPTERCHATADMINMESSAGENEGATIVE = 3;

  private static final int LAYOUT_ADAPTERCHATADMINMESSAGENEUTRAL = 4;

  private static final int LAYOUT_ADAPTERCHATADMINMESSAGEPOSITIVE = 5;

  private static final int LAYOUT_ADAPTERCHATADMINMESSAGETEMPLATE = 6;

  private static final int LAYOUT_ADAPTERCHATBUBBLEREACTIONITEM = 7;

  private static final int LAYOUT_ADAPTERCHATDATEHEADER = 8;

  private static final int LAYOUT_ADAPTERCHATEMPTYSTATE = 9;

  private static final int LAYOUT_ADAPTERCHATLISTBANNER = 10;

  private static final int LAYOUT_ADAPTERCHATLISTEMPTYSTATE = 11;

  private static final int LAYOUT_ADAPTERCHATLISTITEM = 12;

  private static final int LAYOUT_ADAPTERCHATLISTSUGGESTEDPEOPLE = 13;

  private static final int LAYOUT_ADAPTERCHATLISTSUGGESTEDPEOPLEWITHREASON = 14;

  private static final int LAYOUT_ADAPTERCHATLISTSUGGESTEDPEOPLEWITHOUTREASON = 15;

  private static final int LAYOUT_ADAPTERCHATMESSAGEOTHER = 16;

  private static final int LAYOUT_ADAPTERCHATMESSAGEOTHERGIFMEDIAMESSAGE = 17;

  private static final int LAYOUT_ADAPTERCHATMESSAGEOTHERSTICKERMEDIAMESSAGE = 18;

  private static final int LAYOUT_ADAPTERCHATMESSAGEOTHERWITHIMAGE = 19;

  private static final int LAYOUT_ADAPTERCHATMESSAGEOTHERWITHREPLYMESSAGE = 20;

  private static final int LAYOUT_ADAPTERCHATMESSAGEOTHERWITHURLPREVIEW = 21;

  private static final int LAYOUT_ADAPTERCHATMESSAGESELF = 22;

  private static final int LAYOUT_ADAPTERCHATMESSAGESELFGIFMEDIAMESSAGE = 23;

  private static final int LAYOUT_ADAPTERCHATMESSAGESELFSTICKERMEDIAMESSAGE = 24;

  private static final int LAYOUT_ADAPTERCHATMESSAGESELFWITHIMAGE = 25;

  private static final int LAYOUT_ADAPTERCHATMESSAGESELFWITHREPLYMESSAGE = 26;

  private static final int LAYOUT_ADAPTERCHATMESSAGESELFWITHURLPREVIEW = 27;

  private static final int LAYOUT_ADAPTERCHATOTHERDYNAMICCONTESTCARD = 28;

  private static final int LAYOUT_ADAPTERCHATOTHERDYNAMICTEAMCARD = 29;

  private static final int LAYOUT_ADAPTERCHATREACTIONUSERITEM = 30;

  private static final int LAYOUT_ADAPTERCHATSELFDYNAMICCONTESTCARD = 31;

  private static final int LAYOUT_ADAPTERCHATSELFDYNAMICTEAMCARD = 32;

  private static final int LAYOUT_ADAPTERCHATUNSUPPORTEDMESSAGE = 33;

  private static final int LAYOUT_ADAPTERGROUPMEMBEREXTRACOUNT = 34;

  private static final int LAYOUT_ADAPTERGROUPPLAYINGWITHCHATCATEGORY = 35;

  private static final int LAYOUT_ADAPTERGROUPPREVIEWMEMBERLIST = 36;

  private static final int LAYOUT_ADAPTERITEMOPTIONMENUBOTTOMSHEET = 37;

  private static final int LAYOUT_ADAPTERITEMOPTIONMENUBOTTOMSHEETV2 = 38;

  private static final int LAYOUT_ADAPTERITEMOPTIONMENUBOTTOMSHEETWITHNEW = 39;

  private static final int LAYOUT_ADAPTERPENDINGREQUESTCAROUSAL = 40;

  private static final int LAYOUT_ADAPTERPENDINGREQUESTCAROUSALITEM = 41;

  private static final int LAYOUT_ADAPTERRECOMMENDEDPROFILE = 42;

  private static final int LAYOUT_ADAPTERRECOMMENDEDPROFILEWITHREASON = 43;

  private static final int LAYOUT_ADAPTERSHELLLAYOUTCONTACTSELECTION = 44;

  private static final int LAYOUT_ADAPTERSHELLLAYOUTCONTACTSYNC = 45;

  private static final int LAYOUT_ADAPTERSHIMMERSAVEDCARDS = 46;

  private static final int LAYOUT_BOTTOMSHEETCHATLISTEMPTYSTATE = 47;

  private static final int LAYOUT_BOTTOMSHEETEXITBLOCKUSER = 48;

  private static final int LAYOUT_BOTTOMSHEETBLOCKUSER = 49;

  /**
   * 50 is the last id of the first block. (50 - 1) / 50 = 0 routes it to
   * internalGetViewDataBinding0, which is why the gif bottom sheet is that method's final case.
   */
  private static final int LAYOUT_BOTTOMSHEETCHATGIF = 50;

  /**
   * 51 opens the second block. (51 - 1) / 50 = 1 sends it to internalGetViewDataBinding1. A case
   * placed in a helper that the arithmetic does not pick would never run, and getDataBinder would
   * return null for that layout.
   */
  private static final int LAYOUT_BOTTOMSHEETMOBILEVERIFY = 51;

  private static final int LAYOUT_BOTTOMSHEETTITLEIMAGECTA = 52;

  private static final int LAYOUT_BOTTOMSHEETUNBLOCKUSER = 53;

  private static final int LAYOUT_BRIGHTCOVELANDSCAPECUSTOMMEDIACONTROLLER = 54;

  private static final int LAYOUT_COMPONENTCHATLISTRECOMMENDEDFRIENDS = 55;

  private static final int LAYOUT_COMPONENTCHATPLAYERPREVIEW = 56;

  private static final int LAYOUT_COMPONENTCHATREQUESTCAROUSAL = 57;

  private static final int LAYOUT_COMPONENTFOLLOWBUTTON = 58;

  private static final int LAYOUT_COMPONENTPENDINGREQUESTBAR = 59;

  private static final int LAYOUT_COMPONENTPENDINGREQUESTICON = 60;

  private static final int LAYOUT_COMPONENTRECOMMENDEDPROFILE = 61;

  private static final int LAYOUT_DATEHEADERCOMPONENT = 62;

  private static final int LAYOUT_DIALOGALERTBOTTOMSHEET = 63;

  private static final int LAYOUT_FRAGMENTCHATLIST = 64;

  private static final int LAYOUT_FRAGMENTCHATREACTIONUSERLISTING = 65;

  private static final int LAYOUT_FRAGMENTEDITCHATIMAGE = 66;

  private static final int LAYOUT_FRAGMENTFULLSCREENIMAGE = 67;

  private static final int LAYOUT_FRAGMENTGROUPCHATWINDOW = 68;

  private static final int LAYOUT_FRAGMENTONETOONECHATWINDOW = 69;

  private static final int LAYOUT_FRAGMENTPDFVIEWER = 70;

  private static final int LAYOUT_ITEMROWPLAYERINFOTOP = 71;

  private static final int LAYOUT_LAYOUTCHATCONTESTINVITEEMPTYSTATE = 72;

  private static final int LAYOUT_LAYOUTCHATCONTESTINVITELISTERRORSTATE = 73;

  private static final int LAYOUT_LAYOUTCHATDYNAMICCONTESTCARD = 74;

  private static final int LAYOUT_LAYOUTCHATDYNAMICTEAMCARD = 75;

  private static final int LAYOUT_LAYOUTCHATEXITANDBLOCKUSER = 76;

  private static final int LAYOUT_LAYOUTCHATINPUTBAR = 77;

  private static final int LAYOUT_LAYOUTCHATLISTCONTACTSYNCBAND = 78;

  private static final int LAYOUT_LAYOUTCHATLISTITEMGLBAND = 79;

  private static final int LAYOUT_LAYOUTCHATLISTITEMH2HBAND = 80;

  private static final int LAYOUT_LAYOUTCHATLISTSHIMMER = 81;

  private static final int LAYOUT_LAYOUTCHATMESSAGEREACTIONS = 82;

  private static final int LAYOUT_LAYOUTCHATNOINPUTBAR = 83;

  private static final int LAYOUT_LAYOUTCHATREACTIONPOPUP = 84;

  private static final int LAYOUT_LAYOUTCHATTOOLBARHEADER = 85;

  private static final int LAYOUT_LAYOUTCHATURLPREVIEWFORINPUT = 86;

  private static final int LAYOUT_LAYOUTCHATWINDOW = 87;

  private static final int LAYOUT_LAYOUTCHATWINDOWERRORSTATE = 88;

  private static final int LAYOUT_LAYOUTDYNAMICCONTESTCARDSHELLLOADER = 89;

  private static final int LAYOUT_LAYOUTGIFPLAYER = 90;

  private static final int LAYOUT_LAYOUTGROUPJOIN = 91;

  private static final int LAYOUT_LAYOUTGROUPLEADERBOARD = 92;

  private static final int LAYOUT_LAYOUTGROUPLEADERBOARDEMPTYSTATE = 93;

  private static final int LAYOUT_LAYOUTGROUPLEADERBOARDROW = 94;

  private static final int LAYOUT_LAYOUTGROUPLEADERBOARDSINGLEROW = 95;

  private static final int LAYOUT_LAYOUTGROUPLEADERBOARDVIEWALL = 96;

  private static final int LAYOUT_LAYOUTPAGINATIONBINDINGVIEW = 97;

  private static final int LAYOUT_LAYOUTREACTIONVIEWALLBOTTOMSHEET = 98;

  private static final int LAYOUT_LAYOUTREPLYPARENTMESSAGEOTHERMESSAGEVIEW = 99;

  /**
   * 100 closes the second block. (100 - 1) / 50 = 1 still routes it to
   * internalGetViewDataBinding1, where it is that method's final case.
   */
  private static final int LAYOUT_LAYOUTREPLYPARENTMESSAGESELFMESSAGEVIEW = 100;

  /**
   * 101 opens the third block. (101 - 1) / 50 = 2 routes it and the ids after it to
   * internalGetViewDataBinding2.
   */
  private static final int LAYOUT_LAYOUTREPLYTOINPUTPARENTMESSAGE = 101;

  private static final int LAYOUT_LAYOUTSHIMMERAMOUNTSELECTION = 102;

  private static final int LAYOUT_LAYOUTSHIMMERPAYMENTCONTESTTIMER = 103;

  private static final int LAYOUT_LAYOUTSINGLECHOICECHIP = 104;

  private static final int LAYOUT_LAYOUTSTATUS = 105;

  private static final int LAYOUT_LAYOUTURLPREVIEWCHATMESSAGEOTHER = 106;

  private static final int LAYOUT_LAYOUTURLPREVIEWCHATMESSAGESELF = 107;

  private static final int LAYOUT_LAYOUTWATCHLIVEERRORVIEW = 108;

  private static final int LAYOUT_LOGINSELECTIONDEVICEIDFRAGMENTLAYOUT = 109;

  private static final int LAYOUT_OFFERCARD = 110;

  private static final int LAYOUT_PAGERANIMATIONLAYOUT = 111;

  private static final int LAYOUT_TOOLBARFULLSCREENIMAGE = 112;

  private static final int LAYOUT_TOOLBARGROUPCHAT = 113;

  /**
   * 114 is the highest id, and (114 - 1) / 50 = 2. An id of 151 or above would give 3, which has
   * no case in getDataBinder's switch. Growing past 150 therefore needs a fourth helper and a
   * matching case there.
   */
  private static final int LAYOUT_VIEWPOPUPMENUBOTTOMSHEET = 114;

  /**
   * Keys are R.layout values and values are the internal ids above. The capacity of 114 matches
   * the number of constants; the array still grows if more are put, so the figure only saves
   * resizing. It is read by both getDataBinder overloads.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(114);

  static {
    // Runs once when the class is initialised, so the table is full before any getDataBinder call
    // reads it. A second put with an R.layout key already present would replace that key's
    // internal id instead of adding an entry.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_bottom_sheet_create_group, LAYOUT_ADAPTERBOTTOMSHEETCREATEGROUP);
    // The resource name here differs from the tag name its case checks.
    // R.layout.item_automatic_contest_card maps to id 2, whose case expects the tag
    // layout/adapter_chat_admin_automatic_contest_0. LayoutIds pairs that same tag back to this
    // resource. The three places have to be kept in step when either name changes.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_automatic_contest_card, LAYOUT_ADAPTERCHATADMINAUTOMATICCONTEST);
    // The three admin message layouts follow the same split between resource and tag names.
    // item_admin_warning_admin_message is id 3 with tag adapter_chat_admin_message_negative.
    // item_admin_info_message_with_cta is id 4 with the neutral tag. item_admin_info_message is id
    // 5 with the positive tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_admin_warning_admin_message, LAYOUT_ADAPTERCHATADMINMESSAGENEGATIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_admin_info_message_with_cta, LAYOUT_ADAPTERCHATADMINMESSAGENEUTRAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_admin_info_message, LAYOUT_ADAPTERCHATADMINMESSAGEPOSITIVE);
    // item_admin_message_template becomes id 6, whose case builds o.ChatAdminMessageBinding. That
    // is a different class from the common.ChatAdminMessageBindingImpl built for id 2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_admin_message_template, LAYOUT_ADAPTERCHATADMINMESSAGETEMPLATE);
    // Here the resource name and the tag name agree. adapter_chat_bubble_reaction_item maps to 7,
    // and case 7 checks layout/adapter_chat_bubble_reaction_item_0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_chat_bubble_reaction_item, LAYOUT_ADAPTERCHATBUBBLEREACTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_chat_date_header, LAYOUT_ADAPTERCHATDATEHEADER);
    // layout_chat_empty_state is registered under the ADAPTERCHATEMPTYSTATE constant, id 9. Its
    // case and its LayoutIds entry both use the layout_chat_empty_state name, so only the
    // constant's name differs from the resource.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_chat_empty_state, LAYOUT_ADAPTERCHATEMPTYSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_chat_list_banner, LAYOUT_ADAPTERCHATLISTBANNER);
    //INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_chat_list_empty_state, LAYOUT_ADAPTERCHATLISTEMPTYSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_chat_list_item, LAYOUT_ADAPTERCHATLISTITEM);
    // Suggested people is id 13, handled in internalGetViewDataBinding0. Its binding is
    // AdapterChatListSuggestedPeopleBinding, imported from the bindings package.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_chat_list_suggested_people, LAYOUT_ADAPTERCHATLISTSUGGESTEDPEOPLE);
    //INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_chat_list_suggested_people_with_reason, LAYOUT_ADAPTERCHATLISTSUGGESTEDPEOPLEWITHREASON);
    //INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_chat_list_suggested_people_without_reason, LAYOUT_ADAPTERCHATLISTSUGGESTEDPEOPLEWITHOUTREASON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recieved_message, LAYOUT_ADAPTERCHATMESSAGEOTHER);
    // item_gif_received becomes id 17. Case 17 expects the tag
    // layout/adapter_chat_message_other_gif_media_message_0 and builds
    // AdapterChatMessageOtherGifMediaMessageBindingImpl.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gif_received, LAYOUT_ADAPTERCHATMESSAGEOTHERGIFMEDIAMESSAGE);
    //INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_chat_message_other_sticker_media_message, LAYOUT_ADAPTERCHATMESSAGEOTHERSTICKERMEDIAMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_file_message_recieved, LAYOUT_ADAPTERCHATMESSAGEOTHERWITHIMAGE);
    // item_recieved_message_with_parent is spelled as the resource stands. It maps to id 20, whose
    // case builds LayoutChatMessageBinding for the reply-message tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recieved_message_with_parent, LAYOUT_ADAPTERCHATMESSAGEOTHERWITHREPLYMESSAGE);
    //INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_chat_message_other_with_url_preview, LAYOUT_ADAPTERCHATMESSAGEOTHERWITHURLPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sent_message, LAYOUT_ADAPTERCHATMESSAGESELF);
    // The sent-side layouts sit six ids above their received counterparts: 16/22 plain text, 17/23
    // gif, 19/25 file and 20/26 with a parent message. Each id builds its own binding class.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gif_sent, LAYOUT_ADAPTERCHATMESSAGESELFGIFMEDIAMESSAGE);
    //INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_chat_message_self_sticker_media_message, LAYOUT_ADAPTERCHATMESSAGESELFSTICKERMEDIAMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_file_message_sent, LAYOUT_ADAPTERCHATMESSAGESELFWITHIMAGE);
    // item_sent_message_with_parent is id 26, which builds
    // AdapterChatMessageSelfWithReplyMessageBinding. This is a different class from the
    // LayoutChatMessageBinding used for received replies at id 20.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sent_message_with_parent, LAYOUT_ADAPTERCHATMESSAGESELFWITHREPLYMESSAGE);
    //INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_chat_message_self_with_url_preview, LAYOUT_ADAPTERCHATMESSAGESELFWITHURLPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_received_contest_card, LAYOUT_ADAPTERCHATOTHERDYNAMICCONTESTCARD);
    // Received cards are ids 28 (contest) and 29 (team share). The sent ones follow at 31 and 32,
    // with the reaction user item at 30 in between.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_received_team_share_card, LAYOUT_ADAPTERCHATOTHERDYNAMICTEAMCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_chat_reaction_user_item, LAYOUT_ADAPTERCHATREACTIONUSERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sent_contest_card, LAYOUT_ADAPTERCHATSELFDYNAMICCONTESTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sent_team_share_card, LAYOUT_ADAPTERCHATSELFDYNAMICTEAMCARD);
    // item_sent_unsupported_message is id 33. Its case expects the tag
    // adapter_chat_unsupported_message and builds ChatDynamicCardMessageBindingImpl.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sent_unsupported_message, LAYOUT_ADAPTERCHATUNSUPPORTEDMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_group_member_extra_count, LAYOUT_ADAPTERGROUPMEMBEREXTRACOUNT);
    //INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_group_playing_with_chat_category, LAYOUT_ADAPTERGROUPPLAYINGWITHCHATCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_group_preview_member_list, LAYOUT_ADAPTERGROUPPREVIEWMEMBERLIST);
    // The two option-menu layouts, ids 37 and 38, bind through unrelated classes. Id 37 uses
    // AdapterItemOptionMenuBottomSheetBindingImpl from o, and id 38 uses PopupMenuItemBindingImpl
    // from app.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_option_menu_bottom_sheet, LAYOUT_ADAPTERITEMOPTIONMENUBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_option_menu_bottom_sheet_v2, LAYOUT_ADAPTERITEMOPTIONMENUBOTTOMSHEETV2);
    //INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_option_menu_bottom_sheet_withnew, LAYOUT_ADAPTERITEMOPTIONMENUBOTTOMSHEETWITHNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_pending_request_carousal, LAYOUT_ADAPTERPENDINGREQUESTCAROUSAL);
    // The carousal layouts keep the resource's spelling. Id 40 builds
    // PendingRequestCarousalBinding and id 41 builds FollowItemBindingImpl.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_pending_request_carousal_item, LAYOUT_ADAPTERPENDINGREQUESTCAROUSALITEM);
    // adapter_recommended_profile is id 42. Its case names common.ProfileRecommendationBinding in
    // full instead of importing it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_recommended_profile, LAYOUT_ADAPTERRECOMMENDEDPROFILE);
    //INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_recommended_profile_with_reason, LAYOUT_ADAPTERRECOMMENDEDPROFILEWITHREASON);
    //INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_shell_layout_contact_selection, LAYOUT_ADAPTERSHELLLAYOUTCONTACTSELECTION);
    //INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_shell_layout_contact_sync, LAYOUT_ADAPTERSHELLLAYOUTCONTACTSYNC);
    //INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_shimmer_saved_cards, LAYOUT_ADAPTERSHIMMERSAVEDCARDS);
    //INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_chat_list_empty_state, LAYOUT_BOTTOMSHEETCHATLISTEMPTYSTATE);
    // Both this layout and the next one are named for blocking a user. They are distinct resources
    // with distinct internal ids (48 and 49) and distinct binding classes.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_exit_block_user, LAYOUT_BOTTOMSHEETEXITBLOCKUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottomsheet_block_user, LAYOUT_BOTTOMSHEETBLOCKUSER);
    // bottomsheet_chat_gif is id 50, the last id routed to internalGetViewDataBinding0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottomsheet_chat_gif, LAYOUT_BOTTOMSHEETCHATGIF);
    // bottomsheet_mobile_verify is id 51, the first id of the second block. Its case builds
    // LoginBindingImpl.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottomsheet_mobile_verify, LAYOUT_BOTTOMSHEETMOBILEVERIFY);
    //INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottomsheet_title_image_cta, LAYOUT_BOTTOMSHEETTITLEIMAGECTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottomsheet_unblock_user, LAYOUT_BOTTOMSHEETUNBLOCKUSER);
    //INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.brightcove_landscape_custom_media_controller, LAYOUT_BRIGHTCOVELANDSCAPECUSTOMMEDIACONTROLLER);
    //INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_chat_list_recommended_friends, LAYOUT_COMPONENTCHATLISTRECOMMENDEDFRIENDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_chat_player_preview, LAYOUT_COMPONENTCHATPLAYERPREVIEW);
    // The component layouts 56 to 60 all fall in the second block and are handled by
    // internalGetViewDataBinding1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_chat_request_carousal, LAYOUT_COMPONENTCHATREQUESTCAROUSAL);
    // component_follow_button is id 58 and binds through SocialConnectButtonBindingImpl, so the
    // class name does not echo the layout name.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_follow_button, LAYOUT_COMPONENTFOLLOWBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_pending_request_bar, LAYOUT_COMPONENTPENDINGREQUESTBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_pending_request_icon, LAYOUT_COMPONENTPENDINGREQUESTICON);
    //INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_recommended_profile, LAYOUT_COMPONENTRECOMMENDEDPROFILE);
    //INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.date_header_component, LAYOUT_DATEHEADERCOMPONENT);
    //INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_alert_bottom_sheet, LAYOUT_DIALOGALERTBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat_list, LAYOUT_FRAGMENTCHATLIST);
    // The fragment layouts take ids 64 to 70 in a single run. Example: fragment_chat_list is 64,
    // so (64 - 1) / 50 = 1, and ChatListBindingImpl is built in internalGetViewDataBinding1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat_reaction_user_listing, LAYOUT_FRAGMENTCHATREACTIONUSERLISTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_chat_image, LAYOUT_FRAGMENTEDITCHATIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_full_screen_image, LAYOUT_FRAGMENTFULLSCREENIMAGE);
    // The group and one-to-one window fragments are ids 68 and 69. They bind through
    // GroupChatBinding and ChatWindowLayoutBindingImpl respectively.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_group_chat_window, LAYOUT_FRAGMENTGROUPCHATWINDOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_one_to_one_chat_window, LAYOUT_FRAGMENTONETOONECHATWINDOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pdf_viewer, LAYOUT_FRAGMENTPDFVIEWER);
    //INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_row_player_info_top, LAYOUT_ITEMROWPLAYERINFOTOP);
    //INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_chat_contest_invite_empty_state, LAYOUT_LAYOUTCHATCONTESTINVITEEMPTYSTATE);
    //INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_chat_contest_invite_list_error_state, LAYOUT_LAYOUTCHATCONTESTINVITELISTERRORSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_chat_dynamic_contest_card, LAYOUT_LAYOUTCHATDYNAMICCONTESTCARD);
    // The dynamic card layouts here are ids 74 and 75. They are separate from the received and
    // sent card items at 28, 29, 31 and 32, and each gets its own binding class.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_chat_dynamic_team_card, LAYOUT_LAYOUTCHATDYNAMICTEAMCARD);
    // layout_chat_exit_and_block_user is id 76 and builds ExitGroupBindingImpl. It is a third
    // resource, next to the two block-user bottom sheets at 48 and 49.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_chat_exit_and_block_user, LAYOUT_LAYOUTCHATEXITANDBLOCKUSER);
    // The input bar (77) and the no-input bar (83) are separate layouts with separate bindings.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_chat_input_bar, LAYOUT_LAYOUTCHATINPUTBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_chat_list_contact_sync_band, LAYOUT_LAYOUTCHATLISTCONTACTSYNCBAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_chat_list_item_gl_band, LAYOUT_LAYOUTCHATLISTITEMGLBAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_chat_list_item_h2h_band, LAYOUT_LAYOUTCHATLISTITEMH2HBAND);
    // Two shimmer layouts are registered: layout_chat_list_shimmer at 81 and
    // layout_dynamic_contest_card_shell_loader at 89.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_chat_list_shimmer, LAYOUT_LAYOUTCHATLISTSHIMMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_chat_message_reactions, LAYOUT_LAYOUTCHATMESSAGEREACTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_chat_no_input_bar, LAYOUT_LAYOUTCHATNOINPUTBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_chat_reaction_popup, LAYOUT_LAYOUTCHATREACTIONPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_chat_toolbar_header, LAYOUT_LAYOUTCHATTOOLBARHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_chat_url_preview_for_input, LAYOUT_LAYOUTCHATURLPREVIEWFORINPUT);
    // layout_chat_window is id 87. (87 - 1) / 50 = 1, so it is built by
    // internalGetViewDataBinding1 as ChatWindowBindingImpl.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_chat_window, LAYOUT_LAYOUTCHATWINDOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_chat_window_error_state, LAYOUT_LAYOUTCHATWINDOWERRORSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dynamic_contest_card_shell_loader, LAYOUT_LAYOUTDYNAMICCONTESTCARDSHELLLOADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_gif_player, LAYOUT_LAYOUTGIFPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_group_join, LAYOUT_LAYOUTGROUPJOIN);
    // layout_group_leaderboard is id 92, the only leaderboard id that has an entry in this table.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_group_leaderboard, LAYOUT_LAYOUTGROUPLEADERBOARD);
    //INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_group_leaderboard_empty_state, LAYOUT_LAYOUTGROUPLEADERBOARDEMPTYSTATE);
    //INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_group_leaderboard_row, LAYOUT_LAYOUTGROUPLEADERBOARDROW);
    //INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_group_leaderboard_single_row, LAYOUT_LAYOUTGROUPLEADERBOARDSINGLEROW);
    //INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_group_leaderboard_view_all, LAYOUT_LAYOUTGROUPLEADERBOARDVIEWALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_pagination_binding_view, LAYOUT_LAYOUTPAGINATIONBINDINGVIEW);
    // Ids 97 to 100 continue the second block. The two reply-parent views, 99 and 100, bind
    // through ReplyToMessageAltBindingImpl and ReplyToMessageBindingImpl.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_reaction_view_all_bottomsheet, LAYOUT_LAYOUTREACTIONVIEWALLBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_reply_parent_message_other_message_view, LAYOUT_LAYOUTREPLYPARENTMESSAGEOTHERMESSAGEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_reply_parent_message_self_message_view, LAYOUT_LAYOUTREPLYPARENTMESSAGESELFMESSAGEVIEW);
    // layout_reply_to_input_parent_message is id 101, the first layout routed to
    // internalGetViewDataBinding2. Its binding is common.ReplyToMessageBinding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_reply_to_input_parent_message, LAYOUT_LAYOUTREPLYTOINPUTPARENTMESSAGE);
    //INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_shimmer_amount_selection, LAYOUT_LAYOUTSHIMMERAMOUNTSELECTION);
    //INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_shimmer_payment_contest_timer, LAYOUT_LAYOUTSHIMMERPAYMENTCONTESTTIMER);
    //INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_single_choice_chip, LAYOUT_LAYOUTSINGLECHOICECHIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_status, LAYOUT_LAYOUTSTATUS);
    // The other-side and self-side URL previews are ids 106 and 107. They use
    // UrlPreviewChatMessageOtherBindingImpl and UrlPreviewBindingImpl.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_url_preview_chat_message_other, LAYOUT_LAYOUTURLPREVIEWCHATMESSAGEOTHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_url_preview_chat_message_self, LAYOUT_LAYOUTURLPREVIEWCHATMESSAGESELF);
    //INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_watch_live_error_view, LAYOUT_LAYOUTWATCHLIVEERRORVIEW);
    //INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loginselection_deviceid_fragment_layout, LAYOUT_LOGINSELECTIONDEVICEIDFRAGMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.offer_card, LAYOUT_OFFERCARD);
    // pager_animation_layout is id 111. Its case names common.PagerAnimationBinding in full.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pager_animation_layout, LAYOUT_PAGERANIMATIONLAYOUT);
    //INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_full_screen_image, LAYOUT_TOOLBARFULLSCREENIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_group_chat, LAYOUT_TOOLBARGROUPCHAT);
    // The final entry is id 114. Its case is the last one in internalGetViewDataBinding2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_popup_menu_bottom_sheet, LAYOUT_VIEWPOPUPMENUBOTTOMSHEET);
  }

  /**
   * Builds the binding for internal ids 1 to 50. Each case compares the view's tag with the exact
   * string that layout's root is expected to carry. Because equals is called on the literal, a tag
   * of another type or with different text falls through to the throw. A match constructs a new
   * binding on every call; nothing is cached here.
   */
  private static ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_ADAPTERBOTTOMSHEETCREATEGROUP: {
        // The tag has the form "layout/" plus a name plus "_0". A view inflated from some other
        // layout fails this check even though the R.layout id it arrived with is registered.
        if ("layout/adapter_bottom_sheet_create_group_0".equals(tag)) {
          return new GroupBottomSheetItemBindingImpl(component, view);
        }
        // Throwing here, not returning null, keeps a tag mismatch apart from the "layout not
        // handled" signal that null carries out of getDataBinder. The message includes the
        // received tag so the mismatch can be traced.
        throw new IllegalArgumentException("The tag for adapter_bottom_sheet_create_group is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERCHATADMINAUTOMATICCONTEST: {
        if ("layout/adapter_chat_admin_automatic_contest_0".equals(tag)) {
          // Id 2 builds ChatAdminMessageBindingImpl, imported from common. A class with a
          // near-identical name, o.ChatAdminMessageBinding, is used for id 6.
          return new ChatAdminMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_chat_admin_automatic_contest is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERCHATADMINMESSAGENEGATIVE: {
        if ("layout/adapter_chat_admin_message_negative_0".equals(tag)) {
          return new AdapterChatAdminMessageNegativeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_chat_admin_message_negative is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERCHATADMINMESSAGENEUTRAL: {
        if ("layout/adapter_chat_admin_message_neutral_0".equals(tag)) {
          return new AdapterChatAdminMessageNeutralBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_chat_admin_message_neutral is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERCHATADMINMESSAGEPOSITIVE: {
        if ("layout/adapter_chat_admin_message_positive_0".equals(tag)) {
          return new AdapterChatAdminMessagePositiveBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_chat_admin_message_positive is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERCHATADMINMESSAGETEMPLATE: {
        if ("layout/adapter_chat_admin_message_template_0".equals(tag)) {
          // ChatAdminMessageBinding resolves through the import to the o package. Despite the
          // similar name, it is not the common class built for id 2.
          return new ChatAdminMessageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_chat_admin_message_template is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERCHATBUBBLEREACTIONITEM: {
        if ("layout/adapter_chat_bubble_reaction_item_0".equals(tag)) {
          return new AdapterChatBubbleReactionItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_chat_bubble_reaction_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERCHATDATEHEADER: {
        if ("layout/adapter_chat_date_header_0".equals(tag)) {
          return new AdapterChatDateHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_chat_date_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERCHATEMPTYSTATE: {
        if ("layout/layout_chat_empty_state_0".equals(tag)) {
          // Id 9's binding is ChatEmptyStateBinding, checked against the layout_chat_empty_state
          // tag that matches its resource name.
          return new ChatEmptyStateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_chat_empty_state is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERCHATLISTBANNER: {
        if ("layout/adapter_chat_list_banner_0".equals(tag)) {
          return new ChatListBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_chat_list_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERCHATLISTEMPTYSTATE: {
        if ("layout/adapter_chat_list_empty_state_0".equals(tag)) {
          //return new AdapterChatListEmptyStateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_chat_list_empty_state is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERCHATLISTITEM: {
        if ("layout/adapter_chat_list_item_0".equals(tag)) {
          // Id 12 builds ChatListItemBindingImpl from o, for the tag
          // layout/adapter_chat_list_item_0.
          return new ChatListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_chat_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERCHATLISTSUGGESTEDPEOPLE: {
        if ("layout/adapter_chat_list_suggested_people_0".equals(tag)) {
          return new AdapterChatListSuggestedPeopleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_chat_list_suggested_people is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERCHATLISTSUGGESTEDPEOPLEWITHREASON: {
        if ("layout/adapter_chat_list_suggested_people_with_reason_0".equals(tag)) {
          //return new AdapterChatListSuggestedPeopleWithReasonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_chat_list_suggested_people_with_reason is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERCHATLISTSUGGESTEDPEOPLEWITHOUTREASON: {
        if ("layout/adapter_chat_list_suggested_people_without_reason_0".equals(tag)) {
          //return new AdapterChatListSuggestedPeopleWithoutReasonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_chat_list_suggested_people_without_reason is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERCHATMESSAGEOTHER: {
        if ("layout/adapter_chat_message_other_0".equals(tag)) {
          // Id 16 is the received plain message, bound by ChatMessageOtherBindingImpl from the
          // shared package.
          return new ChatMessageOtherBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_chat_message_other is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERCHATMESSAGEOTHERGIFMEDIAMESSAGE: {
        if ("layout/adapter_chat_message_other_gif_media_message_0".equals(tag)) {
          return new AdapterChatMessageOtherGifMediaMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_chat_message_other_gif_media_message is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERCHATMESSAGEOTHERSTICKERMEDIAMESSAGE: {
        if ("layout/adapter_chat_message_other_sticker_media_message_0".equals(tag)) {
          //return new AdapterChatMessageOtherStickerMediaMessageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_chat_message_other_sticker_media_message is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERCHATMESSAGEOTHERWITHIMAGE: {
        if ("layout/adapter_chat_message_other_with_image_0".equals(tag)) {
          return new AdapterChatMessageOtherWithImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_chat_message_other_with_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERCHATMESSAGEOTHERWITHREPLYMESSAGE: {
        if ("layout/adapter_chat_message_other_with_reply_message_0".equals(tag)) {
          // Id 20, the received message with a parent, builds LayoutChatMessageBinding.
          return new LayoutChatMessageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_chat_message_other_with_reply_message is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERCHATMESSAGEOTHERWITHURLPREVIEW: {
        if ("layout/adapter_chat_message_other_with_url_preview_0".equals(tag)) {
          //return new AdapterChatMessageOtherWithUrlPreviewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_chat_message_other_with_url_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERCHATMESSAGESELF: {
        if ("layout/adapter_chat_message_self_0".equals(tag)) {
          // Id 22 is the sent plain message, bound by ChatMessageSelfBindingImpl from the internal
          // package.
          return new ChatMessageSelfBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_chat_message_self is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERCHATMESSAGESELFGIFMEDIAMESSAGE: {
        if ("layout/adapter_chat_message_self_gif_media_message_0".equals(tag)) {
          // Cases 23 and 25 build different classes with the same simple name. Shortening this to
          // ChatMessageItemBinding would quietly construct the binding meant for
          // item_file_message_sent instead of the sent gif.
          return new o.ChatMessageItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_chat_message_self_gif_media_message is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERCHATMESSAGESELFSTICKERMEDIAMESSAGE: {
        if ("layout/adapter_chat_message_self_sticker_media_message_0".equals(tag)) {
          //return new AdapterChatMessageSelfStickerMediaMessageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_chat_message_self_sticker_media_message is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERCHATMESSAGESELFWITHIMAGE: {
        if ("layout/adapter_chat_message_self_with_image_0".equals(tag)) {
          // This unqualified name resolves through the import to binding.ChatMessageItemBinding,
          // which serves item_file_message_sent at id 25.
          return new ChatMessageItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_chat_message_self_with_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERCHATMESSAGESELFWITHREPLYMESSAGE: {
        if ("layout/adapter_chat_message_self_with_reply_message_0".equals(tag)) {
          return new AdapterChatMessageSelfWithReplyMessageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_chat_message_self_with_reply_message is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERCHATMESSAGESELFWITHURLPREVIEW: {
        if ("layout/adapter_chat_message_self_with_url_preview_0".equals(tag)) {
          //return new AdapterChatMessageSelfWithUrlPreviewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_chat_message_self_with_url_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERCHATOTHERDYNAMICCONTESTCARD: {
        if ("layout/adapter_chat_other_dynamic_contest_card_0".equals(tag)) {
          // Id 28, the received contest card, uses ChatMessageBindingImpl as imported from app.
          return new ChatMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_chat_other_dynamic_contest_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERCHATOTHERDYNAMICTEAMCARD: {
        if ("layout/adapter_chat_other_dynamic_team_card_0".equals(tag)) {
          return new AdapterChatOtherDynamicTeamCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_chat_other_dynamic_team_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERCHATREACTIONUSERITEM: {
        if ("layout/adapter_chat_reaction_user_item_0".equals(tag)) {
          return new AdapterChatReactionUserItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_chat_reaction_user_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERCHATSELFDYNAMICCONTESTCARD: {
        if ("layout/adapter_chat_self_dynamic_contest_card_0".equals(tag)) {
          // Id 31, the sent contest card, needs the full common name because the simple name
          // already resolves to app's class. Writing it unqualified would build the received
          // card's binding here.
          return new common.ChatMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_chat_self_dynamic_contest_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERCHATSELFDYNAMICTEAMCARD: {
        if ("layout/adapter_chat_self_dynamic_team_card_0".equals(tag)) {
          // Id 32, the sent team share card, builds AdapterChatSelfDynamicTeamCardBindingImpl. The
          // received one at 29 uses AdapterChatOtherDynamicTeamCardBinding.
          return new AdapterChatSelfDynamicTeamCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_chat_self_dynamic_team_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERCHATUNSUPPORTEDMESSAGE: {
        if ("layout/adapter_chat_unsupported_message_0".equals(tag)) {
          // The unsupported-message layout is bound by ChatDynamicCardMessageBindingImpl, so this
          // case creates that class.
          return new ChatDynamicCardMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_chat_unsupported_message is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERGROUPMEMBEREXTRACOUNT: {
        if ("layout/adapter_group_member_extra_count_0".equals(tag)) {
          // Id 34, the group member extra count, binds through CircularTextBinding.
          return new CircularTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_group_member_extra_count is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERGROUPPLAYINGWITHCHATCATEGORY: {
        if ("layout/adapter_group_playing_with_chat_category_0".equals(tag)) {
          //return new AdapterGroupPlayingWithChatCategoryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_group_playing_with_chat_category is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERGROUPPREVIEWMEMBERLIST: {
        if ("layout/adapter_group_preview_member_list_0".equals(tag)) {
          // Id 36, the group preview member list, binds through ChatUserItemBinding from o.
          return new ChatUserItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_group_preview_member_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERITEMOPTIONMENUBOTTOMSHEET: {
        if ("layout/adapter_item_option_menu_bottom_sheet_0".equals(tag)) {
          return new AdapterItemOptionMenuBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_option_menu_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERITEMOPTIONMENUBOTTOMSHEETV2: {
        if ("layout/adapter_item_option_menu_bottom_sheet_v2_0".equals(tag)) {
          // Id 38 builds PopupMenuItemBindingImpl from app, while id 37 uses
          // o.AdapterItemOptionMenuBottomSheetBindingImpl.
          return new PopupMenuItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_option_menu_bottom_sheet_v2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERITEMOPTIONMENUBOTTOMSHEETWITHNEW: {
        if ("layout/adapter_item_option_menu_bottom_sheet_withnew_0".equals(tag)) {
          //return new AdapterItemOptionMenuBottomSheetWithnewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_option_menu_bottom_sheet_withnew is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERPENDINGREQUESTCAROUSAL: {
        if ("layout/adapter_pending_request_carousal_0".equals(tag)) {
          return new PendingRequestCarousalBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_pending_request_carousal is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERPENDINGREQUESTCAROUSALITEM: {
        if ("layout/adapter_pending_request_carousal_item_0".equals(tag)) {
          // Id 41, each item of the pending-request carousal, binds through FollowItemBindingImpl.
          return new FollowItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_pending_request_carousal_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERRECOMMENDEDPROFILE: {
        if ("layout/adapter_recommended_profile_0".equals(tag)) {
          // A fully qualified name needs no import, which is why
          // common.ProfileRecommendationBinding appears nowhere in the import list.
          return new common.ProfileRecommendationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_recommended_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERRECOMMENDEDPROFILEWITHREASON: {
        if ("layout/adapter_recommended_profile_with_reason_0".equals(tag)) {
          //return new AdapterRecommendedProfileWithReasonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_recommended_profile_with_reason is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERSHELLLAYOUTCONTACTSELECTION: {
        if ("layout/adapter_shell_layout_contact_selection_0".equals(tag)) {
          //return new AdapterShellLayoutContactSelectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_shell_layout_contact_selection is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERSHELLLAYOUTCONTACTSYNC: {
        if ("layout/adapter_shell_layout_contact_sync_0".equals(tag)) {
          //return new ContactSyncListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_shell_layout_contact_sync is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERSHIMMERSAVEDCARDS: {
        if ("layout/adapter_shimmer_saved_cards_0".equals(tag)) {
          //return new AdapterShimmerSavedCardsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_shimmer_saved_cards is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETCHATLISTEMPTYSTATE: {
        if ("layout/bottom_sheet_chat_list_empty_state_0".equals(tag)) {
          //return new BottomSheetChatListEmptyStateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_chat_list_empty_state is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETEXITBLOCKUSER: {
        if ("layout/bottom_sheet_exit_block_user_0".equals(tag)) {
          // Id 48 builds ExitOrBlockUserBinding. Id 49 next uses ConfirmationDialogBindingImpl, so
          // the two block-user sheets do not share a binding.
          return new ExitOrBlockUserBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_exit_block_user is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETBLOCKUSER: {
        if ("layout/bottomsheet_block_user_0".equals(tag)) {
          return new ConfirmationDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottomsheet_block_user is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETCHATGIF: {
        if ("layout/bottomsheet_chat_gif_0".equals(tag)) {
          // Id 50 builds GifBottomSheetBindingImpl and is the last case this method owns.
          return new GifBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottomsheet_chat_gif is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId matches none of the cases above. Every id from 1 to 50 has a
    // case, so getDataBinder's routing never brings a registered layout here.
    return null;
  }

  /**
   * Same contract as internalGetViewDataBinding0, for internal ids 51 to 100. A tag match returns
   * a fresh binding, and a mismatch throws IllegalArgumentException naming the received tag.
   */
  private static ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_BOTTOMSHEETMOBILEVERIFY: {
        if ("layout/bottomsheet_mobile_verify_0".equals(tag)) {
          // Id 51, bottomsheet_mobile_verify, binds through LoginBindingImpl from app.
          return new LoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottomsheet_mobile_verify is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETTITLEIMAGECTA: {
        if ("layout/bottomsheet_title_image_cta_0".equals(tag)) {
          //return new BottomsheetTitleImageCtaBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottomsheet_title_image_cta is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETUNBLOCKUSER: {
        if ("layout/bottomsheet_unblock_user_0".equals(tag)) {
          return new BottomsheetUnblockUserBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottomsheet_unblock_user is invalid. Received: " + tag);
      }
      case  LAYOUT_BRIGHTCOVELANDSCAPECUSTOMMEDIACONTROLLER: {
        if ("layout/brightcove_landscape_custom_media_controller_0".equals(tag)) {
          //return new BrightcoveLandscapeCustomMediaControllerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for brightcove_landscape_custom_media_controller is invalid. Received: " + tag);
      }
      case  LAYOUT_COMPONENTCHATLISTRECOMMENDEDFRIENDS: {
        if ("layout/component_chat_list_recommended_friends_0".equals(tag)) {
          //return new ComponentChatListRecommendedFriendsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for component_chat_list_recommended_friends is invalid. Received: " + tag);
      }
      case  LAYOUT_COMPONENTCHATPLAYERPREVIEW: {
        if ("layout/component_chat_player_preview_0".equals(tag)) {
          return new ComponentChatPlayerPreviewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for component_chat_player_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_COMPONENTCHATREQUESTCAROUSAL: {
        if ("layout/component_chat_request_carousal_0".equals(tag)) {
          return new ComponentChatRequestCarousalBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for component_chat_request_carousal is invalid. Received: " + tag);
      }
      case  LAYOUT_COMPONENTFOLLOWBUTTON: {
        if ("layout/component_follow_button_0".equals(tag)) {
          // Id 58 builds SocialConnectButtonBindingImpl for the component_follow_button tag.
          return new SocialConnectButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for component_follow_button is invalid. Received: " + tag);
      }
      case  LAYOUT_COMPONENTPENDINGREQUESTBAR: {
        if ("layout/component_pending_request_bar_0".equals(tag)) {
          return new ComponentPendingRequestBarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for component_pending_request_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_COMPONENTPENDINGREQUESTICON: {
        if ("layout/component_pending_request_icon_0".equals(tag)) {
          return new ComponentPendingRequestIconBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for component_pending_request_icon is invalid. Received: " + tag);
      }
      case  LAYOUT_COMPONENTRECOMMENDEDPROFILE: {
        if ("layout/component_recommended_profile_0".equals(tag)) {
          //return new ComponentRecommendedProfileBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for component_recommended_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_DATEHEADERCOMPONENT: {
        if ("layout/date_header_component_0".equals(tag)) {
          //return new DateHeaderComponentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for date_header_component is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGALERTBOTTOMSHEET: {
        if ("layout/dialog_alert_bottom_sheet_0".equals(tag)) {
          //return new DialogAlertBottomSheetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_alert_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHATLIST: {
        if ("layout/fragment_chat_list_0".equals(tag)) {
          // Id 64 builds ChatListBindingImpl from app for the fragment_chat_list tag.
          return new ChatListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_chat_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHATREACTIONUSERLISTING: {
        if ("layout/fragment_chat_reaction_user_listing_0".equals(tag)) {
          // o.ChatReactionListingBinding is named in full and has no import, so the package prefix
          // is required for this line to compile.
          return new o.ChatReactionListingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_chat_reaction_user_listing is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEDITCHATIMAGE: {
        if ("layout/fragment_edit_chat_image_0".equals(tag)) {
          return new ChatImageEditBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_chat_image is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFULLSCREENIMAGE: {
        if ("layout/fragment_full_screen_image_0".equals(tag)) {
          return new FragmentFullScreenImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_full_screen_image is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGROUPCHATWINDOW: {
        if ("layout/fragment_group_chat_window_0".equals(tag)) {
          // The group chat fragment binds through GroupChatBinding. The similarly named
          // GroupChatWindowBinding belongs to toolbar_group_chat at id 113.
          return new GroupChatBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_group_chat_window is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTONETOONECHATWINDOW: {
        if ("layout/fragment_one_to_one_chat_window_0".equals(tag)) {
          // The one-to-one fragment uses ChatWindowLayoutBindingImpl. layout_chat_window at id 87
          // uses a different class, ChatWindowBindingImpl.
          return new ChatWindowLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_one_to_one_chat_window is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPDFVIEWER: {
        if ("layout/fragment_pdf_viewer_0".equals(tag)) {
          return new PdfViewerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pdf_viewer is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMROWPLAYERINFOTOP: {
        if ("layout/item_row_player_info_top_0".equals(tag)) {
          //return new ItemRowPlayerInfoTopBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_row_player_info_top is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCHATCONTESTINVITEEMPTYSTATE: {
        if ("layout/layout_chat_contest_invite_empty_state_0".equals(tag)) {
          //return new LayoutChatContestInviteEmptyStateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_chat_contest_invite_empty_state is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCHATCONTESTINVITELISTERRORSTATE: {
        if ("layout/layout_chat_contest_invite_list_error_state_0".equals(tag)) {
          //return new ButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_chat_contest_invite_list_error_state is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCHATDYNAMICCONTESTCARD: {
        if ("layout/layout_chat_dynamic_contest_card_0".equals(tag)) {
          // Id 74 builds DynamicChatContestCardBindingImpl and id 75 builds
          // TeamShareCardBindingImpl from common.
          return new DynamicChatContestCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_chat_dynamic_contest_card is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCHATDYNAMICTEAMCARD: {
        if ("layout/layout_chat_dynamic_team_card_0".equals(tag)) {
          return new TeamShareCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_chat_dynamic_team_card is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCHATEXITANDBLOCKUSER: {
        if ("layout/layout_chat_exit_and_block_user_0".equals(tag)) {
          // Id 76 builds ExitGroupBindingImpl for layout_chat_exit_and_block_user.
          return new ExitGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_chat_exit_and_block_user is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCHATINPUTBAR: {
        if ("layout/layout_chat_input_bar_0".equals(tag)) {
          // Id 77's binding is ChatWindowInputBarBinding, imported from the internal package. The
          // no-input bar at 83 uses ChatNoInputBarBinding.
          return new ChatWindowInputBarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_chat_input_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCHATLISTCONTACTSYNCBAND: {
        if ("layout/layout_chat_list_contact_sync_band_0".equals(tag)) {
          // Id 78, the contact sync band, binds through ClickableBindingImpl.
          return new ClickableBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_chat_list_contact_sync_band is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCHATLISTITEMGLBAND: {
        if ("layout/layout_chat_list_item_gl_band_0".equals(tag)) {
          // The gl band (79) uses ChatListUserBindingImpl, and the h2h band (80) uses
          // ChatListH2HBandBinding.
          return new ChatListUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_chat_list_item_gl_band is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCHATLISTITEMH2HBAND: {
        if ("layout/layout_chat_list_item_h2h_band_0".equals(tag)) {
          return new ChatListH2HBandBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_chat_list_item_h2h_band is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCHATLISTSHIMMER: {
        if ("layout/layout_chat_list_shimmer_0".equals(tag)) {
          // Id 81 builds ShimmerBindingImpl. The contest-card shell loader at 89 uses the separate
          // ShimmerLoadingBindingImpl.
          return new ShimmerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_chat_list_shimmer is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCHATMESSAGEREACTIONS: {
        if ("layout/layout_chat_message_reactions_0".equals(tag)) {
          return new LayoutChatMessageReactionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_chat_message_reactions is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCHATNOINPUTBAR: {
        if ("layout/layout_chat_no_input_bar_0".equals(tag)) {
          return new ChatNoInputBarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_chat_no_input_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCHATREACTIONPOPUP: {
        if ("layout/layout_chat_reaction_popup_0".equals(tag)) {
          return new LayoutChatReactionPopupBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_chat_reaction_popup is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCHATTOOLBARHEADER: {
        if ("layout/layout_chat_toolbar_header_0".equals(tag)) {
          return new ChatToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_chat_toolbar_header is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCHATURLPREVIEWFORINPUT: {
        if ("layout/layout_chat_url_preview_for_input_0".equals(tag)) {
          return new LayoutChatUrlPreviewForInputBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_chat_url_preview_for_input is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCHATWINDOW: {
        if ("layout/layout_chat_window_0".equals(tag)) {
          // Id 87 builds ChatWindowBindingImpl from o for the layout_chat_window tag.
          return new ChatWindowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_chat_window is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCHATWINDOWERRORSTATE: {
        if ("layout/layout_chat_window_error_state_0".equals(tag)) {
          return new ChatWindowErrorStateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_chat_window_error_state is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDYNAMICCONTESTCARDSHELLLOADER: {
        if ("layout/layout_dynamic_contest_card_shell_loader_0".equals(tag)) {
          return new ShimmerLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_dynamic_contest_card_shell_loader is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTGIFPLAYER: {
        if ("layout/layout_gif_player_0".equals(tag)) {
          return new LayoutGifPlayerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_gif_player is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTGROUPJOIN: {
        if ("layout/layout_group_join_0".equals(tag)) {
          // Id 91 builds GroupJoinBindingImpl and id 92 builds GroupLeaderboardBindingImpl.
          return new GroupJoinBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_group_join is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTGROUPLEADERBOARD: {
        if ("layout/layout_group_leaderboard_0".equals(tag)) {
          return new GroupLeaderboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_group_leaderboard is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTGROUPLEADERBOARDEMPTYSTATE: {
        if ("layout/layout_group_leaderboard_empty_state_0".equals(tag)) {
          //return new LayoutGroupLeaderboardEmptyStateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_group_leaderboard_empty_state is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTGROUPLEADERBOARDROW: {
        if ("layout/layout_group_leaderboard_row_0".equals(tag)) {
          //return new LayoutGroupLeaderboardRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_group_leaderboard_row is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTGROUPLEADERBOARDSINGLEROW: {
        if ("layout/layout_group_leaderboard_single_row_0".equals(tag)) {
          //return new LayoutGroupLeaderboardSingleRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_group_leaderboard_single_row is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTGROUPLEADERBOARDVIEWALL: {
        if ("layout/layout_group_leaderboard_view_all_0".equals(tag)) {
          //return new UserGlRankViewAllBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_group_leaderboard_view_all is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPAGINATIONBINDINGVIEW: {
        if ("layout/layout_pagination_binding_view_0".equals(tag)) {
          // Id 97, the pagination view, binds through PaginationProgressBindingImpl.
          return new PaginationProgressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_pagination_binding_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTREACTIONVIEWALLBOTTOMSHEET: {
        if ("layout/layout_reaction_view_all_bottomsheet_0".equals(tag)) {
          return new LayoutReactionViewAllBottomsheetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_reaction_view_all_bottomsheet is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTREPLYPARENTMESSAGEOTHERMESSAGEVIEW: {
        if ("layout/layout_reply_parent_message_other_message_view_0".equals(tag)) {
          // The other-message reply parent (99) builds the Alt variant. The self-message one (100)
          // builds ReplyToMessageBindingImpl, both from o.
          return new ReplyToMessageAltBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_reply_parent_message_other_message_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTREPLYPARENTMESSAGESELFMESSAGEVIEW: {
        if ("layout/layout_reply_parent_message_self_message_view_0".equals(tag)) {
          return new ReplyToMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_reply_parent_message_self_message_view is invalid. Received: " + tag);
      }
    }
    // Reached only for an id outside 51 to 100, because every id in that range has a case above.
    return null;
  }

  /**
   * Same contract as the other two helpers, for internal ids 101 to 114. This is the last block
   * that getDataBinder's switch can reach.
   */
  private static ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_LAYOUTREPLYTOINPUTPARENTMESSAGE: {
        if ("layout/layout_reply_to_input_parent_message_0".equals(tag)) {
          // ReplyToMessageBinding resolves through the import to the common package. It is
          // distinct from o.ReplyToMessageBindingImpl, used for id 100.
          return new ReplyToMessageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_reply_to_input_parent_message is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSHIMMERAMOUNTSELECTION: {
        if ("layout/layout_shimmer_amount_selection_0".equals(tag)) {
          //return new LayoutShimmerAmountSelectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_shimmer_amount_selection is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSHIMMERPAYMENTCONTESTTIMER: {
        if ("layout/layout_shimmer_payment_contest_timer_0".equals(tag)) {
          //return new LayoutShimmerPaymentContestTimerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_shimmer_payment_contest_timer is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSINGLECHOICECHIP: {
        if ("layout/layout_single_choice_chip_0".equals(tag)) {
          //return new LayoutSingleChoiceChipBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_single_choice_chip is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSTATUS: {
        if ("layout/layout_status_0".equals(tag)) {
          // Id 105, layout_status, binds through MenuBinding from o.
          return new MenuBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_status is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTURLPREVIEWCHATMESSAGEOTHER: {
        if ("layout/layout_url_preview_chat_message_other_0".equals(tag)) {
          // Id 106 builds UrlPreviewChatMessageOtherBindingImpl and id 107 builds
          // UrlPreviewBindingImpl.
          return new UrlPreviewChatMessageOtherBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_url_preview_chat_message_other is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTURLPREVIEWCHATMESSAGESELF: {
        if ("layout/layout_url_preview_chat_message_self_0".equals(tag)) {
          return new UrlPreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_url_preview_chat_message_self is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTWATCHLIVEERRORVIEW: {
        if ("layout/layout_watch_live_error_view_0".equals(tag)) {
          //return new LayoutWatchLiveErrorViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_watch_live_error_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LOGINSELECTIONDEVICEIDFRAGMENTLAYOUT: {
        if ("layout/loginselection_deviceid_fragment_layout_0".equals(tag)) {
          //return new LoginselectionDeviceidFragmentLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for loginselection_deviceid_fragment_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_OFFERCARD: {
        if ("layout/offer_card_0".equals(tag)) {
          // Id 110, offer_card, builds OfferCardBindingImpl.
          return new OfferCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for offer_card is invalid. Received: " + tag);
      }
      case  LAYOUT_PAGERANIMATIONLAYOUT: {
        if ("layout/pager_animation_layout_0".equals(tag)) {
          // common.PagerAnimationBinding is named in full without an import, the same way as
          // common.ProfileRecommendationBinding.
          return new common.PagerAnimationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for pager_animation_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_TOOLBARFULLSCREENIMAGE: {
        if ("layout/toolbar_full_screen_image_0".equals(tag)) {
          //return new ToolbarFullScreenImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_full_screen_image is invalid. Received: " + tag);
      }
      case  LAYOUT_TOOLBARGROUPCHAT: {
        if ("layout/toolbar_group_chat_0".equals(tag)) {
          // toolbar_group_chat is bound by GroupChatWindowBinding, whereas the group chat fragment
          // at 68 uses GroupChatBinding.
          return new GroupChatWindowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_group_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWPOPUPMENUBOTTOMSHEET: {
        if ("layout/view_popup_menu_bottom_sheet_0".equals(tag)) {
          return new ViewPopupMenuBottomSheetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_popup_menu_bottom_sheet is invalid. Received: " + tag);
      }
    }
    // Reached only for an id outside 101 to 114, because each id in that range has a case above.
    return null;
  }

  /**
   * Resolves a single-root layout in three steps: R.layout id to internal id, root tag, then the
   * block helper. Example: R.layout.layout_chat_window maps to 87, and (87 - 1) / 50 = 1 calls
   * internalGetViewDataBinding1. Case 87 then returns ChatWindowBindingImpl when the tag is
   * layout/layout_chat_window_0.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id not in the table, including 0, comes back as 0 and skips straight to the null
    // return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be registered. The view is dereferenced
      // without a null check, so callers must pass one.
      final Object tag = view.getTag();
      // An untagged root fails here with a plain RuntimeException, before any case runs. A tag
      // with the wrong text fails later, inside a case, with IllegalArgumentException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are handled in groups of 50 per lookup method.
      switch((localizedLayoutId - 1) / 50) {
        case  0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case  1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        case  2: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Null tells the caller this mapper does not handle the layout id. The mappers returned by
    // collectDependencies are separate instances that can be asked instead.
    return null;
  }

  /**
   * Multi-root variant: it checks only the first view's tag and returns null on every path that
   * does not throw.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returning early for a null or empty array keeps views[0] below from going out of range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and a null tag throws the same RuntimeException as
      // the single-view method.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      return null;
    }
    return null;
  }

  /**
   * Reverse of the tag checks: turns a root tag string into its R.layout id through LayoutIds.
   * Example: "layout/offer_card_0" gives R.layout.offer_card, which INTERNAL_LAYOUT_ID_LOOKUP then
   * maps to id 110.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag yields 0, the same "unknown" result as a tag missing from the map.
    if (tag == null) {
      return 0;
    }
    // The null check on the Integer prevents a NullPointerException from auto-unboxing when the
    // tag is not a key.
    Integer tmpVal = LayoutIds.ids.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up a variable id in BrIdNames. Example: 6 gives "chatMessageVM". SparseArray.get returns
   * null for an absent key, so 94 or a negative id returns null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = BrIdNames.names.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 5 matches the five adds. Each call builds a fresh list and fresh mapper
    // instances, so callers never share them.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    // The first dependency is the base-adapters mapper from the androidx data binding library. The
    // four after it are mappers from other modules the app pulls in.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.garmeza.feature.downloader.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    result.add(new paytm.assist.easypay.easypay.DataBinderMapperImpl());
    return result;
  }

  /**
   * Maps each variable id passed to convertBrIdToString to its name. The table is filled once when
   * this nested class is first used.
   */
  static class BrIdNames {
    /**
     * 94 slots match the keys 0 to 93, which the puts below fill with no gaps.
     */
    static final SparseArray<String> names = new SparseArray<String>(94);

    static {
    	// Id 0 holds "_all". The remaining names take ids 1 upward in the order they are put.
    	names.put(0, "_all");
    	names.put(1, "adminMessage");
    	names.put(2, "background");
    	names.put(3, "bgTintColor");
    	names.put(4, "blockUserVm");
    	names.put(5, "chatListVM");
    	names.put(6, "chatMessageVM");
    	names.put(7, "chatToolbarVM");
    	names.put(8, "chatWindowVM");
    	names.put(9, "contactSyncBandVisibility");
    	names.put(10, "coverImage");
    	names.put(11, "data");
    	names.put(12, "dateHeader");
    	names.put(13, "deepLink");
    	names.put(14, "dynamicContestCard");
    	names.put(15, "emptyStateVM");
    	names.put(16, "errorMessage");
    	names.put(17, "exitOrContinueGroupVM");
    	names.put(18, "alneRenComponentVisibility");
    	names.put(19, "fileExits");
    	names.put(20, "fileSendingEnabled");
    	names.put(21, "gifBottomSheetVM");
    	names.put(22, "gifPlayerView");
    	names.put(23, "glRankVm");
    	names.put(24, "groupChatVM");
    	names.put(25, "groupJoin");
    	names.put(26, "groupLeaderboardVm");
    	names.put(27, "groupMemberCount");
    	names.put(28, "groupName");
    	names.put(29, "h2hBandVM");
    	names.put(30, "handler");
    	names.put(31, "imagePath");
    	names.put(32, "imageUrl");
    	names.put(33, "inputbarVM");
    	names.put(34, "isLoading");
    	names.put(35, "isOpponentWinning");
    	names.put(36, "isSelf");
    	names.put(37, "isSelfWinning");
    	names.put(38, "isToBeShown");
    	names.put(39, "item1");
    	names.put(40, "item2");
    	names.put(41, "itemVm");
    	names.put(42, "lastMessageSenderName");
    	names.put(43, "lastMessageText");
    	names.put(44, "lastMessageTime");
    	names.put(45, "linkDisplayName");
    	names.put(46, "loading");
    	names.put(47, "messageDrawable");
    	names.put(48, "messageHighLightNeeded");
    	names.put(49, "model");
    	names.put(50, "model_new");
    	names.put(51, "muted");
    	names.put(52, "numberOfParticipants");
    	names.put(53, "obj");
    	names.put(54, "offer");
    	names.put(55, "offerData");
    	names.put(56, "onClick");
    	names.put(57, "onCloseClickListener");
    	names.put(58, "onReloadClick");
    	names.put(59, "onRetryClickListener");
    	names.put(60, "oneToOneChatVM");
    	names.put(61, "opponentScoreFontColor");
    	names.put(62, "pagerAnimationVM");
    	names.put(63, "pdfViewerVM");
    	names.put(64, "position");
    	names.put(65, "progressVisibilty");
    	names.put(66, "reactionData");
    	names.put(67, "replyToMessageVM");
    	names.put(68, "selected");
    	names.put(69, "selfScoreFontColor");
    	names.put(70, "shareImageUrl");
    	names.put(71, "shimmerViewVisibility");
    	names.put(72, "shimmerVisibility");
    	names.put(73, "showProfilePic");
    	names.put(74, "showTitle");
    	names.put(75, "showTypingIndicator");
    	names.put(76, "showUnreadCount");
    	names.put(77, "showUserTeamName");
    	names.put(78, "status");
    	names.put(79, "statusTextColor");
    	names.put(80, "subTitle");
    	names.put(81, "teamShareVm");
    	names.put(82, "text");
    	names.put(83, "title");
    	names.put(84, "typedMessage");
    	names.put(85, "typedText");
    	names.put(86, "typingIndicatorText");
    	names.put(87, "unblockUserVm");
    	names.put(88, "unreadCountString");
    	names.put(89, "unsupportedMessage");
    	names.put(90, "urlPreviewVM");
    	names.put(91, "user");
    	names.put(92, "vm");
    	names.put(93, "widthOfView");
    }
  }

  /**
   * Maps each root-tag string to its R.layout id for getLayoutId. Each key is the same string a
   * switch case compares, and each value is the resource registered for that case. As a result,
   * tag to layout to internal id to case round-trips.
   */
  static class LayoutIds {
    /**
     * HashMap turns the capacity of 114 into a 128-slot table. Under the default 0.75 load factor,
     * that holds up to 96 entries before it rehashes.
     */
    static final HashMap<String, Integer> ids = new HashMap<String, Integer>(114);

    static {
    	// The keys must match the case literals character for character. A difference breaks
    	// getLayoutId for that tag even though getDataBinder still works, or the other way round.
    	ids.put("layout/adapter_bottom_sheet_create_group_0", R.layout.adapter_bottom_sheet_create_group);
    	// Here the tag and resource names differ, the reverse of the pairing in
    	// INTERNAL_LAYOUT_ID_LOOKUP. The adapter_chat_admin_automatic_contest tag maps back to
    	// R.layout.item_automatic_contest_card, which that table sends to id 2.
    	ids.put("layout/adapter_chat_admin_automatic_contest_0", R.layout.item_automatic_contest_card);
    	ids.put("layout/adapter_chat_admin_message_negative_0", R.layout.item_admin_warning_admin_message);
    	ids.put("layout/adapter_chat_admin_message_neutral_0", R.layout.item_admin_info_message_with_cta);
    	ids.put("layout/adapter_chat_admin_message_positive_0", R.layout.item_admin_info_message);
    	ids.put("layout/adapter_chat_admin_message_template_0", R.layout.item_admin_message_template);
    	ids.put("layout/adapter_chat_bubble_reaction_item_0", R.layout.adapter_chat_bubble_reaction_item);
    	ids.put("layout/adapter_chat_date_header_0", R.layout.adapter_chat_date_header);
    	ids.put("layout/layout_chat_empty_state_0", R.layout.layout_chat_empty_state);
    	ids.put("layout/adapter_chat_list_banner_0", R.layout.adapter_chat_list_banner);
    	//ids.put("layout/adapter_chat_list_empty_state_0", R.layout.adapter_chat_list_empty_state);
    	ids.put("layout/adapter_chat_list_item_0", R.layout.adapter_chat_list_item);
    	ids.put("layout/adapter_chat_list_suggested_people_0", R.layout.adapter_chat_list_suggested_people);
    	//ids.put("layout/adapter_chat_list_suggested_people_with_reason_0", R.layout.adapter_chat_list_suggested_people_with_reason);
    	//ids.put("layout/adapter_chat_list_suggested_people_without_reason_0", R.layout.adapter_chat_list_suggested_people_without_reason);
    	ids.put("layout/adapter_chat_message_other_0", R.layout.item_recieved_message);
    	ids.put("layout/adapter_chat_message_other_gif_media_message_0", R.layout.item_gif_received);
    	//ids.put("layout/adapter_chat_message_other_sticker_media_message_0", R.layout.adapter_chat_message_other_sticker_media_message);
    	ids.put("layout/adapter_chat_message_other_with_image_0", R.layout.item_file_message_recieved);
    	ids.put("layout/adapter_chat_message_other_with_reply_message_0", R.layout.item_recieved_message_with_parent);
    	//ids.put("layout/adapter_chat_message_other_with_url_preview_0", R.layout.adapter_chat_message_other_with_url_preview);
    	ids.put("layout/adapter_chat_message_self_0", R.layout.item_sent_message);
    	ids.put("layout/adapter_chat_message_self_gif_media_message_0", R.layout.item_gif_sent);
    	//ids.put("layout/adapter_chat_message_self_sticker_media_message_0", R.layout.adapter_chat_message_self_sticker_media_message);
    	ids.put("layout/adapter_chat_message_self_with_image_0", R.layout.item_file_message_sent);
    	ids.put("layout/adapter_chat_message_self_with_reply_message_0", R.layout.item_sent_message_with_parent);
    	//ids.put("layout/adapter_chat_message_self_with_url_preview_0", R.layout.adapter_chat_message_self_with_url_preview);
    	ids.put("layout/adapter_chat_other_dynamic_contest_card_0", R.layout.item_received_contest_card);
    	ids.put("layout/adapter_chat_other_dynamic_team_card_0", R.layout.item_received_team_share_card);
    	ids.put("layout/adapter_chat_reaction_user_item_0", R.layout.adapter_chat_reaction_user_item);
    	ids.put("layout/adapter_chat_self_dynamic_contest_card_0", R.layout.item_sent_contest_card);
    	ids.put("layout/adapter_chat_self_dynamic_team_card_0", R.layout.item_sent_team_share_card);
    	ids.put("layout/adapter_chat_unsupported_message_0", R.layout.item_sent_unsupported_message);
    	ids.put("layout/adapter_group_member_extra_count_0", R.layout.adapter_group_member_extra_count);
    	//ids.put("layout/adapter_group_playing_with_chat_category_0", R.layout.adapter_group_playing_with_chat_category);
    	ids.put("layout/adapter_group_preview_member_list_0", R.layout.adapter_group_preview_member_list);
    	ids.put("layout/adapter_item_option_menu_bottom_sheet_0", R.layout.adapter_item_option_menu_bottom_sheet);
    	ids.put("layout/adapter_item_option_menu_bottom_sheet_v2_0", R.layout.adapter_item_option_menu_bottom_sheet_v2);
    	//ids.put("layout/adapter_item_option_menu_bottom_sheet_withnew_0", R.layout.adapter_item_option_menu_bottom_sheet_withnew);
    	ids.put("layout/adapter_pending_request_carousal_0", R.layout.adapter_pending_request_carousal);
    	ids.put("layout/adapter_pending_request_carousal_item_0", R.layout.adapter_pending_request_carousal_item);
    	ids.put("layout/adapter_recommended_profile_0", R.layout.adapter_recommended_profile);
    	//ids.put("layout/adapter_recommended_profile_with_reason_0", R.layout.adapter_recommended_profile_with_reason);
    	//ids.put("layout/adapter_shell_layout_contact_selection_0", R.layout.adapter_shell_layout_contact_selection);
    	//ids.put("layout/adapter_shell_layout_contact_sync_0", R.layout.adapter_shell_layout_contact_sync);
    	//ids.put("layout/adapter_shimmer_saved_cards_0", R.layout.adapter_shimmer_saved_cards);
    	//ids.put("layout/bottom_sheet_chat_list_empty_state_0", R.layout.bottom_sheet_chat_list_empty_state);
    	ids.put("layout/bottom_sheet_exit_block_user_0", R.layout.bottom_sheet_exit_block_user);
    	// The two block-user sheets keep distinct tags here, matching the distinct ids 48 and 49
    	// in the lookup table.
    	ids.put("layout/bottomsheet_block_user_0", R.layout.bottomsheet_block_user);
    	ids.put("layout/bottomsheet_chat_gif_0", R.layout.bottomsheet_chat_gif);
    	ids.put("layout/bottomsheet_mobile_verify_0", R.layout.bottomsheet_mobile_verify);
    	//ids.put("layout/bottomsheet_title_image_cta_0", R.layout.bottomsheet_title_image_cta);
    	ids.put("layout/bottomsheet_unblock_user_0", R.layout.bottomsheet_unblock_user);
    	//ids.put("layout/brightcove_landscape_custom_media_controller_0", R.layout.brightcove_landscape_custom_media_controller);
    	//ids.put("layout/component_chat_list_recommended_friends_0", R.layout.component_chat_list_recommended_friends);
    	ids.put("layout/component_chat_player_preview_0", R.layout.component_chat_player_preview);
    	ids.put("layout/component_chat_request_carousal_0", R.layout.component_chat_request_carousal);
    	ids.put("layout/component_follow_button_0", R.layout.component_follow_button);
    	ids.put("layout/component_pending_request_bar_0", R.layout.component_pending_request_bar);
    	ids.put("layout/component_pending_request_icon_0", R.layout.component_pending_request_icon);
    	//ids.put("layout/component_recommended_profile_0", R.layout.component_recommended_profile);
    	//ids.put("layout/date_header_component_0", R.layout.date_header_component);
    	//ids.put("layout/dialog_alert_bottom_sheet_0", R.layout.dialog_alert_bottom_sheet);
    	ids.put("layout/fragment_chat_list_0", R.layout.fragment_chat_list);
    	ids.put("layout/fragment_chat_reaction_user_listing_0", R.layout.fragment_chat_reaction_user_listing);
    	ids.put("layout/fragment_edit_chat_image_0", R.layout.fragment_edit_chat_image);
    	ids.put("layout/fragment_full_screen_image_0", R.layout.fragment_full_screen_image);
    	ids.put("layout/fragment_group_chat_window_0", R.layout.fragment_group_chat_window);
    	ids.put("layout/fragment_one_to_one_chat_window_0", R.layout.fragment_one_to_one_chat_window);
    	ids.put("layout/fragment_pdf_viewer_0", R.layout.fragment_pdf_viewer);
    	//ids.put("layout/item_row_player_info_top_0", R.layout.item_row_player_info_top);
    	//ids.put("layout/layout_chat_contest_invite_empty_state_0", R.layout.layout_chat_contest_invite_empty_state);
    	//ids.put("layout/layout_chat_contest_invite_list_error_state_0", R.layout.layout_chat_contest_invite_list_error_state);
    	ids.put("layout/layout_chat_dynamic_contest_card_0", R.layout.layout_chat_dynamic_contest_card);
    	ids.put("layout/layout_chat_dynamic_team_card_0", R.layout.layout_chat_dynamic_team_card);
    	ids.put("layout/layout_chat_exit_and_block_user_0", R.layout.layout_chat_exit_and_block_user);
    	ids.put("layout/layout_chat_input_bar_0", R.layout.layout_chat_input_bar);
    	ids.put("layout/layout_chat_list_contact_sync_band_0", R.layout.layout_chat_list_contact_sync_band);
    	ids.put("layout/layout_chat_list_item_gl_band_0", R.layout.layout_chat_list_item_gl_band);
    	ids.put("layout/layout_chat_list_item_h2h_band_0", R.layout.layout_chat_list_item_h2h_band);
    	ids.put("layout/layout_chat_list_shimmer_0", R.layout.layout_chat_list_shimmer);
    	ids.put("layout/layout_chat_message_reactions_0", R.layout.layout_chat_message_reactions);
    	ids.put("layout/layout_chat_no_input_bar_0", R.layout.layout_chat_no_input_bar);
    	ids.put("layout/layout_chat_reaction_popup_0", R.layout.layout_chat_reaction_popup);
    	ids.put("layout/layout_chat_toolbar_header_0", R.layout.layout_chat_toolbar_header);
    	ids.put("layout/layout_chat_url_preview_for_input_0", R.layout.layout_chat_url_preview_for_input);
    	ids.put("layout/layout_chat_window_0", R.layout.layout_chat_window);
    	ids.put("layout/layout_chat_window_error_state_0", R.layout.layout_chat_window_error_state);
    	ids.put("layout/layout_dynamic_contest_card_shell_loader_0", R.layout.layout_dynamic_contest_card_shell_loader);
    	ids.put("layout/layout_gif_player_0", R.layout.layout_gif_player);
    	ids.put("layout/layout_group_join_0", R.layout.layout_group_join);
    	ids.put("layout/layout_group_leaderboard_0", R.layout.layout_group_leaderboard);
    	//ids.put("layout/layout_group_leaderboard_empty_state_0", R.layout.layout_group_leaderboard_empty_state);
    	//ids.put("layout/layout_group_leaderboard_row_0", R.layout.layout_group_leaderboard_row);
    	//ids.put("layout/layout_group_leaderboard_single_row_0", R.layout.layout_group_leaderboard_single_row);
    	//ids.put("layout/layout_group_leaderboard_view_all_0", R.layout.layout_group_leaderboard_view_all);
    	ids.put("layout/layout_pagination_binding_view_0", R.layout.layout_pagination_binding_view);
    	ids.put("layout/layout_reaction_view_all_bottomsheet_0", R.layout.layout_reaction_view_all_bottomsheet);
    	ids.put("layout/layout_reply_parent_message_other_message_view_0", R.layout.layout_reply_parent_message_other_message_view);
    	ids.put("layout/layout_reply_parent_message_self_message_view_0", R.layout.layout_reply_parent_message_self_message_view);
    	// The first tag of the third block. Its resource maps to 101, the first id handled by
    	// internalGetViewDataBinding2.
    	ids.put("layout/layout_reply_to_input_parent_message_0", R.layout.layout_reply_to_input_parent_message);
    	//ids.put("layout/layout_shimmer_amount_selection_0", R.layout.layout_shimmer_amount_selection);
    	//ids.put("layout/layout_shimmer_payment_contest_timer_0", R.layout.layout_shimmer_payment_contest_timer);
    	//ids.put("layout/layout_single_choice_chip_0", R.layout.layout_single_choice_chip);
    	ids.put("layout/layout_status_0", R.layout.layout_status);
    	ids.put("layout/layout_url_preview_chat_message_other_0", R.layout.layout_url_preview_chat_message_other);
    	ids.put("layout/layout_url_preview_chat_message_self_0", R.layout.layout_url_preview_chat_message_self);
    	//ids.put("layout/layout_watch_live_error_view_0", R.layout.layout_watch_live_error_view);
    	//ids.put("layout/loginselection_deviceid_fragment_layout_0", R.layout.loginselection_deviceid_fragment_layout);
    	ids.put("layout/offer_card_0", R.layout.offer_card);
    	ids.put("layout/pager_animation_layout_0", R.layout.pager_animation_layout);
    	//ids.put("layout/toolbar_full_screen_image_0", R.layout.toolbar_full_screen_image);
    	ids.put("layout/toolbar_group_chat_0", R.layout.toolbar_group_chat);
    	// The last entry. Its resource maps to 114, the highest internal id and the final case of
    	// internalGetViewDataBinding2.
    	ids.put("layout/view_popup_menu_bottom_sheet_0", R.layout.view_popup_menu_bottom_sheet);
    }
  }
}
