/*
 * Reads one static field of a screen class when ads initialisation reports completion. The index
 * given at construction picks the class. onInitializationComplete then reads that class's field
 * into a local that is never used. No state is shared and nothing is returned, so the switch's
 * only outcome is which class's field gets read.
 */
package app.quiz;

import com.calmevio.zimbabwedrivinglearners.Diagrams;
import com.calmevio.zimbabwedrivinglearners.KeysToRemember;
import com.calmevio.zimbabwedrivinglearners.MainActivity;
import com.calmevio.zimbabwedrivinglearners.RoadSigns;
import com.calmevio.zimbabwedrivinglearners.Signs1;
import com.calmevio.zimbabwedrivinglearners.Test1;
import com.calmevio.zimbabwedrivinglearners.Test13;
import com.calmevio.zimbabwedrivinglearners.Test15;
import com.calmevio.zimbabwedrivinglearners.Test17;
import com.calmevio.zimbabwedrivinglearners.Test19;
import com.calmevio.zimbabwedrivinglearners.Test3;
import com.calmevio.zimbabwedrivinglearners.Test5;
import com.calmevio.zimbabwedrivinglearners.Test7;
import com.calmevio.zimbabwedrivinglearners.Test9;

/**
 * Reads one screen class's static field, chosen by index. Indexes 0 to 12 follow the case order
 * below; any other value, including a negative one, reads Test9.
 */
public final class AdsInitListener implements com.google.android.gms.ads.OnInitializationCompleteListener {
    /**
     * Set once and never changed, so one instance always reads the same screen class.
     */
    public final int index;

    public AdsInitListener(int index) {
        this.index = index;
    }

    // Each read only touches the screen's static field, which initialises that class.
    public final void onInitializationComplete() {
        // Each read value is discarded, so only the access itself has any effect. Adding a screen
        // means adding a case before default, otherwise it falls through to Test9.
        switch (this.index) {
            // Each case returns at once, so no case falls into the next. The field name read
            // differs by screen: DEFAULT_VALUE, BASE_INDEX, INITIAL_SCORE or INITIAL_VALUE.
            case 0: { int value = Diagrams.DEFAULT_VALUE; return; }
            case 1: { int value = KeysToRemember.DEFAULT_VALUE; return; }
            case 2: { int value = MainActivity.DEFAULT_VALUE; return; }
            case 3: { int value = RoadSigns.BASE_INDEX; return; }
            case 4: { int value = Signs1.BASE_INDEX; return; }
            case 5: { int value = Test1.INITIAL_SCORE; return; }
            case 6: { int value = Test13.INITIAL_VALUE; return; }
            case 7: { int value = Test15.DEFAULT_VALUE; return; }
            case 8: { int value = Test17.DEFAULT_VALUE; return; }
            case 9: { int value = Test19.DEFAULT_VALUE; return; }
            case 10: { int value = Test3.DEFAULT_VALUE; return; }
            case 11: { int value = Test5.DEFAULT_VALUE; return; }
            case 12: { int value = Test7.DEFAULT_VALUE; return; }
            default: { int value = Test9.DEFAULT_VALUE; return; }
        }
    }
}
