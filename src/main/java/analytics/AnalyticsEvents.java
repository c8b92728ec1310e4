package analytics;

import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.integration.EventTracker;
import com.app.dream11.model.NewEvents;

/**
 * Each method wraps its raw arguments in typed property objects and hands exactly one event to
 * tracker.trackEvent. Missing values are handled per method: some become "", some become -1, and
 * some stay null. Callers cannot assume one convention across overloads.
 */
public final class AnalyticsEvents {
    public static final void track(Tracker tracker, String source, String longText, String channelUrl, Integer indexNumber, String channelType, boolean flag, Integer levelNumber, String connectionStatus, String note) {
        LongValue longValue;
        Validator.checkNotNull(tracker, "baseFeature");
        Validator.checkNotNull(source, "source");
        Validator.checkNotNull(connectionStatus, "connectionStatus");
        EventSource eventSource = new EventSource(source);
        // Missing text and a null parse result both end up as -1 below. The event cannot tell the
        // two apart.
        Number parseLong = longText != null ? NumberParser.parseLong(longText) : null;
        if (parseLong != null) {
            longValue = new LongValue(parseLong.longValue());
        } else {
            longValue = new LongValue(-1L);
        }
        String channelUrlText = channelUrl;
        if (channelUrlText == null) {
            channelUrlText = "";
        }
        ChannelUrl channelUrlValue = new ChannelUrl(channelUrlText);
        // This doubles as the default for level: it stays -1 unless levelNumber is given.
        int i = -1;
        // A null indexNumber becomes -1 here, whereas several other overloads pass a null Index
        // instead.
        Index index = new Index(indexNumber != null ? indexNumber.intValue() : -1);
        String channelTypeText = channelType;
        if (channelTypeText == null) {
            channelTypeText = "";
        }
        ChannelType channelTypeValue = new ChannelType(channelTypeText);
        // The flag is stored as 1 or 0 rather than as a boolean.
        IntFlag intFlag = new IntFlag(flag ? 1 : 0);
        if (!(levelNumber == null)) {
            i = levelNumber.intValue();
        }
        Level level = new Level(i);
        ConnectionStatus connectionStatusValue = new ConnectionStatus(connectionStatus);
        String noteText = note;
        if (noteText == null) {
            noteText = "";
        }
        // Every property is non-null in this event. Absent strings arrive as "" and absent numbers
        // as -1.
        tracker.trackEvent(new FullEvent(channelUrlValue, channelTypeValue, index, connectionStatusValue, intFlag, longValue, new TextNote(noteText), level, eventSource));
    }

    public static final void track(Tracker tracker, String source, Integer weight) {
        ChainWeight chainWeight;
        EventSource eventSource;
        Validator.checkNotNull(tracker, "baseFeature");
        Validator.checkNotNull(source, "source");
        EventSource eventSource2 = new EventSource(source);
        // A null weight leaves the chain weight null instead of defaulting it. Both branches use
        // the same event source.
        if (weight != null) {
            chainWeight = new ChainWeight(weight.intValue());
            eventSource = eventSource2;
        } else {
            eventSource = eventSource2;
            chainWeight = null;
        }
        tracker.trackEvent(new AccelerationEvent(chainWeight, eventSource));
    }

    public static final void track(Tracker tracker, String interaction, String source, Long longNumber, String connectionStatus) {
        Validator.checkNotNull(tracker, "baseFeature");
        Validator.checkNotNull(interaction, "interaction");
        Interaction interactionValue = new Interaction(interaction);
        String sourceText = source;
        if (sourceText == null) {
            sourceText = "";
        }
        EventSource eventSource = new EventSource(sourceText);
        // A null longNumber is recorded as -1.
        LongValue longValue = new LongValue(longNumber != null ? longNumber.longValue() : -1);
        String connectionStatusText = connectionStatus;
        if (connectionStatusText == null) {
            connectionStatusText = "";
        }
        tracker.trackEvent(new InteractionEvent(new ConnectionStatus(connectionStatusText), interactionValue, longValue, eventSource));
    }

    public static final void trackAction(Tracker tracker, String channelCustomType, Integer indexNumber, String channelUrl, boolean flag, String source, Long longNumber) {
        LongValue longValue;
        Validator.checkNotNull(tracker, "baseFeature");
        Validator.checkNotNull(channelCustomType, "channelCustomType");
        Validator.checkNotNull(channelUrl, "channelUrl");
        Validator.checkNotNull(source, "source");
        ChannelType channelType = new ChannelType(channelCustomType);
        // The Index object is built only when indexNumber is given; otherwise the event carries
        // null for it.
        Index index = indexNumber != null ? new Index(indexNumber.intValue()) : null;
        ChannelUrl channelUrlValue = new ChannelUrl(channelUrl);
        BoolValue boolValue = new BoolValue(flag);
        EventSource eventSource = new EventSource(source);
        if (longNumber != null) {
            longValue = new LongValue(longNumber.longValue());
        } else {
            longValue = null;
        }
        tracker.trackEvent(new CenterEvent(channelUrlValue, channelType, index, boolValue, longValue, eventSource));
    }

    public static final void track(Tracker tracker, String channelCustomType, Integer indexNumber, String channelUrl, boolean flag, String source, Long longNumber) {
        LongValue longValue;
        Validator.checkNotNull(tracker, "baseFeature");
        Validator.checkNotNull(channelCustomType, "channelCustomType");
        Validator.checkNotNull(channelUrl, "channelUrl");
        Validator.checkNotNull(source, "source");
        ChannelType channelType = new ChannelType(channelCustomType);
        Index index = indexNumber != null ? new Index(indexNumber.intValue()) : null;
        BoolValue boolValue = new BoolValue(flag);
        EventSource eventSource = new EventSource(source);
        if (longNumber != null) {
            longValue = new LongValue(longNumber.longValue());
        } else {
            longValue = null;
        }
        tracker.trackEvent(new NaturalCubicEvent(new ChannelUrl(channelUrl), channelType, index, boolValue, longValue, eventSource));
    }

    public static final void trackAction(Tracker tracker, String channelUrl, String channelType, boolean flag, String _source, int indexNumber, Long longNumber) {
        LongValue longValue;
        Validator.checkNotNull(tracker, "feature");
        Validator.checkNotNull(_source, "_source");
        String channelUrlText = channelUrl;
        if (channelUrlText == null) {
            channelUrlText = "";
        }
        ChannelUrl channelUrlValue = new ChannelUrl(channelUrlText);
        // channelType may stay null, while a null channelUrl was turned into "" above.
        ChannelType channelTypeValue = channelType != null ? new ChannelType(channelType) : null;
        BoolValue boolValue = new BoolValue(flag);
        EventSource eventSource = new EventSource(_source);
        // indexNumber is a primitive here, so this event always carries an index.
        Index index = new Index(indexNumber);
        if (longNumber != null) {
            longValue = new LongValue(longNumber.longValue());
        } else {
            longValue = null;
        }
        tracker.trackEvent(new ApproxEvent(channelUrlValue, channelTypeValue, index, boolValue, longValue, eventSource));
    }

    public static final void track(Tracker tracker, NewEvents newEvent) {
        Validator.checkNotNull(tracker, "baseFeature");
        Validator.checkNotNull(newEvent, "newEvent");
        // All properties come from the same map, looked up by exact key. Keys are case-sensitive,
        // so "SizeOfPhonebook" and "contactsondream11" must match the sender's spelling.
        Object sourceProperty = newEvent.getPropertiesMap().get("source");
        String group = "";
        String sourceText;
        // The property counts as absent either when the key is missing or when its toString()
        // returns null. Both cases fall back to "".
        if (sourceProperty == null || (sourceText = sourceProperty.toString()) == null) {
            sourceText = "";
        }
        EventSource eventSource = new EventSource(sourceText);
        Object channelUrlProperty = newEvent.getPropertiesMap().get("channelUrl");
        String channelUrlText;
        if (channelUrlProperty == null || (channelUrlText = channelUrlProperty.toString()) == null) {
            channelUrlText = "";
        }
        ChannelUrl channelUrl = new ChannelUrl(channelUrlText);
        Object groupProperty = newEvent.getPropertiesMap().get("group");
        if (groupProperty != null) {
            String groupText = groupProperty.toString();
            if (groupText != null) {
                group = groupText;
            }
        }
        Container container = new Container(group);
        Object flowProperty = newEvent.getPropertiesMap().get("flow");
        Number phonebookSize = null;
        String flowText;
        FlowInfo flowInfo;
        // Unlike source, channelUrl and group, a missing flow stays null rather than "".
        if (flowProperty != null && (flowText = flowProperty.toString()) != null) {
            flowInfo = new FlowInfo(flowText);
        } else {
            flowInfo = null;
        }
        Object adminProperty = newEvent.getPropertiesMap().get("isAdmin");
        // Boolean.parseBoolean is true only for "true" in any letter case. A missing property,
        // null, or any other text such as "yes" or "1" records false.
        BoolValue boolValue = new BoolValue(Boolean.parseBoolean(adminProperty != null ? adminProperty.toString() : null));
        Object timeSpentProperty = newEvent.getPropertiesMap().get("timeSpent");
        String timeSpentText;
        Number timeSpent;
        if (timeSpentProperty != null && (timeSpentText = timeSpentProperty.toString()) != null) {
            // If the parser yields null, timeSpent stays null and the state value below becomes
            // -1.
            timeSpent = NumberParser.parseLong(timeSpentText);
        } else {
            timeSpent = null;
        }
        StateHelper stateHelper = new StateHelper(timeSpent != null ? timeSpent.longValue() : -1L);
        Object contactsProperty = newEvent.getPropertiesMap().get("contactsondream11");
        String contactsText;
        Number contacts;
        if (contactsProperty != null && (contactsText = contactsProperty.toString()) != null) {
            contacts = NumberParser.parseInt(contactsText);
        } else {
            contacts = null;
        }
        // A missing contacts property, or one the parser returns null for, is recorded as -1.
        ContactCount contactCount = new ContactCount(contacts != null ? contacts.intValue() : -1);
        Object phonebookProperty = newEvent.getPropertiesMap().get("SizeOfPhonebook");
        if (phonebookProperty != null) {
            String phonebookText = phonebookProperty.toString();
            if (phonebookText != null) {
                phonebookSize = NumberParser.parseInt(phonebookText);
            }
        }
        // A missing phonebook size, or one the parser returns null for, is recorded as -1, the
        // same default as contacts.
        PhonebookSize phonebookSizeValue = new PhonebookSize(phonebookSize != null ? phonebookSize.intValue() : -1);
        tracker.trackEvent(new LengthEvent(contactCount, phonebookSizeValue, channelUrl, flowInfo, container, boolValue, eventSource, stateHelper));
    }

    public static final void trackAction(Tracker tracker, String group, boolean flag, String source, String channelCustomType, int indexNumber, String channelUrl) {
        Validator.checkNotNull(tracker, "baseFeature");
        Validator.checkNotNull(source, "source");
        Validator.checkNotNull(channelCustomType, "channelCustomType");
        Validator.checkNotNull(channelUrl, "channelUrl");
        tracker.trackEvent(new SplineEvent(new ChannelUrl(channelUrl), new ChannelType(channelCustomType), new Index(indexNumber), group != null ? new Container(group) : null, new BoolValue(flag), new EventSource(source)));
    }

    public static final void trackValues(Tracker tracker, String source, String activeState, String message, String updateType) {
        Validator.checkNotNull(tracker, "baseFeature");
        Validator.checkNotNull(source, "source");
        Validator.checkNotNull(activeState, "activeState");
        Validator.checkNotNull(updateType, "updateType");
        EventSource eventSource = new EventSource(source);
        CustomSet customSet = new CustomSet(activeState);
        String messageText = message;
        if (messageText == null) {
            messageText = "";
        }
        tracker.trackEvent(new GenSplineEvent(customSet, new MessageText(messageText), eventSource, new TitleValue(updateType)));
    }

    // A set bit in mask replaces the matching argument with null.
    public static void trackInstrument(Tracker tracker, String source, String layoutInfo, String offsetText, int chainWeight, int facade, int mask) {
        String layoutInfoText;
        if ((mask & 4) != 0) {
            layoutInfoText = null;
        } else {
            layoutInfoText = layoutInfo;
        }
        // Bit 4 nulls layoutInfo and bit 8 nulls offsetText, so mask 12 drops both. The int
        // arguments pass through unchanged because they cannot be null.
        trackValues(tracker, source, layoutInfoText, (mask & 8) != 0 ? null : offsetText, chainWeight, facade);
    }

    public static final void trackValues(Tracker tracker, String source, String layoutInfo, String offsetText, int chainWeight, int facade) {
        Validator.checkNotNull(tracker, "baseFeature");
        Validator.checkNotNull(source, "source");
        EventSource eventSource = new EventSource(source);
        LayoutInfo layoutInfoValue = layoutInfo != null ? new LayoutInfo(layoutInfo) : null;
        Offset offset = null;
        if (offsetText != null) {
            // Text that the parser returns null for leaves the offset null, exactly as if
            // offsetText had been null.
            Long parseLong = NumberParser.parseLong(offsetText);
            if (parseLong != null) {
                offset = new Offset(parseLong.longValue());
            }
        }
        // chainWeight and facade are primitives, so these two properties are always present, even
        // when the mask cleared the strings.
        tracker.trackEvent(new ArcEvent(offset, new ChainWeight(chainWeight), new Facade(facade), layoutInfoValue, eventSource));
    }

    public static final void trackInstrument(Tracker tracker, String transitionText, Integer modifiedCount, String source, String chainName, String rotation, String note, String label) {
        TransitionType transitionType;
        Number number;
        Modified modified;
        Validator.checkNotNull(tracker, "feature");
        Validator.checkNotNull(source, "source");
        // Unparseable or missing transition text gives a null transition type, not -1.
        if (transitionText != null && (number = NumberParser.parseLong(transitionText)) != null) {
            transitionType = new TransitionType(number.longValue());
        } else {
            transitionType = null;
        }
        if (modifiedCount != null) {
            modified = new Modified(modifiedCount.intValue());
        } else {
            modified = null;
        }
        EventSource eventSource = new EventSource(source);
        ChainName chainNameValue = chainName != null ? new ChainName(chainName) : null;
        Rotation rotationValue = rotation != null ? new Rotation(rotation) : null;
        NoteText noteText = note != null ? new NoteText(note) : null;
        tracker.trackEvent(new ScreenPositionEvent(transitionType, rotationValue, modified, eventSource, chainNameValue, label != null ? new LabelValue(label) : null, noteText));
    }

    // A set bit in mask replaces the matching argument with null.
    public static void trackValues(Tracker tracker, int modifiedCount, int count, double errorValue, String debugText, String text, String channelUrl, Long longNumber, Boolean flag, Integer indexNumber, String channelType, double containerValue, String contestType, String contestCategory, String behaviour, String contestPage, int debugLevelNumber, long velocity, boolean connectivity, String inviteCode, boolean bias, boolean horizontal, int widgetNumber, String chainStyle, int progress, int callbackNumber, int mask) {
        String textValue;
        if ((mask & 32) != 0) {
            textValue = null;
        } else {
            textValue = text;
        }
        // Bits 32, 64, 128, 512, 1024 and 8388608 null out text, channelUrl, longNumber,
        // indexNumber, channelType and chainStyle in that order; other bits change nothing here.
        // For example, mask 96 nulls both text and channelUrl, and mask 0 forwards everything as
        // given.
        track(tracker, modifiedCount, count, errorValue, debugText, textValue, (mask & 64) != 0 ? null : channelUrl, (mask & 128) != 0 ? null : longNumber, flag, (mask & 512) != 0 ? null : indexNumber, (mask & 1024) != 0 ? null : channelType, containerValue, contestType, contestCategory, behaviour, contestPage, debugLevelNumber, velocity, connectivity, inviteCode, bias, horizontal, widgetNumber, (mask & 8388608) != 0 ? null : chainStyle, progress, callbackNumber);
    }

    public static final void track(Tracker tracker, int modifiedCount, int count, double errorValue, String debugText, String text, String channelUrl, Long longNumber, Boolean flag, Integer indexNumber, String channelType, double containerValue, String contestType, String contestCategory, String behaviour, String contestPage, int debugLevelNumber, long velocity, boolean connectivity, String inviteCode, boolean bias, boolean horizontal, int widgetNumber, String chainStyle, int progress, int callbackNumber) {
        Validator.checkNotNull(tracker, "baseFeature");
        Validator.checkNotNull(contestType, "contestType");
        Validator.checkNotNull(contestCategory, "contestCategory");
        Validator.checkNotNull(behaviour, "behaviour");
        Validator.checkNotNull(contestPage, "contestPage");
        Validator.checkNotNull(inviteCode, "inviteCode");
        Modified modified = new Modified(modifiedCount);
        CountValue countValue = new CountValue(count);
        ErrorRate errorRate = new ErrorRate(errorValue);
        if (debugText == null) {
            // A null debugText is recorded as the text "-1", which cannot be told apart from a
            // caller passing "-1".
            debugText = "-1";
        }
        DebugTag debugTag = new DebugTag(debugText);
        TextValue textValue = text != null ? new TextValue(text) : null;
        ChannelUrl channelUrlValue = channelUrl != null ? new ChannelUrl(channelUrl) : null;
        LongValue longValue = longNumber != null ? new LongValue(longNumber.longValue()) : null;
        // A null flag is recorded as false, so the event never carries a null BoolValue.
        BoolValue boolValue = new BoolValue(flag != null ? flag.booleanValue() : false);
        Index index = indexNumber != null ? new Index(indexNumber.intValue()) : null;
        ChannelType channelTypeValue = channelType != null ? new ChannelType(channelType) : null;
        DoubleContainer doubleContainer = new DoubleContainer(containerValue);
        ContestType contestTypeValue = new ContestType(contestType);
        ContestCategory contestCategoryValue = new ContestCategory(contestCategory);
        Behaviour behaviourValue = new Behaviour(behaviour);
        PageName pageName = new PageName(contestPage);
        DebugLevel debugLevel = new DebugLevel(debugLevelNumber);
        VelocityValue velocityValue = new VelocityValue(velocity);
        ConnectivityFlag connectivityFlag = new ConnectivityFlag(connectivity);
        InviteTarget inviteTarget = new InviteTarget(inviteCode);
        BiasFlag biasFlag = new BiasFlag(bias);
        HorizontalFlag horizontalFlag = new HorizontalFlag(horizontal);
        WidgetIndex widgetIndex = new WidgetIndex(widgetNumber);
        ChainStyle chainStyleValue = chainStyle != null ? new ChainStyle(chainStyle) : null;
        ProgressValue progressValue = new ProgressValue(progress);
        Callback callback = new Callback(callbackNumber);
        // This is always false; no argument controls it.
        DisabledFlag disabledFlag = new DisabledFlag(false);
        // The last argument marks which constructor arguments take their defaults.
        tracker.trackEvent(new DetailedEvent(behaviourValue, channelUrlValue, channelTypeValue, index, null, contestCategoryValue, debugTag, pageName, debugLevel, contestTypeValue, velocityValue, doubleContainer, textValue, connectivityFlag, disabledFlag, inviteTarget, boolValue, biasFlag, horizontalFlag, widgetIndex, chainStyleValue, longValue, errorRate, modified, progressValue, callback, countValue, 16));
    }

    // A set bit in mask replaces the matching argument with null.
    public static void trackAction(Tracker tracker, int modifiedCount, int count, double errorValue, String debugText, String channelUrl, Boolean flag, Integer indexNumber, String channelType, double containerValue, String contestType, String contestCategory, String behaviour, String contestPage, int debugLevelNumber, long velocity, boolean connectivity, String inviteCode, boolean bias, boolean horizontal, int widgetNumber, String chainStyle, int dimensionsNumber, int callbackNumber, boolean centerHorizontally, String leagueJoinSource, String mode, int mask) {
        String channelUrlText;
        if ((mask & 32) != 0) {
            channelUrlText = null;
        } else {
            channelUrlText = channelUrl;
        }
        // Bits 32, 128, 256 and 2097152 null out channelUrl, indexNumber, channelType and
        // chainStyle. The same bit values mean different arguments in the other mask overloads, so
        // a mask cannot be reused between them.
        trackInstrument(tracker, modifiedCount, count, errorValue, debugText, channelUrlText, flag, (mask & 128) != 0 ? null : indexNumber, (mask & 256) != 0 ? null : channelType, containerValue, contestType, contestCategory, behaviour, contestPage, debugLevelNumber, velocity, connectivity, inviteCode, bias, horizontal, widgetNumber, (mask & 2097152) != 0 ? null : chainStyle, dimensionsNumber, callbackNumber, centerHorizontally, leagueJoinSource, mode);
    }

    public static final void trackInstrument(Tracker tracker, int modifiedCount, int count, double errorValue, String debugText, String channelUrl, Boolean flag, Integer indexNumber, String channelType, double containerValue, String contestType, String contestCategory, String behaviour, String contestPage, int debugLevelNumber, long velocity, boolean connectivity, String inviteCode, boolean bias, boolean horizontal, int widgetNumber, String chainStyle, int dimensionsNumber, int callbackNumber, boolean centerHorizontally, String leagueJoinSource, String mode) {
        Index index;
        Validator.checkNotNull(tracker, "baseFeature");
        Validator.checkNotNull(contestType, "contestType");
        Validator.checkNotNull(contestCategory, "contestCategory");
        Validator.checkNotNull(behaviour, "behaviour");
        Validator.checkNotNull(contestPage, "contestPage");
        Validator.checkNotNull(inviteCode, "inviteCode");
        Validator.checkNotNull(leagueJoinSource, "leagueJoinSource");
        Validator.checkNotNull(mode, "mode");
        Modified modified = new Modified(modifiedCount);
        CountValue countValue = new CountValue(count);
        ErrorRate errorRate = new ErrorRate(errorValue);
        // As in track, a null debugText is recorded as the text "-1".
        if (debugText == null) {
            debugText = "-1";
        }
        DebugTag debugTag = new DebugTag(debugText);
        ChannelUrl channelUrlValue = channelUrl != null ? new ChannelUrl(channelUrl) : null;
        boolean booleanValue;
        // A null flag counts as false, so the BoolValue is always present.
        if (flag != null) {
            booleanValue = flag;
        } else {
            booleanValue = false;
        }
        BoolValue boolValue = new BoolValue(booleanValue);
        if (indexNumber != null) {
            index = new Index(indexNumber.intValue());
        } else {
            index = null;
        }
        ChannelType channelTypeValue = channelType != null ? new ChannelType(channelType) : null;
        DoubleContainer doubleContainer = new DoubleContainer(containerValue);
        ContestType contestTypeValue = new ContestType(contestType);
        ContestCategory contestCategoryValue = new ContestCategory(contestCategory);
        Behaviour behaviourValue = new Behaviour(behaviour);
        PageName pageName = new PageName(contestPage);
        DebugLevel debugLevel = new DebugLevel(debugLevelNumber);
        VelocityValue velocityValue = new VelocityValue(velocity);
        ConnectivityFlag connectivityFlag = new ConnectivityFlag(connectivity);
        InviteTarget inviteTarget = new InviteTarget(inviteCode);
        BiasFlag biasFlag = new BiasFlag(bias);
        HorizontalFlag horizontalFlag = new HorizontalFlag(horizontal);
        WidgetIndex widgetIndex = new WidgetIndex(widgetNumber);
        ChainStyle chainStyleValue = chainStyle != null ? new ChainStyle(chainStyle) : null;
        Callback callback = new Callback(callbackNumber);
        Dimensions dimensions = new Dimensions(dimensionsNumber);
        CenterFlag centerFlag = new CenterFlag(centerHorizontally);
        JoinSource joinSource = new JoinSource(leagueJoinSource);
        Mode modeValue = new Mode(mode);
        // The wrap value is fixed at -1 for every call.
        WrapValue wrapValue = new WrapValue(-1);
        // The last argument marks which constructor arguments take their defaults.
        tracker.trackEvent(new CustomDetailEvent(null, behaviourValue, channelUrlValue, channelTypeValue, index, null, contestCategoryValue, debugTag, pageName, debugLevel, contestTypeValue, velocityValue, doubleContainer, connectivityFlag, inviteTarget, boolValue, null, biasFlag, horizontalFlag, centerFlag, joinSource, modeValue, widgetIndex, chainStyleValue, errorRate, wrapValue, modified, dimensions, callback, countValue, 65569));
    }

    public static final void trackValues(Tracker tracker, String variant, String source, String path) {
        Validator.checkNotNull(tracker, "baseFeature");
        Validator.checkNotNull(variant, "variant");
        Validator.checkNotNull(source, "source");
        Motion motion = new Motion(variant);
        PathValue pathValue = path != null ? new PathValue(path) : null;
        // This reads a mutable static field at call time, so the event reflects whatever value the
        // application holds at that moment.
        Boolean fromDeeplink = DreamApplication.isFromFCDeeplink;
        // The field is a boxed Boolean, so it must be checked before unboxing on the next line to
        // avoid a NullPointerException.
        Validator.checkNotNullExpression(fromDeeplink, "isFromFCDeeplink");
        ActionFlag actionFlag = new ActionFlag(ActionButtonFlags.fromFlag(fromDeeplink.booleanValue()));
        tracker.trackEvent(new FloatEvent(actionFlag, pathValue, motion));
    }

    // A set bit in mask replaces the matching argument with null.
    public static void trackValues(Tracker tracker, String source, String selection, String requestId, Boolean fixedHeight, String channelUrl, int mask) {
        String sourceText;
        if ((mask & 2) != 0) {
            sourceText = null;
        } else {
            sourceText = source;
        }
        // Bit 2 nulls source, bit 8 nulls requestId and bit 16 nulls fixedHeight. A null source is
        // accepted downstream and only leaves the event source null.
        trackAction(tracker, sourceText, selection, (mask & 8) != 0 ? null : requestId, (mask & 16) != 0 ? null : fixedHeight, channelUrl);
    }

    public static final void trackAction(Tracker tracker, String source, String selection, String requestId, Boolean fixedHeight, String channelUrl) {
        FixedHeight fixedHeightValue = null;
        Suggestion suggestion;
        Validator.checkNotNull(tracker, "baseFeature");
        Validator.checkNotNull(selection, "selection");
        Validator.checkNotNull(channelUrl, "channelUrl");
        // Source may be null here, giving a null event source. This differs from most methods,
        // where source is required.
        EventSource eventSource = source != null ? new EventSource(source) : null;
        SelectionScene selectionScene = new SelectionScene(selection);
        if (requestId != null) {
            // The id is framed by a fixed prefix and suffix. For example, requestId "42" becomes
            // "Request421", and an empty id gives "Request1".
            suggestion = new Suggestion("Request" + requestId + "1");
        } else {
            suggestion = null;
        }
        // fixedHeightValue keeps its initial null unless a value is given.
        if (fixedHeight != null) {
            fixedHeightValue = new FixedHeight(fixedHeight.booleanValue());
        }
        tracker.trackEvent(new CustomArrayEvent(new ChannelUrl(channelUrl), suggestion, selectionScene, eventSource, fixedHeightValue));
    }

    public static final void track(Tracker tracker, long transitionTime, int count, int modifiedCount, String contestShareSoure, String channelUrl, String contestCategory, String contestType, String flow, String contestCreationSource, int facadeNumber, Long direction, Integer size, Integer indexNumber) {
        SizeValue sizeValue;
        Index index;
        DirectionValue directionValue;
        Validator.checkNotNull(tracker, "baseFeature");
        Validator.checkNotNull(contestShareSoure, "contestShareSoure");
        Validator.checkNotNull(channelUrl, "channelUrl");
        Validator.checkNotNull(contestCategory, "contestCategory");
        Validator.checkNotNull(contestType, "contestType");
        Validator.checkNotNull(flow, "flow");
        Validator.checkNotNull(contestCreationSource, "contestCreationSource");
        TransitionType transitionType = new TransitionType(transitionTime);
        CountValue countValue = new CountValue(count);
        Modified modified = new Modified(modifiedCount);
        ContestShare contestShare = new ContestShare(contestShareSoure);
        ChannelUrl channelUrlValue = new ChannelUrl(channelUrl);
        ContestCategory contestCategoryValue = new ContestCategory(contestCategory);
        ContestType contestTypeValue = new ContestType(contestType);
        FlowInfo flowInfo = new FlowInfo(flow);
        CreationSource creationSource = new CreationSource(contestCreationSource);
        Facade facade = new Facade(facadeNumber);
        if (direction != null) {
            directionValue = new DirectionValue(direction.longValue());
        } else {
            directionValue = null;
        }
        if (size != null) {
            sizeValue = new SizeValue(size.intValue());
        } else {
            sizeValue = null;
        }
        if (indexNumber != null) {
            index = new Index(indexNumber.intValue());
        } else {
            index = null;
        }
        tracker.trackEvent(new ContestEvent(contestShare, creationSource, channelUrlValue, index, contestCategoryValue, transitionType, contestTypeValue, sizeValue, flowInfo, facade, modified, directionValue, countValue));
    }

    public static final void trackInstrument(Tracker tracker, String errorMessage, String walletName, String placement) {
        Validator.checkNotNull(tracker, "baseFeature");
        Validator.checkNotNull(errorMessage, "errorMessage");
        Validator.checkNotNull(walletName, "walletName");
        Validator.checkNotNull(placement, "placement");
        // The cycle type is always the literal "NATIVE"; callers cannot set it.
        tracker.trackEvent(new WalletEvent(new CycleType("NATIVE"), new TextValue(errorMessage), new PlacementText(placement), new WalletName(walletName)));
    }

    public static final void trackInstrument(Tracker tracker, String source, String errorMessage, String variant, String loginVersion, String category) {
        Validator.checkNotNull(tracker, "baseFeature");
        Validator.checkNotNull(source, "source");
        Validator.checkNotNull(errorMessage, "errorMessage");
        Validator.checkNotNull(variant, "variant");
        Validator.checkNotNull(loginVersion, "loginVersion");
        Validator.checkNotNull(category, "category");
        tracker.trackEvent(new LoginEvent(new TextValue(errorMessage), new EventSource(source), new Motion(variant)));
    }

    public static final void track(Tracker tracker, String channelUrl, String channelType, boolean flag, String source, int indexNumber, Long longNumber) {
        LongValue longValue;
        Validator.checkNotNull(tracker, "baseFeature");
        Validator.checkNotNull(channelUrl, "channelUrl");
        Validator.checkNotNull(channelType, "channelType");
        Validator.checkNotNull(source, "source");
        // The index is sent as decimal text. For example, 7 becomes "7" and -1 becomes "-1".
        IndexText indexText = new IndexText(String.valueOf(indexNumber));
        EventSource eventSource = new EventSource(source);
        ChannelUrl channelUrlValue = new ChannelUrl(channelUrl);
        BoolValue boolValue = new BoolValue(flag);
        if (longNumber != null) {
            longValue = new LongValue(longNumber.longValue());
        } else {
            longValue = null;
        }
        tracker.trackEvent(new GroupParticipantLeftEvent(channelUrlValue, new ChannelType(channelType), indexText, boolValue, longValue, eventSource));
    }

    /**
     * This builds a CubicEvent. trackAction below takes the same arguments but builds an
     * EvalEvent, so the method name decides the event type.
     */
    public static final void trackValue(Tracker tracker, String screen, long keyTime, String channelUrl, int indexNumber, String channelType, boolean flag) {
        Validator.checkNotNull(tracker, "baseFeature");
        Validator.checkNotNull(screen, "screen");
        Validator.checkNotNull(channelUrl, "channelUrl");
        Validator.checkNotNull(channelType, "channelType");
        tracker.trackEvent(new CubicEvent(new ChannelUrl(channelUrl), new ChannelType(channelType), new Index(indexNumber), new BoolValue(flag), new KeyTime(keyTime), new ScreenName(screen)));
    }

    public static final void trackAction(Tracker tracker, String screen, long keyTime, String channelUrl, int indexNumber, String channelType, boolean flag) {
        Validator.checkNotNull(tracker, "baseFeature");
        Validator.checkNotNull(screen, "screen");
        Validator.checkNotNull(channelUrl, "channelUrl");
        Validator.checkNotNull(channelType, "channelType");
        tracker.trackEvent(new EvalEvent(new ChannelUrl(channelUrl), new ChannelType(channelType), new Index(indexNumber), new BoolValue(flag), new KeyTime(keyTime), new ScreenName(screen)));
    }

    public static final void trackInstrument(Tracker tracker, String mediaType, String channelUrl, String channelType, int indexNumber, Long longNumber, boolean flag) {
        LongValue longValue;
        Validator.checkNotNull(tracker, "baseFeature");
        Validator.checkNotNull(mediaType, "mediaType");
        Validator.checkNotNull(channelUrl, "channelUrl");
        Validator.checkNotNull(channelType, "channelType");
        ChannelUrl channelUrlValue = new ChannelUrl(channelUrl);
        ChannelType channelTypeValue = new ChannelType(channelType);
        BoolValue boolValue = new BoolValue(flag);
        Index index = new Index(indexNumber);
        if (longNumber != null) {
            longValue = new LongValue(longNumber.longValue());
        } else {
            longValue = null;
        }
        MediaType mediaTypeValue = new MediaType(mediaType);
        tracker.trackEvent(new MediaEvent(channelUrlValue, channelTypeValue, index, boolValue, mediaTypeValue, longValue));
    }

    public static final void trackValues(Tracker tracker, String channelUrl, boolean positionFlag, String source, String channelType, int indexNumber, long longNumber, boolean flag) {
        Validator.checkNotNull(tracker, "baseFeature");
        Validator.checkNotNull(channelUrl, "channelUrl");
        Validator.checkNotNull(source, "source");
        Validator.checkNotNull(channelType, "channelType");
        tracker.trackEvent(new PositionEvent(new ChannelUrl(channelUrl), new ChannelType(channelType), new Index(indexNumber), new PositionFlag(positionFlag), new BoolValue(flag), new LongValue(longNumber), new EventSource(source)));
    }

    public static final void track(Tracker tracker, boolean flag, String channelUrl, int indexNumber, Long longNumber, String channelType, String source) {
        LongValue longValue;
        Validator.checkNotNull(tracker, "baseFeature");
        Validator.checkNotNull(channelUrl, "channelUrl");
        Validator.checkNotNull(channelType, "channelType");
        Validator.checkNotNull(source, "source");
        BoolValue boolValue = new BoolValue(flag);
        ChannelUrl channelUrlValue = new ChannelUrl(channelUrl);
        Index index = new Index(indexNumber);
        if (longNumber != null) {
            longValue = new LongValue(longNumber.longValue());
        } else {
            longValue = null;
        }
        tracker.trackEvent(new IntersectEvent(channelUrlValue, new ChannelType(channelType), index, boolValue, longValue, new EventSource(source)));
    }

    public static final void track(Tracker tracker, String walletName, String placement) {
        Validator.checkNotNull(tracker, "baseFeature");
        Validator.checkNotNull(walletName, "walletName");
        Validator.checkNotNull(placement, "placement");
        // As in the wallet error event, the cycle type is always "NATIVE".
        tracker.trackEvent(new YEvent(new CycleType("NATIVE"), new PlacementText(placement), new WalletName(walletName)));
    }

    public static final void trackAction(Tracker tracker, String source, String installedApp, boolean connected, EventTracker eventTracker) {
        String installedAppText;
        Validator.checkNotNull(tracker, "baseFeature");
        Validator.checkNotNull(source, "source");
        Validator.checkNotNull(installedApp, "installedApp");
        Validator.checkNotNull(eventTracker, "eventTracker");
        EventSource eventSource = new EventSource(source);
        // When not connected, the app name is recorded as "" even though installedApp itself was
        // required to be non-null.
        if (!connected) {
            installedAppText = "";
        } else {
            installedAppText = installedApp;
        }
        // This uses the trackEvent overload that also receives the EventTracker, unlike every
        // other method in this class.
        tracker.trackEvent(new CoreSplineEvent(new ConnectionFlag(connected), new ConnectionInfo(installedAppText), eventSource), eventTracker);
    }

    // A set bit in mask replaces the matching argument with null.
    public static void trackValue(Tracker tracker, String selection, String channelType, String source, String container, String keyPosition, Integer indexNumber, Long longNumber, String channelUrl, Boolean flag, String flow, String note, String connectionStatus, String confirmationType, Integer debugHandle, int mask) {
        // Bits 4, 16, 32, 64, 128, 512, 1024, 2048, 4096 and 16384 null out channelType,
        // container, keyPosition, indexNumber, longNumber, flag, flow, note, connectionStatus and
        // debugHandle. Selection, source, channelUrl and confirmationType are never masked, so the
        // non-null checks in trackValues still apply to them.
        trackValues(tracker, selection, (mask & 4) != 0 ? null : channelType, source, (mask & 16) != 0 ? null : container, (mask & 32) != 0 ? null : keyPosition, (mask & 64) != 0 ? null : indexNumber, (mask & 128) != 0 ? null : longNumber, channelUrl, (mask & 512) != 0 ? null : flag, (mask & 1024) != 0 ? null : flow, (mask & 2048) != 0 ? null : note, (mask & 4096) != 0 ? null : connectionStatus, confirmationType, (mask & 16384) != 0 ? null : debugHandle);
    }

    public static final void trackValues(Tracker tracker, String selection, String channelType, String source, String container, String keyPosition, Integer indexNumber, Long longNumber, String channelUrl, Boolean flag, String flow, String note, String connectionStatus, String confirmationType, Integer debugHandle) {
        LongValue longValue;
        Validator.checkNotNull(tracker, "baseFeature");
        Validator.checkNotNull(selection, "selection");
        Validator.checkNotNull(source, "source");
        Validator.checkNotNull(channelUrl, "channelUrl");
        Validator.checkNotNull(confirmationType, "confirmationType");
        SelectionScene selectionScene = new SelectionScene(selection);
        ChannelType channelTypeValue = channelType != null ? new ChannelType(channelType) : null;
        EventSource eventSource = new EventSource(source);
        Container containerValue = container != null ? new Container(container) : null;
        KeyPosition keyPositionValue = keyPosition != null ? new KeyPosition(keyPosition) : null;
        Index index = indexNumber != null ? new Index(indexNumber.intValue()) : null;
        if (longNumber != null) {
            longValue = new LongValue(longNumber.longValue());
        } else {
            longValue = null;
        }
        ChannelUrl channelUrlValue = new ChannelUrl(channelUrl);
        // A null flag stays null here, whereas track records a null flag as false.
        BoolValue boolValue = flag != null ? new BoolValue(flag.booleanValue()) : null;
        FlowInfo flowInfo = flow != null ? new FlowInfo(flow) : null;
        TextNote textNote = note != null ? new TextNote(note) : null;
        ConnectionStatus connectionStatusValue = connectionStatus != null ? new ConnectionStatus(connectionStatus) : null;
        ConfirmationType confirmationTypeValue = new ConfirmationType(confirmationType);
        tracker.trackEvent(new ParsedEvent(keyPositionValue, channelUrlValue, channelTypeValue, index, confirmationTypeValue, connectionStatusValue, debugHandle != null ? new DebugHandle(debugHandle.intValue()) : null, flowInfo, containerValue, boolValue, longValue, textNote, selectionScene, eventSource));
    }

    // A set bit in mask replaces the matching argument with null.
    public static void trackValues(Tracker tracker, String source, String errorMessage, long longNumber, Integer indexNumber, String channelUrl, Boolean flag, String tabSelected, Integer debugHandle, String flow, String connectionStatus, String drawDebug, Boolean optionalFlag, String recoReason, String channelType, int mask) {
        // Bits 16, 32, 64, 256, 2048, 4096 and 16384 null out indexNumber, channelUrl, flag,
        // debugHandle, drawDebug, optionalFlag and channelType. None of the arguments checked for
        // non-null downstream is masked.
        trackValues(tracker, source, errorMessage, longNumber, (mask & 16) != 0 ? null : indexNumber, (mask & 32) != 0 ? null : channelUrl, (mask & 64) != 0 ? null : flag, tabSelected, (mask & 256) != 0 ? null : debugHandle, flow, connectionStatus, (mask & 2048) != 0 ? null : drawDebug, (mask & 4096) != 0 ? null : optionalFlag, recoReason, (mask & 16384) != 0 ? null : channelType);
    }

    public static final void trackValues(Tracker tracker, String source, String errorMessage, long longNumber, Integer indexNumber, String channelUrl, Boolean flag, String tabSelected, Integer debugHandle, String flow, String connectionStatus, String drawDebug, Boolean optionalFlag, String recoReason, String channelType) {
        Index index;
        ChannelType channelTypeValue;
        ChannelUrl channelUrlValue;
        BoolValue boolValue;
        DrawDebug drawDebugValue;
        Validator.checkNotNull(tracker, "baseFeature");
        Validator.checkNotNull(source, "source");
        Validator.checkNotNull(errorMessage, "errorMessage");
        Validator.checkNotNull(tabSelected, "tabSelected");
        Validator.checkNotNull(flow, "flow");
        Validator.checkNotNull(connectionStatus, "connectionStatus");
        Validator.checkNotNull(recoReason, "recoReason");
        EventSource eventSource = new EventSource(source);
        TextValue textValue = new TextValue(errorMessage);
        // longNumber is a primitive, so this event always carries a LongValue.
        LongValue longValue = new LongValue(longNumber);
        if (indexNumber != null) {
            index = new Index(indexNumber.intValue());
        } else {
            index = null;
        }
        if (channelType != null) {
            channelTypeValue = new ChannelType(channelType);
        } else {
            channelTypeValue = null;
        }
        if (channelUrl != null) {
            channelUrlValue = new ChannelUrl(channelUrl);
        } else {
            channelUrlValue = null;
        }
        if (flag != null) {
            boolValue = new BoolValue(flag.booleanValue());
        } else {
            boolValue = null;
        }
        // The tab selected is stored as the key position, and it is required non-null.
        KeyPosition keyPosition = new KeyPosition(tabSelected);
        DebugHandle debugHandleValue = debugHandle != null ? new DebugHandle(debugHandle.intValue()) : null;
        FlowInfo flowInfo = new FlowInfo(flow);
        ConnectionStatus connectionStatusValue = new ConnectionStatus(connectionStatus);
        if (drawDebug != null) {
            drawDebugValue = new DrawDebug(drawDebug);
        } else {
            drawDebugValue = null;
        }
        OptionalFlag optionalFlagValue = optionalFlag != null ? new OptionalFlag(optionalFlag.booleanValue()) : null;
        Recommendation recommendation = new Recommendation(recoReason);
        tracker.trackEvent(new KeyCoreSplineEvent(keyPosition, optionalFlagValue, channelUrlValue, channelTypeValue, index, connectionStatusValue, debugHandleValue, textValue, flowInfo, boolValue, longValue, recommendation, drawDebugValue, eventSource));
    }
}
