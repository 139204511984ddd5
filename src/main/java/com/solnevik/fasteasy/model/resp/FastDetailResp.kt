/*
 * Pairs one fast's data with weight data; either part may be null.
 */
package com.solnevik.fasteasy.model.resp

data class FastDetailResp(
    var fast: FastData?,
    var weight: WeightData?
)
