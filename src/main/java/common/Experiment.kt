package common

/** One experiment of the user/experiments answer: its name and its variables (payload). */
class Experiment(val name: String?, val payload: ExperimentPayload?)
