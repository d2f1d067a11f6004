/*
 * Handles clicks in two modes picked by kind: 0 finishes an ActivityRedirect target, and any other
 * value reloads the categories of a CategoryFragment target. Kind and target must agree, because
 * each branch casts target to its own type.
 */
package app.ui.listeners;

import android.app.Activity;
import android.view.View;

import app.ui.fragments.CategoryFragment;
import com.app.materialwallpaper.activities.ActivityRedirect;

public final class DualClickListener implements View.OnClickListener {

    public final Object target;

    public final int kind;

    public DualClickListener(
            int kind,
            Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                Activity receiver = (ActivityRedirect) target;

                receiver.finish();
                break;
            }
            default: {
                CategoryFragment receiver = (CategoryFragment) target;

                receiver.loadCategories();
                break;
            }
        }
    }
}
