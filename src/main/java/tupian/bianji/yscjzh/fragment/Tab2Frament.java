/*
 * Runs a splicing tab with three menus: one opens the template jigsaw screen, and two open a
 * multi-image picker whose results go to the splicing screen. onClick turns the tapped menu into
 * menuIndex and calls runWithAd. openFunction, posted by loadData, acts on menuIndex, and
 * onPickResult receives picks through the launcher registered in initView.
 */
package tupian.bianji.yscjzh.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResultLauncher;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.PickerMediaContract;
import com.quexin.pickmedialib.PickerMediaParameter;
import com.quexin.pickmedialib.PickerMediaResult;
import com.zilnxh.aipaao.ouuf.R;

import tupian.bianji.yscjzh.activty.function.JigsawModelActivity;
import tupian.bianji.yscjzh.activty.function.SplicingActivity;
import tupian.bianji.yscjzh.ad.AdFragment;

public class Tab2Frament extends AdFragment {
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.fl)
    FrameLayout fl;

    private ActivityResultLauncher<PickerMediaParameter> pickLauncher;
    /**
     * -1 means no menu chosen, and openFunction has no case for it, so it does nothing. onClick
     * sets it to 0, 1 or 2.
     */
    int menuIndex = -1;

    private void openFunction() {
        switch (menuIndex) {
            case 0:
                startActivity(new Intent(activity, JigsawModelActivity.class));
                break;
            case 1:
                // Both picker calls use the same max(20) and q(2) settings and differ only in s, 1
                // or 2. These are also the two cases onPickResult handles.
                pickLauncher.launch(new PickerMediaParameter()
                        .r()
                        .max(20)
                        .q(2)
                        .s(1));
                break;
            case 2:
                pickLauncher.launch(new PickerMediaParameter()
                        .r()
                        .max(20)
                        .q(2)
                        .s(2));
                break;
        }
    }

    private void onPickResult(PickerMediaResult result) {
        if (!result.isPicked()) {
            return;
        }

        // The whole picked list, not just its first item, is passed on, with mode 1 or 2 taken
        // from result.b(). Other values are ignored.
        switch (result.b()) {
            case 1:
                SplicingActivity.helper.start(activity, 1, result.getResultData());
                return ;
            case 2:
                SplicingActivity.helper.start(activity, 2, result.getResultData());
                return ;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab2;
    }

    @Override
    protected void initView() {
        addAdBanner(fl);
        topbar.setTitle("拼接");
        pickLauncher = registerForActivityResult(new PickerMediaContract(), result -> onPickResult(result));
    }

    @Override
    protected void loadData() {
        topbar.post(() -> openFunction());
    }

    @OnClick({
            R.id.menu1,
            R.id.menu2,
            R.id.menu3
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.menu1:
                menuIndex = 0;
                break;
            case R.id.menu2:
                menuIndex = 1;
                break;
            case R.id.menu3:
                menuIndex = 2;
                break;
            default:
                return;
        }
        runWithAd();
    }
}
