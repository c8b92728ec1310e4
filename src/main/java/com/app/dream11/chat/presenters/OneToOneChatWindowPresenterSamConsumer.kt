/*
 * Adapts a Kotlin function to an RxJava Consumer, forwarding each item to it.
 */
package com.app.dream11.chat.presenters

import io.reactivex.functions.Consumer

internal class OneToOneChatWindowPresenterSamConsumer(
    private val function: (Any?) -> Unit
) : Consumer<Any> {
  override fun accept(t: Any?) = function(t)
}
