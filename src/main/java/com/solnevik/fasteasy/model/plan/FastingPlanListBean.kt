/*
 * List row tagged by itemType that holds an optional title or plan response; isRecommend defaults
 * to false.
 */
package com.solnevik.fasteasy.model.plan

import com.solnevik.fasteasy.model.resp.FastingPlanListResp

data class FastingPlanListBean(
    val itemType: Int,
    val itemTitle: String?,
    val dataBean: FastingPlanListResp?,
    val isRecommend: Boolean? = false
)
