/*
 * Attaches the given FocusRequester to a modifier chain by appending a FocusRequesterModifierImpl
 * that holds it, recording inspector name and property only when debug inspector info is enabled.
 */
package androidx.compose.ui.focus

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.NoInspectorInfo
import androidx.compose.ui.platform.debugInspectorInfo
import androidx.compose.ui.platform.isDebugInspectorInfoEnabled

fun Modifier.focusRequester(
    focusRequester: FocusRequester
): Modifier = then(
    FocusRequesterModifierImpl(
        focusRequester,
        inspectorInfo = if (isDebugInspectorInfoEnabled) {
            debugInspectorInfo {
                name = "focusRequester"
                properties["focusRequester"] = focusRequester
            }
        } else {
            NoInspectorInfo
        }
    )
)
