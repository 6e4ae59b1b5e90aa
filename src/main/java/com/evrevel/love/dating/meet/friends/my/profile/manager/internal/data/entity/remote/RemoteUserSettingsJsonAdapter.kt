/*
 * Converts RemoteUserSettings to and from a JSON object with a single lookingFor array. Reading
 * matches each key against a prebuilt option list and hands the array to a List-of-Integer adapter
 * obtained from the supplied Moshi. It skips unknown keys and fails if lookingFor is absent or
 * null. Writing always emits the one key.
 */
package com.evrevel.love.dating.meet.friends.my.profile.manager.internal.data.entity.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types

/**
 * ADAPTER: RemoteUserSettingsJsonAdapter
 * ROLE: Parsing/serialization contract for RemoteUserSettings DTO.
 * INSIDE: fromJson(), toJson().
 */
public class RemoteUserSettingsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RemoteUserSettings>() {
  /**
   * Index 0 here is the value selectName returns for lookingFor; any unmatched name yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("lookingFor")

  private val lookingForAdapter: JsonAdapter<List<Int>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
      emptySet(), "lookingFor")

  override fun toString(): String = "GeneratedJsonAdapter(RemoteUserSettings)"

  override fun fromJson(reader: JsonReader): RemoteUserSettings {
    var lookingFor: List<Int>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            val it = lookingForAdapter.fromJson(reader)
            // A JSON null for the array throws here, so a present-but-null key and a missing key
            // fail with different messages.
            if (it == null) {
                throw Util.unexpectedNull("lookingFor", "lookingFor",
                        reader)
            } else {
                lookingFor = it
            }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"lookingFor":[1,2],"x":0} skips x and returns [1,2], while {} reaches this line
    // with lookingFor still null and throws missingProperty.
    return RemoteUserSettings(
        lookingFor = lookingFor ?: throw Util.missingProperty("lookingFor", "lookingFor", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: RemoteUserSettings?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("lookingFor")
    lookingForAdapter.toJson(writer, value_.lookingFor)
    writer.endObject()
  }
}
