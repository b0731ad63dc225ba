package layouts;

/**
 * View binding of fragment_preview. PreviewF fills the fields after its lookups; readers cast
 * each field to its view type (bottomPanel holds the banner frame wrapper, appBar the toolbar
 * include's binding).
 */
public final class PreviewBinding {
    public Object root;
    public Object bottomPanel;
    public Object appBar;
    public Object nextBtn;
    public Object previousBtn;
    public Object viewPager;
    public Object shareBtn;
    public Object pwaShareBtn;
    public Object shuffleBtn;
}
