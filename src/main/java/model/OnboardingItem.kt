package model

/**
 * An item of the onboarding pickers (age, category, mood): a pill the user can select.
 */
sealed class OnboardingItem {
    abstract val id: String

    /**
     * One pill. Ages and moods are built with [displayName] and their keys; categories from the
     * server with the secondary constructor. [title], [code], [sectionId] and [categoryCode] are
     * the names the pickers read the same values under.
     */
    data class CountryCategory(
        override val id: String = "",
        val displayName: String = "",
        val ageValue: String = "",
        val trackingName: String = displayName,
        val queryKey: String = "",
        val isSelected: Boolean = false,
        val categoryId: String = "",
        val categoryUrl: String? = null,
    ) : OnboardingItem() {
        constructor(sectionId: String, title: String, categoryId: String, categoryUrl: String?, categoryCode: String?) :
            this(
                id = sectionId, displayName = title, trackingName = title, queryKey = categoryCode.orEmpty(),
                categoryId = categoryId, categoryUrl = categoryUrl,
            )

        val title: String get() = displayName
        val code: String get() = ageValue
        val sectionId: String get() = id
        val categoryCode: String get() = queryKey
    }
}
