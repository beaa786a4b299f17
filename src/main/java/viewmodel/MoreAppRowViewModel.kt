package viewmodel

import androidx.databinding.ObservableField
import com.lorbevel.best_ringtone.free2017.data.model.AppResponse

/**
 * The data binding variable of a more-apps row: the app's name and its image (the app list holds
 * no image address, so the row shows its placeholder).
 */
class MoreAppRowViewModel(app: AppResponse.App) {
    val name = ObservableField(app.name)
    val imageUrl = ObservableField<String>()
}
