package app.billing.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * UserSubscription entity
 */
data class UserSubscription(

	@field:Expose
	@field:SerializedName(value="userId")
	var userId:Long?= 0,

	@field:Expose
	@field:SerializedName(value="orderId")
	var orderId:String?= "",

	@field:Expose
	@field:SerializedName(value="skuId")
	var skuId:String= "",

	@field:Expose
	@field:SerializedName(value="packageName")
	var packageName:String?= "",

	@field:Expose
	@field:SerializedName(value="priceCurrencyCode")
	var priceCurrencyCode:String?= "",

	@field:Expose
	@field:SerializedName(value="linkedPurchaseToken")
	var linkedPurchaseToken:String?="",

	@field:Expose
	@field:SerializedName(value="purchaseToken")
	var purchaseToken:String= "",

	@field:Expose
	@field:SerializedName(value="acknowledgementState")
	var acknowledgementState:Int?= 0,

	@field:Expose
	@field:SerializedName(value="startTimeMillis")
	var startTimeMillis:Long?= 0,

	@field:Expose
	@field:SerializedName(value="expiryTimeMillis")
	var expiryTimeMillis:Long?= 0,

	@field:Expose
	@field:SerializedName(value="autoResumeTimeMillis")
	var autoResumeTimeMillis:Long?= 0,

	@field:Expose
	@field:SerializedName(value="autoRenewing")
	var autoRenewing:Boolean?= false,

	@field:Expose
	@field:SerializedName(value="paymentState")
	var paymentState:Int?= 0,

	@field:Expose
	@field:SerializedName(value="cancelReason")
	var cancelReason:String?= "",

	@field:Expose
	@field:SerializedName(value="currentTimeMillis")
	var currentTimeMillis:Long?=0,

	@field:Expose
	@field:SerializedName(value="isVIP")
	var isVIP:Boolean = false
)
