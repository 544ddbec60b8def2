// Stand-in for jsoup's Connection, under the generated names the app calls; hands on to org.jsoup.
package H3;

import java.io.IOException;

import org.jsoup.Jsoup;

public class f_2 {
    /** The request. */
    public final d a = new d();
    private final String url;

    public f_2(String url) {
        this.url = url;
    }

    /** get(): fetches the page and parses it into a document. */
    public J3.l_2 a() throws IOException {
        return new J3.l_2(Jsoup.connect(url).timeout(a.f).get());
    }
}
