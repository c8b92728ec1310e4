/*
 * Walks every chat message view model in the given sections on the io scheduler and marks each
 * dynamic contest card with a non-blank match status as stale.
 */
package com.app.dream11.chat.helpers

import androidx.databinding.ObservableList
import com.app.dream11.chat.models.ChatMessageSectionKey
import com.app.dream11.chat.viewmodels.ChatMessageVM
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import o.Section

class DynamicContestCardHelper {
  fun updateCurrentContestJoinedCardData(
    listOfMessages: ObservableList<Section<ChatMessageSectionKey, ChatMessageVM>>
  ): Disposable {
    // The sections and their item lists are copied on the caller's thread when this is called, so
    // later changes are not seen; the caller owns the returned Disposable.
    return Observable.fromIterable(listOfMessages.map { section -> section.items.toList() })
      .map {
        it
      }
      .flatMapIterable(
        Function {
          it
        }
      )
      .subscribeOn(Schedulers.io())
      .observeOn(Schedulers.io())
      .subscribe { messageVM ->
        val chatDynamicContestCard = messageVM.chatDynamicContestCard
        if (chatDynamicContestCard != null && chatDynamicContestCard.matchStatus.rawValue.isNotBlank()) {
          chatDynamicContestCard.markDataAsStale()
        }
      }
  }
}
