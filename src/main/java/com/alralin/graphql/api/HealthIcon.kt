package com.alralin.graphql.api

import com.alralin.graphql.api.CardBinEligibilityQuery.Icon
import o.Reader

/**
 * Parses the Icon type, despite the Health prefix in this object's name.
 */
private object HealthIcon : (Reader) -> Icon {
  override fun invoke(reader: Reader): Icon = Icon.invoke(reader)
}
