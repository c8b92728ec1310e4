/*
 * Declares one unlink call reporting an UnlinkResult to the listener.
 */
package o

import com.alralin.commons.ResponseListener
import com.alralin.commons.wallets.UnlinkResult

interface UnlinkSpline : SplineBase {
  fun unlink(listener: ResponseListener<UnlinkResult>)
}
