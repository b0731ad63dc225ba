// Stand-in for Yandex Mobile Ads internal click target (compile-only).
package qh;

public class l_2 {
}
