package com.tp.inappbilling.ui;

public interface IAPConfirmCancelDialogInjector {
  void inject(IAPConfirmCancelDialog iAPConfirmCancelDialog);
}
