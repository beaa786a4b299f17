/*
 * Declares the call Hilt_AiTemplateFragment.inject makes on the generated component, passing the
 * fragment.
 */
package com.lorbevel.best_ringtone.free2017.ui.ai;

public interface AiTemplateFragmentInjector {

    void injectAiTemplateFragment(AiTemplateFragment fragment);

}
