/*
 * Records the option a user taps as the answer to the current question, then repaints the options
 * so that only the tapped card stands out. Each listener is built for one option card and holds
 * that card's position, the card, its indicator image and a mode number. The mode picks which
 * concrete screen class the host is cast to. On a click, the handler writes the position into the
 * host's userAnswers list at the host's current question index. It then walks every card in the
 * host's option container, resetting each background and hiding each indicator, and finally
 * highlights the tapped card and shows the given indicator.
 */
package app.quiz;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import com.calmevio.zimbabwedrivinglearners.Classes;
import com.calmevio.zimbabwedrivinglearners.Controls;
import com.calmevio.zimbabwedrivinglearners.DiagramTest1;
import com.calmevio.zimbabwedrivinglearners.DiagramTest2;
import com.calmevio.zimbabwedrivinglearners.DiagramTest3;
import com.calmevio.zimbabwedrivinglearners.DiagramTest4;
import com.calmevio.zimbabwedrivinglearners.DiagramTest5;
import com.calmevio.zimbabwedrivinglearners.DiagramTest6;
import com.calmevio.zimbabwedrivinglearners.Markings;
import com.calmevio.zimbabwedrivinglearners.R;
import com.calmevio.zimbabwedrivinglearners.Signs1;
import com.calmevio.zimbabwedrivinglearners.Signs2;
import com.calmevio.zimbabwedrivinglearners.Signs3;
import com.calmevio.zimbabwedrivinglearners.Signs4;
import com.calmevio.zimbabwedrivinglearners.Signs5;
import com.calmevio.zimbabwedrivinglearners.Signs6;
import com.calmevio.zimbabwedrivinglearners.Speed;
import com.calmevio.zimbabwedrivinglearners.Test1;
import com.calmevio.zimbabwedrivinglearners.Test10;
import com.calmevio.zimbabwedrivinglearners.Test11;
import com.calmevio.zimbabwedrivinglearners.Test12;
import com.calmevio.zimbabwedrivinglearners.Test13;
import com.calmevio.zimbabwedrivinglearners.Test14;
import com.calmevio.zimbabwedrivinglearners.Test15;
import com.calmevio.zimbabwedrivinglearners.Test16;
import com.calmevio.zimbabwedrivinglearners.Test17;
import com.calmevio.zimbabwedrivinglearners.Test18;
import com.calmevio.zimbabwedrivinglearners.Test19;
import com.calmevio.zimbabwedrivinglearners.Test2;
import com.calmevio.zimbabwedrivinglearners.Test20;
import com.calmevio.zimbabwedrivinglearners.Test21;

/**
 * Stores the chosen answer for the current question of a quiz screen and
 * highlights the chosen option card; {@code mode} selects the screen type.
 */
public final class SelectionClickListener implements View.OnClickListener {
    /**
     * Card that was tapped. After the reset loop has cleared every card in the host's container,
     * this card alone gets the R.color.opt background.
     */
    public final CardView selectedCard;
    /**
     * Chooses the concrete host type in onClick: 0 Classes, 1 Controls, 2 to 7 DiagramTest1 to
     * DiagramTest6, 8 Markings, 9 to 14 Signs1 to Signs6, 15 Speed, 16 Test1, 17 to 26 Test10 to
     * Test19, 27 Test2, 28 Test20, and any other value, negative ones included, Test21. The
     * numbering follows the alphabetical order of the class names, which is why Test2 comes after
     * Test19.
     */
    public final int mode;
    /**
     * Image made visible after the reset loop hides the indicator of every card in the container.
     * It is set last so that the loop cannot hide it again when it is one of those indicators.
     */
    public final ImageView indicator;
    /**
     * Holds the answer list, the current question index and the option container that onClick
     * works on. It is cast to the class chosen by mode, so a host that does not match its mode
     * throws ClassCastException on the first tap rather than at construction.
     */
    public final f.h host;
    /**
     * Value stored in the host's userAnswers slot for the current question. Nothing here checks it
     * against the number of cards in the container, so the caller that builds the listener decides
     * what each option's number means.
     */
    public final int selectedIndex;


    /**
     * Only stores the five values. No cast or check happens until a click, so a wrong host and
     * mode pairing is not noticed here.
     */
    public SelectionClickListener(f.h host, int selectedIndex, CardView selectedCard, ImageView indicator, int mode) {
        this.mode = mode;
        this.host = host;
        this.selectedIndex = selectedIndex;
        this.selectedCard = selectedCard;
        this.indicator = indicator;
    }

    /**
     * Runs on each tap of the option. The clicked view v is not read; selectedCard and indicator
     * drive the highlight instead. A repeated tap on the same option writes the same value into
     * the same slot and repaints the same way, so the screen ends up in the same state.
     */
    @Override
    public final void onClick(View v) {
        // Every branch does the same three steps: store the answer, reset all cards, highlight the
        // tapped one. Branches differ only in the host class and in the names of its index field
        // (currentIndex, questionIndex or currentQuestion) and its container field
        // (optionsContainer, answersContainer, answersLayout or optionsLayout). A change in
        // behaviour has to be repeated in all 30 branches.
        switch (this.mode) {
            case 0:
                // The cast fails with ClassCastException unless mode 0 was paired with a Classes
                // host.
                Classes host = (Classes) this.host;
                // Answers are stored by position, so slot i holds the answer to question i. If the
                // slot already exists it is overwritten, so changing a choice replaces the old
                // answer instead of appending a new one. For example, with three stored answers
                // and currentIndex 1, set replaces the second entry and the size stays 3.
                if (host.userAnswers.size() > host.currentIndex) {
                    host.userAnswers.set(host.currentIndex, selectedIndex);
                } else {
                    // Otherwise the slot is created with add at that index. With three stored
                    // answers and currentIndex 3, add appends and the size becomes 4. With three
                    // answers and currentIndex 5, List.add throws IndexOutOfBoundsException, so
                    // every earlier question needs a stored slot before a later one can be
                    // recorded.
                    host.userAnswers.add(host.currentIndex, selectedIndex);
                }


                // Clears the look of every option before marking the new one, so a card chosen
                // earlier loses its highlight. getChildCount is read on each pass, and an empty
                // container makes the loop do nothing.
                for (int answerContainerIndex = 0; answerContainerIndex < host.optionsContainer.getChildCount(); answerContainerIndex++) {
                    // Each child must be a CardView whose first child is a LinearLayout, whose
                    // second child (index 1) is the indicator ImageView. Any other layout fails
                    // with ClassCastException. If the LinearLayout has fewer than two children,
                    // getChildAt returns null and the setVisibility call below throws
                    // NullPointerException.
                    CardView cardView = (CardView) host.optionsContainer.getChildAt(answerContainerIndex);
                    LinearLayout linearLayout = (LinearLayout) cardView.getChildAt(0);
                    ImageView indicatorIcon = (ImageView) linearLayout.getChildAt(1);
                    // Resets the card to the R.color.trans background, looking up the colour
                    // resource again for each card.
                    cardView.setCardBackgroundColor(host.getResources().getColor(R.color.trans));
                    // GONE, not INVISIBLE, so a hidden indicator takes no layout space inside its
                    // row.
                    indicatorIcon.setVisibility(View.GONE);
                }

                // The highlight comes after the loop. If it came before, the loop would repaint
                // the tapped card back to R.color.trans whenever that card is one of the
                // container's children.
                int selectedColor = host.getResources().getColor(R.color.opt);
                selectedCard.setCardBackgroundColor(selectedColor);
                // Shows the indicator given at construction, again after the loop so the reset
                // cannot undo it.
                indicator.setVisibility(View.VISIBLE);
                // Each numbered branch returns here once done; only the default branch ends by
                // reaching the end of the method.
                return;

            case 1:
                // Mode 1 must be paired with a Controls host. This branch indexes by questionIndex
                // rather than currentIndex, but follows the same set-or-add rule.
                Controls host1 = (Controls) this.host;
                // With two stored answers, questionIndex 0 or 1 overwrites a slot and
                // questionIndex 2 appends one. Any larger index makes add throw.
                if (host1.userAnswers.size() > host1.questionIndex)
                    host1.userAnswers.set(host1.questionIndex, selectedIndex);
                else
                    host1.userAnswers.add(host1.questionIndex, selectedIndex);

                // Controls keeps its cards in answersContainer. Each card must have the same
                // CardView, LinearLayout, indicator-at-index-1 structure as in mode 0.
                for (int i = 0; i < host1.answersContainer.getChildCount(); i++) {
                    CardView cardView = (CardView) host1.answersContainer.getChildAt(i);
                    LinearLayout layout = (LinearLayout) cardView.getChildAt(0);
                    ImageView imageView = (ImageView) layout.getChildAt(1);
                    cardView.setCardBackgroundColor(host1.getResources().getColor(R.color.trans));
                    imageView.setVisibility(View.GONE);
                }
                // Painted only after every card, this one included, has been reset, so exactly one
                // card ends up with R.color.opt.
                selectedCard.setCardBackgroundColor(host1.getResources().getColor(R.color.opt));
                indicator.setVisibility(View.VISIBLE);

                // Leaves the switch here, so no later branch runs for mode 1.
                return;
            case 2:
                // Modes 2 to 7 map in order to DiagramTest1 through DiagramTest6. Mode 2 needs a
                // DiagramTest1 host.
                DiagramTest1 d1 = (DiagramTest1) this.host;
                // Same replace-or-append rule keyed on questionIndex. Picking a different option
                // for an answered question only overwrites, so the list never grows past one entry
                // per question reached.
                if (d1.userAnswers.size() > d1.questionIndex)
                    d1.userAnswers.set(d1.questionIndex, selectedIndex);
                else
                    d1.userAnswers.add(d1.questionIndex, selectedIndex);

                // The reset walks answersContainer, the field this host uses for its option cards.
                for (int i = 0; i < d1.answersContainer.getChildCount(); i++) {
                    CardView cardView = (CardView) d1.answersContainer.getChildAt(i);
                    LinearLayout layout = (LinearLayout) cardView.getChildAt(0);
                    ImageView imageView = (ImageView) layout.getChildAt(1);
                    cardView.setCardBackgroundColor(d1.getResources().getColor(R.color.trans));
                    imageView.setVisibility(View.GONE);
                }
                // Resolves R.color.opt through the host's resources and applies it to the tapped
                // card alone.
                selectedCard.setCardBackgroundColor(d1.getResources().getColor(R.color.opt));
                indicator.setVisibility(View.VISIBLE);

                return;

            case 3:
                // Mode 3 needs a DiagramTest2 host, which like DiagramTest1 uses questionIndex and
                // answersContainer.
                DiagramTest2 dt2 = (DiagramTest2) this.host;
                // If DiagramTest2's questionIndex were larger than the list size, add would throw
                // IndexOutOfBoundsException, so the list must be filled for all earlier questions.
                if (dt2.userAnswers.size() > dt2.questionIndex)
                    dt2.userAnswers.set(dt2.questionIndex, selectedIndex);
                else
                    dt2.userAnswers.add(dt2.questionIndex, selectedIndex);

                // An option card added to answersContainer with a different inner layout would
                // break this loop's casts for every tap on the screen.
                for (int i = 0; i < dt2.answersContainer.getChildCount(); i++) {
                    CardView cardView = (CardView) dt2.answersContainer.getChildAt(i);
                    LinearLayout layout = (LinearLayout) cardView.getChildAt(0);
                    ImageView imageView = (ImageView) layout.getChildAt(1);
                    cardView.setCardBackgroundColor(dt2.getResources().getColor(R.color.trans));
                    imageView.setVisibility(View.GONE);
                }
                // Highlight after the reset loop, as in every branch.
                selectedCard.setCardBackgroundColor(dt2.getResources().getColor(R.color.opt));
                indicator.setVisibility(View.VISIBLE);

                return;

            case 4:
                // Mode 4 needs a DiagramTest3 host. This branch, like modes 5 and 6, uses
                // currentIndex and optionsContainer.
                DiagramTest3 dt3 = (DiagramTest3) this.host;
                // With an empty list and currentIndex 0, the size 0 is not greater than 0, so the
                // else branch appends and the list holds one answer.
                if (dt3.userAnswers.size() > dt3.currentIndex) {
                    dt3.userAnswers.set(dt3.currentIndex, selectedIndex);
                } else {
                    dt3.userAnswers.add(dt3.currentIndex, selectedIndex);
                }


                // Walks optionsContainer; a card outside this container is not reset and could
                // stay highlighted alongside the new choice.
                for (int answerContainerIndex = 0; answerContainerIndex < dt3.optionsContainer.getChildCount(); answerContainerIndex++) {
                    CardView cardView = (CardView) dt3.optionsContainer.getChildAt(answerContainerIndex);
                    LinearLayout linearLayout = (LinearLayout) cardView.getChildAt(0);
                    ImageView indicatorIcon = (ImageView) linearLayout.getChildAt(1);
                    cardView.setCardBackgroundColor(dt3.getResources().getColor(R.color.trans));
                    indicatorIcon.setVisibility(View.GONE);
                }

                // The colour is resolved once here and passed to the tapped card.
                int selectedColor2 = dt3.getResources().getColor(R.color.opt);
                selectedCard.setCardBackgroundColor(selectedColor2);
                indicator.setVisibility(View.VISIBLE);
                return;

            case 5:
                // Mode 5 needs a DiagramTest4 host.
                DiagramTest4 dt4 = (DiagramTest4) this.host;
                // Overwrites when the slot for currentIndex already exists, otherwise creates it
                // at that position.
                if (dt4.userAnswers.size() > dt4.currentIndex) {
                    dt4.userAnswers.set(dt4.currentIndex, selectedIndex);
                } else {
                    dt4.userAnswers.add(dt4.currentIndex, selectedIndex);
                }


                // Every child of optionsContainer is reset, including the tapped one; the next
                // steps re-mark it.
                for (int answerContainerIndex = 0; answerContainerIndex < dt4.optionsContainer.getChildCount(); answerContainerIndex++) {
                    CardView cardView = (CardView) dt4.optionsContainer.getChildAt(answerContainerIndex);
                    LinearLayout linearLayout = (LinearLayout) cardView.getChildAt(0);
                    ImageView indicatorIcon = (ImageView) linearLayout.getChildAt(1);
                    cardView.setCardBackgroundColor(dt4.getResources().getColor(R.color.trans));
                    indicatorIcon.setVisibility(View.GONE);
                }

                // Selected colour applied last, so it is the only non-transparent card.
                int selectedColor3 = dt4.getResources().getColor(R.color.opt);
                selectedCard.setCardBackgroundColor(selectedColor3);
                indicator.setVisibility(View.VISIBLE);
                return;

            case 6:
                // Mode 6 needs a DiagramTest5 host.
                DiagramTest5 dt5 = (DiagramTest5) this.host;
                // A currentIndex equal to the list size appends; one below the size replaces; one
                // above the size throws in add.
                if (dt5.userAnswers.size() > dt5.currentIndex) {
                    dt5.userAnswers.set(dt5.currentIndex, selectedIndex);
                } else {
                    dt5.userAnswers.add(dt5.currentIndex, selectedIndex);
                }


                // Resetting every card means the screen never shows two selected options at once
                // after a tap.
                for (int answerContainerIndex = 0; answerContainerIndex < dt5.optionsContainer.getChildCount(); answerContainerIndex++) {
                    CardView cardView = (CardView) dt5.optionsContainer.getChildAt(answerContainerIndex);
                    LinearLayout linearLayout = (LinearLayout) cardView.getChildAt(0);
                    ImageView indicatorIcon = (ImageView) linearLayout.getChildAt(1);
                    cardView.setCardBackgroundColor(dt5.getResources().getColor(R.color.trans));
                    indicatorIcon.setVisibility(View.GONE);
                }

                // Highlight of the tapped card after the reset.
                int selectedColor4 = dt5.getResources().getColor(R.color.opt);
                selectedCard.setCardBackgroundColor(selectedColor4);
                indicator.setVisibility(View.VISIBLE);
                return;

            case 7:
                // Mode 7 needs a DiagramTest6 host, whose option cards live in answersLayout
                // rather than optionsContainer.
                DiagramTest6 dt6 = (DiagramTest6) this.host;
                // Keyed on currentIndex with the same set-or-add rule.
                if (dt6.userAnswers.size() > dt6.currentIndex) {
                    dt6.userAnswers.set(dt6.currentIndex, selectedIndex);
                } else {
                    dt6.userAnswers.add(dt6.currentIndex, selectedIndex);
                }


                // Reset loop over answersLayout. The child structure expected is the same as in
                // the other branches.
                for (int answerContainerIndex = 0; answerContainerIndex < dt6.answersLayout.getChildCount(); answerContainerIndex++) {
                    CardView cardView = (CardView) dt6.answersLayout.getChildAt(answerContainerIndex);
                    LinearLayout linearLayout = (LinearLayout) cardView.getChildAt(0);
                    ImageView indicatorIcon = (ImageView) linearLayout.getChildAt(1);
                    cardView.setCardBackgroundColor(dt6.getResources().getColor(R.color.trans));
                    indicatorIcon.setVisibility(View.GONE);
                }

                // Applied after the loop for the same reason as in mode 0.
                int selectedColor5 = dt6.getResources().getColor(R.color.opt);
                selectedCard.setCardBackgroundColor(selectedColor5);
                indicator.setVisibility(View.VISIBLE);
                return;

            case 8:
                // Mode 8 needs a Markings host, which uses currentIndex and optionsContainer.
                Markings m1 = (Markings) this.host;
                // For example, after answering questions 0 and 1 and moving back to 0, a new tap
                // replaces slot 0 and leaves slot 1 as it was.
                if (m1.userAnswers.size() > m1.currentIndex) {
                    m1.userAnswers.set(m1.currentIndex, selectedIndex);
                } else {
                    m1.userAnswers.add(m1.currentIndex, selectedIndex);
                }


                // Clears the background and indicator of every option card in optionsContainer.
                for (int answerContainerIndex = 0; answerContainerIndex < m1.optionsContainer.getChildCount(); answerContainerIndex++) {
                    CardView cardView = (CardView) m1.optionsContainer.getChildAt(answerContainerIndex);
                    LinearLayout linearLayout = (LinearLayout) cardView.getChildAt(0);
                    ImageView indicatorIcon = (ImageView) linearLayout.getChildAt(1);
                    cardView.setCardBackgroundColor(m1.getResources().getColor(R.color.trans));
                    indicatorIcon.setVisibility(View.GONE);
                }

                // The tapped card alone gets the R.color.opt background.
                int selectedColor6 = m1.getResources().getColor(R.color.opt);
                selectedCard.setCardBackgroundColor(selectedColor6);
                indicator.setVisibility(View.VISIBLE);
                return;

            case 9:
                // Modes 9 to 14 map to Signs1 through Signs6. Mode 9 needs a Signs1 host, which
                // indexes by questionIndex.
                Signs1 s1 = (Signs1) this.host;
                // Replace when the slot exists, append or insert at questionIndex otherwise; an
                // index above the size throws.
                if (s1.userAnswers.size() > s1.questionIndex)
                    s1.userAnswers.set(s1.questionIndex, selectedIndex);
                else
                    s1.userAnswers.add(s1.questionIndex, selectedIndex);

                // Signs1 keeps its options in optionsContainer.
                for (int i = 0; i < s1.optionsContainer.getChildCount(); i++) {
                    CardView cardView = (CardView) s1.optionsContainer.getChildAt(i);
                    LinearLayout layout = (LinearLayout) cardView.getChildAt(0);
                    ImageView imageView = (ImageView) layout.getChildAt(1);
                    cardView.setCardBackgroundColor(s1.getResources().getColor(R.color.trans));
                    imageView.setVisibility(View.GONE);
                }
                // Highlight after the reset.
                selectedCard.setCardBackgroundColor(s1.getResources().getColor(R.color.opt));
                indicator.setVisibility(View.VISIBLE);

                return;

            case 10:
                // Mode 10 needs a Signs2 host, with the same questionIndex and optionsContainer
                // fields as Signs1.
                Signs2 s2 = (Signs2) this.host;
                // With four stored answers and questionIndex 4, add appends and the size becomes
                // 5.
                if (s2.userAnswers.size() > s2.questionIndex)
                    s2.userAnswers.set(s2.questionIndex, selectedIndex);
                else
                    s2.userAnswers.add(s2.questionIndex, selectedIndex);

                // Resets all cards before the tapped one is marked.
                for (int i = 0; i < s2.optionsContainer.getChildCount(); i++) {
                    CardView cardView = (CardView) s2.optionsContainer.getChildAt(i);
                    LinearLayout layout = (LinearLayout) cardView.getChildAt(0);
                    ImageView imageView = (ImageView) layout.getChildAt(1);
                    cardView.setCardBackgroundColor(s2.getResources().getColor(R.color.trans));
                    imageView.setVisibility(View.GONE);
                }
                // The tapped card gets R.color.opt only after its reset, so it stays highlighted.
                selectedCard.setCardBackgroundColor(s2.getResources().getColor(R.color.opt));
                indicator.setVisibility(View.VISIBLE);

                return;

            case 11:
                // Mode 11 needs a Signs3 host, which switches to currentIndex and answersLayout.
                Signs3 s3 = (Signs3) this.host;
                // Same replace-or-append rule, now keyed on currentIndex.
                if (s3.userAnswers.size() > s3.currentIndex) {
                    s3.userAnswers.set(s3.currentIndex, selectedIndex);
                } else {
                    s3.userAnswers.add(s3.currentIndex, selectedIndex);
                }


                // Walks answersLayout, the container field of Signs3 and Signs4.
                for (int answerContainerIndex = 0; answerContainerIndex < s3.answersLayout.getChildCount(); answerContainerIndex++) {
                    CardView cardView = (CardView) s3.answersLayout.getChildAt(answerContainerIndex);
                    LinearLayout linearLayout = (LinearLayout) cardView.getChildAt(0);
                    ImageView indicatorIcon = (ImageView) linearLayout.getChildAt(1);
                    cardView.setCardBackgroundColor(s3.getResources().getColor(R.color.trans));
                    indicatorIcon.setVisibility(View.GONE);
                }

                // Colour for the tapped card, applied after the loop.
                int selectedColor7 = s3.getResources().getColor(R.color.opt);
                selectedCard.setCardBackgroundColor(selectedColor7);
                indicator.setVisibility(View.VISIBLE);
                return;

            case 12:
                // Mode 12 needs a Signs4 host.
                Signs4 s4 = (Signs4) this.host;
                // Changing the answer to a question already answered overwrites its slot instead
                // of adding a second entry.
                if (s4.userAnswers.size() > s4.currentIndex) {
                    s4.userAnswers.set(s4.currentIndex, selectedIndex);
                } else {
                    s4.userAnswers.add(s4.currentIndex, selectedIndex);
                }


                // Every card in answersLayout gets the transparent background and a hidden
                // indicator.
                for (int answerContainerIndex = 0; answerContainerIndex < s4.answersLayout.getChildCount(); answerContainerIndex++) {
                    CardView cardView = (CardView) s4.answersLayout.getChildAt(answerContainerIndex);
                    LinearLayout linearLayout = (LinearLayout) cardView.getChildAt(0);
                    ImageView indicatorIcon = (ImageView) linearLayout.getChildAt(1);
                    cardView.setCardBackgroundColor(s4.getResources().getColor(R.color.trans));
                    indicatorIcon.setVisibility(View.GONE);
                }

                // Highlight applied last.
                int selectedColor8 = s4.getResources().getColor(R.color.opt);
                selectedCard.setCardBackgroundColor(selectedColor8);
                indicator.setVisibility(View.VISIBLE);
                return;

            case 13:
                // Mode 13 needs a Signs5 host, whose options live in optionsLayout.
                Signs5 s5 = (Signs5) this.host;
                // A currentIndex beyond the list size makes add throw IndexOutOfBoundsException.
                if (s5.userAnswers.size() > s5.currentIndex) {
                    s5.userAnswers.set(s5.currentIndex, selectedIndex);
                } else {
                    s5.userAnswers.add(s5.currentIndex, selectedIndex);
                }


                // Walks optionsLayout; the name differs, but the expected card structure is the
                // same.
                for (int answerContainerIndex = 0; answerContainerIndex < s5.optionsLayout.getChildCount(); answerContainerIndex++) {
                    CardView cardView = (CardView) s5.optionsLayout.getChildAt(answerContainerIndex);
                    LinearLayout linearLayout = (LinearLayout) cardView.getChildAt(0);
                    ImageView indicatorIcon = (ImageView) linearLayout.getChildAt(1);
                    cardView.setCardBackgroundColor(s5.getResources().getColor(R.color.trans));
                    indicatorIcon.setVisibility(View.GONE);
                }

                // Tapped card highlighted after the reset.
                int selectedColor9 = s5.getResources().getColor(R.color.opt);
                selectedCard.setCardBackgroundColor(selectedColor9);
                indicator.setVisibility(View.VISIBLE);
                return;

            case 14:
                // Mode 14 needs a Signs6 host, which also uses optionsLayout.
                Signs6 s6 = (Signs6) this.host;
                // Set when the slot for currentIndex exists, add otherwise.
                if (s6.userAnswers.size() > s6.currentIndex) {
                    s6.userAnswers.set(s6.currentIndex, selectedIndex);
                } else {
                    s6.userAnswers.add(s6.currentIndex, selectedIndex);
                }


                // Clears the previous selection by resetting every card in optionsLayout.
                for (int answerContainerIndex = 0; answerContainerIndex < s6.optionsLayout.getChildCount(); answerContainerIndex++) {
                    CardView cardView = (CardView) s6.optionsLayout.getChildAt(answerContainerIndex);
                    LinearLayout linearLayout = (LinearLayout) cardView.getChildAt(0);
                    ImageView indicatorIcon = (ImageView) linearLayout.getChildAt(1);
                    cardView.setCardBackgroundColor(s6.getResources().getColor(R.color.trans));
                    indicatorIcon.setVisibility(View.GONE);
                }

                // Colour applied to the tapped card only.
                int selectedColor10 = s6.getResources().getColor(R.color.opt);
                selectedCard.setCardBackgroundColor(selectedColor10);
                indicator.setVisibility(View.VISIBLE);
                return;

            case 15:
                // Mode 15 needs a Speed host, the only one indexed by currentQuestion. It keeps
                // its cards in answersLayout.
                Speed sp1 = (Speed) this.host;
                // With one stored answer, currentQuestion 0 replaces it and currentQuestion 1
                // appends a second.
                if (sp1.userAnswers.size() > sp1.currentQuestion) {
                    sp1.userAnswers.set(sp1.currentQuestion, selectedIndex);
                } else {
                    sp1.userAnswers.add(sp1.currentQuestion, selectedIndex);
                }


                // Resets every option card in answersLayout.
                for (int answerContainerIndex = 0; answerContainerIndex < sp1.answersLayout.getChildCount(); answerContainerIndex++) {
                    CardView cardView = (CardView) sp1.answersLayout.getChildAt(answerContainerIndex);
                    LinearLayout linearLayout = (LinearLayout) cardView.getChildAt(0);
                    ImageView indicatorIcon = (ImageView) linearLayout.getChildAt(1);
                    cardView.setCardBackgroundColor(sp1.getResources().getColor(R.color.trans));
                    indicatorIcon.setVisibility(View.GONE);
                }

                // Highlight after the reset loop.
                int selectedColor11 = sp1.getResources().getColor(R.color.opt);
                selectedCard.setCardBackgroundColor(selectedColor11);
                indicator.setVisibility(View.VISIBLE);
                return;

            case 16:
                // Modes 16 to 28 and default cover the Test classes in alphabetical order. Mode 16
                // needs a Test1 host, which uses currentIndex and answersContainer.
                Test1 t1 = (Test1) this.host;
                // Same replace-or-append rule on currentIndex.
                if (t1.userAnswers.size() > t1.currentIndex) {
                    t1.userAnswers.set(t1.currentIndex, selectedIndex);
                } else {
                    t1.userAnswers.add(t1.currentIndex, selectedIndex);
                }


                // Walks answersContainer and clears every card.
                for (int answerContainerIndex = 0; answerContainerIndex < t1.answersContainer.getChildCount(); answerContainerIndex++) {
                    CardView cardView = (CardView) t1.answersContainer.getChildAt(answerContainerIndex);
                    LinearLayout linearLayout = (LinearLayout) cardView.getChildAt(0);
                    ImageView indicatorIcon = (ImageView) linearLayout.getChildAt(1);
                    cardView.setCardBackgroundColor(t1.getResources().getColor(R.color.trans));
                    indicatorIcon.setVisibility(View.GONE);
                }

                // The tapped card alone gets R.color.opt.
                int selectedColor12 = t1.getResources().getColor(R.color.opt);
                selectedCard.setCardBackgroundColor(selectedColor12);
                indicator.setVisibility(View.VISIBLE);
                return;

            case 17:
                // Mode 17 needs a Test10 host, not Test2, because of the alphabetical numbering.
                Test10 t10 = (Test10) this.host;
                // An index equal to the size appends; a larger one makes add throw.
                if (t10.userAnswers.size() > t10.currentIndex) {
                    t10.userAnswers.set(t10.currentIndex, selectedIndex);
                } else {
                    t10.userAnswers.add(t10.currentIndex, selectedIndex);
                }


                // Resets the look of every option in answersContainer.
                for (int answerContainerIndex = 0; answerContainerIndex < t10.answersContainer.getChildCount(); answerContainerIndex++) {
                    CardView cardView = (CardView) t10.answersContainer.getChildAt(answerContainerIndex);
                    LinearLayout linearLayout = (LinearLayout) cardView.getChildAt(0);
                    ImageView indicatorIcon = (ImageView) linearLayout.getChildAt(1);
                    cardView.setCardBackgroundColor(t10.getResources().getColor(R.color.trans));
                    indicatorIcon.setVisibility(View.GONE);
                }

                // Highlight after the loop so the reset cannot undo it.
                int selectedColor13 = t10.getResources().getColor(R.color.opt);
                selectedCard.setCardBackgroundColor(selectedColor13);
                indicator.setVisibility(View.VISIBLE);
                return;

            case 18:
                // Mode 18 needs a Test11 host.
                Test11 t11 = (Test11) this.host;
                // Overwrites an existing slot, so re-answering never lengthens the list.
                if (t11.userAnswers.size() > t11.currentIndex) {
                    t11.userAnswers.set(t11.currentIndex, selectedIndex);
                } else {
                    t11.userAnswers.add(t11.currentIndex, selectedIndex);
                }


                // Every card in answersContainer is reset, including the tapped one.
                for (int answerContainerIndex = 0; answerContainerIndex < t11.answersContainer.getChildCount(); answerContainerIndex++) {
                    CardView cardView = (CardView) t11.answersContainer.getChildAt(answerContainerIndex);
                    LinearLayout linearLayout = (LinearLayout) cardView.getChildAt(0);
                    ImageView indicatorIcon = (ImageView) linearLayout.getChildAt(1);
                    cardView.setCardBackgroundColor(t11.getResources().getColor(R.color.trans));
                    indicatorIcon.setVisibility(View.GONE);
                }

                // Tapped card highlighted last.
                int selectedColor14 = t11.getResources().getColor(R.color.opt);
                selectedCard.setCardBackgroundColor(selectedColor14);
                indicator.setVisibility(View.VISIBLE);
                return;

            case 19:
                // Mode 19 needs a Test12 host.
                Test12 t12 = (Test12) this.host;
                // Replace-or-append at currentIndex.
                if (t12.userAnswers.size() > t12.currentIndex) {
                    t12.userAnswers.set(t12.currentIndex, selectedIndex);
                } else {
                    t12.userAnswers.add(t12.currentIndex, selectedIndex);
                }


                // Clears backgrounds and indicators across answersContainer.
                for (int answerContainerIndex = 0; answerContainerIndex < t12.answersContainer.getChildCount(); answerContainerIndex++) {
                    CardView cardView = (CardView) t12.answersContainer.getChildAt(answerContainerIndex);
                    LinearLayout linearLayout = (LinearLayout) cardView.getChildAt(0);
                    ImageView indicatorIcon = (ImageView) linearLayout.getChildAt(1);
                    cardView.setCardBackgroundColor(t12.getResources().getColor(R.color.trans));
                    indicatorIcon.setVisibility(View.GONE);
                }

                // Highlight of the tapped card after the reset.
                int selectedColor15 = t12.getResources().getColor(R.color.opt);
                selectedCard.setCardBackgroundColor(selectedColor15);
                indicator.setVisibility(View.VISIBLE);
                return;

            case 20:
                // Mode 20 needs a Test13 host.
                Test13 t13 = (Test13) this.host;
                // With an empty list, only currentIndex 0 can be stored; any higher index makes
                // add throw.
                if (t13.userAnswers.size() > t13.currentIndex) {
                    t13.userAnswers.set(t13.currentIndex, selectedIndex);
                } else {
                    t13.userAnswers.add(t13.currentIndex, selectedIndex);
                }


                // Reset loop over answersContainer.
                for (int answerContainerIndex = 0; answerContainerIndex < t13.answersContainer.getChildCount(); answerContainerIndex++) {
                    CardView cardView = (CardView) t13.answersContainer.getChildAt(answerContainerIndex);
                    LinearLayout linearLayout = (LinearLayout) cardView.getChildAt(0);
                    ImageView indicatorIcon = (ImageView) linearLayout.getChildAt(1);
                    cardView.setCardBackgroundColor(t13.getResources().getColor(R.color.trans));
                    indicatorIcon.setVisibility(View.GONE);
                }

                // The selected colour goes on the tapped card only.
                int selectedColor16 = t13.getResources().getColor(R.color.opt);
                selectedCard.setCardBackgroundColor(selectedColor16);
                indicator.setVisibility(View.VISIBLE);
                return;

            case 21:
                // Mode 21 needs a Test14 host.
                Test14 t14 = (Test14) this.host;
                // Same rule: set if the slot exists, add otherwise.
                if (t14.userAnswers.size() > t14.currentIndex) {
                    t14.userAnswers.set(t14.currentIndex, selectedIndex);
                } else {
                    t14.userAnswers.add(t14.currentIndex, selectedIndex);
                }


                // Resets every option card in answersContainer.
                for (int answerContainerIndex = 0; answerContainerIndex < t14.answersContainer.getChildCount(); answerContainerIndex++) {
                    CardView cardView = (CardView) t14.answersContainer.getChildAt(answerContainerIndex);
                    LinearLayout linearLayout = (LinearLayout) cardView.getChildAt(0);
                    ImageView indicatorIcon = (ImageView) linearLayout.getChildAt(1);
                    cardView.setCardBackgroundColor(t14.getResources().getColor(R.color.trans));
                    indicatorIcon.setVisibility(View.GONE);
                }

                // Highlight applied after the loop.
                int selectedColor17 = t14.getResources().getColor(R.color.opt);
                selectedCard.setCardBackgroundColor(selectedColor17);
                indicator.setVisibility(View.VISIBLE);
                return;

            case 22:
                // Mode 22 needs a Test15 host.
                Test15 t15 = (Test15) this.host;
                // Re-answering an earlier question overwrites its slot.
                if (t15.userAnswers.size() > t15.currentIndex) {
                    t15.userAnswers.set(t15.currentIndex, selectedIndex);
                } else {
                    t15.userAnswers.add(t15.currentIndex, selectedIndex);
                }


                // Every card in answersContainer is cleared before the new mark.
                for (int answerContainerIndex = 0; answerContainerIndex < t15.answersContainer.getChildCount(); answerContainerIndex++) {
                    CardView cardView = (CardView) t15.answersContainer.getChildAt(answerContainerIndex);
                    LinearLayout linearLayout = (LinearLayout) cardView.getChildAt(0);
                    ImageView indicatorIcon = (ImageView) linearLayout.getChildAt(1);
                    cardView.setCardBackgroundColor(t15.getResources().getColor(R.color.trans));
                    indicatorIcon.setVisibility(View.GONE);
                }

                // Tapped card painted with R.color.opt.
                int selectedColor18 = t15.getResources().getColor(R.color.opt);
                selectedCard.setCardBackgroundColor(selectedColor18);
                indicator.setVisibility(View.VISIBLE);
                return;

            case 23:
                // Mode 23 needs a Test16 host.
                Test16 t16 = (Test16) this.host;
                // Replace-or-append keyed on currentIndex.
                if (t16.userAnswers.size() > t16.currentIndex) {
                    t16.userAnswers.set(t16.currentIndex, selectedIndex);
                } else {
                    t16.userAnswers.add(t16.currentIndex, selectedIndex);
                }


                // Reset across answersContainer.
                for (int answerContainerIndex = 0; answerContainerIndex < t16.answersContainer.getChildCount(); answerContainerIndex++) {
                    CardView cardView = (CardView) t16.answersContainer.getChildAt(answerContainerIndex);
                    LinearLayout linearLayout = (LinearLayout) cardView.getChildAt(0);
                    ImageView indicatorIcon = (ImageView) linearLayout.getChildAt(1);
                    cardView.setCardBackgroundColor(t16.getResources().getColor(R.color.trans));
                    indicatorIcon.setVisibility(View.GONE);
                }

                // Highlight last, as in every branch.
                int selectedColor19 = t16.getResources().getColor(R.color.opt);
                selectedCard.setCardBackgroundColor(selectedColor19);
                indicator.setVisibility(View.VISIBLE);
                return;

            case 24:
                // Mode 24 needs a Test17 host, whose options live in optionsContainer instead of
                // answersContainer.
                Test17 t17 = (Test17) this.host;
                // Appends only when currentIndex equals the list size.
                if (t17.userAnswers.size() > t17.currentIndex) {
                    t17.userAnswers.set(t17.currentIndex, selectedIndex);
                } else {
                    t17.userAnswers.add(t17.currentIndex, selectedIndex);
                }


                // Walks optionsContainer for this host.
                for (int answerContainerIndex = 0; answerContainerIndex < t17.optionsContainer.getChildCount(); answerContainerIndex++) {
                    CardView cardView = (CardView) t17.optionsContainer.getChildAt(answerContainerIndex);
                    LinearLayout linearLayout = (LinearLayout) cardView.getChildAt(0);
                    ImageView indicatorIcon = (ImageView) linearLayout.getChildAt(1);
                    cardView.setCardBackgroundColor(t17.getResources().getColor(R.color.trans));
                    indicatorIcon.setVisibility(View.GONE);
                }

                // Tapped card highlighted after the reset.
                int selectedColor20 = t17.getResources().getColor(R.color.opt);
                selectedCard.setCardBackgroundColor(selectedColor20);
                indicator.setVisibility(View.VISIBLE);
                return;

            case 25:
                // Mode 25 needs a Test18 host, which also uses optionsContainer.
                Test18 t18 = (Test18) this.host;
                // Same set-or-add rule.
                if (t18.userAnswers.size() > t18.currentIndex) {
                    t18.userAnswers.set(t18.currentIndex, selectedIndex);
                } else {
                    t18.userAnswers.add(t18.currentIndex, selectedIndex);
                }


                // Clears every option card in optionsContainer.
                for (int answerContainerIndex = 0; answerContainerIndex < t18.optionsContainer.getChildCount(); answerContainerIndex++) {
                    CardView cardView = (CardView) t18.optionsContainer.getChildAt(answerContainerIndex);
                    LinearLayout linearLayout = (LinearLayout) cardView.getChildAt(0);
                    ImageView indicatorIcon = (ImageView) linearLayout.getChildAt(1);
                    cardView.setCardBackgroundColor(t18.getResources().getColor(R.color.trans));
                    indicatorIcon.setVisibility(View.GONE);
                }

                // Highlight after the loop.
                int selectedColor21 = t18.getResources().getColor(R.color.opt);
                selectedCard.setCardBackgroundColor(selectedColor21);
                indicator.setVisibility(View.VISIBLE);
                return;

            case 26:
                // Mode 26 needs a Test19 host, back to answersContainer.
                Test19 t19 = (Test19) this.host;
                // Replace when the slot exists, otherwise add at currentIndex.
                if (t19.userAnswers.size() > t19.currentIndex) {
                    t19.userAnswers.set(t19.currentIndex, selectedIndex);
                } else {
                    t19.userAnswers.add(t19.currentIndex, selectedIndex);
                }


                // Reset loop over answersContainer.
                for (int answerContainerIndex = 0; answerContainerIndex < t19.answersContainer.getChildCount(); answerContainerIndex++) {
                    CardView cardView = (CardView) t19.answersContainer.getChildAt(answerContainerIndex);
                    LinearLayout linearLayout = (LinearLayout) cardView.getChildAt(0);
                    ImageView indicatorIcon = (ImageView) linearLayout.getChildAt(1);
                    cardView.setCardBackgroundColor(t19.getResources().getColor(R.color.trans));
                    indicatorIcon.setVisibility(View.GONE);
                }

                // Only the tapped card gets the selected colour.
                int selectedColor22 = t19.getResources().getColor(R.color.opt);
                selectedCard.setCardBackgroundColor(selectedColor22);
                indicator.setVisibility(View.VISIBLE);
                return;

            case 27:
                // Mode 27 needs a Test2 host; it sorts after Test19 alphabetically.
                Test2 t2 = (Test2) this.host;
                // With five stored answers and currentIndex 2, set replaces the third entry and
                // the size stays 5.
                if (t2.userAnswers.size() > t2.currentIndex) {
                    t2.userAnswers.set(t2.currentIndex, selectedIndex);
                } else {
                    t2.userAnswers.add(t2.currentIndex, selectedIndex);
                }


                // Resets every card in answersContainer.
                for (int answerContainerIndex = 0; answerContainerIndex < t2.answersContainer.getChildCount(); answerContainerIndex++) {
                    CardView cardView = (CardView) t2.answersContainer.getChildAt(answerContainerIndex);
                    LinearLayout linearLayout = (LinearLayout) cardView.getChildAt(0);
                    ImageView indicatorIcon = (ImageView) linearLayout.getChildAt(1);
                    cardView.setCardBackgroundColor(t2.getResources().getColor(R.color.trans));
                    indicatorIcon.setVisibility(View.GONE);
                }

                // Highlight after the reset.
                int selectedColor23 = t2.getResources().getColor(R.color.opt);
                selectedCard.setCardBackgroundColor(selectedColor23);
                indicator.setVisibility(View.VISIBLE);
                return;

            case 28:
                // Mode 28 needs a Test20 host, which uses optionsContainer.
                Test20 t20 = (Test20) this.host;
                // Same replace-or-append rule.
                if (t20.userAnswers.size() > t20.currentIndex) {
                    t20.userAnswers.set(t20.currentIndex, selectedIndex);
                } else {
                    t20.userAnswers.add(t20.currentIndex, selectedIndex);
                }


                // Clears every option card in optionsContainer.
                for (int answerContainerIndex = 0; answerContainerIndex < t20.optionsContainer.getChildCount(); answerContainerIndex++) {
                    CardView cardView = (CardView) t20.optionsContainer.getChildAt(answerContainerIndex);
                    LinearLayout linearLayout = (LinearLayout) cardView.getChildAt(0);
                    ImageView indicatorIcon = (ImageView) linearLayout.getChildAt(1);
                    cardView.setCardBackgroundColor(t20.getResources().getColor(R.color.trans));
                    indicatorIcon.setVisibility(View.GONE);
                }

                // Tapped card painted with R.color.opt.
                int selectedColor24 = t20.getResources().getColor(R.color.opt);
                selectedCard.setCardBackgroundColor(selectedColor24);
                indicator.setVisibility(View.VISIBLE);
                return;

            default:
                // Reached for any mode other than 0 to 28, so an out-of-range mode is treated as
                // Test21 and fails with ClassCastException unless the host really is a Test21.
                Test21 t21 = (Test21) this.host;
                // Set or add at currentIndex, as in every other branch.
                if (t21.userAnswers.size() > t21.currentIndex) {
                    t21.userAnswers.set(t21.currentIndex, selectedIndex);
                } else {
                    t21.userAnswers.add(t21.currentIndex, selectedIndex);
                }


                // Resets every card in optionsContainer.
                for (int answerContainerIndex = 0; answerContainerIndex < t21.optionsContainer.getChildCount(); answerContainerIndex++) {
                    CardView cardView = (CardView) t21.optionsContainer.getChildAt(answerContainerIndex);
                    LinearLayout linearLayout = (LinearLayout) cardView.getChildAt(0);
                    ImageView indicatorIcon = (ImageView) linearLayout.getChildAt(1);
                    cardView.setCardBackgroundColor(t21.getResources().getColor(R.color.trans));
                    indicatorIcon.setVisibility(View.GONE);
                }

                // The highlight is the last step. With no return after it, the method simply ends.
                int selectedColor1 = t21.getResources().getColor(R.color.opt);
                selectedCard.setCardBackgroundColor(selectedColor1);
                indicator.setVisibility(View.VISIBLE);
        }
    }
}
