package model

import com.lorbevel.best_ringtone.free2017.data.model.ObjectCateJson

/**
 * The data binding variable of a category row: the category shown and its place in the list.
 */
class CategoryItem(val category: ObjectCateJson.Category, val position: Int)
