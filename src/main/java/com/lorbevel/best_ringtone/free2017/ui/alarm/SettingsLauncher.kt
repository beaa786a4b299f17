/*
 * Wraps two activity-result registrations so a screen can open a system settings page and get a
 * callback when the user comes back. Each launch method sets the shared
 * AdConfig.instance.systemSettingsOpen flag to true before launching. The matching result handler
 * clears the flag and calls the callback passed to the constructor, whatever the result code or
 * data. registerForActivityResult is called in field initializers, so this object has to be built
 * before the caller reaches the STARTED state.
 */
package com.lorbevel.best_ringtone.free2017.ui.alarm

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.contract.ActivityResultContracts
import app.ads.config.AdConfig

/**
 * 设置界面启动工具
 *
 * 将 ActivityResultLauncher 的声明、启动和回调逻辑封装到这个类中
 */
class SettingsLauncher(
    caller: ActivityResultCaller,
    private val onFullScreenResult: () -> Unit,
    private val onXiaomiResult: () -> Unit
) {

    private val fullScreenLauncher = caller.registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        handleFullScreenResult(result)
    }

    private val xiaomiLauncher = caller.registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        handleXiaomiResult(result)
    }

    private fun handleFullScreenResult(result: ActivityResult) {
        // 回来就算用户未操作，也认为已获取（用户已进入过设置界面）
        onFullScreenResult()
        // Unlike the Xiaomi path, onFullScreenResult runs while systemSettingsOpen is still true.
        AdConfig.instance.systemSettingsOpen = false
    }

    private fun handleXiaomiResult(result: ActivityResult) {
        // Here the flag is cleared before the callback runs, so onXiaomiResult already sees it
        // false.
        AdConfig.instance.systemSettingsOpen = false
        // 回来就算用户未操作，也认为已获取（用户已进入过设置界面）
        onXiaomiResult()
    }

    /**
     * 启动全屏设置界面
     */
    fun launchFullScreenSettings(intent: Intent) {
        AdConfig.instance.systemSettingsOpen = true
        fullScreenLauncher.launch(intent)
    }

    /**
     * 启动小米设置界面
     */
    fun launchXiaomiSettings(intent: Intent) {
        AdConfig.instance.systemSettingsOpen = true
        xiaomiLauncher.launch(intent)
    }
}
