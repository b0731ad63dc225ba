// Stand-in for Yandex Mobile Ads internal value (compile-only).
package yads;

public class e90 {
}
