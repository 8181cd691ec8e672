/*
 * Fragment counterpart of the activity base: the same view-model events drive a reusable loading
 * dialog and an optional status layout. getActivity supplies the context for building and sizing
 * the dialog. Observers are registered with the fragment as lifecycle owner, before the parent's
 * initViewObservable runs.
 */
package cn.dx.tideplay.base;

import android.content.Context;
import android.view.Window;

import androidx.databinding.ViewDataBinding;

import cn.dx.tideplay.R;
import cn.dx.tideplay.utils.Util;

import com.afollestad.materialdialogs.MaterialDialog;
import com.teltabex.library.statuslayout.StatusLayout;
import com.wang.avi.AVLoadingIndicatorView;
import com.weldevel.mvvmsmart.base.BaseFragmentMVVM;

public abstract class BaseFragment<V extends ViewDataBinding, VM extends BaseViewModel> extends BaseFragmentMVVM<V, VM> {

    private MaterialDialog dialog;
    private AVLoadingIndicatorView avi;

    /**
     * Left for subclasses to set; while it is null, the content, empty and error events have no
     * visible effect.
     */
    public StatusLayout mStatusLayout;

    @Override
    public void initViewObservable() {
        registerUIChangeLiveDataCallBack();
        super.initViewObservable();
    }

    //注册 ViewModel 与View的契约UI回调事件
    protected void registerUIChangeLiveDataCallBack() {
        //加载对话框显示
        viewModel.getUC().getShowDialogEvent().observe(this, s -> showDialog());

        //加载对话框消失
        viewModel.getUC().getDismissDialogEvent().observe(this, v -> dismissDialog());

        //数据加载完毕
        viewModel.getUC().getLoadDataFinishEvent().observe(this, v -> {
            if (mStatusLayout != null) {
                mStatusLayout.showContentLayout();
            }
        });

        //数据为空
        viewModel.getUC().getEmptyDataEvent().observe(this, v -> {
            if (mStatusLayout != null) {
                mStatusLayout.showEmptyLayout();
            }
        });

        //网络错误
        viewModel.getUC().getNetworkErrorEvent().observe(this, v -> {
            if (mStatusLayout != null) {
                mStatusLayout.showErrorLayout();
            }
        });

    }

    public void showDialog() {
        if (dialog != null) {
            dialog.show();
            avi.smoothToShow();
        } else {
            // The fragment must be attached when the dialog is first built, because getActivity
            // provides both the dialog's context and the context for the 60 dp size.
            dialog = showLoadDialog(getActivity()).getBuilder().show();
            dialog.setCanceledOnTouchOutside(false);
            Window window = dialog.getWindow();
            window.setBackgroundDrawableResource(R.color.transparent);
            window.setLayout(Util.dp2px(getActivity(), 60), Util.dp2px(getActivity(), 60));
            avi = (AVLoadingIndicatorView) dialog.findViewById(R.id.avi);
            avi.show();
        }
    }


    public MaterialDialog showLoadDialog(Context context) {
        return new MaterialDialog.Builder(context)
                .customView(R.layout.dialog_loading, false)
                .cancelable(true)
                .build();
    }

    public void dismissDialog() {
        // Once the dialog is hidden, further dismiss events do nothing; the dialog object is kept
        // so the next show reuses it.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            avi.smoothToHide();
        }
    }

}
