/*
 * Stores the current time and the given users count in the billing manager's preferences, each
 * through its own editor.
 */
package app.offers2

import app.billing2.PurchaseManager
import app.usecase.UseCase

class BeneficialProductCacheWriter (
        private val billingManager: PurchaseManager,
) : UseCase<Long, Unit>(5) {


    override suspend fun execute(params: Long) {
        val activeUsersCount = params

        var editor =  billingManager.preferences.edit()

        editor.putLong("most_beneficial_product_last_time_check", System.currentTimeMillis()).commit()

        // A fresh editor is taken for the count, and each write commits on its own, so the time is
        // already saved before the count is written.
        editor = billingManager.preferences.edit()

        editor.putLong("most_beneficial_product_users_count", activeUsersCount).commit();
    }


}
