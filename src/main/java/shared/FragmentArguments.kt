package shared

import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A fragment's argument kept in its arguments bundle under key (so it outlives re-creation);
 * reads give defaultValue while the key is absent.
 */
fun argument(key: String, defaultValue: String): ReadWriteProperty<Fragment, String> =
    BundleArgument(key, defaultValue, Bundle::getString, Bundle::putString)

fun arg(key: String, defaultValue: String): ReadWriteProperty<Fragment, String> = argument(key, defaultValue)

fun listArgument(key: String, defaultValue: ArrayList<String>): StringListArgument = StringListArgument(key, defaultValue)

/** A list of strings; the property may be declared nullable (a null set is stored as absent). */
class StringListArgument(private val key: String, private val defaultValue: ArrayList<String>) {
    operator fun getValue(thisRef: Fragment, property: KProperty<*>): ArrayList<String> =
        thisRef.arguments?.getStringArrayList(key) ?: defaultValue

    operator fun setValue(thisRef: Fragment, property: KProperty<*>, value: ArrayList<String>?) {
        (thisRef.arguments ?: Bundle().also { thisRef.arguments = it }).putStringArrayList(key, value)
    }
}

/** Like [argument] for a String, Boolean, Int, Parcelable, list of Parcelables or Serializable (an enum) value. */
@Suppress("DEPRECATION", "UNCHECKED_CAST")
fun <T : Any> fragmentArgument(key: String, defaultValue: T): ReadWriteProperty<Fragment, T> =
    BundleArgument(key, defaultValue, { bundle, k -> bundle.get(k) as T? }) { bundle, k, value ->
        when (value) {
            is String -> bundle.putString(k, value)
            is Boolean -> bundle.putBoolean(k, value)
            is Int -> bundle.putInt(k, value)
            is android.os.Parcelable -> bundle.putParcelable(k, value)
            is ArrayList<*> -> bundle.putParcelableArrayList(k, value as ArrayList<android.os.Parcelable>)
            else -> bundle.putSerializable(k, value as java.io.Serializable)
        }
    }

private class BundleArgument<T : Any>(
    private val key: String,
    private val defaultValue: T,
    private val read: (Bundle, String) -> T?,
    private val write: (Bundle, String, T) -> Unit
) : ReadWriteProperty<Fragment, T> {
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T =
        thisRef.arguments?.let { read(it, key) } ?: defaultValue

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        val bundle = thisRef.arguments ?: Bundle().also { thisRef.arguments = it }
        write(bundle, key, value)
    }
}

/** Like [fragmentArgument] for a value that may be absent (null until set). */
@Suppress("DEPRECATION", "UNCHECKED_CAST")
fun <T> argument(key: String): ReadWriteProperty<Fragment, T?> = object : ReadWriteProperty<Fragment, T?> {
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T? = thisRef.arguments?.get(key) as T?

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T?) {
        val bundle = thisRef.arguments ?: Bundle().also { thisRef.arguments = it }
        if (value is android.os.Parcelable && value !is java.io.Serializable) bundle.putParcelable(key, value)
        else bundle.putSerializable(key, value as java.io.Serializable?)
    }
}

fun <T : Any> argument(key: String, defaultValue: T): ReadWriteProperty<Fragment, T> = fragmentArgument(key, defaultValue)

/** The same delegates, named with the fragment they belong to. */
object FragmentArguments {
    fun <T : Any> argument(fragment: Fragment, key: String, defaultValue: T): ReadWriteProperty<Fragment, T> =
        fragmentArgument(key, defaultValue)

    fun <T> argument(fragment: Fragment, key: String): ReadWriteProperty<Fragment, T?> = shared.argument(key)

    fun listArgument(fragment: Fragment, key: String, defaultValue: ArrayList<String>): StringListArgument =
        shared.listArgument(key, defaultValue)
}
