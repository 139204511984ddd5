package com.solnevik.fasteasy.customView.addimage

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.solnevik.fasteasy.databinding.AivItemAddBinding
import com.solnevik.fasteasy.databinding.AivItemImageBinding
import com.solnevik.fasteasy.model.Item

/**
 * Grid of picked images, four to a row, each with a delete mark, followed by an "add" cell while
 * fewer than maxCount are shown. The view shows the list given to setItems and redraws it after
 * the delete listener runs, so the owner removes the item from that list in the listener.
 */
class AddImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private var items: List<Item> = emptyList()
    private var maxCount = 9
    private var onAddClick: (() -> Unit)? = null
    private var onDeleteClick: ((Int) -> Unit)? = null

    init {
        layoutManager = GridLayoutManager(context, 4)
        adapter = ImageAdapter()
    }

    fun setItems(items: List<Item>) {
        this.items = items
        adapter?.notifyDataSetChanged()
    }

    fun setMaxCount(count: Int) {
        maxCount = count
        adapter?.notifyDataSetChanged()
    }

    fun setOnAddViewClickListener(listener: () -> Unit) {
        onAddClick = listener
    }

    fun setOnDeleteClickListener(listener: (Int) -> Unit) {
        onDeleteClick = listener
    }

    private class Holder(val binding: ViewBinding) : ViewHolder(binding.root)

    private inner class ImageAdapter : Adapter<Holder>() {
        override fun getItemCount() = items.size.coerceAtMost(maxCount) + if (items.size < maxCount) 1 else 0

        override fun getItemViewType(position: Int) = if (position < items.size) 0 else 1

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val inflater = LayoutInflater.from(parent.context)
            return Holder(
                if (viewType == 0) AivItemImageBinding.inflate(inflater, parent, false)
                else AivItemAddBinding.inflate(inflater, parent, false)
            )
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val binding = holder.binding
            if (binding is AivItemImageBinding) {
                val item = items[position]
                if (item.bitmap != null) binding.ivCover.setImageBitmap(item.bitmap)
                else binding.ivCover.setImageURI(item.uri)
                binding.ivDel.setOnClickListener {
                    onDeleteClick?.invoke(holder.bindingAdapterPosition)
                    notifyDataSetChanged()
                }
            } else {
                binding.root.setOnClickListener { onAddClick?.invoke() }
            }
        }
    }
}
