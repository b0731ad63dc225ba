// Stand-in for jsoup's obfuscated QueryParser: the real one parses the CSS query into an Evaluator.
package query;

import org.jsoup.select.Evaluator;
import org.jsoup.select.QueryParser;

public final class SelectorParser {
    public static Evaluator parse(String query) {
        return QueryParser.parse(query);
    }
}
