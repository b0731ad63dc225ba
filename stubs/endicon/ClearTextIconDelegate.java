// Stand-in for Material's clear-text end icon delegate (library-internal, nothing in the app creates it).
package endicon;

public class ClearTextIconDelegate {
    public void showIcon(boolean show) {
    }
}
