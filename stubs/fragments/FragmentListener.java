// Stand-in for the fragment library's listener marker.
package fragments;

public interface FragmentListener {
}
