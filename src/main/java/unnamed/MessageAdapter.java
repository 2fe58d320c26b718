/*
 * Binds the SMS Message list that CallLoader builds to message_row_item rows, one message per row,
 * reading the caller's list by reference; rows take no clicks.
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

/**
 * Shows one row per Message, with address, body, date and type.
 */
public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.DataObjectHolder> {

    /**
     * Must be non-null before layout, as getItemCount reads its size.
     */
    private ArrayList<Message> items;

    public MessageAdapter(Context context, ArrayList<Message> items) {
        this.items = items;
    }

    public class DataObjectHolder extends RecyclerView.ViewHolder {

        TextView addressText, bodyText, dateText, typeText;

        public DataObjectHolder(View itemView) {
            super(itemView);
            addressText = (TextView) itemView.findViewById(R.id.txtAddress);
            bodyText = (TextView) itemView.findViewById(R.id.txtBody);
            dateText = (TextView) itemView.findViewById(R.id.txtDate);
            typeText = (TextView) itemView.findViewById(R.id.txtType);
        }
    }

    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is passed
        // only so the row's layout params are built for it.
        return new DataObjectHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.message_row_item, parent, false));
    }

    @Override
    public void onBindViewHolder(DataObjectHolder holder, int position) {
        // Values are read from the list at bind time, so a rebind after the list changes shows the
        // new contents.
        holder.addressText.setText(items.get(position).getAddress());
        holder.bodyText.setText(items.get(position).getBody());
        holder.dateText.setText(items.get(position).getDate());
        holder.typeText.setText(items.get(position).getType());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
