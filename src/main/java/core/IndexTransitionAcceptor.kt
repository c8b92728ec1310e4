/*
 * Ignores the accepted value and passes the held index to IndexTransition.onEvent.
 */
package core

import o.isEditable

class IndexTransitionAcceptor(@JvmField val index: IndexTransition) : isEditable<Any?> {
  override fun accept(param: Any?) {
    IndexTransition.onEvent(index)
  }
}
