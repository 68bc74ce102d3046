package app.codec;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Element descriptions read by {@link Asn1Reader#parseXml}, by registration order (ids from 1)
 * and by name.
 */
public class RecordIndex implements RecordRegistry {
    private final String name;
    private final Map<Integer, ElementInfo> byId = new LinkedHashMap<>();

    public RecordIndex(String name) {
        this.name = name;
    }

    public void register(RecordInfo info) {
        byId.put(byId.size() + 1, info);
    }

    @Override
    public ElementInfo getById(Integer id) {
        return byId.get(id);
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public ElementInfo[] lookupAll(String alias) {
        List<ElementInfo> found = new ArrayList<>();
        for (ElementInfo info : byId.values()) {
            if (alias.equals(info.getAlias())) {
                found.add(info);
            }
        }
        return found.toArray(new ElementInfo[0]);
    }
}
