package common

import android.content.Context
import android.util.TypedValue
import o.ActivityAliveChecker

/** dp to px at this context's display density, e.g. 8 dp is 24 px at density 3. */
fun Context.dpToPx(dp: Float): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics)

/** False only for a finishing or destroyed activity. */
fun Context.isContextValid(): Boolean = ActivityAliveChecker.isContextAlive(this)
