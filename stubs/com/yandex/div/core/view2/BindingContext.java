// Stand-in for Yandex DivKit BindingContext (compile-only).
package com.yandex.div.core.view2;

public class BindingContext {
}
