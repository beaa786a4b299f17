package app.billing.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * UserData response entity
 */
data class UserDataResponse(

	@field:Expose
	@field:SerializedName(value="message")
	val message:String?= null,

	@field:Expose
	@field:SerializedName(value="status")
	val status:Int?= null,

	@field:Expose
	@field:SerializedName(value="data")
	val data:UserData?= null
)
