package common

import android.text.format.DateUtils
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.app.dream11.BR
import com.garmeza.androidhelpers.adapters.BaseAdapter

/**
 * One row showing a day (a chat section's date, in milliseconds): "Today", "Yesterday", or the
 * date with its year when it is not this year. A data-bound header layout (adapter_chat_date_header) gets the date
 * as its dateHeader variable and shows it itself.
 */
class DateSeparatorAdapter(private val layout: Int, private val date: Long) : BaseAdapter() {
    override val count: Int = 1

    override fun getItemLayoutType(position: Int): Int = layout

    override fun onBindVH(holder: ViewHolder, position: Int) {
        DataBindingUtil.getBinding<ViewDataBinding>(holder.itemView)?.let {
            it.setVariable(BR.dateHeader, date)
            it.executePendingBindings()
            return
        }
        val view = holder.itemView as? TextView ?: holder.itemView.findViewById(android.R.id.text1) ?: return
        view.text = if (DateUtils.isToday(date) || DateUtils.isToday(date + DateUtils.DAY_IN_MILLIS))
            DateUtils.getRelativeTimeSpanString(date, System.currentTimeMillis(), DateUtils.DAY_IN_MILLIS,
                DateUtils.FORMAT_SHOW_DATE)
        else DateUtils.formatDateTime(view.context, date, DateUtils.FORMAT_SHOW_DATE)
    }
}
