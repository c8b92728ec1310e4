package so.plotline.insights.JsonPatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.JsonParser;

import org.junit.Test;

public class JsonPatchTest {

    @Test
    public void appliesAddRemoveReplaceAndMoveInOrder() {
        JsonPatch patch = JsonPatch.parse("[{\"op\":\"add\",\"path\":\"/steps/1\",\"value\":\"b\"},"
                + "{\"op\":\"replace\",\"path\":\"/title\",\"value\":\"New\"},"
                + "{\"op\":\"move\",\"from\":\"/a~1b\",\"path\":\"/moved\"},"
                + "{\"op\":\"remove\",\"path\":\"/steps/0\"}]");
        String result = patch.apply(JsonParser.parseString("{\"title\":\"Old\",\"steps\":[\"a\",\"c\"],\"a/b\":1}")).toString();
        assertEquals("{\"title\":\"New\",\"steps\":[\"b\",\"c\"],\"moved\":1}", result);
        assertEquals("[{\"value\":\"b\",\"op\":\"add\",\"path\":\"/steps/1\"},{\"op\":\"remove\",\"path\":\"/a~1b\"}]",
                JsonPatch.parse("[{\"op\":\"add\",\"path\":\"/steps/1\",\"value\":\"b\"},{\"op\":\"remove\",\"path\":\"/a~1b\"}]").toString());
    }

    @Test
    public void replacingAMissingMemberAddsItAndTheInputIsLeftAlone() {
        JsonPatch patch = JsonPatch.parse("[{\"op\":\"replace\",\"path\":\"/nope\",\"value\":1}]");
        com.google.gson.JsonElement doc = JsonParser.parseString("{\"a\":1}");
        assertEquals("{\"a\":1,\"nope\":1}", patch.apply(doc).toString());
        assertEquals("{\"a\":1}", doc.toString());
        assertNull(JsonPatch.parse("{\"not\":\"a patch\"}"));
    }

    @Test
    public void replacingAnArrayElementOverwritesIt() {
        JsonPatch patch = JsonPatch.parse("[{\"op\":\"replace\",\"path\":\"/steps/1\",\"value\":\"x\"}]");
        assertEquals("{\"steps\":[\"a\",\"x\",\"c\"]}",
                patch.apply(JsonParser.parseString("{\"steps\":[\"a\",\"b\",\"c\"]}")).toString());
    }
}
