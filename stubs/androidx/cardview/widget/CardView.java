// Stand-in for AndroidX CardView: a FrameLayout with a rounded, coloured background and an elevation.
package androidx.cardview.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CardView extends FrameLayout {
    private final GradientDrawable card = new GradientDrawable();

    public CardView(Context context) {
        this(context, null);
    }

    public CardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Always starts white and ignores the XML card attributes, unlike AndroidX CardView, which
        // reads its colour from attributes and theme.
        card.setColor(Color.WHITE);
        setBackground(card);
    }

    public void setRadius(float radius) {
        card.setCornerRadius(radius);
    }

    public void setCardElevation(float elevation) {
        setElevation(elevation);
    }

    public void setCardBackgroundColor(int color) {
        card.setColor(color);
    }

    public ColorStateList getCardBackgroundColor() {
        return card.getColor();
    }
}
