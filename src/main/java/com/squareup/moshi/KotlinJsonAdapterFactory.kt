/*
 * Keeps an older class name usable by passing every adapter request to the relocated reflective
 * factory and returning its answer unchanged, including null when that factory declines a type.
 */
package com.squareup.moshi

import java.lang.reflect.Type
import javax.annotation.CheckReturnValue
import javax.annotation.Nullable

@Deprecated(
  message = "this moved to avoid a package name conflict in the Java Platform Module System.",
  replaceWith = ReplaceWith("com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory")
)
class KotlinJsonAdapterFactory : JsonAdapter.Factory {
  private val delegate = com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory()

  @CheckReturnValue
  @Nullable
  override fun create(type: Type, annotations: MutableSet<out Annotation>, moshi: Moshi): JsonAdapter<*>? =
    delegate.create(type, annotations, moshi)
}
