/*
 * A request body with no content that reports a content length of zero.
 */
package app.content

import http.OutgoingContent

 data object EmptyContent : OutgoingContent.NoContent()  {

    override val contentLength: Long = 0
}
