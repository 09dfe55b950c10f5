// Stand-in for the fragment library's back stack record.
package fragments;

public class FragmentRecord {
}
