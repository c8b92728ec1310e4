package shared

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alralin.commons.wallets.Section
import com.alralin.commons.wallets.SubSection
import com.bumptech.glide.Glide
import java.text.NumberFormat
import java.util.Locale

/** The wallet success page's sub-sections: each one's icon and heading. */
class SubSectionAdapter(private val subSections: List<SubSection>) : RecyclerView.Adapter<SubSectionAdapter.Holder>() {
    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(R.id.iv_icon)!!
        val heading: TextView = view.findViewById(R.id.tv_title)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_wallet_sub_section, parent, false))

    override fun getItemCount() = subSections.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val subSection = subSections[position]
        holder.heading.text = subSection.heading
        subSection.icon?.src?.let { Glide.with(holder.icon).load(it).into(holder.icon) }
    }
}

fun List<Section>.firstSection(): Section? = firstOrNull()

/** The amount in the Indian grouping with between minFractionDigits and maxFractionDigits decimals. */
fun Double.formatDecimalAmount(withRupeeSymbol: Boolean, maxFractionDigits: Int, minFractionDigits: Int): String {
    val format = NumberFormat.getNumberInstance(Locale("en", "IN"))
    format.maximumFractionDigits = maxFractionDigits
    format.minimumFractionDigits = minFractionDigits
    return (if (withRupeeSymbol) "\u20b9 " else "") + format.format(this)
}

/**
 * The same as common/UiUtils' formatCurrency and scaleByDensity (that file waits on the top
 * snackbar, which needs Material's internal SnackbarManager).
 */
fun Double.formatAmount(withRupeeSymbol: Boolean, fractionDigits: Int): String =
    formatDecimalAmount(withRupeeSymbol, if (this % 1.0 == 0.0) 0 else fractionDigits, 0)

fun Float.dpToPx(context: Context): Float = this * (context.resources.displayMetrics.densityDpi / 160f)
