// Stand-in for Yandex DivKit Expression (compile-only).
package com.yandex.div.json.expressions;

public class Expression {
}
