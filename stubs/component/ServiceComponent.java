// Stand-in for play-services measurement component (compile-only).
package component;

public class ServiceComponent {
    public Object service;
}
