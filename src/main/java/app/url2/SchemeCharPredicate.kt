/*
 * Exposes isSchemeChar as a (Char) -> Boolean value; invoke delegates to check.
 */
package app.url2

object SchemeCharPredicate : (Char) -> Boolean {
  fun check(ch: Char): Boolean {
    return isSchemeChar(ch)
  }

  override fun invoke(char: Char): Boolean = check(char)
}
