/*
 * View holder whose item view is the root of the given view binding.
 */
package me.simple.nm.multitype

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

open class BindingViewHolder<T : ViewBinding>(val binding: T) :
    RecyclerView.ViewHolder(binding.root)
