package app.codec;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonRecordParser extends JsonBytesReader {
    @Override
    public Object parse(JSONObject object) throws JSONException {
        return parseObject(object);
    }

    public TertiaryKeyType parseObject(JSONObject object) throws JSONException {
        TertiaryKeyType logEntry = new TertiaryKeyType();
        fillFromJson(object, logEntry);
        return logEntry;
    }
}
