package com.evrevel.love.dating.meet.friends.profile.manager.internal.data.entity.remote

import Rb.JsonAdapter
import Rb.JsonReader
import Rb.JsonWriter
import Rb.Moshi
import Tb.Util
import billing.Checks

internal class RemoteProfileJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RemoteProfile>() {

    /**
     * Option indexes 0 to 3 must stay in step with the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("lookingFor", "photos", "media", "profileInfo")

    /**
     * One adapter serves lookingFor, photos and media, since all three are lists of strings.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Checks.newParameterizedType(
            List::class.java, String::class.java
        ), emptySet(), "lookingFor"
    )

    private val dataAdapter: JsonAdapter<RemoteProfile.Data> = moshi.adapter(
        RemoteProfile.Data::class.java, emptySet(), "data"
    )

    override fun fromJson(reader: JsonReader): RemoteProfile {
        reader.c()
        var lookingFor: List<String>? = null
        var photos: List<String>? = null
        var media: List<String>? = null
        var profileInfo: RemoteProfile.Data? = null
        while (reader.g()) {
            when (reader.r(options)) {
                -1 -> {
                    reader.s()
                    reader.t()
                }

                // A null list throws here, but an empty list is accepted.
                0 -> lookingFor = listOfStringAdapter.fromJson(reader)
                    ?: throw Util.j("lookingFor", "lookingFor", reader)
                1 -> photos = listOfStringAdapter.fromJson(reader)
                    ?: throw Util.j("photos", "photos", reader)
                2 -> media = listOfStringAdapter.fromJson(reader)
                    ?: throw Util.j("media", "media", reader)
                // The JSON key is profileInfo while the property is data, so both names are passed
                // on failure.
                3 -> profileInfo = dataAdapter.fromJson(reader)
                    ?: throw Util.j("data_", "profileInfo", reader)
            }
        }
        reader.e()
        // Any of the four keys never seen leaves its variable null and building throws; unknown
        // keys are never an error.
        return RemoteProfile(
            lookingFor = lookingFor ?: throw Util.e("lookingFor", "lookingFor", reader),
            photos = photos ?: throw Util.e("photos", "photos", reader),
            media = media ?: throw Util.e("media", "media", reader),
            data = profileInfo ?: throw Util.e("data_", "profileInfo", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: RemoteProfile?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the order they are read, with profileInfo last through the nested
        // Data adapter.
        writer.c()
        writer.e("lookingFor")
        listOfStringAdapter.toJson(writer, value_.lookingFor)
        writer.e("photos")
        listOfStringAdapter.toJson(writer, value_.photos)
        writer.e("media")
        listOfStringAdapter.toJson(writer, value_.media)
        writer.e("profileInfo")
        dataAdapter.toJson(writer, value_.data)
        writer.d()
    }

    override fun toString(): String = buildString(35) { append("GeneratedJsonAdapter(RemoteProfile)") }

}
