/*
 * Converts RemoteUser to and from a JSON object by hand, one key at a time. fromJson fills a
 * nullable local per field while looping over the object's keys, then builds the user only after
 * the closing brace, so key order in the input does not matter. All five fields are required: a
 * JSON null for any of them throws at once, and a key that never appears throws when the object is
 * built. toJson writes the keys back in the fixed order userId, publicId, userName, photoId,
 * online.
 */
package com.evrevel.love.dating.meet.friends.search.internal.data.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

internal class RemoteUserJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RemoteUser>() {

    /**
     * The index in this list is what selectName returns, and the when branches in fromJson rely on
     * that order: userId is 0 and online is 4.
     */
    private val options: JsonReader.Options = run {
        JsonReader.Options.of("userId", "publicId", "userName", "photoId", "online")
    }

    private val intAdapter: JsonAdapter<Int> = run {
        moshi.adapter(Int::class.java, emptySet(), "id")
    }

    /**
     * One adapter instance serves publicId, name and photoId.
     */
    private val stringAdapter: JsonAdapter<String> = run {
        moshi.adapter(String::class.java, emptySet(), "publicId")
    }

    private val booleanAdapter: JsonAdapter<Boolean> = run {
        moshi.adapter(Boolean::class.java, emptySet(), "online")
    }

    override fun fromJson(reader: JsonReader): RemoteUser {
        var id: Int? = null
        var publicId: String? = null
        var name: String? = null
        var photoId: String? = null
        var online: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Util.unexpectedNull takes the Kotlin property name first and the JSON key
                // second, so a null userId reports property id at key userId.
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id", "userId", reader
                )

                1 -> publicId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "publicId", "publicId", reader
                )

                2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "name", "userName", reader
                )

                3 -> photoId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "photoId", "photoId", reader
                )

                4 -> online = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "online",
                    "online", reader
                )

                // Unknown name: skip it and its value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key seen twice keeps its last value. Missing keys are checked field by field in this
        // order, so an object lacking both userId and online reports id.
        return RemoteUser(
            id = id ?: throw Util.missingProperty("id", "userId", reader),
            publicId = publicId ?: throw Util.missingProperty("publicId", "publicId", reader),
            name = name ?: throw Util.missingProperty("name", "userName", reader),
            photoId = photoId ?: throw Util.missingProperty("photoId", "photoId", reader),
            online = online ?: throw Util.missingProperty("online", "online", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: RemoteUser?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        writer.name("userId")
        intAdapter.toJson(writer, value.id)

        writer.name("publicId")
        stringAdapter.toJson(writer, value.publicId)

        writer.name("userName")
        stringAdapter.toJson(writer, value.name)

        writer.name("photoId")
        stringAdapter.toJson(writer, value.photoId)

        writer.name("online")
        booleanAdapter.toJson(writer, value.online)
        writer.endObject()
    }

    /**
     * 32 is only the initial buffer size; the resulting text is GeneratedJsonAdapter(RemoteUser).
     */
    override fun toString() = buildString(32) {
        append("GeneratedJsonAdapter(").append("RemoteUser").append(')')
    }
}
