/*
 * Wraps one chat message as a data-binding view model that exposes display values and routes every
 * tap, long press, double tap, link, reaction and card action to the nullable messageHandler. At
 * construction it inspects the concrete message type once to build at most one contest card view
 * model and at most one team share card view model. The URL preview, admin template, reaction list
 * and GIF or sticker item are built alongside when the message carries them; the admin template
 * and GIF item are built lazily. Shared state is the current iMessage, the isSentBySelf flag and
 * the messageHandler, which callers set after construction. Instances order by message timestamp,
 * so sorted lists run oldest first.
 */
package com.app.dream11.chat.viewmodels

import android.animation.Animator
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.View

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import com.app.dream11.chat.dynamiccard.teamshare.TeamShareCardMessage
import com.app.dream11.chat.dynamiccard.teamshare.TeamShareCardModel
import com.app.dream11.chat.dynamiccard.teamshare.TeamShareCardVm
import com.app.dream11.chat.gif.IGifMediaListener
import com.app.dream11.chat.interfaces.IAutomaticContestCard
import com.app.dream11.chat.interfaces.IContestCardMessage
import com.app.dream11.chat.interfaces.IGifStickerMediaMessage
import com.app.dream11.chat.interfaces.IAdminTemplateMessage
import com.app.dream11.chat.interfaces.IMessage
import com.app.dream11.chat.interfaces.IUnsupportedMessages
import com.app.dream11.chat.models.ChatContestCard
import com.app.dream11.chat.models.ChatMessageState
import com.app.dream11.chat.models.FileMessage
import com.app.dream11.chat.reaction.ChatReactionItemVM
import com.app.dream11.chat.reaction.ChatReactionsVM
import com.app.dream11.chat.reaction.IReactionListener
import com.app.dream11.core.service.graphql.api.Social.chat.DynamicTeamShareChatCardQuery
import com.app.dream11.core.service.graphql.api.type.MatchStatus
import com.app.dream11.ui.LinkableCustomTextView
import com.app.dream11Pro.BR
import com.app.dream11Pro.R
import com.giphy.sdk.ui.GPHContentType

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.Date
import java.util.concurrent.TimeUnit

import common.DateFormatter
import common.GifMessageItem
import o.DeprecatedSinceApi
import common.disposeSafely

/**
 * The single view model also serves as the callback target for its URL preview, reply preview and
 * GIF item, so their events reach the handler tagged with this message.
 */
class ChatMessageVM(message: IMessage, internal val resourceProvider: DeprecatedSinceApi) :
        BaseObservable(),
        Comparable<ChatMessageVM>,
        UrlPreviewVM.URLPreviewClickListener,
        ReplyToMessageVM.ReplyMessageHandler,
        GifMessageItem.GifPlayPauseListener {

    /**
     * Replacing the message raises a change for all bindable properties, but values computed at
     * construction, such as the cards, reactions, share image URL and comment visibility, keep
     * reflecting the first message.
     */
    var iMessage: IMessage = message
        set(value) {
            field = value
            notifyChange()
        }

    /**
     * Compares by messageTimestamp alone: timestamps 1000 and 2000 give -1, so the first sorts
     * ahead; equal timestamps give 0.
     */
    override fun compareTo(other: ChatMessageVM): Int =
            when {
                iMessage.messageTimestamp > other.iMessage.messageTimestamp -> 1
                iMessage.messageTimestamp < other.iMessage.messageTimestamp -> -1
                else -> 0
            }

    val senderId: String
        get() = iMessage.senderId

    var messageState: ObservableField<ChatMessageState> = ObservableField(ChatMessageState.SENT)

    /**
     * Setting true notifies the binding and schedules a reset on the main thread 400 ms later; the
     * reset assigns false through this setter, which sends no notification for false.
     */
    var isMessageHighLightNeeded: Boolean = false
        @Bindable
        get
        set(value) {
            field = value
            if (field) {
                notifyPropertyChanged(BR.messageHighLightNeeded)
                AndroidSchedulers.mainThread()
                        .scheduleDirect({ isMessageHighLightNeeded = false }, 400, TimeUnit.MILLISECONDS)
            }
        }

    var objectAnimator: Animator? = null
    /**
     * Setters notify only their own binding id; the getters are annotated so the generated BR ids
     * exist.
     */
    var showProfilePic: Boolean = false @Bindable get() = field; set(value) {field = value;notifyPropertyChanged(BR.showProfilePic)}
    var showUserTeamName: Boolean = false  @Bindable get() = field; set(value) {field = value;notifyPropertyChanged(BR.showUserTeamName)}
    var parentMessageVM: ReplyToMessageVM? = null
    var urlPreviewVM: UrlPreviewVM? = null
    var isSentBySelf: Boolean = false
    /**
     * Every callback here is a safe call, so events are dropped silently until a handler is
     * assigned.
     */
    var messageHandler: IMessageHandler? = null

    val tagID = R.id.chat_message_list

    /**
     * Runs after the properties above are initialised, so the preview gets this instance as its
     * click listener.
     */
    init {
        iMessage.linkPreview?.let { urlPreviewVM = UrlPreviewVM(it, this) }
    }

    /**
     * The preview shows only if there is message text, a preview model exists, and the text does
     * not contain four consecutive asterisks.
     */
    val isUrlPreviewToBeShown: Boolean
        get() {
            val message = iMessage.message
            return message != null && urlPreviewVM != null && !message.contains("****")
        }

    val onLinkClickListener = object : LinkableCustomTextView.OnLinkClickListener {
        override fun onUrlLinkClicked(url: String) {
            messageHandler?.onLinkClicked(url)
        }

        override fun onUrlLinkLongClicked(url: String) {
            messageHandler?.onLinkLongClicked(url)
        }
    }

    fun isSameSender(message: ChatMessageVM): Boolean = message.senderId == senderId

    override fun onUrlPreviewClicked(url: String, vm: UrlPreviewVM) {
        messageHandler?.onLinkClicked(url)
    }

    override fun onUrlPreviewDoubleTapped(motionEvent: MotionEvent) {
        messageHandler?.onMessageDoubleTapped(
                this@ChatMessageVM,
                motionEvent
        )
    }

    override fun onUrlPreviewLongClick(motionEvent: MotionEvent) {
        messageHandler?.onMessageLongClicked(
                this@ChatMessageVM,
                motionEvent
        )
    }

    /**
     * Evaluated once from the initial message; a null or empty text hides the file comment.
     */
    var fileCommentMessageVisibility: Boolean = iMessage.message.isNullOrEmpty().not()

    /**
     * Falls back to an empty string when the message is not a FileMessage or has no file URL.
     */
    var shareImageUrl = (iMessage as? FileMessage)?.fileUrl?:""; @Bindable get() = field; set(value) {field = value;notifyPropertyChanged(BR.shareImageUrl)}


    /**
     * Derived from shareImageUrl on each read; the shareImageUrl setter notifies only its own id,
     * not this one.
     */
    val isFileExits: Boolean
        @Bindable get() = shareImageUrl.isNotEmpty() == true

    val messageHighlightDuration = 5000L

    /**
     * Keeps objectAnimator pointing at the running highlight animation; listeners are removed when
     * it ends or is cancelled, so a reused animator does not call back into this model.
     */
    val animatorListener = object : Animator.AnimatorListener {

        override fun onAnimationStart(animation: Animator) {
            objectAnimator = animation
        }

        override fun onAnimationEnd(animation: Animator) {
            animation.removeAllListeners()
            objectAnimator = null
        }

        override fun onAnimationCancel(animation: Animator) {
            animation.removeAllListeners()
            objectAnimator = animation
        }

        override fun onAnimationRepeat(p0: Animator) {
            // no impl
        }
    }

    /**
     * Self-sent messages show the localised string from the resource provider; others show the
     * sender team name, or an empty string when it is null.
     */
    val senderName: String
        get() = when {
            isSentBySelf -> resourceProvider.getString(R.string.you)
            else -> iMessage.senderTeamName ?: ""
        }

    /**
     * Reads messageTimestamp as epoch milliseconds and formats day, full month name, and 12-hour
     * time with an AM/PM marker.
     */
    private val sendCardDescription: String
        get() =
            Date(iMessage.messageTimestamp).run {
                val dateFormatTemplate = "dd MMMM, hh:mm aaa"
                DateFormatter.format(this, dateFormatTemplate)
            }

    /**
     * The three card lambdas forward to different handler methods, so contest cards and automatic
     * contest cards report clicks through different handler methods.
     */
    private val onJoinRequest: (ChatContestCard) ->
        Unit = {
        messageHandler?.onContestJoinRequested(it)
    }

    private val onLeagueCardClicked: (ChatContestCard, MatchStatus) ->
        Unit = { card, status ->
        messageHandler?.onContestCardClicked(card, status)
    }

    private val onGlCardClicked: (ChatContestCard, MatchStatus) ->
        Unit = { card, status ->
        messageHandler?.onGlContestCardClicked(card, status)
    }

    private val onMessageCardLongClicked: (MotionEvent) ->
        Unit = {
        messageHandler?.onMessageLongClicked(this@ChatMessageVM, it)
    }

    private val onMessageCardDoubleTapped: (MotionEvent) ->
        Unit = {
        messageHandler?.onMessageDoubleTapped(this@ChatMessageVM, it)
    }

    /**
     * Branch order matters: a message implementing both interfaces is treated as an
     * IContestCardMessage. A null contestCard in that branch yields no card, while the automatic
     * branch always builds one. The current time is captured once here and passed to the card.
     */
    val chatDynamicContestCard: DynamicChatContestCardVM? = when {
        iMessage is IContestCardMessage -> {
            val contestCardMessage = iMessage as IContestCardMessage
            contestCardMessage.contestCard?.let {
                val currentTime = Date(System.currentTimeMillis())
                DynamicChatContestCardVM(
                        it, onJoinRequest,
                        onLeagueCardClicked, currentTime,
                        resourceProvider, contestCardMessage.getQueryObservable(), onMessageCardLongClicked, onMessageCardDoubleTapped
                )
            }
        }

        iMessage is IAutomaticContestCard -> {
            val contestCardMessage = iMessage as IAutomaticContestCard
            contestCardMessage.contestCard.run {
                val currentTime = Date(System.currentTimeMillis())
                DynamicChatContestCardVM(
                        this, onJoinRequest,
                        onGlCardClicked, currentTime,
                        resourceProvider, contestCardMessage.getQueryObservable(), onMessageCardLongClicked, onMessageCardDoubleTapped
                )
            }
        }

        else -> null
    }

    /**
     * Built only for a TeamShareCardMessage with a non-null teamShareCard; the fetch callback
     * hands the card back to fetchDynamicMatchData with the message's query observable.
     */
    val dynamicTeamShareCard: TeamShareCardVm? = when {
        iMessage is TeamShareCardMessage -> {
            val shareCardMessage = iMessage as TeamShareCardMessage
            shareCardMessage.teamShareCard?.let { model ->
                TeamShareCardVm(iMessage.message,
                        model, onTeamCardClicked = {
                    onTeamShareCardClicked()
                },
                        onGetTeamClicked = {
                            onGetSharedTeamClicked()
                        },
                        fetchDataOp = {
                            fetchDynamicMatchData(it as TeamShareCardVm, shareCardMessage.getQueryObservable())
                        },
                        resourceProvider = resourceProvider,
                        isTeamShareInChatEnabled = shareCardMessage.isTeamShareEnabled,
                        onCardLongClicked = onMessageCardLongClicked,
                        onCardDoubleTapped = onMessageCardDoubleTapped
                )
            }
        }
        else -> null
    }

    /**
     * Casts the constructor argument, not iMessage, so the template follows the first message even
     * after iMessage is replaced; the CTA callback passes the template type along with the clicked
     * value.
     */
    val adminMessageTemplate: AdminMessageTemplateVM? by lazy {
        when (val adminTemplateMessage = message as? IAdminTemplateMessage) {
            null -> null
            else -> {
                AdminMessageTemplateVM(resourceProvider, adminTemplateMessage.isAutomaticContestAdminMessage, adminTemplateMessage.adminMessageTemplateMessage,
                        onClickListener = {
                            messageHandler?.onAdminMessageCTAClicked(it, adminTemplateMessage.adminMessageTemplateMessage.type)
                        })
            }
        }
    }

    /**
     * Bound to view attach state: on attach it starts the contest card and then requests fresh
     * dynamic data; on detach it only detaches. The team share card is not driven by this
     * callback.
     */
    val viewAttachedCallbackFun: (Boolean) -> Unit = {
        when (it) {
            true -> {
                chatDynamicContestCard?.onAttached()
                chatDynamicContestCard?.fetchDynamicData()
            }
            else -> chatDynamicContestCard?.onDetached()
        }
    }

    private fun onTeamShareCardClicked() {
        messageHandler?.onTeamShareCardClicked(iMessage, sendCardDescription, isSentBySelf)
    }

    private fun onGetSharedTeamClicked() {
        // Passes the fixed source label used for team-card actions.
        messageHandler?.onGetSharedTeamClicked(iMessage, "TeamCard")
    }

    private fun fetchDynamicMatchData(teamShareCard: TeamShareCardVm,
                                      callback: (TeamShareCardModel) -> Observable<DynamicTeamShareChatCardQuery.Data>
    ) {
        // Disposes any earlier subscription on the same card first, so repeated fetches cannot
        // deliver stale results over newer ones.
        teamShareCard.disposable?.disposeSafely()
        // doOnSubscribe sets the loading flag on the subscribing thread, while results are
        // delivered on the main thread through observeOn.
        teamShareCard.disposable = callback(teamShareCard.teamShareCardModel)
                .doOnSubscribe { teamShareCard.dynamicDataLoading = true }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    teamShareCard.matchData.set(it)
                    // Copies the raw server status into the model, or null when the response has
                    // no match or status.
                    teamShareCard.teamShareCardModel.match.matchStatus = it.match?.status?.rawValue
                    messageHandler?.trackTeamCardLoaded(iMessage, isSentBySelf)
                },
                        {
                            // On error both flags are cleared so the card can request the data
                            // again.
                            teamShareCard.dataLoaded = false
                            teamShareCard.dynamicDataLoading = false
                        })
    }

    override fun onReplyMessageClicked() {
        // Does nothing when this message has no reply preview attached.
        parentMessageVM?.let {
            messageHandler?.onReplyMessageClicked(iMessage.customType, it.replyToMessage)
        }
    }

    override fun onReplyLongClicked(motionEvent: MotionEvent) {
        messageHandler?.onMessageLongClicked(this@ChatMessageVM, motionEvent)
    }

    override fun onReplyDoubleTapped(motionEvent: MotionEvent) {
        messageHandler?.onMessageDoubleTapped(
                this@ChatMessageVM,
                motionEvent
        )
    }

    val isMessageHighlight = ObservableBoolean(false)
    val hightlightDrawble: Int = R.drawable.bg_message_long_press_highlight

    val viewLongPressListener = object : IMessageViewTouchListener {
        override fun onMessageLongPressed(motionEvent: MotionEvent) {
            messageHandler?.onMessageLongClicked(this@ChatMessageVM, motionEvent)
        }

        override fun onMessageDoubleTapped(motionEvent: MotionEvent) {
            messageHandler?.onMessageDoubleTapped(
                    this@ChatMessageVM,
                    motionEvent
            )
        }
    }

    /**
     * Unlike viewLongPressListener, this one also handles single taps, opening the image by its
     * share URL.
     */
    val imageViewLongPressListener = object : IMessageViewTouchListener {
        override fun onMessageLongPressed(motionEvent: MotionEvent) {
            messageHandler?.onMessageLongClicked(this@ChatMessageVM, motionEvent)
        }

        override fun onMessageDoubleTapped(motionEvent: MotionEvent) {
            messageHandler?.onMessageDoubleTapped(this@ChatMessageVM, motionEvent)
        }

        override fun onMessageSingleClicked(motionEvent: MotionEvent) {
            messageHandler?.onChatImageClicked(shareImageUrl, iMessage)
        }
    }


    val reactionListener: IReactionListener = object : IReactionListener {

        override fun onReactionClicked(v: View, reactionVm: ChatReactionItemVM) {
            // Reaction taps on unsupported message types are ignored, with no haptic feedback.
            if (iMessage !is IUnsupportedMessages) {
                // FLAG_IGNORE_GLOBAL_SETTING makes the vibration play even if the user has turned
                // touch feedback off globally.
                v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING)
                messageHandler?.onMessageReactionClicked(this@ChatMessageVM, reactionVm)
            }
        }

        override fun onReactionLongClicked(): Boolean {
            messageHandler?.openReactionBottomSheet(this@ChatMessageVM)
            // Returning true marks the long click as consumed, so no normal click follows it.
            return true
        }
    }

    /**
     * Seeds the reaction list once from the message's SDK base message; if no reaction data is
     * returned the list keeps its initial contents.
     */
    val reactions: ChatReactionsVM = ChatReactionsVM(reactionListener).also {
        iMessage.apply {
            iMessage.getReactionData(iMessage.getSendbirdBaseMessage())?.let { data ->
                it.setList(data)
            }
        }
    }

    override fun onGifPlayPauseToggle(gifState: String?, mediaId: String?, messageId: String?) {
        messageHandler?.onGifPlayToggle(gifState, mediaId, messageId)
    }

    /**
     * Builds the GIF/sticker media view model for this message, capping its height.
     */
    val gifMediaVM: GifMessageItem by lazy {
        // Every media field falls back when the message is not an IGifStickerMediaMessage: empty
        // URL, null id, zero aspect ratio, and a non-GIF width.
        val mediaUrl = (iMessage as? IGifStickerMediaMessage)?.mediaUrl ?: ""
        val mediaId = (iMessage as? IGifStickerMediaMessage)?.mediaId
        val aspectRation = (iMessage as? IGifStickerMediaMessage)?.aspectRatio ?: 0F
        val isGif = (iMessage as? IGifStickerMediaMessage)?.mediaType == GPHContentType.gif.name
        val width = if (isGif) resourceProvider.getDimension(R.dimen.chat_gif_media_width) else resourceProvider.getDimension(R.dimen.chat_sticker_media_width)
        // Height is width divided by aspect ratio, so a width of 200 px with ratio 1.6 gives 125.
        // A ratio of zero or less gives -1.
        val height = if (aspectRation > 0) (width / aspectRation).toInt() else -1
        val maximumHeight = resourceProvider.getDimension(R.dimen.chat_gif_media_max_height).toInt()
        var fixedMediaHeight = height
        // Caps the height at the maximum dimension: with a 150 px cap, ratio 0.5 and width 200
        // give 400, which becomes 150. A -1 height is below any positive cap and passes through
        // unchanged.
        if(fixedMediaHeight > maximumHeight)
            fixedMediaHeight = maximumHeight
        val messageType = (iMessage as? IGifStickerMediaMessage)?.mediaType

        // The GIF item takes this instance as its play/pause listener, and media load results are
        // forwarded to the handler by media id.
        GifMessageItem(mediaUrl, mediaId, fixedMediaHeight, isGif, messageType, this, object : IGifMediaListener {
            override fun onMediaResponse(mediaId: String, throwable: Throwable?) {
                messageHandler?.onGIFLoadingResponse(mediaId, throwable)
            }
        }, onMessageCardLongClicked, onMessageCardDoubleTapped)
    }
}
