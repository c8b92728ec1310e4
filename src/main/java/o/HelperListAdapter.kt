package o

import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * The text rows of the SDK's information sheets (ActionBottomSheet, TokenisationBottomSheet): each
 * item is a paragraph, or a bullet point when isBullet is set.
 */
class HelperListAdapter(private val items: List<MessageItem>) : RecyclerView.Adapter<HelperListAdapter.Holder>() {

    data class MessageItem(val text: String, val isBullet: Boolean = false)

    class Holder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(TextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            setPadding(0, 8, 0, 8)
        })

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.textView.text = if (item.isBullet) "\u2022 ${item.text}" else item.text
    }

    override fun getItemCount(): Int = items.size
}
