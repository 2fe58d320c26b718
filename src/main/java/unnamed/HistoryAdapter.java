/*
 * Binds the DataUsage list from UsageLoader.getAllRecords to data_row_item rows, one record per
 * row in list order. It keeps the caller's list by reference, so later changes to that list appear
 * once RecyclerView rebinds; rows have no click handling.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import callhistory.callhistorymanager.R;

import java.util.List;

/**
 * Shows one row per DataUsage record, with app name, uid, bytes sent and received, and date.
 */
public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.DataObjectHolder> {

    /**
     * Must be non-null before the list is laid out, since getItemCount calls size() on it.
     */
    private List<DataUsage> items;

    public HistoryAdapter(Context context, List<DataUsage> items) {
        this.items = items;
    }

    public class DataObjectHolder extends RecyclerView.ViewHolder {

        TextView nameText, uidText, sendText, receiveText, dateText;

        public DataObjectHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.txtName);
            uidText = (TextView) itemView.findViewById(R.id.txtUid);
            sendText = (TextView) itemView.findViewById(R.id.txtSend);
            receiveText = (TextView) itemView.findViewById(R.id.txtReceive);
            // Each view is looked up once here and reused whenever the holder is rebound to
            // another position.
            dateText = (TextView) itemView.findViewById(R.id.txtDate);
        }
    }

    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DataObjectHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.data_row_item, parent, false));
    }

    @Override
    public void onBindViewHolder(DataObjectHolder holder, int position) {
        DataUsage item = items.get(position);
        holder.nameText.setText(item.getName());
        // Numbers go through String.valueOf because setText(int) would treat the value as a string
        // resource id.
        holder.uidText.setText(String.valueOf(item.getUid()));
        holder.sendText.setText(String.valueOf(item.getSend()));
        holder.receiveText.setText(String.valueOf(item.getReceive()));
        holder.dateText.setText(item.getDate());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
