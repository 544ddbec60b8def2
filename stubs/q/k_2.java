// Stand-in for AndroidX's ArrayMap (a message's data), under the generated names the app calls.
package q;

import java.util.HashMap;

public class k_2 extends HashMap<String, String> {
    /** The number of entries. */
    public int w;

    @Override
    public String put(String key, String value) {
        String old = super.put(key, value);
        w = size();
        return old;
    }

    @Override
    public String remove(Object key) {
        String old = super.remove(key);
        w = size();
        return old;
    }

    @Override
    public void clear() {
        super.clear();
        w = 0;
    }
}
