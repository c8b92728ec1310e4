/*
 * Converts contest data into the chat contest card model and converts a contest-share query result
 * back into a ContestModel. mapToContestCard puts a contest and its game config into four nested
 * objects: the tour, two squads, meta info and the match. It replaces missing squad and text
 * values with -1 or "". mapToContestModel copies the query's contest, tour, match and squads into
 * model objects one field at a time. The mapper keeps no state, so both methods can be called in
 * any order.
 */
package com.app.dream11.chat.helpers;

import com.app.dream11.chat.models.ChatContestCard;
import com.app.dream11.chat.models.ChatContestCardMatch;
import com.app.dream11.chat.models.ChatContestCardMetaInfo;
import com.app.dream11.chat.models.ChatContestCardSquad;
import com.app.dream11.chat.models.ChatContestCardTour;
import com.app.dream11.core.service.graphql.api.ContestShareQuery;
import com.app.dream11.core.service.graphql.api.type.Behaviour;
import com.app.dream11.core.service.graphql.api.type.ContestCategory;
import com.app.dream11.core.service.graphql.api.type.MatchStatus;
import com.app.dream11.model.ContestModel;
import com.app.dream11.model.EntryFeeModel;
import com.app.dream11.model.GameConfig;
import com.app.dream11.model.MatchModel;
import com.app.dream11.model.PrizeAmountModel;
import com.app.dream11.model.SquadModel;
import com.app.dream11.model.Tours;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import o.DateUtils;

/**
 * Reached only through INSTANCE, because the constructor is private and there are no fields.
 */
public final class ChatContestCardQueryMapper {
  public static final ChatContestCardQueryMapper INSTANCE = new ChatContestCardQueryMapper();

  private ChatContestCardQueryMapper() {
  }

  /**
   * Throws at once if either argument is null. The card's squad list holds the first and the last
   * squad of the match. With a single squad, that squad appears twice. With no squads, or a null
   * list, both entries get id -1 and empty strings.
   */
  public final ChatContestCard mapToContestCard(ContestModel contestItem, GameConfig gameConfig) {
    Intrinsics.checkNotNullParameter(contestItem, "contestItem");
    Intrinsics.checkNotNullParameter(gameConfig, "gameConfig");
    ChatContestCardTour chatContestCardTour = new ChatContestCardTour(contestItem.getTour().getTourId(), contestItem.getTour().getTourName());
    ArrayList<SquadModel> squads = contestItem.getMatch().getSquads();
    SquadModel lastSquad = null;
    SquadModel firstSquad;
    // firstOrNull returns null for an empty list too, so an empty list is handled the same way as
    // a null one.
    if (squads != null) {
      firstSquad = (SquadModel)CollectionsKt.firstOrNull(squads);
    } else {
      firstSquad = null;
    }
    ArrayList<SquadModel> squadsForLast = contestItem.getMatch().getSquads();
    if (squadsForLast != null)
      lastSquad = (SquadModel)CollectionsKt.lastOrNull(squadsForLast);
    int firstSquadId;
    // -1 is the id used when there is no squad, so the card can always be built.
    if (firstSquad == null) {
      firstSquadId = -1;
    } else {
      firstSquadId = firstSquad.getId();
    } 
    String firstShortName;
    if (firstSquad == null) {
      firstShortName = "";
    } else {
      firstShortName = firstSquad.getShortName();
    } 
    // A squad that exists can still have a null short name or flag. Both are turned into "" here
    // and below.
    if (firstShortName == null)
      firstShortName = ""; 
    String firstFlag;
    if (firstSquad == null) {
      firstFlag = "";
    } else {
      firstFlag = firstSquad.getFlag();
    } 
    if (firstFlag == null)
      firstFlag = ""; 
    ChatContestCardSquad firstCardSquad = new ChatContestCardSquad(firstSquadId, firstShortName, firstFlag);
    int lastSquadId = -1;
    if (lastSquad != null)
      lastSquadId = lastSquad.getId(); 
    String lastShortName;
    if (lastSquad == null) {
      lastShortName = "";
    } else {
      lastShortName = lastSquad.getShortName();
    } 
    if (lastShortName == null)
      lastShortName = ""; 
    String lastFlag;
    if (lastSquad == null) {
      lastFlag = "";
    } else {
      lastFlag = lastSquad.getFlag();
    } 
    if (lastFlag == null)
      lastFlag = ""; 
    ChatContestCardSquad lastCardSquad = new ChatContestCardSquad(lastSquadId, lastShortName, lastFlag);
    // Dynamic prize pool only applies to contests that are not guaranteed
    boolean dynamicPrize = contestItem.getBehaviour() == Behaviour.DYNAMIC && !contestItem.isGuaranteed();
    String rawContestId = contestItem.getId();
    String contestId = rawContestId;
    if (rawContestId == null)
      contestId = ""; 
    // The invite code is passed on as it is and may stay null, unlike the id, name and prize text,
    // which fall back to "".
    String inviteCode = contestItem.getInviteCode();
    String rawContestName = contestItem.getContestName();
    String contestName = rawContestName;
    if (rawContestName == null)
      contestName = ""; 
    double entryFee = contestItem.getEntryFee().getAmount();
    String rawPrizeDisplayText = contestItem.getPrizeDisplayText();
    String prizeDisplayText = rawPrizeDisplayText;
    if (rawPrizeDisplayText == null)
      prizeDisplayText = ""; 
    int contestSize = contestItem.getContestSize();
    // The entry fee is read a second time so it can be passed as text: an amount of 49.0 becomes
    // "49.0" through String.valueOf.
    double entryFeeAmount = contestItem.getEntryFee().getAmount();
    String contestType = contestItem.getContestType();
    // Passes the category's raw server value instead of the enum.
    String contestCategory = contestItem.getContestCategory().getRawValue();
    boolean multipleEntry = contestItem.isMultipleEntry();
    boolean guaranteed = contestItem.isGuaranteed();
    double prizeAmount = contestItem.getPrizeAmount().getAmount();
    ChatContestCardMetaInfo chatContestCardMetaInfo = new ChatContestCardMetaInfo(contestId, inviteCode, contestName, entryFee, prizeDisplayText, contestSize, String.valueOf(entryFeeAmount), contestType, contestCategory, multipleEntry, guaranteed, prizeAmount, dynamicPrize);
    // Formats the match start with a literal Z suffix and milliseconds, using the GMT helper, so
    // the card time does not depend on the device zone.
    String roundStartTime = DateUtils.formatGmt("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", contestItem.getMatch().getStartTime().getTime());
    // These checks fail fast with the named expression if the formatter or the game config returns
    // null.
    Intrinsics.checkNotNullExpressionValue(roundStartTime, "roundStartTime");
    String wlsSlug = gameConfig.getWLSSlug();
    Intrinsics.checkNotNullExpressionValue(wlsSlug, "gameConfig.wlsSlug");
    String wlsId = gameConfig.getWlsId();
    Intrinsics.checkNotNullExpressionValue(wlsId, "gameConfig.wlsId");
    String displayName = gameConfig.getDisplayName();
    Intrinsics.checkNotNullExpressionValue(displayName, "gameConfig.displayName");
    int matchId = contestItem.getMatch().getId();
    // Always exactly two entries, first squad then last squad.
    List<ChatContestCardSquad> list = CollectionsKt.listOf(new ChatContestCardSquad[] { firstCardSquad, lastCardSquad });
    MatchStatus matchStatus = contestItem.getMatch().getStatus();
    ChatContestCardMatch chatContestCardMatch = new ChatContestCardMatch(roundStartTime, chatContestCardTour, wlsSlug, wlsId, displayName, matchId, list, chatContestCardMetaInfo, matchStatus);
    return new ChatContestCard(chatContestCardMatch);
  }

  /**
   * The reverse mapping. Fee and prize amounts are wrapped in their model types, the tour is built
   * through setters, and squads are attached to the match after it is created.
   */
  public final ContestModel mapToContestModel(ContestShareQuery.Contest contestItem) {
    Intrinsics.checkNotNullParameter(contestItem, "contestItem");
    String inviteCode = contestItem.getInviteCode();
    String contestType = contestItem.getContestType();
    String id = contestItem.getId();
    ContestCategory contestCategory = contestItem.getContestCategory();
    EntryFeeModel entryFeeModel = new EntryFeeModel(contestItem.getEntryFee().getAmount());
    // The partner flag is boxed and is passed on unchanged, even if it is null.
    Boolean partnerContest = contestItem.isPartnerContest();
    boolean multipleEntry = contestItem.isMultipleEntry();
    boolean guaranteed = contestItem.isGuaranteed();
    PrizeAmountModel prizeAmountModel = new PrizeAmountModel(contestItem.getPrizeAmount().getAmount());
    int contestSize = contestItem.getContestSize();
    String contestName = contestItem.getContestName();
    String prizeDisplayText = contestItem.getPrizeDisplayText();
    Tours tours = new Tours();
    tours.setTourId((contestItem.getTour()).getId());
    tours.setTourName((contestItem.getTour()).getName());
    // Singleton read left over from scoped builder calls; the value is not used
    Unit digitStrings = Unit.INSTANCE;
    Behaviour behaviour = contestItem.getBehaviour();
    int matchId = (contestItem.getMatch()).getId();
    Date date = (contestItem.getMatch()).getStartTime();
    MatchStatus matchStatus = (contestItem.getMatch()).getStatus();
    String matchName = (contestItem.getMatch()).getName();
    MatchModel matchModel = new MatchModel(matchId, date, matchStatus, matchName);
    ArrayList<SquadModel> arrayList = new ArrayList<>();
    // Squads keep the query order, so mapToContestCard's first and last squads are the query's
    // first and last.
    Iterator<ContestShareQuery.Squad> iterator = contestItem.getMatch().getSquads().iterator();
    while (iterator.hasNext()) {
      ContestShareQuery.Squad squad = iterator.next();
      int squadId = squad.getId();
      String shortName = squad.getShortName();
      // Only the first flag's src is kept. An empty flag list gives a null src.
      ContestShareQuery.Flag flag = CollectionsKt.firstOrNull(squad.getFlag());
      String flagSrc;
      if (flag != null) {
        flagSrc = flag.getSrc();
      } else {
        flagSrc = null;
      } 
      SquadModel squadModel = new SquadModel(squadId, shortName, flagSrc);
      arrayList.add(squadModel);
    } 
    // Squads are set after construction, so the match model is complete only from this point.
    matchModel.setSquads(arrayList);
    digitStrings = Unit.INSTANCE;
    return new ContestModel(inviteCode, contestType, id, contestCategory, entryFeeModel, partnerContest, multipleEntry, guaranteed, prizeAmountModel, contestSize, contestName, prizeDisplayText, tours, behaviour, matchModel);
  }
}
