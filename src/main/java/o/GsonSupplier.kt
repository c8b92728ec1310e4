/*
 * Supplies a new default Gson instance on each invocation.
 */
package o

import com.google.gson.Gson

object GsonSupplier : () -> Gson {
    override fun invoke() = Gson()
}
