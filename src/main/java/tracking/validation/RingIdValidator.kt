package tracking.validation

class RingIdValidator {

    // Проверка диапазона для ringId
    fun isValidRingId(ringId: Int?): Boolean {
        // No lower bound: zero and negative ids pass, and 550000 passes.
        return ringId != null && ringId <= 550000
    }

    companion object
}
