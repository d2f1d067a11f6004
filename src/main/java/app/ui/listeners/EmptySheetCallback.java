/*
 * Both callbacks return at once, so passing this where a callback is required adds no work on any
 * slide frame or state change.
 */
package app.ui.listeners;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * No-op overrides for a caller that requires a sheet callback but needs no reaction.
 */
public final class EmptySheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    @Override
    public final void onSlide(View bottomSheet, float slideOffset) {
    }

    @Override
    public final void onStateChanged(View bottomSheet, int newState) {
    }
}
