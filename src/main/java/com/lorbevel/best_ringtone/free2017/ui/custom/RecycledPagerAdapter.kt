/*
 * Adapts ViewPager's page lifecycle to a holder pattern. instantiateItem asks the subclass for a
 * holder of the page's view type, binds it, adds its view to the container and returns the holder
 * as the page key. destroyItem undoes those steps. isViewFromObject matches a page to its key
 * through the holder's view, and setPrimaryItem passes the current page to the typed abstract
 * overload.
 */
package com.lorbevel.best_ringtone.free2017.ui.custom

import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import java.util.LinkedList
import java.util.Queue

abstract class RecycledPagerAdapter<VH : RecycledPagerAdapter.ViewHolder?> : PagerAdapter(), ViewPager.PageTransformer {
    /**
     * Every holder currently attached; added in instantiateItem, removed in destroyItem.
     */
    var allHolderItems: Queue<VH> = LinkedList()
    /**
     * Holder for each live page position, so a subclass can reach the page shown at a given index.
     */
    var views: SparseArray<VH> = SparseArray<VH>()

    abstract fun getItemViewType(position: Int): Int

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        (obj as ViewHolder).let {
            container.removeView(it.view)
            @Suppress("UNCHECKED_CAST") allHolderItems.remove(obj as VH)
            views.remove(position)
        }
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val holderItem = onCreateViewHolder(container, getItemViewType(position))

        allHolderItems.add(holderItem)

        onBindViewHolder(holderItem, position)

        container.addView(holderItem?.view)
        views.put(position, holderItem)

        return holderItem!!
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return (obj as ViewHolder).view == view
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, obj: Any) {
        super.setPrimaryItem(container, position, obj)
        setPrimaryItem(obj as VH, position)
    }

    abstract fun setPrimaryItem(holder: VH, position: Int)

    abstract fun onBindViewHolder(holder: VH, index: Int)

    abstract fun onCreateViewHolder(container: ViewGroup, viewType: Int): VH

    abstract class ViewHolder {
        lateinit var view: View
            protected set
    }
}
