/*
 * Classifies Ktor URL protocols by name as secure or WebSocket; wss counts as both.
 */
package app.url2

import io.ktor.http.URLProtocol

fun URLProtocol.isSecureScheme(): Boolean =
    name == "https" || name == "wss"
fun URLProtocol.isWebSocketScheme(): Boolean =
    name == "ws" || name == "wss"
