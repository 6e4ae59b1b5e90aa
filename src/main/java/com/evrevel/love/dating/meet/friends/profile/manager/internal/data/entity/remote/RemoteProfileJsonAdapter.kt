/*
 * Converts RemoteProfile to and from JSON with Moshi's streaming API. fromJson reads the four
 * top-level keys in any order and ignores any others. It builds the object only after endObject,
 * throwing unexpectedNull for a null value and missingProperty for an absent key. The nested
 * profileInfo object is passed to the adapter that Moshi supplies for RemoteProfile.Data.
 */
package com.evrevel.love.dating.meet.friends.profile.manager.internal.data.entity.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types

internal class RemoteProfileJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RemoteProfile>() {

    /**
     * Position in this list is the index matched in fromJson: 0 lookingFor, 1 photos, 2 media, 3
     * profileInfo.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("lookingFor", "photos", "media", "profileInfo")

    /**
     * A single List<String> adapter is shared by lookingFor, photos and media; the last argument
     * only labels the property in error messages.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java, String::class.java
        ), emptySet(), "lookingFor"
    )

    private val dataAdapter: JsonAdapter<RemoteProfile.Data> = moshi.adapter(
        RemoteProfile.Data::class.java, emptySet(), "data"
    )

    override fun fromJson(reader: JsonReader): RemoteProfile {
        reader.beginObject()
        var lookingFor: List<String>? = null
        var photos: List<String>? = null
        var media: List<String>? = null
        var profileInfo: RemoteProfile.Data? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> lookingFor = listOfStringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("lookingFor", "lookingFor", reader)
                1 -> photos = listOfStringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("photos", "photos", reader)
                2 -> media = listOfStringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("media", "media", reader)
                // Errors here name the property as data_ while the JSON key is profileInfo.
                3 -> profileInfo = dataAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("data_", "profileInfo", reader)
            }
        }
        reader.endObject()
        // Construction waits until the whole object has been read, so a missing key is reported
        // only after endObject.
        return RemoteProfile(
            lookingFor = lookingFor ?: throw Util.missingProperty("lookingFor", "lookingFor", reader),
            photos = photos ?: throw Util.missingProperty("photos", "photos", reader),
            media = media ?: throw Util.missingProperty("media", "media", reader),
            data = profileInfo ?: throw Util.missingProperty("data_", "profileInfo", reader),
        )
    }

    /**
     * A null value is refused; callers that need null output must wrap this adapter with nullSafe,
     * as the message states.
     */
    override fun toJson(writer: JsonWriter, value_: RemoteProfile?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("lookingFor")
        listOfStringAdapter.toJson(writer, value_.lookingFor)
        writer.name("photos")
        listOfStringAdapter.toJson(writer, value_.photos)
        writer.name("media")
        listOfStringAdapter.toJson(writer, value_.media)
        writer.name("profileInfo")
        dataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    override fun toString(): String = buildString(35) { append("GeneratedJsonAdapter(RemoteProfile)") }

}
