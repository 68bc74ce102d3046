package app.codec;

import java.util.Iterator;

/** Source of top-level TLV nodes. */
public interface Resolver {

    Iterator<Node2> iterator3();
}
