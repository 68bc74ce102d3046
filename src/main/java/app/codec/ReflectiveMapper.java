package app.codec;

/** Maps a stored key state to the state reported to the server, by name. */
public class ReflectiveMapper {
    public EngineReturn convert(CipherState state) {
        return state == null ? null : EngineReturn.valueOf(state.name());
    }
}
