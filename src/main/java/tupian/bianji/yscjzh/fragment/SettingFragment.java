/*
 * Drives the settings tab: initView fills the title, a random user label, the report button and
 * the recommendation toggle, and viewClick dispatches every other tap. A tap either opens another
 * screen through the shared startActivity at the end of viewClick or acts in place and returns, as
 * the report panel and the toggle do. The top-bar button slides the report panel in, and its
 * confirm or cancel button slides it out. The toggle keeps its icon in step with RecommendConfig.
 */
package tupian.bianji.yscjzh.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.util.QMUIDirection;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.zilnxh.aipaao.ouuf.R;

import java.util.Random;

import tupian.bianji.yscjzh.activty.AboutActivity;
import tupian.bianji.yscjzh.activty.Authentication;
import tupian.bianji.yscjzh.activty.CheckIdCardActivity;
import tupian.bianji.yscjzh.activty.FeedbackActivity;
import tupian.bianji.yscjzh.activty.PrivacyActivity;
import tupian.bianji.yscjzh.ad.RecommendConfig;
import tupian.bianji.yscjzh.base.BaseFragment;
import tupian.bianji.yscjzh.util.PrefStore;

public class SettingFragment extends BaseFragment {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.tv_user)
    TextView tv_person;
    @BindView(R.id.report)
    ConstraintLayout report;
    @BindView(R.id.et_report)
    EditText et_report;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_phone)
    EditText et_phone;

    @BindView(R.id.qib_user_notice)
    ImageView qib_user_notice;

    /**
     * Returns a value from min up to max minus one, since nextInt's bound is exclusive:
     * randomInt(0, 1000) gives 0 to 999. max must be greater than min, or nextInt throws
     * IllegalArgumentException.
     */
    public static int randomInt(int min, int max) {
        return new Random().nextInt(max - min) + min;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_ui;
    }

    @Override
    protected void initView() {
        topBar.setTitle("我的");
        tv_person.setText("用户" + randomInt(0, 1000));
        // The right button's click slides the report panel in from the bottom over 1000 ms.
        topBar.addRightTextButton("举报", R.id.topbar_right_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QMUIViewHelper.slideIn(report, 1000, null, true, QMUIDirection.BOTTOM_TO_TOP);
            }
        });

        // The icon shows the stored setting at start, so it matches what the toggle in viewClick
        // will flip.
        if (RecommendConfig.isEnabled()) {
            qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
        } else {
            qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
        }

        // The toggle is shown only when the channel string equals one of the three listed values.
        // Otherwise GONE removes it from the layout.
        if (getString(R.string.channel).equals("vivo") || getString(R.string.channel).equals("xiaomi") || getString(R.string.channel).equals("baidu")) {
            qib_user_notice.setVisibility(View.VISIBLE);
        } else {
            qib_user_notice.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.feedback, R.id.layoutPrivacy, R.id.policy, R.id.about, R.id.qib_true, R.id.qib_false,R.id.name,R.id.qib_user_notice})
    public void viewClick(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.name:
                PrefStore ps = new PrefStore(getContext(), "status");
                // Same check as on the home tab: both name and id must be stored under "status",
                // or the authentication screen opens, here with argument 1.
                if (TextUtils.isEmpty(ps.getValue("name", "")) || TextUtils.isEmpty(ps.getValue("id", ""))) {
                    Authentication.start(activity, 1);
                    return;
                }
                intent = new Intent(activity, CheckIdCardActivity.class);
                break;
            case R.id.feedback:
                intent = new Intent(getActivity(), FeedbackActivity.class);
                break;
            case R.id.layoutPrivacy:
                PrivacyActivity.start(getContext(), 0);
                return;
            case R.id.policy:
                PrivacyActivity.start(getContext(), 1);
                return;
            case R.id.about:
                intent = new Intent(getActivity(), AboutActivity.class);
                break;
            case R.id.qib_true:
                // An empty report keeps the panel open and shows a tip instead.
                if (TextUtils.isEmpty(et_report.getText().toString())) {
                    showTip(topBar, "请填写举报内容");
                    return;
                }
                // No break follows. After the toast, control falls into the qib_false case, so a
                // submit also slides the panel out and clears all three fields.
                Toast.makeText(activity, "举报内容已提交", Toast.LENGTH_SHORT).show();
            case R.id.qib_false:
                QMUIViewHelper.slideOut(report, 1000, null, true, QMUIDirection.TOP_TO_BOTTOM);
                et_report.setText("");
                et_name.setText("");
                et_phone.setText("");
                return;
            case R.id.qib_user_notice:

                // The flip reads the current setting, writes its opposite and swaps the icon to
                // match.
                if (RecommendConfig.isEnabled()) {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
                    RecommendConfig.setEnabled(false);

                    Toast.makeText(getActivity(), "个性化推荐已关闭", Toast.LENGTH_SHORT).show();
                } else {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
                    RecommendConfig.setEnabled(true);

                    Toast.makeText(getActivity(), "个性化推荐已开启", Toast.LENGTH_SHORT).show();
                }
                return;
            default:
                return;
        }
        startActivity(intent);
    }
}
