package com.tp.ads.natives;

public interface NativeFullScreenDialogInjector {
  void injectNativeFullScreenDialog(NativeFullScreenDialog nativeFullScreenDialog);
}
