package com.tp.config.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BaseCommonInfoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BaseCommonInfo>() {
  /**
   * The index of each name is the branch that reads it and the bit of mask0 it clears.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "nativeAdCount", "waitingShowInter", "activeServer", "storage",
      "server", "haServers", "endpointMnt", "countryCodeURL",
      "originStoragePattern", "haOrgStorage", "serverFailed", "urlStorageFailed",
      "countrySupportLocalCollection", "servermin", "priorityCollection", "packageName",
      "requireSwitchApp", "apiKeyProfile", "listCountryGroup1", "listCountryGroup2",
      "listCountryGroup3", "segmentRuleHigh", "segmentRuleMedium", "countrySupportNativeSplash")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "nativeAdCount")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "waitingShowInter")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "activeServer")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "storage")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "servermin")

  @Volatile
  private var constructorRef: Constructor<BaseCommonInfo>? = null

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("BaseCommonInfo").append(')') }

  override fun fromJson(reader: JsonReader): BaseCommonInfo {
    // Every key has a declared default: each key read clears its bit of mask0, and the defaults
    // constructor fills the keys that stayed absent (the placeholders below are then ignored).
    var mask0 = -1
    var nativeAdCount: Int? = 0
    var waitingShowInter: Long? = 0L
    var activeServer: Boolean? = false
    var storage: String? = null
    var server: String? = null
    var haServers: String? = null
    var endpointMnt: String? = null
    var countryCodeURL: String? = null
    var originStoragePattern: String? = null
    var haOrgStorage: String? = null
    var serverFailed: String? = null
    var urlStorageFailed: String? = null
    var countrySupportLocalCollection: String? = null
    var servermin: String? = null
    var priorityCollection: String? = null
    var packageName: String? = null
    var requireSwitchApp: Boolean? = false
    var apiKeyProfile: String? = null
    var listCountryGroup1: String? = null
    var listCountryGroup2: String? = null
    var listCountryGroup3: String? = null
    var segmentRuleHigh: String? = null
    var segmentRuleMedium: String? = null
    var countrySupportNativeSplash: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          nativeAdCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nativeAdCount", "nativeAdCount", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          waitingShowInter = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("waitingShowInter", "waitingShowInter", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          activeServer = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("activeServer", "activeServer", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          storage = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("storage", "storage", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          server = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("server", "server", reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          haServers = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("haServers", "haServers", reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          endpointMnt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endpointMnt", "endpointMnt", reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          countryCodeURL = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("countryCodeURL", "countryCodeURL", reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          originStoragePattern = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("originStoragePattern", "originStoragePattern", reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          haOrgStorage = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("haOrgStorage", "haOrgStorage", reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          serverFailed = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("serverFailed", "serverFailed", reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          urlStorageFailed = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("urlStorageFailed", "urlStorageFailed", reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          countrySupportLocalCollection = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("countrySupportLocalCollection", "countrySupportLocalCollection", reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          servermin = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
          priorityCollection = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        15 -> {
          packageName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("packageName", "packageName", reader)
          mask0 = mask0 and 0xffff7fff.toInt()
        }
        16 -> {
          requireSwitchApp = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("requireSwitchApp", "requireSwitchApp", reader)
          mask0 = mask0 and 0xfffeffff.toInt()
        }
        17 -> {
          apiKeyProfile = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("apiKeyProfile", "apiKeyProfile", reader)
          mask0 = mask0 and 0xfffdffff.toInt()
        }
        18 -> {
          listCountryGroup1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("listCountryGroup1", "listCountryGroup1", reader)
          mask0 = mask0 and 0xfffbffff.toInt()
        }
        19 -> {
          listCountryGroup2 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("listCountryGroup2", "listCountryGroup2", reader)
          mask0 = mask0 and 0xfff7ffff.toInt()
        }
        20 -> {
          listCountryGroup3 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("listCountryGroup3", "listCountryGroup3", reader)
          mask0 = mask0 and 0xffefffff.toInt()
        }
        21 -> {
          segmentRuleHigh = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("segmentRuleHigh", "segmentRuleHigh", reader)
          mask0 = mask0 and 0xffdfffff.toInt()
        }
        22 -> {
          segmentRuleMedium = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("segmentRuleMedium", "segmentRuleMedium", reader)
          mask0 = mask0 and 0xffbfffff.toInt()
        }
        23 -> {
          countrySupportNativeSplash = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("countrySupportNativeSplash", "countrySupportNativeSplash", reader)
          mask0 = mask0 and 0xff7fffff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val localConstructor: Constructor<BaseCommonInfo> = this.constructorRef ?:
        BaseCommonInfo::class.java.getDeclaredConstructor(
        Integer.TYPE,
        java.lang.Long.TYPE,
        java.lang.Boolean.TYPE,
        String::class.java,
        String::class.java,
        String::class.java,
        String::class.java,
        String::class.java,
        String::class.java,
        String::class.java,
        String::class.java,
        String::class.java,
        String::class.java,
        String::class.java,
        String::class.java,
        String::class.java,
        java.lang.Boolean.TYPE,
        String::class.java,
        String::class.java,
        String::class.java,
        String::class.java,
        String::class.java,
        String::class.java,
        String::class.java,
        Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(
        nativeAdCount,
        waitingShowInter,
        activeServer,
        storage,
        server,
        haServers,
        endpointMnt,
        countryCodeURL,
        originStoragePattern,
        haOrgStorage,
        serverFailed,
        urlStorageFailed,
        countrySupportLocalCollection,
        servermin,
        priorityCollection,
        packageName,
        requireSwitchApp,
        apiKeyProfile,
        listCountryGroup1,
        listCountryGroup2,
        listCountryGroup3,
        segmentRuleHigh,
        segmentRuleMedium,
        countrySupportNativeSplash,
        mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: BaseCommonInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("nativeAdCount")
    intAdapter.toJson(writer, value_.nativeAdCount)
    writer.name("waitingShowInter")
    longAdapter.toJson(writer, value_.waitingShowInter)
    writer.name("activeServer")
    booleanAdapter.toJson(writer, value_.activeServer)
    writer.name("storage")
    stringAdapter.toJson(writer, value_.storage)
    writer.name("server")
    stringAdapter.toJson(writer, value_.server)
    writer.name("haServers")
    stringAdapter.toJson(writer, value_.haServers)
    writer.name("endpointMnt")
    stringAdapter.toJson(writer, value_.endpointMnt)
    writer.name("countryCodeURL")
    stringAdapter.toJson(writer, value_.countryCodeURL)
    writer.name("originStoragePattern")
    stringAdapter.toJson(writer, value_.originStoragePattern)
    writer.name("haOrgStorage")
    stringAdapter.toJson(writer, value_.haOrgStorage)
    writer.name("serverFailed")
    stringAdapter.toJson(writer, value_.serverFailed)
    writer.name("urlStorageFailed")
    stringAdapter.toJson(writer, value_.urlStorageFailed)
    writer.name("countrySupportLocalCollection")
    stringAdapter.toJson(writer, value_.countrySupportLocalCollection)
    writer.name("servermin")
    nullableStringAdapter.toJson(writer, value_.servermin)
    writer.name("priorityCollection")
    nullableStringAdapter.toJson(writer, value_.priorityCollection)
    writer.name("packageName")
    stringAdapter.toJson(writer, value_.packageName)
    writer.name("requireSwitchApp")
    booleanAdapter.toJson(writer, value_.requireSwitchApp)
    writer.name("apiKeyProfile")
    stringAdapter.toJson(writer, value_.apiKeyProfile)
    writer.name("listCountryGroup1")
    stringAdapter.toJson(writer, value_.listCountryGroup1)
    writer.name("listCountryGroup2")
    stringAdapter.toJson(writer, value_.listCountryGroup2)
    writer.name("listCountryGroup3")
    stringAdapter.toJson(writer, value_.listCountryGroup3)
    writer.name("segmentRuleHigh")
    stringAdapter.toJson(writer, value_.segmentRuleHigh)
    writer.name("segmentRuleMedium")
    stringAdapter.toJson(writer, value_.segmentRuleMedium)
    writer.name("countrySupportNativeSplash")
    stringAdapter.toJson(writer, value_.countrySupportNativeSplash)
    writer.endObject()
  }
}
