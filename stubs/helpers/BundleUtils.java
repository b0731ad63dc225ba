// Stand-in for jsoup's Collector under the name the wallpaper scraper uses.
package helpers;

import org.jsoup.nodes.a_2;
import org.jsoup.select.Evaluator;

import query.Elements;

public final class BundleUtils {
    private BundleUtils() {
    }

    public static Elements collect(Evaluator evaluator, a_2 root) {
        return Elements.collect(evaluator, root);
    }
}
