package com.app.dream11.model

import com.app.dream11.core.event.EventType

/** One update posted to the app's feature-update stream; subclasses carry the update's data. */
open class FeatureUpdate(val eventType: EventType)
