/*
 * Base for activities that show or hide their own loading indicator.
 */
package app.network;

import androidx.fragment.app.s_2;

public abstract class HostActivity extends s_2 {
    public abstract void setLoading(boolean loading);
}
