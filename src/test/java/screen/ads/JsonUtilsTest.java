/*
 * Checks JsonUtils' text checks and typed getters. A truncated object fails the object check and
 * an object fails the array check. Present keys come back with their types, while a missing key, a
 * null object or a value of the wrong type returns the supplied default.
 */
package screen.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;

public class JsonUtilsTest {
    @Test
    public void readsJsonAndFallsBackOnMissingOrWrongValues() throws Exception {
        assertTrue(JsonUtils.isJsonObject("{\"a\":1}"));
        assertFalse(JsonUtils.isJsonObject("{\"a\":"));
        assertTrue(JsonUtils.isJsonArray("[1,2]"));
        assertFalse(JsonUtils.isJsonArray("{\"a\":1}"));

        JSONObject json = new JSONObject("{\"n\":7,\"f\":1.5,\"b\":true,\"s\":\"x\",\"l\":9000000000,\"w\":\"text\"}");
        assertEquals(7, JsonUtils.getInt(json, "n", -1));
        assertEquals(1.5f, JsonUtils.getFloat(json, "f", 0f), 0f);
        assertTrue(JsonUtils.getBoolean(json, "b", false));
        assertEquals("x", JsonUtils.getString(json, "s", "d"));
        // 9000000000 is above the int maximum of 2147483647, so this checks that getLong returns
        // the full value.
        assertEquals(9000000000L, JsonUtils.getLong(json, "l", 0L));

        assertEquals(-1, JsonUtils.getInt(json, "missing", -1));
        assertEquals("d", JsonUtils.getString(null, "s", "d"));
        // The value under w is the text "text", so the int, boolean and float getters all fall
        // back to their defaults.
        assertEquals(-1, JsonUtils.getInt(json, "w", -1));
        assertFalse(JsonUtils.getBoolean(json, "w", false));
        assertEquals(2f, JsonUtils.getFloat(json, "w", 2f), 0f);
    }
}
