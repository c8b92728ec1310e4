package com.app.dream11.core.service.graphql.api.profile

import o.`R$dimen`

// Writes each item's marshaller, or null for a missing item.
object OfficialTicksListWriter : Function2<List<ProfileQuery.OfficialTick?>?, `R$dimen`.valueOf, Unit>
    {
  override fun invoke(list: List<ProfileQuery.OfficialTick?>?, listItemWriter: `R$dimen`.valueOf) {
    // A null list writes no items, but each null item still gets a null write.
    list?.forEach {
      listItemWriter.`$values`(it?.marshaller())
    }
  }
}
