/*
 * Ignores the accepted value and hands the held listener to NewItemHandler.handle.
 */
package core

import com.alralin.commons.ResponseListener
import o.isEditable

class ResponseAcceptor(@JvmField val listener: ResponseListener) : isEditable<Any?> {
  override fun accept(param: Any?) {
    NewItemHandler.handle(listener)
  }
}
