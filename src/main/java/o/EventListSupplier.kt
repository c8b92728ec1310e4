/*
 * Lazy initializer that returns a new, empty list of string pairs.
 */
package o

import android.util.Pair

object EventListSupplier : () -> ArrayList<Pair<String, String>> {
    override fun invoke(): ArrayList<Pair<String, String>> {
        return arrayListOf()
    }
}
