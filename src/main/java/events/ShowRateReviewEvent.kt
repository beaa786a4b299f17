package events

/** EventBus event: ask for the store review, posted 500 ms after a type 7 rate dialog result. */
class ShowRateReviewEvent
