/*
 * Renders one diet category as a row with an icon chosen by category number, the category title,
 * and one line joining all recipe titles in sentence case. The layout is inflated into this frame
 * only when bindData first touches the binding.
 */
package com.solnevik.fasteasy.customView.diet

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.solnevik.fasteasy.R
import com.solnevik.fasteasy.databinding.ViewDietLietItemBinding
import com.solnevik.fasteasy.model.resp.DietListResp

class DietListItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: ViewDietLietItemBinding by lazy {
        ViewDietLietItemBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun bindData(dietListResp: DietListResp) {
        val buffer = StringBuffer()
        // With no recipes the method returns before touching the binding, so the layout is never
        // inflated and the row stays blank.
        if(dietListResp.recipes.isEmpty()){
            return
        }
        dietListResp.recipes?.forEach {
            buffer.append(it.title + ", ")
        }
        // The trailing ", " is cut, the text is lowercased and its first character uppercased. For
        // example, titles Eggs and Tuna give "Eggs, Tuna, ", then "eggs, tuna", then "Eggs, tuna".
        if(buffer.isNotEmpty() && buffer.length > 2){
            var content = buffer.substring(0, buffer.length - 2).lowercase()
            val upperValue = content[0].toString().uppercase()
            content = content.replaceFirst(content[0].toString(), upperValue)
            binding.tvContent.text = content
        }
        binding.ivIcon.setImageResource(getPic(dietListResp.category))
        binding.tvTitle.text = dietListResp.category_title
    }

    /**
     * 1-protein;2-fat;3-vegitable;4-carbohydrate;5-water
     */
    private fun getPic(category:Int):Int{
        // Category numbers 1 to 5 each map to their own icon, and any other value gets the generic
        // icon.
        return when(category){
            1 -> R.drawable.ic_food_protein
            2 -> R.drawable.ic_food_fat
            3 -> R.drawable.ic_food_vegitable
            4 -> R.drawable.ic_food_carbohydrate
            5 -> R.drawable.ic_food_water
            else -> R.drawable.ic_food_other

        }

    }
}
