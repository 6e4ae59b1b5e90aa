/*
 * Converts WhoAmIResponse to and from JSON with the same scheme as InstallResponseJsonAdapter.
 * fromJson matches each key through the options table, hands its value to a delegate by type,
 * skips unknown keys, and fails if success is missing. toJson writes all seven keys in a fixed
 * order. The three delegates are built once from the given Moshi instance.
 */
package com.fenlavik.tracker.install

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

class WhoAmIResponseJsonAdapter(moshi: Moshi) : JsonAdapter<WhoAmIResponse>() {
    /**
     * selectName returns an index into this list, which the when branches 0 to 6 match. Reordering
     * or inserting names without renumbering the branches sends values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("success", "source_id", "campaign_id", "tenjin", "tenjin_duration_hours", "amplitude", "amplitude_duration_hours")

    /**
     * Primitive boolean, used for the required success key only.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "success")

    /**
     * One Int adapter serves all four Int fields.
     */
    private val integerAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaObjectType, emptySet(), "sourceId")

    /**
     * Boxed Boolean, so the two optional flags accept null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "tenjin")

    override fun toString(): String {
        val sb: StringBuilder = StringBuilder(36)
        sb.append("GeneratedJsonAdapter(")
        sb.append("WhoAmIResponse")
        sb.append(')')
        val toString: String = sb.toString()
        return toString
    }

    override fun fromJson(reader: JsonReader): WhoAmIResponse {
        reader.beginObject()
        // Unset properties stay null, and a key given twice keeps its last value.
        var success: Boolean? = null
        var sourceId: Int? = null
        var campaignId: Int? = null
        var tenjin: Boolean? = null
        var tenjinDurationHours: Int? = null
        var amplitude: Boolean? = null
        var amplitudeDurationHours: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // For example, {"success":false,"campaign_id":3,"debug":1} sets success to
                    // false and campaignId to 3, skips debug here, and leaves the other five
                    // fields null.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    success = this.booleanAdapter.fromJson(reader)
                    // An explicit null for success is rejected because it maps to a non-null
                    // Boolean.
                    if (success == null) {
                        throw Util.unexpectedNull("success", "success", reader)
                    }
                }
                1 -> sourceId = this.integerAdapter.fromJson(reader)
                2 -> campaignId = this.integerAdapter.fromJson(reader)
                3 -> tenjin = this.nullableBooleanAdapter.fromJson(reader)
                4 -> tenjinDurationHours = this.integerAdapter.fromJson(reader)
                5 -> amplitude = this.nullableBooleanAdapter.fromJson(reader)
                6 -> amplitudeDurationHours = this.integerAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // A missing success key throws, while every other key is optional.
        if (success == null) {
            throw Util.missingProperty("success", "success", reader)
        }
        return WhoAmIResponse(
            success = success,
            sourceId = sourceId,
            campaignId = campaignId,
            tenjin = tenjin,
            tenjinDurationHours = tenjinDurationHours,
            amplitude = amplitude,
            amplitudeDurationHours = amplitudeDurationHours
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: WhoAmIResponse?) {
        // Writing a null response throws, so wrap the adapter with nullSafe() to write JSON null
        // instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Null fields still get their name written, and the writer's serializeNulls setting
        // decides whether they reach the output.
        writer.beginObject()
        writer.name("success")
        this.booleanAdapter.toJson(writer, value_.success)
        writer.name("source_id")
        this.integerAdapter.toJson(writer, value_.sourceId)
        writer.name("campaign_id")
        this.integerAdapter.toJson(writer, value_.campaignId)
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
