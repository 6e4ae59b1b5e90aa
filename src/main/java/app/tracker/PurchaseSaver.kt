/*
 * Queues a purchase in the purchase manager, saves the whole pending queue as a JSON array under
 * "purchases", then triggers sending. If no install GUID exists yet, it first starts the install
 * job and waits five seconds.
 */
package app.tracker

import app.purchase.PurchaseInfo
import kotlinx.coroutines.delay
import org.json.JSONArray
import org.json.JSONObject
import tracker.TrackerLog

internal suspend fun savePurchase(purchaseInfo: PurchaseInfo) {

    TrackerGlobals.apply {

        if (installManager.state.installGuid == null) {
            installManager.startInstallJob(true)
            // give the install job time to run before saving the purchase
            delay(5000L)
        }

        purchaseManager.apply {

            // Appended before serializing, so the saved array includes this purchase.
            pendingPurchases.add(purchaseInfo.toPurchaseInfoSt())

            val purchaseToSave = JSONArray().apply {

                pendingPurchases.forEach {
                    put(JSONObject(jsonAdapter.toJson(it)))
                }
            }.toString()

            TrackerLog.logInfo("purchaseToSave=$purchaseToSave")

            preferences.edit().putString("purchases", purchaseToSave).apply()

            sendPendingPurchases()
        }
    }
}
