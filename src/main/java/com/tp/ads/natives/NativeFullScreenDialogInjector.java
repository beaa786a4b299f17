package com.tp.ads.natives;

public interface NativeFullScreenDialogInjector {
  void inject(NativeFullScreenDialog nativeFullScreenDialog);
}
