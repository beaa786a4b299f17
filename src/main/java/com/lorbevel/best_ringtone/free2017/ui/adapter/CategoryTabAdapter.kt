/*
 * Feeds category rows into a RecyclerView through data binding. setCategoryList fills the backing
 * list once, and onBindViewHolder hands each category and its position to the view holder. The
 * holder binds a CategoryItem and forwards clicks, along with the row image, to the listener so
 * the caller can run a shared-element transition.
 */
package com.lorbevel.best_ringtone.free2017.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.data.model.ObjectCateJson
import com.lorbevel.best_ringtone.free2017.databinding.CategoryRowBinding
import model.CategoryItem

class CategoryTabAdapter(var onItemCLickListener: OnItemClickListener?) :
    RecyclerView.Adapter<CategoryTabAdapter.CategoryViewHolder>() {

    private val listCategory = mutableListOf<ObjectCateJson.Category>()
    /**
     * Accepts data only while the list is empty; once filled, later calls are ignored, so fresh
     * data needs a new adapter.
     */
    fun setCategoryList(list: List<ObjectCateJson.Category>) {
        if (listCategory.size > 0) {
            return
        }
        // This is always 0 here because of the early return, so the notify covers positions 0 up
        // to list.size.
        val previousSize = listCategory.size
        listCategory.clear()
        listCategory.addAll(list)
        notifyItemRangeChanged(previousSize, list.size)
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val cate = listCategory[position]
        holder.onBind(cate, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val binding = DataBindingUtil.inflate<CategoryRowBinding>(
            LayoutInflater.from(parent.context), R.layout.category_row, parent, false
        )
        return CategoryViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return listCategory.size
    }

    inner class CategoryViewHolder(var binding: CategoryRowBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private var categoryItemViewModel: CategoryItem? = null

        init {
            // Every row's image gets the same transition name, which the click handler relies on
            // when it passes this view out.
            ViewCompat.setTransitionName(binding.ivCategory, "category_header")
        }

        fun onBind(cate: ObjectCateJson.Category, position: Int) {
            // The transformation layout animation lasts two seconds.
            binding.categoryTransformationLayout.duration = 2000L
            // The listener is reassigned on each bind so a recycled row reports the category it
            // currently shows.
            itemView.setOnClickListener {
                onItemCLickListener?.onItemClick(cate, binding.ivCategory)
            }
            categoryItemViewModel = CategoryItem(cate, position)
            binding.categoryItem = categoryItemViewModel
            // Forces the binding to apply now, so a recycled row does not briefly show the
            // previous category.
            binding.executePendingBindings()
        }
    }

    fun interface OnItemClickListener {
        fun onItemClick(cate: ObjectCateJson.Category, imageView: View)
    }
}
