package com.solnevik.fasteasy.helpers

import androidx.fragment.app.FragmentActivity
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.solnevik.fasteasy.ktxs.launchOnLifecycle
import kotlinx.coroutines.j_2
import kotlinx.coroutines.k1_2

class AppReviewHelper(val context: FragmentActivity) {


    private val reviewManager: ReviewManager by lazy {
        ReviewManagerFactory.create(context)
    }

    private fun handleTask(task: Task<ReviewInfo>) {
        // task.result is read only after this check passes.
        if (task.v()) {
            context.launchOnLifecycle {
                j_2
                    .h(k1_2.c()) {
                        reviewManager.launchReviewFlow(context, task.result)
                    }
                    .addOnCompleteListener {
                        if (it.v()) {
                            // Completion of the flow does not reveal whether a review was actually
                            // submitted.
                            ToastHelper.showLongToast("Thanks for your review！")
                        }
                    }
            }
        }
    }

    fun requestReview() {
        val task = reviewManager.requestReviewFlow()
        task.addOnCompleteListener(this::handleTask)
    }

}
