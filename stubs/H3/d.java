// Stand-in for jsoup's connection request, under the generated names the app calls.
package H3;

public class d {
    /** Timeout in milliseconds (jsoup's default is 30 s). */
    public int f = 30000;
}
