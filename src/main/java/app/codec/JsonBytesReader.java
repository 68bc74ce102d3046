package app.codec;

import org.json.JSONException;
import org.json.JSONObject;

/** Reads a server command out of a JSON object, by the names of its properties. */
public abstract class JsonBytesReader {
    public abstract Object parse(JSONObject object) throws JSONException;

    public void fillFromJson(JSONObject object, TertiaryKeyType target) throws JSONException {
        target.setSecret(object.optString("secret", null));
        target.setCardId(object.optString("cardId", null));
    }
}
