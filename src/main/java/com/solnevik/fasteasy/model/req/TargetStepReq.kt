/*
 * Wraps a single total_volume value as text, which stays empty until it is set.
 */
package com.solnevik.fasteasy.model.req

class TargetStepReq {
    var total_volume: String = ""
}
