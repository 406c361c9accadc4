/*
 * Serves as a home tab whose five buttons open image tools, some directly and some after a media
 * pick. onClick only records the tapped view and calls runWithAd. The dispatch happens in
 * openFunction, which loadData posts to the top bar's queue and which reads that recorded view.
 * Picks come back through the launcher registered in initView to onPickResult, which routes the
 * first picked file's path by result.b() to the filter, crop or matting screen.
 */
package tupian.bianji.yscjzh.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResultLauncher;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.PickerMediaContract;
import com.quexin.pickmedialib.PickerMediaParameter;
import com.quexin.pickmedialib.PickerMediaResult;
import com.zilnxh.aipaao.ouuf.R;

import tupian.bianji.yscjzh.activty.Authentication;
import tupian.bianji.yscjzh.activty.ImageProcessActivity;
import tupian.bianji.yscjzh.activty.function.JigsawModelActivity;
import tupian.bianji.yscjzh.activty.function.MattingActivity;
import tupian.bianji.yscjzh.activty.function.PsCropActivity;
import tupian.bianji.yscjzh.activty.function.PsFilterActivity;
import tupian.bianji.yscjzh.ad.AdFragment;
import tupian.bianji.yscjzh.util.BitmapHolder;
import tupian.bianji.yscjzh.util.BitmapUtils;
import tupian.bianji.yscjzh.util.PrefStore;

public class HomeFrament extends AdFragment {
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    private ActivityResultLauncher<PickerMediaParameter> pickLauncher;
    /**
     * Last button tapped, set by onClick. openFunction reads its id, so it has to be set before
     * loadData's posted task runs.
     */
    private View clickedView;
    @BindView(R.id.fl)
    FrameLayout fl;

    private void openFunction() {
        Intent intent;
        // Cases that build an intent break to the shared startActivity below. Cases that launch
        // the picker or redirect return early, since intent stays unassigned for them.
        switch (clickedView.getId()) {
            case R.id.qib1:
                PrefStore ps = new PrefStore(getContext(), "status");
                // Processing needs both name and id stored under the "status" preferences. If
                // either is empty, the authentication screen opens with argument 0 instead.
                if (TextUtils.isEmpty(ps.getValue("name", "")) || TextUtils.isEmpty(ps.getValue("id", ""))) {
                    Authentication.start(activity, 0);
                    return;
                }
                intent = new Intent(activity, ImageProcessActivity.class);
                break;
            case R.id.qib2:
                // The three picker launches differ only in the s value, 1, 2 or 3. onPickResult
                // switches on result.b() with cases for the same three numbers.
                pickLauncher.launch(new PickerMediaParameter().r().s(1));
                return;
            case R.id.qib3:
                intent = new Intent(context, JigsawModelActivity.class);
                break;
            case R.id.qib4:
                pickLauncher.launch(new PickerMediaParameter().r().s(2));
                return;
            case R.id.qib5:
                pickLauncher.launch(new PickerMediaParameter().r().s(3));
                return;
            default:
                return;
        }
        startActivity(intent);
    }

    private void onPickResult(PickerMediaResult result) {
        // A cancelled pick ends here. After this the code takes the first entry of getResultData,
        // so a picked result is expected to hold at least one item.
        if (!result.isPicked()) {
            return;
        }
        switch (result.b()) {
            // 0 and 1 share the filter screen. Any value outside 0 to 3 is ignored.
            case 0:
            case 1:
                PsFilterActivity.helper.start(context, result.getResultData().get(0).getPath());
                return;
            case 2:
                PsCropActivity.helper.start(context, result.getResultData().get(0).getPath());
                return;
            case 3:
                // The bitmap is put in the static holder before MattingActivity starts. It is
                // decoded at half of the screen width and height.
                BitmapHolder.bitmap = BitmapUtils.decodeSampled(result.getResultData().get(0).getPath(), QMUIDisplayHelper.getScreenWidth(context) / 2, QMUIDisplayHelper.getScreenHeight(context) / 2);
                startActivity(new Intent(context, MattingActivity.class));
                return;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_ui;
    }

    @Override
    protected void initView() {
        addAdBanner(fl);
        topbar.setTitle("首页");
        // Registered here, before any button can be tapped, and the callback hands every result to
        // onPickResult. AndroidX requires registration before the fragment is started.
        pickLauncher = registerForActivityResult(new PickerMediaContract(), result -> onPickResult(result));
    }

    @Override
    protected void loadData() {
        // Posting defers openFunction until the main looper reaches this message, after the work
        // already queued.
        topbar.post(() -> openFunction());
    }

    @OnClick({R.id.qib1,R.id.qib2,R.id.qib3,R.id.qib4,R.id.qib5})
    public void onClick(View view) {
        clickedView = view;
        runWithAd();
    }
}
