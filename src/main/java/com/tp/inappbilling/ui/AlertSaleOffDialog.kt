package com.tp.inappbilling.ui

import androidx.fragment.app.DialogFragment

/** What the sale-off alert (AlertSaleOffHolidayDialog) reports to whoever opened it. */
object AlertSaleOffDialog {
    interface AlertSaleOffCallback {
        /** The user took the offer. */
        fun onAction(dialog: DialogFragment)

        /** The user closed the alert, or it closed by itself at the sale deadline. */
        fun onClose(dialog: DialogFragment)

        fun onDestroy(dialog: DialogFragment)
    }
}
