package com.tp.ads.natives;

public interface NativeFullScreenDialogV2Injector {
  void inject(NativeFullScreenDialogV2 nativeFullScreenDialogV2);
}
