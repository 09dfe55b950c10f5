// Stand-in for the fragment library's fragment state.
package fragments;

public class FragmentState {
}
