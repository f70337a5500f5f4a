/*
 * Holds one Object target and one int, and each constructor decides what target is; every other
 * method casts target back to the type its matching constructor stored, so calling a method on an
 * instance built by a different constructor throws ClassCastException. perform drives a bottom
 * sheet to the stored state, and createDialog builds a PopupDialog from DialogParams using the
 * theme id kept in defaultStateId. The XML constructor fills a SparseArray of StateEntry keyed by
 * id, which findState then reads.
 */
package app.dialog;

import alert.ChoiceAdapter;
import alert.DialogController;
import alert.DialogParams;
import alert.ItemClickHandler;
import alert.PopupDialog;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.Log;
import android.util.SparseArray;
import android.util.Xml;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;

import androidx.appcompat.app.AlertController;

import au.com.elnenix.onym.app.R;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import command.ViewCommand;

import fontprovider.FontEntry;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class ConstraintStateSet implements ViewCommand {
    // Depending on the constructor: the bottom sheet, the dialog params, the state map or the fonts
    public final Object target;
    /**
     * Holds the bottom sheet state, the resolved dialog theme id, the default state resource id
     * (or -1), or the font status, depending on the constructor used.
     */
    public int defaultStateId;

    public ConstraintStateSet(BottomSheetBehavior b, int id) {
        target = b;
        defaultStateId = id;
    }

    /**
     * The child view is ignored; the call always reports success by returning true.
     */
    @Override
    public boolean perform(final View child) {
        ((BottomSheetBehavior) target).setState(defaultStateId);
        return true;
    }

    public ConstraintStateSet(Context context) {
        // The theme resolved here is stored as defaultStateId and later passed to the PopupDialog,
        // while the wrapper context gets the result of resolving it a second time.
        final int resId = PopupDialog.resolveDialogTheme(context, 0);
        target = new DialogParams(new ContextThemeWrapper(context, PopupDialog.resolveDialogTheme(context, resId)));
        defaultStateId = resId;
    }

    /**
     * A custom title view takes precedence: when one is set, the title and icon from the params
     * are not copied at all. The title and icon views are updated only if the controller already
     * has them.
     */
    public PopupDialog createDialog() {
        final DialogParams params = (DialogParams) target;
        final PopupDialog dialog = new PopupDialog(params.context, defaultStateId);
        final DialogController controller = dialog.controller;
        if (params.customTitleView != null) {
            controller.customTitleView = params.customTitleView;
        } else {
            if (params.title != null) {
                controller.title = params.title;
                if (controller.titleView != null) {
                    controller.titleView.setText(params.title);
                }
            }
            if (params.icon != null) {
                controller.icon = params.icon;
                controller.iconId = 0;
                if (controller.iconView != null) {
                    controller.iconView.setVisibility(View.VISIBLE);
                    controller.iconView.setImageDrawable(params.icon);
                }
            }
        }
        if (params.adapter != null) {
            // The list layout is inflated with no parent, and the result is cast to
            // RecycleListView, so controller.listLayout must inflate to that class.
            final AlertController.RecycleListView listView = (AlertController.RecycleListView) params.inflater.inflate(controller.listLayout, null);
            final ListAdapter listAdapter;
            final int layout;
            if (params.isSingleChoice) {
                layout = controller.singleChoiceItemLayout;
            } else {
                layout = controller.listItemLayout;
            }
            if (params.adapter == null) {
                listAdapter = new ChoiceAdapter(params.context, layout, android.R.id.text1, null);
            } else {
                listAdapter = params.adapter;
            }
            controller.adapter = listAdapter;
            controller.checkedItem = params.checkedItem;
            // The click handler gets both the params and the controller, and it is attached only
            // when a click listener was supplied.
            if (params.onClickListener != null) {
                listView.setOnItemClickListener(new ItemClickHandler(params, controller));
            }
            if (params.isSingleChoice) {
                listView.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
            }
            controller.listView = listView;
        }
        // The built dialog is always cancelable, including by touching outside, and has no cancel
        // or dismiss listener; a key listener is set only when the params carry one.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnCancelListener(null);
        dialog.setOnDismissListener(null);
        if (params.onKeyListener != null) {
            dialog.setOnKeyListener(params.onKeyListener);
        }
        return dialog;
    }

    /**
     * An id of -1 selects the first entry in the map, and any other id is looked up directly. The
     * first variant whose matches(-1, -1) is true supplies the result; otherwise the state's own
     * constraintId is used, and -1 means no entry was found. For example, id 5 with variants [no
     * match, match] returns the second variant's constraintId.
     */
    public int findState(int currentId) {
        if (-1 == currentId) {
            StateEntry state;
            if (currentId == -1) {
                state = (StateEntry) ((SparseArray) target).valueAt(0);
            } else {
                state = (StateEntry) ((SparseArray) target).get(-1);
            }
            if (state != null) {
                int m = -1;
                for (int j = 0; j < state.variants.size(); j++) {
                    if (state.variants.get(j).matches(-1, -1)) {
                        m = j;
                        break;
                    }
                }
                return ((-1 == m) ? state.constraintId
                        : state.variants.get(m).constraintId);
            } else
                return -1;
        } else {
            StateEntry state = (StateEntry) ((SparseArray) target).get(currentId);
            if (state != null) {
                int m = -1;
                for (int j = 0; j < state.variants.size(); j++) {
                    if (state.variants.get(j).matches(-1, -1)) {
                        m = j;
                        break;
                    }
                }
                return ((-1 == m) ? state.constraintId
                        : state.variants.get(m).constraintId);
            } else
                return -1;
        }
    }


    public ConstraintStateSet(Context context, XmlResourceParser parser) {
        defaultStateId = -1;
        target = new SparseArray<>();
        // Only the attributes of the current start tag are read here, before the parser is
        // advanced.
        TypedArray a = context.obtainStyledAttributes(Xml.asAttributeSet(parser), Styleables.stateSet);
        int n = a.getIndexCount();
        for (int i = 0; i < n; i++) {
            int attr = a.getIndex(i);
            // Only the default state attribute is read; without it the id stays -1.
            if (attr == R.styleable.StateSet_defaultState) {
                defaultStateId = a.getResourceId(attr, defaultStateId);
            }
        }
        a.recycle();

        // Tracks the most recent State, so each following Variant is attached to it; a Variant
        // that appears before any State is parsed but dropped.
        StateEntry stateset = null;
        int eventType = -1;
        try {
            eventType = parser.getEventType();
            // The loop stops at the end of the document or, earlier, at the closing StateSet tag,
            // which returns immediately.
            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        parser.getName();
                        break;
                    case XmlPullParser.START_TAG: {
                        final String tagName = parser.getName();
                        switch (tagName) {
                            case "LayoutDescription":
                                break;
                            case "StateSet":
                                break;
                            case "State":
                                // Entries are keyed by their own id, so a later State with the
                                // same id replaces the earlier one in the map.
                                stateset = new StateEntry(context, parser);
                                ((SparseArray) target).put(stateset.id, stateset);
                                break;
                            case "Variant":
                                final VariantEntry variant = new VariantEntry(context, parser);
                                if (stateset != null) {
                                    stateset.variants.add(variant);
                                }
                                break;
                            default:
                                // Unknown tags are only logged at verbose level; their child tags
                                // are still visited by the loop.
                                Log.v("ConstraintLayoutStates", "unknown tag " + tagName);
                                break;
                        }
                        break;
                    }
                    case XmlPullParser.END_TAG: {
                        final String tagName = parser.getName();
                        if ("StateSet".equals(tagName)) {
                            return;
                        }
                        break;
                    }
                }
                eventType = parser.next();
            }
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return;
    }

    /**
     * Only pairs a status value with a font array; no other method here reads them.
     */
    public ConstraintStateSet(int status, FontEntry[] fonts) {
        defaultStateId = status;
        target = fonts;
    }
}
