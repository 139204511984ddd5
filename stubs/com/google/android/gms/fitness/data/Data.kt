// Stands in for Google Fit's data types (com.google.android.gms:play-services-fitness), which no
// registry serves. Only the members the app calls.
package com.google.android.gms.fitness.data

class DataType private constructor(val name: String) {
    companion object {
        @JvmField
        val TYPE_STEP_COUNT_DELTA = DataType("com.google.step_count.delta")

        @JvmField
        val AGGREGATE_STEP_COUNT_DELTA = DataType("com.google.step_count.delta")
    }
}

class Field private constructor(val name: String) {
    companion object {
        @JvmField
        val FIELD_STEPS = Field("steps")
    }
}

class Value(private val value: Int) {
    fun asInt() = value
}

class DataPoint(private val values: Map<String, Int>) {
    fun getValue(field: Field) = Value(values[field.name] ?: 0)
}

class DataSet(val dataPoints: List<DataPoint>)

class Bucket(val dataSets: List<DataSet>)

class DataSource private constructor() {
    /**
     * Each setter drops its value, so the built source holds none of them, unlike Google Fit's
     * builder, which keeps them.
     */
    class Builder {
        fun setDataType(type: DataType) = this

        fun setType(type: Int) = this

        fun setStreamName(name: String) = this

        fun setAppPackageName(packageName: String) = this

        fun build() = DataSource()
    }

    companion object {
        const val TYPE_DERIVED = 1
    }
}
