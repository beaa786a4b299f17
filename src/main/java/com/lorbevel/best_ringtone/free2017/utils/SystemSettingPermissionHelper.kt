package com.lorbevel.best_ringtone.free2017.utils

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class SystemSettingPermissionHelper(
    caller: ActivityResultCaller, // Dùng interface chung để làm launcher
    private val contextProvider: () -> Context?, // Hỗ trợ lấy context linh hoạt

    private val checkPermissionStrategy: (Context) -> Boolean, // Permission-specific check, run with the current context

    private val onPermissionGranted: () -> Unit, // Các callback khi đã xử lý xong trả về
    private val onPermissionDenied: () -> Unit,

    private val onError: (Exception) -> Unit = {} // Optional, defaults to a no-op
) : DefaultLifecycleObserver {

    companion object {
        private const val TAG = "SystemSettingHelper"
    }

    // 1. Tạo một Launcher để mở Activity Settings
    private val settingLauncher: ActivityResultLauncher<Intent> = caller.registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // Regardless of the result code, check permission again after returning to the app
        verifyPermissionAfterReturning()
    }

    // Overloading constructor for Fragment & Safe Lifecycle Observation 
    constructor(
        fragment: Fragment,
        checkPermissionStrategy: (Context) -> Boolean,
        onPermissionGranted: () -> Unit,
        onPermissionDenied: () -> Unit,
        onError: (Exception) -> Unit = {}
    ) : this(
        caller = fragment,
        contextProvider = { fragment.context },
        checkPermissionStrategy = checkPermissionStrategy,
        onPermissionGranted = onPermissionGranted,
        onPermissionDenied = onPermissionDenied,
        onError = onError
    ) {
        // Đăng ký Observer theo lifecycle của Fragment
        fragment.lifecycle.addObserver(this)
    }

    // Overloading constructor for Activity
    constructor(
        activity: ComponentActivity,
        checkPermissionStrategy: (Context) -> Boolean,
        onPermissionGranted: () -> Unit,
        onPermissionDenied: () -> Unit,
        onError: (Exception) -> Unit = {}
    ) : this(
        caller = activity,
        contextProvider = { activity },
        checkPermissionStrategy = checkPermissionStrategy,
        onPermissionGranted = onPermissionGranted,
        onPermissionDenied = onPermissionDenied,
        onError = onError
    ) {
        // Đăng ký Observer theo lifecycle của Activity
        activity.lifecycle.addObserver(this)
    }

    /**
     * Check permission after user returns from Settings.
     */
    private fun verifyPermissionAfterReturning() {
        val context = contextProvider() ?: return
        if (checkPermissionStrategy(context)) {
            AppLogger.logInfo("$TAG: Quyền đã được cấp sau khi từ Settings trở về.")
            onPermissionGranted()
        } else {
            AppLogger.logInfo("$TAG: Quyền vẫn bị từ chối.")
            onPermissionDenied()
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Gỡ Observer khỏi lifecycle
        owner.lifecycle.removeObserver(this)
    }

    /**
     * Opens the App Details setting. Handles crashes safely.
     */
    @SuppressLint("QueryPermissionsNeeded")

    fun openSystemSettingsSafely() {
        val context = contextProvider() ?: return

        try {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                data = Uri.fromParts("package", context.packageName, null)
            }
            settingLauncher.launch(intent)

        } catch (e: ActivityNotFoundException) {
            // Không có Activity nào xử lý được Intent mở Settings
            AppLogger.logDebug("$TAG: Không thể mở cài đặt do thiếu Activity - ${e.message}")
            onError(e)

        } catch (e: Exception) {
            AppLogger.logDebug("$TAG: Lỗi không xác định khi mở cài đặt - ${e.message}")
            onError(e)
        }
    }
}
