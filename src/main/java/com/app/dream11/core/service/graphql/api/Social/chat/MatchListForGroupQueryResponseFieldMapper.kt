/*
 * Adapts the reader entry point of MatchListForGroupQuery.Data to Apollo's ResponseFieldMapper
 * interface, so a parsed response can be turned into a Data object by calling map with a
 * ResponseReader.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RemoveExplicitSuperQualifier", "RedundantVisibilityModifier", "RedundantExplicitType",
    "CanBeVal", "EXPERIMENTAL_API_USAGE")
public class MatchListForGroupQueryResponseFieldMapper : ResponseFieldMapper<MatchListForGroupQuery.Data> {
  /**
   * Holds no state, and each call builds a new Data from whatever object the reader is positioned
   * on.
   */
  public override fun map(responseReader: ResponseReader): MatchListForGroupQuery.Data =
      MatchListForGroupQuery.Data.invoke(responseReader)}
