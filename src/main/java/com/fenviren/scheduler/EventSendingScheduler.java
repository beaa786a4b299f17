package com.fenviren.scheduler;

import com.fenviren.model.Event;

/** Sends stored events to the event server on a schedule. */
public interface EventSendingScheduler {
  void addEvent(Event event);

  void flushEvents(String events);

  void start();

  void resume();

  void stop();
}
