// Stand-in for jsoup's Element (a Document is one too), under the generated names the app calls; hands on to org.jsoup.
package J3;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.nodes.Element;

public class l_2 {
    private final Element element;

    public l_2(Element element) {
        this.element = element;
    }

    /** select(css). */
    public List<l_2> J(String css) {
        List<l_2> matches = new ArrayList<>();
        for (Element match : element.select(css)) {
            matches.add(new l_2(match));
        }
        return matches;
    }

    /** text(). */
    public String L() {
        return element.text();
    }
}
