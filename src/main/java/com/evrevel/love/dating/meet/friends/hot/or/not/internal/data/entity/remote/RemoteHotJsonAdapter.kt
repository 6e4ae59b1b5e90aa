/*
 * Converts between RemoteHot and a JSON object with the keys errorText, success, lookingFor,
 * photos and profileInfo. fromJson collects values in locals as the reader walks the keys in any
 * order, then builds RemoteHot after endObject. toJson writes the five keys in the same fixed
 * order. The nested profileInfo object goes to the adapter Moshi supplies for
 * RemoteHot.ProfileInfo, so that adapter's rules apply inside it.
 */
package com.evrevel.love.dating.meet.friends.hot.or.not.internal.data.entity.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types

internal class RemoteHotJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RemoteHot>() {
    /**
     * These positions are the indices selectName returns and the when in fromJson tests: 0
     * errorText, 1 success, 2 lookingFor, 3 photos, 4 profileInfo.
     */
    val options: Options = Options.of("errorText", "success", "lookingFor", "photos", "profileInfo")

    val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java, emptySet(), "errorText"
    )

    val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(
        Boolean::class.javaPrimitiveType!!, emptySet(), "success"
    )

    /**
     * One adapter reads both lookingFor and photos as JSON arrays of strings. Its nullable type
     * lets either one be null or absent.
     */
    val listOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter<List<String>?>(
        Types.newParameterizedType(MutableList::class.java, String::class.java), emptySet(),
        "lookingFor"
    )

    /**
     * profileInfo gets no null check in fromJson, so a null or absent profileInfo key leaves the
     * property null.
     */
    val profileInfoAdapter: JsonAdapter<RemoteHot.ProfileInfo?> = moshi.adapter<RemoteHot.ProfileInfo?>(
        RemoteHot.ProfileInfo::class.java, emptySet(), "profileInfo"
    )

    override fun fromJson(reader: JsonReader): RemoteHot {
        reader.beginObject()
        var errorText: String? = null
        var success: Boolean? = null
        var lookingFor: List<String>? = null
        var photos: List<String>? = null
        var profileInfo: RemoteHot.ProfileInfo? = null
        while (reader.hasNext()) {
            // If a key appears twice, it is read both times and the later value overwrites the
            // earlier one.
            when (reader.selectName(options)) {
                0 -> {
                    errorText = stringAdapter.fromJson(reader)
                }
                1 -> {
                    success = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("success",
                        "success", reader)
                }
                2 -> {
                    lookingFor = listOfStringAdapter.fromJson(reader)
                }
                3 -> {
                    photos = listOfStringAdapter.fromJson(reader)
                }
                4 -> {
                    profileInfo = profileInfoAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // success is the only required key. An absent errorText, lookingFor, photos or profileInfo
        // becomes null.
        return RemoteHot(
            errorText = errorText,
            success = success ?: throw Util.missingProperty("success", "success", reader),
            lookingFor = lookingFor,
            photos = photos,
            profileInfo = profileInfo
        )
    }

    override fun toJson(writer: JsonWriter, value_: RemoteHot?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written, even when its value is null. Whether a null pair shows up in the
        // output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("errorText")
        stringAdapter.toJson(writer, value_.errorText)
        writer.name("success")
        booleanAdapter.toJson(writer, value_.success)
        writer.name("lookingFor")
        @Suppress("UNCHECKED_CAST") listOfStringAdapter.toJson(writer, value_.lookingFor as List<String>?)
        writer.name("photos")
        listOfStringAdapter.toJson(writer, value_.photos)
        writer.name("profileInfo")
        profileInfoAdapter.toJson(writer, value_.profileInfo)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 31 is 21 for the opening text, 9 for "RemoteHot" and 1 for ')'.
        return buildString(31) {
            append("GeneratedJsonAdapter(").append("RemoteHot").append(')')
        }
    }
}
