package app.events

/** EventBus event: a reward was earned. */
class RewardEvent
