/*
 * A ListView here, unlike the library, so ListView lays out the rows. Layout managers and fixed
 * size are ignored, and only view type 0 is ever requested from the adapter.
 */
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

/**
 * Stand-in for the support library's recycler view: a framework list view that shows the adapter's
 * rows and scrolls.
 */
public class RecyclerView extends ListView {

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public void setLayoutManager(LayoutManager layoutManager) {
    }

    public void setAdapter(final Adapter<? extends ViewHolder> adapter) {
        adapter.listAdapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return adapter.getItemCount();
            }

            @Override
            public Object getItem(int position) {
                // Always null here, so ListView calls such as getItemAtPosition give null for
                // every row.
                return null;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            @SuppressWarnings("unchecked")
            public View getView(int position, View convertView, ViewGroup parent) {
                Adapter<ViewHolder> rows = (Adapter<ViewHolder>) adapter;
                ViewHolder holder = convertView == null ? rows.onCreateViewHolder(parent, 0) : (ViewHolder) convertView.getTag();
                holder.itemView.setTag(holder);
                rows.onBindViewHolder(holder, position);
                return holder.itemView;
            }
        };
        super.setAdapter(adapter.listAdapter);
    }

    public abstract static class LayoutManager {
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        private BaseAdapter listAdapter;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public final void notifyDataSetChanged() {
            if (listAdapter != null) {
                listAdapter.notifyDataSetChanged();
            }
        }
    }
}
