// Stands in for Google Fit's read request (com.google.android.gms:play-services-fitness), which no
// registry serves. Only the members the app calls.
package com.google.android.gms.fitness.request

import com.google.android.gms.fitness.data.DataSource
import java.util.concurrent.TimeUnit

class DataReadRequest private constructor() {
    class Builder {
        fun aggregate(source: DataSource) = this

        fun bucketByTime(duration: Int, unit: TimeUnit) = this

        fun setTimeRange(start: Long, end: Long, unit: TimeUnit) = this

        fun build() = DataReadRequest()
    }
}
