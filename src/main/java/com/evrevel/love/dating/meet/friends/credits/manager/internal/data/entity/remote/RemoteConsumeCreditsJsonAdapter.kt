/*
 * Converts RemoteConsumeCredits to and from a JSON object with Moshi. fromJson accepts keys in any
 * order, maps each name to an index through options and collects values in nullable locals. It
 * builds the object only after the closing brace, and that is where a missing success is caught.
 * toJson writes all four keys in a fixed order; null values go to the writer, which keeps or drops
 * them according to its serializeNulls setting.
 */
package com.evrevel.love.dating.meet.friends.credits.manager.internal.data.entity.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RemoteConsumeCreditsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RemoteConsumeCredits>() {
    /**
     * The order here must match the when branches in fromJson: 0 errorText, 1 errorCode, 2
     * success, 3 balance.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("errorText", "errorCode", "success",
            "balance")

    /**
     * Shared by errorText and errorCode; the last argument only names the property in error
     * messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "errorText")

    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "success")

    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "balance")

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("RemoteConsumeCredits").append(')') }

    override fun fromJson(reader: JsonReader): RemoteConsumeCredits {
        var errorText: String? = null
        var errorCode: String? = null
        // Boxed so that a missing success can be told apart from false.
        var success: Boolean? = null
        var balance: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> errorText = this.nullableStringAdapter.fromJson(reader)
                1 -> errorCode = this.nullableStringAdapter.fromJson(reader)
                // A JSON null for success throws here; a duplicate key simply overwrites the
                // earlier value.
                2 -> success = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("success", "success",
                        reader)
                3 -> balance = this.nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must be skipped as well, or the next selectName would read it as a
                    // name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If success never appeared, missingProperty throws; for example {"balance":5} fails,
        // while {"success":false} yields null for the other three fields.
        return RemoteConsumeCredits(
            errorText = errorText,
            errorCode = errorCode,
            success = success ?: throw Util.missingProperty("success", "success", reader),
            balance = balance,
        )
    }

    override fun toJson(writer: JsonWriter, value: RemoteConsumeCredits?) {
        if (value == null) {
            // A null value is rejected here; callers that need null output wrap the adapter with
            // nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("errorText")
        this.nullableStringAdapter.toJson(writer, value.errorText)
        writer.name("errorCode")
        this.nullableStringAdapter.toJson(writer, value.errorCode)
        writer.name("success")
        this.booleanAdapter.toJson(writer, value.success)
        writer.name("balance")
        this.nullableIntAdapter.toJson(writer, value.balance)
        writer.endObject()
    }
}
