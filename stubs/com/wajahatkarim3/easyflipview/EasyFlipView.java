// Stand-in for the flip view library (not served here): a FrameLayout whose c() shows the hidden
// side and hides the shown one, with no animation. s is the flip type.
package com.wajahatkarim3.easyflipview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class EasyFlipView extends FrameLayout {
  public String s = "vertical";

  public EasyFlipView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void c() {
    for (int i = 0; i < getChildCount(); i++) {
      View side = getChildAt(i);
      side.setVisibility(side.getVisibility() == VISIBLE ? GONE : VISIBLE);
    }
  }
}
