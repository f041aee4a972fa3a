package com.module.common.view.workhome.episodeview

import com.module.common.http.resdata.ResWorksHomeInfo

/**
 * Toggles the subscription status of the webtoon work
 */
class SubscriptionToggler (
    private val info: ResWorksHomeInfo
) : (Int) -> Unit {

    /**
     * The result value is ignored; every call flips the flag once.
     */
    override fun invoke(result: Int) = toggleSubscription(result)

    /**
     * Switches the subscription flag between "Y" and "N"
     */
    fun toggleSubscription(result: Int) {
        // The check ignores case, so "y" becomes "N". Any other value, including null or "",
        // becomes "Y".
        info.subscriptionYn = if (info.subscriptionYn.equals("Y", true)) {
            "N"
        } else {
            "Y"
        }
    }
}
