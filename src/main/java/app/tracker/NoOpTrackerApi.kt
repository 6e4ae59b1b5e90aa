/*
 * Answers every tracker call locally, with no network. Each method ignores all of its arguments
 * and returns a response built with false first and null for every other field, so the caller gets
 * the same empty answer each time.
 */
package app.tracker

import com.fenlavik.tracker.alive.AliveRequest
import com.fenlavik.tracker.alive.AliveResponse
import com.fenlavik.tracker.install.InstallRequest
import com.fenlavik.tracker.install.InstallResponse
import com.fenlavik.tracker.install.WhoAmIRequest
import com.fenlavik.tracker.install.WhoAmIResponse
import com.fenlavik.tracker.purchase.PurchaseRequest
import com.fenlavik.tracker.purchase.PurchaseResponse

/**
 * The tracker API with no backend behind it: nothing is sent, and every call answers unsuccessful,
 * so the tracker keeps its state and registers nothing.
 */
internal class NoOpTrackerApi : TrackerApi {

    /**
     * The token, ids, version and request body go unused; the nine nulls leave every other install
     * response field empty.
     */
    override suspend fun install(
        token: String,
        appGuid: String,
        deviceId: String,
        manifestVersion: Int,
        body: InstallRequest,
    ): InstallResponse = InstallResponse(false, null, null, null, null, null, null, null, null, null)

    /**
     * The response has only the false field, so the alive call gets the same answer whatever url
     * it is given.
     */
    override suspend fun alive(
        url: String,
        token: String,
        appGuid: String,
        installGuid: String,
        manifestVersion: Int,
        body: AliveRequest,
    ): AliveResponse = AliveResponse(false)

    /**
     * Six nulls follow the false, so no identity data comes back.
     */
    override suspend fun whoAmI(
        token: String,
        appGuid: String,
        installGuid: String,
        manifestVersion: Int,
        body: WhoAmIRequest,
    ): WhoAmIResponse = WhoAmIResponse(false, null, null, null, null, null, null)

    /**
     * The purchase body is dropped, and the answer is false, as for the other calls.
     */
    override suspend fun purchase(
        token: String,
        appGuid: String,
        installGuid: String,
        manifestVersion: Int,
        body: PurchaseRequest,
    ): PurchaseResponse = PurchaseResponse(false)
}
