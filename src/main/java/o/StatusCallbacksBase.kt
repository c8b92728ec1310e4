package o

import android.content.Context

/**
 * Written for o/ProductFeedCallbacks (Storyly's product-feed status callbacks),
 * which passes a context and a status key to this base and adds nothing. No other file names it;
 * the base keeps what it is given.
 */
open class StatusCallbacksBase(val context: Context, val statusKey: String)
