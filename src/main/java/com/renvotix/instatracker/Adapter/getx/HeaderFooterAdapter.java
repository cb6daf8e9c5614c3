/*
 * Base adapter that puts header rows in front of subclass content and reuses a prebuilt holder for
 * each header instead of inflating one. Subclasses supply the content count, holder creation and
 * binding. Positions are shifted by the header count before they reach onBindContentViewHolder.
 * When a StaggeredGridLayoutManager is in use, header and footer rows are stretched across all
 * columns.
 */
package com.renvotix.instatracker.Adapter.getx;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import com.tornedex.getxapi.models.GxModel;
import com.tornedex.getxapi.models.GxTask;

import java.util.ArrayList;
import java.util.List;

public abstract class HeaderFooterAdapter<V extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<V> {
    private final Context context;
    private final List<AdapterItem> headers;
    private final List<AdapterItem> footers;
    protected ArrayList<GxModel> items;
    private View emptyView;

    public HeaderFooterAdapter(Context context, ArrayList<GxModel> items) {
        this.context = context;
        headers = new ArrayList<>();
        footers = new ArrayList<>();
        this.items = items;
    }

    public abstract int getContentCount();

    /**
     * Final, so subclasses report only their content through getContentCount. The total adds
     * header and footer rows: for example, 2 headers, 5 content items and no footers give 7.
     */
    @Override
    public final int getItemCount() {
        int count = headers.size() + getContentCount() + footers.size();
        if (emptyView != null) {
            emptyView.setVisibility(getContentCount() == 0 ? View.VISIBLE : View.GONE);
        }
        return count;
    }

    public void addHeader(AdapterItem header) {
        headers.add(header);
        // Headers occupy the first adapter positions, so the new header's index in the list is
        // also its adapter position.
        notifyItemInserted(headers.size() - 1);
    }

    public void removeHeader(AdapterItem header) {
        // indexOf matches by equals; an item not in the list gives -1, and then nothing is removed
        // or notified.
        int position = headers.indexOf(header);
        if (position >= 0) {
            headers.remove(position);
            notifyItemRemoved(position);
        }
    }

    public AdapterItem getHeader(int position) {
        // Returns null instead of throwing when the index is past the last header.
        return headers != null && headers.size() > position ? headers.get(position) : null;
    }

    // A header's own view type, 2: the slot right after the headers, 3: task item, 1: any other item
    @Override
    public final int getItemViewType(int position) {
        // Example with 2 headers: positions 0 and 1 return those headers' own types, position 2
        // returns 2, and position 3 looks at items.get(0).
        if (position < headers.size()) {
            return headers.get(position).viewType;
        } else if (position == headers.size()) {
            return 2;
        } else {
            return items.get(position - headers.size() - 1) instanceof GxTask ? 3 : 1;
        }
    }

    @Override
    public final V onCreateViewHolder(ViewGroup parent, int viewType) {
        // A registered header or footer whose viewType matches gets its stored holder back, and
        // the same instance is returned every time. Headers get their own type from getItemViewType.
        for (AdapterItem item : headers) {
            if (viewType == item.viewType) {
                return (V) item.holder;
            }
        }
        for (AdapterItem item : footers) {
            if (viewType == item.viewType) {
                return (V) item.holder;
            }
        }
        return onCreateContentViewHolder(parent, viewType);
    }

    public abstract V onCreateContentViewHolder(ViewGroup viewGroup, int viewType);

    @Override
    public void onBindViewHolder(V holder, int position) {
        // Example with 1 header and 5 content items: position 0 is the header, positions 1 to 5
        // bind content indices 0 to 4, and position 6 onward is treated as a footer.
        if (position < headers.size() || position - headers.size() >= getContentCount()) {
            try {
                // The cast only succeeds under a StaggeredGridLayoutManager. Under any other
                // layout manager it throws, the exception is printed and the row is left as it is.
                StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) holder.itemView
                        .getLayoutParams();
                lp.setFullSpan(true);
                holder.itemView.setLayoutParams(lp);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            onBindContentViewHolder(holder, position - headers.size());
        }
    }

    public abstract void onBindContentViewHolder(V holder, int position);
}
