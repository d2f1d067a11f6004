/*
 * Shows tags as lowercased text. Each tap passes the lowercased tag, not the original, through
 * TagClickListener to an optional OnTagClickListener. The list is kept by reference.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Werwolf.wallpaper.Walls.and.Papers.R;

import java.util.ArrayList;

public final class TagAdapter extends RecyclerView.Adapter {

    public ArrayList<String> tags;

    public interface OnTagClickListener {
        void onTagClick(String tag);
    }

    /**
     * Left null, taps on tags are ignored.
     */
    public TagAdapter.OnTagClickListener clickListener;

    public TagAdapter(ArrayList<String> arrayList) {
        this.tags = arrayList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new TagViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_tags, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        TagViewHolder viewHolder = (TagViewHolder) holder;

        // Lowercasing uses the default locale, so "Nature" becomes "nature". The listener receives
        // this form.
        String tag = tags.get(i).toLowerCase();
        viewHolder.tagText.setText(tag);
        viewHolder.tagText.setOnClickListener(new TagClickListener(this, tag, i));
    }

    @Override
    public int getItemCount() {
        return this.tags.size();
    }

    public static final class TagViewHolder extends RecyclerView.ViewHolder {
        public TextView tagText;

        public TagViewHolder(View view) {
            super(view);
            tagText = view.findViewById(R.id.item_tags);
        }
    }
}
