package ru.valrarex.polyglotfree.myadapters;

import android.content.Context;

import java.util.ArrayList;

import ru.valrarex.polyglotfree.R;

/**
 * Word group rows: the name with the learned and due counts, or a note that the group has not
 * been downloaded yet.
 */
public class WordsGroupsListAdapter extends TextRowsAdapter<WordGroup> {

    public WordsGroupsListAdapter(Context ctx, ArrayList<WordGroup> list) {
        super(ctx, list);
    }

    @Override
    protected String rowText(WordGroup group) {
        if (group.wordCnt == 0)
            return group.name + "\n" + ctx.getString(R.string.row_group_not_loaded);
        return group.name + "\n" + ctx.getString(R.string.row_group_stat, group.learnedCnt, group.wordCnt, group.repCnt);
    }
}
