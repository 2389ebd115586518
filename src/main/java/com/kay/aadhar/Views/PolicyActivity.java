/*
 * Builds its content in code: one padded TextView holding either the policy or the disclaimer
 * string, with the matching title. Any "title" extra other than exactly "policy", including none,
 * shows the disclaimer.
 */
package com.kay.aadhar.Views;

import android.os.Bundle;
import android.widget.TextView;

import com.downloadaadharcard.updateaadharcard.eaadhar.R;

import base.BaseActivity;

/**
 * Shows the privacy policy, or the disclaimer, as the "title" extra says.
 */
public class PolicyActivity extends BaseActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    boolean policy = "policy".equals(getIntent().getStringExtra("title"));
    setTitle(policy ? R.string.policy : R.string.disclaimer);
    TextView text = new TextView(this);
    text.setPadding(32, 32, 32, 32);
    text.setText(policy ? R.string.policy_text : R.string.disclaimer_text);
    setContentView(text);
  }
}
