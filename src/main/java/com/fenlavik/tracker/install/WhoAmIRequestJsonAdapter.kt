/*
 * Reads and writes WhoAmIRequest as a JSON object with a single install_guid key. The value goes
 * through Moshi's String adapter, and any other key is skipped.
 */
package com.fenlavik.tracker.install

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

class WhoAmIRequestJsonAdapter(moshi: Moshi) : JsonAdapter<WhoAmIRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("install_guid")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "installGuid")

    override fun toString(): String {
        val sb: StringBuilder = StringBuilder(35)
        sb.append("GeneratedJsonAdapter(")
        sb.append("WhoAmIRequest")
        sb.append(')')
        val toString: String = sb.toString()
        return toString
    }

    override fun fromJson(reader: JsonReader): WhoAmIRequest {
        reader.beginObject()
        // With no required property, an empty object {} yields WhoAmIRequest(installGuid = null)
        // rather than an error.
        var installGuid: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown keys are dropped without error, and a repeated install_guid keeps
                    // the last value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> installGuid = this.stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return WhoAmIRequest(
            installGuid = installGuid
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: WhoAmIRequest?) {
        // Only a non-null request can be written, so nullSafe() is needed to emit JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("install_guid")
        this.stringAdapter.toJson(writer, value_.installGuid)
        writer.endObject()
    }
}
