/*
 * Declares a fragment that adds no view logic of its own.
 */
package callhistory.callhistorymanager.messagefragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class testFrag extends Fragment {
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Returns whatever view the base Fragment class creates.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

}
