package com.tp.tracking.event

/**
 * Enum đại diện cho các trạng thái online/offline.
 */
enum class OnlineType(val value: Int) {
    /**
     * value is not the ordinal: ONLINE is declared first yet maps to 1, OFFLINE to 0.
     */
    ONLINE(1),
    OFFLINE(0);

    companion object {
        /**
         * Trả về giá trị số của trạng thái online/offline.
         * @param isOnline Trạng thái online/offline
         * @return 1 cho ONLINE, 0 cho OFFLINE
         */
        fun getValue(isOnline: OnlineType): Int {
            return isOnline.value
        }
    }
}
