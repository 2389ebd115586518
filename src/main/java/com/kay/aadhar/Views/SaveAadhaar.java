/*
 * Shows a stored card from the extras AadhaarDetail puts on its Intent, builds a QR image from the
 * qrData text with QrCodeBuilder, and hides the speak and back buttons so only save remains.
 * getFinder lets other code look up this activity's views without depending on the activity's
 * type.
 */
package com.kay.aadhar.Views;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

import base.BaseActivity;
import databinding.DetailBinding;
import qr.QrCodeBuilder;
import ui.listeners.ViewClickListener;

/**
 * Shows a saved card with its QR code and saves it as a PDF.
 */
public class SaveAadhaar extends BaseActivity {
  public String uid;
  public final Map<Integer, View> viewCache = new HashMap<>();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    DetailBinding binding = DetailBinding.inflate(getLayoutInflater());
    setContentView(binding.root);
    Intent card = getIntent();
    uid = card.getStringExtra("uid");
    binding.show(uid, card.getStringExtra("name"), card.getStringExtra("gender"), card.getStringExtra("year"),
        card.getStringExtra("relativeName"), card.getStringExtra("address"));
    binding.qrImage.setImageBitmap(new QrCodeBuilder(card.getStringExtra("qrData"), null, "TEXT_TYPE", 256).build());
    binding.speakButton.setVisibility(View.GONE);
    binding.backButton.setVisibility(View.GONE);
    binding.saveButton.setOnClickListener(new ViewClickListener(this, 2));
  }

  public Finder getFinder() {
    // The method reference binds this activity's findViewById, so lookups only find views after
    // setContentView has run.
    return this::findViewById;
  }

  /**
   * Looks a view up by id.
   */
  public interface Finder {
    View find(int id);
  }
}
