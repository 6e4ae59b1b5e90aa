/*
 * Reads and writes RemoteUserEditData as a JSON object with ten keys. fromJson matches each key by
 * index against a fixed option table, collects values in local nullables and skips unknown keys.
 * It constructs the object once the JSON object closes. Gender is the only required value and
 * fails on null or absence, while every other field accepts both. toJson writes the ten keys back
 * in option order under their JSON names rather than the property names, so birthday goes out as
 * birthDate.
 */
package com.evrevel.love.dating.meet.friends.my.profile.manager.internal.data.entity.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RemoteUserEditDataJsonAdapter(moshi: Moshi) : JsonAdapter<RemoteUserEditData>() {

  /**
   * Positions here are the branch numbers in fromJson: gender is 4 and sexuality is 9, so the list
   * and the branches must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("aboutMe", "location",
      "lookingForMaxAge", "lookingForMinAge", "gender", "age", "birthDate", "relstat", "body",
      "sexuality")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "aboutMe")

  /**
   * Shared by six optional numbers: both age limits, age and the three id fields.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "lookingForMaxAge")

  /**
   * Primitive Int adapter used only for gender.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "gender")

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("RemoteUserEditData").append(')') }

  override fun fromJson(reader: JsonReader): RemoteUserEditData {
    var aboutMe: String? = null
    var location: String? = null
    var lookingForMaxAge: Int? = null
    var lookingForMinAge: Int? = null
    var gender: Int? = null
    var age: Int? = null
    var birthday: String? = null
    var relationshipStatusId: Int? = null
    var bodyTypeId: Int? = null
    var sexualityId: Int? = null
    reader.beginObject()
    // If a key repeats, its later value overwrites the earlier one.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          aboutMe = nullableStringAdapter.fromJson(reader)
        }

        1 -> {
          location = nullableStringAdapter.fromJson(reader)
        }

        2 -> {
          lookingForMaxAge = nullableIntAdapter.fromJson(reader)
        }

        3 -> {
          lookingForMinAge = nullableIntAdapter.fromJson(reader)
        }

        4 -> {
          // A JSON null for gender ends parsing here, even if other keys are still unread.
          gender = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gender",
              "gender", reader)
        }

        5 -> {
          age = nullableIntAdapter.fromJson(reader)
        }

        6 -> {
          birthday = nullableStringAdapter.fromJson(reader)
        }

        7 -> {
          relationshipStatusId = nullableIntAdapter.fromJson(reader)
        }

        8 -> {
          bodyTypeId = nullableIntAdapter.fromJson(reader)
        }

        9 -> {
          sexualityId = nullableIntAdapter.fromJson(reader)
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing gender is detected only now; {"age":30} parses age and then throws missingProperty
    // for gender.
    return RemoteUserEditData(aboutMe = aboutMe, location = location,
        lookingForMaxAge = lookingForMaxAge, lookingForMinAge = lookingForMinAge,
        gender = gender ?: throw Util.missingProperty("gender", "gender", reader), age = age,
        birthday = birthday, relationshipStatusId = relationshipStatusId, bodyTypeId = bodyTypeId,
        sexualityId = sexualityId)
  }

  /**
   * A null value throws instead of writing JSON null; nullable optional fields are passed to their
   * adapters as they are.
   */
  override fun toJson(writer: JsonWriter, value_: RemoteUserEditData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("aboutMe")
    nullableStringAdapter.toJson(writer, value_.aboutMe)
    writer.name("location")
    nullableStringAdapter.toJson(writer, value_.location)
    writer.name("lookingForMaxAge")
    nullableIntAdapter.toJson(writer, value_.lookingForMaxAge)
    writer.name("lookingForMinAge")
    nullableIntAdapter.toJson(writer, value_.lookingForMinAge)
    writer.name("gender")
    intAdapter.toJson(writer, value_.gender)
    writer.name("age")
    nullableIntAdapter.toJson(writer, value_.age)
    writer.name("birthDate")
    nullableStringAdapter.toJson(writer, value_.birthday)
    writer.name("relstat")
    nullableIntAdapter.toJson(writer, value_.relationshipStatusId)
    writer.name("body")
    nullableIntAdapter.toJson(writer, value_.bodyTypeId)
    writer.name("sexuality")
    nullableIntAdapter.toJson(writer, value_.sexualityId)
    writer.endObject()
  }
}
