package com.solnevik.fasteasy.activity.infoGuide

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.solnevik.fasteasy.model.req.GuideReqData

/**
 * Shared by GuideContainerActivity and its pages (activity-scoped): the page shown, the answers,
 * and the sex chosen (1 male, 2 female), which sets the number of steps.
 */
class GuideViewModel : ViewModel() {
    var currentPage = 1
    val guideLiveData = MutableLiveData<GuideReqData>()
    val pageLiveData = MutableLiveData<Int>()
}
