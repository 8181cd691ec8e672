/*
 * Base screen for data-bound activities: it observes the view model's UI event holder and turns
 * those events into a shared loading dialog and status-layout switches. It also locks most screens
 * to portrait and pins font scaling to the defaults. initViewObservable registers the observers
 * before handing over to the parent. The content, empty and error events only take effect once a
 * subclass sets mStatusLayout. The dialog and its indicator are built on the first showDialog call
 * and reused afterwards.
 */
package cn.dx.tideplay.base;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.ViewDataBinding;

import cn.dx.tideplay.R;
import cn.dx.tideplay.utils.Util;

import com.afollestad.materialdialogs.MaterialDialog;
import com.teltabex.library.statuslayout.StatusLayout;
import com.wang.avi.AVLoadingIndicatorView;
import com.weldevel.mvvmsmart.base.BaseActivityMVVM;

public abstract class BaseActivity<V extends ViewDataBinding, VM extends BaseViewModel> extends BaseActivityMVVM<V, VM> {

    /**
     * Null until the first showDialog call builds it. avi is looked up from this dialog in the
     * same branch, so the two are set together.
     */
    private MaterialDialog dialog;
    private AVLoadingIndicatorView avi;
    /**
     * Assigned by subclasses; while it is null, the load-finished, empty and network-error events
     * are dropped.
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
        // Reuse path: the dialog kept from the first call is shown again, and the indicator
        // restarts with its animated show.
        if (dialog != null) {
            dialog.show();
            avi.smoothToShow();
        } else {
            // First call: showDialog uses only the builder of the dialog that showLoadDialog
            // returns. Builder.show builds and shows a new dialog, and that new dialog is the one
            // kept. Its window is then made transparent and sized to 60 dp on each side through
            // Util.dp2px.
            dialog = showLoadDialog(this).getBuilder().show();
            // Touches outside the dialog no longer close it, but cancelable(true) from the builder
            // still lets the back key dismiss it.
            dialog.setCanceledOnTouchOutside(false);
            Window window = dialog.getWindow();
            window.setBackgroundDrawableResource(R.color.transparent);
            window.setLayout(Util.dp2px(this, 60), Util.dp2px(this, 60));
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
        // The isShowing guard turns repeated dismiss events into no-ops. The dialog object is
        // kept, so the next show reuses it.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            avi.smoothToHide();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the class name of the top activity in the most recent running task. When that name
        // is MainActivity, the method returns before the orientation lock, so that screen keeps
        // its default orientation. Any other top activity gets portrait.
        ActivityManager.RunningTaskInfo info = ((ActivityManager) getSystemService(ACTIVITY_SERVICE))
                .getRunningTasks(1).get(0);
        String className = info.topActivity.getClassName();      //完整类名
        if(className.equals("cn.dx.tideplay.ui.MainActivity")){
            return;
        }
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//强制为竖屏
    }

    @Override
    public Resources getResources() {//禁止app字体大小跟随系统字体大小调节
        // Every call resets a fresh configuration to its defaults, which sets the font scale back
        // to 1.0 before the resources are returned.
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }

    /**
     * 隐藏虚拟按键，并且全屏
     */

    protected void hideBottomUIMenu() {
        //隐藏虚拟按键，并且全屏
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) { // lower api
            // This branch covers API levels above Honeycomb and below KitKat. At Honeycomb or
            // lower, neither branch runs and nothing is hidden.
            View v = this.getWindow().getDecorView();
            v.setSystemUiVisibility(View.GONE);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //for new api versions.
            Window window = getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            // With the immersive flag, the hidden navigation bar stays hidden while the user
            // interacts and comes back only on an edge swipe.
            params.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE;
            window.setAttributes(params);
        }

    }
}
