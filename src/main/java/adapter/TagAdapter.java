/*
 * Displays a list of strings as one-line rows in a RecyclerView. The adapter holds the list by
 * reference and reads it on every bind and count. setItems swaps in a new list and redraws the
 * rows. Rows report taps through OnCategoryClickListener, which is given once in the constructor.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * One row a string; a tap hands its position and text to the listener.
 */
public class TagAdapter extends RecyclerView.Adapter<TagAdapter.ViewHolder> {

    /**
     * This is a raw list whose elements are cast to String on bind, so an element of any other
     * type fails there with a ClassCastException.
     */
    private List items;
    private final OnCategoryClickListener listener;

    public TagAdapter(List items, OnCategoryClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    public void setItems(List items) {
        this.items = items;
        // Asks the view to rebind every row, since without a change notice the shown rows would
        // keep the old list's text.
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The platform's simple_list_item_1 layout has a single TextView as its root, which is why
        // the inflated view can be cast and used as the holder's whole item view.
        return new ViewHolder((TextView) LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final String text = (String) items.get(position);
        holder.text.setText(text);
        // The listener is set again on every bind and replaces the one from the row's earlier use,
        // so a recycled row reports the position and text it now shows.
        holder.text.setOnClickListener(v -> listener.onCategoryClicked(position, text));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView text;

        ViewHolder(TextView text) {
            super(text);
            this.text = text;
        }
    }

    public interface OnCategoryClickListener {
        void onCategoryClicked(int position, String text);
    }
}
