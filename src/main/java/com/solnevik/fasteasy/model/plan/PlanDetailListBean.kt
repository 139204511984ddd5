/*
 * Row of a plan detail list: an itemType tag plus untyped, nullable data.
 */
package com.solnevik.fasteasy.model.plan

data class PlanDetailListBean(val itemType: Int, var data: Any?)
