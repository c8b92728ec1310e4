/*
 * Turns a flat list of SessionIncident records into one payload per session. toSessionJsonMap
 * groups records by session id. For each session, toSessionData groups the records by type,
 * replaces each type with a short tag, keeps the non-null incident ids and writes them as a JSON
 * object of tag to id array, wrapped in IBGSessionData under "cd". linkSessions then adds an empty
 * "cd" payload for each listed session id that has no entry yet. LinkedHashMaps keep first-seen
 * order at every step.
 */
package com.instabug.commons.session;

import com.instabug.commons.models.Incident;
import com.instabug.library.model.v3Session.IBGSessionData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.NoWhenBranchMatchedException;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import kotlin.collections.MapsKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class SessionIncidentMapper {
    public static final Map toSessionJsonMap(List incidents) throws JSONException {
        Intrinsics.checkNotNullParameter(incidents, "incidents");
        Map incidentsBySession = SessionIncidentMapper.groupBySessionId(incidents);
        // Sized for the session count, and filled in the order the sessions were first seen.
        Map sessionDataById = new LinkedHashMap(MapsKt.mapCapacity(incidentsBySession.size()));

        for (Map.Entry entry : (Set<Map.Entry>) incidentsBySession.entrySet()) {
            sessionDataById.put(entry.getKey(), SessionIncidentMapper.toSessionData((List)entry.getValue()));
        }

        return sessionDataById;
    }

    /**
     * Sessions appear in order of first appearance, and within a group incidents keep input order;
     * for example, records in sessions A, B, A give {A: [first, third], B: [second]}, and an empty
     * list gives an empty map.
     */
    public static final Map groupBySessionId(List incidents) {
        Intrinsics.checkNotNullParameter(incidents, "incidents");
        Map groupedIncidents = new LinkedHashMap();

        for (Object element : incidents) {
            String sessionId = ((SessionIncident)element).getSessionId();
            Object group = groupedIncidents.get(sessionId);
            if (group == null) {
                group = new ArrayList();
                groupedIncidents.put(sessionId, group);
            }

            ((List)group).add(element);
        }

        return groupedIncidents;
    }

    // Sessions without incidents get an empty payload; already linked sessions take precedence
    public static final Map linkSessions(Map linkedSessions, List fullSessions) {
        Intrinsics.checkNotNullParameter(linkedSessions, "linkedSessions");
        Intrinsics.checkNotNullParameter(fullSessions, "fullSessions");
        // Ids already in linkedSessions are dropped here, and a repeated id in fullSessions still
        // yields one map entry because put overwrites it.
        Iterable toLink = CollectionsKt.minus((Iterable) fullSessions, (Iterable) linkedSessions.keySet());
        // The capacity is never below 16, even when there is nothing to link.
        Map unwrappedSessions = new LinkedHashMap(RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(toLink, 10)), 16));

        for (Object sessionId : toLink) {
            unwrappedSessions.put(sessionId, new IBGSessionData("cd", new JSONObject()));
        }

        // Unlinked sessions come first, then the linked ones; for example, linked {A} with full
        // [A, B] gives {B: empty payload, A: its existing payload}.
        return MapsKt.plus(unwrappedSessions, linkedSessions);
    }

    public static final IBGSessionData toSessionData(List incidents) throws JSONException {
        Intrinsics.checkNotNullParameter(incidents, "incidents");
        // Each tag's list holds only the incident ids that are present, so the JSON maps tags to
        // arrays of id strings.
        Map incidentIdsBySession = SessionIncidentMapper.toIncidentIdsBySession(SessionIncidentMapper.groupByType(incidents));
        return SessionIncidentMapper.buildSessionPayload(incidentIdsBySession);
    }

    private static final JSONObject toJsonObject(Map incidentIdsByTag) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        for (Map.Entry entry : (Set<Map.Entry>) incidentIdsByTag.entrySet()) {
            List incidentIds = (List)entry.getValue();
            // Empty groups are left out of the payload
            if (incidentIds.isEmpty()) continue;
            jsonObject.put((String)entry.getKey(), (Object)new JSONArray((Collection)incidentIds));
        }
        return jsonObject;
    }

    /**
     * For each tag, keeps the non-null incident ids in input order. A tag whose incidents all lack
     * ids maps to an empty list, which toJsonObject then leaves out.
     */
    private static final Map toIncidentIdsBySession(Map incidentsByTag) {
        Map incidentIdsByTag = new LinkedHashMap(MapsKt.mapCapacity(incidentsByTag.size()));

        for (Map.Entry entry : (Set<Map.Entry>) incidentsByTag.entrySet()) {
            Object key = entry.getKey();
            Iterable incidents = (Iterable)entry.getValue();
            Collection incidentIds = new ArrayList();

            for (Object element : incidents) {
                String incidentId = ((SessionIncident)element).getIncidentId();
                if (incidentId == null) continue;
                incidentIds.add(incidentId);
            }

            incidentIdsByTag.put(key, incidentIds);
        }

        return incidentIdsByTag;
    }

    /**
     * Groups by type in first-seen order, then renames each key to its tag. Every type handled by
     * typeToTag has a distinct tag, so no two groups merge under one key.
     */
    private static final Map groupByType(List incidents) {
        Map groupedIncidents = new LinkedHashMap();
        for (Object element : incidents) {
            Incident.Type type = ((SessionIncident)element).getIncidentType();
            Object group = groupedIncidents.get(type);
            if (group == null) {
                group = new ArrayList();
                groupedIncidents.put(type, group);
            }

            ((List)group).add(element);
        }
        Map incidentsByTag = new LinkedHashMap(MapsKt.mapCapacity(groupedIncidents.size()));

        for (Map.Entry entry : (Set<Map.Entry>) groupedIncidents.entrySet()) {
            Object tag = SessionIncidentMapper.typeToTag((Incident.Type)entry.getKey());
            incidentsByTag.put(tag, entry.getValue());
        }

        return incidentsByTag;
    }

    private static final IBGSessionData buildSessionPayload(Map incidentIdsByTag) throws JSONException {
        JSONObject sessionJson = SessionIncidentMapper.toJsonObject(incidentIdsByTag);
        // Uses the same "cd" key as the empty payloads that linkSessions adds.
        return new IBGSessionData("cd", sessionJson);
    }

    /**
     * A null type cannot reach here through SessionIncident, because its constructor rejects a
     * null incidentType.
     */
    private static final String typeToTag(Incident.Type type) {
        switch (type) {
            case FatalCrash: {
                return "f";
            }
            case NonFatalCrash: {
                return "nf";
            }
            case Termination: {
                return "ats";
            }
            case ANR: {
                return "anr";
            }
            case BG_ANR: {
                return "bg_anr";
            }
            case FatalHang: {
                return "fh";
            }
            case NDKCrash: {
                return "ndkc";
            }
        }
        // Reached only for a Type constant with no case above.
        throw new NoWhenBranchMatchedException();
    }
}
