/*
 * Reads and writes RemoteProfile.Data while keeping its Kotlin defaults for keys absent from the
 * JSON. fromJson clears one bit in mask0 for each key it finds. When both keys were seen it calls
 * the normal constructor. Otherwise it calls the default-argument constructor with the mask, so
 * absent fields get false or an empty list. That reflective constructor is looked up on first need
 * and cached in constructorRef.
 */
package com.evrevel.love.dating.meet.friends.my.profile.manager.internal.data.entity.remote

import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RemoteProfile_DataJsonAdapter(moshi: Moshi) : JsonAdapter<RemoteProfile.Data>() {

  /**
   * Volatile so that a constructor cached by one thread is visible to others; two threads racing
   * here may each look it up, which only repeats work.
   */
  @Volatile
  private var constructorRef: Constructor<RemoteProfile.Data>? = null

  private val options: JsonReader.Options = JsonReader.Options.of("adsOff", "unlockedPhotoIds")

  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "adsOff")

  private val listAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(
      MutableList::class.java, String::class.java), emptySet(), "unlockedPhotoIds")

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("RemoteProfile.Data").append(')') }

  override fun fromJson(reader: JsonReader): RemoteProfile.Data {
    var adsOff: Boolean? = null
    var unlockedPhotoIds: List<String>? = null
    // Each cleared bit marks a property that was present in the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          adsOff = booleanAdapter.fromJson(reader)
          // Bit 0 stands for adsOff; a JSON null still clears it, so null is kept rather than
          // replaced by false.
          mask0 = mask0 and 1.inv()
        }

        1 -> {
          unlockedPhotoIds = listAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }

        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -1 with bits 0 and 1 cleared is -4; if only adsOff came, mask0 is -2, and the set bit 1
    // tells the constructor to default unlockedPhotoIds.
    if (mask0 == -4) {
      return RemoteProfile.Data(adsOff, unlockedPhotoIds)
    } else {
      // Missing properties fall back to their defaults through the synthetic constructor.
      val localConstructor: Constructor<RemoteProfile.Data> = this.constructorRef
          ?: RemoteProfile.Data::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
              List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      return localConstructor.newInstance(adsOff, unlockedPhotoIds, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: RemoteProfile.Data?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("adsOff")
    booleanAdapter.toJson(writer, value_.adsOff)
    writer.name("unlockedPhotoIds")
    listAdapter.toJson(writer, value_.unlockedPhotoIds)
    writer.endObject()
  }
}
