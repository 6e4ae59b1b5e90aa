/*
 * Registers accounts through RegistrationApi, either with email form fields plus install tracking
 * data or with an identity token. Unsuccessful server replies are turned into exceptions.
 */
package app.registration

import app.config.ServerAddress
import app.auth.RegistrationFailedException
import app.auth.UserExistsException
import app.config.AppConfig
import app.config.Gender
import app.date.formatLikeIOs
import app.error.UnexpectedError
import install.InstallInfo
import java.util.Date

class RegistrationRepository(
    private val tracker: InstallInfo,
    private val appConfig: AppConfig,
    private val service: RegistrationApi
) {

    suspend fun registerUser(
        email: String,
        password: String,
        gender: Gender,
        age: Int
    ) {
        // Install attribution is sent as one query-style string; with campaign name c, source id 7
        // and no campaign it reads install_guid=c&source_id=7&campaign_d=-1.
        val areferrerTracking =
            "install_guid=${tracker.getCampaignName()}&source_id=${tracker.getSourceId()}&campaign_d=${tracker.campaign?.campaignId ?: -1}"
        val pubId = "1"
        val aid = "1"
        val fromUrl = appConfig.defaultApiUrl
        val response = service.registerUser(
            ServerAddress.of("https://dating-app.example/reg.aspx"),
            email,
            gender.value,
            password,
            age,
            areferrerTracking,
            pubId,
            aid,
            fromUrl
        )
        when {
            response.startsWith("https://") -> {
                // success case: user registered
            }
            response.startsWith("exist") -> throw UserExistsException()
            else -> throw UnexpectedError(message = response)
        }
    }

    suspend fun registerByToken(
        idToken: String,
        gender: Gender,
        date: Date
    ): String {
        val idTokenPair = "idtoken" to idToken
        val birthdatePair = "birthdate" to date.formatLikeIOs()
        val genderPair = "gender" to gender.value.lowercase()
        val map = mapOf(idTokenPair, birthdatePair, genderPair)
        // A false success flag throws with the server's error and code. A successful reply without
        // a url still fails as UnexpectedError; otherwise the url is returned.
        val response = service.registerByToken(map)
        if (response.success.not()) {
            throw RegistrationFailedException(response.error, response.errorCode)
        }
        return response.url ?: throw UnexpectedError(message = response.error)
    }
}
