package com.fenviren.handler;

import com.fenviren.model.Event;

/** Where events wait until the scheduler sends them. */
public interface LocalStorageHandler {
  int saveEvent(Event event);

  int saveEvents(String eventLL);

  int getEventCount();

  String peekEvents();

  String getAndClearEvents();
}
