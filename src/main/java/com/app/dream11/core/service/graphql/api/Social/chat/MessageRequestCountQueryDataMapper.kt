/*
 * Exposes the reader factory of MessageRequestCountQuery.Data as a ResponseFieldMapper and is
 * returned by Data.Mapper(). It builds Data the same way as
 * MessageRequestCountQueryResponseFieldMapper, by reading the nullable messageRequestCount field
 * through the given reader.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RemoveExplicitSuperQualifier", "RedundantVisibilityModifier", "RedundantExplicitType",
    "CanBeVal", "EXPERIMENTAL_API_USAGE")
public class MessageRequestCountQueryDataMapper : ResponseFieldMapper<MessageRequestCountQuery.Data> {
  public override fun map(responseReader: ResponseReader): MessageRequestCountQuery.Data =
      MessageRequestCountQuery.Data.invoke(responseReader)}
