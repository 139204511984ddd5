package me.simple.picker.utils

/**
 * Stand-in for me.simple.picker.utils.PickerUtils of the PickerLayoutManager library (JitPack
 * only): the two-digit number labels the guide screens call.
 */
object PickerUtils {
    fun format(value: Int): String = if (value < 10) "0$value" else value.toString()

    fun formatDay(day: Int): String = format(day)
}
