/*
 * Click listener that does nothing; ShowSuccessRunnable puts it on the success panel so taps on
 * the panel stop there.
 */
package app.wallpaper;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
    }
}
