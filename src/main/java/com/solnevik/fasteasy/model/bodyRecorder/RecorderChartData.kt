/*
 * Holds one body-measurement chart entry: an itemType code from the companion constants, plus its
 * list of Arm data.
 */
package com.solnevik.fasteasy.model.bodyRecorder

import com.solnevik.fasteasy.model.resp.Arm

class RecorderChartData {
    var itemType = 0

    var contentData: List<Arm>? = null

    companion object {
        const val WAIST = 0
        const val THIGH = 1
        const val CALF = 2
        const val CHEST = 3
        const val HIPS = 4
        const val BICEPS = 5
        const val BOTTOM = 6
    }
}
