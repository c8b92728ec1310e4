package o

/** Properties of the DM window's analytics events. */
object ChatEventProperties {
    class ChannelUrl(val value: String)
}

class OpponentUserId(val value: Long)
class OpponentScore(val value: Int)
class SelfScore(val value: Int)

/** The head-to-head banner in a DM window was tapped. */
class H2HBannerClickedEvent(
    private val channelUrl: ChatEventProperties.ChannelUrl,
    private val opponentUserId: OpponentUserId,
    private val opponentScore: OpponentScore,
    private val selfScore: SelfScore
) : TrackableEvent {
    override fun getAttributes(): Map<String, Any?> = mapOf(
        "eventName" to "H2HBannerClicked", "channelUrl" to channelUrl.value, "opponentUserId" to opponentUserId.value,
        "opponentScore" to opponentScore.value, "selfScore" to selfScore.value
    )
}

/** Integer resources by id. */
object ResourceUtils {
    @JvmStatic
    fun getInteger(id: Int): Int = com.app.dream11.dream11.DreamApplication.getInstance().resources.getInteger(id)
}
