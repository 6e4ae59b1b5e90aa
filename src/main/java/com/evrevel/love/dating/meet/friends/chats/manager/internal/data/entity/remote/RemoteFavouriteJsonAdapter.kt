/*
 * Converts RemoteFavourite to and from JSON, using a nullable string adapter for errorText and one
 * boolean adapter shared by success and status. fromJson reads keys in any order, skipping unknown
 * ones, and builds the object after the closing brace, so success and status must both be present
 * and non-null while errorText may be missing or null. toJson writes the three keys in a fixed
 * order.
 */
package com.evrevel.love.dating.meet.friends.chats.manager.internal.data.entity.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION")
internal class RemoteFavouriteJsonAdapter(moshi: Moshi) : JsonAdapter<RemoteFavourite>() {

    /**
     * The index in this list equals the case value in fromJson's when.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("errorText", "success", "status")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "errorText")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java, emptySet(),
        "success"
    )

    override fun toString(): String = "GeneratedJsonAdapter(RemoteFavourite)"

    override fun fromJson(reader: JsonReader): RemoteFavourite {
        reader.beginObject()
        var errorText: String? = null
        var success: Boolean? = null
        var status: Boolean? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {

                0 -> errorText = stringAdapter.fromJson(reader)

                // A repeated key keeps the last value read; a null for success or status throws
                // immediately rather than at construction.
                1 -> success = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "success",
                    "success", reader
                )
                2 -> status = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "status",
                    "status", reader
                )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"success":true} passes the loop but throws a missing-property error for status
        // here.
        return RemoteFavourite(
            success = success
                ?: throw Util.missingProperty("success", "success", reader),
            status = status ?: throw Util.missingProperty("status", "status", reader),
            errorText = errorText,

            )
    }

    override fun toJson(writer: JsonWriter, value_: RemoteFavourite?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("errorText")
        stringAdapter.toJson(writer, value_.errorText)
        writer.name("success")
        booleanAdapter.toJson(writer, value_.success)
        writer.name("status")
        booleanAdapter.toJson(writer, value_.status)
        writer.endObject()
    }
}
