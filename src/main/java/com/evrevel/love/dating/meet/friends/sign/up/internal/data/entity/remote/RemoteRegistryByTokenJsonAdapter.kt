/*
 * Converts RemoteRegistryByToken to and from JSON by hand, matching keys through a prebuilt
 * Options table and delegating values to String and Boolean adapters taken from the supplied
 * Moshi. fromJson accepts keys in any order and drops unknown ones. It throws when success is null
 * or missing. toJson writes the four keys in a fixed order and rejects a null object.
 */
package com.evrevel.love.dating.meet.friends.sign.up.internal.data.entity.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RemoteRegistryByTokenJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RemoteRegistryByToken>() {
    /**
     * The index order here is the contract for the when branches in fromJson: 0 errorCode, 1
     * error, 2 success, 3 url.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("errorCode", "error", "success", "url")

    /**
     * One adapter is shared by all three nullable string fields.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "errorCode"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java, emptySet(), "success"
    )

    override fun fromJson(reader: JsonReader): RemoteRegistryByToken {
        var errorCode: String? = null
        var error: String? = null
        // Kept nullable so that, after the loop, a missing success key can be told apart from
        // false.
        var success: Boolean? = null
        var url: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for any key not listed there.
            when (reader.selectName(options)) {
                0 -> {
                    errorCode = stringAdapter.fromJson(reader)
                }

                1 -> {
                    error = stringAdapter.fromJson(reader)
                }

                2 -> {
                    success = booleanAdapter.fromJson(reader)
                    // An explicit JSON null for success fails at once, unlike the string fields,
                    // which accept null.
                    if (success == null) {
                        throw Util.unexpectedNull("success", "success", reader)
                    }
                }

                3 -> {
                    url = stringAdapter.fromJson(reader)
                }

                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // response do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"error":"x"} ends the loop with success still null and throws here, while
        // {"success":false} yields an object whose three strings are null.
        if (success == null) {
            throw Util.missingProperty("success", "success", reader)
        }
        return RemoteRegistryByToken(
            errorCode,
            error,
            success,
            url,
        )
    }

    /**
     * A null object throws instead of being written as JSON null; callers needing that must wrap
     * the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: RemoteRegistryByToken?) {
        (value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")).let { value_ ->
            writer.beginObject()
            writer.name("errorCode")
            stringAdapter.toJson(writer, value_.errorCode)
            writer.name("error")
            stringAdapter.toJson(writer, value_.error)
            writer.name("success")
            booleanAdapter.toJson(writer, value_.success)
            writer.name("url")
            stringAdapter.toJson(writer, value_.url)
            writer.endObject()
        }
    }

    override fun toString(): String = "GeneratedJsonAdapter(RemoteRegistryByToken)"
}
