/*
 * Holds a ringtone request that Moshi converts through its generated adapter. Every field is
 * mutable and has a default, so RequestRing() with no arguments is valid and type starts as "new".
 */
package com.lorbevel.best_ringtone.free2017.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RequestRing(
		var type: String = "new",
		var title: String? = null,
		var singer: String? = null,
		var email: String? = null,
		var lang: String? = null,
		var appId: String? = null,
		var mobileId: String? = null,
		var fcmToken: String? = null,
		var vipUser: Int? = 0,
		var searchRingtones: String? = "",
		var purchased: Int? = 0,
		var orderId: String? = null
)
