// Stand-in for Yandex Mobile Ads internal service (compile-only).
package yads;

public class ol1 {
    public void a(pl1 flags, kl1 feedback, tk1 state) {}
}
