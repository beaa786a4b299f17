/*
 * Builds a Url by applying the given block to a fresh URLBuilder.
 */
package app.content

import app.url2.URLBuilder
import app.url2.Url

internal inline fun Builder(block: URLBuilder.() -> Unit): Url {
    val build = URLBuilder()
    build.block()
    return build.build()
}
