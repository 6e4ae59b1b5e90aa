package com.fenlavik.tracker.alive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

// NOTE: THIS CLASS IS AUTO GENERATED. DO NOT EDIT.
@Suppress("NullableBooleanElvis", "DEPRECATION", "ArrayInDataClass")
internal class AliveResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AliveResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("success")

    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType, emptySet(), "success")

    override fun toString(): String = buildString(35) { append("GeneratedJsonAdapter(").append("AliveResponse").append(')')
            }

    override fun fromJson(reader: JsonReader): AliveResponse {
        var success: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> success = booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("success", "success", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AliveResponse(
            success = success ?: throw Util.missingProperty("success", "success", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: AliveResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("success")
        booleanAdapter.toJson(writer, value.success)
        writer.endObject()
    }
}
