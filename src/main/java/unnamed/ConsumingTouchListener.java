/*
 * Touch listener that returns true for every event, so each touch on the view is consumed here and
 * goes no further.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

public final class ConsumingTouchListener implements View.OnTouchListener {

  @Override
  public final boolean onTouch(View view, MotionEvent motionEvent) {
    return true;
  }
}
