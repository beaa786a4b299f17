/*
 * Inflates the given layout as the activity's content through data binding and returns the
 * binding; every invocation replaces the content view again.
 */
package com.lorbevel.best_ringtone.free2017.ui.main

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.lorbevel.best_ringtone.free2017.ui.base.BaseActivity

class SetContentViewBinding(
    private val activity: BaseActivity,
    private val layoutId: Int,
) : () -> ViewDataBinding {
    override fun invoke(): ViewDataBinding =
        DataBindingUtil.setContentView(activity, layoutId)
}
