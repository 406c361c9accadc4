/*
 * Shows a tab of avatar images in two grids plus three menu entries, and opens either a
 * full-screen preview or a list screen. A tap only records what was chosen, the list and index for
 * an avatar or the view for a menu, and calls runWithAd. The task that loadData posts reads those
 * fields, acts on them and clears them. The avatar preview needs storage permission. Without it, a
 * dialog offers to request the permission and passes the preview to the request as its callback.
 */
package tupian.bianji.yscjzh.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.permissions.XXPermissions;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.zilnxh.aipaao.ouuf.R;

import java.util.List;

import tupian.bianji.yscjzh.activty.function.MoreActivit;
import tupian.bianji.yscjzh.ad.AdFragment;
import tupian.bianji.yscjzh.adapter.ImageAdapter;
import tupian.bianji.yscjzh.decoration.GridSpaceItemDecoration;
import tupian.bianji.yscjzh.util.ImageResources;
import tupian.bianji.yscjzh.util.PermissionUtils;

public class Tab3Frament extends AdFragment {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.list1)
    RecyclerView list1;
    @BindView(R.id.list2)
    RecyclerView list2;
    @BindView(R.id.fl)
    FrameLayout fl;

    private ImageAdapter adapter1;
    private ImageAdapter adapter2;
    /**
     * Each of these is a subList view of the list getAvatars returned, not a separate copy.
     */
    private List<String> list1Data;
    private List<String> list2Data;
    /**
     * List the pending preview pages through. It points at list1Data or list2Data, depending on
     * which grid was tapped.
     */
    private List<String> selectedList;
    /**
     * -1 means no avatar preview is pending. The posted task checks this before clickedView, so a
     * pending avatar takes priority over a menu.
     */
    private int selectedIndex = -1;
    /**
     * Menu view waiting for the posted task. null means none, and the task sets it back to null
     * after use.
     */
    private View clickedView;

    private boolean hasStoragePermission() {
        // Returns true if either permission is granted. The grant path below asks only for
        // MANAGE_EXTERNAL_STORAGE.
        return XXPermissions.isGranted(activity, "android.permission.MANAGE_EXTERNAL_STORAGE") || XXPermissions.isGranted(activity, "android.permission.WRITE_EXTERNAL_STORAGE");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab3;
    }

    @Override
    protected void initView() {
        addAdBanner(fl);
        topBar.setTitle("复古头像");
        initList1();
        initList2();
    }

    private void initList1() {
        // Four columns with 13 dp gaps converted to pixels, so the eight items of list1 fill two
        // rows.
        list1.setLayoutManager(new GridLayoutManager(getContext(), 4));
        list1.addItemDecoration(new GridSpaceItemDecoration(4, QMUIDisplayHelper.dp2px(getContext(), 13), QMUIDisplayHelper.dp2px(getContext(), 13)));
        // subList(0, 8) takes items 0 to 7, and subList(8, 38) below takes items 8 to 37, 30 in
        // all. Both throw IndexOutOfBoundsException if getAvatars returns fewer than 38 items.
        list1Data = ImageResources.getAvatars("励志头像").subList(0, 8);
        adapter1 = new ImageAdapter(list1Data);
        list1.setAdapter(adapter1);
        adapter1.setOnItemClickListener((baseAdapter, v, position) -> onList1ItemClick(baseAdapter, v, position));
    }

    private void initList2() {
        // Three columns with 12 dp gaps, so the 30 items of list2 fill ten rows.
        list2.setLayoutManager(new GridLayoutManager(getContext(), 3));
        list2.addItemDecoration(new GridSpaceItemDecoration(3, QMUIDisplayHelper.dp2px(getContext(), 12), QMUIDisplayHelper.dp2px(getContext(), 12)));
        list2Data = ImageResources.getAvatars("励志头像").subList(8, 38);
        adapter2 = new ImageAdapter(list2Data);
        list2.setAdapter(adapter2);
        adapter2.setOnItemClickListener((baseAdapter, v, position) -> onList2ItemClick(baseAdapter, v, position));
    }

    private void onList1ItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The grid's own data list is recorded, so the preview pages through the same images and
        // starts at the tapped position.
        selectedList = list1Data;
        selectedIndex = position;
        runWithAd();
    }

    private void onList2ItemClick(BaseQuickAdapter adapter, View view, int position) {
        selectedList = list2Data;
        selectedIndex = position;
        runWithAd();
    }

    @Override
    protected void loadData() {
        fl.post(new Runnable() {
            // Same preview as in run, used as the permission request's callback. It also resets
            // selectedIndex so that a later posted task does not open the preview again.
            private void saveAvatar() {
                ImagePreview.getInstance()
                        .setContext(requireContext())
                        .setIndex(selectedIndex)
                        .setImageList(selectedList)
                        .setShowDownButton(true)
                        .setShowCloseButton(true)
                        .start();
                selectedIndex = -1;
            }

            private void onGrantClick(QMUIDialog dialog, int which) {
                // The dialog is closed before the permission request starts.
                dialog.dismiss();
                PermissionUtils.requestPermission(context, () -> saveAvatar(), "android.permission.MANAGE_EXTERNAL_STORAGE");
            }

            @Override
            public void run() {
                if (selectedIndex != -1) {
                    if (hasStoragePermission()) {
                        ImagePreview.getInstance()
                                .setContext(requireContext())
                                .setIndex(selectedIndex)
                                .setImageList(selectedList)
                                .setShowDownButton(true)
                                .setShowCloseButton(true)
                                .start();
                        // Reset so that the next posted task skips this branch and falls to the
                        // menu branch or does nothing.
                        selectedIndex = -1;
                    } else {
                        // Without permission, selectedIndex stays set. saveAvatar, which is passed
                        // to the permission request, clears it later.
                        // A menu tap drops it.
                        new QMUIDialog.MessageDialogBuilder(context)
                                .setTitle("提示：")
                                .setMessage("未授予储存权限，无法保存头像")
                                .addAction("取消", (dialog, which) -> dialog.dismiss())
                                .addAction("去授权", (dialog, which) -> onGrantClick(dialog, which))
                                .show();
                    }
                } else if (clickedView != null) {
                    // menu0 opens the list screen with 1, menu1 with 2 and more with 0. Any other
                    // id is ignored but still clears clickedView.
                    switch (clickedView.getId()) {
                        case R.id.menu0:
                            MoreActivit.start(activity, 1);
                            break;
                        case R.id.menu1:
                            MoreActivit.start(activity, 2);
                            break;
                        case R.id.more:
                            MoreActivit.start(activity, 0);
                            break;
                        default:
                            break;
                    }
                    clickedView = null;
                }
            }
        });
    }

    @OnClick({
            R.id.more,
            R.id.menu0,
            R.id.menu1,
    })
    public void onClick(View view) {
        // Stored for the task that loadData posts.
        // An avatar left by a cancelled dialog or a refused grant is dropped, so the menu wins.
        clickedView = view;
        selectedIndex = -1;
        runWithAd();
    }
}
