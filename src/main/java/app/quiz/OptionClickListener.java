/*
 * Records which option the user tapped on one of the seven test screens and redraws the option
 * cards to mark it. The action number picks the screen type that host is cast to. The choice is
 * written into that screen's userAnswers at its currentIndex. pick then greys every card in the
 * screen's option container before colouring the tapped card and showing its check icon. The card
 * and check passed in should belong to that same container, since pick resets only the container's
 * children.
 */
package app.quiz;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import com.calmevio.zimbabwedrivinglearners.R;
import com.calmevio.zimbabwedrivinglearners.Test3;
import com.calmevio.zimbabwedrivinglearners.Test4;
import com.calmevio.zimbabwedrivinglearners.Test5;
import com.calmevio.zimbabwedrivinglearners.Test6;
import com.calmevio.zimbabwedrivinglearners.Test7;
import com.calmevio.zimbabwedrivinglearners.Test8;
import com.calmevio.zimbabwedrivinglearners.Test9;

public final class OptionClickListener implements View.OnClickListener {
    /**
     * Cast in onClick to the test class chosen by action, so the two must match or the cast throws
     * ClassCastException.
     */
    public final f.h        host;
    /**
     * Stored as-is in userAnswers for the current question.
     */
    public final int        choiceIndex;
    /**
     * The tapped card and its check icon, highlighted and shown after all other cards are reset.
     */
    public final CardView   card;
    public final ImageView  check;
    public final int        action; // 0=Test3, 1=Test4, 2=Test5, 3=Test6, 4=Test7, 5=Test8, otherwise Test9

    public OptionClickListener(f.h host, int choiceIndex,
                               CardView card, ImageView check, int action) {
        this.action      = action;
        this.host        = host;
        this.choiceIndex = choiceIndex;
        this.card        = card;
        this.check       = check;
    }

    @Override
    public void onClick(View v) {
        // Each case differs only in the cast target and, for Test7 and Test8, in which container
        // field is passed to pick.
        switch (action) {

            // ---- Test3 : optionsContainer, answer key = userAnswers, class = Test3 ----
            case 0:
                Test3 t3 = (Test3) host;
                // A slot that already exists, as when the user revisits a question or taps a
                // second option, is overwritten. Otherwise the choice is inserted at currentIndex,
                // e.g. size 4 and index 4 appends. add needs currentIndex no greater than size, or
                // List throws IndexOutOfBoundsException.
                if (t3.userAnswers.size() > t3.currentIndex) {
                    t3.userAnswers.set(t3.currentIndex, choiceIndex);
                } else {
                    t3.userAnswers.add(t3.currentIndex, choiceIndex);
                }
                pick(t3.optionsContainer, card, check, t3);
                break;

            // ---- Test4 : optionsContainer, answer key = userAnswers, class = Test4 ----
            case 1:
                Test4 t4 = (Test4) host;
                if (t4.userAnswers.size() > t4.currentIndex) {
                    t4.userAnswers.set(t4.currentIndex, choiceIndex);
                } else {
                    t4.userAnswers.add(t4.currentIndex, choiceIndex);
                }
                pick(t4.optionsContainer, card, check, t4);
                break;

            // ---- Test5 : optionsContainer, answer key = userAnswers, class = Test5 ----
            case 2:
                Test5 t5 = (Test5) host;
                if (t5.userAnswers.size() > t5.currentIndex) {
                    t5.userAnswers.set(t5.currentIndex, choiceIndex);
                } else {
                    t5.userAnswers.add(t5.currentIndex, choiceIndex);
                }
                pick(t5.optionsContainer, card, check, t5);
                break;

            // ---- Test6 : optionsContainer, answer key = userAnswers, class = Test6 ----
            case 3:
                Test6 t6 = (Test6) host;
                if (t6.userAnswers.size() > t6.currentIndex) {
                    t6.userAnswers.set(t6.currentIndex, choiceIndex);
                } else {
                    t6.userAnswers.add(t6.currentIndex, choiceIndex);
                }
                pick(t6.optionsContainer, card, check, t6);
                break;

            // ---- Test7 : answersContainer, answer key = userAnswers, class = Test7 ----
            case 4:
                Test7 t7 = (Test7) host;
                if (t7.userAnswers.size() > t7.currentIndex) {
                    t7.userAnswers.set(t7.currentIndex, choiceIndex);
                } else {
                    t7.userAnswers.add(t7.currentIndex, choiceIndex);
                }
                pick(t7.answersContainer, card, check, t7);
                break;

            // ---- Test8 : answersContainer, answer key = userAnswers, class = Test8 ----
            case 5:
                Test8 t8 = (Test8) host;
                if (t8.userAnswers.size() > t8.currentIndex) {
                    t8.userAnswers.set(t8.currentIndex, choiceIndex);
                } else {
                    t8.userAnswers.add(t8.currentIndex, choiceIndex);
                }
                pick(t8.answersContainer, card, check, t8);
                break;

            // ---- Test9 : optionsContainer, answer key = userAnswers, class = Test9 ----
            case 6:
            default:
                Test9 t9 = (Test9) host;
                if (t9.userAnswers.size() > t9.currentIndex) {
                    t9.userAnswers.set(t9.currentIndex, choiceIndex);
                } else {
                    t9.userAnswers.add(t9.currentIndex, choiceIndex);
                }
                pick(t9.optionsContainer, card, check, t9);
                break;
        }
    }

    // Shared visual feedback for all seven quiz screens:
    // resets every option card, then highlights the chosen one
    private void pick(ViewGroup container, CardView selected,
                      ImageView selectedCheck, Context screen) {
        // Every child of container must be a CardView whose first child is a LinearLayout with the
        // check ImageView at position 1, or the casts below throw.
        int childCount = container.getChildCount();
        for (int i = 0; i < childCount; i++) {
            CardView optionCard = (CardView) container.getChildAt(i);
            // unselected card colour
            optionCard.setCardBackgroundColor(screen.getResources().getColor(R.color.option_unselected));
            LinearLayout row = (LinearLayout) optionCard.getChildAt(0);
            ImageView iv = (ImageView) row.getChildAt(1);
            // GONE also removes the icon's space from the row, so unselected cards lay out without
            // it.
            iv.setVisibility(View.GONE);
        }
        // selected card colour
        selected.setCardBackgroundColor(screen.getResources().getColor(R.color.option_selected));
        selectedCheck.setVisibility(View.VISIBLE);
    }
}
