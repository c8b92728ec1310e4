package com.sendbird.android.internal.sb

/**
 * A Sendbird Sdk info contains product, platform, and version.
 *
 * @property product The Sendbird product.
 * @property platform It defaults to android.
 * @property version It specifies semantic version and [isValidSdkVersion] checks if it's valid or not.
 */
internal data class SendbirdSdkInfo(
    val product: SendbirdProduct,
    val platform: SendbirdPlatform = SendbirdPlatform.ANDROID,
    val version: String
) {
    /**
     * Joins product value, platform value and version with slashes, in that order.
     */
    override fun toString(): String {
        return "${product.value}/${platform.value}/${version}"
    }

    /**
     * Full semantic-version match: "4.1.0-beta.1+build.5" passes, while "04.1.0" or "4.1" fail
     * because of the leading zero and missing patch part.
     */
    fun isValidSdkVersion(): Boolean =
        "^(0|[1-9]\\d*)\\.(0|[1-9]\\d*)\\.(0|[1-9]\\d*)(?:-((?:0|[1-9]\\d*|\\d*[a-zA-Z-][0-9a-zA-Z-]*)(?:\\.(?:0|[1-9]\\d*|\\d*[a-zA-Z-][0-9a-zA-Z-]*))*))?(?:\\+([0-9a-zA-Z-]+(?:\\.[0-9a-zA-Z-]+)*))?$".toRegex()
            .matches(version)
}
