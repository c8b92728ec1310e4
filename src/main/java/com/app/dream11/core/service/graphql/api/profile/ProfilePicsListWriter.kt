package com.app.dream11.core.service.graphql.api.profile

import o.`R$dimen`

// Writes each item's marshaller, or null for a missing item.
object ProfilePicsListWriter : Function2<List<ProfileQuery.ProfilePic?>?, `R$dimen`.valueOf, Unit> {
  override fun invoke(list: List<ProfileQuery.ProfilePic?>?, listItemWriter: `R$dimen`.valueOf) {
    // A null list writes no items; each null item still gets a null write.
    list?.forEach {
      listItemWriter.`$values`(it?.marshaller())
    }
  }
}
