// Stand-in for androidx Fragment as the obfuscated library code names it (compile-only: u is the host, M requireActivity).
package androidx.fragment.app;

import app.compat.HostActivity;

public class b_2 extends Fragment {
    public Host u;

    public final HostActivity M() {
        return requireActivity();
    }

    public static final class Host {
        public HostActivity activity;
    }
}
