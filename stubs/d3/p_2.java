// Stand-in for Firebase's RemoteMessage, under the generated names the app calls.
package d3;

import android.os.Bundle;

public class p_2 {
    private final q.k_2 data = new q.k_2();

    /** The message's data: every extra, as text. */
    public p_2(Bundle extras) {
        // Keeps every extra, whereas RemoteMessage leaves reserved keys such as from out of its
        // data.
        for (String key : extras.keySet()) {
            Object value = extras.get(key);
            if (value != null) {
                data.put(key, value.toString());
            }
        }
    }

    /** getData(). */
    public q.k_2 c() {
        return data;
    }
}
