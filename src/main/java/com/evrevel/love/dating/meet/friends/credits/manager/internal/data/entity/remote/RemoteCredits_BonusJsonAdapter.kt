/*
 * Converts one RemoteCredits.Bonus, an object with a single required integer amount. fromJson
 * throws when amount is null or absent and ignores any other keys. toJson writes the object back
 * with amount only.
 */
package com.evrevel.love.dating.meet.friends.credits.manager.internal.data.entity.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RemoteCredits_BonusJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RemoteCredits.Bonus>() {
    private val options: JsonReader.Options = JsonReader.Options.of("amount")

    /**
     * A primitive Int adapter, so it throws on a JSON null or on a number that is not a whole int,
     * such as 2.5.
     */
    private val intAdapter: JsonAdapter<Int> =
            moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "amount")

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("RemoteCredits.Bonus").append(')') }

    override fun fromJson(reader: JsonReader): RemoteCredits.Bonus {
        // Boxed so that an absent amount can be detected after the loop.
        var amount: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // For example {"amount":null} fails here, and {} fails at construction below.
                0 -> amount = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount",
                        reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // missingProperty throws when the amount key never appeared, so no Bonus is built without
        // an amount.
        return RemoteCredits.Bonus(
            amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: RemoteCredits.Bonus?) {
        // Null is rejected; wrap the adapter with nullSafe() to write nulls.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amount")
        this.intAdapter.toJson(writer, value.amount)
        writer.endObject()
    }
}
