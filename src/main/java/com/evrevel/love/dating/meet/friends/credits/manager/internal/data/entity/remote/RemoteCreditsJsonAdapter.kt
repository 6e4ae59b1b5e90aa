/*
 * Reads and writes RemoteCredits as a two-key JSON object. The bonus list is handed to a List
 * adapter that Moshi resolves from the parameterized type, and that adapter uses the Bonus adapter
 * for each element. balance goes through the boxed Int adapter. Neither key is required, so an
 * empty object yields both fields null, and unknown keys are skipped.
 */
package com.evrevel.love.dating.meet.friends.credits.manager.internal.data.entity.remote

import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RemoteCreditsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RemoteCredits>() {
    /**
     * Index 0 is the JSON key bonusBalance, which maps to the Kotlin property bonusBalances.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("bonusBalance", "balance")

    /**
     * newParameterizedType keeps the element type, so every list element is decoded as a Bonus and
     * not as a raw map.
     */
    private val nullableListOfBonusAdapter: JsonAdapter<List<RemoteCredits.Bonus>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            RemoteCredits.Bonus::class.java), emptySet(), "bonusBalances")

    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "balance")

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("RemoteCredits").append(')') }

    override fun fromJson(reader: JsonReader): RemoteCredits {
        var bonusBalances: List<RemoteCredits.Bonus>? = null
        var balance: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> bonusBalances = this.nullableListOfBonusAdapter.fromJson(reader)
                1 -> balance = this.nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value is skipped too, or it would be read as the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No checks are needed: {} gives RemoteCredits(null, null), and a JSON null list also
        // gives null.
        return RemoteCredits(
            bonusBalances = bonusBalances,
            balance = balance,
        )
    }

    override fun toJson(writer: JsonWriter, value: RemoteCredits?) {
        if (value == null) {
            // A null value is rejected; use nullSafe() when null output is wanted.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bonusBalance")
        this.nullableListOfBonusAdapter.toJson(writer, value.bonusBalances)
        writer.name("balance")
        this.nullableIntAdapter.toJson(writer, value.balance)
        writer.endObject()
    }
}
