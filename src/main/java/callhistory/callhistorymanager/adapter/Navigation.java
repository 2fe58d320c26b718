/*
 * RecyclerView adapter for a navigation list: one header row at position 0, then one row per
 * title, each shown with the icon at the same index. getItemViewType returns TYPE_HEADER for
 * position 0 and TYPE_ITEM for any other position. createHolder inflates the header or row layout
 * for that type, and each ViewHolder records its type so bindHolder knows which views to fill.
 * Item rows read titles and icons one index below their position, and tapping any row shows a
 * toast with its position.
 */
package callhistory.callhistorymanager.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import callhistory.callhistorymanager.R;

public class Navigation extends RecyclerView.Adapter<callhistory.callhistorymanager.adapter.Navigation.ViewHolder>{

    /**
     * Row labels. The item at position p shows titles[p - 1], and the item count is this array's
     * length plus one.
     */
    private String[] titles;
    /**
     * Parallel to titles. It needs at least titles.length entries, or binding the last rows throws
     * ArrayIndexOutOfBoundsException.
     */
    private int[] icons;
    private String headerText;
    private int headerIconRes;

    Context context;

    public Navigation(String[] titles, int[] icons, String headerText, int headerIconRes, Context context) {
        this.titles = titles;
        this.icons = icons;
        this.headerText = headerText;
        this.headerIconRes = headerIconRes;
        this.context = context;
    }

    /**
     * A holder looks up only the views of its own type; the other pair stays null, so binding has
     * to branch on viewType.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView rowIcon , headerIcon;
        TextView rowText , headerText;
        int viewType;
        Context context;
        LinearLayout rowLayout;

        public ViewHolder(View itemView , int viewType , Context context) {
            super(itemView);
            this.context = context;
            itemView.setClickable(true);
            itemView.setOnClickListener(this);
            rowLayout=(LinearLayout) itemView.findViewById(R.id.layout_row_item);

            // Any viewType other than TYPE_ITEM is built as a header.
            if(viewType ==TYPE_ITEM) {
                rowText = (TextView) itemView.findViewById(R.id.rowText);
                rowIcon = (ImageView) itemView.findViewById(R.id.rowIcon);
                this.viewType=TYPE_ITEM;
            } else{
                headerText = (TextView)itemView.findViewById(R.id.tv1);
                headerIcon = (ImageView)itemView.findViewById(R.id.iv1);

                this.viewType = TYPE_HEADER;
            }
        }

        @Override
        public void onClick(View v) {
            // The position counts the header as 0, so the first title reports 1.
            Toast.makeText(context, "The Item Clicked is: " + getPosition(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public callhistory.callhistorymanager.adapter.Navigation.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(callhistory.callhistorymanager.adapter.Navigation.ViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        // The extra slot is the header. With an empty titles array the list shows only the header.
        return titles.length+1;
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeaderPosition(position)) {
            return TYPE_HEADER;
        }
        return TYPE_ITEM;
    }

    private boolean isHeaderPosition(int position) {
        return position == 0;
    }
    /**
     * Returns null for a type other than the two constants; getItemViewType only produces those
     * two.
     */
    public callhistory.callhistorymanager.adapter.Navigation.ViewHolder createHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            return new callhistory.callhistorymanager.adapter.Navigation.ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.rowitem, parent, false), viewType, context);
        } else if (viewType == TYPE_HEADER) {

            return new callhistory.callhistorymanager.adapter.Navigation.ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.header, parent, false), viewType, context);
        }
        return null;
    }

    public void bindHolder(callhistory.callhistorymanager.adapter.Navigation.ViewHolder holder, int position) {
        if (holder.viewType == TYPE_ITEM) {
            // The position is offset by one because of the header; position 3 shows titles[2] and
            // icons[2].
            holder.rowText.setText(titles[position - 1]);
            holder.rowIcon.setImageResource(icons[position - 1]);
        } else {
            holder.headerIcon.setImageResource(headerIconRes);
            holder.headerText.setText(headerText);

        }
    }
    /**
     * Used both as getItemViewType results and as the tag stored in each holder.
     */
    final private static int TYPE_HEADER = 0;
    final private static int TYPE_ITEM = 1;



}
