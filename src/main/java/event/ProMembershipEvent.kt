package event

/** EventBus event: a subscription purchase was confirmed. */
class ProMembershipEvent
