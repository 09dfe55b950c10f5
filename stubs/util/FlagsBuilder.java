// Stand-in for the player library's flag set builder.
package util;

import java.util.BitSet;

public final class FlagsBuilder {
    public final BitSet flags;

    public FlagsBuilder(int initialFlag, boolean set) {
        flags = new BitSet();
        flags.set(initialFlag, set);
    }

    public void add(int flag) {
        flags.set(flag);
    }
}
