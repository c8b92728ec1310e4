/*
 * Writes each PlayerRole in the list as one object through the given ListItemWriter, using that
 * role's own marshaller.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseWriter

internal object PlayerRoleListWriter : Function2<List<GUserTeam.PlayerRole>?, ResponseWriter.ListItemWriter, Unit> {
    public override fun invoke(list: List<GUserTeam.PlayerRole>?, listItemWriter: ResponseWriter.ListItemWriter) {
        // A null list skips every write.
        list?.forEach { listItem -> listItemWriter.writeObject(listItem.marshaller()) }
    }
}
