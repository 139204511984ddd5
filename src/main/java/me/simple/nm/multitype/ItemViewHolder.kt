/*
 * Plain view holder for inflated item views, used by ClickItemBinder.
 */
package me.simple.nm.multitype

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
