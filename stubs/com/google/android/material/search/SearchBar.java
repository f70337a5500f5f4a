// Stand-in for Material's SearchBar: a plain View.
package com.google.android.material.search;

import android.content.Context;
import android.view.View;

/**
 * Plain View here, whereas Material's SearchBar extends Toolbar.
 */
public class SearchBar extends View {
    public SearchBar(Context context) {
        super(context);
    }
}
