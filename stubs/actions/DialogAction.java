// Stand-in for a Yandex ads dialog action type (compile-only).
package actions;

public class DialogAction {
}
