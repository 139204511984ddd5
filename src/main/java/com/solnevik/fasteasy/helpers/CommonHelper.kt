/*
 * Stateless formatting and device helpers: BigDecimal rounding, turning second or minute counts
 * into clock-style or day/hour/minute text, labelling a timestamp string relative to today,
 * creating files under external storage, and toggling the keep-screen-on flag. toTimeObj repeats
 * the arithmetic of formatDuration and also stores the parts, so a change to one split belongs in
 * both. formatDayLabel relies on DateUtils formats and App.instance() for its localized words.
 */
package com.solnevik.fasteasy.helpers

import android.app.Activity
import android.content.Context
import android.os.Environment
import android.view.WindowManager
import com.solnevik.fasteasy.App
import com.solnevik.fasteasy.R
import com.solnevik.fasteasy.model.TimeObj
import java.io.File
import java.io.IOException
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Calendar
import java.util.Date

object CommonHelper {

    /**
     * Both operands go through their toString text, so BigDecimal works on the short decimal form
     * rather than the exact binary value. The quotient is then rounded HALF_UP to one decimal
     * place, e.g. 10f / 3.0 gives 3.3 and 0.25f / 1.0 gives 0.3. A zero divisor makes divide throw
     * ArithmeticException.
     */
    fun divideRounded(dividend: Float, divisor: Double): Float {
        var bigDecimal = BigDecimal(dividend.toString())
        bigDecimal = bigDecimal.divide(BigDecimal(divisor.toString()), 1, RoundingMode.HALF_UP)
        bigDecimal.stripTrailingZeros()
        return bigDecimal.toFloat()
    }

    /**
     * Returns the random folder at the external storage root, calling mkdir only when it is not
     * there yet.
     */
    fun getRandomDir(context: Context) : File {
        val filePath: File = File(Environment.getExternalStorageDirectory().absolutePath + "/random")
        if (filePath.exists()) {
            return filePath
        }
        filePath.mkdir()
        return filePath
    }

    /**
     * Splits totalSeconds seconds into hours and minutes, plus seconds when withSeconds is true, e.g. 3725 with
     * withSeconds gives "01:02:05". Hours do not wrap at 24.
     */
    fun formatDuration(totalSeconds: Long, withSeconds: Boolean = false, hourStr: String = ":", minStr: String = ":"): String {
        val hours: Long = totalSeconds / 3600
        val totalMinutes: Long = totalSeconds / 60
        val minutes: Long = totalMinutes - hours * 60
        val stringBuilder: StringBuilder = StringBuilder()
        val hourText = if (hours < 10) "0$hours" else hours.toString()
        val minuteText = if (minutes < 10) "0$minutes" else minutes.toString()
        // The separators follow hours and minutes, so the default call on 3725 without seconds
        // returns "01:02:", ending in minStr.
        stringBuilder.append(hourText+hourStr)
        stringBuilder.append(minuteText+minStr)
        if(!withSeconds){
            return stringBuilder.toString()
        }
        // Removing whole minutes and hours leaves 0 to 59, e.g. 3725 - 120 - 3600 = 5.
        val seconds = totalSeconds - minutes*60-hours*3600
        val secondText = if (seconds < 10) "0$seconds" else seconds.toString()
        stringBuilder.append(secondText)
        return stringBuilder.toString()
    }

    /**
     * Parses day with dateTimeSecondFormat and compares its compactDateFormat text with that of
     * yesterday, today and tomorrow. A match yields the localized word, then split, then the time.
     * Any other date uses monthDayFormat and the time joined by a plain space, ignoring split.
     */
    fun formatDayLabel(day: String,split :String = " "): String {

        return try {
            val instance = DateUtils
            val date = instance.dateTimeSecondFormat().parse(day)
            val formatDate = instance.compactDateFormat().format(date)
            val yesterDay = instance.newCalendar().apply { add(Calendar.DAY_OF_YEAR,-1)}
            val tommorow = instance.newCalendar().apply { add(Calendar.DAY_OF_YEAR,1) }
            val d:Date = date?:Date()
            when (formatDate){
                instance.compactDateFormat().format(yesterDay.time) -> App.instance().getString(R.string.yesterday)+split+instance.timeFormat().format(d)
                instance.compactDateFormat().format(Date()) -> App.instance().getString(R.string.today1)+split+instance.timeFormat().format(d)
                instance.compactDateFormat().format(tommorow.time) -> App.instance().getString(R.string.tomorrow)+split+instance.timeFormat().format(d)
                else -> "${instance.monthDayFormat.format(d)} ${instance.timeFormat().format(d)}"
            }
        } catch (ignore: Exception) {
            // Any exception, such as text that does not parse, yields today's month and day with
            // no time part.
            DateUtils.monthDayFormat.format(Date())
        }
    }

    // Formats a number of minutes as days, hours and minutes
    fun formatDurationCn(totalMinutes: Long): String {
        val day: Long = totalMinutes / (60 * 24)
        val hour: Long = totalMinutes / 60 - day * 24
        val min: Long = totalMinutes - 60 * hour - 60 * 24 * day
        val stringBuilder: StringBuilder = StringBuilder()
        if(day != 0L)
        stringBuilder.append("" + day + "天")
        // For 1500 minutes, day is 1, hour is 25 - 24 = 1 and min is 1500 - 60 - 1440 = 0, giving
        // "1天1时0分". A zero hour is written only when days exist, so 1440 gives "1天0时0分" while 45
        // gives "45分".
        if(hour != 0L)
        stringBuilder.append("" + hour + "时")
        else if(day != 0L)
        stringBuilder.append("0时")
        stringBuilder.append("" + min + "分")
        return stringBuilder.toString()
    }

    /**
     * Same split as formatDuration, but also stores the parts. sec is set only when withSeconds is
     * true.
     */
    fun toTimeObj(totalSeconds: Long, withSeconds: Boolean = false, hourStr: String = ":", minStr: String = ":"): TimeObj {
        val obj = TimeObj()
        val hours: Long = totalSeconds / 3600
        val totalMinutes: Long = totalSeconds / 60
        val minutes: Long = totalMinutes - hours * 60
        val stringBuilder: StringBuilder = StringBuilder()
        val hourText = if (hours < 10) "0$hours" else hours.toString()
        obj.hours = hours.toInt()
        val minuteText = if (minutes < 10) "0$minutes" else minutes.toString()
        obj.min = minutes.toInt()
        stringBuilder.append(hourText+hourStr)
        stringBuilder.append(minuteText+minStr)
        obj.str = stringBuilder.toString()
        if(!withSeconds){
            return obj
        }
        val seconds = totalSeconds - minutes*60-hours*3600
        val secondText = if (seconds < 10) "0$seconds" else seconds.toString()
        // Only this branch sets sec and rewrites str, e.g. 3725 gives hours 1, min 2, sec 5 and
        // "01:02:05".
        obj.sec = seconds.toInt()
        stringBuilder.append(secondText)
        obj.str = stringBuilder.toString()
        return obj
    }

    /**
     * The path is always tmp.png at the external storage root. createNewFile leaves an existing
     * file in place, so repeated calls hand back the same file.
     */
    @Throws(IOException::class)
    fun createTempPngFile(context: Context): File {
        val file: File =
            File(Environment.getExternalStorageDirectory().absolutePath + File.separator + "tmp.png")
        file.createNewFile()
        return file
    }

    /**
     * A null activity or window makes either branch a no-op. keepOn defaults to false, so passing
     * only the activity clears the flag.
     */
    fun setKeepScreenOn(activity: Activity?, keepOn: Boolean = false) {

        if (keepOn) {
            (activity?.window ?: null)?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            return
        }
        (activity?.window ?: null)?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

  /**
   * Rounds HALF_UP to scale places, drops trailing zeros and prints with no exponent. For example,
   * 3.14159f gives "3.1", 2.0f gives "2", and 100f gives "100" rather than "1E+2".
   */
  fun formatFloat(value: Float, scale: Int = 1): String {
        val bigDecimal = BigDecimal(value.toString()).setScale(scale, RoundingMode.HALF_UP).stripTrailingZeros()
        return bigDecimal.toPlainString()
    }
}
