package com.lorbevel.best_ringtone.free2017.ui.ai

import android.support.v4.media.MediaMetadataCompat
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.lorbevel.best_ringtone.free2017.AppHost
import com.lorbevel.best_ringtone.free2017.ServerTest
import com.lorbevel.best_ringtone.free2017.ui.main.MainActivity
import com.lorbevel.best_ringtone.free2017.ui.main.SharedNavigationViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The AI feed and the generation screen as MainActivity opens them, against the local server stand-in. */
@RunWith(RobolectricTestRunner::class)
class AiScreensAiTest : ServerTest() {

    private fun until(seconds: Int, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + seconds * 1000L
        while (!done() && System.currentTimeMillis() < deadline) settle(1)
    }

    @Test
    fun feedShowsServerTemplatesAndGenerateOpensTheReadySong() {
        AppHost.install()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { settle(4) }
        val nav = ViewModelProvider(activity)[SharedNavigationViewModel::class.java]
        nav.navigateTo(SharedNavigationViewModel.NavigationEvent2.ToAiTemplate(entryPoint = "home_card"))
        until(10) { activity.supportFragmentManager.findFragmentByTag("ai_template_tag") != null }
        val feed = activity.supportFragmentManager.findFragmentByTag("ai_template_tag") as AiTemplateFragment
        until(10) { feed.viewModel.uiState.value.items.any { it is AiListItem.TemplateItem } }

        val templates = feed.viewModel.uiState.value.items.filterIsInstance<AiListItem.TemplateItem>()
        assertEquals(listOf("Morning Bells", "Happy Whistle", "Moonlight Piano"), templates.map { it.template.description })

        // The page shows the template's words with the name typed in, and Generate opens the generation screen.
        val pager = feed.binding.viewPagerTemplate
        val page = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)
            as AiTemplatePagerAdapter.AiTemplatePageViewHolder
        page.binding.etUserName.setText("Anna")
        assertEquals("Hi Anna", page.binding.tvLyricLine1.text.toString())
        assertEquals("Wake up to Morning Bells", page.binding.tvLyricLine2.text.toString())
        assertTrue(page.binding.btnGenerate.isShown)
        val data = feed.viewModel.prepareTemplateSendData(templates.first().template, "Anna", "home_card")!!
        page.binding.btnGenerate.performClick()
        until(5) { activity.supportFragmentManager.findFragmentByTag("ai_process_tag") != null }
        val process = activity.supportFragmentManager.findFragmentByTag("ai_process_tag") as ScreenAiProcessFragment
        until(25) { process.viewModel.uiState.value.processState is AiGenerationState.Success }
        settle(1)

        assertTrue(process.viewModel.isAiGeneratedSuccess)
        val song = process.viewModel.uiState.value.processState as AiGenerationState.Success
        assertTrue(song.audioUrl, song.audioUrl.startsWith(server!!.url()) && song.audioUrl.endsWith(".wav"))
        // The ready song plays: the player hands its url to PlayerService's media session.
        assertEquals(song.audioUrl, process.ringtonePlayer.getMediaMetadata()?.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI))
        assertEquals(View.VISIBLE, process.binding.layoutContent.visibility)
        assertEquals(View.GONE, process.binding.layoutCreating.visibility)
        assertEquals(data.nameSong, process.binding.nameSong.text.toString())
    }

}
