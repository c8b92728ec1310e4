@file:JvmName("FormatAmount")

package common

import java.text.DecimalFormat

/** An amount as the app prints it: grouped thousands, no trailing ".0", at most two decimals. */
fun formatAmount(amount: Double): String = DecimalFormat("#,##0.##").format(amount)
