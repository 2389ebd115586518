/*
 * Handles a long press on a saved card by building and showing a centred confirmation dialog. Its
 * title and message come from string resources. Its Delete button carries a DeleteConfirmListener
 * bound to the pressed position, and its No button uses CloseAction. The press is always reported
 * as consumed.
 */
package aadhaar.saved;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.downloadaadharcard.updateaadharcard.eaadhar.R;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import callbacks.CloseAction;

import components.DialogButton;
import components.DialogText;
import components.TextAlignment;

import dialogs.ConfirmDialog;

import title.Title;

public final class DeleteLongClickListener implements View.OnLongClickListener{
    public final SavedAadhaarAdapter.AadhaarViewHolder holder;

    public DeleteLongClickListener(SavedAadhaarAdapter.AadhaarViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final boolean onLongClick(View view) {
        Intrinsics.checkNotNullParameter(holder, "this$0");
            // The layout position is taken first and checked against NO_POSITION (-1).
            int aadarPosition = holder.getLayoutPosition();
            // When there is no layout position, the adapter position is taken instead.
            if (aadarPosition == RecyclerView.NO_POSITION) {
                aadarPosition = holder.getAdapterPosition();
            }
            SavedAadhaarAdapter adapter = holder.adapter;
                Activity activity = adapter.activity;

                String titleText = adapter.context.getResources().getString(R.string.delete);
                Title title = new Title(titleText, TextAlignment.CENTER, 2);

                String messageText = adapter.context.getResources().getString(R.string.delete_msg);
                DialogText.Message message = new DialogText.Message(messageText, TextAlignment.CENTER);

                String deleteText = adapter.context.getResources().getString(R.string.delete);
                // The position is fixed here. If items change before the user confirms, the
                // listener still uses this value.
                DialogButton deleteButton = new DialogButton(deleteText, R.drawable.ic_delete, new DeleteConfirmListener(adapter, aadarPosition));

                String noText = adapter.context.getResources().getString(R.string.no);
                DialogButton noButton = new DialogButton(noText, R.drawable.ic_close, CloseAction.INSTANCE);

                // Only the Dialog field is used. It must be non-null, or requireNonNull throws a
                // NullPointerException with the builder message.
                Dialog dialog = new ConfirmDialog(activity, title, message, true, deleteButton, noButton, -111, null, null).dialog;
                Objects.requireNonNull(dialog,
                        "Called method on null Dialog. Create dialog using `Builder` before calling on Dialog");
                dialog.show();

            // Returning true consumes the long press, so the item's click listener (the card flip)
            // does not also run.
            return true;
    }
}
