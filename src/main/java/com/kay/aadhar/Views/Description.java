/*
 * Lists the R.array.steps strings through ItemAdapter and acts as its click listener, showing the
 * clicked step in a short toast. The back button's behaviour comes from ViewClickListener.
 */
package com.kay.aadhar.Views;

import android.os.Bundle;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.downloadaadharcard.updateaadharcard.eaadhar.R;

import java.util.Arrays;

import adapter.ItemAdapter;
import adapter.ItemHolder;
import base.BaseActivity;
import ui.listeners.ViewClickListener;

/**
 * How to use the app, step by step.
 */
public class Description extends BaseActivity implements ItemAdapter.OnItemClickListener {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_description);
    RecyclerView steps = findViewById(R.id.rvSteps);
    steps.setLayoutManager(new LinearLayoutManager(this));
    steps.setAdapter(new ItemAdapter(Arrays.asList(getResources().getStringArray(R.array.steps)), this));
    findViewById(R.id.btnBack).setOnClickListener(new ViewClickListener(this, 1));
  }

  @Override
  public void onItemClick(ItemHolder holder, int position) {
    // -1 means the caller did not resolve the row, so the holder's layout position is used; a
    // click on the third step gives 2 and shows items.get(2).
    if (position == -1) {
      position = holder.getLayoutPosition();
    }
    Toast.makeText(this, holder.owner.items.get(position), Toast.LENGTH_SHORT).show();
  }
}
