package common

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.Gravity
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.app.dream11.core.service.PermissionEnum
import com.app.dream11.dream11.DreamApplication
import core.PermissionHelper
import core.PermissionResultListener
import io.reactivex.Observable
import o.AppService
import o.Device
import o.SendbirdInitializer
import java.io.File
import java.io.FileOutputStream

/**
 * The services features are built on (ServiceFactory.getProvider()): the chat SDK's start-up, the
 * chat API (the app's GraphQL API, o.ApiService, under the chat feature's names), config values from
 * the device's settings, and the platform helpers.
 */
class AppServiceProvider(
    private val device: Device,
    override val appService: AppService,
) : IServiceProvider {

    private val context: Context
        get() = device.context

    override val sendbirdConnectionService: SendbirdInitializer by lazy { SendbirdInitializer(device, appService) }

    override val apiServices: ApiServices = object : ApiServices {
        override val chatApiService: ChatApiService by lazy { ChatApiServiceImpl { socialApiService } }
        override val socialApiService: o.ApiService
            get() = com.app.dream11.core.factory.ServiceFactory.getInstance().getServices().getHttpClient().getGraphQlApi()
    }

    override val appServices: AppServices = object : AppServices {
        override fun getBoolean(key: String): Boolean = device.settings.getBoolean(key, false)
        override fun getLong(key: String): Long = device.settings.getLong(key, 0L)
        override fun getString(key: String): String = device.settings.getString(key, "") ?: ""
    }

    override val platformHelper: PlatformHelper = object : PlatformHelper {
        override fun compressImage(filePath: String, reqWidth: Int, reqHeight: Int, qualityPercentage: Int): Observable<File> =
            Observable.fromCallable {
                val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
                BitmapFactory.decodeFile(filePath, bounds)
                var sample = 1
                while (bounds.outWidth / (sample * 2) >= reqWidth && bounds.outHeight / (sample * 2) >= reqHeight) {
                    sample *= 2
                }
                val bitmap = BitmapFactory.decodeFile(filePath, BitmapFactory.Options().apply { inSampleSize = sample })
                    ?: throw IllegalArgumentException("Not an image: $filePath")
                val out = File(context.cacheDir, "compressed_" + System.currentTimeMillis() + ".jpg")
                FileOutputStream(out).use { bitmap.compress(Bitmap.CompressFormat.JPEG, qualityPercentage, it) }
                out
            }

        override fun deleteFile(file: File): Boolean = file.delete()

        override fun showToastAtCenterOfScreen(message: String) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).apply { setGravity(Gravity.CENTER, 0, 0) }.show()
        }

        override fun copyToClipboard(text: String) {
            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clipboard.setPrimaryClip(ClipData.newPlainText("text", text))
        }

        override fun isAppInstalled(packageName: String): Boolean =
            try {
                context.packageManager.getPackageInfo(packageName, 0)
                true
            } catch (e: PackageManager.NameNotFoundException) {
                false
            }

        override fun shareOnWhatsApp(text: String) {
            context.startActivity(shareIntent(text).setPackage("com.whatsapp").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }

        override fun share(title: String, text: String) {
            context.startActivity(Intent.createChooser(shareIntent(text), title).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }

        private fun shareIntent(text: String) = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
    }

    override val platformServices: PlatformServices = object : PlatformServices {
        override val screenName: String?
            get() = DreamApplication.getInstance()?.activityTracker?.currentActivity?.javaClass?.simpleName

        /** Asks on the screen in front when not yet granted, and gives the user's answer. */
        override fun askForStorageWritePermission(): Observable<PermissionEnum> = Observable.create { out ->
            val activity = DreamApplication.getInstance()?.activityTracker?.currentActivity
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                out.onNext(PermissionEnum.SUCCESS)
            } else if (activity == null) {
                out.onNext(PermissionEnum.DENIED)
            } else {
                PermissionHelper.requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, object : PermissionResultListener {
                    override fun onPermissionGranted(permission: String) = out.onNext(PermissionEnum.SUCCESS)
                    override fun onPermissionDenied(permission: String) = out.onNext(PermissionEnum.DENIED)
                }, activity, 203)
            }
        }

        override fun shareText(subject: String, text: String) = platformHelper.share(subject, text)
    }
}
