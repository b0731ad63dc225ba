// Stand-in for AppCompatActivity: the host activity of the fragments.
package compat;

import app.compat.HostActivity;

public class CompatActivity extends HostActivity {
}
