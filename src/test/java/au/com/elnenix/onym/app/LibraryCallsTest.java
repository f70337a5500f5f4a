/*
 * Checks app classes that pass calls on to library code, against the stubs' reduced Material and
 * AndroidX classes and Robolectric's Android. ConstraintStateSet is built three ways here: from a
 * parser on a StateSet tag it reads states; from an activity it is a dialog builder whose target
 * is a DialogParams; and from a sheet and a state it is a command run by perform. CallbackAdapter
 * and ActionClickListener pair an int selector with a target and act on that target when called,
 * and each test shows which selector goes with which target. Every test makes its own objects,
 * sharing only the application context.
 */
package au.com.elnenix.onym.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipDescription;
import android.content.Context;
import android.content.res.XmlResourceParser;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.text.InputType;
import android.text.TextPaint;
import android.text.method.PasswordTransformationMethod;
import android.view.ContentInfo;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputContentInfo;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.view.inputmethod.InputContentInfoCompat;

import alert.ChoiceAdapter;
import alert.DialogParams;
import alert.PopupDialog;
import app.dialog.ConstraintStateSet;
import app.font.CancellableFontCallback;
import app.font.FontApplyingCallback;
import app.font.TypefaceApplier;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.search.SearchBar;
import com.google.android.material.textfield.ClearTextEndIconDelegate;
import com.google.android.material.textfield.DropdownMenuEndIconDelegate;
import com.google.android.material.textfield.PasswordToggleEndIconDelegate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;
import java.util.Arrays;

/** The dialog builder, state set, sheet command, font callbacks and input handlers. */
@RunWith(RobolectricTestRunner.class)
public class LibraryCallsTest {

    /**
     * The application context serves views that need no window; tests that show a dialog or popup
     * set up StartActivity instead.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void aStateSetIsReadToItsEndTagAndFindsConstraints() throws Exception {
        final XmlResourceParser parser = context.getResources().getXml(R.xml.states);
        // Skips ahead to the first start tag so that the constructor begins on the StateSet
        // element itself.
        while (parser.next() != XmlPullParser.START_TAG) {
        }
        final ConstraintStateSet states = new ConstraintStateSet(context, parser);
        // The constructor must stop on the StateSet's own end tag, neither before it nor past it.
        assertEquals(XmlPullParser.END_TAG, parser.getEventType());
        assertEquals("StateSet", parser.getName());
        assertEquals(R.id.state_start, states.defaultStateId);
        assertEquals(R.layout.start, states.findState(R.id.state_start));
        assertEquals(R.layout.options, states.findState(R.id.state_end));
        // -1 resolves to the default state, state_start, and so to the start layout; an id that is
        // no state, such as btn_exit, gives -1.
        assertEquals(R.layout.start, states.findState(-1));
        assertEquals(-1, states.findState(R.id.btn_exit));
    }

    @Test
    public void theDatePickerActionSwitchesItsInputMode() {
        final MaterialDatePicker picker = new MaterialDatePicker();
        // Selector 1 with a picker toggles its input mode, even with a null view. The stub picker
        // starts in calendar mode, so one click lands on text.
        new ActionClickListener(1, picker).onClick(null);
        assertEquals(MaterialDatePicker.INPUT_MODE_TEXT, picker.inputMode);
    }

    @Test
    public void theBuilderMakesADialogOfTitleIconAndList() {
        final Activity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        final ConstraintStateSet builder = new ConstraintStateSet(activity);
        // createDialog reads this DialogParams, so every field must be set before that call.
        final DialogParams params = (DialogParams) builder.target;
        final ArrayList<Integer> clicks = new ArrayList<>();
        params.title = "Pick";
        params.icon = new ColorDrawable(Color.RED);
        params.adapter = new ChoiceAdapter(activity, android.R.layout.select_dialog_singlechoice, android.R.id.text1,
                new CharSequence[] {"a", "b"});
        params.isSingleChoice = true;
        params.checkedItem = 1;
        params.onClickListener = (dialog, which) -> clicks.add(which);
        params.onKeyListener = (dialog, keyCode, event) -> keyCode == KeyEvent.KEYCODE_A;
        final PopupDialog dialog = builder.createDialog();
        dialog.show();

        assertEquals("Pick", dialog.controller.titleView.getText().toString());
        assertEquals(View.VISIBLE, dialog.controller.iconView.getVisibility());
        final ListView list = dialog.controller.listView;
        assertEquals(ListView.CHOICE_MODE_SINGLE, list.getChoiceMode());
        // checkedItem 1 with single choice leaves position 1 checked, apart from any later click.
        assertEquals(1, list.getCheckedItemPosition());
        list.performItemClick(null, 0, 0);
        // A click reports its position, 0, as which, and the dialog stays open afterwards.
        assertEquals(Arrays.asList(0), clicks);
        assertTrue(dialog.isShowing());
        assertTrue(shadowOf(dialog).isCancelableOnTouchOutside());
        // dispatchKeyEvent returns true because the key listener consumes KEYCODE_A.
        assertTrue(dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));

        final ConstraintStateSet titled = new ConstraintStateSet(activity);
        final TextView custom = new TextView(activity);
        ((DialogParams) titled.target).customTitleView = custom;
        ((DialogParams) titled.target).title = "Unused";
        final PopupDialog other = titled.createDialog();
        other.show();
        // The custom view sits inside the dialog's window, its root being the decor view; no title
        // view is made, so the title text "Unused" is never shown.
        assertSame(other.getWindow().getDecorView(), custom.getRootView());
        assertNull(other.controller.titleView);
    }

    @Test
    public void theSheetCommandAndTheDragHandleSetTheSheetState() {
        final BottomSheetBehavior sheet = new BottomSheetBehavior();
        assertTrue(new ConstraintStateSet(sheet, BottomSheetBehavior.STATE_EXPANDED).perform(null));
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheet.state);
        // Selector 0 with a drag handle calls on the handle. The sheet is expanded by the line
        // above, so the stub handle collapses it, taking the state from 3 back to 4.
        assertTrue(new CallbackAdapter(0, new BottomSheetDragHandleView(context, sheet)).perform(null));
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, sheet.state);
    }

    @Test
    public void fontCallbacksApplyTheTypefaceUntilCancelled() {
        final ArrayList<Typeface> applied = new ArrayList<>();
        final TextPaint paint = new TextPaint();
        final CancellableFontCallback target = new CancellableFontCallback(
                typeface -> applied.add(paint.getTypeface()), Typeface.MONOSPACE);
        final FontApplyingCallback callback = new FontApplyingCallback(new TypefaceApplier(), context, paint, target);
        // A retrieved font is set on the paint before the target runs, so SERIF is recorded.
        callback.onFontRetrieved(Typeface.SERIF, false);
        paint.setTypeface(Typeface.SANS_SERIF);
        // A failure still calls the target, which records SANS_SERIF, so the paint is left as the
        // test set it.
        callback.onFontRetrievalFailed(-3);
        target.mCancelled = true;
        // Once cancelled, a retrieved font still reaches the paint as DEFAULT_BOLD, but the target
        // is not called.
        callback.onFontRetrieved(Typeface.DEFAULT_BOLD, false);
        assertEquals(Arrays.asList(Typeface.SERIF, Typeface.SANS_SERIF), applied);
        assertEquals(Typeface.DEFAULT_BOLD, paint.getTypeface());

        final ArrayList<Typeface> own = new ArrayList<>();
        // On its own, a failed retrieval hands the callback's fallback, MONOSPACE, to its
        // consumer.
        new CancellableFontCallback(own::add, Typeface.MONOSPACE).onFontRetrievalFailed(-3);
        assertEquals(Arrays.asList(Typeface.MONOSPACE), own);
    }

    @Test
    public void focusGoesToTheSearchBarOrTheDropDownIcon() {
        final SearchBar bar = new SearchBar(context);
        // Selector 1 with a search bar: setFocusable(true) also leaves it focusable in touch mode.
        new CallbackAdapter(1, bar).setFocusable(true);
        assertTrue(bar.isFocusableInTouchMode());

        final AutoCompleteTextView field = new AutoCompleteTextView(context);
        final View icon = new View(context);
        // With input type 0, focusable true makes the icon not important for accessibility and
        // false makes it important again; with a text input type, true leaves it important.
        field.setInputType(0);
        new CallbackAdapter(0, new DropdownMenuEndIconDelegate(field, icon)).setFocusable(true);
        assertEquals(View.IMPORTANT_FOR_ACCESSIBILITY_NO, icon.getImportantForAccessibility());
        new CallbackAdapter(0, new DropdownMenuEndIconDelegate(field, icon)).setFocusable(false);
        assertEquals(View.IMPORTANT_FOR_ACCESSIBILITY_YES, icon.getImportantForAccessibility());
        field.setInputType(InputType.TYPE_CLASS_TEXT);
        new CallbackAdapter(0, new DropdownMenuEndIconDelegate(field, icon)).setFocusable(true);
        assertEquals(View.IMPORTANT_FOR_ACCESSIBILITY_YES, icon.getImportantForAccessibility());
    }

    @Test
    public void contentFromAnInputMethodReachesTheView() {
        final Uri content = Uri.parse("content://words/picture");
        final Uri link = Uri.parse("https://localhost/picture");
        final InputContentInfo info = new InputContentInfo(content, new ClipDescription("picture", new String[] {"image/png"}), link);
        final ArrayList<ContentInfo> received = new ArrayList<>();
        final View view = new View(context);
        view.setOnReceiveContentListener(new String[] {"image/*"}, (v, payload) -> {
            received.add(payload);
            return null;
        });
        // Selector 0 with a view commits the content through the stub ViewCompat. The listener
        // returns null, meaning nothing is left over, so the commit reports true.
        assertTrue(new CallbackAdapter(0, view).commitContent(new InputContentInfoCompat(info), 1, null));
        final ContentInfo payload = received.get(0);
        assertEquals(content, payload.getClip().getItemAt(0).getUri());
        assertEquals(link, payload.getLinkUri());
        assertEquals(ContentInfo.SOURCE_INPUT_METHOD, payload.getSource());
        // The platform InputContentInfo itself travels in the payload's extras under AndroidX's
        // key.
        assertEquals(info, payload.getExtras().getParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO"));

        // A view without a receive listener hands the payload back unconsumed, so the commit
        // reports false; the flag argument is 0 here.
        assertFalse(new CallbackAdapter(0, new View(context)).commitContent(new InputContentInfoCompat(info), 0, null));
    }

    @Test
    public void theTextFieldIconsClearShowTheDropDownAndToggleTheMask() {
        final Activity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        final EditText text = new EditText(activity);
        final View clear = new View(activity);
        text.setText("word");
        // Selector 2 with a clear-text delegate empties the field and hides the icon view.
        new ActionClickListener(2, new ClearTextEndIconDelegate(text, clear)).onClick(null);
        assertEquals("", text.getText().toString());
        assertEquals(View.GONE, clear.getVisibility());

        final AutoCompleteTextView field = new AutoCompleteTextView(activity);
        field.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, new String[] {"glad", "happy"}));
        activity.setContentView(field);
        // Idling lets the field be attached and laid out before selector 3 asks the dropdown
        // delegate to show the adapter's popup.
        shadowOf(Looper.getMainLooper()).idle();
        new ActionClickListener(3, new DropdownMenuEndIconDelegate(field, clear)).onClick(null);
        assertTrue(field.isPopupShowing());

        final EditText password = new EditText(activity);
        final View toggle = new View(activity);
        password.setText("secret");
        password.setSelection(3);
        // Selector 4 toggles the mask. A field with no transformation gets a password mask, keeps
        // its cursor at 3 and leaves the icon not activated; a second click removes the mask and
        // activates the icon.
        new ActionClickListener(4, new PasswordToggleEndIconDelegate(password, toggle)).onClick(null);
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertEquals(3, password.getSelectionEnd());
        assertFalse(toggle.isActivated());
        new ActionClickListener(4, new PasswordToggleEndIconDelegate(password, toggle)).onClick(null);
        assertNull(password.getTransformationMethod());
        assertTrue(toggle.isActivated());
    }
}
