package app.binding

import android.view.View
import androidx.databinding.BindingAdapter

/** Binding adapter for the category screen's loading indicator, and the type that screen shows. */
object ProgressViewUtils {

    /** What a category screen lists; the layout declares it as a variable. */
    enum class CategoryType

    @BindingAdapter("visible")
    @JvmStatic
    fun setVisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
