// Stand-in for Material's sheet StateSettlingTracker (library-internal, nothing in the app creates it).
package sheet;

public class SheetCloseTask {
    public boolean settlingPosted;
    public Object behavior;
    public int targetState;

    public void settleTo(int state) {
        targetState = state;
    }
}
