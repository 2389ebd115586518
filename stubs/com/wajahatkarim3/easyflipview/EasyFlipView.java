// Stand-in for the flip view library (not served here): a FrameLayout whose flipTheView() shows the
// hidden side and hides the shown one, with no animation.
package com.wajahatkarim3.easyflipview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class EasyFlipView extends FrameLayout {
  public String flipType = "vertical";

  /**
   * Ignores the library's flip attributes in attrs, such as flipDuration.
   */
  public EasyFlipView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void flipTheView() {
    for (int i = 0; i < getChildCount(); i++) {
      View side = getChildAt(i);
      side.setVisibility(side.getVisibility() == VISIBLE ? GONE : VISIBLE);
    }
  }
}
