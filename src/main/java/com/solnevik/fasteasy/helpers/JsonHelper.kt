/*
 * Builds Moshi adapters with KotlinJsonAdapterFactory, for a plain class or a parameterized type
 * such as a generic list; every call constructs a new Moshi instance.
 */
package com.solnevik.fasteasy.helpers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.lang.reflect.ParameterizedType

object JsonHelper {
    fun <T> toAdapter(type: Class<T>): JsonAdapter<T> {
        val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
        return moshi.adapter(type)
    }

    fun <T> toParameterizedAdapter(type: ParameterizedType): JsonAdapter<T> {
        val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
        return moshi.adapter(type)
    }
}
