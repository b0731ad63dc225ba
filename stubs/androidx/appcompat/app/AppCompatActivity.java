// Stand-in for AppCompatActivity: the host activity of the fragments.
package androidx.appcompat.app;

import androidx.fragment.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {
}
