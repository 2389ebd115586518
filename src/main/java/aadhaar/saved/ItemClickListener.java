/*
 * Forwards a click on a language row to the adapter's OnItemClickListener, passing the
 * LanguageEntity captured when the row was bound. Both captured values are checked for null before
 * the call.
 */
package aadhaar.saved;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import language.LanguageEntity;

public final class ItemClickListener implements View.OnClickListener{
    public final LanguageListAdapter.OnItemClickListener listener;
    public final LanguageEntity item;

    public ItemClickListener(LanguageListAdapter.OnItemClickListener listener, LanguageEntity item) {
        this.listener = listener;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(listener, "$myInterface");
        Intrinsics.checkNotNullParameter(item, "$item");
        listener.onItemClick(item);
    }
}
