/*
 * Prepares the display data for one admin message template card: title, subtitle and icon come
 * from the template, and the CTA label is built once at construction as bold text through the
 * resource provider. Visibility flags and margins are getters recomputed from the current values
 * on each call, and both drawables switch on isAutomaticContestAdminMessage. Tapping the CTA
 * passes the template's CTA path to the supplied listener.
 */
package com.app.dream11.chat.viewmodels

import android.graphics.drawable.Drawable
import androidx.databinding.BaseObservable
import com.app.dream11.chat.models.AdminMessageTemplate
import com.app.dream11Pro.R
import o.DeprecatedSinceApi
import shared.TextProcessor
import shared.TextSpan
import shared.resolveText

class AdminMessageTemplateVM(
  private val resourceProvider: DeprecatedSinceApi,
  val isAutomaticContestAdminMessage: Boolean = false,
  val adminMessageTemplate: AdminMessageTemplate,
  private val onClickListener: (String) -> Unit
) : BaseObservable() {

  var title: String? = adminMessageTemplate.title
  var subtitle: String? = adminMessageTemplate.subtitle
  var iconUrl: String? = adminMessageTemplate.icon
  /**
   * Stays null when the template has no CTA, which makes shouldShowCta false.
   */
  var cta: CharSequence? = null

  /**
   * Does nothing unless the template has both a CTA and a path; the path string is what the
   * listener receives.
   */
  val onCtaClicked: () -> Unit = {
    adminMessageTemplate.cta?.path?.let {
      onClickListener.invoke(it)
    }
  }

  init {
    adminMessageTemplate.cta?.let {
      // The bold span covers the whole label, so a text "Join" gets start 0 and end 4.
      cta = resourceProvider.resolveText(
        it.text,
        TextProcessor.process(
          TextSpan(
            text = it.text,
            start = 0,
            end = it.text.length,
            null,
            null,
            null,
            isBold = true
          )
        )
      )
    }
  }

  fun getTitleTopMargin() =
      if (shouldShowIcon) {
        resourceProvider.getDimension(R.dimen.margin_10)
      } else {
        resourceProvider.getDimension(R.dimen.margin_8)
      }

  /**
   * Uses the larger margin only when an icon shows and there is no title above the subtitle; for
   * example, an icon with a blank title gives margin_10.
   */
  fun getSubtitleTopMargin() =
      if (shouldShowIcon && !shouldShowTitle) {
        resourceProvider.getDimension(R.dimen.margin_10)
      } else {
        resourceProvider.getDimension(R.dimen.margin_8)
      }

  val shouldShowIcon: Boolean
    get() = !iconUrl.isNullOrBlank()

  fun getBackground(): Drawable {
    return if (isAutomaticContestAdminMessage) {
      resourceProvider.getDrawable(R.drawable.rounded_corner_8dp_solid_border_colour_highlightlightest)
    } else {
      resourceProvider.getDrawable(R.drawable.solid_brand_color_10_border_brad_color_20_8dp_radius)
    }
  }

  fun getInfoIconBackground(): Drawable {
    return if (isAutomaticContestAdminMessage) {
      resourceProvider.getDrawable(R.drawable.solid_yellow_color_10_circle)
    } else {
      resourceProvider.getDrawable(R.drawable.solid_brand_color_10_circle)
    }
  }

  val shouldShowTitle: Boolean
    get() = !title.isNullOrBlank()

  val shouldShowSubtitle: Boolean
    get() = !subtitle.isNullOrBlank()

  val shouldShowCta: Boolean
    get() = !cta.isNullOrBlank()
}
