/*
 * Holds the home-screen response as a data class of nullable, mutable fields with defaults, so an
 * absent value stays null or takes its default, such as a cup volume of 100. It extends
 * HomeBaseImpl, whose inherited itemType alone decides equality and hashing here, and two helpers
 * read the fast status and the plan type.
 */
package com.solnevik.fasteasy.model.resp

import com.solnevik.fasteasy.model.HomeBaseImpl

/**
 * @Description: home_main返回值
 */
data class HomeMainResp(
     var account_id: String? = null,
     var isToday: Boolean = false,
     var weight_last_time: String? = null,
     var arm_cm: String? = null,
     var plan_type: Int? = null,
     var cur_weight_kg: Float? = null,
     var cur_weight_lb: Float? = null,
     var change_weight_lb: Float? = null,
     var change_weight_kg: Float? = null,
     var target_weight_kg: Float? = null,
     var target_weight_lb: Float? = null,
     var arm_ft: String? = null,
     var created_time: String? = null,
     var now_time: String? = null,
     var body_status: List<BodyStatusResp>? = null,
     var bust_cm: String? = null,
     var bust_ft: String? = null,
     var calf_cm: String? = null,
     var calf_ft: String? = null,
     var day: String? = null,
     var day_time: String? = null,
     var drink_volume: Int? = null,
     var drink_warn: DrinkWarn? = null,
     var bloodPos: Int = 0,
     var fast: MyCurrentFastData? = null,
     var hipline_cm: String? = null,
     var hipline_ft: String? = null,
     var id: String? = null,
     var hasStepPermission:Boolean = false,
     var is_vip: Boolean? = null,
     var mood: String? = null,
     var plan_id: Int? = null,
     var target_drink_volume: Int? = null,
     var target_walk_volume: Int? = null,
     var thigh_cm: String? = null,
     var thigh_ft: String? = null,
     var unit_type: String? = null,
     var waist_cm: String? = null,
     var waist_ft: String? = null,
     var walk_volume: Int? = null,
     var weight_kg: Float? = null,
     var weight_lb: Float? = null,
     var cup_volume: Int? = 100,
     var suggestion: List<DietListResp>? =null,
     var is_free: Int? = 1,
):HomeBaseImpl(){
     // Replaces the data-class generated equality, so two responses with different weights or
     // dates still compare equal when their itemType matches.
     override fun equals(other: Any?): Boolean {
          return if (other !is HomeMainResp) {
               // Any object that is not a HomeMainResp falls back to the parent's equality.
               super.equals(other)
          } else {
               other.itemType == this.itemType
          }
     }

     override fun hashCode(): Int {
          // Returning itemType keeps hashing consistent with equals, since equal objects share one
          // itemType.
          return itemType
     }

     /**
      * 是否在断食中
      */
     fun isFasting():Boolean{
          // A null fast yields null, which is not 1, so the result is false.
          return fast?.status == 1
     }

     /**
      * 是否参与了一周陪练
      */
     fun isWeekPlay():Boolean{
          // A null plan_type also gives false.
          return plan_type == 2
     }
}
