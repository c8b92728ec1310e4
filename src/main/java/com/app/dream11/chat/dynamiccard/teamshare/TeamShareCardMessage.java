/*
 * A chat text message that also carries a team share card, a flag for whether team sharing is on,
 * and a function mapping the card to an observable of its query data. All three are fixed at
 * construction and exposed read-only. convertToReplyMessage builds this message's reply preview
 * from either the message text or a generated team-share line, and fills a reply sender from the
 * message's sender.
 */
package com.app.dream11.chat.dynamiccard.teamshare;

import com.app.dream11.chat.interfaces.IChatUser;
import com.app.dream11.chat.interfaces.ITextMessage;
import com.app.dream11.chat.models.ReplyMessage;
import com.app.dream11.chat.models.ReplyMessageSender;
import com.app.dream11.chat.models.TextMessage;
import com.app.dream11.core.service.graphql.api.Social.chat.DynamicTeamShareChatCardQuery;
import com.sendbird.android.message.UserMessage;

import kotlin.jvm.internal.DefaultConstructorMarker;
import io.reactivex.Observable;
import kotlin.jvm.functions.Function1;

public final class TeamShareCardMessage extends TextMessage implements ITextMessage {

    private final TeamShareCardModel teamShareCard;
    private final boolean isTeamShareEnabled;
    private final Function1<TeamShareCardModel, Observable<DynamicTeamShareChatCardQuery.Data>> queryObservable;

    public TeamShareCardMessage(UserMessage message, IChatUser sender, ReplyMessage replyMessage, TeamShareCardModel teamShareCard, boolean isTeamShareEnabled, Function1<? super TeamShareCardModel, ? extends Observable<DynamicTeamShareChatCardQuery.Data>> queryObservable) {
        super(message, sender, null, replyMessage);
        this.teamShareCard = teamShareCard;
        this.isTeamShareEnabled = isTeamShareEnabled;
        // Casting through the raw Function1 drops the variance wildcards so the field holds the
        // exact generic type. Generics are erased, so the cast adds no runtime check.
        this.queryObservable = (Function1<TeamShareCardModel, Observable<DynamicTeamShareChatCardQuery.Data>>) (Function1) queryObservable;
    }

    // Uses the default value for each argument whose bit is set in mask.
    public TeamShareCardMessage(UserMessage message, IChatUser sender, ReplyMessage replyMessage, TeamShareCardModel teamShareCard, boolean isTeamShareEnabled, Function1<? super TeamShareCardModel, ? extends Observable<DynamicTeamShareChatCardQuery.Data>> queryObservable, int mask, DefaultConstructorMarker marker) {
        // Only bit 0x10 is checked, and it forces isTeamShareEnabled to false. For example, mask
        // 0x10 with true passed in still gives false, and every other argument is used as given.
        this(message, sender, replyMessage, teamShareCard, (mask & 0x10) != 0 ? false : isTeamShareEnabled, queryObservable);
    }

    public final TeamShareCardModel getTeamShareCard() {
        return teamShareCard;
    }

    public final boolean isTeamShareEnabled() {
        return isTeamShareEnabled;
    }

    public final Function1<TeamShareCardModel, Observable<DynamicTeamShareChatCardQuery.Data>> getQueryObservable() {
        return queryObservable;
    }

    @Override
    public ReplyMessage convertToReplyMessage() {
        // Any exception while building the reply makes the method return null, the same result as
        // a missing sender, so callers must handle a null reply.
        try {
            if (getSender() == null) {
                return null;
            }
            String customType = getCustomType();
            long messageId = getMessageId();
            long messageTimestamp = getMessageTimestamp();
            TeamShareCardModel teamShareCard = this.teamShareCard;
            String caption = null;
            if (teamShareCard != null) {
                caption = teamShareCard.getCaption();
            }
            if (caption == null) {
                caption = "";
            }
            // A null card and a null caption both become "", so either one sends the preview down
            // the generated-text branch.
            boolean message = caption.length() == 0;

            String message2;
            if (message) {
                TeamShareCardModel card = this.teamShareCard;
                String str = null;
                String uniCode = null;
                String message3 = null;

                if(card != null){
                    uniCode = card.getUniCode();
                }
                if(uniCode == null){
                    uniCode = "";
                }
                IChatUser sender = null;
                sender = getSender();
                if(sender != null){
                    str = sender.getTeamName();
                }
                if(str == null){
                    str = "";
                }
                // A missing unicode or team name becomes "". So unicode "AB12" with team "Lions"
                // gives "AB12 | Team shared by Lions", and with neither value the text is " | Team
                // shared by ".
                message3 = new StringBuilder().append(uniCode).append(" | Team shared by ").append(str).toString();
                message2  = message3;
            } else {
                // With a non-empty caption the preview uses the message's own text, not the
                // caption.
                message2 = getMessage();
            }
            // User id and team name fall back to "", but the encrypted metadata and profile
            // picture stay null when the sender lacks them.
            IChatUser sender3 = getSender();
            String userId = null;
            if (sender3 != null) {
                userId = sender3.getUserId();
            }
            if (userId == null) {
                userId = "";
            }
            String userTeamName = null;
            if(sender3 != null){
                userTeamName = sender3.getTeamName();
            }
            if(userTeamName == null){
                userTeamName = "";
            }
            String encryptedMetaData = null;
            if(sender3 != null){
                encryptedMetaData = sender3.getEncryptedMetaData();
            }
            String encryptedProfilePic = null;
            if(sender3 != null){
                encryptedProfilePic = sender3.getEncryptedProfilePic();
            }
            ReplyMessageSender mReplyMessageSender = new ReplyMessageSender(userId, userTeamName, encryptedMetaData, encryptedProfilePic);

            return new ReplyMessage(1, customType, message2, null, messageId, messageTimestamp, mReplyMessageSender, null, null);

        } catch(Exception e){
            return null;
        }

    }

}
