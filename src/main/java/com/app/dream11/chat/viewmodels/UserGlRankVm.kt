/*
 * Acts as the view-model for one row of a group-leaderboard list. It turns a GlRanksQuery.GlRank
 * and its RankChange into rank text, an arrow drawable and angle, and an alternating row
 * background. It sends clicks to Handler, either to open the group leaderboard or to start the
 * multi-tour screen. All strings, colors and drawables come from resourceProvider. The caller must
 * set data before the band click or getArrowColor can react. The caller must also assign rank and
 * tourName before they are read.
 */
package com.app.dream11.chat.viewmodels

import android.graphics.drawable.Drawable
import com.app.dream11.core.service.graphql.api.Social.chat.GlRanksQuery
import com.app.dream11.core.service.graphql.api.type.RankChange
import com.app.dream11Pro.R
import common.NumberFormatUtils
import o.DeprecatedSinceApi

/**
 * position is not stored as a field; only onEntryPointBandClicked captures it, and it passes it on
 * as the index.
 */
class UserGlRankVm constructor(
    val handler: Handler,
    val resourceProvider: DeprecatedSinceApi,
    var type: TYPE,
    val totalItems: Int,
    val maxVisibleItems: Int,
    position: Int) {

  interface Handler {
    fun onGroupLeaderboardRequested(
        source: String,
        currentRank: Int?,
        glStatus: String?,
        implePos: Int,
        rankChange: RankChange?,
        index: Int,
        rsId: Int?)

    fun startMultiTour(source: ViewALLSource);

    enum class ViewALLSource {
      PODIUM, VIEW_ALL, EMPTY_STATE
    }
  }

  enum class TYPE {
    TYPE_ITEM,
    TYPE_VIEW_ALL,
    TYPE_EMPTY,
    TYPE_SINGLE_ITEM
  }

  fun getTourName(implePos: Int?, tourName: String): String {
    return when (implePos) {
      // A null implePos wraps tourName in the impeller_string format, while any non-null value
      // returns tourName unchanged.
      null -> resourceProvider.getString(R.string.impeller_string, tourName)
      else -> tourName
    }

  }

  var showIncentivisation = false
  var data: GlRanksQuery.GlRank? = null
  var sportIcon: String? = null
  var showWinningsPot: Boolean = false
  lateinit var rank: String
  var glPotDesc: String? = null
  var glPotAmount: String? = null
  var glBandIcon: Int? = null
  var backgroundShape: Drawable? = null
  var rankArrowVisibility: Boolean = false
  var potStatusVisibility: Boolean = false
  var rankArrow: Drawable? = null
  /**
   * This runs during construction, so resourceProvider must already answer getColor at that point.
   */
  var rankArrowColor: Int = resourceProvider.getColor(R.color.regal_blue)
  lateinit var tourName: String

  fun getRank(implePos: Int?): String {
    return when (implePos) {
      null -> {
        ""
      }
      else -> {
        // For implePos 1200, the result is the rank string directly followed by the formatted
        // "1200", with no separator added.
        resourceProvider.getString(R.string.rank) + NumberFormatUtils.formatNumber(implePos.toString())
      }
    }
  }

  fun getRankArrowVisibility(rankChange: RankChange?): Boolean {
    return when (rankChange) {
      null, RankChange.NONE -> false
      else -> true
    }
  }

  fun getRankArrowAngle(rankChange: RankChange?): Int {
    return when (rankChange) {
      // Every value except INC gets 180, including DEC, NONE and null.
      RankChange.INC -> 0
      else -> 180
    }
  }

  fun getRankArrow(rankChange: RankChange?): Drawable {
    return when (rankChange) {
      RankChange.INC -> resourceProvider.getDrawable(R.drawable.ic_vector_up)
      RankChange.DEC -> resourceProvider.getDrawable(R.drawable.ic_vector_down)
      RankChange.NONE -> resourceProvider.getDrawable(R.drawable.ic_rectangle)
      else -> resourceProvider.getDrawable(R.drawable.ic_rectangle)
    }
  }

  fun getBackgroundResource(implePos: Int): Drawable {
    return when {
      // Position 0 gets the odd_item drawable and position 1 gets even_item, so the names are
      // swapped relative to a zero-based index.
      implePos % 2 == 0 -> {
        resourceProvider.getDrawable(R.drawable.background_group_leaderboard_odd_item)
      }
      else -> {
        resourceProvider.getDrawable(R.drawable.background_group_leaderboard_even_item)
      }
    }
  }

  val onEntryPointBandClicked: () -> Unit = {
    data?.let {
      // tourId is passed as implePos. When data is null, the click does nothing.
      handler.onGroupLeaderboardRequested("chat_window_band", it.rank, "active", it.tourId, it.rankChange, position, it.rsId)
    }
  }

  // 1 when the rank went up, -1 when it went down, 0 otherwise
  fun getArrowColor(): Int {
    return when {
      data?.rankChange == RankChange.INC -> 1
      data?.rankChange == RankChange.DEC -> -1
      else -> {
        0
      }
    }
  }

  fun getViewAllText(): String {
    return resourceProvider.getString(R.string.multi_tour_view_all, totalItems)
  }

  /**
   * This and onEmptyStateClicked differ only in the ViewALLSource they report.
   */
  val onViewAllClicked: () -> Unit = {
    handler.startMultiTour(Handler.ViewALLSource.VIEW_ALL)
  }

  val onEmptyStateClicked: () -> Unit = {
    handler.startMultiTour(Handler.ViewALLSource.EMPTY_STATE)
  }

}
