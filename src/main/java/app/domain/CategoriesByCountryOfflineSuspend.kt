/*
 * Resolves a country code and turns that country's categories, read by the repository from a named
 * JSON data file, into onboarding country-category items, keeping any failure inside the Result.
 */
package app.domain

import java.util.Locale
import model.OnboardingItem

internal suspend fun categoriesByCountryOfflineSuspend(
    countryCode: String?,
    useCase: RingtoneUseCaseImpl
): Result<List<OnboardingItem.CountryCategory>> {
    // A null or blank argument falls back to the stored preference country.
    val code = countryCode?.takeIf { it.isNotBlank() }
        ?: useCase.appPreferences.country
    // For example, " us" becomes "US".
    val upper = code.trim().uppercase(Locale.getDefault())
    return useCase.ringtoneRepository.getCategoriesByCountry("category_by_country_data.json", upper).map { cats ->
        cats.map { item ->
            OnboardingItem.CountryCategory(
                sectionId = "cat_${item.id}", title = item.name, categoryId = item.id.toString(),
                categoryUrl = item.url, categoryCode = item.categoryCode
            )
        }
    }
}
