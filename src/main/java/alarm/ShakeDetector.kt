/*
 * Counts shakes from accelerometer events and reports progress through two callbacks; its owner
 * must register it with a SensorManager. Each counted shake passes the remaining count to
 * onShakeCountUpdate, and onShakeFinished runs once targetShakes is reached.
 */
package alarm

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import kotlin.math.sqrt

class ShakeDetector(
    private val targetShakes: Int,
    private val onShakeCountUpdate: (Int) -> Unit,
    private val onShakeFinished: () -> Unit
) : SensorEventListener {

    private var shakeCount = 0
    private var lastShakeTime = 0L
    private val shakeThresholdG = 2.5f // Ngưỡng tính theo gia tốc G
    private val debounceTimeMs = 400 // Khoảng thời gian tối thiểu giữa hai lần lắc được tính

    override fun onSensorChanged(event: SensorEvent) {
        if (event.sensor.type == Sensor.TYPE_ACCELEROMETER) {
            val rawX = event.values[0]
            val rawY = event.values[1]
            val rawZ = event.values[2]

            val x = rawX / SensorManager.GRAVITY_EARTH
            val y = rawY / SensorManager.GRAVITY_EARTH
            val z = rawZ / SensorManager.GRAVITY_EARTH

            // The value includes gravity, so a device at rest reads about 1 g. Example: (25, 0,
            // 9.81) m/s² gives about 2.74, which counts.
            val magnitude = sqrt(x * x + y * y + z * z)

            if (magnitude > shakeThresholdG) {
                val currentTime = System.currentTimeMillis()
                // Debounce check
                if (lastShakeTime + debounceTimeMs <= currentTime) {
                    lastShakeTime = currentTime
                    shakeCount++
                    
                    val remaining = targetShakes - shakeCount
                    onShakeCountUpdate(remaining.coerceAtLeast(0))

                    // Counting continues, so each later counted shake calls onShakeFinished again
                    // until the listener is unregistered.
                    if (shakeCount >= targetShakes) {
                        onShakeFinished()
                    }
                }
            }
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        // Do nothing
    }
}
