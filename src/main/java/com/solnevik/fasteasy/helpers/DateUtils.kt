/*
 * Provides date helpers: day and second differences, leap-year rules, weekday numbers and names,
 * parsing strings into Calendar objects, and SimpleDateFormat factories. Two weekday numberings
 * are used side by side. Calendar.DAY_OF_WEEK puts Sunday at 1, while the name lists count Monday
 * as 1 through Sunday as 7, so callers must know which numbering a method takes or returns.
 * parseCalendar and getDayOfWeekOf fall back to the current time when parsing fails, but
 * parseCalendarWith throws instead. Every format accessor builds a fresh SimpleDateFormat, so no
 * formatter instance is shared between callers.
 */
package com.solnevik.fasteasy.helpers

import com.solnevik.fasteasy.AppConstants
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateUtils {

    val instance get() = this

    /**
     * This is a getter, not a stored value, so each read builds a new formatter through the
     * matching factory function below.
     */
    val dateFormat get() = dateFormat()

    val monthDayFormat get() = monthDayFormat()

    val dateTimeSecondFormat get() = dateTimeSecondFormat()

    val timeSecondFormat get() = timeSecondFormat()

    /**
     * The list is Monday-first, and position plus one is the 1–7 number used by getWeekDayNumber
     * and getShortWeekDay.
     */
    private val shortWeekDays:List<String> = listOf("周一","周二","周三","周四","周五","周六","周日")

    private val longWeekDays:List<String> = listOf("星期一","星期二","星期三","星期四","星期五","星期六","星期天")

    /**
     * Returns the number of calendar days from begin to end, negative when begin is later. It
     * counts by DAY_OF_YEAR, so time of day is ignored. The arguments are swapped so start is the
     * earlier one, and the sign restores the direction.
     */
    fun daysBetween(begin: Calendar, end: Calendar):Int{
        var start = begin
        var finish = end
        val sign = if(start.after(finish)){
            val swap = finish
            finish = start
            start = swap
            -1
        }else{
            1
        }
        val y1 = start.get(Calendar.YEAR)
        val y2 = finish.get(Calendar.YEAR)
        if(y1 != y2){
            // Across years, the count is the days left in start's year plus finish's day of year.
            // Example: 2023-12-31 (day 365 of 365) to 2024-01-01 (day 1) gives 365 - 365 + 1 = 1.
            var days = start.getActualMaximum(Calendar.DAY_OF_YEAR) - start.get(Calendar.DAY_OF_YEAR) + finish.get(Calendar.DAY_OF_YEAR)
            val tempCal = Calendar.getInstance()
            tempCal.timeInMillis = start.timeInMillis
            if(y2 - y1 == 1){
                return days * sign
            }
            // Each whole year strictly between the two adds its length. From 2022 to 2025 this
            // adds 2023 (365) and 2024 (366).
            for(year in y1 + 1 until y2){
                days += daysInYear(year)
            }
            return days * sign
        }
        return sign * (finish.get(Calendar.DAY_OF_YEAR) - start.get(Calendar.DAY_OF_YEAR))
    }

    /**
     * Maps today's Calendar.DAY_OF_WEEK value, where 1 is Sunday, to a short name, and an
     * unexpected value gives the fallback label.
     */
    fun getTodayShortWeekDay():String{
        val dayOfWeek = getDayOfWeekOf()
        return when(dayOfWeek){
            1 -> "周日"
            2 -> "周一"
            3 -> "周二"
            4 -> "周三"
            5 -> "周四"
            6 -> "周五"
            7 -> "周六"
            else -> "未知"
        }
    }

    /**
     * Returns the Monday-first number 1–7 for either a short or a long name. If the name is in
     * neither list, it reports the problem and returns -1.
     */
    fun getWeekDayNumber(dayOfWeek:String):Int{
        return if (shortWeekDays.contains(dayOfWeek)){
            shortWeekDays.indexOf(dayOfWeek) + 1
        }else if(longWeekDays.contains(dayOfWeek)){
            longWeekDays.indexOf(dayOfWeek) + 1
        }
        else{
            ReportHelper.reportError(IllegalArgumentException("dayOfWeek没找到在周几"))
            -1
        }
    }

    fun getShortWeekDays():List<String>{
        return shortWeekDays
    }

    fun getLongWeekDays():List<String>{
        return longWeekDays
    }

    /**
     * An empty date means today. Otherwise the string is read as yyyy-MM-dd by getDayOfWeekOf,
     * which keeps today's weekday if parsing fails.
     */
    fun getLongWeekDayName(date:String = ""):String{
        return when(if (date.isEmpty()) getDayOfWeekOf() else getDayOfWeekOf(date)){
            1 -> "星期日"
            2 -> "星期一"
            3 -> "星期二"
            4 -> "星期三"
            5 -> "星期四"
            6 -> "星期五"
            7 -> "星期六"
            else -> "未知"
        }
    }

    fun getWeekDayName(calendar:Calendar):String{
        return when(calendar.get(Calendar.DAY_OF_WEEK)){
            // AppConstants.weekdayNames is read Monday-first, so Sunday takes the last slot, 6.
            Calendar.SUNDAY -> AppConstants.weekdayNames[6]
            Calendar.MONDAY -> AppConstants.weekdayNames[0]
            Calendar.TUESDAY -> AppConstants.weekdayNames[1]
            Calendar.WEDNESDAY -> AppConstants.weekdayNames[2]
            Calendar.THURSDAY -> AppConstants.weekdayNames[3]
            Calendar.FRIDAY -> AppConstants.weekdayNames[4]
            Calendar.SATURDAY -> AppConstants.weekdayNames[5]
            else -> ""
        }
    }

    /**
     * Takes the Monday-first number 1–7 and also treats 0 as the last entry. Any other value
     * throws on the list access, and the exception is caught, reported and answered with the
     * fallback label.
     */
    fun getShortWeekDay(dayOfWeek:Int):String{
        return try {
            if (dayOfWeek == 0){
                shortWeekDays[6]
            }else{
                shortWeekDays[dayOfWeek - 1]
            }

        }catch (e:Exception){
            ReportHelper.reportError(IllegalArgumentException("dayOfWeek没找到在周几"))
            "未知"
        }
    }

    /**
     * Uses the Gregorian rule after 1582 and the every-fourth-year rule up to 1582: 1900 is not a
     * leap year, 2000 is, and so is 1500.
     */
    fun isLeapYear(year:Int):Boolean{
        var isLeap = false

        isLeap = if (year > 1582){
            if(year%4 == 0){
                if(year%100 != 0){
                    true
                }else{
                    year%400 == 0
                }
            }else{
                false
            }
        }else{
            year%4 == 0
        }

        return isLeap
    }

    fun isSameDay(one: Calendar, two: Calendar): Boolean {
        return one.get(Calendar.YEAR) == two.get(Calendar.YEAR) && one.get(Calendar.DAY_OF_YEAR) == two.get(Calendar.DAY_OF_YEAR)
    }

    fun daysInYear(year:Int):Int{
        return if(isLeapYear(year)) 366 else 365
    }

    /**
     * Tries the full date-time pattern first, then the date-only one, and returns on the first
     * match. If neither pattern matches, the calendar still holds the current time. Each failed
     * pattern is reported.
     */
    fun parseCalendar(time: String): Calendar {
        val cal = newCalendar()
        for (df in listOf(dateTimeSecondFormat(), dateFormat())) {
            try {
                val parsedDate = df.parse(time) ?: continue
                cal.time = parsedDate
                return cal
            } catch (e: Exception) {
                e.printStackTrace()
                ReportHelper.reportError(e)
            }
        }
        return cal
    }

    /**
     * Equal milliseconds at either end count as inside and any other time must fall strictly
     * between, so the range is inclusive at both ends.
     */
    fun isBetween(nowTime: Date,startTime: Date,endTime: Date):Boolean{
        if (nowTime.time == startTime.time || nowTime.time == endTime.time){
            return true
        }
        val date = Calendar.getInstance()
        date.time = nowTime

        val begin = Calendar.getInstance()
        begin.time = startTime

        val end = Calendar.getInstance()
        end.time = endTime

        return date.after(begin) && date.before(end)
    }

    /**
     * Unlike parseCalendar, a failed parse is not caught here, and the ParseException reaches the
     * caller.
     */
    @Throws(ParseException::class)
    fun parseCalendarWith(time: String, df: SimpleDateFormat): Calendar {
        val cal = newCalendar()
        val parsedDate = df.parse(time)!!
        cal.time = parsedDate

        return cal
    }

    /**
     * The clone is an independent copy, so calling add() on the result leaves the argument
     * unchanged.
     */
    fun cloneCalendar(calendar: Calendar): Calendar {
        return calendar.clone() as Calendar
    }

    /**
     * Returns the signed number of days from date1 to date2, counted by day of year, so time of
     * day is ignored. Example: 2023-12-30 (day 364) to 2024-01-02 (day 2) gives 365 + (2 - 364) =
     * 3.
     */
    fun dayDifference(date1: Date, date2: Date): Int {
        val cal1 = Calendar.getInstance()
        cal1.time = date1
        val cal2 = Calendar.getInstance()
        cal2.time = date2

        val datNum1 = cal1.get(Calendar.DAY_OF_YEAR)
        val datNum2 = cal2.get(Calendar.DAY_OF_YEAR)

        val y1 = cal1.get(Calendar.YEAR)
        val y2 = cal2.get(Calendar.YEAR)

        return if (y1 != y2) {
            var addDays = 0

            var i = y1
            while (i < y2) {
                addDays += if (i % 4 == 0 && i % 100 != 0 || i % 400 == 0) {
                    366
                } else {
                    365
                }
                i++
            }
            // When date1's year is later, this loop instead subtracts the lengths of the years
            // from y2 up to y1 - 1, giving a negative offset.
            while (i > y2) {
                i--
                addDays -= if (i % 4 == 0 && i % 100 != 0 || i % 400 == 0) 366 else 365
            }
            addDays + (datNum2 - datNum1)
        } else {
            datNum2 - datNum1
        }
    }

    fun secondsBetween(start: Calendar, end: Calendar): Long {
        val diff = end.timeInMillis - start.timeInMillis// 毫秒比较

        // Integer division truncates toward zero, so 1999 ms gives 1 and -1999 ms gives -1.
        return diff / 1000
    }

    fun formatCalendar(calendar: Calendar): String{
        return formatDate(calendar.time, dateTimeMinuteFormat())
    }

    fun formatCalendarWith(calendar: Calendar,format: SimpleDateFormat):String{
        return formatDate(calendar.time,format)
    }

    fun formatDate(date:Date, format: SimpleDateFormat):String{
        return format.format(date)
    }

    fun newCalendar(): Calendar {
        return Calendar.getInstance()
    }

    /**
     * Each factory returns a new formatter in the default locale, so changing or using one does
     * not affect other callers.
     */
    fun dateFormat(): SimpleDateFormat {
        return SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    }

    fun yearMonthFormat(): SimpleDateFormat {
        return SimpleDateFormat("yyyy-MM", Locale.getDefault())
    }

    fun dotYearMonthFormat(): SimpleDateFormat {
        return SimpleDateFormat("yyyy.MM", Locale.getDefault())
    }

    fun chineseYearMonthFormat(): SimpleDateFormat {
        return SimpleDateFormat("yyyy年MM月", Locale.getDefault())
    }

    fun compactYearMonthFormat(): SimpleDateFormat {
        return SimpleDateFormat("yyyyMM", Locale.getDefault())
    }

    fun compactDateFormat(): SimpleDateFormat {
        return SimpleDateFormat("yyyyMMdd", Locale.getDefault())
    }

    fun monthFormat(): SimpleDateFormat {
        return SimpleDateFormat("MM", Locale.getDefault())
    }

    fun slashMonthDayTimeFormat(): SimpleDateFormat {
        return SimpleDateFormat("MM/dd HH:mm", Locale.getDefault())
    }

    fun shortMonthDayFormat(): SimpleDateFormat {
        return SimpleDateFormat("MM-dd", Locale.getDefault())
    }

    fun dotMonthDayFormat(): SimpleDateFormat {
        return SimpleDateFormat("MM.dd", Locale.getDefault())
    }

    fun compactDateTimeFormat(): SimpleDateFormat {
        return SimpleDateFormat("yyyy-MM-dd HHmm", Locale.getDefault())
    }

    fun monthDaySpacedCommaFormat(): SimpleDateFormat {
        // The English locale keeps MMM as English month abbreviations whatever the device language
        // is.
        return SimpleDateFormat("MMM, dd", Locale.ENGLISH)
    }

    fun monthDayCommaFormat(): SimpleDateFormat {
        return SimpleDateFormat("MMM,dd", Locale.ENGLISH)
    }

    fun monthDayFormat(): SimpleDateFormat {
        return SimpleDateFormat("MMM dd", Locale.ENGLISH)
    }

    fun timeSecondFormat(): SimpleDateFormat {
        return SimpleDateFormat("HH:mm:ss", Locale.getDefault())
    }

    fun timeFormat(): SimpleDateFormat {
        return SimpleDateFormat("HH:mm", Locale.getDefault())
    }

    fun dayOfMonthFormat(): SimpleDateFormat {
        return SimpleDateFormat("dd", Locale.getDefault())
    }

    fun chineseDateFormat(): SimpleDateFormat {
        return SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault())
    }

    fun dotDateFormat(): SimpleDateFormat {
        return SimpleDateFormat("yyyy.MM.dd", Locale.getDefault())
    }

    fun dateTimeMinuteFormat(): SimpleDateFormat {
        return SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
    }

    fun dateTimeSecondFormat(): SimpleDateFormat {
        return SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
    }

    /**
     * Returns the 0-based position of the day within a week shaped by cal.firstDayOfWeek.
     * Sunday-first gives Sunday 0 through Saturday 6, and any other setting is treated as
     * Monday-first, giving Monday 0 through Sunday 6. Example: Wednesday (4) under Monday-first
     * gives 4 - 2 = 2.
     */
    fun getDayOfWeekIndex(cal: Calendar): Int {
        // Sunday is counted as day 8, after Saturday
        val index = cal.get(Calendar.DAY_OF_WEEK).let { if (it == Calendar.SUNDAY) 8 else it }
        // With Sunday mapped to 8, (8 - 1) % 7 = 0 puts Sunday first, while Monday (2) becomes 1.
        return if (cal.firstDayOfWeek == Calendar.SUNDAY) {
            (index - 1) % 7
        } else {
            index - 2
        }
    }

    /** 获取周索引所在周开始的日期*/
    fun getWeekStart(firstDay: String, firstDayOfWeek: Int): Calendar {
        val cal = parseCalendar(firstDay)
        // A value of 7 selects a Sunday-first week, and every other value means Monday-first.
        if (firstDayOfWeek == 7) {
            cal.firstDayOfWeek = Calendar.SUNDAY
        } else {
            cal.firstDayOfWeek = Calendar.MONDAY
        }
        val day = getDayOfWeekIndex(cal)
        val weekStart = cloneCalendar(cal)
        // Stepping back by the day's index lands on the week's first day and keeps the parsed time
        // of day.
        weekStart.add(Calendar.DAY_OF_MONTH, -day)
        return weekStart
    }

    fun getDayOfYear(cal: Calendar): Int {
        return cal.get(Calendar.DAY_OF_YEAR)
    }

    fun doNothing(calendar: Calendar) {}

    /**
     * Returns Calendar.DAY_OF_WEEK (1 for Sunday through 7 for Saturday) for a yyyy-MM-dd string,
     * or for now when the string is empty.
     */
    fun getDayOfWeekOf(dateTime: String = ""):Int{
        val calendar = Calendar.getInstance()

        if (dateTime == ""){
            calendar.time = Date(System.currentTimeMillis())
        }else{
            val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            var date: Date? = null
            try {
                date = format.parse(dateTime)
            } catch (e: ParseException) {
                e.printStackTrace()
            }

            // If parsing fails, date stays null and the calendar keeps the current time, so
            // today's weekday is returned.
            date?.let {
                calendar.time = Date(it.time)
            }

        }
        return calendar.get(Calendar.DAY_OF_WEEK)
    }
}
