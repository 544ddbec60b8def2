// Stand-in for AppCompat's AppCompatActivity, under the generated name the app calls.
package f;

import android.app.Activity;

public class h extends Activity {
}
