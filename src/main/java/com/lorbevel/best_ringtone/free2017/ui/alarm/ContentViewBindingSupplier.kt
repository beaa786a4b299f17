/*
 * Supplies a data binding by inflating the given layout as the activity's content view, so each
 * invoke call sets the content view again.
 */
package com.lorbevel.best_ringtone.free2017.ui.alarm

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.lorbevel.best_ringtone.free2017.ui.base.BaseActivity

private class ContentViewBindingSupplier(
    private val activity: BaseActivity,
    private val layoutId: Int,
) : () -> ViewDataBinding {

    override fun invoke(): ViewDataBinding {
        return DataBindingUtil.setContentView(activity, layoutId)
    }
}
