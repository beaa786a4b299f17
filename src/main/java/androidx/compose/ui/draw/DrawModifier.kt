/*
 * Provides three Modifier extensions for custom drawing. drawWithContent and drawBehind each wrap
 * the caller's lambda and inspector metadata in one modifier element and append it with then.
 * drawWithCache goes through composed, so each use site keeps its own remembered CacheDrawScope
 * and passes it, with the cache-building lambda, to DrawContentCacheModifier.
 */
package androidx.compose.ui.draw

import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.platform.NoInspectorInfo
import androidx.compose.ui.platform.debugInspectorInfo
import androidx.compose.ui.platform.isDebugInspectorInfoEnabled

fun Modifier.drawWithContent(
    onDraw: ContentDrawScope.() -> Unit
): Modifier = then(
    DrawWithContentModifier(
        onDraw,
        if (isDebugInspectorInfoEnabled) {
            // The name and lambda are recorded only while debug inspector info is enabled;
            // otherwise the shared NoInspectorInfo is passed instead.
            debugInspectorInfo {
                name = "drawWithContent"
                properties["onDraw"] = onDraw
            }
        } else {
            NoInspectorInfo
        }
    )
)

fun Modifier.drawBehind(
    onDraw: DrawScope.() -> Unit
): Modifier = then(
    DrawBackgroundModifier(
        onDraw,
        if (isDebugInspectorInfoEnabled) {
            debugInspectorInfo {
                name = "drawBehind"
                properties["onDraw"] = onDraw
            }
        } else {
            NoInspectorInfo
        }
    )
)

fun Modifier.drawWithCache(
    onBuildDrawCache: CacheDrawScope.() -> DrawResult
) = composed(inspectorInfo = if (isDebugInspectorInfoEnabled) {
    debugInspectorInfo {
        name = "drawWithCache"
        properties["onBuildDrawCache"] = onBuildDrawCache
    }
} else {
    NoInspectorInfo
}) {
    // remember ties the scope to this composition site, so recomposition reuses the same
    // CacheDrawScope instead of creating a new one on each call.
    val cacheDrawScope = remember { CacheDrawScope() }
    then(DrawContentCacheModifier(cacheDrawScope, onBuildDrawCache))
}
