package com.lorbevel.best_ringtone.free2017.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RequestRingtoneResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RequestRingtoneResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data", "message", "statusCode")

  private val nullableListOfProcessRingStatusAdapter: JsonAdapter<List<ProcessRingStatus>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ProcessRingStatus::class.java),
      emptySet(), "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  @Volatile
  private var constructorRef: Constructor<RequestRingtoneResponse>? = null

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("RequestRingtoneResponse").append(')') }

  override fun fromJson(reader: JsonReader): RequestRingtoneResponse {
    reader.beginObject()
    // Bit 0 is data, bit 1 message, bit 2 statusCode; a bit is cleared once its key is read.
    var mask0 = -1
    var data_: List<ProcessRingStatus>? = null
    var message: String? = null
    var statusCode: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          data_ = nullableListOfProcessRingStatusAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
              "message", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          statusCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("statusCode",
              "statusCode", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xfffffff8.toInt()) {
      return RequestRingtoneResponse(
          `data` = data_,
          message = message as String,
          statusCode = statusCode as String
      )
    } else {
      // Absent keys keep their declared defaults through the defaults constructor.
      val localConstructor: Constructor<RequestRingtoneResponse> = this.constructorRef ?:
          RequestRingtoneResponse::class.java.getDeclaredConstructor(List::class.java,
          String::class.java, String::class.java, Integer.TYPE,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(data_, message, statusCode, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: RequestRingtoneResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    nullableListOfProcessRingStatusAdapter.toJson(writer, value_.`data`)
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.name("statusCode")
    stringAdapter.toJson(writer, value_.statusCode)
    writer.endObject()
  }
}
