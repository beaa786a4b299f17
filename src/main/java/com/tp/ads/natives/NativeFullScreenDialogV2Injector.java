package com.tp.ads.natives;

public interface NativeFullScreenDialogV2Injector {
  void injectNativeFullScreenDialogV2(NativeFullScreenDialogV2 nativeFullScreenDialogV2);
}
