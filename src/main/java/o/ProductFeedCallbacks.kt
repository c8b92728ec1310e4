/*
 * Internal `StatusCallbacksBase` subclass that only passes `context` and `statusKey` through.
 */
package o

import android.content.Context

internal class ProductFeedCallbacks(context: Context, statusKey: String) : StatusCallbacksBase(context, statusKey)
