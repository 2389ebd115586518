/*
 * Inflates R.layout.activity_card and finds its views once, keeping the six detail text views in a
 * fixed array. show fills that array by position, so callers pass at least six values in the
 * array's order; a shorter call throws ArrayIndexOutOfBoundsException.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.downloadaadharcard.updateaadharcard.eaadhar.R;

/**
 * The views of a card screen (R.layout.activity_card), looked up once.
 */
public final class DetailBinding {
  public final View root;
  public final TextView[] details;
  public final ImageView qrImage;
  public final Button speakButton;
  public final Button saveButton;
  public final Button backButton;

  private DetailBinding(View root) {
    this.root = root;
    details = new TextView[] {root.findViewById(R.id.tvUid), root.findViewById(R.id.tvName),
        root.findViewById(R.id.tvGender), root.findViewById(R.id.tvDob), root.findViewById(R.id.tvRelName),
        root.findViewById(R.id.tvAdd)};
    qrImage = root.findViewById(R.id.ivQr);
    speakButton = root.findViewById(R.id.btnSpeak);
    saveButton = root.findViewById(R.id.btnSave);
    backButton = root.findViewById(R.id.btnBack);
  }

  public static DetailBinding inflate(LayoutInflater inflater) {
    // With a null parent, layout params on the layout's root element are not applied at inflation
    // time.
    return new DetailBinding(inflater.inflate(R.layout.activity_card, null));
  }

  /** Shows uid, name, gender, birth year, relative and address, in that order. */
  public void show(String... values) {
    for (int i = 0; i < details.length; i++) {
      details[i].setText(values[i]);
    }
  }
}
