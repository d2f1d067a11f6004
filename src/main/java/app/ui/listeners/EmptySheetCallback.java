package app.ui.listeners;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class EmptySheetCallback extends BottomSheetBehavior.c_2 {
    @Override
    public final void a() {
    }

    @Override
    public final void b(int newState) {
    }
}
