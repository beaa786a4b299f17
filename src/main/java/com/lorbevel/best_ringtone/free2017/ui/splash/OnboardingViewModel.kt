package com.lorbevel.best_ringtone.free2017.ui.splash

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.data.AppSessionApp
import com.lorbevel.best_ringtone.free2017.repository.StringProvider
import com.lorbevel.best_ringtone.free2017.utils.AppLogger
import app.config.LocaleRegion
import app.domain.RingtoneApi
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import model.OnboardingItem
import app.prefs.RingtonePreferences
import java.util.Locale

class OnboardingViewModel(
    private val preferencesNew: RingtonePreferences,
    private val ringtoneUseCase: RingtoneApi,
    private val resourceProvider: StringProvider,
    private val appSessionApp: AppSessionApp
) : ViewModel() {
    private var loadedCountry: String? = null
    // 3. SharedFlow (Bắn tín hiệu điều hướng - Không lưu State)
    // replay = 0: Nếu xoay màn hình, không bắn lại sự kiện chuyển trang cũ
    private val _navEvent = MutableSharedFlow<SplashDestination>()
    /**
     * With no replay and no buffer, an event emitted while nothing is collecting is dropped and is
     * never delivered to a later collector.
     */
    val navEvent = _navEvent.asSharedFlow()

    // --- 1. DỮ LIỆU TUỔI (Dynamic) ---
    private val _selectedAge = MutableStateFlow<String?>(null)
    val selectedAge = _selectedAge.asStateFlow()

    val ageOptions: List<OnboardingItem.CountryCategory> = listOf(
        OnboardingItem.CountryCategory(
            id = "under_18",
            displayName = resourceProvider.getString(R.string.age_under_18), // ID String
            ageValue = "18"
        ),
        OnboardingItem.CountryCategory(
            id = "18_24",
            displayName = resourceProvider.getString(R.string.age_18_24),
            ageValue = "1824"
        ),
        OnboardingItem.CountryCategory(
            id = "25_34",
            displayName = resourceProvider.getString(R.string.age_25_34),
            ageValue = "2534"
        ),
        OnboardingItem.CountryCategory(
            id = "35_44",
            displayName = resourceProvider.getString(R.string.age_35_44),
            ageValue = "3544"
        ),
        OnboardingItem.CountryCategory(
            id = "over_45",
            displayName = resourceProvider.getString(R.string.age_over_45),
            ageValue = "45"
        )
    )

    // --- 2. DỮ LIỆU QUỐC GIA & THỂ LOẠI THU GỌN CÁC CATEGORY---

    private val _allCategories = MutableStateFlow<List<OnboardingItem.CountryCategory>>(emptyList())
    val allCategories = _allCategories.asStateFlow()

    private val _selectedCategories = MutableStateFlow<Set<String>>(emptySet())
    val selectedCategories = _selectedCategories.asStateFlow()
    private val _isCategoryExpanded = MutableStateFlow(false)
    val isCategoryExpanded = _isCategoryExpanded.asStateFlow()

    /**
     * [Dùng cho màn hình COLLAPSED]
     * Chỉ lấy đúng 4 thể loại đầu tiên.
     * Logic: Giữ nguyên thứ tự, thêm trạng thái isSelected nếu nằm trong set đã chọn.
     */
    val collapsedCategoryList = combine(_allCategories, _selectedCategories) { all, selected ->
        all.take(4).map { cat ->
            cat.copy(isSelected = selected.contains(cat.id))
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /**
     * [Dùng cho màn hình EXPANDED]
     * Bỏ qua 4 thể loại đầu tiên, cắt phần còn lại thành các Trang (Pages), mỗi trang 4 thể loại.
     * Ví dụ: 10 thể loại -> [Page 1 (5-8), Page 2 (9-10)]
     */
    val expandedCategoryPagesData = combine(_allCategories, _selectedCategories) { all, selected ->
        all.drop(4).chunked(4).map { chunk ->
            chunk.map { cat ->
                cat.copy(isSelected = selected.contains(cat.id))
            }
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /**
     * [Logic THÔNG MINH]
     * Đếm xem có bao nhiêu thể loại đang được chọn mà nằm NGOÀI 4 cái hiển thị ở trên.
     */
    val selectedOthersCategoryCount = combine(_allCategories, _selectedCategories) { all, selected ->
        // 1. Lấy ID của 4 cái đầu tiên (đang hiện ngoài màn hình)
        val mainVisibleIds = all.take(4).map { it.id }.toSet()

        // 2. Lọc ra các ID đang được chọn (selected), NHƯNG không nằm trong Top 4
        val othersSelectedCount = selected.count { id -> id !in mainVisibleIds }

        // Any selected id that is not among the first four counts here. That includes an id
        // missing from the current list, for example after a reload for another country.
        othersSelectedCount
    }.stateIn(viewModelScope, SharingStarted.Eagerly, 0)

    init {
        loadOfflineCategories()
    }

    fun loadOfflineCategories(countryCode: String? = null) {
        viewModelScope.launch {
            // A null or blank argument falls back to the saved country, then it is trimmed and
            // upper-cased, so " vn " and "VN" resolve to the same code and the same cache key.
            val code = (countryCode?.takeIf { it.isNotBlank() } ?: preferencesNew.country)
                .trim().uppercase(Locale.getDefault())

            // The skip needs both the same code and a non-empty list, so a country whose last load
            // left the list empty is always fetched again.
            if (loadedCountry == code && _allCategories.value.isNotEmpty()) {
                AppLogger.logInfo("OnboardingViewModel loadOfflineCategories skipped, already loaded for country: $code")
                return@launch
            }
            val result = ringtoneUseCase.fetchCategoriesByCountry(code)
            if (result.isSuccess) {
                val data = result.getOrThrow()
                // A successful but empty result is treated like a failure and falls through to the
                // default country.
                if (data.isNotEmpty()) {
                    loadedCountry = code
                    _allCategories.value = data
                    return@launch
                }
            }
            loadFallbackOtCategories()
        }
    }

    private suspend fun loadFallbackOtCategories() {
        // Dự phòng khi không tải được danh mục cho quốc gia đã chọn
        val fallbackData = ringtoneUseCase.fetchCategoriesByCountry(LocaleRegion.defaultCountryCode)
        if (fallbackData.isSuccess) {
            // This records the default code rather than the requested one, so a later call for the
            // requested country fetches again instead of being skipped.
            loadedCountry = LocaleRegion.defaultCountryCode
            _allCategories.value = fallbackData.getOrThrow()
        } else {
            // On failure the list is cleared but loadedCountry is kept, and the non-empty check at
            // the top forces a retry next time.
            _allCategories.value = emptyList()
        }
    }

    // [HÀM CHỌN THỂ LOẠI] - tối đa 3 thể loại
    fun toggleCategorySelection(categoryId: String) {
        // At most three ids can be selected. A fourth tap on an unselected item is silently
        // ignored, while tapping a selected item always removes it.
        val current = _selectedCategories.value.toMutableSet()
        if (current.contains(categoryId)) current.remove(categoryId)
        else if (current.size < 3) current.add(categoryId)
        // A new set is assigned, not the same instance mutated, so the StateFlow sees a changed
        // value and emits.
        _selectedCategories.value = current
    }

    // hàm xử lý mở rộng và thu gọn list category
    fun toggleCategoryExpanded() {
        _isCategoryExpanded.value = !_isCategoryExpanded.value
    }

    // --- 3. DỮ LIỆU TÂM TRẠNG (Mood) ---
    private val defaultMoods = listOf(
        OnboardingItem.CountryCategory(
            id = "mood_happy",
            displayName = resourceProvider.getString(R.string.mood_happy),
            trackingName = "happy",
            queryKey = "happy"
        ),
        OnboardingItem.CountryCategory(
            id = "mood_energetic",
            displayName = resourceProvider.getString(R.string.mood_over_quiver),
            trackingName = "energy",
            queryKey = "energy"
        ),
        OnboardingItem.CountryCategory(
            id = "mood_peaceful",
            displayName = resourceProvider.getString(R.string.mood_smooth),
            trackingName = "peaceful",
            queryKey = "peaceful"
        )
    )

    private val extraMoods = listOf(
        OnboardingItem.CountryCategory(
            id = "mood_romantic",
            displayName = resourceProvider.getString(R.string.mood_my_love),
            trackingName = "loving",
            queryKey = "loving"
        ),
        OnboardingItem.CountryCategory(
            id = "mood_moody",
            displayName = resourceProvider.getString(R.string.mood_melancholy),
            trackingName = "feels",
            queryKey = "feels"
        ),
        OnboardingItem.CountryCategory(
            id = "mood_relaxing",
            displayName = resourceProvider.getString(R.string.mood_relax),
            trackingName = "relaxing",
            queryKey = "relaxing"
        )
    )

    private val _selectedMoods = MutableStateFlow<Set<String>>(emptySet())
    val selectedMoods = _selectedMoods.asStateFlow()
    private val _isMoodExpanded = MutableStateFlow(false)
    val isMoodExpanded = _isMoodExpanded.asStateFlow()

    // Logic hiển thị mood đồng nhất
    val moodDisplayList = combine(_selectedMoods, _isMoodExpanded) { selected, expanded ->
        val defaults = defaultMoods.map { it.copy(isSelected = selected.contains(it.id)) }
        val extras = extraMoods.map { it.copy(isSelected = selected.contains(it.id)) }
        // Extras are appended only when expanded. A selected extra stays in _selectedMoods while
        // collapsed and is still counted by selectedOthersMoodCount.
        if (expanded) defaults + extras else defaults
    }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    val selectedOthersMoodCount = _selectedMoods.map { selected ->
        val mainIds = defaultMoods.map { it.id }.toSet()
        // For example, with romantic and moody selected plus happy, the count is 2.
        selected.count { it !in mainIds }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, 0)


    // --- XỬ LÝ LOGIC VÀ ĐIỀU HƯỚNG ---

    fun selectAge(ageOption: OnboardingItem.CountryCategory) {
        _selectedAge.value = ageOption.ageValue
    }
    // Hàm xác nhận và lưu Tuổi
    fun confirmAgeSelection() {
        // Nothing is saved or emitted until an age has been picked.
        val value = _selectedAge.value ?: return
        // 1. Lưu SharedPreferences
        preferencesNew.ageUser = value
        // Only the numeric form of ageValue is stored here, and anything that does not parse
        // becomes 0. For example, "18" stores 18 and "1824" stores 1824.
        preferencesNew.ageUserPersonal = value.toIntOrNull() ?: 0
        preferencesNew.isSuccessSelectAge = true
        appSessionApp.saveAgeUser(value)
        // 2. Điều hướng (Emit sự kiện)
        viewModelScope.launch {
            _navEvent.emit(
                SplashDestination.OnboardingDestination
            )

        }
    }

    // Hàm xác nhận và lưu THỂ LOẠI (CATEGORY)
    fun confirmCategorySelection() {
        // 1. Validate: Bắt buộc phải chọn ít nhất 1
        if (_selectedCategories.value.isEmpty()) return

        // Preferences are written before the event is emitted so the next screen reads the new
        // values.
        preferencesNew.selectedOnboardingCategories = _selectedCategories.value
        preferencesNew.selectedOnboardingCategoriesParam = getSelectedCategoryQueryKeys()
        // This replaces the initial default name only here, joining display names with " * ".
        nameCategoryUserChoose = getSelectedCategoryName()

        // 5. Điều hướng
        viewModelScope.launch {
            // Điều hướng
            _navEvent.emit(SplashDestination.LoadingDestination)
        }
    }

// Hàm xác nhận và lưu TÂM TRẠNG (MOOD)
fun confirmMoodSelection() {
    // 1. Validate
    if (_selectedMoods.value.isEmpty()) return

    // 2. Lưu Data
    preferencesNew.selectedOnboardingCategories = _selectedCategories.value
    // The category preferences are rewritten from the current category selection as well,
    // alongside the moods.
    preferencesNew.selectedOnboardingCategoriesParam = getSelectedCategoryQueryKeys()

    preferencesNew.selectedOnboardingMoodsParam = getSelectedMoodQueryKeys()

    // 4. Điều hướng
    viewModelScope.launch {
        _navEvent.emit(SplashDestination.HomeDestination)
    }
}

    // Trả về danh sách tên dùng cho tracking
    fun getSelectedCategoryNamesForTracking(): List<String> {
        val currentSet = _selectedCategories.value
        return _allCategories.value
            .filter { it.id in currentSet }
            .map { it.trackingName.trim() }
            .filter { it.isNotBlank() }
    }

    fun getSelectedCategoryQueryKeys(): String {
        // Keys follow the order of _allCategories, not the order of selection. Ids missing from
        // the list and blank keys are dropped, so two picks give something like "pop,rock", and no
        // picks give "".
        val selectedValues = _selectedCategories.value
        return _allCategories.value
            .filter { it.id in selectedValues }
            .map { it.queryKey }
            .filter { it.isNotBlank() }
            .joinToString(",")
    }

    fun getSelectedMoodNamesForTracking(): List<String> {
        val currentSet = _selectedMoods.value
     // The result follows list order (defaults first, then extras), not the order of selection.
     return (defaultMoods + extraMoods).filter { it.id in currentSet }
      .map { it.trackingName.trim() }
      .filter { it.isNotBlank() }
    }

    fun getSelectedMoodQueryKeys(): String {
        val selectedValues = _selectedMoods.value
        return (defaultMoods + extraMoods)
            .filter { it.id in selectedValues }
            .map { it.queryKey }
            .filter { it.isNotBlank() }
            .joinToString(",")
    }


    fun toHomeScreen(){
        viewModelScope.launch {
            _navEvent.emit(SplashDestination.AdsDestination)
        }
    }

    fun toLoadingHomeScreen(){
        viewModelScope.launch {
            _navEvent.emit(SplashDestination.PermissionDestination)
        }
    }

    var nameCategoryUserChoose : String = "Pop & R&B * Romantic"
    private fun getSelectedCategoryName() : String{
        val currentSet = _selectedCategories.value
        return _allCategories.value
            .filter { it.id in currentSet }   // 1. lọc tìm trong list
            .map { it.displayName }            // 2. lấy ra tên
            .filter { it.isNotBlank() }        // 3. lọc bỏ rỗng
            .joinToString(" * ")               // 4. nối chuỗi
    }

    fun toggleMoodExpanded() { _isMoodExpanded.value = !_isMoodExpanded.value }
    fun toggleMoodSelection(moodId: String) {
        val current = _selectedMoods.value.toMutableSet()
        // This uses the same cap of three as category selection, and extra taps beyond it are
        // ignored.
        if (current.contains(moodId)) current.remove(moodId) else if (current.size < 3) current.add(moodId)
        _selectedMoods.value = current
    }
}
