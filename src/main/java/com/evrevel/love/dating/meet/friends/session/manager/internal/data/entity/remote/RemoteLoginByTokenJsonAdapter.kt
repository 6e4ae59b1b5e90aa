/*
 * Reads and writes RemoteLoginByToken as a JSON object. fromJson loops over keys in any order,
 * storing each recognized value in a local, and builds the result after the object closes. Only
 * success is enforced: a JSON null for it throws at once and its absence throws at the end, while
 * errorCode, error and url stay null when null or missing. toJson emits the keys in the fixed
 * order errorCode, error, success, url.
 */
package com.evrevel.love.dating.meet.friends.session.manager.internal.data.entity.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

internal class RemoteLoginByTokenJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RemoteLoginByToken>() {

    /**
     * selectName returns the position in this list, so errorCode is 0 and url is 3, matching the
     * branches below.
     */
    private val options: JsonReader.Options = run {
        JsonReader.Options.of("errorCode", "error", "success", "url")
    }

    /**
     * Typed String? so the three optional fields can take null results without a check; one
     * instance serves errorCode, error and url.
     */
    private val stringAdapter: JsonAdapter<String?> = run {
        moshi.adapter(String::class.java, emptySet(), "errorCode")
    }

    private val booleanAdapter: JsonAdapter<Boolean> = run {
        moshi.adapter(Boolean::class.java, emptySet(), "success")
    }

    override fun fromJson(reader: JsonReader): RemoteLoginByToken {
        var errorCode: String? = null
        var error: String? = null
        var success: Boolean? = null
        var url: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> errorCode = stringAdapter.fromJson(reader)
                1 -> error = stringAdapter.fromJson(reader)
                2 -> success = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "success", "success",
                    reader
                )

                3 -> url = stringAdapter.fromJson(reader)
                // Unknown name: skip it and its value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With input {"success":true} the result has success true and the other three fields null;
        // with {"error":"x"} it throws missingProperty for success.
        return RemoteLoginByToken(
            errorCode = errorCode,
            error = error,
            success = success ?: throw Util.missingProperty(
                "success", "success",
                reader
            ),
            url = url
        )
    }

    override fun toJson(writer: JsonWriter, value: RemoteLoginByToken?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        writer.name("errorCode")
        stringAdapter.toJson(writer, value.errorCode)

        writer.name("error")
        stringAdapter.toJson(writer, value.error)

        writer.name("success")
        booleanAdapter.toJson(writer, value.success)

        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.endObject()
    }

    /**
     * The text produced is GeneratedJsonAdapter(RemoteLoginByToken); 40 is only the starting
     * capacity.
     */
    override fun toString() = buildString(40) {
        append("GeneratedJsonAdapter(")
        append("RemoteLoginByToken")
        append(')')
    }
}
