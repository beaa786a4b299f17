package events

/** EventBus event: posted 500 ms after a type 7 rate dialog result (the can't-find popup's request); MainActivity opens the request list. */
class ShowRateReviewEvent
