package com.lorbevel.best_ringtone.free2017.ui.listrequest

/**
 * Flag fields hold 0 or 1; the source defaults to SEARCH_RESULT.
 */
data class TrackingRequest(
    var openRequestFrom: String = "SEARCH_RESULT",
    private var emailPopup: Int = 0, // 0: Không có popup, 1: Có popup nhập email
    private var requestStatus: Int = 0,// 0: Chưa có bài request nào, 1: Đã có bài request
    private var sentRequest: Int = 0// 0: không có bài đã gửi thành công, 1: có bài đã gửi thành công
)
