package com.lorbevel.best_ringtone.free2017.databinding

import android.view.LayoutInflater
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.lorbevel.best_ringtone.free2017.R
import com.tp.inappbilling.databinding.ActivityIapChristmasSaleOffBinding
import com.tp.inappbilling.databinding.ActivityIapChristmasSaleOffBindingImpl
import com.tp.inappbilling.databinding.ViewCountdownTimerBindingImpl
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Layouts inflated through DataBindingUtil reach their bindings through the chain of mappers. */
@RunWith(RobolectricTestRunner::class)
class DataBinderBindingsTest {

    private val inflater = LayoutInflater.from(
        ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
    )

    private fun inflate(layout: Int): ViewDataBinding =
        DataBindingUtil.inflate(inflater, layout, null, false)

    @Test
    fun dialogAndFragmentLayoutsGetTheirBindingsWithViewsFound() {
        val dialog = inflate(R.layout.dialog_confirm_save_alarm)
        assertTrue(dialog is DialogConfirmSaveAlarmBindingImpl)
        dialog as DialogConfirmSaveAlarmBinding
        assertSame(dialog.root.findViewById(R.id.btnYes), dialog.btnYes)
        assertSame(dialog.root.findViewById(R.id.firstMessage), dialog.firstMessage)

        val fragment = inflate(R.layout.fragment_list_detail)
        assertTrue(fragment is FragmentListDetailBindingImpl)
        fragment as FragmentListDetailBinding
        assertSame(fragment.root.findViewById(R.id.lvRingtone), fragment.lvRingtone)
        // The included layout gets its own binding, held by the outer one.
        assertTrue(fragment.layoutAds is LayoutBannerAdsBindingImpl)
        assertSame(fragment.root.findViewById(R.id.layoutAds), fragment.layoutAds.root)
    }

    @Test
    fun taggedViewAndTheIncludeInsideItAreBoundThroughTheBillingMapper() {
        // The billing module's layouts are mapped by its own mapper, a dependency of the app's.
        val binding = inflate(com.tp.inappbilling.R.layout.activity_iap_christmas_sale_off)
        assertTrue(binding is ActivityIapChristmasSaleOffBindingImpl)
        binding as ActivityIapChristmasSaleOffBinding
        // containerContent carries the tag binding_1 and holds the countdown include.
        assertSame(binding.root, binding.containerContent.parent)
        assertTrue(binding.layoutCountdownTimer is ViewCountdownTimerBindingImpl)
        assertSame(binding.containerContent, binding.layoutCountdownTimer.root.parent)
        assertSame(binding.layoutCountdownTimer.root.findViewById(com.tp.inappbilling.R.id.tvDays),
            binding.layoutCountdownTimer.tvDays)
    }

    @Test
    fun everyLayoutTheAppMapperNamesInflatesToItsBinding() {
        // Each mapped layout must reach its binding (null if its root lacks the tag), with every
        // view cast to the type its binding field declares.
        val mapper = com.lorbevel.best_ringtone.free2017.DataBinderMapperImpl()
        val failed = R.layout::class.java.fields.mapNotNull { field ->
            val id = field.getInt(null)
            if (mapper.getLayoutId("layout/${field.name}_0") != id) return@mapNotNull null
            try {
                inflate(id)
                null
            } catch (e: Exception) {
                "${field.name}: ${e.cause ?: e}"
            }
        }
        assertTrue(failed.joinToString("\n"), failed.isEmpty())
    }
}
