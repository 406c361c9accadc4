/*
 * Binds SettingFragment's views and clicks in ButterKnife's style. The constructor assigns six
 * fields by id and required type, then attaches a debouncing listener to each of eight clickable
 * views. Every listener forwards to viewClick, where the view id chooses the action. The notice
 * toggle is both a field and a click target, so it is looked up once and used for both.
 */
package tupian.bianji.yscjzh.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.zilnxh.aipaao.ouuf.R;

public class SettingFragment_ViewBinding implements Unbinder {
    @UiThread
    public SettingFragment_ViewBinding(SettingFragment target, View source) {
        // Each findRequiredViewAsType throws if the id is absent or the view's type differs, and
        // the message names the field. The layout must therefore hold all six views.
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        target.tv_person = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tv_person'", TextView.class);
        target.report = Utils.findRequiredViewAsType(source,R.id.report,"field 'report'", ConstraintLayout.class);
        target.et_report = Utils.findRequiredViewAsType(source,R.id.et_report,"field 'et_report'", EditText.class);
        target.et_name = Utils.findRequiredViewAsType(source,R.id.et_name,"field 'et_name'", EditText.class);
        target.et_phone = Utils.findRequiredViewAsType(source,R.id.et_phone,"field 'et_phone'", EditText.class);

        View view;
        // The description names both the field and the method because this one lookup serves both.
        // castView then checks that the found view is an ImageView before assigning it.
        view = Utils.findRequiredView(source, R.id.qib_user_notice, "field 'qib_user_notice' and method 'viewClick'");
        target.qib_user_notice = Utils.castView(view, R.id.qib_user_notice, "field 'qib_user_notice'", ImageView.class);
        // Debouncing matters most here: without it, two quick taps on the toggle would flip the
        // setting twice and leave it where it started.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.feedback, "method 'viewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.policy, "method 'viewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });


        view = Utils.findRequiredView(source, R.id.layoutPrivacy, "method 'viewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.about, "method 'viewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });

        // Confirm and cancel both reach viewClick. There the confirm case falls through into the
        // cancel case, so both close the report panel.
        view = Utils.findRequiredView(source, R.id.qib_true, "method 'viewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.qib_false, "method 'viewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.name, "method 'viewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {}
}
