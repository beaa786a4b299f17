package app.domain

import android.content.ContentValues
import android.content.Context
import android.media.RingtoneManager
import android.net.Uri
import android.provider.ContactsContract
import android.provider.MediaStore
import app.remote.Downloader
import com.lorbevel.best_ringtone.free2017.data.model.RingSetType
import com.lorbevel.best_ringtone.free2017.data.model.Ringtone
import com.lorbevel.best_ringtone.free2017.data.model.SetRingtoneResult
import com.lorbevel.best_ringtone.free2017.ui.detail.CheckData
import com.lorbevel.best_ringtone.free2017.ui.detail.RingtoneActionListener
import com.lorbevel.best_ringtone.free2017.utils.AppLogger
import com.lorbevel.best_ringtone.free2017.utils.AppUtils
import com.lorbevel.best_ringtone.free2017.utils.CommonUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Sets a ringtone for real: copies its file into the type's folder, adds it to MediaStore with the
 * type's flag, then makes it the default ringtone, notification or alarm sound, or the picked
 * contact's ringtone. The listener hears the outcome on the main thread.
 */
suspend fun RingtoneStoreUseCase.setRingtone(listener: RingtoneActionListener?, data: CheckData) {
    val ringSetType = RingSetType.fromType(data.type)
    val savedUri = withContext(Dispatchers.IO) {
        try {
            data.ringtone?.let { applyRingtone(data.context, it, ringSetType, data.contactUri) }
        } catch (e: Exception) {
            AppLogger.logDebug("Error setRingtone: ${e.message}")
            null
        }
    }
    val result = SetRingtoneResult(data.ringtone?.id, ringSetType, savedUri)
    withContext(Dispatchers.Main) {
        val ringtone = data.ringtone
        when {
            // Type 4 is a download: the file now stands in the ringtones folder.
            ringSetType.ringType == RingSetType.RingType.DOWNLOAD ->
                if (savedUri != null && ringtone != null) listener?.downloadSuccess(ringtone) else listener?.downloadFail()
            savedUri != null -> listener?.setRingtoneSuccess(result)
            else -> listener?.setRingtoneFail(result)
        }
    }
}

private suspend fun applyRingtone(context: Context, ringtone: Ringtone, ringSetType: RingSetType, contactUri: Uri?): Uri? {
    // A contact ringtone needs the picked contact.
    if (ringSetType.ringType == RingSetType.RingType.CONTACT && contactUri == null) return null
    val source = localSource(context, ringtone) ?: return null
    val folder = context.getExternalFilesDir(ringSetType.folder) ?: File(context.filesDir, ringSetType.folder)
    folder.mkdirs()
    val target = File(folder, CommonUtils.buildFileName(ringtone.name, ringSetType.shortName))
    if (target.absolutePath != source.absolutePath) source.copyTo(target, overwrite = true)

    val values = ContentValues().apply {
        put(MediaStore.MediaColumns.DATA, target.absolutePath)
        put(MediaStore.MediaColumns.TITLE, ringtone.name)
        put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3")
        put(MediaStore.MediaColumns.SIZE, target.length())
        put(MediaStore.Audio.AudioColumns.IS_RINGTONE, ringSetType.ringType == RingSetType.RingType.RINGTONE || ringSetType.ringType == RingSetType.RingType.CONTACT)
        put(MediaStore.Audio.AudioColumns.IS_NOTIFICATION, ringSetType.ringType == RingSetType.RingType.NOTIFICATION)
        put(MediaStore.Audio.AudioColumns.IS_ALARM, ringSetType.ringType == RingSetType.RingType.ALARM)
        put(MediaStore.Audio.AudioColumns.IS_MUSIC, false)
    }
    val collection = MediaStore.Audio.Media.getContentUriForPath(target.absolutePath) ?: return null
    // Setting the same file again leaves one row.
    context.contentResolver.delete(collection, MediaStore.MediaColumns.DATA + "=?", arrayOf(target.absolutePath))
    val uri = context.contentResolver.insert(collection, values) ?: return null

    when (ringSetType.ringType) {
        RingSetType.RingType.CONTACT -> {
            val contactValues = ContentValues(1).apply { put(ContactsContract.Contacts.CUSTOM_RINGTONE, uri.toString()) }
            context.contentResolver.update(contactUri!!, contactValues, null, null)
        }
        RingSetType.RingType.NOTIFICATION -> RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_NOTIFICATION, uri)
        RingSetType.RingType.ALARM -> RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_ALARM, uri)
        RingSetType.RingType.RINGTONE -> RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE, uri)
        RingSetType.RingType.DOWNLOAD -> {}
    }
    ringtone.file = target.absolutePath
    ringtone.isOnline = false
    return uri
}

/** The downloaded file, else the cached one, else a fresh download of the ringtone's url. */
private suspend fun localSource(context: Context, ringtone: Ringtone): File? {
    listOf(ringtone.file, ringtone.fileCache).forEach { path ->
        if (!path.isNullOrEmpty() && !path.startsWith("content://")) {
            val file = File(path)
            if (file.exists() && file.length() > 0) return file
        }
    }
    val path = Downloader(context).downloadAudio(AppUtils.getDownloadUrl(ringtone), "ringtone_cache_${ringtone.id}") ?: return null
    ringtone.fileCache = path
    return File(path)
}
