package au.com.elnenix.onym.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.XmlResourceParser;

import app.dialog.ConstraintStateSet;

import com.google.android.material.datepicker.o_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;

/** The dialog builder, state set, sheet command, font callbacks and input handlers. */
@RunWith(RobolectricTestRunner.class)
public class LibraryCallsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void aStateSetIsReadToItsEndTagAndFindsConstraints() throws Exception {
        final XmlResourceParser parser = context.getResources().getXml(R.xml.states);
        while (parser.next() != XmlPullParser.START_TAG) {
        }
        final ConstraintStateSet states = new ConstraintStateSet(context, parser);
        assertEquals(XmlPullParser.END_TAG, parser.getEventType());
        assertEquals("StateSet", parser.getName());
        assertEquals(R.id.state_start, states.defaultStateId);
        assertEquals(R.layout.start, states.findState(R.id.state_start));
        assertEquals(R.layout.options, states.findState(R.id.state_end));
        assertEquals(R.layout.start, states.findState(-1));
        assertEquals(-1, states.findState(R.id.btn_exit));
    }

    @Test
    public void theDatePickerActionSwitchesItsInputMode() {
        final o_2 picker = new o_2();
        new ActionClickListener(1, picker).onClick(null);
        assertEquals(o_2.INPUT_MODE_TEXT, picker.inputMode);
    }
}
