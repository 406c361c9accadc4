/*
 * Inflates the tab's layout without attaching it, binds its views, stores the host activity and
 * context, and only then calls initView, so initView can use both the bound views and those
 * fields.
 */
package tupian.bianji.yscjzh.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

/**
 * Base of the tabs: inflates getLayoutId(), binds it through the X_ViewBinding class, then calls
 * initView().
 */
public abstract class BaseFragment extends Fragment {
    /**
     * Null until onCreateView runs; AdFragment.runWithAd passes it on for the interstitial, so it
     * depends on the view having been created.
     */
    protected FragmentActivity activity;
    protected Context context;

    protected abstract int getLayoutId();

    protected abstract void initView();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        activity = requireActivity();
        context = requireContext();
        initView();
        return view;
    }

    protected void showTip(View view, String tip) {
        Toast.makeText(view.getContext(), tip, Toast.LENGTH_SHORT).show();
    }
}
