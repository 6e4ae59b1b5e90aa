package com.evrevel.love.dating.meet.friends.session.manager.internal.data.entity.remote

import Rb.JsonAdapter
import Rb.JsonReader
import Rb.JsonWriter
import Rb.Moshi

import Tb.Util

internal class RemoteLoginByTokenJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RemoteLoginByToken>() {

    /**
     * The when branches 0 to 3 in fromJson follow this order by position.
     */
    private val options: JsonReader.Options = run {
        JsonReader.Options.of("errorCode", "error", "success", "url")
    }

    /**
     * Typed nullable, so the three string branches store JSON null as is instead of throwing.
     */
    private val stringAdapter: JsonAdapter<String?> = run {
        moshi.adapter(String::class.java, emptySet(), "errorCode")
    }

    private val booleanAdapter: JsonAdapter<Boolean> = run {
        moshi.adapter(Boolean::class.java, emptySet(), "success")
    }

    /**
     * Only success can fail, either when its value is JSON null or after the loop when its key is
     * missing. The other fields default to null.
     */
    override fun fromJson(reader: JsonReader): RemoteLoginByToken {
        var errorCode: String? = null
        var error: String? = null
        var success: Boolean? = null
        var url: String? = null

        reader.c()
        while (reader.g()) {
            when (reader.r(options)) {
                0 -> errorCode = stringAdapter.fromJson(reader)
                1 -> error = stringAdapter.fromJson(reader)
                2 -> success = booleanAdapter.fromJson(reader) ?: throw Util.j(
                    "success", "success",
                    reader
                )

                3 -> url = stringAdapter.fromJson(reader)
                // Unknown name: skip it and its value
                -1 -> {
                    reader.s()
                    reader.t()
                }
            }
        }
        reader.e()
        return RemoteLoginByToken(
            errorCode = errorCode,
            error = error,
            success = success ?: throw Util.e(
                "success", "success",
                reader
            ),
            url = url
        )
    }

    /**
     * Null is rejected rather than written. Null fields inside value are passed on to
     * stringAdapter unchanged.
     */
    override fun toJson(writer: JsonWriter, value: RemoteLoginByToken?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.c()
        writer.e("errorCode")
        stringAdapter.toJson(writer, value.errorCode)

        writer.e("error")
        stringAdapter.toJson(writer, value.error)

        writer.e("success")
        booleanAdapter.toJson(writer, value.success)

        writer.e("url")
        stringAdapter.toJson(writer, value.url)
        writer.d()
    }

    /**
     * Capacity 40 fits exactly: 21 for "GeneratedJsonAdapter(", 18 for RemoteLoginByToken and 1
     * for ')'.
     */
    override fun toString() = buildString(40) {
        append("GeneratedJsonAdapter(")
        append("RemoteLoginByToken")
        append(')')
    }
}
