/*
 * Adds a fixed gap after each RecyclerView item, to its right in a horizontal list and below it in
 * a vertical one; other orientation values add no gap.
 */
package com.skydoves.androidribbon

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

internal class RibbonTagItemDecoration(
  private val space: Int,
  private val orientation: Int
) : RecyclerView.ItemDecoration() {

  override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
    super.getItemOffsets(outRect, view, parent, state)
    when (orientation) {
      RecyclerView.HORIZONTAL -> outRect.right = space
      RecyclerView.VERTICAL -> outRect.bottom = space
    }
  }
}
