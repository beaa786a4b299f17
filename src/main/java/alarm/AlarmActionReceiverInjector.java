package alarm;

import com.lorbevel.best_ringtone.free2017.alarm.AlarmDismissReceiver;
import com.lorbevel.best_ringtone.free2017.alarm.AlarmSnoozeReceiver;

public interface AlarmActionReceiverInjector {
  void injectAlarmDismissReceiver(AlarmDismissReceiver alarmDismissReceiver);

  void injectAlarmSnoozeReceiver(AlarmSnoozeReceiver alarmSnoozeReceiver);
}
