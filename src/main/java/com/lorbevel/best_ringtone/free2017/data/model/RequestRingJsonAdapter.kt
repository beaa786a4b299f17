/*
 * Converts RequestRing to and from JSON with Moshi. fromJson reads fields by their position in
 * options and clears one bit in a mask for each field it sees. If all twelve fields appear, it
 * calls the primary constructor. Otherwise it calls Kotlin's defaults constructor, found by
 * reflection, so absent fields take their declared defaults. toJson writes the fields in the same
 * order as options.
 */
package com.lorbevel.best_ringtone.free2017.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RequestRingJsonAdapter(moshi: Moshi) : JsonAdapter<RequestRing>() {
	override fun toString(): String {
		return StringBuilder(33).append("GeneratedJsonAdapter(").append("RequestRing").append(')').toString()
	}

	// Cached defaults constructor, resolved on first use
	@Volatile
	private var constructorRef: Constructor<RequestRing>? = null

	/**
	 * Each name's index here is the case number selectName returns in fromJson and the bit (1 shl
	 * index) cleared in the mask, so reordering names breaks both.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("type", "title", "singer", "email",
			"lang", "appId", "mobileId", "fcmToken", "vipUser", "searchRingtones", "purchased", "orderId")
	
	private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")
	
	private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")
	
	/**
	 * Int::class.javaObjectType asks for the boxed Integer adapter, so a JSON null becomes a
	 * Kotlin null instead of failing.
	 */
	private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "vipUser")

	override fun fromJson(reader: JsonReader): RequestRing {
		var type: String? = null
		var title: String? = null
		var singer: String? = null
		var email: String? = null
		var lang: String? = null
		var appId: String? = null
		var mobileId: String? = null
		var fcmToken: String? = null
		var vipUser: Int? = null
		var purchased: Int? = null
		var searchRingtones: String? = null
		var orderId: String? = null

		reader.beginObject()
		// All bits start set. Reading type then title gives -1 and -2 = -2, then -2 and -3 = -4.
		var mask0 = -1
		while (reader.hasNext()) {
			when (reader.selectName(this.options)) {
				0 -> {
					// A JSON null for type is rejected because the property is a non-null String.
					type = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
							"type", reader)
					mask0 = mask0 and 1.inv()
				}
				1 -> {
					title = this.nullableStringAdapter.fromJson(reader)

					mask0 = mask0 and 2.inv()
				}
				2 -> {
					singer = this.nullableStringAdapter.fromJson(reader)

					mask0 = mask0 and 4.inv()
				}
				3 -> {
					email = this.nullableStringAdapter.fromJson(reader)
					mask0 = mask0 and 8.inv()
				}
				4 -> {
					lang = this.nullableStringAdapter.fromJson(reader)
					mask0 = mask0 and 16.inv()
				}
				5 -> {
					appId = this.nullableStringAdapter.fromJson(reader)
					mask0 = mask0 and 32.inv()
				}
				6 -> {
					mobileId = this.nullableStringAdapter.fromJson(reader)
					mask0 = mask0 and 64.inv()
				}
				7 -> {
					fcmToken = this.nullableStringAdapter.fromJson(reader)
					mask0 = mask0 and 128.inv()
				}
				8 -> {
					vipUser = this.nullableIntAdapter.fromJson(reader)
					mask0 = mask0 and 256.inv()
				}
				9 -> {
					searchRingtones = this.nullableStringAdapter.fromJson(reader)
					mask0 = mask0 and 512.inv()
				}
				10 -> {
					purchased = this.nullableIntAdapter.fromJson(reader)
					mask0 = mask0 and 1024.inv()
				}
				11 -> {
					orderId = this.nullableStringAdapter.fromJson(reader)
					mask0 = mask0 and 2048.inv()
				}
				-1 -> {

					// selectName returned -1, so the unknown name is still unread; both it and its
					// value are skipped, and the mask is left unchanged.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// -4096 is -1 with the low twelve bits cleared, meaning every name was seen. The cast of
		// type is then sound because case 0 never stores null.
		return if (mask0 == -4096) {
			RequestRing(
					type = type as String,
					title = title,
					singer = singer,
					email = email,
					lang = lang,
					appId = appId,
					mobileId = mobileId,
					fcmToken = fcmToken,
					vipUser = vipUser,
					searchRingtones = searchRingtones,
					purchased = purchased,
					orderId = orderId
					
			)
		} else {
			@Suppress("UNCHECKED_CAST")
			val constructorRef = this.constructorRef ?: RequestRing::class.java.getDeclaredConstructor(String::class.java,
					String::class.java, String::class.java, String::class.java, String::class.java,
					String::class.java, String::class.java, String::class.java, Int::class.javaObjectType,
					String::class.java, Int::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
					Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }

			@Suppress("UNCHECKED_CAST")
			constructorRef.newInstance(type, title, singer, email, lang, appId, mobileId, fcmToken, vipUser,
					searchRingtones, purchased, orderId, mask0, null)			
					
		}
	}
	

	
	override fun toJson(writer: JsonWriter, value_: RequestRing?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		// Whether null properties appear in the output depends on the writer's serializeNulls
		// setting.
		writer.beginObject()
		writer.name("type")
		this.stringAdapter.toJson(writer, value_.type)
		writer.name("title")
		this.nullableStringAdapter.toJson(writer, value_.title)
		writer.name("singer")
		this.nullableStringAdapter.toJson(writer, value_.singer)
		writer.name("email")
		this.nullableStringAdapter.toJson(writer, value_.email)
		writer.name("lang")
		this.nullableStringAdapter.toJson(writer, value_.lang)
		writer.name("appId")
		this.nullableStringAdapter.toJson(writer, value_.appId)
		writer.name("mobileId")
		this.nullableStringAdapter.toJson(writer, value_.mobileId)
		writer.name("fcmToken")
		this.nullableStringAdapter.toJson(writer, value_.fcmToken)
		writer.name("vipUser")
		this.nullableIntAdapter.toJson(writer, value_.vipUser)
		writer.name("searchRingtones")
		this.nullableStringAdapter.toJson(writer, value_.searchRingtones)
		writer.name("purchased")
		this.nullableIntAdapter.toJson(writer, value_.purchased)
		writer.name("orderId")
		this.nullableStringAdapter.toJson(writer, value_.orderId)
		writer.endObject()
	}
}
