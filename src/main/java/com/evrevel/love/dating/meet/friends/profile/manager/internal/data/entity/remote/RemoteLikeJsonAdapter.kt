/*
 * Converts RemoteLike to and from JSON with Moshi's streaming reader and writer. fromJson collects
 * fields in any order into nullable locals and checks that success and status were present only
 * after the object ends. toJson writes all three keys in a fixed order, including errorText when
 * it is null.
 */
package com.evrevel.love.dating.meet.friends.profile.manager.internal.data.entity.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class RemoteLikeJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RemoteLike>() {

    /**
     * Indexes 0, 1 and 2 here are the values matched after selectName in fromJson, so reordering
     * these names means changing those branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("errorText", "success", "status")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "errorText"
    )

    /**
     * One Boolean adapter serves both success and status; a JSON null gives null, which fromJson
     * rejects.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java, emptySet(), "success"
    )

    override fun fromJson(reader: JsonReader): RemoteLike {
        reader.beginObject()
        var errorText: String? = null
        var success: Boolean? = null
        var status: Boolean? = null
        while (reader.hasNext()) {
            // Unknown keys return -1 and are skipped together with their value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> errorText = stringAdapter.fromJson(reader)
                1 -> success = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("success", "success", reader)
                2 -> status = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("status", "status", reader)
            }
        }
        reader.endObject()

        // A required key that never appeared leaves its local null and triggers missingProperty,
        // while errorText may stay null.
        return RemoteLike(
            errorText = errorText,
            success = success ?: throw Util.missingProperty(
                "success",
                "success",
                reader
            ),
            status = status ?: throw Util.missingProperty(
                "status",
                "status",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value_: RemoteLike?) {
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

    override fun toString(): String = buildString(32) { append("GeneratedJsonAdapter(RemoteLike)") }

}
