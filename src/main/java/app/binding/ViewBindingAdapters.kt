/*
 * Data-binding adapters that set view visibility from a flag or from a ringtone list, and load a
 * remote image into an ImageView with Glide. The image and message adapters act as an empty-state
 * pair that shows only for a non-null, empty list.
 */
package app.binding

import android.view.View
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.lorbevel.best_ringtone.free2017.data.model.Ringtone
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import transition.ImageTransitions

object ViewBindingAdapters {

    //just bind view
    @BindingAdapter("gone")
    @JvmStatic
    fun setGone(view: View, shouldBeGone: Boolean) {
        view.visibility = if (shouldBeGone) View.GONE else View.VISIBLE
    }


    //bind imageView with ringtones.
    @BindingAdapter("goneImg")
    @JvmStatic
    fun setGoneImage(view: ImageView, ringtoneList: List<Ringtone?>?) {
        // A null list means no data yet, so the empty-state image stays hidden.
        if (ringtoneList == null) {
            view.visibility = View.GONE
            return
        }
        // For example, zero ringtones shows the image, and three ringtones hides it.
        view.visibility = if (ringtoneList.isEmpty()) View.VISIBLE else View.GONE
    }


    //bind message view with ringtones.
    @BindingAdapter("goneMsg")
    @JvmStatic
    fun setGoneMessage(view: View, ringtoneList: List<Ringtone?>?) {
        // The view is hidden by default and shown only for a non-null, empty list. A null list
        // therefore leaves it hidden.
        view.visibility = View.GONE
        if (ringtoneList != null && ringtoneList.isEmpty()) {
            view.visibility = View.VISIBLE
        }
    }


    //bind more apps image.
    @BindingAdapter("moreAppImageUrl")
    @JvmStatic
    fun loadAppImage(imageView: ImageView, url: String?) {
        // The gradient drawable is shown while the image loads.
        Glide.with(imageView.context)
            .load(url)
            .apply(RequestOptions().placeholder(com.lorbevel.best_ringtone.free2017.R.drawable.black_white_gradient))
            .transition(ImageTransitions.defaultTransition())
            .into(imageView)
    }
}
