/*
 * Pairs a fast result with a weight target; either part may be null.
 */
package com.solnevik.fasteasy.model.resp

data class FastResultResp(
    var fast: FastResUlt?,
    var weight: WeightTarget?
)
