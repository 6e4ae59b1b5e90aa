/*
 * Reads and writes RemoteVerifyPurchase as a JSON object with the keys success, errorText and
 * errorCode. The options table fixes the index that selectName returns for each key. A Boolean
 * adapter handles success, and one String adapter serves both text fields.
 */
package com.evrevel.love.dating.meet.friends.billing.manager.internal.data.entity.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

class RemoteVerifyPurchaseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RemoteVerifyPurchase>() {
    private val options: JsonReader.Options = JsonReader.Options.of("success",
        "errorText", "errorCode")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(),
        "success")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "errorText")

    override fun toString(): String = "GeneratedJsonAdapter(RemoteVerifyPurchase)"

    /**
     * Nullable locals record which keys were seen, and a repeated key overwrites the earlier
     * value.
     */
    override fun fromJson(reader: JsonReader): RemoteVerifyPurchase {
        var success: Boolean? = null
        var errorText: String? = null
        var errorCode: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's position in options (0 success, 1 errorText, 2
            // errorCode), or -1 for any other name.
            when (reader.selectName(this.options)) {
                0 -> {
                    // An explicit JSON null for success is rejected at once, unlike the two string
                    // fields.
                    success = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("success",
                        "success", reader)
                }
                1 -> errorText = stringAdapter.fromJson(reader)
                2 -> errorCode = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are skipped along with their values, so extra fields in the
                    // response do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing success key throws missingProperty, while absent error fields stay null.
        return RemoteVerifyPurchase(
            success = success ?: throw Util.missingProperty("success", "success", reader),
            errorText = errorText,
            errorCode = errorCode
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: RemoteVerifyPurchase?) {
        // A null top-level value is refused, and callers needing one must use the nullSafe
        // wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("success")
        booleanAdapter.toJson(writer, value_.success)
        writer.name("errorText")
        stringAdapter.toJson(writer, value_.errorText)
        writer.name("errorCode")
        stringAdapter.toJson(writer, value_.errorCode)
        writer.endObject()
    }
}
