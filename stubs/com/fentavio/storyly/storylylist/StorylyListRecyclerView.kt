/*
 * Stand-in for the Storyly SDK's story bar (an outside SDK no registry serves): a horizontal
 * list of story group items, each with its title, its countdown badge (the tree's
 * CountdownTextLayout) and the accessibility text the tree's GroupDescriptionProvider gives.
 */
package com.fentavio.storyly.storylylist

import android.content.Context
import android.graphics.Typeface
import android.widget.LinearLayout
import android.widget.TextView
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fentavio.storyly.StoryGroupSize
import com.fentavio.storyly.StorylyView
import java.util.Locale
import kotlin.math.max

/** A story group as the bar shows it. */
class StorylyGroupItem(val id: String, val title: String, val seen: Boolean, val pinned: Boolean, val badge: BadgeInfo?)

/** A group's badge: a countdown to expiry (seconds) or a fixed text; colours as ARGB. */
class BadgeInfo(
    private val textColor: Long?, private val backgroundColor: Long?, private val expiry: Long?,
    private val fallbackText: String?, private val label: String?,
) {
    fun textColor() = textColor
    fun backgroundColor() = backgroundColor
    fun expiry() = expiry
    fun fallbackText() = fallbackText
    fun label() = label
}

/** The text of a countdown to an expiry given in seconds: "label hh:mm:ss", zero once passed. */
class CountdownText(private val label: String?, private val expirySeconds: Long) {
    fun text(): String {
        val left = max(0L, expirySeconds * 1000 - System.currentTimeMillis()) / 1000
        val time = String.format(Locale.US, "%02d:%02d:%02d", left / 3600, left / 60 % 60, left % 60)
        return if (label.isNullOrEmpty()) time else "$label $time"
    }
}

class GroupStyle(private val size: StoryGroupSize, private val maxWidth: Int, private val typeface: Typeface) {
    operator fun invoke(): StoryGroupSize = size
    fun maxWidth() = maxWidth
    fun typeface() = typeface
}

class StoryListConfig(private val groupStyle: GroupStyle) {
    fun groupStyle() = groupStyle
}

class StoryGroupItemView(context: Context, config: StoryListConfig) : LinearLayout(context) {
    private var item: StorylyGroupItem? = null
    val titleView = TextView(context)
    val badge = CountdownTextLayout(context, config)

    init {
        orientation = VERTICAL
        addView(badge)
        addView(titleView)
    }

    fun groupItem(): StorylyGroupItem? = item

    fun bind(group: StorylyGroupItem) {
        item = group
        titleView.text = group.title
        badge.bind(group.badge)
    }
}

class StorylyListRecyclerView(context: Context, host: StorylyView) : RecyclerView(context) {
    val groupAdapter = GroupAdapter(host)

    init {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        adapter = groupAdapter
    }

    class GroupAdapter(val host: StorylyView) : RecyclerView.Adapter<GroupAdapter.Holder>() {
        class Holder(val view: StoryGroupItemView) : RecyclerView.ViewHolder(view)

        private var items: List<StorylyGroupItem?> = emptyList()
        private val config = StoryListConfig(GroupStyle(StoryGroupSize.Large, 400, Typeface.DEFAULT))

        fun groupItems(): List<StorylyGroupItem?> = items

        fun setItems(groups: List<StorylyGroupItem>) {
            items = groups
            notifyDataSetChanged()
        }

        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(StoryGroupItemView(parent.context, config))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            items[position]?.let { holder.view.bind(it) }
            holder.view.contentDescription = GroupDescriptionProvider(this)(holder.view) as CharSequence
            holder.view.setOnClickListener { host.openStory(holder.bindingAdapterPosition) }
        }
    }
}
