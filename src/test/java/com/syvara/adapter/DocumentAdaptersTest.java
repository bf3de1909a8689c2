/*
 * Checks three document-list adapters the way a recycled list uses them, with one holder or row
 * view bound to several positions in turn. After each rebind the test reads the name field and
 * fires a delete tap or a name edit. It then asserts that the callback reports the position bound
 * last, not an earlier one. DOCS holds a document with a name, one whose etc text has no name, and
 * one with no etc text at all.
 */
package com.syvara.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.syvara.R;
import com.syvara.constants.CommonConstants;
import com.syvara.model.myproperties.docs.MyPropertiesDocsListDataModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Document rows bound into reused views, as a scrolled or refreshed list does. */
@RunWith(RobolectricTestRunner.class)
public class DocumentAdaptersTest {

    /**
     * Builds a document row with the given etc text, "0" as billed, and a doc_url that points at
     * no existing file.
     */
    private static MyPropertiesDocsListDataModel doc(String etc) {
        MyPropertiesDocsListDataModel d = new MyPropertiesDocsListDataModel();
        d.setEtc(etc);
        d.setBilled("0");
        d.setDoc_url("file:///nonexistent.png");
        return d;
    }

    private static final List<MyPropertiesDocsListDataModel> DOCS = Arrays.asList(
            doc("{\"name\":\"Toronto Hydro\"}"), doc("{\"number\":\"7\"}"), doc(null));

    /** The positions that the rows' delete taps report. */
    private final List<Integer> deleted = new ArrayList<>();

    /**
     * Adds each delete tap's position to deleted and ignores edit taps, so the list shows exactly
     * which positions the rows reported.
     */
    private final MyPropertiesBillListAdapter.BillAdapterOnItemClick bills = new MyPropertiesBillListAdapter.BillAdapterOnItemClick() {
        public void itemOnDeleteClick(int position, String serviceType) {
            deleted.add(position);
        }

        public void itemOnEditClick(int position, String serviceType) {
        }
    };

    @Test
    public void reusedRowsShowTheirOwnNameAndPosition() {
        MyPropertiesBillListAdapter billList = new MyPropertiesBillListAdapter(RuntimeEnvironment.getApplication(), bills, DOCS, CommonConstants.Pending);
        // One holder is bound to row 0 and then to row 1, as a scrolled list reuses a view. Row
        // 1's etc text has no name, so the field must be emptied rather than keep "Toronto Hydro".
        MyPropertiesBillListAdapter.ViewHolder row = billList.createViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        billList.bindViewHolder(row, 0);
        billList.bindViewHolder(row, 1);
        assertEquals("", row.tvWarrantyname.getText().toString());
        // The tap must report 1, the position bound last, and not the 0 from the first bind.
        row.ivDelete.performClick();
        assertEquals(Arrays.asList(1), deleted);

        MyPropertiesWarrantyAdapter warranties = new MyPropertiesWarrantyAdapter(RuntimeEnvironment.getApplication(), new MyPropertiesWarrantyAdapter.WarrantyAdapterOnItemClick() {
            public void itemOnDeleteClick(int position, String serviceType) {
                deleted.add(position);
            }

            public void itemOnEditClick(int position, String serviceType) {
            }
        }, DOCS, "warranty");
        RecyclerView.ViewHolder warranty = warranties.createViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        warranties.bindViewHolder((MyPropertiesWarrantyAdapter.ViewHolder) warranty, 0);
        // Row 2 has null etc text. After it replaces row 0, the name must read empty and the tap
        // must add 2 after the earlier 1.
        warranties.bindViewHolder((MyPropertiesWarrantyAdapter.ViewHolder) warranty, 2);
        assertEquals("", ((TextView) warranty.itemView.findViewById(R.id.tvWarrantyname)).getText().toString());
        warranty.itemView.findViewById(R.id.ivDelete).performClick();
        assertEquals(Arrays.asList(1, 2), deleted);
    }

    @Test
    public void billNameEditsReportTheirOwnRow() {
        List<Integer> scrolled = new ArrayList<>();
        List<MyPropertiesBillAdapter.ViewHolder> holders = new ArrayList<>();
        // The scroll callback logs each position it is given. The holders list is expected to
        // hold, at each index, the holder that the view bound to that row carries as its tag, as
        // the assertSame checks below require.
        MyPropertiesBillAdapter names = new MyPropertiesBillAdapter(RuntimeEnvironment.getApplication(),
                (position, list) -> scrolled.add(position), Arrays.asList(DOCS.get(0), doc("{\"name\":\"Enbridge Gas\"}")), holders);
        // bound read-only first, then rebound: the name's text changes on a view with no watcher
        View first = names.getView(0, null, null);
        names.getView(0, first, null);

        // After row 0 is marked with setPosition(0, true), the same view is bound to row 0 again
        // and a second view is made for row 1.
        names.setPosition(0, true);
        names.getView(0, first, null);
        names.getView(1, null, null);
        // Drops any reports the binds themselves made, so that only the setText below is counted.
        scrolled.clear();
        ((EditText) first.findViewById(R.id.etBillerName)).setText("Hydro One");
        // Editing the name in the view bound to row 0 must report position 0, once.
        assertEquals(Arrays.asList(0), scrolled);
        assertSame(first.getTag(), holders.get(0));

        // the first view reused for the second bill reports that bill alone
        names.getView(1, first, null);
        // The view now bound to row 1 must report only 1, and its tag must be row 1's holder.
        scrolled.clear();
        ((EditText) first.findViewById(R.id.etBillerName)).setText("Enbridge");
        assertEquals(Arrays.asList(1), scrolled);
        assertSame(first.getTag(), holders.get(1));
    }
}
