// Stand-in for jsoup's Elements as the wallpaper scrapers iterate it: a list of wrapped elements (a_2).
package query;

import org.jsoup.nodes.Element;
import org.jsoup.nodes.a_2;
import org.jsoup.select.Collector;
import org.jsoup.select.Evaluator;

import java.util.ArrayList;

public class Elements extends ArrayList<a_2> {
    /** Every element under root (root included) that the evaluator matches, in document order. */
    public static Elements collect(Evaluator evaluator, a_2 root) {
        Elements found = new Elements();
        for (Element element : Collector.collect(evaluator, root.element)) {
            found.add(new a_2(element));
        }
        return found;
    }
}
