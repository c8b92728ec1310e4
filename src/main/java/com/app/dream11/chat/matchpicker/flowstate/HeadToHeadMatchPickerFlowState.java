/*
 * Holds the arguments of the head-to-head match picker flow as serializable extras stored under
 * fixed string keys. The full constructor stores each argument and always tags createContestType
 * as "HEAD_TO_HEAD". putAllExtras instead copies from a map: it turns a missing channel URL and
 * title into "", converts integers with a -1 fallback, and copies optional routing keys only when
 * they are present. The typed getters read the values back with "" or -1 defaults, and getEntryFee
 * returns null when no fee is stored.
 */
package com.app.dream11.chat.matchpicker.flowstate;

import com.app.dream11.model.FlowState;
import com.app.dream11.utils.FlowStates;

import java.io.Serializable;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import shared.ValueConverter;

/**
 * Its identity in the flow system is the head-to-head match picker constant passed by the no-arg
 * constructor.
 */
public final class HeadToHeadMatchPickerFlowState extends FlowState {
  /**
   * The private keys are assigned in the static block. Renaming any of them makes extras stored
   * under the old name unreadable.
   */
  private static final String ROUND_MESSAGE;

  private static final String SOURCE;

  private static final String CONNECTION_STATUS;

  /**
   * Public keys like this one are written in this class only by putAllExtras, and only when the
   * map contains them.
   */
  public static final String ROUND_ID = "roundId";

  private static final String CONTEST_SIZE;

  public static final HeadToHeadMatchPickerFlowState.Companion Companion;

  private static final String PARENT_MATCH_ID = "parentRoundId";

  private static final String REQUEST_ACTION_TYPE;

  public static final String TOUR_ID = "tourId";

  public static final String SLUG = "slug";

  private static final String CREATE_CONTEST_TYPE;

  public static final String MATCH_NAME = "matchName";

  private static final String OPP_USER_ID;

  private static final String PARENT_SITE = "parentSite";

  public static final String MATCH_STATUS = "matchStatus";

  private static final String MY_USER_ID;

  public static final String START_TIME = "startTime";

  private static final String CONTEST_NAME;

  private static final String TITLE;

  private static final String USER_GUID;

  private static final String CHANNEL_URL;

  private static final String PARENT_CONTEST_ID = "parentContestId";

  private static final String CONTEST_CREATION_TYPE;

  private static final String FIRST_MESSAGE;

  private static final String ENTRY_FEE;

  // Default-argument bridge: set bits in defaultsMask mark arguments that take their default value
  public HeadToHeadMatchPickerFlowState(String source, String channelUrl, String title, Integer contestSize, String contestName, Double entryFee, String roundMessage, String userGuid, String connectionStatus, String firstMessage, Integer myUserId, Integer oppUserId, String requestActionType, ContestCreationType contestCreationType, int defaultsMask, DefaultConstructorMarker marker) {
    // Example: a mask of 0x2006 sets bits 2, 4 and 0x2000, so channelUrl and title become "" and
    // contestCreationType becomes DM_CHAT, while contestSize stays as passed.
    this(source, (defaultsMask & 2) != 0 ? "" : channelUrl, (defaultsMask & 4) != 0 ? "" : title, (defaultsMask & 8) != 0 ? null : contestSize, contestName, entryFee, roundMessage, userGuid, connectionStatus, firstMessage, myUserId, oppUserId, requestActionType, (defaultsMask & 0x2000) != 0 ? ContestCreationType.DM_CHAT : contestCreationType);
  }

  /**
   * channelUrl, title, requestActionType and contestCreationType must be non-null. The other
   * arguments may be null and are stored as null.
   */
  public HeadToHeadMatchPickerFlowState(String source, String channelUrl, String title, Integer contestSize, String contestName, Double entryFee, String roundMessage, String userGuid, String connectionStatus, String firstMessage, Integer myUserId, Integer oppUserId, String requestActionType, ContestCreationType contestCreationType) {
    // Runs first so that the flow state id is set before any extra is written.
    this();
    Intrinsics.checkNotNullParameter(channelUrl, "channelUrl");
    Intrinsics.checkNotNullParameter(title, "title");
    Intrinsics.checkNotNullParameter(requestActionType, "requestActionType");
    Intrinsics.checkNotNullParameter(contestCreationType, "contestCreationType");
    putExtra(SOURCE, (Serializable)source);
    putExtra(CHANNEL_URL, (Serializable)channelUrl);
    putExtra(TITLE, (Serializable)title);
    putExtra(CONTEST_SIZE, (Serializable)contestSize);
    putExtra(CONTEST_NAME, (Serializable)contestName);
    putExtra(ENTRY_FEE, (Serializable)entryFee);
    putExtra(ROUND_MESSAGE, (Serializable)roundMessage);
    putExtra(USER_GUID, (Serializable)userGuid);
    putExtra(CONNECTION_STATUS, (Serializable)connectionStatus);
    putExtra(FIRST_MESSAGE, (Serializable)firstMessage);
    putExtra(MY_USER_ID, (Serializable)myUserId);
    putExtra(OPP_USER_ID, (Serializable)oppUserId);
    putExtra(REQUEST_ACTION_TYPE, (Serializable)requestActionType);
    // Fixed value. The caller cannot choose it here.
    putExtra(CREATE_CONTEST_TYPE, (Serializable)"HEAD_TO_HEAD");
    // Stored as the enum name, so getContestCreationType can turn it back with valueOf.
    putExtra(CONTEST_CREATION_TYPE, (Serializable)contestCreationType.name());
  }

  /**
   * Returns null when the key is missing or holds null. This keeps "no fee" apart from a fee of
   * 0.0, and getDouble is called only once a value exists.
   */
  public final Double getEntryFee() {
    Double entryFee;
    String str = ENTRY_FEE;
    if (containsKey(str) && getExtra(str) != null) {
      entryFee = Double.valueOf(getDouble(str));
    } else {
      entryFee = null;
    } 
    return entryFee;
  }

  public final String getRoundMessage() {
    return getString(ROUND_MESSAGE, "");
  }

  public final String getSource() {
    return getString(SOURCE, "");
  }

  public final String getChannelURL() {
    return getString(CHANNEL_URL, "");
  }

  public final String getTitle() {
    return getString(TITLE, "");
  }

  /**
   * -1 is given as the fallback, the same value putAllExtras writes when a size cannot be
   * converted.
   */
  public final int getContestSize() {
    return getInt(CONTEST_SIZE, -1);
  }

  public final String getContestName() {
    return getString(CONTEST_NAME, "");
  }

  public final String getUserGuid() {
    return getString(USER_GUID, "");
  }

  public final String getFirstMessage() {
    return getString(FIRST_MESSAGE, "");
  }

  public final int getMyUserId() {
    return getInt(MY_USER_ID, -1);
  }

  public final int getOppUserId() {
    return getInt(OPP_USER_ID, -1);
  }

  public final String getRequestActionType() {
    return getString(REQUEST_ACTION_TYPE);
  }

  public final String getCreateContestType() {
    return getString(CREATE_CONTEST_TYPE);
  }

  public final String getConnectionStatus() {
    return getString(CONNECTION_STATUS);
  }

  /**
   * If the stored name matches no constant, valueOf throws IllegalArgumentException.
   */
  public final ContestCreationType getContestCreationType() {
    return ContestCreationType.valueOf(getString(CONTEST_CREATION_TYPE));
  }

  @Override
  public void putAllExtras(Map<String, Serializable> args) {
    Intrinsics.checkNotNullParameter(args, "args");
    String key = SOURCE;
    putExtra(key, args.get(key));
    key = CHANNEL_URL;
    Serializable value = args.get(key);
    Serializable valueOrEmpty = value;
    // Null becomes "" so the channel URL and title never come back as null.
    if (value == null)
      valueOrEmpty = ""; 
    putExtra(key, valueOrEmpty);
    key = TITLE;
    value = args.get(key);
    valueOrEmpty = value;
    if (value == null)
      valueOrEmpty = ""; 
    putExtra(key, valueOrEmpty);
    key = CONTEST_SIZE;
    // The value is converted to an int with -1 as the fallback. The same happens for both user ids
    // below.
    putExtra(key, (Serializable)Integer.valueOf(ValueConverter.toInt(args.get(key), -1)));
    key = CONTEST_NAME;
    putExtra(key, args.get(key));
    key = ENTRY_FEE;
    putExtra(key, args.get(key));
    key = ROUND_MESSAGE;
    putExtra(key, args.get(key));
    key = USER_GUID;
    putExtra(key, args.get(key));
    key = CONNECTION_STATUS;
    putExtra(key, args.get(key));
    key = FIRST_MESSAGE;
    putExtra(key, args.get(key));
    key = MY_USER_ID;
    putExtra(key, (Serializable)Integer.valueOf(ValueConverter.toInt(args.get(key), -1)));
    key = OPP_USER_ID;
    putExtra(key, (Serializable)Integer.valueOf(ValueConverter.toInt(args.get(key), -1)));
    key = REQUEST_ACTION_TYPE;
    putExtra(key, args.get(key));
    key = CREATE_CONTEST_TYPE;
    putExtra(key, args.get(key));
    // Optional routing keys are copied only when present, so earlier values are not cleared.
    if (args.containsKey(TOUR_ID))
      putExtra(TOUR_ID, args.get(TOUR_ID)); 
    if (args.containsKey(ROUND_ID))
      putExtra(ROUND_ID, args.get(ROUND_ID)); 
    if (args.containsKey(MATCH_NAME))
      putExtra(MATCH_NAME, args.get(MATCH_NAME)); 
    if (args.containsKey(MATCH_STATUS))
      putExtra(MATCH_STATUS, args.get(MATCH_STATUS)); 
    if (args.containsKey(START_TIME))
      putExtra(START_TIME, args.get(START_TIME)); 
    if (args.containsKey(SLUG))
      putExtra(SLUG, args.get(SLUG)); 
    if (args.containsKey(PARENT_CONTEST_ID))
      putExtra(PARENT_CONTEST_ID, args.get(PARENT_CONTEST_ID)); 
    if (args.containsKey(PARENT_MATCH_ID))
      putExtra(PARENT_MATCH_ID, args.get(PARENT_MATCH_ID)); 
    if (args.containsKey(PARENT_SITE))
      putExtra(PARENT_SITE, args.get(PARENT_SITE)); 
    key = CONTEST_CREATION_TYPE;
    // This value must be a constant name for getContestCreationType to work.
    if (args.containsKey(key))
      putExtra(key, args.get(key)); 
  }

  public HeadToHeadMatchPickerFlowState() {
    super(FlowStates.HEAD_TO_HEAD_MATCH_PICKER_FLOW_STATE, null, 2, null);
  }

  static {
    // Runs at class initialisation, before any constructor can use these keys.
    Companion = new HeadToHeadMatchPickerFlowState.Companion(null);
    SOURCE = "source";
    CHANNEL_URL = "channelUrl";
    TITLE = "title";
    CONTEST_SIZE = "contestSize";
    CONTEST_NAME = "contestName";
    ENTRY_FEE = "entryFee";
    ROUND_MESSAGE = "roundMessage";
    USER_GUID = "userGuid";
    CONNECTION_STATUS = "connectionStatus";
    FIRST_MESSAGE = "firstMessage";
    MY_USER_ID = "myUserId";
    OPP_USER_ID = "oppUserId";
    REQUEST_ACTION_TYPE = "requestActionType";
    CREATE_CONTEST_TYPE = "createContestType";
    CONTEST_CREATION_TYPE = "contestCreationType";
  }

  /**
   * Has no members besides its constructors.
   */
  public static final class Companion {
    private Companion() {}

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
