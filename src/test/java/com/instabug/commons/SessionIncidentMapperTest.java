package com.instabug.commons;

import static org.junit.Assert.assertEquals;

import com.instabug.commons.models.Incident;
import com.instabug.commons.session.SessionIncident;
import com.instabug.commons.session.SessionIncidentMapper;
import com.instabug.library.model.v3Session.IBGSessionData;

import java.util.Arrays;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SessionIncidentMapperTest {
    @Test
    public void incidentsAreGroupedPerSessionUnderTheirTypeTags() throws Exception {
        Map sessions = SessionIncidentMapper.toSessionJsonMap(Arrays.asList(
                new SessionIncident("s1", "c1", Incident.Type.FatalCrash, 1, 1L),
                new SessionIncident("s2", "a1", Incident.Type.ANR, 1, 2L),
                new SessionIncident("s1", "c2", Incident.Type.FatalCrash, 1, 3L),
                new SessionIncident("s1", null, Incident.Type.Termination, 1, 4L)));
        assertEquals(Arrays.asList("s1", "s2"), Arrays.asList(sessions.keySet().toArray()));
        IBGSessionData s1 = (IBGSessionData) sessions.get("s1");
        assertEquals("cd", s1.getFeatureKey());
        assertEquals(2, s1.getFeatureData().toString().split("c[12]").length - 1);
    }
}
