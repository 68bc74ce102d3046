package app.codec;

/** {@link KeyBundle2} under the name some records use. */
public class BlockSpec extends KeyBundle2 {

    public BlockSpec(ConstA kind, KeyTableC table, KeyTableD presence, ConstD format) {
        super(kind, table, presence, format);
    }
}
