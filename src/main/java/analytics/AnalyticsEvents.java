/*
 * Turns loose screen-level values into typed analytics events and hands each one to
 * AppFeature.trackEvent. Each final method first checks its required arguments with Intrinsics,
 * then wraps each raw value in a small value type, filling in defaults such as -1, "", "-1" or
 * false, or leaving optional fields null. It then builds exactly one event object. The non-final
 * overloads take an extra int mask: they null out the arguments whose bits are set and call the
 * final overload of the same shape. The only shared state read is the static
 * DreamApplication.instrumentFlag, used by the ScreenView method; otherwise calls are independent
 * and may come in any order.
 */
package analytics;

import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.integration.EventTracker;
import com.app.dream11.model.NewEvents;
import common.AppFeature;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import app.ChatBotOpened;
import app.FollowButtonClickedEvent;
import app.PhonebookSyncCompleteEvent;
import app.StringVariant;
import o.*;

/**
 * Has only static methods and no fields, so nothing is cached between calls. The names track,
 * trackAction, trackValues, trackValue and trackInstrument are reused across unrelated events, so
 * the parameter list, not the name, decides which event class is built. When adding an overload,
 * check that its parameter types do not collide with an existing one.
 */
public final class AnalyticsEvents {
    /**
     * Builds a FollowButtonClickedEvent. Only tracker, source and connectionStatus must be
     * non-null. Every other missing input becomes a sentinel instead of null: -1 for numbers and
     * "" for text. The event therefore always carries all nine fields.
     */
    public static final void track(AppFeature tracker, String source, String longText, String channelUrl, Integer indexNumber, String channelType, boolean flag, Integer levelNumber, String connectionStatus, String note) {
        OtherUserId longValue;
        // The Intrinsics checks throw before any value object is built, so a null required
        // argument never produces a partial event.
        Intrinsics.checkNotNullParameter(tracker, "baseFeature");
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(connectionStatus, "connectionStatus");
        Source eventSource = new Source(source);
        // toLongOrNull returns null for non-numeric or overflowing text, so "42" gives
        // OtherUserId(42), while "4x2", an empty string or a null longText all give
        // OtherUserId(-1).
        Number parseLong = longText != null ? StringsKt.toLongOrNull(longText) : null;
        if (parseLong != null) {
            longValue = new OtherUserId(parseLong.longValue());
        } else {
            longValue = new OtherUserId(-1L);
        }
        String channelUrlText = channelUrl;
        if (channelUrlText == null) {
            channelUrlText = "";
        }
        ChannelUrl channelUrlValue = new ChannelUrl(channelUrlText);
        // Starts at -1 and is overwritten only when levelNumber is present, so a null level yields
        // SlotPosition(-1).
        int i = -1;
        // A null indexNumber gives ChannelMemberCount(-1) rather than a null field.
        ChannelMemberCount index = new ChannelMemberCount(indexNumber != null ? indexNumber.intValue() : -1);
        String channelTypeText = channelType;
        if (channelTypeText == null) {
            channelTypeText = "";
        }
        ChannelCustomType channelTypeValue = new ChannelCustomType(channelTypeText);
        // The boolean is stored as an int: true becomes 1 and false becomes 0.
        IsAdminInt intFlag = new IsAdminInt(flag ? 1 : 0);
        if (!(levelNumber == null)) {
            i = levelNumber.intValue();
        }
        SlotPosition level = new SlotPosition(i);
        ConnectionStatus connectionStatusValue = new ConnectionStatus(connectionStatus);
        String noteText = note;
        if (noteText == null) {
            noteText = "";
        }
        // The constructor takes its fields in a different order from this method's parameters, so
        // match by type and name, not position, when editing.
        tracker.trackEvent(new FollowButtonClickedEvent(channelUrlValue, channelTypeValue, index, connectionStatusValue, intFlag, longValue, new OtherUserType(noteText), level, eventSource));
    }

    /**
     * Builds a RequestIndicatorIconClickedEvent. Unlike the first overload, a null weight leaves
     * the RequestCount field null instead of using -1.
     */
    public static final void track(AppFeature tracker, String source, Integer weight) {
        RequestCount chainWeight;
        EventSource eventSource;
        Intrinsics.checkNotNullParameter(tracker, "baseFeature");
        Intrinsics.checkNotNullParameter(source, "source");
        EventSource eventSource2 = new EventSource(source);
        // Both branches assign the same EventSource object; only chainWeight differs between them.
        if (weight != null) {
            chainWeight = new RequestCount(weight.intValue());
            eventSource = eventSource2;
        } else {
            eventSource = eventSource2;
            chainWeight = null;
        }
        tracker.trackEvent(new RequestIndicatorIconClickedEvent(chainWeight, eventSource));
    }

    /**
     * Builds an InteractionEvent. Only interaction is required. A null source or connectionStatus
     * becomes "", and a null longNumber becomes OtherUserId(-1).
     */
    public static final void track(AppFeature tracker, String interaction, String source, Long longNumber, String connectionStatus) {
        Intrinsics.checkNotNullParameter(tracker, "baseFeature");
        Intrinsics.checkNotNullParameter(interaction, "interaction");
        InteractionString interactionValue = new InteractionString(interaction);
        String sourceText = source;
        if (sourceText == null) {
            sourceText = "";
        }
        EventSource eventSource = new EventSource(sourceText);
        OtherUserId longValue = new OtherUserId(longNumber != null ? longNumber.longValue() : -1);
        String connectionStatusText = connectionStatus;
        if (connectionStatusText == null) {
            connectionStatusText = "";
        }
        tracker.trackEvent(new InteractionEvent(new ConnectionStatus(connectionStatusText), interactionValue, longValue, eventSource));
    }

    /**
     * Builds a MuteEnabled event. channelCustomType, channelUrl and source are required. A missing
     * member count or other-user id is passed as a null field, not a -1 sentinel.
     */
    public static final void trackAction(AppFeature tracker, String channelCustomType, Integer indexNumber, String channelUrl, boolean flag, String source, Long longNumber) {
        OtherUserId longValue;
        Intrinsics.checkNotNullParameter(tracker, "baseFeature");
        Intrinsics.checkNotNullParameter(channelCustomType, "channelCustomType");
        Intrinsics.checkNotNullParameter(channelUrl, "channelUrl");
        Intrinsics.checkNotNullParameter(source, "source");
        ChannelCustomType channelType = new ChannelCustomType(channelCustomType);
        // A null indexNumber leaves the member-count field null; for example, 8 gives
        // ChannelMemberCount(8).
        ChannelMemberCount index = indexNumber != null ? new ChannelMemberCount(indexNumber.intValue()) : null;
        ChannelUrl channelUrlValue = new ChannelUrl(channelUrl);
        IsAdmin boolValue = new IsAdmin(flag);
        EventSource eventSource = new EventSource(source);
        if (longNumber != null) {
            longValue = new OtherUserId(longNumber.longValue());
        } else {
            longValue = null;
        }
        tracker.trackEvent(new MuteEnabled(channelUrlValue, channelType, index, boolValue, longValue, eventSource));
    }

    /**
     * Same parameter list and mapping as the MuteEnabled method above, but it builds MuteDisabled.
     * Callers choose between the two only by the method name, track or trackAction.
     */
    public static final void track(AppFeature tracker, String channelCustomType, Integer indexNumber, String channelUrl, boolean flag, String source, Long longNumber) {
        OtherUserId longValue;
        Intrinsics.checkNotNullParameter(tracker, "baseFeature");
        Intrinsics.checkNotNullParameter(channelCustomType, "channelCustomType");
        Intrinsics.checkNotNullParameter(channelUrl, "channelUrl");
        Intrinsics.checkNotNullParameter(source, "source");
        ChannelCustomType channelType = new ChannelCustomType(channelCustomType);
        ChannelMemberCount index = indexNumber != null ? new ChannelMemberCount(indexNumber.intValue()) : null;
        IsAdmin boolValue = new IsAdmin(flag);
        EventSource eventSource = new EventSource(source);
        if (longNumber != null) {
            longValue = new OtherUserId(longNumber.longValue());
        } else {
            longValue = null;
        }
        tracker.trackEvent(new MuteDisabled(new ChannelUrl(channelUrl), channelType, index, boolValue, longValue, eventSource));
    }

    /**
     * Builds a GroupParticipantLeaveInitiated event. Only tracker and _source are required. A null
     * channelUrl becomes "", while a null channelType leaves that field null. indexNumber is a
     * primitive, so the member count is always present.
     */
    public static final void trackAction(AppFeature tracker, String channelUrl, String channelType, boolean flag, String _source, int indexNumber, Long longNumber) {
        OtherUserId longValue;
        Intrinsics.checkNotNullParameter(tracker, "feature");
        Intrinsics.checkNotNullParameter(_source, "_source");
        String channelUrlText = channelUrl;
        if (channelUrlText == null) {
            channelUrlText = "";
        }
        ChannelUrl channelUrlValue = new ChannelUrl(channelUrlText);
        // Unlike channelUrl above, a missing channel type stays null instead of being replaced by
        // "".
        ChannelCustomType channelTypeValue = channelType != null ? new ChannelCustomType(channelType) : null;
        IsAdmin boolValue = new IsAdmin(flag);
        EventSource eventSource = new EventSource(_source);
        ChannelMemberCount index = new ChannelMemberCount(indexNumber);
        if (longNumber != null) {
            longValue = new OtherUserId(longNumber.longValue());
        } else {
            longValue = null;
        }
        tracker.trackEvent(new GroupParticipantLeaveInitiated(channelUrlValue, channelTypeValue, index, boolValue, longValue, eventSource));
    }

    /**
     * Builds a PhonebookSyncCompleteEvent entirely from the NewEvents property map. A missing or
     * unparsable entry falls back to "" for source, channelUrl and group, null for flow, false for
     * isAdmin, and -1 for the three numeric values. An empty map therefore still produces a
     * complete event.
     */
    public static final void track(AppFeature tracker, NewEvents newEvent) {
        Intrinsics.checkNotNullParameter(tracker, "baseFeature");
        Intrinsics.checkNotNullParameter(newEvent, "newEvent");
        // Each value is read with toString, so any stored type works; for example, an Integer 5
        // and a String "5" give the same result.
        Object sourceProperty = newEvent.getPropertiesMap().get("source");
        String group = "";
        String sourceText;
        // The second test also covers a toString that returns null, so both a missing key and a
        // null string lead to "".
        if (sourceProperty == null || (sourceText = sourceProperty.toString()) == null) {
            sourceText = "";
        }
        Source eventSource = new Source(sourceText);
        Object channelUrlProperty = newEvent.getPropertiesMap().get("channelUrl");
        String channelUrlText;
        if (channelUrlProperty == null || (channelUrlText = channelUrlProperty.toString()) == null) {
            channelUrlText = "";
        }
        ChannelUrl channelUrl = new ChannelUrl(channelUrlText);
        Object groupProperty = newEvent.getPropertiesMap().get("group");
        // group starts as "" and is replaced only when the key exists and its toString is
        // non-null.
        if (groupProperty != null) {
            String groupText = groupProperty.toString();
            if (groupText != null) {
                group = groupText;
            }
        }
        GroupName container = new GroupName(group);
        Object flowProperty = newEvent.getPropertiesMap().get("flow");
        Number phonebookSize = null;
        String flowText;
        FlowInfo flowInfo;
        // Unlike the other text values, a missing flow leaves the FlowInfo field null rather than
        // empty.
        if (flowProperty != null && (flowText = flowProperty.toString()) != null) {
            flowInfo = new FlowInfo(flowText);
        } else {
            flowInfo = null;
        }
        Object adminProperty = newEvent.getPropertiesMap().get("isAdmin");
        // Boolean.parseBoolean is true only for "true" in any letter case. "TRUE" gives true,
        // while "yes", "1" or a missing key all give false.
        IsAdmin boolValue = new IsAdmin(Boolean.parseBoolean(adminProperty != null ? adminProperty.toString() : null));
        Object timeSpentProperty = newEvent.getPropertiesMap().get("timeSpent");
        String timeSpentText;
        Number timeSpent;
        if (timeSpentProperty != null && (timeSpentText = timeSpentProperty.toString()) != null) {
            // Parsed as a long, so "1200" gives TimeSpent(1200). Text with a decimal point such as
            // "12.5", or an absent key, gives -1.
            timeSpent = StringsKt.toLongOrNull(timeSpentText);
        } else {
            timeSpent = null;
        }
        TimeSpent stateHelper = new TimeSpent(timeSpent != null ? timeSpent.longValue() : -1L);
        Object contactsProperty = newEvent.getPropertiesMap().get("contactsondream11");
        String contactsText;
        Number contacts;
        if (contactsProperty != null && (contactsText = contactsProperty.toString()) != null) {
            // Parsed as an int, so "3000000000" overflows, toIntOrNull returns null, and
            // ContactsOnApp(-1) is used.
            contacts = StringsKt.toIntOrNull(contactsText);
        } else {
            contacts = null;
        }
        ContactsOnApp contactCount = new ContactsOnApp(contacts != null ? contacts.intValue() : -1);
        // Lookups are exact-match, so this key's casing must match what the event producer wrote
        // into the map. A different case reads as absent and yields -1.
        Object phonebookProperty = newEvent.getPropertiesMap().get("SizeOfPhonebook");
        if (phonebookProperty != null) {
            String phonebookText = phonebookProperty.toString();
            if (phonebookText != null) {
                phonebookSize = StringsKt.toIntOrNull(phonebookText);
            }
        }
        // For example, "250" gives SizeOfPhonebook(250), while "abc" or a missing key gives -1.
        SizeOfPhonebook phonebookSizeValue = new SizeOfPhonebook(phonebookSize != null ? phonebookSize.intValue() : -1);
        tracker.trackEvent(new PhonebookSyncCompleteEvent(contactCount, phonebookSizeValue, channelUrl, flowInfo, container, boolValue, eventSource, stateHelper));
    }

    /**
     * Builds a GroupShared event in one expression. source, channelCustomType and channelUrl are
     * required. group is optional and becomes a null GroupName when absent.
     */
    public static final void trackAction(AppFeature tracker, String group, boolean flag, String source, String channelCustomType, int indexNumber, String channelUrl) {
        Intrinsics.checkNotNullParameter(tracker, "baseFeature");
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(channelCustomType, "channelCustomType");
        Intrinsics.checkNotNullParameter(channelUrl, "channelUrl");
        tracker.trackEvent(new GroupShared(new ChannelUrl(channelUrl), new ChannelCustomType(channelCustomType), new ChannelMemberCount(indexNumber), group != null ? new GroupName(group) : null, new IsAdmin(flag), new EventSource(source)));
    }

    /**
     * Builds a MessageRequestRejection. source, activeState and updateType are required. A null
     * message becomes "" so the MessageText field is never null.
     */
    public static final void trackValues(AppFeature tracker, String source, String activeState, String message, String updateType) {
        Intrinsics.checkNotNullParameter(tracker, "baseFeature");
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(activeState, "activeState");
        Intrinsics.checkNotNullParameter(updateType, "updateType");
        EventSource eventSource = new EventSource(source);
        CustomSet customSet = new CustomSet(activeState);
        String messageText = message;
        if (messageText == null) {
            messageText = "";
        }
        tracker.trackEvent(new MessageRequestRejection(customSet, new MessageText(messageText), eventSource, new TitleValue(updateType)));
    }

    // A set bit in mask replaces the matching argument with null.
    public static void trackInstrument(AppFeature tracker, String source, String layoutInfo, String offsetText, int chainWeight, int facade, int mask) {
        String layoutInfoText;
        // Bit 4 nulls layoutInfo and bit 8 nulls offsetText; all other bits are ignored. For
        // example, a mask of 12 passes null for both, and a mask of 0 passes both unchanged.
        if ((mask & 4) != 0) {
            layoutInfoText = null;
        } else {
            layoutInfoText = layoutInfo;
        }
        // chainWeight and facade are primitives and cannot be masked, so they always reach the
        // final method as given.
        trackValues(tracker, source, layoutInfoText, (mask & 8) != 0 ? null : offsetText, chainWeight, facade);
    }

    /**
     * Builds an ArcEvent. Only source is required. The layout info and offset become null fields
     * when missing.
     */
    public static final void trackValues(AppFeature tracker, String source, String layoutInfo, String offsetText, int chainWeight, int facade) {
        Intrinsics.checkNotNullParameter(tracker, "baseFeature");
        Intrinsics.checkNotNullParameter(source, "source");
        EventSource eventSource = new EventSource(source);
        LayoutInfo layoutInfoValue = layoutInfo != null ? new LayoutInfo(layoutInfo) : null;
        Offset offset = null;
        if (offsetText != null) {
            // Offset text is parsed as a long: "15" gives Offset(15), while "1.5", "abc" or an
            // overflowing number leaves offset null instead of failing.
            Long parseLong = StringsKt.toLongOrNull(offsetText);
            if (parseLong != null) {
                offset = new Offset(parseLong.longValue());
            }
        }
        // ChainWeight and Facade wrap the raw ints with no range check, so zero or negative values
        // pass through unchanged.
        tracker.trackEvent(new ArcEvent(offset, new ChainWeight(chainWeight), new Facade(facade), layoutInfoValue, eventSource));
    }

    /**
     * Builds a ChatBotOpened event. Only tracker and source are required. Every other value
     * becomes a null field when absent, and transitionText is kept only if it parses as a long.
     */
    public static final void trackInstrument(AppFeature tracker, String transitionText, Integer modifiedCount, String source, String chainName, String rotation, String note, String label) {
        ContestIdInfo transitionType;
        Number number;
        RoundIdInfo modified;
        Intrinsics.checkNotNullParameter(tracker, "feature");
        Intrinsics.checkNotNullParameter(source, "source");
        // Short-circuit evaluation means number is assigned only when transitionText is non-null.
        // "77" gives ContestIdInfo(77), and "x" gives null.
        if (transitionText != null && (number = StringsKt.toLongOrNull(transitionText)) != null) {
            transitionType = new ContestIdInfo(number.longValue());
        } else {
            transitionType = null;
        }
        if (modifiedCount != null) {
            modified = new RoundIdInfo(modifiedCount.intValue());
        } else {
            modified = null;
        }
        SourceInfo eventSource = new SourceInfo(source);
        StatusInfo chainNameValue = chainName != null ? new StatusInfo(chainName) : null;
        MiniTabInfo rotationValue = rotation != null ? new MiniTabInfo(rotation) : null;
        NoteText noteText = note != null ? new NoteText(note) : null;
        tracker.trackEvent(new ChatBotOpened(transitionType, rotationValue, modified, eventSource, chainNameValue, label != null ? new LabelValue(label) : null, noteText));
    }

    // A set bit in mask replaces the matching argument with null.
    public static void trackValues(AppFeature tracker, int modifiedCount, int count, double errorValue, String debugText, String text, String channelUrl, Long longNumber, Boolean flag, Integer indexNumber, String channelType, double containerValue, String contestType, String contestCategory, String behaviour, String contestPage, int debugLevelNumber, long velocity, boolean connectivity, String inviteCode, boolean bias, boolean horizontal, int widgetNumber, String chainStyle, int progress, int callbackNumber, int mask) {
        String textValue;
        // Bits 32, 64, 128, 512, 1024 and 8388608 null text, channelUrl, longNumber, indexNumber,
        // channelType and chainStyle in that order. All other arguments, including flag, pass
        // through unchanged. For example, a mask of 96 (32 + 64) nulls text and channelUrl.
        if ((mask & 32) != 0) {
            textValue = null;
        } else {
            textValue = text;
        }
        track(tracker, modifiedCount, count, errorValue, debugText, textValue, (mask & 64) != 0 ? null : channelUrl, (mask & 128) != 0 ? null : longNumber, flag, (mask & 512) != 0 ? null : indexNumber, (mask & 1024) != 0 ? null : channelType, containerValue, contestType, contestCategory, behaviour, contestPage, debugLevelNumber, velocity, connectivity, inviteCode, bias, horizontal, widgetNumber, (mask & 8388608) != 0 ? null : chainStyle, progress, callbackNumber);
    }

    /**
     * Builds a LeagueCardClicked event. contestType, contestCategory, behaviour, contestPage and
     * inviteCode are required. The nullable strings, longNumber, indexNumber and chainStyle become
     * null fields when absent, while a null flag counts as false.
     */
    public static final void track(AppFeature tracker, int modifiedCount, int count, double errorValue, String debugText, String text, String channelUrl, Long longNumber, Boolean flag, Integer indexNumber, String channelType, double containerValue, String contestType, String contestCategory, String behaviour, String contestPage, int debugLevelNumber, long velocity, boolean connectivity, String inviteCode, boolean bias, boolean horizontal, int widgetNumber, String chainStyle, int progress, int callbackNumber) {
        Intrinsics.checkNotNullParameter(tracker, "baseFeature");
        Intrinsics.checkNotNullParameter(contestType, "contestType");
        Intrinsics.checkNotNullParameter(contestCategory, "contestCategory");
        Intrinsics.checkNotNullParameter(behaviour, "behaviour");
        Intrinsics.checkNotNullParameter(contestPage, "contestPage");
        Intrinsics.checkNotNullParameter(inviteCode, "inviteCode");
        RoundId modified = new RoundId(modifiedCount);
        CountValue countValue = new CountValue(count);
        PrizeAmount errorRate = new PrizeAmount(errorValue);
        // A missing debugText becomes the text "-1", so ContestId always gets a non-null string.
        if (debugText == null) {
            debugText = "-1";
        }
        ContestId debugTag = new ContestId(debugText);
        ErrorMessage textValue = text != null ? new ErrorMessage(text) : null;
        ChannelUrl channelUrlValue = channelUrl != null ? new ChannelUrl(channelUrl) : null;
        OtherUserId longValue = longNumber != null ? new OtherUserId(longNumber.longValue()) : null;
        // A null flag is unboxed as false, so IsAdmin is never null in this event.
        IsAdmin boolValue = new IsAdmin(flag != null ? flag.booleanValue() : false);
        ChannelMemberCount index = indexNumber != null ? new ChannelMemberCount(indexNumber.intValue()) : null;
        ChannelCustomType channelTypeValue = channelType != null ? new ChannelCustomType(channelType) : null;
        // The cast truncates toward zero, so 49.99 gives EntryFee(49) and -0.5 gives 0. Values
        // beyond the int range saturate at Integer.MAX_VALUE or MIN_VALUE, and NaN gives 0.
        EntryFee doubleContainer = new EntryFee((int) containerValue);
        ContestTypeString contestTypeValue = new ContestTypeString(contestType);
        ContestCategory contestCategoryValue = new ContestCategory(contestCategory);
        Behaviour behaviourValue = new Behaviour(behaviour);
        ContestPageString pageName = new ContestPageString(contestPage);
        ContestSize debugLevel = new ContestSize(debugLevelNumber);
        CurrentSize velocityValue = new CurrentSize(velocity);
        ConnectivityFlag connectivityFlag = new ConnectivityFlag(connectivity);
        InviteCode inviteTarget = new InviteCode(inviteCode);
        IsConfirmed biasFlag = new IsConfirmed(bias);
        IsMultiEntry horizontalFlag = new IsMultiEntry(horizontal);
        NetworkCount widgetIndex = new NetworkCount(widgetNumber);
        NetworkLabel chainStyleValue = chainStyle != null ? new NetworkLabel(chainStyle) : null;
        SectionId progressValue = new SectionId(progress);
        RegistryCallback callback = new RegistryCallback(callbackNumber);
        // This event always reports InBundle(false); no argument can change it.
        InBundle disabledFlag = new InBundle(false);
        // The last argument marks which constructor arguments take their defaults.
        tracker.trackEvent(new LeagueCardClicked(behaviourValue, channelUrlValue, channelTypeValue, index, null, contestCategoryValue, debugTag, pageName, debugLevel, contestTypeValue, velocityValue, doubleContainer, textValue, connectivityFlag, disabledFlag, inviteTarget, boolValue, biasFlag, horizontalFlag, widgetIndex, chainStyleValue, longValue, errorRate, modified, progressValue, callback, countValue, 16));
    }

    // A set bit in mask replaces the matching argument with null.
    public static void trackAction(AppFeature tracker, int modifiedCount, int count, double errorValue, String debugText, String channelUrl, Boolean flag, Integer indexNumber, String channelType, double containerValue, String contestType, String contestCategory, String behaviour, String contestPage, int debugLevelNumber, long velocity, boolean connectivity, String inviteCode, boolean bias, boolean horizontal, int widgetNumber, String chainStyle, int dimensionsNumber, int callbackNumber, boolean centerHorizontally, String leagueJoinSource, String mode, int mask) {
        String channelUrlText;
        // Bits 32, 128, 256 and 2097152 null channelUrl, indexNumber, channelType and chainStyle
        // respectively. For example, a mask of 384 (128 + 256) nulls indexNumber and channelType
        // and keeps channelUrl.
        if ((mask & 32) != 0) {
            channelUrlText = null;
        } else {
            channelUrlText = channelUrl;
        }
        trackInstrument(tracker, modifiedCount, count, errorValue, debugText, channelUrlText, flag, (mask & 128) != 0 ? null : indexNumber, (mask & 256) != 0 ? null : channelType, containerValue, contestType, contestCategory, behaviour, contestPage, debugLevelNumber, velocity, connectivity, inviteCode, bias, horizontal, widgetNumber, (mask & 2097152) != 0 ? null : chainStyle, dimensionsNumber, callbackNumber, centerHorizontally, leagueJoinSource, mode);
    }

    /**
     * Builds a LeagueJoinClicked event. It has the same required strings as the card-click method
     * plus leagueJoinSource and mode. It reuses the same defaults: "-1" for a missing debugText,
     * false for a null flag, and null for missing optional fields.
     */
    public static final void trackInstrument(AppFeature tracker, int modifiedCount, int count, double errorValue, String debugText, String channelUrl, Boolean flag, Integer indexNumber, String channelType, double containerValue, String contestType, String contestCategory, String behaviour, String contestPage, int debugLevelNumber, long velocity, boolean connectivity, String inviteCode, boolean bias, boolean horizontal, int widgetNumber, String chainStyle, int dimensionsNumber, int callbackNumber, boolean centerHorizontally, String leagueJoinSource, String mode) {
        ChannelMemberCount index;
        Intrinsics.checkNotNullParameter(tracker, "baseFeature");
        Intrinsics.checkNotNullParameter(contestType, "contestType");
        Intrinsics.checkNotNullParameter(contestCategory, "contestCategory");
        Intrinsics.checkNotNullParameter(behaviour, "behaviour");
        Intrinsics.checkNotNullParameter(contestPage, "contestPage");
        Intrinsics.checkNotNullParameter(inviteCode, "inviteCode");
        Intrinsics.checkNotNullParameter(leagueJoinSource, "leagueJoinSource");
        Intrinsics.checkNotNullParameter(mode, "mode");
        RoundId modified = new RoundId(modifiedCount);
        CountValue countValue = new CountValue(count);
        PrizeAmount errorRate = new PrizeAmount(errorValue);
        if (debugText == null) {
            debugText = "-1";
        }
        ContestId debugTag = new ContestId(debugText);
        ChannelUrl channelUrlValue = channelUrl != null ? new ChannelUrl(channelUrl) : null;
        boolean booleanValue;
        // Auto-unboxing happens only after the null test, so a null flag cannot throw here.
        if (flag != null) {
            booleanValue = flag;
        } else {
            booleanValue = false;
        }
        IsAdmin boolValue = new IsAdmin(booleanValue);
        if (indexNumber != null) {
            index = new ChannelMemberCount(indexNumber.intValue());
        } else {
            index = null;
        }
        ChannelCustomType channelTypeValue = channelType != null ? new ChannelCustomType(channelType) : null;
        // Same truncating cast as the card-click event: 120.7 gives EntryFee(120).
        EntryFee doubleContainer = new EntryFee((int) containerValue);
        ContestTypeString contestTypeValue = new ContestTypeString(contestType);
        ContestCategory contestCategoryValue = new ContestCategory(contestCategory);
        Behaviour behaviourValue = new Behaviour(behaviour);
        ContestPageString pageName = new ContestPageString(contestPage);
        ContestSize debugLevel = new ContestSize(debugLevelNumber);
        CurrentSize velocityValue = new CurrentSize(velocity);
        ConnectivityFlag connectivityFlag = new ConnectivityFlag(connectivity);
        InviteCode inviteTarget = new InviteCode(inviteCode);
        IsConfirmed biasFlag = new IsConfirmed(bias);
        IsMultiEntry horizontalFlag = new IsMultiEntry(horizontal);
        NetworkCount widgetIndex = new NetworkCount(widgetNumber);
        NetworkLabel chainStyleValue = chainStyle != null ? new NetworkLabel(chainStyle) : null;
        RegistryCallback callback = new RegistryCallback(callbackNumber);
        // dimensionsNumber is stored in a SectionId, and centerHorizontally is stored in an
        // IsRejoin just below. The constructor slots are filled by type, not by the parameter
        // names.
        SectionId dimensions = new SectionId(dimensionsNumber);
        IsRejoin centerFlag = new IsRejoin(centerHorizontally);
        LeagueJoinSource joinSource = new LeagueJoinSource(leagueJoinSource);
        Mode modeValue = new Mode(mode);
        // Always -1; no parameter feeds this field.
        Quantity wrapValue = new Quantity(-1);
        // The last argument marks which constructor arguments take their defaults.
        tracker.trackEvent(new LeagueJoinClicked(null, behaviourValue, channelUrlValue, channelTypeValue, index, null, contestCategoryValue, debugTag, pageName, debugLevel, contestTypeValue, velocityValue, doubleContainer, connectivityFlag, inviteTarget, boolValue, null, biasFlag, horizontalFlag, centerFlag, joinSource, modeValue, widgetIndex, chainStyleValue, errorRate, wrapValue, modified, dimensions, callback, countValue, 65569));
    }

    /**
     * Builds a ScreenView event from variant, an optional path and the application-wide static
     * flag.
     */
    public static final void trackValues(AppFeature tracker, String variant, String source, String path) {
        Intrinsics.checkNotNullParameter(tracker, "baseFeature");
        Intrinsics.checkNotNullParameter(variant, "variant");
        Intrinsics.checkNotNullParameter(source, "source");
        StringVariant motion = new StringVariant(variant);
        PathValue pathValue = path != null ? new PathValue(path) : null;
        // Reads shared static state at call time, so the event reflects the flag's value at that
        // moment.
        Boolean fromDeeplink = DreamApplication.instrumentFlag;
        // Throws if the static flag has not been set, so it must be assigned before this method is
        // called.
        Intrinsics.checkNotNullExpressionValue(fromDeeplink, "isFromFCDeeplink");
        ActionFlag actionFlag = new ActionFlag(Boolean.valueOf(fromDeeplink.booleanValue()));
        tracker.trackEvent(new ScreenView(actionFlag, pathValue, motion));
    }

    // A set bit in mask replaces the matching argument with null.
    public static void trackValues(AppFeature tracker, String source, String selection, String requestId, Boolean fixedHeight, String channelUrl, int mask) {
        String sourceText;
        // Bits 2, 8 and 16 null source, requestId and fixedHeight respectively. selection and
        // channelUrl are required downstream and have no mask bit.
        if ((mask & 2) != 0) {
            sourceText = null;
        } else {
            sourceText = source;
        }
        trackAction(tracker, sourceText, selection, (mask & 8) != 0 ? null : requestId, (mask & 16) != 0 ? null : fixedHeight, channelUrl);
    }

    /**
     * Builds a MessageRequestInteracted event. selection and channelUrl are required. source,
     * requestId and fixedHeight may be null and then leave their fields null.
     */
    public static final void trackAction(AppFeature tracker, String source, String selection, String requestId, Boolean fixedHeight, String channelUrl) {
        FixedHeight fixedHeightValue = null;
        Suggestion suggestion;
        Intrinsics.checkNotNullParameter(tracker, "baseFeature");
        Intrinsics.checkNotNullParameter(selection, "selection");
        Intrinsics.checkNotNullParameter(channelUrl, "channelUrl");
        EventSource eventSource = source != null ? new EventSource(source) : null;
        Selection selectionScene = new Selection(selection);
        if (requestId != null) {
            // The Suggestion text is built by plain concatenation: requestId "7" gives
            // "Request71", and "" gives "Request1".
            suggestion = new Suggestion("Request" + requestId + "1");
        } else {
            suggestion = null;
        }
        if (fixedHeight != null) {
            fixedHeightValue = new FixedHeight(fixedHeight.booleanValue());
        }
        tracker.trackEvent(new MessageRequestInteracted(new ChannelUrl(channelUrl), suggestion, selectionScene, eventSource, fixedHeightValue));
    }

    /**
     * Builds a ContestInvitesSentEvent. The six strings are required and wrapped as given. The
     * three boxed numbers are optional and become null fields when absent.
     */
    public static final void track(AppFeature tracker, long transitionTime, int count, int modifiedCount, String contestShareSoure, String channelUrl, String contestCategory, String contestType, String flow, String contestCreationSource, int facadeNumber, Long direction, Integer size, Integer indexNumber) {
        EntryFee sizeValue;
        ChannelMemberCount index;
        TimeBeforeRL directionValue;
        Intrinsics.checkNotNullParameter(tracker, "baseFeature");
        Intrinsics.checkNotNullParameter(contestShareSoure, "contestShareSoure");
        Intrinsics.checkNotNullParameter(channelUrl, "channelUrl");
        Intrinsics.checkNotNullParameter(contestCategory, "contestCategory");
        Intrinsics.checkNotNullParameter(contestType, "contestType");
        Intrinsics.checkNotNullParameter(flow, "flow");
        Intrinsics.checkNotNullParameter(contestCreationSource, "contestCreationSource");
        // The long is wrapped directly in ContestId, unlike the other overloads where a string is
        // passed.
        ContestId transitionType = new ContestId(transitionTime);
        CountValue countValue = new CountValue(count);
        RoundId modified = new RoundId(modifiedCount);
        ContestShareSource contestShare = new ContestShareSource(contestShareSoure);
        ChannelUrl channelUrlValue = new ChannelUrl(channelUrl);
        ContestCategory contestCategoryValue = new ContestCategory(contestCategory);
        ContestTypeString contestTypeValue = new ContestTypeString(contestType);
        FlowInfo flowInfo = new FlowInfo(flow);
        ContestCreationSource creationSource = new ContestCreationSource(contestCreationSource);
        GroupCount facade = new GroupCount(facadeNumber);
        if (direction != null) {
            directionValue = new TimeBeforeRL(direction.longValue());
        } else {
            directionValue = null;
        }
        if (size != null) {
            // The Integer size is stored in an EntryFee; for example, 50 gives EntryFee(50) and
            // null leaves the field null.
            sizeValue = new EntryFee(size.intValue());
        } else {
            sizeValue = null;
        }
        if (indexNumber != null) {
            index = new ChannelMemberCount(indexNumber.intValue());
        } else {
            index = null;
        }
        tracker.trackEvent(new ContestInvitesSentEvent(contestShare, creationSource, channelUrlValue, index, contestCategoryValue, transitionType, contestTypeValue, sizeValue, flowInfo, facade, modified, directionValue, countValue));
    }

    /**
     * Builds a WalletLinkError. All four arguments are required, and the cycle type is always the
     * fixed text "NATIVE".
     */
    public static final void trackInstrument(AppFeature tracker, String errorMessage, String walletName, String placement) {
        Intrinsics.checkNotNullParameter(tracker, "baseFeature");
        Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
        Intrinsics.checkNotNullParameter(walletName, "walletName");
        Intrinsics.checkNotNullParameter(placement, "placement");
        tracker.trackEvent(new WalletLinkError(new CycleType("NATIVE"), new ErrorMessage(errorMessage), new PlacementInfo(placement), new WalletNameInfo(walletName)));
    }

    /**
     * Builds a LinearCurveFit event from errorMessage, source and variant. All five string
     * arguments must be non-null, or the checks throw before the event is built.
     */
    public static final void trackInstrument(AppFeature tracker, String source, String errorMessage, String variant, String loginVersion, String category) {
        Intrinsics.checkNotNullParameter(tracker, "baseFeature");
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
        Intrinsics.checkNotNullParameter(variant, "variant");
        Intrinsics.checkNotNullParameter(loginVersion, "loginVersion");
        Intrinsics.checkNotNullParameter(category, "category");
        tracker.trackEvent(new LinearCurveFit(new ErrorMessage(errorMessage), new Source(source), new StringVariant(variant)));
    }

    /**
     * Builds a GroupParticipantLeftEvent. channelUrl, channelType and source are required. A null
     * longNumber leaves the other-user id null.
     */
    public static final void track(AppFeature tracker, String channelUrl, String channelType, boolean flag, String source, int indexNumber, Long longNumber) {
        OtherUserId longValue;
        Intrinsics.checkNotNullParameter(tracker, "baseFeature");
        Intrinsics.checkNotNullParameter(channelUrl, "channelUrl");
        Intrinsics.checkNotNullParameter(channelType, "channelType");
        Intrinsics.checkNotNullParameter(source, "source");
        // The member count is sent as text: indexNumber 5 gives ParticipantCount("5"), and -1
        // gives "-1".
        ParticipantCount indexText = new ParticipantCount(String.valueOf(indexNumber));
        EventSource eventSource = new EventSource(source);
        ChannelUrl channelUrlValue = new ChannelUrl(channelUrl);
        // This event wraps the flag in AdminFlag rather than the IsAdmin type used by most other
        // group events.
        AdminFlag boolValue = new AdminFlag(flag);
        if (longNumber != null) {
            longValue = new OtherUserId(longNumber.longValue());
        } else {
            longValue = null;
        }
        tracker.trackEvent(new GroupParticipantLeftEvent(channelUrlValue, new ChannelCustomType(channelType), indexText, boolValue, longValue, eventSource));
    }

    /**
     * Builds a GroupParticipantRemoved event. All values are required or primitive, so no field is
     * ever null. keyTime is stored as the OtherUserId.
     */
    public static final void trackValue(AppFeature tracker, String screen, long keyTime, String channelUrl, int indexNumber, String channelType, boolean flag) {
        Intrinsics.checkNotNullParameter(tracker, "baseFeature");
        Intrinsics.checkNotNullParameter(screen, "screen");
        Intrinsics.checkNotNullParameter(channelUrl, "channelUrl");
        Intrinsics.checkNotNullParameter(channelType, "channelType");
        tracker.trackEvent(new GroupParticipantRemoved(new ChannelUrl(channelUrl), new ChannelCustomType(channelType), new ChannelMemberCount(indexNumber), new IsAdmin(flag), new OtherUserId(keyTime), new Screen(screen)));
    }

    /**
     * Same arguments and mapping as trackValue just above, but it builds
     * GroupParticipantRemoveInitiated instead. Only the method name separates the two.
     */
    public static final void trackAction(AppFeature tracker, String screen, long keyTime, String channelUrl, int indexNumber, String channelType, boolean flag) {
        Intrinsics.checkNotNullParameter(tracker, "baseFeature");
        Intrinsics.checkNotNullParameter(screen, "screen");
        Intrinsics.checkNotNullParameter(channelUrl, "channelUrl");
        Intrinsics.checkNotNullParameter(channelType, "channelType");
        tracker.trackEvent(new GroupParticipantRemoveInitiated(new ChannelUrl(channelUrl), new ChannelCustomType(channelType), new ChannelMemberCount(indexNumber), new IsAdmin(flag), new OtherUserId(keyTime), new Screen(screen)));
    }

    /**
     * Builds a MediaTypeSelected event. mediaType, channelUrl and channelType are required. Only
     * the other-user id can be null.
     */
    public static final void trackInstrument(AppFeature tracker, String mediaType, String channelUrl, String channelType, int indexNumber, Long longNumber, boolean flag) {
        OtherUserId longValue;
        Intrinsics.checkNotNullParameter(tracker, "baseFeature");
        Intrinsics.checkNotNullParameter(mediaType, "mediaType");
        Intrinsics.checkNotNullParameter(channelUrl, "channelUrl");
        Intrinsics.checkNotNullParameter(channelType, "channelType");
        ChannelUrl channelUrlValue = new ChannelUrl(channelUrl);
        ChannelCustomType channelTypeValue = new ChannelCustomType(channelType);
        AdminFlag boolValue = new AdminFlag(flag);
        ChannelMemberCount index = new ChannelMemberCount(indexNumber);
        if (longNumber != null) {
            longValue = new OtherUserId(longNumber.longValue());
        } else {
            longValue = null;
        }
        MediaType mediaTypeValue = new MediaType(mediaType);
        tracker.trackEvent(new MediaTypeSelected(channelUrlValue, channelTypeValue, index, boolValue, mediaTypeValue, longValue));
    }

    /**
     * Builds ChatImageUploadedAttributes with every field present. positionFlag goes into
     * HasCaptionFlag, flag into IsAdmin, and the primitive longNumber into OtherUserId.
     */
    public static final void trackValues(AppFeature tracker, String channelUrl, boolean positionFlag, String source, String channelType, int indexNumber, long longNumber, boolean flag) {
        Intrinsics.checkNotNullParameter(tracker, "baseFeature");
        Intrinsics.checkNotNullParameter(channelUrl, "channelUrl");
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(channelType, "channelType");
        tracker.trackEvent(new ChatImageUploadedAttributes(new ChannelUrl(channelUrl), new ChannelCustomType(channelType), new ChannelMemberCount(indexNumber), new HasCaptionFlag(positionFlag), new IsAdmin(flag), new OtherUserId(longNumber), new Source(source)));
    }

    /**
     * Builds a ChatImageUploadInitiatedEvent. A null longNumber is the only way a field here can
     * be null.
     */
    public static final void track(AppFeature tracker, boolean flag, String channelUrl, int indexNumber, Long longNumber, String channelType, String source) {
        OtherUserId longValue;
        Intrinsics.checkNotNullParameter(tracker, "baseFeature");
        Intrinsics.checkNotNullParameter(channelUrl, "channelUrl");
        Intrinsics.checkNotNullParameter(channelType, "channelType");
        Intrinsics.checkNotNullParameter(source, "source");
        IsAdmin boolValue = new IsAdmin(flag);
        ChannelUrl channelUrlValue = new ChannelUrl(channelUrl);
        ChannelMemberCount index = new ChannelMemberCount(indexNumber);
        if (longNumber != null) {
            longValue = new OtherUserId(longNumber.longValue());
        } else {
            longValue = null;
        }
        tracker.trackEvent(new ChatImageUploadInitiatedEvent(channelUrlValue, new ChannelCustomType(channelType), index, boolValue, longValue, new EventSource(source)));
    }

    /**
     * Builds a YEvent with the fixed cycle type "NATIVE" and the required placement and wallet
     * name.
     */
    public static final void track(AppFeature tracker, String walletName, String placement) {
        Intrinsics.checkNotNullParameter(tracker, "baseFeature");
        Intrinsics.checkNotNullParameter(walletName, "walletName");
        Intrinsics.checkNotNullParameter(placement, "placement");
        tracker.trackEvent(new YEvent(new CycleType("NATIVE"), new PlacementInfo(placement), new WalletNameInfo(walletName)));
    }

    /**
     * Builds a CoreSplineEvent and passes the given EventTracker to trackEvent as well, unlike
     * every other method, which uses the single-argument form.
     */
    public static final void trackAction(AppFeature tracker, String source, String installedApp, boolean connected, EventTracker eventTracker) {
        String installedAppText;
        Intrinsics.checkNotNullParameter(tracker, "baseFeature");
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(installedApp, "installedApp");
        Intrinsics.checkNotNullParameter(eventTracker, "eventTracker");
        EventSource eventSource = new EventSource(source);
        // The installed-app text is reported only when connected is true. With connected false and
        // installedApp "x", the event carries "".
        if (!connected) {
            installedAppText = "";
        } else {
            installedAppText = installedApp;
        }
        tracker.trackEvent(new CoreSplineEvent(new ConnectionFlag(connected), new ConnectionInfo(installedAppText), eventSource), eventTracker);
    }

    // A set bit in mask replaces the matching argument with null.
    public static void trackValue(AppFeature tracker, String selection, String channelType, String source, String container, String keyPosition, Integer indexNumber, Long longNumber, String channelUrl, Boolean flag, String flow, String note, String connectionStatus, String confirmationType, Integer debugHandle, int mask) {
        // Bits 4, 16, 32, 64, 128, 512, 1024, 2048, 4096 and 16384 null channelType, container,
        // keyPosition, indexNumber, longNumber, flag, flow, note, connectionStatus and debugHandle
        // respectively. The required selection, source, channelUrl and confirmationType have no
        // bit. For example, a mask of 192 (64 + 128) nulls indexNumber and longNumber.
        trackValues(tracker, selection, (mask & 4) != 0 ? null : channelType, source, (mask & 16) != 0 ? null : container, (mask & 32) != 0 ? null : keyPosition, (mask & 64) != 0 ? null : indexNumber, (mask & 128) != 0 ? null : longNumber, channelUrl, (mask & 512) != 0 ? null : flag, (mask & 1024) != 0 ? null : flow, (mask & 2048) != 0 ? null : note, (mask & 4096) != 0 ? null : connectionStatus, confirmationType, (mask & 16384) != 0 ? null : debugHandle);
    }

    /**
     * Builds a ConfirmationPopup. selection, source, channelUrl and confirmationType are required;
     * every other value becomes a null field when absent. This event uses its own wrapper types,
     * such as CustomType, MemberCount, OtherUser, ChannelValue and AdminInfo, instead of the
     * channel types used elsewhere in this class.
     */
    public static final void trackValues(AppFeature tracker, String selection, String channelType, String source, String container, String keyPosition, Integer indexNumber, Long longNumber, String channelUrl, Boolean flag, String flow, String note, String connectionStatus, String confirmationType, Integer debugHandle) {
        OtherUser longValue;
        Intrinsics.checkNotNullParameter(tracker, "baseFeature");
        Intrinsics.checkNotNullParameter(selection, "selection");
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(channelUrl, "channelUrl");
        Intrinsics.checkNotNullParameter(confirmationType, "confirmationType");
        Selection selectionScene = new Selection(selection);
        CustomType channelTypeValue = channelType != null ? new CustomType(channelType) : null;
        Source eventSource = new Source(source);
        GroupName containerValue = container != null ? new GroupName(container) : null;
        TabSelection keyPositionValue = keyPosition != null ? new TabSelection(keyPosition) : null;
        MemberCount index = indexNumber != null ? new MemberCount(indexNumber.intValue()) : null;
        if (longNumber != null) {
            longValue = new OtherUser(longNumber.longValue());
        } else {
            longValue = null;
        }
        ChannelValue channelUrlValue = new ChannelValue(channelUrl);
        // A null flag leaves AdminInfo null here, unlike the league events, where a null flag
        // becomes false.
        AdminInfo boolValue = flag != null ? new AdminInfo(flag.booleanValue()) : null;
        FlowInfo flowInfo = flow != null ? new FlowInfo(flow) : null;
        OtherUserType textNote = note != null ? new OtherUserType(note) : null;
        ConnectionStatus connectionStatusValue = connectionStatus != null ? new ConnectionStatus(connectionStatus) : null;
        ConfirmationType confirmationTypeValue = new ConfirmationType(confirmationType);
        // debugHandle is wrapped inline: 3 gives Level(3), and null leaves the field null.
        tracker.trackEvent(new ConfirmationPopup(keyPositionValue, channelUrlValue, channelTypeValue, index, confirmationTypeValue, connectionStatusValue, debugHandle != null ? new Level(debugHandle.intValue()) : null, flowInfo, containerValue, boolValue, longValue, textNote, selectionScene, eventSource));
    }

    // A set bit in mask replaces the matching argument with null.
    public static void trackValues(AppFeature tracker, String source, String errorMessage, long longNumber, Integer indexNumber, String channelUrl, Boolean flag, String tabSelected, Integer debugHandle, String flow, String connectionStatus, String drawDebug, Boolean optionalFlag, String recoReason, String channelType, int mask) {
        // Bits 16, 32, 64, 256, 2048, 4096 and 16384 null indexNumber, channelUrl, flag,
        // debugHandle, drawDebug, optionalFlag and channelType respectively. The required strings
        // and the primitive longNumber pass through unchanged.
        trackValues(tracker, source, errorMessage, longNumber, (mask & 16) != 0 ? null : indexNumber, (mask & 32) != 0 ? null : channelUrl, (mask & 64) != 0 ? null : flag, tabSelected, (mask & 256) != 0 ? null : debugHandle, flow, connectionStatus, (mask & 2048) != 0 ? null : drawDebug, (mask & 4096) != 0 ? null : optionalFlag, recoReason, (mask & 16384) != 0 ? null : channelType);
    }

    /**
     * Builds a MessageCtaClicked event. source, errorMessage, tabSelected, flow, connectionStatus
     * and recoReason are required. The optional index, channel type, channel URL, flag, level,
     * screen name and block flag become null fields when absent.
     */
    public static final void trackValues(AppFeature tracker, String source, String errorMessage, long longNumber, Integer indexNumber, String channelUrl, Boolean flag, String tabSelected, Integer debugHandle, String flow, String connectionStatus, String drawDebug, Boolean optionalFlag, String recoReason, String channelType) {
        ChannelMemberCount index;
        ChannelCustomType channelTypeValue;
        ChannelUrl channelUrlValue;
        AdminFlag boolValue;
        ScreenName drawDebugValue;
        Intrinsics.checkNotNullParameter(tracker, "baseFeature");
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
        Intrinsics.checkNotNullParameter(tabSelected, "tabSelected");
        Intrinsics.checkNotNullParameter(flow, "flow");
        Intrinsics.checkNotNullParameter(connectionStatus, "connectionStatus");
        Intrinsics.checkNotNullParameter(recoReason, "recoReason");
        EventSource eventSource = new EventSource(source);
        ErrorMessage textValue = new ErrorMessage(errorMessage);
        // longNumber is primitive, so the other-user id is always set here, even when it is 0.
        OtherUserId longValue = new OtherUserId(longNumber);
        if (indexNumber != null) {
            index = new ChannelMemberCount(indexNumber.intValue());
        } else {
            index = null;
        }
        if (channelType != null) {
            channelTypeValue = new ChannelCustomType(channelType);
        } else {
            channelTypeValue = null;
        }
        if (channelUrl != null) {
            channelUrlValue = new ChannelUrl(channelUrl);
        } else {
            channelUrlValue = null;
        }
        if (flag != null) {
            boolValue = new AdminFlag(flag.booleanValue());
        } else {
            boolValue = null;
        }
        TabSelected keyPosition = new TabSelected(tabSelected);
        CurrentLevel debugHandleValue = debugHandle != null ? new CurrentLevel(debugHandle.intValue()) : null;
        FlowInfo flowInfo = new FlowInfo(flow);
        ConnectionStatus connectionStatusValue = new ConnectionStatus(connectionStatus);
        if (drawDebug != null) {
            drawDebugValue = new ScreenName(drawDebug);
        } else {
            drawDebugValue = null;
        }
        // optionalFlag goes into BlockFlag only when present; Boolean.TRUE gives BlockFlag(true),
        // and null leaves the field null.
        BlockFlag optionalFlagValue = optionalFlag != null ? new BlockFlag(optionalFlag.booleanValue()) : null;
        RecoReason recommendation = new RecoReason(recoReason);
        tracker.trackEvent(new MessageCtaClicked(keyPosition, optionalFlagValue, channelUrlValue, channelTypeValue, index, connectionStatusValue, debugHandleValue, textValue, flowInfo, boolValue, longValue, recommendation, drawDebugValue, eventSource));
    }
}
