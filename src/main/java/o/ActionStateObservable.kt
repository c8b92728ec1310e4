/*
 * Holds a bindable string value and a nullable listener, and raises data-binding change
 * notifications by numeric property id when the value is set or when callers signal other changes.
 */
package o

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

class ActionStateObservable : BaseObservable()  {
    val listener: ValueListener?
        get() = instrumentRequest
    private var instrumentRequest: ValueListener? = null
    fun notifyInstrumentRequestChanged() {
        notifyPropertyChanged(32)
    }
    fun notifyValuesChanged() {
        notifyPropertyChanged(45)
    }
    @Bindable
    var value: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(13)

        }
    fun notifyAltValuesChanged() {
        notifyPropertyChanged(18)
    }
    /**
     * Sends the two change notifications first, then assigns value, whose setter sends a third.
     */
    fun update(items: String?, altItems: String?, value: String?) {
        notifyInstrumentRequestChanged()
        notifyValuesChanged()
        this.value = value
    }

}
