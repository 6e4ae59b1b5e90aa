/*
 * Converts InstallResponse to and from a JSON object keyed by the snake_case forms of its property
 * names. fromJson walks the object key by key and matches each name against the options table. It
 * hands each value to a delegate adapter chosen by type, skips unknown keys, and throws if success
 * never appeared. toJson writes every key in a fixed order through the same delegates, which are
 * built once from the Moshi instance given to the constructor.
 */
package com.fenlavik.tracker.install

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

class InstallResponseJsonAdapter(moshi: Moshi) : JsonAdapter<InstallResponse>() {
    /**
     * Each name's position is the index selectName returns, so it must stay in step with the
     * numbered branches of fromJson, because inserting a key shifts every later index. toJson
     * spells the names out separately, so a renamed key has to change in both places.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("success", "install_guid", "install_int_id", "source_id", "campaign_id", "audience", "tenjin", "tenjin_duration_hours", "amplitude", "amplitude_duration_hours")

    /**
     * Primitive boolean type, used only for success, which must never be null.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "success")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "installGuid")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaObjectType, emptySet(), "installIntId")

    /**
     * Shared by all four Int fields, even though the label names only the first.
     */
    private val integerAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaObjectType, emptySet(), "sourceId")

    /**
     * Boxed Boolean, unlike booleanAdapter, so the two optional flags may hold null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "tenjin")

    override fun toString(): String {
        val sb: StringBuilder = StringBuilder(37)
        sb.append("GeneratedJsonAdapter(")
        sb.append("InstallResponse")
        sb.append(')')
        val toString: String = sb.toString()
        return toString
    }

    override fun fromJson(reader: JsonReader): InstallResponse {
        reader.beginObject()
        // Each property starts as null. Keys absent from the object keep that null, and a repeated
        // key overwrites the earlier value.
        var success: Boolean? = null
        var installGuid: String? = null
        var installIntId: Long? = null
        var sourceId: Int? = null
        var campaignId: Int? = null
        var audience: String? = null
        var tenjin: Boolean? = null
        var tenjinDurationHours: Int? = null
        var amplitude: Boolean? = null
        var amplitudeDurationHours: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Keys not in options, such as extra in
                    // {"success":true,"source_id":7,"extra":1}, have both name and value skipped,
                    // so unknown fields never fail the read.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    success = this.booleanAdapter.fromJson(reader)
                    // Rejects an explicit null so success can stay non-null.
                    if (success == null) {
                        throw Util.unexpectedNull("success", "success", reader)
                    }
                }
                1 -> installGuid = this.stringAdapter.fromJson(reader)
                2 -> installIntId = this.longAdapter.fromJson(reader)
                3 -> sourceId = this.integerAdapter.fromJson(reader)
                4 -> campaignId = this.integerAdapter.fromJson(reader)
                5 -> audience = this.stringAdapter.fromJson(reader)
                6 -> tenjin = this.nullableBooleanAdapter.fromJson(reader)
                7 -> tenjinDurationHours = this.integerAdapter.fromJson(reader)
                8 -> amplitude = this.nullableBooleanAdapter.fromJson(reader)
                9 -> amplitudeDurationHours = this.integerAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // success is the only required key; without it, the JsonDataException from
        // Util.missingProperty is thrown rather than a default being used.
        if (success == null) {
            throw Util.missingProperty("success", "success", reader)
        }
        return InstallResponse(
            success = success,
            installGuid = installGuid,
            installIntId = installIntId,
            sourceId = sourceId,
            campaignId = campaignId,
            audience = audience,
            tenjin = tenjin,
            tenjinDurationHours = tenjinDurationHours,
            amplitude = amplitude,
            amplitudeDurationHours = amplitudeDurationHours
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: InstallResponse?) {
        // Null is rejected here, and wrapping the adapter with nullSafe() makes it write JSON null
        // instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All ten names are written even when a field is null, and the writer's serializeNulls
        // setting decides whether such keys reach the output.
        writer.beginObject()
        writer.name("success")
        this.booleanAdapter.toJson(writer, value_.success)
        writer.name("install_guid")
        this.stringAdapter.toJson(writer, value_.installGuid)
        writer.name("install_int_id")
        this.longAdapter.toJson(writer, value_.installIntId)
        writer.name("source_id")
        this.integerAdapter.toJson(writer, value_.sourceId)
        writer.name("campaign_id")
        this.integerAdapter.toJson(writer, value_.campaignId)
        writer.name("audience")
        this.stringAdapter.toJson(writer, value_.audience)
        writer.name("tenjin")
        this.nullableBooleanAdapter.toJson(writer, value_.tenjin)
        writer.name("tenjin_duration_hours")
        this.integerAdapter.toJson(writer, value_.tenjinDurationHours)
        writer.name("amplitude")
        this.nullableBooleanAdapter.toJson(writer, value_.amplitude)
        writer.name("amplitude_duration_hours")
        this.integerAdapter.toJson(writer, value_.amplitudeDurationHours)
        writer.endObject()
    }
}
