/*
 * RecyclerView adapter that shows one call_row_item row per CallRecord, with name, number,
 * duration, date and type. It keeps the list it was given and reads it when binding, so changes
 * made to that list show once the adapter is notified. Row taps pass the adapter position to an
 * optional click listener; the Context argument is not stored.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import callhistory.callhistorymanager.R;

import java.util.ArrayList;

public class CallListAdapter extends RecyclerView.Adapter<CallListAdapter.DataObjectHolder> {

    /**
     * Every row click goes here when it is set; while it is null a tap does nothing.
     */
    private OnItemClickListener listener;

    /**
     * Receives the adapter position and the tapped row view.
     */
    public interface OnItemClickListener {
        public void onItemClick(int position, View v);
    }

    /**
     * The caller's list object itself. getItemCount reads its size each time it is called.
     */
    private ArrayList<CallRecord> items;

    public CallListAdapter(Context context, ArrayList<CallRecord> items) {
        this.items = items;
    }

    public class DataObjectHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView  durationText , dateText ,  typeText ,nameText,numberText;

        public DataObjectHolder(View itemView) {
            super(itemView);

            nameText = (TextView) itemView.findViewById(R.id.txtName);
            numberText = (TextView) itemView.findViewById(R.id.txtNumber);
            durationText = (TextView) itemView.findViewById(R.id.txtDuration);
            dateText = (TextView) itemView.findViewById(R.id.txtDate);
            typeText = (TextView) itemView.findViewById(R.id.txtType);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition can return RecyclerView.NO_POSITION (-1) while a layout update is
            // pending, so a listener should check for it.
            if (listener != null) listener.onItemClick(getAdapterPosition(), v);
        }
    }

    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(DataObjectHolder holder, int position) {
        bindHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * viewType is ignored, so every row uses the same layout. The layout is not attached to its
     * parent because RecyclerView adds the view itself.
     */
    public DataObjectHolder createHolder(ViewGroup parent, int viewType) {
        return new DataObjectHolder(LayoutInflater
                    .from(parent.getContext())
                    .inflate(R.layout.call_row_item, parent, false));
        }

    public void bindHolder(DataObjectHolder holder, int position) {

        holder.nameText.setText(items.get(position).getName());
        holder.numberText.setText(items.get(position).getNumber());
        holder.durationText.setText(items.get(position).getDuration());
        holder.dateText.setText(items.get(position).getDate());
        holder.typeText.setText(items.get(position).getType());
    }

}
