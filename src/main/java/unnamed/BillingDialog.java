/*
 * Modal picker for the billing day: one NumberPicker limited to 1 through 31, opened at the
 * current Drawer.billingDay. OK writes the chosen day back into that static field and then starts
 * BillSummaryCall; closing the dialog any other way leaves the day as it was.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.NumberPicker;

import callhistory.callhistorymanager.activity.BillSummaryCall;
import callhistory.callhistorymanager.activity.Drawer;

/**
 * Picks the billing day (1 to 31): OK stores it in Drawer.billingDay and opens BillSummaryCall.
 */
public class BillingDialog extends AlertDialog {

    public BillingDialog(final Context context) {
        super(context);
        final NumberPicker dayPicker = new NumberPicker(context);
        dayPicker.setMinValue(1);
        dayPicker.setMaxValue(31);
        dayPicker.setValue(Drawer.billingDay);
        setTitle("Billing date");
        setView(dayPicker);
        setButton(BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Written first, because the summary screen reads Drawer.billingDay when it builds
                // the cycle.
                Drawer.billingDay = dayPicker.getValue();
                context.startActivity(new Intent(context, BillSummaryCall.class));
            }
        });
    }
}
