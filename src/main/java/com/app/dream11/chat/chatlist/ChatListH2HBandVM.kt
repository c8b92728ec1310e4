/*
 * Turns a ChatH2HModel stream into bindable head-to-head band state. setData publishes a model
 * only on first use or on a score change, and it raises shouldShowAnimation; animListener lowers
 * it when the animation ends.
 */
package com.app.dream11.chat.chatlist

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableBoolean
import com.app.dream11.ui.databinding.RxObservableField
import com.app.dream11Pro.R
import o.AnimationListener
import io.reactivex.Observable

class ChatListH2HBandVM : BaseObservable() {
  val boldFont = R.font.d11_font_normal__700
  val mediumFont = R.font.d11_font_normal__500
  val regularFont = R.font.d11_font_normal__400
  // Fade-in animation resource (id 2130772006 in the original build; aapt here cannot pin type 0x01, which it keeps for attr)
  val fadeInAnimation = R.anim.fade_in
  val shouldShowAnimation = ObservableBoolean(false)

  val data = RxObservableField<ChatH2HModel>()
  val opponentTeamName =
    RxObservableField(data.asObservable().map { it.teamName }
      .startWith(""))
  val opponentScore = RxObservableField(
    data.asObservable().map { it.opponentScore }.startWith(-1)
  )

  val selfScore = RxObservableField(
    data.asObservable().map { it.selfScore }.startWith(-1)
  )

  /**
   * Scores start at -1, so this stays false until either score is positive; scores 0 and 3 show
   * it.
   */
  val shouldShowH2HBand = RxObservableField(
    Observable.combineLatest(
      opponentScore.asObservable(),
      selfScore.asObservable()
    ) { op, self -> op > 0 || self > 0 }
  )

  /**
   * True only when both scores equal 0; a tie at 2 shows neither band.
   */
  val shouldShowH2HEmptyBand = RxObservableField(
    Observable.combineLatest(
      opponentScore.asObservable(),
      selfScore.asObservable()
    ) { op, self -> op == 0 && self == 0 }
      .startWith(false)
  )

  /**
   * Strict comparisons, so on a tie neither winning flag is set.
   */
  val isOpponentWinning = RxObservableField(
    data.asObservable().map { it.opponentScore > it.selfScore }
      .startWith(false)
  )

  val isSelfWinning = RxObservableField(
    data.asObservable().map { it.selfScore > it.opponentScore }
      .startWith(false)
  )

  val animListener = object : AnimationListener {
    override fun onAnimationEnd() {
      shouldShowAnimation.set(false)
    }
  }

  /**
   * A model differing only in teamName is not published, so the shown name keeps its earlier
   * value.
   */
  fun setData(dmData: ChatH2HModel) {
    if (data.get() == null || data.get()!!.opponentScore != dmData.opponentScore || data.get()!!.selfScore != dmData.selfScore) {
      data.set(dmData)
      shouldShowAnimation.set(true)
    }

  }

}
