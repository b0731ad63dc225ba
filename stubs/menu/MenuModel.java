// Stand-in for appcompat's MenuBuilder (library-internal): a Menu.
package menu;

import android.view.Menu;

public interface MenuModel extends Menu {
}
