/*
 * Turns each irregular verb into the text of one row for the shared text-row list adapter.
 */
package ru.valrarex.polyglotfree.block_irreg_verbs;

import android.content.Context;

import java.util.ArrayList;

import ru.valrarex.polyglotfree.myadapters.TextRowsAdapter;

/**
 * Irregular verb rows: the three forms and the Russian.
 */
public class IrregVerbAdapter extends TextRowsAdapter<IrregVerb> {

    public IrregVerbAdapter(Context ctx, ArrayList<IrregVerb> list) {
        super(ctx, list);
    }

    @Override
    protected String rowText(IrregVerb verb) {
        // For go, went, gone and идти the row reads "go – went – gone" with "идти" on the line
        // below.
        return verb.eng + " – " + verb.ps + " – " + verb.pp + "\n" + verb.rus;
    }
}
