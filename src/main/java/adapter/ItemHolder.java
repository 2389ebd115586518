/*
 * Holds one row's text view and the adapter that made it. The click listener is set once here,
 * when the row is created rather than on each bind, and it gets this holder so the handler can
 * reach owner and its items.
 */
package adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.downloadaadharcard.updateaadharcard.eaadhar.R;

import ui.listeners.ViewClickListener;

/**
 * A row of ItemAdapter; a click on it goes to the owner's listener.
 */
public final class ItemHolder extends RecyclerView.ViewHolder {
  public final ItemAdapter owner;
  public final TextView label;

  public ItemHolder(View view, ItemAdapter owner) {
    super(view);
    this.owner = owner;
    this.label = view.findViewById(R.id.tv);
    view.setOnClickListener(new ViewClickListener(this, 3));
  }
}
