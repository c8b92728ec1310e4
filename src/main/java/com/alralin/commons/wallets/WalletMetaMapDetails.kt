/*
 * Serializable bundle of optional amounts, a download link and a section list; every field is
 * nullable, so readers must handle absent values.
 */
package com.alralin.commons.wallets

import java.io.Serializable

data class WalletMetaMapDetails(val bonus: Double?,
                                val availableAmount: Double?,
                                val download: DownloadLink?,
                                val sections: List<Section>?,
                                val winningAmount: Double?) : Serializable
