package alarm;

import com.lorbevel.best_ringtone.free2017.alarm.AlarmReceiver;

public interface AlarmReceiverInjector {
  void injectAlarmReceiver(AlarmReceiver alarmReceiver);
}
