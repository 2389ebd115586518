/*
 * Parses the XML text from the "qr" extra, reading the card's fields as attributes of its first
 * element, then shows them through DetailBinding and wires the speak, save and back buttons. A
 * parse failure shows a toast and closes the screen before any view is filled. The static methods
 * run the save and back outcomes on a given instance: the save path stores the card with
 * AadhaarRepository and opens SaveAadhaar with the same fields. A TextToSpeech is made at the end
 * of onCreate and shut down in onDestroy.
 */
package com.kay.aadhar.Views;

import android.content.Intent;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.Xml;
import android.widget.Toast;

import com.downloadaadharcard.updateaadharcard.eaadhar.R;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.StringReader;

import aadhaar.saved.ActionClickListener;
import base.BaseActivity;
import data.AadhaarEntity;
import data.AadhaarRepository;
import databinding.DetailBinding;
import ui.listeners.SpeakAadhaarClickListener;
import ui.listeners.ViewClickListener;

/**
 * Shows the details of a scanned card, reads them aloud and saves the card.
 */
public class AadhaarDetail extends BaseActivity {
  /**
   * Attribute names of the address fields, in the order they are joined into one string.
   */
  private static final String[] ADDRESS_PARTS =
      {"house", "street", "lm", "loc", "vtc", "po", "subdist", "dist", "state", "pc"};

  public String uid;
  public String name;
  public String gender;
  public String birthYear;
  public String father;
  public String address;
  public String qrData;
  public TextToSpeech tts;
  public DetailBinding binding;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DetailBinding.inflate(getLayoutInflater());
    setContentView(binding.root);
    qrData = getIntent().getStringExtra("qr");
    try {
      XmlPullParser card = Xml.newPullParser();
      card.setInput(new StringReader(qrData));
      // nextTag moves to the first start tag; every field comes from that element's attributes,
      // and getAttributeValue gives null for one that is absent.
      card.nextTag();
      uid = card.getAttributeValue(null, "uid");
      name = card.getAttributeValue(null, "name");
      gender = card.getAttributeValue(null, "gender");
      birthYear = card.getAttributeValue(null, "yob");
      father = card.getAttributeValue(null, "co");
      // Each slot keeps its position even when it is empty: with only vtc "V" and state "S" set,
      // the joined address is "null, null, null, null, V, null, null, null, S, null".
      String[] parts = new String[ADDRESS_PARTS.length];
      for (int i = 0; i < parts.length; i++) {
        parts[i] = card.getAttributeValue(null, ADDRESS_PARTS[i]);
      }
      // A missing part reads "null"; the saved list strips it.
      address = String.join(", ", parts);
    } catch (XmlPullParserException | IOException e) {
      Toast.makeText(this, R.string.invalid_qr, Toast.LENGTH_LONG).show();
      finish();
      // Returning here leaves binding.show and the button listeners unset on a screen that is
      // already finishing.
      return;
    }
    binding.show(uid, name, gender, birthYear, father, address);
    binding.speakButton.setOnClickListener(new SpeakAadhaarClickListener(this, 2));
    binding.saveButton.setOnClickListener(new ViewClickListener(this, 0));
    binding.backButton.setOnClickListener(new ActionClickListener(this, 1));
    // The engine is made with no init listener, so nothing here waits for it to be ready.
    tts = new TextToSpeech(this, null);
  }

  @Override
  protected void onDestroy() {
    // tts is still null when onCreate returned early after a parse error.
    if (tts != null) {
      tts.shutdown();
    }
    super.onDestroy();
  }

  /** After the save button's ad: stores the card and opens it on the PDF screen. */
  public static void onAdFinished(AadhaarDetail detail) {
    // The repository replaces any earlier card with the same uid; the extras then carry the same
    // fields under the names SaveAadhaar reads back.
    new AadhaarRepository(detail).insert(new AadhaarEntity(detail.uid, detail.name, detail.gender,
        detail.birthYear, detail.father, detail.address, detail.qrData));
    detail.startActivity(new Intent(detail, SaveAadhaar.class).putExtra("uid", detail.uid)
        .putExtra("name", detail.name).putExtra("gender", detail.gender).putExtra("year", detail.birthYear)
        .putExtra("relativeName", detail.father).putExtra("address", detail.address)
        .putExtra("qrData", detail.qrData));
  }

  /** After the back button's ad: closes the screen. */
  public static void onAdFallbackFinished(AadhaarDetail detail) {
    detail.finish();
  }
}
