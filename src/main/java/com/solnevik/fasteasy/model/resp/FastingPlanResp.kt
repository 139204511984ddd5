/*
 * Groups fasting plan entries from the plan list under one name.
 */
package com.solnevik.fasteasy.model.resp

data class FastingPlanResp(val name: String, val list: List<FastingPlanListResp>)
