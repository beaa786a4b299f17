/*
 * Exposes isAlphanumeric as a (Char) -> Boolean value for calls expecting predicates.
 */
package app.url2

object AlphanumericCharPredicate : (Char) -> Boolean {
  fun check(ch: Char): Boolean {
    return isAlphanumeric(ch)
  }

  override fun invoke(char: Char): Boolean = check(char)
}
