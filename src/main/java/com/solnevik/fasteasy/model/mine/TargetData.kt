/*
 * Selectable title row whose itemType picks SINGLE_LINE (0, the default) or DOUBLE_LINE (1), the
 * layout that also uses secondTitle.
 */
package com.solnevik.fasteasy.model.mine

data class TargetData(
    val title: String,
    var selected: Boolean,
    val secondTitle: String = "",
    var itemType: Int = 0
) {
    companion object {
        /**
         *     双行标题
         */
        const val DOUBLE_LINE = 1
        const val SINGLE_LINE = 0
    }
}
