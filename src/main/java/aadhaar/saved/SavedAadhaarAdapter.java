package aadhaar.saved;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.downloadaadharcard.updateaadharcard.eaadhar.R;
import com.wajahatkarim3.easyflipview.EasyFlipView;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import data.AadhaarEntity;
import data.AadhaarListInterface;
import data.AadhaarRepository;

import qr.QrCodeBuilder;

import kotlin.text.StringsKt;

/**
 * Shows saved Aadhaar records as flippable cards and also receives list callbacks from the data
 * layer. Binding a row fills the text fields, draws a QR code from qrData, stores the card's
 * EasyFlipView on the holder, and attaches a click listener that flips the card and a long-click
 * listener that asks to delete it. The repository created in the constructor is shared with
 * DeleteConfirmListener. onListLoaded swaps in a new list and redraws every row. onError and
 * onMessage each show a long Toast.
 */
public final class SavedAadhaarAdapter extends RecyclerView.Adapter implements AadhaarListInterface {

    /**
     * The list is replaced as a whole by onListLoaded. Delete listeners index into whatever list
     * is current when they run.
     */
    public List<? extends AadhaarEntity> items;

    public final Context context;
    public final Activity activity;

    /**
     * Created once from the constructor's context and used for every delete started from this
     * adapter.
     */
    public AadhaarRepository repository;

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AadhaarViewHolder aadhaarViewHolder = (AadhaarViewHolder) holder;
        Intrinsics.checkNotNullParameter(aadhaarViewHolder, "holder");
        final AadhaarEntity aadhaarEntity = this.items.get(position);
        Intrinsics.checkNotNullParameter(aadhaarEntity, "item");
        // Every view is looked up by id on each bind; none is cached in the holder except
        // flipView.
        View findViewById = aadhaarViewHolder.itemView.findViewById(R.id.tvName);
        ((TextView) findViewById).setText(Intrinsics.stringPlus("Name: ", aadhaarEntity.name));
        Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById<Te\u2026item.name}\"\n            }");
        View findViewById2 = aadhaarViewHolder.itemView.findViewById(R.id.tvGender);
        ((TextView) findViewById2).setText(Intrinsics.areEqual(aadhaarEntity.gender, "M") ? "Gender: Male" : Intrinsics.areEqual(aadhaarEntity.gender, "m") ? "Gender: Male" : "Gender: Female");
        Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById<Te\u2026er: Female\"\n            }");
        View findViewById3 = aadhaarViewHolder.itemView.findViewById(R.id.tvDob);
        ((TextView) findViewById3).setText(Intrinsics.stringPlus("Birth Year: ", aadhaarEntity.year));
        Intrinsics.checkNotNullExpressionValue(findViewById3, "itemView.findViewById<Te\u2026item.year}\"\n            }");
        View findViewById4 = aadhaarViewHolder.itemView.findViewById(R.id.tvRelName);
        String relativeName = aadhaarEntity.relativeName.toString();
        ((TextView) findViewById4).setText(Intrinsics.stringPlus("Relative Name: ", Intrinsics.areEqual(relativeName, "null") ? "NA" : relativeName));
        Intrinsics.checkNotNullExpressionValue(findViewById4, "itemView.findViewById<Te\u2026else it }}\"\n            }");
        View findViewById5 = aadhaarViewHolder.itemView.findViewById(R.id.tvAdd);
        ((TextView) findViewById5).setText(Intrinsics.stringPlus("Resident address is: ", StringsKt.replace(aadhaarEntity.address.toString(), "null", "", false)));
        Intrinsics.checkNotNullExpressionValue(findViewById5, "itemView.findViewById<Te\u2026ull\", \"\")}\"\n            }");
        View findViewById6 = aadhaarViewHolder.itemView.findViewById(R.id.tvUid);
        ((TextView) findViewById6).setText(aadhaarEntity.uid);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "itemView.findViewById<Te\u2026 = item.uid\n            }");
        View findViewById7 = aadhaarViewHolder.itemView.findViewById(R.id.tvUidBack);
        ((TextView) findViewById7).setText(aadhaarEntity.uid);
        Intrinsics.checkNotNullExpressionValue(findViewById7, "itemView.findViewById<Te\u2026 = item.uid\n            }");
        View findViewById8 = aadhaarViewHolder.itemView.findViewById(R.id.ivQr);
        ImageView imageView = (ImageView) findViewById8;
        Context context = imageView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        // The QR bitmap is rebuilt from qrData on every bind, with size argument 256.
        QrCodeBuilder qrCodeBuilder = new QrCodeBuilder(aadhaarEntity.qrData, null, "TEXT_TYPE", 256);
        // The QR is drawn in black on a transparent background, so the card behind it shows
        // through.
        qrCodeBuilder.foregroundColor = context.getColor(R.color.colorBlack);
        qrCodeBuilder.backgroundColor = Color.TRANSPARENT;
        imageView.setImageBitmap(qrCodeBuilder.build());
        Intrinsics.checkNotNullExpressionValue(findViewById8, "itemView.findViewById<Im\u2026, context))\n            }");
        View findViewById9 = aadhaarViewHolder.itemView.findViewById(R.id.efv);
        Intrinsics.checkNotNullExpressionValue(findViewById9, "itemView.findViewById(R.id.efv)");
        // This must be set before the click listener below can run, because ActionClickListener
        // kind 0 reads flipView.
        aadhaarViewHolder.flipView = (EasyFlipView) findViewById9;
        // Kind 0 makes ActionClickListener treat the holder as the target and flip its card.
        aadhaarViewHolder.itemView.setOnClickListener(new ActionClickListener(aadhaarViewHolder, 0));
        aadhaarViewHolder.itemView.setOnLongClickListener(new DeleteLongClickListener(aadhaarViewHolder));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches the card view itself.
        View inflate = from.inflate(R.layout.view_saved_aadhar, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "v");
        return new AadhaarViewHolder(inflate);
    }

    @Override
    public void onError(String str) {
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "<this>");
        // onMessage below does the same thing; both show the text for Toast.LENGTH_LONG.
        Toast.makeText(context, str, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onListLoaded(List<AadhaarEntity> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        // The old list is dropped rather than merged, and notifyDataSetChanged rebinds every
        // visible row.
        this.items = list;
        notifyDataSetChanged();
    }

    @Override
    public void onMessage(String str) {
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "<this>");
        Toast.makeText(context, str, Toast.LENGTH_LONG).show();
    }

    public SavedAadhaarAdapter(List<? extends AadhaarEntity> list, Context context, Activity activity) {
        this.items = list;
        this.context = context;
        this.activity = activity;
        // A new repository is built for each adapter from the same context used for Toasts.
        this.repository = new AadhaarRepository(context);
    }

    /**
     * Inner (non-static), so each holder can reach its adapter through the adapter field below.
     */
    public final class AadhaarViewHolder extends RecyclerView.ViewHolder {
        /**
         * Null until the holder's first bind.
         */
        public EasyFlipView flipView;
        // Owning adapter, read by the long-click handler.
        final SavedAadhaarAdapter adapter = SavedAadhaarAdapter.this;

        public AadhaarViewHolder(View view) {
            super(view);
        }
    }
}
