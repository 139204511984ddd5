/*
 * Asks Google Play for review details and, once that request succeeds, launches the in-app review
 * flow on the activity, showing a thank-you toast when the flow completes successfully.
 * requestReview starts the chain and handleTask receives its result; a failed request ends
 * silently.
 */
package com.solnevik.fasteasy.helpers

import androidx.fragment.app.FragmentActivity
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.solnevik.fasteasy.ktxs.launchOnLifecycle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AppReviewHelper(val context: FragmentActivity) {


    /**
     * Created on first use, so building the helper does not contact the review service.
     */
    private val reviewManager: ReviewManager by lazy {
        ReviewManagerFactory.create(context)
    }

    private fun handleTask(task: Task<ReviewInfo>) {
        if (task.isSuccessful) {
            context.launchOnLifecycle {
                withContext(Dispatchers.IO) {
                        reviewManager.launchReviewFlow(context, task.result)
                    }
                    .addOnCompleteListener {
                        if (it.isSuccessful) {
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
