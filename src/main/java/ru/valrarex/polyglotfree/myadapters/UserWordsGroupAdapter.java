/*
 * Builds the two-line row text for each own dictionary in the shared text-row adapter, which keeps
 * and shows the list it is given.
 */
package ru.valrarex.polyglotfree.myadapters;

import android.content.Context;

import java.util.ArrayList;

/**
 * Own dictionary rows: name and description.
 */
public class UserWordsGroupAdapter extends TextRowsAdapter<UserWordsGroup> {

    public UserWordsGroupAdapter(Context ctx, ArrayList<UserWordsGroup> list) {
        super(ctx, list);
    }

    @Override
    protected String rowText(UserWordsGroup group) {
        return group.name + "\n" + group.descr;
    }
}
