/*
 * Function object that, when invoked, inflates the given layout into the activity with
 * DataBindingUtil.setContentView and returns the resulting binding.
 */
package com.lorbevel.best_ringtone.free2017.ui.splash

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.lorbevel.best_ringtone.free2017.ui.base.BaseActivity

class BindingProvider(
    private val activity: BaseActivity,
    private val layoutId: Int,
) : () -> ViewDataBinding {
    override fun invoke(): ViewDataBinding = DataBindingUtil.setContentView(activity, layoutId)
}
