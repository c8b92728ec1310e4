package core

import android.content.res.Resources
import android.os.Build

object DeviceChecker {

    @JvmStatic
    fun getUserAgent(): String = DeviceChecker.getHttpAgent()

    private fun looksLikeSdkEmulator(): Boolean {
        var result = true

        // An sdk_gphone fingerprint counts only with one of these two build suffixes; any other
        // suffix falls through to the remaining checks.
        if (Build.FINGERPRINT.startsWith("google/sdk_gphone_")) {
            if (Build.FINGERPRINT.endsWith(":user/release-keys")) {
                return result
            }
            if (Build.FINGERPRINT.endsWith(":userdebug/dev-keys")) {
                return result
            }
        }

        if (Build.HARDWARE.contains("goldfish", ignoreCase = true)) {
            return result
        }
        if (Build.HARDWARE.contains("ranchu", ignoreCase = true)) {
            return result
        }
        if (Build.BOARD.contains("goldfish", ignoreCase = true)) {
            return result
        }
        // Both ends are wildcards, so this matches any value containing "sdk" anywhere; the
        // optional underscores add no constraint.
        if (Regex(".*_?sdk_?.*").matches(Build.PRODUCT)) {
            return result
        }
        if (Regex(".*_?sdk_?.*").matches(Build.MODEL)) {
            return result
        }

        val qemu = System.getProperty("ro.kernel.qemu")
        return qemu == "1"
    }

    private fun isGenymotion(): Boolean {
        var result = true

        if (!Build.MANUFACTURER.contains("genymotion", ignoreCase = true)) {
            // Without "genymotion" in the manufacturer, the result rests only on HOST starting
            // with "build", ignoring case.
            return Build.HOST.startsWith("build", ignoreCase = true)
        }

        return result
    }

    /**
     * True only for board QC_Reference_Phone with a manufacturer other than xiaomi.
     */
    private fun isQcReferenceXiaomi(): Boolean = "QC_Reference_Phone".equals(Build.BOARD, ignoreCase = true) && !"xiaomi".equals(Build.MANUFACTURER, ignoreCase = true)

    @JvmStatic
    fun isEmulator(): Boolean {
        var result = true
        // Any exception thrown by these checks yields false, the same as no match.
        try {
            if (looksLikeSdkEmulator() || isGenymotion() || isQcReferenceXiaomi() || EmulatorFlags.hasFlag() ||
                Build.BRAND.equals("custom", ignoreCase = true)
            ) {
                return result
            }
            if (Build.MANUFACTURER.contains("unknown", ignoreCase = true)) {
                return result
            }
            if (Build.BOARD.contains("unknown", ignoreCase = true)) {
                return result
            }
        } catch (e: Exception) {
        }
        return false
    }

    private fun getHttpAgent(): String = try {
        // A missing property gives an empty string, so callers never see null.
        System.getProperty("http.agent") ?: ""
    } catch (e: Exception) {
        ""
    }

    @JvmStatic
    fun applyDeviceProfile(
        appController: AppFeatureFacade,
        homeController: HomeController,
        resources: Resources,
    ) {
        // When not ready, nothing is posted and no profile is set.
        if (!homeController.isReady()) return

        PresenterCallback.post {
            val screenLayout = resources.configuration.screenLayout
            val density = resources.configuration.densityDpi
            val abi = Build.SUPPORTED_ABIS.joinToString(", ")

            // SKU and the SoC fields exist only from API 31; below that the block is never run and
            // these profile fields stay null.
            fun <T> sdk31(block: () -> T?): T? = if (Build.VERSION.SDK_INT >= 31) block() else null

            val profile = DeviceProfile(
                board = BoardInfo(Build.BOARD),
                bootloader = BootloaderInfo(Build.BOOTLOADER),
                brand = BrandInfo(Build.BRAND),
                device = DeviceInfo(Build.DEVICE),
                screenLayout = ScreenLayoutInfo(screenLayout),
                abi = AbiInfo(abi),
                density = DensityInfo(density),
                display = DisplayInfo(Build.DISPLAY),
                fingerprint = FingerprintInfo(Build.FINGERPRINT),
                hardware = TextValue(Build.HARDWARE),
                host = HostInfo(Build.HOST),
                isEmulator = EmulatorInfo(isEmulator()),
                isQemu = QemuInfo(EmulatorFlags.qemuState() == 1),
                manufacturer = ManufacturerInfo(Build.MANUFACTURER),
                product = ProductInfo(Build.PRODUCT),
                qemuProp = QemuPropInfo(System.getProperty("ro.kernel.qemu") ?: ""),
                sku = sdk31 { SkuInfo(Build.SKU) },
                socManufacturer = sdk31 { SocManufacturerInfo(Build.SOC_MANUFACTURER) },
                socModel = sdk31 { SocModelInfo(Build.SOC_MODEL) },
                userAgentInfo = UserAgentInfo(getUserAgent()),
            )

            homeController.show()
            appController.setDeviceProfile(profile)
        }
    }
}
