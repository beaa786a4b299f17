package app.billing.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * UserData entity
 */
data class UserData(

	@field:Expose
	@field:SerializedName(value="userId")
	val userId:Long?=null,

	@field:Expose
	@field:SerializedName(value="name")
	val name:String?= null,

	@field:Expose
	@field:SerializedName(value="nickName")
	val nickName:String?= null,

	@field:Expose
	@field:SerializedName(value="mobileId")
	val mobileId:String?= null,

	@field:Expose
	@field:SerializedName(value="email")
	val email:String?= null,

	@field:Expose
	@field:SerializedName(value="sex")
	val sex:String?= null,

	@field:Expose
	@field:SerializedName(value="lang")
	val lang:String?= null,

	@field:Expose
	@field:SerializedName("appId")
	val appId:String?= null,


	@field:Expose
	@field:SerializedName("loginDate")
	val loginDate:String?= null,

	@field:Expose
	@field:SerializedName("lastOpenDate")
	val lastOpenDate:Long?= null,

	@field:Expose
	@field:SerializedName("createdDate")
	val createdDate:Long?= null,

	@field:Expose
	@field:SerializedName("lastTimeRewarded")
	val lastTimeRewarded:Long?= null,

	@field:Expose
	@field:SerializedName("aiGenerationCredits")
	val aiGenerationCredits:Int?= null,

	@field:Expose
	@field:SerializedName("requestCredits")
	val requestCredits:Int?= null
)
