package me.simple.building

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A vertical list built row by row: register(layoutId) adds a row and returns its builder, build()
 * shows the rows. Rows are found again by their builder's type.
 */
class BuildingRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {

    private val builders = mutableListOf<DividerBuilder>()

    fun register(layoutId: Int): DividerBuilder = DividerBuilder(layoutId).also { builders.add(it) }

    fun build() {
        layoutManager = LinearLayoutManager(context)
        adapter = BuildingAdapter()
        if (itemDecorationCount == 0) addItemDecoration(DividerDecoration())
    }

    fun findViewHolder(type: String): BuildingViewHolder? {
        val index = builders.indexOfFirst { it.type == type }
        return if (index < 0) null else findViewHolderForAdapterPosition(index) as? BuildingViewHolder
    }

    fun notifyDataSetChanged() {
        adapter?.notifyDataSetChanged()
    }

    fun notifyItemChanged(type: String) {
        val index = builders.indexOfFirst { it.type == type }
        if (index >= 0) adapter?.notifyItemChanged(index)
    }

    private inner class BuildingAdapter : Adapter<BuildingViewHolder>() {
        override fun getItemCount() = builders.size

        override fun getItemViewType(position: Int) = position

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BuildingViewHolder {
            val holder = BuildingViewHolder(LayoutInflater.from(parent.context).inflate(builders[viewType].layoutId, parent, false))
            holder.itemView.setOnClickListener {
                val builder = builders.getOrNull(holder.adapterPosition)
                if (builder != null && builder.isEnabled) builder.onItemClick?.invoke(holder)
            }
            return holder
        }

        override fun onBindViewHolder(holder: BuildingViewHolder, position: Int) {
            builders[position].block?.invoke(holder)
        }
    }

    /**
     * Draws each row's divider along its bottom edge, inset by the divider's paddings.
     */
    private inner class DividerDecoration : ItemDecoration() {
        private val paint = Paint()

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: State) {
            outRect.bottom = builders.getOrNull(parent.getChildAdapterPosition(view))?.divider?.size ?: 0
        }

        override fun onDraw(c: Canvas, parent: RecyclerView, state: State) {
            for (i in 0 until parent.childCount) {
                val child = parent.getChildAt(i)
                val divider = builders.getOrNull(parent.getChildAdapterPosition(child))?.divider ?: continue
                paint.color = divider.color
                c.drawRect(
                    (parent.paddingLeft + divider.paddingLeft).toFloat(), child.bottom.toFloat(),
                    (parent.width - parent.paddingRight - divider.paddingRight).toFloat(), (child.bottom + divider.size).toFloat(), paint
                )
            }
        }
    }
}
