package o

/** What EndTriggerConstructor creates; no member of it is used. */
class EndTrigger
