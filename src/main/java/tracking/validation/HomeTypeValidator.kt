package tracking.validation

import com.tp.tracking.event.HomeType

class HomeTypeValidator {
    // true, если тип задан и не является GLOBAL, OFFLINE или AMAZON
    fun isValidHomeType(homeType: String?): Boolean {
        // Any other string passes, including an empty one.
        return homeType != null &&
                homeType != HomeType.GLOBAL.value &&
                homeType != HomeType.OFFLINE.value &&
                homeType != HomeType.AMAZON.value
    }
}
