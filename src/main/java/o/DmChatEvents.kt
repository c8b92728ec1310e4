package o

/** Integer resources by id. */
object ResourceUtils {
    @JvmStatic
    fun getInteger(id: Int): Int = com.app.dream11.dream11.DreamApplication.getInstance().resources.getInteger(id)
}
