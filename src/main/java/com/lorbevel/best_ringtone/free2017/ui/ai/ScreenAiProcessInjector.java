/*
 * Declares the call Hilt_ScreenAiProcessFragment.inject makes on the component, passing the
 * fragment.
 */
package com.lorbevel.best_ringtone.free2017.ui.ai;

public interface ScreenAiProcessInjector {

    void injectScreenAiProcessFragment(ScreenAiProcessFragment fragment);

}
