/*
 * Stacks one DietListItemView per response entry, top to bottom in list order.
 */
package com.solnevik.fasteasy.customView.diet

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.solnevik.fasteasy.model.resp.DietListResp

class DietListView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        orientation = VERTICAL
    }


    fun bindData(list: List<DietListResp>?) {
        // A null or empty list returns before removeAllViews, so rows from an earlier call stay on
        // screen.
        if (list.isNullOrEmpty()) {
            return
        }
        this.removeAllViews()
        list.forEach {
            val itemView = DietListItemView(context)
            itemView.bindData(it)
            addView(itemView)
        }
    }

}
