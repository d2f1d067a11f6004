/*
 * Picks a ViewUtilsImpl once, when the class loads, based on API level: 29 and up get
 * ViewUtilsImplApi29. The animatable "translationAlpha" Property and the static helpers are routed
 * through that choice.
 */
package app.compat;

import android.graphics.Rect;
import android.os.Build;
import android.util.Property;
import android.view.View;

public final class ViewUtils {

  public static final ViewUtilsImpl impl;

  /**
   * Static initializers run in textual order, so this property exists before impl is assigned. It
   * reads impl only when get or set runs, so it still sees the chosen implementation.
   */
  public static final Property<View, Float> translationAlphaProperty =
      new Property<View, Float>(Float.class, "translationAlpha") {
        @Override
        public Float get(View view) {
          return impl.getTransitionAlpha(view);
        }

        @Override
        public void set(View view, Float alpha) {
          impl.setTransitionAlpha(view, alpha);
        }
      };

  static {
    if (Build.VERSION.SDK_INT >= 29) {
      impl = new ViewUtilsImplApi29();
    } else {
      impl = new ViewUtilsImpl();
    }

    new Property<View, Rect>(Rect.class, "clipBounds") {
      @Override
      public Rect get(View view) {
        return view.getClipBounds();
      }

      @Override
      public void set(View view, Rect clipBounds) {
        view.setClipBounds(clipBounds);
      }
    };
  }

  public static void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
    impl.setLeftTopRightBottom(view, left, top, right, bottom);
  }
}
