/*
 * Shows the language choices as a RecyclerView list. Each row is a single TextView from rv_view.
 * When binding, the row shows the Hindi or English name depending on the stored "lang" preference.
 * It also attaches an ItemClickListener that hands the row's entity to the OnItemClickListener
 * given in the constructor.
 */
package aadhaar.saved;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.downloadaadharcard.updateaadharcard.eaadhar.R;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import language.LanguageEntity;

import prefs.Prefs;

import kotlin.text.StringsKt;

public final class LanguageListAdapter extends RecyclerView.Adapter {

    /**
     * The list is stored as passed, and getItemCount reads its size on every call.
     */
    public final List<LanguageEntity> items;

    public final Context context;
    public final OnItemClickListener listener;

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        Intrinsics.checkNotNullParameter(itemViewHolder, "holder");
        LanguageEntity item = this.items.get(i);
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(listener, "myInterface");
        // The preference is read on every bind. A missing key falls back to "en", and the
        // comparison ignores case, so "HI" also selects Hindi. Rows already on screen keep their
        // old label until they are bound again.
        if (StringsKt.equals(Prefs.getString("lang", "en"), "hi", true)) {
            itemViewHolder.label.setText(item.hindiName);
        } else {
            itemViewHolder.label.setText(item.englishName);
        }
        // A new listener is set on every bind, so a recycled row always reports its current item.
        itemViewHolder.itemView.setOnClickListener(new ItemClickListener(listener, item));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View inflate = from.inflate(R.layout.rv_view, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "v");
        return new ItemViewHolder(inflate);
    }

    public LanguageListAdapter(List<LanguageEntity> list, Context context, OnItemClickListener onItemClickListener) {
        this.items = list;
        this.context = context;
        this.listener = onItemClickListener;
    }

    public static final class ItemViewHolder extends RecyclerView.ViewHolder {

        public TextView label;

        public ItemViewHolder(View view) {
            super(view);
            // rv_view must contain a view with id tv; a missing view fails the
            // checkNotNullExpressionValue check.
            View findViewById = view.findViewById(R.id.tv);
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.tv)");
            this.label = (TextView) findViewById;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(LanguageEntity item);
    }
}
