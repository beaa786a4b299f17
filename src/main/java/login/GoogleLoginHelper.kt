package login

import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions

/**
 * Google sign-in for the IAP account. signIn opens Google's account picker and hands the picked
 * account (null when none was picked) to onResult; signOut forgets it on this device.
 * It must be built before the activity is started (it registers an activity result).
 */
class GoogleLoginHelper(
    private val activity: ComponentActivity,
    private val onResult: (GoogleSignInAccount?) -> Unit
) {
    private val client: GoogleSignInClient by lazy {
        GoogleSignIn.getClient(
            activity,
            GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build()
        )
    }

    private val launcher = activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        onResult(GoogleSignIn.getLastSignedInAccount(activity))
    }

    fun signIn() {
        launcher.launch(client.signInIntent)
    }

    fun signOut() {
        client.signOut()
    }
}
