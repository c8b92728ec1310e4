package o

/** What EndTriggerConstructor creates (the first commit does not hold it); no member of it is used. */
class EndTrigger
