package com.lorbevel.best_ringtone.free2017.ui.alarm

import android.content.Context
import android.media.AudioAttributes
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import com.lorbevel.best_ringtone.free2017.utils.AppLogger

class AlarmVibrator(private val context: Context) {

    // Khởi tạo lazy để không tốn tài nguyên nếu không dùng đến
    private val vibrator by lazy { createVibrator() }

    // Hàm helper để lấy Vibrator đúng theo phiên bản Android
    private fun createVibrator(): Vibrator {
        // VibratorManager exists from API 31; older versions use the single vibrator service.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val vibratorManager = context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
            vibratorManager.defaultVibrator
        } else {
            @Suppress("DEPRECATION")
            context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        }
    }

    fun startVibration() {
        try {
            // A failing service cast throws on the first access here, inside the try, so it is
            // logged instead of crashing.
            if (vibrator == null) return

            // Mẫu rung: [Chờ 0ms] [Rung 500ms] [Nghỉ 500ms] -> Lặp lại
            val pattern = longArrayOf(0, 500, 500)
            // Index 0 repeats the whole pattern, 500 ms on and 500 ms off, until stopVibration
            // cancels it.
            val repeatIndex = 0 // Lặp lại từ đầu (ngay lập tức)

            // Sử dụng ATTRIBUTES ALARM
            val audioAttributes = AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_ALARM)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build()

            // VibrationEffect exists from API 26; older versions take the raw pattern.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Android 8.0 (API 26) tạo hiệu ứng bằng Waveform
                val effect = VibrationEffect.createWaveform(pattern, repeatIndex)

                vibrator!!.vibrate(effect, audioAttributes)
            } else {
                // Cho máy đời cũ hơn Android 8 (dùng hàm cũ có truyền attributes)
                @Suppress("DEPRECATION")
                vibrator!!.vibrate(pattern, repeatIndex, audioAttributes)
            }
        } catch (e: Exception) {
            // Log lỗi nhẹ, đừng crash app chỉ vì mất phần rung
            AppLogger.logDebug(e.message)
        }
    }

    /**
     * Cancels the repeating pattern; the first access here also creates the vibrator.
     */
    fun stopVibration() {
        vibrator?.cancel() // Dừng mọi hiệu ứng rung
    }
}
