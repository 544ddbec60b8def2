/*
 * Holds one stateless static helper used while building an answer option row.
 */
package app.quiz;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Option-row helper for the quiz screens' answer cards. */
public final class OptionRow {
    /**
     * Sizes the tick icon and puts the option text first in the row. The caller adds the icon
     * next, so it ends up at child 1, where SelectionClickListener looks for it.
     */
    public static void sizeIconAndAddText(int width, int height, ImageView icon, LinearLayout row, TextView text) {
        // Replaces the icon's layout params; width and height are pixels or a LayoutParams
        // constant such as WRAP_CONTENT.
        icon.setLayoutParams(new LinearLayout.LayoutParams(width, height));
        row.addView(text);
    }
}
