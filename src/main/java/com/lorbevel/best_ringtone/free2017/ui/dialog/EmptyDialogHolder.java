/*
 * Final class with no fields, constructors or methods declared in it.
 */
package com.lorbevel.best_ringtone.free2017.ui.dialog;

public final class EmptyDialogHolder {
}
