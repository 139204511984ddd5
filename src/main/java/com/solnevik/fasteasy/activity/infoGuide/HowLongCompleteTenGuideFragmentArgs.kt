/*
 * Carries this guide step's weight, target weight and unit type through navigation, and converts
 * them to and from a Bundle or a SavedStateHandle under the keys weight, targetWeight and
 * unitType. Any key that is absent reads back as 0.
 */
package com.solnevik.fasteasy.activity.infoGuide

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Each default of 0 is also what fromBundle and fromSavedStateHandle use for a missing key.
 */
data class HowLongCompleteTenGuideFragmentArgs(
  val weight: Float = 0.0f,
  val targetWeight: Float = 0.0f,
  val unitType: Int = 0
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putFloat("weight", this.weight)
    result.putFloat("targetWeight", this.targetWeight)
    result.putInt("unitType", this.unitType)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result["weight"] = this.weight
    result["targetWeight"] = this.targetWeight
    result["unitType"] = this.unitType
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): HowLongCompleteTenGuideFragmentArgs {
      // The class loader is set on the bundle before any value is read from it.
      bundle.classLoader = HowLongCompleteTenGuideFragmentArgs::class.java.classLoader
      val __weight : Float
      // An absent key yields 0.0f, not an error, and unitType is handled the same way below.
      if (bundle.containsKey("weight")) {
        __weight = bundle.getFloat("weight")
      } else {
        __weight = 0.0f
      }
      val __targetWeight : Float
      if (bundle.containsKey("targetWeight")) {
        __targetWeight = bundle.getFloat("targetWeight")
      } else {
        __targetWeight = 0.0f
      }
      val __unitType : Int
      if (bundle.containsKey("unitType")) {
        __unitType = bundle.getInt("unitType")
      } else {
        __unitType = 0
      }
      return HowLongCompleteTenGuideFragmentArgs(__weight, __targetWeight, __unitType)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        HowLongCompleteTenGuideFragmentArgs {
      val __weight : Float?
      if (savedStateHandle.contains("weight")) {
        // A key that is present but holds null throws IllegalArgumentException, while an absent
        // key yields 0.
        __weight = savedStateHandle["weight"]
        if (__weight == null) {
          throw IllegalArgumentException("Argument \"weight\" of type float does not support null values")
        }
      } else {
        __weight = 0.0f
      }
      val __targetWeight : Float?
      if (savedStateHandle.contains("targetWeight")) {
        __targetWeight = savedStateHandle["targetWeight"]
        if (__targetWeight == null) {
          throw IllegalArgumentException("Argument \"targetWeight\" of type float does not support null values")
        }
      } else {
        __targetWeight = 0.0f
      }
      val __unitType : Int?
      if (savedStateHandle.contains("unitType")) {
        __unitType = savedStateHandle["unitType"]
        if (__unitType == null) {
          throw IllegalArgumentException("Argument \"unitType\" of type integer does not support null values")
        }
      } else {
        __unitType = 0
      }
      return HowLongCompleteTenGuideFragmentArgs(__weight, __targetWeight, __unitType)
    }
  }
}
