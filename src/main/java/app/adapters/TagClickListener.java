/*
 * Passes a tapped tag, as captured at bind time, to the adapter's listener.
 */
package app.adapters;

import android.view.View;

public final class TagClickListener implements View.OnClickListener {

    public final TagAdapter adapter;
    public final String tag;

    public TagClickListener(TagAdapter adapter, String tag, int position) {
        this.adapter = adapter;
        this.tag = tag;
    }

    @Override
    public void onClick(View view) {
        // Checked at tap time, so the tap is ignored while no listener is set.
        if (adapter.clickListener != null) {
            adapter.clickListener.onTagClick(tag);
        }
    }
}
