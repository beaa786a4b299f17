/*
 * Gson data model for notification content; the short JSON keys c and t map to nullable content
 * and title.
 */
package app.notify.content

import com.google.gson.annotations.SerializedName
import com.google.gson.annotations.Expose

data class NotifyContent(
    @SerializedName("c") @Expose val content: String?,
    @SerializedName("t") @Expose val title: String?,
    @SerializedName("ntfmessage") @Expose val ntfMessage: String,
)
