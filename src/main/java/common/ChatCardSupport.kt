package common

import com.app.dream11.chat.models.ChatContestCardSquad
import io.reactivex.disposables.Disposable
import java.text.DecimalFormat

/** Disposes unless already disposed. */
fun Disposable.disposeSafely() {
    if (!isDisposed) dispose()
}

/** Numbers and amounts as the contest cards show them (Indian grouping is not applied). */
object NumberFormatUtils {
    /** A number given as text, with thousands separators; text that is not a number is returned as is. */
    @JvmStatic
    fun formatNumber(number: String?): String {
        val value = number?.toDoubleOrNull() ?: return number.orEmpty()
        return DecimalFormat("#,##0.##").format(value)
    }

    /** An amount with the rupee sign, e.g. 1250.5 gives "₹1,250.5". */
    @JvmStatic
    fun formatAmount(amount: Double): String = "\u20b9" + common.formatAmount(amount)
}

/** The two teams of a contest card's match, in card order. */
object SquadUtils {
    @JvmStatic
    fun getFirstSquad(squads: List<ChatContestCardSquad>?): ChatContestCardSquad? = squads?.getOrNull(0)

    @JvmStatic
    fun getSecondSquad(squads: List<ChatContestCardSquad>?): ChatContestCardSquad? = squads?.getOrNull(1)
}

/**
 * A styled part of a card text: the whole text, the part to style, an optional size (no caller
 * gives one; replaceSpans reads none), the font (a font-family string resource), the colour, and
 * underline / strike-through. The range is where the part first occurs in the text.
 */
typealias StyledText = o.StyledRange

@Suppress("FunctionName", "UNUSED_PARAMETER")
fun StyledText(
    text: CharSequence,
    part: CharSequence,
    sizeRes: Int?,
    fontRes: Int,
    colorRes: Int,
    isUnderlined: Boolean,
    isStrikeThrough: Boolean
): StyledText = o.StyledRange(text.indexOf(part.toString()), part.length, null, fontRes, colorRes, isUnderlined, isStrikeThrough)

/** The special players (captain, vice-captain...) of a shared team, as its preview lists them. */
object PreviewPlayerInfoFactory {
    @JvmStatic
    fun getPreviewPlayerInfo(
        role: com.app.dream11.chat.dynamiccard.teamshare.TeamShareCardModel.TeamShareRoleModel,
        firstSquadId: Int
    ): com.app.dream11.teamselection.teampreivew.PreviewPlayerInfo =
        com.app.dream11.teamselection.teampreivew.PreviewPlayerInfo().apply {
            playerName = role.playerName
            roleName = role.roleName
        }
}
