package com.app.dream11.chat.helpers

import androidx.databinding.ObservableList
import com.app.dream11.chat.models.ChatMessageSectionKey
import com.app.dream11.chat.viewmodels.ChatMessageVM
import o.ColorLong
import o.getBoundsInScreen
import o.getTouchDelegateInfo
import o.isLongClickable
import o.setTargetVelocity

class DynamicContestCardHelper {
  fun updateCurrentContestJoinedCardData(
    listOfMessages: ObservableList<ColorLong<ChatMessageSectionKey, ChatMessageVM>>
  ): getTouchDelegateInfo {
    return getBoundsInScreen.`$values`(listOfMessages)
      .values {
        it.Instrument()
      }
      .Instrument(
        isLongClickable {
          it
        }
      )
      .values(setTargetVelocity.InstrumentAction())
      .Instrument(setTargetVelocity.InstrumentAction())
      .InstrumentAction { messageVM ->
        val chatDynamicContestCard = messageVM.chatDynamicContestCard
        // Messages without a card, or whose card has a blank match status, are left untouched.
        // Only cards with a non-blank status are marked stale.
        if (chatDynamicContestCard != null && chatDynamicContestCard.matchStatus.isNotBlank()) {
          chatDynamicContestCard.markDataAsStale()
        }
      }
  }
}
