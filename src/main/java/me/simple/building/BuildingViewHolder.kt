package me.simple.building

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView

class BuildingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun <T : View> getView(id: Int): T? = itemView.findViewById(id)

    fun setImage(id: Int, @DrawableRes resId: Int) {
        getView<ImageView>(id)?.setImageResource(resId)
    }

    fun setText(id: Int, @StringRes resId: Int) {
        getView<TextView>(id)?.setText(resId)
    }

    fun setText(id: Int, text: String) {
        getView<TextView>(id)?.text = text
    }
}
