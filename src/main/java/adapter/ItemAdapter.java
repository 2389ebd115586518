/*
 * Binds a list of strings to rows inflated from R.layout.rv_view, one ItemHolder per row, and
 * keeps the click listener where each holder can reach it through its owner. onBindViewHolder only
 * sets the row's text, so a recycled holder keeps the click handling it was given when it was
 * created.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.downloadaadharcard.updateaadharcard.eaadhar.R;

import java.util.List;

/**
 * Lists texts in R.layout.rv_view rows and reports clicks on them.
 */
public final class ItemAdapter extends RecyclerView.Adapter<ItemHolder> {
  public final List<String> items;
  public final OnItemClickListener listener;

  public ItemAdapter(List<String> items, OnItemClickListener listener) {
    this.items = items;
    this.listener = listener;
  }

  @Override
  public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // The row is inflated with attachToRoot false because RecyclerView adds it itself; the holder
    // gets this adapter so a click handler can reach items and listener.
    return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_view, parent, false), this);
  }

  @Override
  public void onBindViewHolder(ItemHolder holder, int position) {
    holder.label.setText(items.get(position));
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  /**
   * Gets the clicked row; position is -1 when the caller leaves it to the holder.
   */
  public interface OnItemClickListener {
    void onItemClick(ItemHolder holder, int position);
  }
}
