/*
 * Converts between RemoteBrivoFen and a JSON object with the keys errorText and success. fromJson
 * stores each value it meets in a local, in any key order, and builds the object only after the
 * closing brace is read. toJson writes both keys in a fixed order. The adapters taken from the
 * Moshi instance in the constructor are reused by every call.
 */
package com.evrevel.love.dating.meet.friends.hot.or.not.internal.data.entity.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.internal.Util

class RemoteBrivoFenJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RemoteBrivoFen>() {
    /**
     * selectName returns a key's position in this list: 0 means errorText and 1 means success. The
     * when in fromJson depends on this order.
     */
    val options: Options = Options.of("errorText", "success")

    val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java, emptySet(), "errorText"
    )

    val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(
        Boolean::class.javaPrimitiveType!!, emptySet(), "success"
    )

    override fun fromJson(reader: JsonReader): RemoteBrivoFen {
        reader.beginObject()
        var errorText: String? = null
        var success: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    errorText = stringAdapter.fromJson(reader)
                }
                1 -> {
                    // success is a non-null Boolean, so a JSON null for it fails here instead of
                    // being stored.
                    success = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("success",
                        "success", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The check runs only after the whole object is read. A payload such as {"errorText":"x"}
        // fails here, while an absent errorText just stays null.
        return RemoteBrivoFen(
            errorText = errorText,
            success = success ?: throw Util.missingProperty("success", "success", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RemoteBrivoFen?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("errorText")
        stringAdapter.toJson(writer, value_.errorText)
        writer.name("success")
        booleanAdapter.toJson(writer, value_.success)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 36 is 21 for "GeneratedJsonAdapter(", 14 for "RemoteBrivoFen" and 1 for ')'.
        return buildString(36) {
            append("GeneratedJsonAdapter(").append("RemoteBrivoFen").append(')')
        }
    }
}
