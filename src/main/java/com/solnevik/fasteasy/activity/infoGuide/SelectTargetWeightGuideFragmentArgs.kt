/*
 * Holds the two arguments of the target weight page, unit type and current weight, and moves them
 * to and from a Bundle or a SavedStateHandle under the keys unitType and weight. When reading, a
 * missing key falls back to 0 from either source.
 */
package com.solnevik.fasteasy.activity.infoGuide

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class SelectTargetWeightGuideFragmentArgs(
  val unitType: Int = 0,
  val weight: Float = 0f
) : NavArgs {
  /**
   * toBundle and fromBundle use the same keys, so a round trip gives back equal args.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("unitType", this.unitType)
    result.putFloat("weight", this.weight)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("unitType", this.unitType)
    result.set("weight", this.weight)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SelectTargetWeightGuideFragmentArgs {
      bundle.setClassLoader(SelectTargetWeightGuideFragmentArgs::class.java.classLoader)
      val __unitType : Int
      // Only the presence of each key is checked, so an empty Bundle yields unitType 0 and weight
      // 0f.
      if (bundle.containsKey("unitType")) {
        __unitType = bundle.getInt("unitType")
      } else {
        __unitType = 0
      }
      val __weight : Float
      if (bundle.containsKey("weight")) {
        __weight = bundle.getFloat("weight")
      } else {
        __weight = 0f
      }
      return SelectTargetWeightGuideFragmentArgs(__unitType, __weight)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        SelectTargetWeightGuideFragmentArgs {
      // Unlike fromBundle, a key that is present but holds null is rejected with
      // IllegalArgumentException instead of falling back to 0.
      val __unitType : Int?
      if (savedStateHandle.contains("unitType")) {
        __unitType = savedStateHandle["unitType"]
        if (__unitType == null) {
          throw IllegalArgumentException("Argument \"unitType\" of type integer does not support null values")
        }
      } else {
        __unitType = 0
      }
      val __weight : Float?
      if (savedStateHandle.contains("weight")) {
        __weight = savedStateHandle["weight"]
        if (__weight == null) {
          throw IllegalArgumentException("Argument \"weight\" of type float does not support null values")
        }
      } else {
        __weight = 0f
      }
      return SelectTargetWeightGuideFragmentArgs(__unitType, __weight)
    }
  }
}
