/*
 * Interface with a single method that receives an InfoAccountFragment.
 */
package com.lorbevel.best_ringtone.free2017.ui.account;

public interface InfoAccountInjector {

    void injectInfoAccountFragment(InfoAccountFragment fragment);

}
