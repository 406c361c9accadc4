/*
 * Runs once from ButterKnife.bind with the inflated view. It assigns the four view fields of
 * Tab3Frament and sends clicks on three views to its onClick, which gets the clicked view to tell
 * them apart.
 */
package tupian.bianji.yscjzh.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.zilnxh.aipaao.ouuf.R;

/**
 * Wires Tab3Frament's fields and its three menu clicks.
 */
public class Tab3Frament_ViewBinding implements Unbinder {
    @UiThread
    public Tab3Frament_ViewBinding(Tab3Frament target, View source) {
        // findRequiredViewAsType throws if the id is missing or the view has another type, naming
        // the quoted field in the message, so a layout change breaks binding at once.
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        target.list1 = Utils.findRequiredViewAsType(source, R.id.list1, "field 'list1'", RecyclerView.class);
        target.list2 = Utils.findRequiredViewAsType(source, R.id.list2, "field 'list2'", RecyclerView.class);
        target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
        // more, menu0 and menu1 forward to onClick. Keep this list in step with @OnClick.
        for (int id : new int[]{R.id.more, R.id.menu0, R.id.menu1}) {
            // DebouncingOnClickListener drops further clicks until a re-enable posted to the main
            // thread has run, so a quick double tap calls onClick once.
            Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
        }
    }

    /**
     * Releases nothing.
     */
    @Override
    @CallSuper
    public void unbind() {
    }
}
