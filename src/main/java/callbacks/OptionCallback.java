/*
 * Holds a kind number that OptionDialog copies into its own kind.
 */
package callbacks;

public class OptionCallback {
    public final int kind;

    public OptionCallback(int kind) {
        this.kind = kind;
    }
}
