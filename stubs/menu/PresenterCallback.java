// Stand-in for appcompat's menu presenter/builder callbacks (library-internal).
package menu;

public interface PresenterCallback {
    /**
     * Defaults here; appcompat's MenuPresenter.Callback leaves this and onOpenSubMenu abstract.
     */
    default void onCloseMenu(MenuModel menu, boolean allMenusAreClosing) {
    }

    default boolean onOpenSubMenu(MenuModel menu) {
        return false;
    }

    default void onMenuClosed(MenuModel menu, boolean allMenusAreClosing) {
    }

    default boolean onSubMenuOpened(MenuModel menu) {
        return false;
    }
}
