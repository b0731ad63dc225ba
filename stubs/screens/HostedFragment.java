// Stand-in for a library Fragment subclass (compile-only).
package screens;

public class HostedFragment extends androidx.fragment.app.Fragment {
}
