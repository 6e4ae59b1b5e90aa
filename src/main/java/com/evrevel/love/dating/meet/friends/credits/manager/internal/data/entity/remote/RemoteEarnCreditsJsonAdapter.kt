/*
 * Converts RemoteEarnCredits to and from a JSON object with Moshi. fromJson matches each key by
 * index, keeps the values in nullable locals and builds the object after endObject. It throws if
 * success is null or absent and ignores any other keys. toJson writes errorText and then success.
 */
package com.evrevel.love.dating.meet.friends.credits.manager.internal.data.entity.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RemoteEarnCreditsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RemoteEarnCredits>() {
    /**
     * The indexes must match the when branches below: 0 is errorText, 1 is success.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("errorText", "success")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "errorText")

    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "success")

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("RemoteEarnCredits").append(')') }

    override fun fromJson(reader: JsonReader): RemoteEarnCredits {
        var errorText: String? = null
        // Boxed so that a missing key can be told apart from false.
        var success: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> errorText = this.nullableStringAdapter.fromJson(reader)
                // A JSON null for success throws here; a repeated key keeps the last value.
                1 -> success = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("success", "success",
                        reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The unknown value is skipped as well, so the loop resumes at the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example {"errorText":"x"} throws missingProperty, while {"success":true} gives
        // errorText null.
        return RemoteEarnCredits(
            errorText = errorText,
            success = success ?: throw Util.missingProperty("success", "success", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: RemoteEarnCredits?) {
        // A null value is rejected; wrap the adapter with nullSafe() to allow null output.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("errorText")
        this.nullableStringAdapter.toJson(writer, value.errorText)
        writer.name("success")
        this.booleanAdapter.toJson(writer, value.success)
        writer.endObject()
    }
}
