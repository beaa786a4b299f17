package app.notify.content

import E5.AliasName
import E5.Persisted

/**
 * Stored under short alias keys; only ntfMessage is non-nullable.
 */
data class NotifyContent(
    @AliasName("c") @Persisted val content: String?,
    @AliasName("t") @Persisted val title: String?,
    @AliasName("ntfmessage") @Persisted val ntfMessage: String,
)
