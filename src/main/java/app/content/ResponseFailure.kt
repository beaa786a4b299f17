/*
 * Pairs an HTTP response with the throwable that made it fail.
 */
package app.content

import response.HttpResponse

class ResponseFailure(val response: HttpResponse, val cause: Throwable)
