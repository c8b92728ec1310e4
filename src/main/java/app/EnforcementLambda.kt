/*
 * Builds a TaggedLogger tagged with the canonical name of the class BitFlags.resolve returns for
 * arguments computed from framework calls.
 */
package app

import android.os.SystemClock
import android.view.Gravity
import android.widget.ExpandableListView

object EnforcementLambda : () -> TaggedLogger {
    override fun invoke(): TaggedLogger {
        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
        val elapsedRealtime = SystemClock.elapsedRealtime()
        // Resolves the class whose canonical name tags the logger
        val canonicalName: String = (BitFlags.resolve(
                -1 - packedPosition.compareTo(0L),
                32 - elapsedRealtime.compareTo(0L),
                (Gravity.getAbsoluteGravity(0, 0) + 50148).toChar(),
                ) as Class<*>)
            .canonicalName
        // Reached only when the result is a Class with a non-null canonical name; otherwise the
        // cast or the String assignment throws first.
        return TaggedLogger(canonicalName)
    }
}
