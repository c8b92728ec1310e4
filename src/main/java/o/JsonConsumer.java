/*
 * Single-method callback that receives an org.json JSONObject.
 */
package o;

import org.json.JSONObject;

public interface JsonConsumer {
    void accept(JSONObject obj);
}
