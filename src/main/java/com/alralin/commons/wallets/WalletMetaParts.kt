package com.alralin.commons.wallets

import java.io.Serializable

/** Where to get the wallet app. */
data class DownloadLink(val android: Android?) : Serializable

/** The Android links: a Play Store page and a direct download. */
data class Android(val store: String?, val download: String?) : Serializable

/** A section of the wallet success page. */
data class Section(val heading: String?, val subSections: List<SubSection>?) : Serializable

data class Icon(val src: String?) : Serializable
