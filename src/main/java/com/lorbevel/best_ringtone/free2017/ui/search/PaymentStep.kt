/*
 * Orders the three payment steps, each holding its zero-based position.
 */
package com.lorbevel.best_ringtone.free2017.ui.search

enum class PaymentStep(val index: Int) {
    STEP_1_INPUT_INFO(0),
    STEP_2_CONFIRM_PAYMENT(1),
    STEP_3_INPUT_EMAIL(2)
}
