/*
 * Collects settings for one item layout through chained setters, each returning the same builder
 * except setEnabledState, which returns nothing and so ends a chain. The divider is kept only as a
 * whole Divider value: withPadding and withDividerParams each build one and hand it to
 * withDivider, so a later divider call replaces an earlier one.
 */
package me.simple.building

import android.graphics.Color

class DividerBuilder(val layoutId: Int) {

    /**
     * Stays null until one of the divider methods is called.
     */
    var divider: Divider? = null
    var block: ((holder: BuildingViewHolder) -> Unit)? = null
    var onItemClick: ((holder: BuildingViewHolder) -> Unit)? = null
    var isEnabled: Boolean = true
    /**
     * Empty until withType sets it.
     */
    var type:String = ""

    /**
     * Applies one padding to both sides, e.g. padding 8 gives paddingLeft 8 and paddingRight 8.
     */
    fun withPadding(
            padding: Int = 0,
            color: Int = Color.LTGRAY,
            size: Int = Divider.DEFAULT_SIZE
    ): DividerBuilder {
        return withDivider(Divider(
                paddingLeft = padding,
                paddingRight = padding,
                color = color,
                size = size
        ))
    }

    fun withDividerParams(
            paddingLeft: Int = Divider.DEFAULT_PADDING_LEFT,
            paddingRight: Int = Divider.DEFAULT_PADDING_RIGHT,
            color: Int = Color.LTGRAY,
            size: Int = Divider.DEFAULT_SIZE,
    ): DividerBuilder {
        return withDivider(Divider(
                paddingLeft = paddingLeft,
                paddingRight = paddingRight,
                color = color,
                size = size
        ))
    }

    fun withDivider(divider: Divider): DividerBuilder {
        this.divider = divider
        return this
    }

    fun withBlock(block: ((holder: BuildingViewHolder) -> Unit)): DividerBuilder {
        this.block = block
        return this
    }

    fun withOnItemClick(onItemClick: (holder: BuildingViewHolder) -> Unit): DividerBuilder {
        this.onItemClick = onItemClick
        return this
    }

    fun setEnabledState(enabled: Boolean) {
        this.isEnabled = enabled
    }

    fun withType(type:String):DividerBuilder{
        this.type = type
        return this
    }
}
