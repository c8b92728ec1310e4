package common

/** Base of the app's features (chat, deep links, prefetch...). */
abstract class BaseFeature
