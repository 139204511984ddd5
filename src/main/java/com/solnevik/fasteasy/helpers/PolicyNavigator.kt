/*
 * Opens the privacy policy or terms of use page in WebActivity with the title bar hidden, first
 * reporting an impression tagged with the caller's from value.
 */
package com.solnevik.fasteasy.helpers

import android.content.Context
import com.solnevik.fasteasy.web.WebActivity

class PolicyNavigator {

    fun openPrivacyPolicy(ctx: Context,from:String){
        ReportHelper.reportPrivacyPolicyImpression(from)
        WebActivity.start(ctx,WebActivity.Builder().apply { setUrl("http://m.policyhost.example/agreement/privacy-policy.html"); setShowTitleBar(false) })
    }

    fun openTermsOfUse(ctx: Context,from:String) {
        ReportHelper.reportUserAgreementImpression(from)
        WebActivity.start(ctx,WebActivity.Builder().apply { setUrl("http://m.policyhost.example/agreement/terms-of-use.html"); setShowTitleBar(false) })
    }
}
