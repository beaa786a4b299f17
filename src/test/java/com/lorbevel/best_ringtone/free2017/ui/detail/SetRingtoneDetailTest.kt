package com.lorbevel.best_ringtone.free2017.ui.detail

import android.app.Application
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.net.Uri
import android.provider.ContactsContract
import android.provider.MediaStore
import android.provider.Settings
import app.domain.RingtoneStoreUseCase
import app.domain.setRingtone
import com.lorbevel.best_ringtone.free2017.data.model.Ringtone
import com.lorbevel.best_ringtone.free2017.data.model.SetRingtoneResult
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Setting a ringtone for real: the saved file, its MediaStore row and the system default it becomes. */
@RunWith(RobolectricTestRunner::class)
class SetRingtoneDetailTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()
    private val store = RingtoneStoreUseCase { throw AssertionError("no repository needed") }
    private val events = mutableListOf<String>()
    private val listener = object : RingtoneActionListener {
        override fun downloadSuccess(result: Ringtone) { events += "downloaded ${result.file}" }
        override fun downloadFail() { events += "downloadFail" }
        override fun callbackUpdateRingtone(updRing: Ringtone, type: Int) {}
        override fun setRingtoneFail(result: SetRingtoneResult?) { events += "fail" }
        override fun setRingtoneSuccess(result: SetRingtoneResult?) { events += "success ${result?.savedUri}" }
        override fun hideWaiting() {}
    }

    /** MediaStore stand-in for the test: numbers inserted rows and names their type. */
    class MediaProvider : ContentProvider() {
        val rows = mutableListOf<ContentValues>()
        override fun onCreate() = true
        override fun getType(uri: Uri) = "audio/mpeg"
        override fun insert(uri: Uri, values: ContentValues?): Uri {
            rows += ContentValues(values)
            return ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, rows.size.toLong())
        }
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?) = null
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
    }

    private lateinit var media: MediaProvider

    @Before
    fun setUp() {
        // The listener hears the result on Main; the test thread is Robolectric's main thread.
        Dispatchers.setMain(UnconfinedTestDispatcher())
        media = Robolectric.setupContentProvider(MediaProvider::class.java, "media")
        Robolectric.setupContentProvider(MediaProvider::class.java, "0@media")
    }

    @After
    fun tearDown() = Dispatchers.resetMain()

    private fun ringtone(): Ringtone {
        val cached = File(app.cacheDir, "cached.mp3").apply { writeBytes(ByteArray(2048) { 7 }) }
        return Ringtone(id = "r1", name = "Summer Song.mp3").apply { fileCache = cached.absolutePath }
    }

    private fun set(type: Int, ring: Ringtone?, contact: Uri? = null) {
        runBlocking { store.setRingtone(listener, CheckData(app, ring, type, contact)) }
    }

    @Test
    fun ringtoneIsSavedAddedToMediaStoreAndMadeTheDefault() {
        val ring = ringtone()
        set(3, ring)

        val saved = File(ring.file!!)
        assertTrue(saved.exists() && saved.length() == 2048L)
        assertEquals("Ringtones", saved.parentFile!!.name)
        val row = media.rows.single()
        assertEquals(true, row.getAsBoolean(MediaStore.Audio.AudioColumns.IS_RINGTONE))
        assertEquals(false, row.getAsBoolean(MediaStore.Audio.AudioColumns.IS_NOTIFICATION))
        val default = Settings.System.getString(app.contentResolver, Settings.System.RINGTONE)
        assertNotNull(default)
        assertTrue(default!!.endsWith("/audio/media/1"))
        assertEquals(listOf("success content://media/external/audio/media/1"), events)
        assertNull(Settings.System.getString(app.contentResolver, Settings.System.NOTIFICATION_SOUND))
    }

    @Test
    fun contactRingtoneWritesThePickedContactAndNeedsOne() {
        set(2, ringtone(), null)
        assertEquals(listOf("fail"), events)

        val contact = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "42")
        set(2, ringtone(), contact)
        val update = shadowOf(app.contentResolver).updateStatements.single()
        assertEquals(contact, update.uri)
        assertEquals("content://media/external/audio/media/1", update.contentValues.getAsString(ContactsContract.Contacts.CUSTOM_RINGTONE))
        assertNull(Settings.System.getString(app.contentResolver, Settings.System.RINGTONE))
    }

    @Test
    fun downloadKeepsTheFileAndSetsNoDefault() {
        val ring = ringtone()
        set(4, ring)
        assertEquals(listOf("downloaded ${ring.file}"), events)
        assertEquals(false, ring.isOnline)
        assertNull(Settings.System.getString(app.contentResolver, Settings.System.RINGTONE))
    }

    @Test
    fun missingFileFailsAndSetsNothing() {
        set(1, Ringtone(id = "r2", name = "Gone", url = ""))
        assertEquals(listOf("fail"), events)
        assertNull(Settings.System.getString(app.contentResolver, Settings.System.NOTIFICATION_SOUND))
    }
}
