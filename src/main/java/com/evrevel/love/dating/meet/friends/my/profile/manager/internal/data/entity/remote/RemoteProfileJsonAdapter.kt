/*
 * Reads and writes RemoteProfile as a JSON object, using adapters fetched once from the Moshi
 * instance passed in. fromJson matches each key against a fixed option table and stores values in
 * local nullable variables. It builds the profile only after the object closes, so key order in
 * the input does not matter. userId, publicId and userName are required and fail on null or
 * absence, while the other four pass null through. toJson writes all seven keys in one fixed
 * order.
 */
package com.evrevel.love.dating.meet.friends.my.profile.manager.internal.data.entity.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RemoteProfileJsonAdapter(moshi: Moshi) : JsonAdapter<RemoteProfile>() {

  /**
   * Index order here is the branch number in fromJson, so userId is 0 and defaultFrontendData is
   * 6; reordering one without the other mixes up fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("userId",
      "publicId", "email", "userName", "photoId", "languageUI", "defaultFrontendData")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  /**
   * Shared by publicId and userName, the two required text fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "publicId")

  /**
   * Shared by the four optional text fields; a JSON null yields null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "email")

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("RemoteProfile").append(')') }

  override fun fromJson(reader: JsonReader): RemoteProfile {
    var id: Int? = null
    var publicId: String? = null
    var email: String? = null
    var name: String? = null
    var photoId: String? = null
    var languageUI: String? = null
    var defaultFrontendData: String? = null
    reader.beginObject()
    // A repeated key simply overwrites the earlier value, so the last one wins.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
              "userId", reader)
        }

        1 -> {
          publicId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("publicId",
              "publicId", reader)
        }

        2 -> {
          email = nullableStringAdapter.fromJson(reader)
        }

        3 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
              "userName", reader)
        }

        4 -> {
          photoId = nullableStringAdapter.fromJson(reader)
        }

        5 -> {
          languageUI = nullableStringAdapter.fromJson(reader)
        }

        6 -> {
          defaultFrontendData = nullableStringAdapter.fromJson(reader)
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required fields are checked only here, after the whole object is read; for
    // {"userId":1,"userName":"a"} this throws missingProperty for publicId.
    return RemoteProfile(id = id ?: throw Util.missingProperty("id", "userId", reader),
        publicId = publicId ?: throw Util.missingProperty("publicId", "publicId", reader),
        email = email, name = name ?: throw Util.missingProperty("name", "userName", reader),
        photoId = photoId, languageUI = languageUI, defaultFrontendData = defaultFrontendData)
  }

  override fun toJson(writer: JsonWriter, value_: RemoteProfile?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("userId")
    intAdapter.toJson(writer, value_.id)
    writer.name("publicId")
    stringAdapter.toJson(writer, value_.publicId)
    writer.name("email")
    nullableStringAdapter.toJson(writer, value_.email)
    writer.name("userName")
    stringAdapter.toJson(writer, value_.name)
    writer.name("photoId")
    nullableStringAdapter.toJson(writer, value_.photoId)
    writer.name("languageUI")
    nullableStringAdapter.toJson(writer, value_.languageUI)
    writer.name("defaultFrontendData")
    nullableStringAdapter.toJson(writer, value_.defaultFrontendData)
    writer.endObject()
  }
}
