package events

/** EventBus event: scroll the related list to the selected row. */
class ScrollToPositionEvent
