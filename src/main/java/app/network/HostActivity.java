package app.network;

import androidx.fragment.app.s_2;

/**
 * An activity that shows a loading state while content is fetched.
 */
public abstract class HostActivity extends s_2 {
    public abstract void setLoading(boolean loading);
}
