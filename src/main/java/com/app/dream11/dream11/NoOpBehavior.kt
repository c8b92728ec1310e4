/*
 * Implements PipListener with an onPipEvent that does nothing when called.
 */
package com.app.dream11.dream11

import common.PipListener

class NoOpBehavior : PipListener {
  override fun onPipEvent() {
  }
}
