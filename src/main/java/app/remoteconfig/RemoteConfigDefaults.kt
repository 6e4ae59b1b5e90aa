package app.remoteconfig

import android.content.res.Resources
import android.util.Log
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import java.io.IOException
import java.util.HashMap
import java.util.concurrent.TimeUnit
import org.xmlpull.v1.XmlPullParserException

/**
 * Sets up the remote config instance: the minimum fetch interval and the
 * defaults read from an XML resource.
 */
abstract class RemoteConfigDefaults {
    companion object {
        /** dao is the module that asks for the instance; nothing is read from it. */
        @JvmStatic
        fun create(@Suppress("UNUSED_PARAMETER") dao: Any?) : FirebaseRemoteConfig {
            val remoteConfig = FirebaseRemoteConfig.getInstance()
            val configSettings = FirebaseRemoteConfigSettings.Builder()
            // 30 minutes is 1800 seconds, so 1800 is what the fetch settings carry.
            configSettings.setMinimumFetchIntervalInSeconds(TimeUnit.MINUTES.toSeconds(30L))

            // Applying the settings is not awaited. The defaults below are parsed without waiting
            // for it.
            remoteConfig.setConfigSettingsAsync(configSettings.build())
            val defaults = HashMap<String, String>()
            // These carry state between parser events. A pair is stored only when an entry end tag
            // arrives with both key and value set.
            var inValue: String? = null
            var key: String? = null
            var currentTag: String? = null
            val context = FirebaseApp.getInstance().applicationContext
            try {
                val resources: Resources? = context.resources
                if (resources == null) {
                    Log.e("FirebaseRemoteConfig", "Could not find the resources of the current context while trying to set defaults from an XML.")
                } else {
                    val xmlPullParser = resources.getXml(2132213765)
                    var eventType = xmlPullParser.eventType
                    // The event types are XmlPullParser constants: 1 is end of document, 2 a start
                    // tag, 3 an end tag and 4 text.
                    while (eventType != 1) {
                        when (eventType) {
                            2 -> {
                                currentTag = xmlPullParser.name
                            }
                            3 -> {
                                if (xmlPullParser.name == "entry") {
                                    if (key != null && inValue != null) {
                                        // If a key appears twice, the later entry overwrites the
                                        // earlier one.
                                        defaults[key] = inValue
                                    } else {
                                        Log.w("FirebaseRemoteConfig", "An entry in the defaults XML has an invalid key and/or value tag.")
                                    }
                                    // Reset after every entry so that an entry missing a tag
                                    // cannot reuse the key or value of the one before.
                                    key = null
                                    inValue = null
                                }
                                // Cleared on every end tag so that text between elements is not
                                // taken as a key or value.
                                currentTag = null
                            }
                            4 -> {
                                if (currentTag != null) {
                                    when (currentTag) {
                                        "key" -> key = xmlPullParser.text
                                        "value" -> inValue = xmlPullParser.text
                                        else -> Log.w("FirebaseRemoteConfig", "Encountered an unexpected tag while parsing the defaults XML.")
                                    }
                                }
                            }
                        }

                        eventType = xmlPullParser.next()
                    }
                }
            } catch (e: XmlPullParserException) {
                // On a parse or I/O error, the entries read before the failure are kept and still
                // applied below.
                Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e)
            } catch (e: IOException) {
                Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e)
            }

            // An empty map, from missing resources or no valid entries, is still applied. Applying
            // the defaults is asynchronous, and the return below does not wait for it.
            remoteConfig.setDefaultsAsync(defaults as Map<String, Any>)

            return remoteConfig
        }
    }
}
