package service;

import com.lorbevel.best_ringtone.free2017.service.FirebaseNotificationService;

public interface ServiceInjector {
  void injectFirebaseNotificationService(FirebaseNotificationService firebaseNotificationService);
}
