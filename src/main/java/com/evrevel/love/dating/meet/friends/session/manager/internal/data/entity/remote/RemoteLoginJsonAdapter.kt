/*
 * Reads and writes RemoteLogin as a JSON object. fromJson collects success, error and url from
 * keys in any order into locals and builds the result once the object closes. success must be
 * present and non-null, otherwise it throws; error and url end up null when null or missing.
 * toJson emits the keys in the order success, error, url.
 */
package com.evrevel.love.dating.meet.friends.session.manager.internal.data.entity.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

internal class RemoteLoginJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RemoteLogin>() {

    /**
     * Indices 0 to 2 returned by selectName map to success, error and url in the when below.
     */
    private val options: JsonReader.Options = run {
        JsonReader.Options.of("success", "error", "url")
    }

    private val booleanAdapter: JsonAdapter<Boolean> = run {
        moshi.adapter(Boolean::class.java, emptySet(), "success")
    }

    private val stringAdapter: JsonAdapter<String?> = run {
        moshi.adapter(String::class.java, emptySet(), "error")
    }

    override fun fromJson(reader: JsonReader): RemoteLogin {
        var success: Boolean? = null
        var error: String? = null
        var url: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for success fails here, before the rest of the object is read,
                // naming both property and key success.
                0 -> success = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "success", "success",
                    reader
                )

                1 -> error = stringAdapter.fromJson(reader)
                2 -> url = stringAdapter.fromJson(reader)
                // Unknown name: skip it and its value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"success":false,"error":"bad"} this builds success false, error bad and url null.
        return RemoteLogin(
            success = success ?: throw Util.missingProperty(
                "success", "success",
                reader
            ),
            error = error,
            url = url
        )
    }

    override fun toJson(writer: JsonWriter, value: RemoteLogin?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        writer.name("success")
        booleanAdapter.toJson(writer, value.success)

        writer.name("error")
        stringAdapter.toJson(writer, value.error)

        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.endObject()
    }

    /**
     * Yields GeneratedJsonAdapter(RemoteLogin); 33 is just the initial capacity.
     */
    override fun toString() = buildString(33) {
        append("GeneratedJsonAdapter(")
        append("RemoteLogin")
        append(')')
    }
}
