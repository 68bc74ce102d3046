package app.codec;

import java.util.List;

/**
 * A store that can delete a list of its rows; returns how many went.
 */
public interface ListCounter<T> {
    int countItems(List<T> items);
}
