/*
 * Builds each own word's row for the shared text-row adapter: English and Russian joined by an em
 * dash, with the hint on the second line.
 */
package ru.valrarex.polyglotfree.myadapters;

import android.content.Context;

import java.util.ArrayList;

import ru.valrarex.polyglotfree.dbobjects.UserWord;

/**
 * Own word rows: English, Russian and the hint.
 */
public class UsersWordsAdapter extends TextRowsAdapter<UserWord> {

    public UsersWordsAdapter(Context ctx, ArrayList<UserWord> list) {
        super(ctx, list);
    }

    @Override
    protected String rowText(UserWord word) {
        return word.eng + " — " + word.rus + "\n" + word.hint;
    }
}
