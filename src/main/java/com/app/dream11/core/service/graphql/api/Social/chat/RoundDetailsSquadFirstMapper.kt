/*
 * Wraps the reader factory of MatchListForGroupQuery.SquadFirst as a stateless function object
 * from ResponseReader to SquadFirst. Each invoke builds a new SquadFirst from the reader's current
 * object. Because it is a private top-level object, it is visible only within this file.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RemoveExplicitSuperQualifier", "RedundantVisibilityModifier", "RedundantExplicitType",
    "CanBeVal", "EXPERIMENTAL_API_USAGE")
private object RoundDetailsSquadFirstMapper :
    Function1<ResponseReader, MatchListForGroupQuery.SquadFirst> {
  public override fun invoke(reader: ResponseReader): MatchListForGroupQuery.SquadFirst =
      MatchListForGroupQuery.SquadFirst.invoke(reader)}
