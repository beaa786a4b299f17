/*
 * Holds an account's email, app id and mobile id as read-only values.
 */
package app.billing.model

class AccountCredentials (val email: String, val appId: String, val mobileId: String)
