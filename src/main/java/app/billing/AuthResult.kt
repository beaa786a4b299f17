/*
 * Closed set of sign-in states; SignedIn carries an email, Failure privately holds its throwable.
 */
package app.billing

sealed class AuthResult {
    class SignedIn(val email: String) : AuthResult()
    class SignedOut : AuthResult()
    class Idle : AuthResult()
    class Failure(private val e: Throwable) : AuthResult()
    class Cancelled : AuthResult()
    class Pending : AuthResult()
}
