/*
 * Keeps one process-wide, replaceable GuideReqData instance shared by whatever code reads it.
 */
package com.solnevik.fasteasy.activity.infoGuide

import com.solnevik.fasteasy.model.req.GuideReqData

object GuideReqHolder {

    /**
     * 全局的数据体 通过页面来附着
     */
    var guideReqData = GuideReqData()
}
