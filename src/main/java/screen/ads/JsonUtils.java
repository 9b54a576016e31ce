/*
 * Static helpers around org.json. Two methods test whether a string parses as a JSON object or as
 * a JSON array. The typed getters read one key and return the caller's default when the object is
 * null, the key is absent, or the value cannot be read as that type.
 */
package screen.ads;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils
{
  /**
   * Validity depends only on whether the JSONObject constructor throws JSONException. The parsed
   * object is discarded.
   */
  public static boolean isJsonObject(String jsonString)
  {
    boolean valid = true;
    try
    {
      new JSONObject(jsonString);
    }
    catch (JSONException e)
    {
      valid = false;
    }
    return valid;
  }
  
  public static boolean isJsonArray(String jsonString)
  {
    boolean valid = true;
    try
    {
      new JSONArray(jsonString);
    }
    catch (JSONException e)
    {
      valid = false;
    }
    return valid;
  }
  
  public static float getFloat(JSONObject jsonObject, String key, float defaultValue)
  {
    float value = defaultValue;
    // The has check and the swallowed JSONException make a missing key and an unreadable value
    // both return defaultValue. A stored 2.5 comes back as 2.5f through the double-to-float cast.
    if ((jsonObject != null) && (jsonObject.has(key)))
    {
      try
      {
        value = (float)jsonObject.getDouble(key);
      }
      catch (JSONException e) {}
    }
    return value;
  }
  
  public static boolean getBoolean(JSONObject jsonObject, String key, boolean defaultValue)
  {
    boolean value = defaultValue;
    if ((jsonObject != null) && (jsonObject.has(key)))
    {
      try
      {
        value = jsonObject.getBoolean(key);
      }
      catch (JSONException e) {}
    }
    return value;
  }
  
  public static int getInt(JSONObject jsonObject, String key, int defaultValue)
  {
    int value = defaultValue;
    if ((jsonObject != null) && (jsonObject.has(key)))
    {
      try
      {
        value = jsonObject.getInt(key);
      }
      catch (JSONException e) {}
    }
    return value;
  }
  
  public static long getLong(JSONObject jsonObject, String key, long defaultValue)
  {
    // Same fallback rule as the other getters, so a JSONObject of null never throws and just
    // returns defaultValue.
    long value = defaultValue;
    if ((jsonObject != null) && (jsonObject.has(key)))
    {
      try
      {
        value = jsonObject.getLong(key);
      }
      catch (JSONException e) {}
    }
    return value;
  }
  
  public static String getString(JSONObject jsonObject, String key, String defaultValue)
  {
    String value = defaultValue;
    if ((jsonObject != null) && (jsonObject.has(key)))
    {
      try
      {
        value = jsonObject.getString(key);
      }
      catch (JSONException e) {}
    }
    return value;
  }
}
