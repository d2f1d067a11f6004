package app.ui.listeners;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * No-op overrides for a caller that requires a sheet callback but needs no reaction.
 */
public final class EmptySheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    @Override
    public void a() {}

    @Override
    public void b(int state) {}
}
