package app.codec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonPathReader {
    private JSONObject root;

    public JsonPathReader(JSONObject jSONObject) {
        this.root = jSONObject;
    }

    private Object resolvePath(String str, JSONObject jSONObject) throws JSONException {
        if (str.contains(Transliterator.translateInterned("", '\u008f', '\u0004', '\0'))) {
            String[] split = str.split(Transliterator.translate("", '\u0085', '\u0001'), 2);
            return resolvePath(split[1], jSONObject.getJSONObject(split[0]));
        }
        return jSONObject.get(str);
    }

    public String getString(String str) {
        try {
            return (String) resolvePath(str, this.root);
        } catch (JSONException e) {
            throw new IllegalStateException(new StringBuilder(Transliterator.translateInterned("", '0', '\u009d', '\u0003')).append(str).toString(), e);
        }
    }

    public boolean isFlagBit4() {
        return (getBytes(Transliterator.translateInterned("", '{', 'G', '\u0003'))[2] & 16) != 0;
    }

    public JSONArray getJsonArray(String str) {
        try {
            return (JSONArray) resolvePath(str, this.root);
        } catch (JSONException e) {
            throw new IllegalStateException(new StringBuilder(Transliterator.translate("", '\u00bd', '\0')).append(str).toString(), e);
        }
    }

    public byte[] getBytes(String str) {
        return Hex.decodeHexString(getString(str));
    }

    public boolean isStatusOk() {
        return getString(Transliterator.translateInterned("", '\u00d2', 'g', '\u0003')).equals(Transliterator.translate("", '\'', '\u0002')) && getString(Transliterator.translateInterned("", '\u00ac', '\u00c6', '\u0002')).equals(Transliterator.translate("", 'i', '\u0003'));
    }

    public int getInt(String str) {
        try {
            return ((Integer) resolvePath(str, this.root)).intValue();
        } catch (JSONException e) {
            throw new IllegalStateException(new StringBuilder(Transliterator.translate("", '}', '\u0004')).append(str).toString(), e);
        }
    }

    public boolean hasBit6() {
        return (getBytes(Transliterator.translateInterned("", 'b', '^', '\0'))[2] & 64) != 0;
    }

    public boolean hasBit8() {
        return (getBytes(Transliterator.translate("", '\u009d', '\u0004'))[2] & 8) != 0;
    }
}
