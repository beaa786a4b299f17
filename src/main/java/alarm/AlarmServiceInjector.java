package alarm;

import com.lorbevel.best_ringtone.free2017.alarm.AlarmRingingService;

public interface AlarmServiceInjector {
  void injectAlarmRingingService(AlarmRingingService alarmRingingService);
}
