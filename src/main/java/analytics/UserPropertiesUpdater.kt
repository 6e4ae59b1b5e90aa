/*
 * Pushes user properties through manager.preferences.setUserProperty in a fixed order. It first
 * sends campaign data from the repository, then counters from the session preferences, then fixed
 * placeholder values. The profile-based properties are set only when the first value of the
 * mapper's "cookies" flow is true. Otherwise it logs and returns before reading the profile. Every
 * value is sent as a string.
 */
package analytics

import app.analytics.AnalyticsEvents
import logging.ErrorLogger
import com.evrevel.love.dating.meet.friends.my.profile.manager.api.entity.MyProfile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOn

class UserPropertiesUpdater(private val manager: ProfileSettingsViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val campaign = manager.repository.campaign
        var audience: String? = null
        if (campaign != null) {
            audience = campaign.audience
        }
        // A missing campaign, a null audience or an empty audience all become "unknown".
        if (audience == null || audience.isEmpty()) {
            audience = "unknown"
        }
        manager.preferences.setUserProperty(AnalyticsEvents.AUDIENCE, audience)
        // Without a campaign the id is sent as "-1".
        manager.preferences.setUserProperty(
            AnalyticsEvents.CAMPAIGN_ID,
            (if (campaign != null) campaign.campaignId else -1).toString()
        )
        manager.preferences.setUserProperty(
            AnalyticsEvents.SOURCE_ID,
            manager.repository.getSourceId().toString()
        )
        manager.preferences.setUserProperty(
            AnalyticsEvents.USER_GUID,
            manager.repository.getCampaignName()
        )
        val statsStore = manager.sessionStore.preferences

        // Each counter defaults to 0 when its key is absent, so a fresh install reports "0" rather
        // than skipping the property.
        var numInter = statsStore.getInt("inters_missed", 0)
        manager.preferences.setUserProperty(AnalyticsEvents.INTERS_MISSED, numInter.toString())

        numInter = statsStore.getInt("inters_seen", 0)
        manager.preferences.setUserProperty(AnalyticsEvents.INTERS_SEEN, numInter.toString())
        numInter = statsStore.getInt("credits_bought", 0)
        manager.preferences.setUserProperty(AnalyticsEvents.COINS_BOUGHT, numInter.toString())
        numInter = statsStore.getInt("credits_spent", 0)
        manager.preferences.setUserProperty(AnalyticsEvents.COINS_SPENT, numInter.toString())
        numInter = statsStore.getInt("complaints_sent", 0)
        manager.preferences.setUserProperty(AnalyticsEvents.COMPLAINTS_SENT, numInter.toString())
        numInter = statsStore.getInt("longest_chat_sent", 0)
        manager.preferences.setUserProperty(AnalyticsEvents.LONGEST_CHAT, numInter.toString())
        numInter = statsStore.getInt("messages_sent", 0)
        manager.preferences.setUserProperty(AnalyticsEvents.MESSAGES_SENT, numInter.toString())
        numInter = statsStore.getInt("messages_received", 0)
        manager.preferences.setUserProperty(AnalyticsEvents.MESSAGES_RECEIVED, numInter.toString())

        // Unlike the other counters, media sent comes from the session store's getter, and the
        // non-null assertion throws if it returns null, leaving the later properties unset.
        numInter = manager.sessionStore.getMediaSent()!!
        manager.preferences.setUserProperty(AnalyticsEvents.MEDIA_SENT, numInter.toString())

        numInter = statsStore.getInt("media_received", 0)
        manager.preferences.setUserProperty(AnalyticsEvents.MEDIA_RECEIVED, numInter.toString())
        numInter = statsStore.getInt("dialogs_started", 0)
        manager.preferences.setUserProperty(AnalyticsEvents.DIALOGS_STARTED, numInter.toString())
        // The three like properties are always sent as "not_specified", not read from storage.
        manager.preferences.setUserProperty(AnalyticsEvents.LIKES_CLICKED, "not_specified")
        manager.preferences.setUserProperty(AnalyticsEvents.LIKES_CAUGHT, "not_specified")
        manager.preferences.setUserProperty(AnalyticsEvents.LIKED_EACH_OTHER, "not_specified")
        // Only the first emitted value is used, with the upstream moved to the IO dispatcher. An
        // empty flow or false skips all profile properties below.
        val cookies: Boolean? = manager.mapper.observe("cookies", false)
            .flowOn(Dispatchers.IO)
            .firstOrNull()
        if (cookies == null || !cookies) {
            ErrorLogger.d("User properties manager has been set up")
            return
        }
        // The profile may be null. The manager's name helpers receive it as is, and age falls back
        // to "not_specified".
        val profile: MyProfile? = manager.clock.flow().firstOrNull()
        var hasPhoto = "no"
        val photoId = if (profile != null) {
            profile.photoId
        } else null
        // A null profile, a null photoId or an empty photoId all leave "no", and any non-empty id
        // gives "yes".
        if (photoId != null && photoId.length != 0) {
            hasPhoto = "yes"
        }
        manager.preferences.setUserProperty(AnalyticsEvents.HAS_PHOTO, hasPhoto)
        manager.preferences.setUserProperty(
            AnalyticsEvents.ORIENTATION,
            manager.orientationName(profile)
        )
        manager.preferences.setUserProperty(
            AnalyticsEvents.BODY,
            manager.bodyType(profile)
        )
        manager.preferences.setUserProperty(
            AnalyticsEvents.GENDER,
            manager.genderName(profile)
        )
        manager.preferences.setUserProperty(
            AnalyticsEvents.AGE,
            if (profile != null) profile.getAge().toString() else "not_specified"
        )
        manager.preferences.setUserProperty(
            AnalyticsEvents.RELATIONSHIP_STATUS,
            manager.relationshipName(profile)
        )
        manager.preferences.setUserProperty(
            AnalyticsEvents.LOOKING_FOR_GENDER,
            manager.lookingForName(profile)
        )
        ErrorLogger.d("User properties manager has been set up")
    }
}
