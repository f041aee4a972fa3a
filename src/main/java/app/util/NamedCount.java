/*
 * Holds an immutable pair of a name and a count; the constructor sets both, and afterwards they
 * are only read.
 */
package app.util;

import androidx.annotation.NonNull;

public final class NamedCount {
    private final String _name;
    private final int _count;

    public NamedCount(@NonNull String name, int count) {
        _name = name;
        _count = count;
    }

    public String getName() {
        return _name;
    }

    public int getCount() {
        return _count;
    }
}
