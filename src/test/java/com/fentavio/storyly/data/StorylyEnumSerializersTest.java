package com.fentavio.storyly.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.fentavio.storyly.config.styling.TextDecoration;

import kotlinx.serialization.json.Json;

import org.junit.Test;

public class StorylyEnumSerializersTest {

    @Test
    public void positionsTravelBySerialNameAndUnknownNamesDecodeToNull() {
        assertEquals(Position.BottomCenter, Json.Default.decodeFromString(Position.serializer, "\"bottom_center\""));
        assertEquals("\"top_left\"", Json.Default.encodeToString(Position.serializer, Position.TopLeft));
        assertNull(Json.Default.decodeFromString(Position.serializer, "\"middle\""));
    }

    @Test
    public void textDecorationIsWrittenByItsShortElementName() {
        assertEquals("\"u+s\"", Json.Default.encodeToString(TextDecoration.Serializer.INSTANCE, TextDecoration.UNDERLINE_AND_STRIKE_THROUGH));
        assertEquals(TextDecoration.STRIKE_THROUGH, Json.Default.decodeFromString(TextDecoration.Serializer.INSTANCE, "\"s\""));
    }
}
