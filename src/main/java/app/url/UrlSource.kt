/*
 * Base for lazily built URLs, with toString returning getUrl.
 */
package app.url

abstract class UrlSource {
    /**
     * Nullable; toString turns a null result into "null".
     */
    abstract fun getUrl(): String?
    override fun toString(): String = getUrl().toString()
}
