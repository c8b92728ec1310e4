package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as OnBackPressedDispatcherOwner

/**
 * Per-item reader that PaymentSectionsReader hands to the list-item read.
 */
internal object PaymentSectionReader : Function1<OnBackPressedDispatcherOwner, PaymentSectionsQuery.PaymentSection>
    {
  override fun invoke(reader: OnBackPressedDispatcherOwner): PaymentSectionsQuery.PaymentSection =
      PaymentSectionsQuery.PaymentSection.invoke(reader)
}
