/*
 * Home screen built around a horizontal scroll view whose image and PAG animation are three screen
 * widths wide, giving three pan positions (posBg 0 to 2). initData sizes those views, fades a
 * white background to transparent, starts the animation and, after layout, centres the scroll on
 * binding.view and places the storage-box, shop and pu panels relative to it. posX is written by
 * the image's touch listener and read by the scroll view's listener on finger-up; a swipe of at
 * least 60 px moves posBg one step and moveImg scrolls to match. Clicks are routed to other
 * activities and tracked, the ViewModel's running text drives a marquee banner, and a double back
 * press within two seconds closes the screen.
 */
package cn.dx.tideplay.ui;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import cn.dx.tideplay.R;
import cn.dx.tideplay.base.BaseActivity;
import cn.dx.tideplay.databinding.ActivityMainBinding;
import cn.dx.tideplay.ui.me.MeActivity;
import cn.dx.tideplay.ui.me.MessageActivity;
import cn.dx.tideplay.ui.me.NoticeActivity;
import cn.dx.tideplay.ui.shop.DXAppreciateActivity;
import cn.dx.tideplay.ui.shop.DisplayCaseActivity;
import cn.dx.tideplay.ui.shop.SearchGoodsActivity;
import cn.dx.tideplay.ui.shop.ShopListActivity;
import cn.dx.tideplay.utils.DisPlayUtils;
import cn.dx.tideplay.utils.Util;
import cn.dx.tideplay.vm.MainViewModel;
import cn.dx.tideplay.widget.statusbar.StatusBarColorManager;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.weldevel.mvvmsmart.BR;
import com.weldevel.mvvmsmart.utils.BarUtils;
import com.weldevel.mvvmsmart.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import org.libpag.PAGFile;
import org.libpag.PAGScaleMode;

/**
 * APP主页
 */
public class MainActivity extends BaseActivity<ActivityMainBinding, MainViewModel> implements View.OnClickListener {

    private StatusBarColorManager mStatusBarColorManager;

    /**
     * Last touch X in pixels, shared by the two touch listeners so finger-up can measure swipe
     * direction and distance.
     */
    private int posX;
    /**
     * Current pan position: 0 left, 1 centre, 2 right; the swipe handler keeps it within 0..2.
     */
    private int posBg;

    @Override
    public void initData() {
        super.initData();
        mStatusBarColorManager = new StatusBarColorManager(this);
        mStatusBarColorManager.setStatusBarColor(Color.BLACK, true, false);
        hideBottomUIMenu();

        RelativeLayout.LayoutParams linearParams =(RelativeLayout.LayoutParams) binding.llSearch.getLayoutParams();
        // Side margins are 30 dp and the top margin is the status-bar height plus 15 raw pixels,
        // keeping the search bar clear of the status bar.
        linearParams.setMargins(Util.dp2px(this,30.0F),BarUtils.getStatusBarHeight() + 15,Util.dp2px(this,30.0F),0);// 设置margin

        int screenWidth = DisPlayUtils.getScreenWidth(this) ;
        // The height adds status-bar and navigation-bar heights so the backdrop also reaches under
        // both bars.
        int screenHeight = DisPlayUtils.getScreenHeight(this) + BarUtils.getStatusBarHeight() + BarUtils.getNavigationBarHeight(this);

        RelativeLayout.LayoutParams paramsImage =(RelativeLayout.LayoutParams) binding.imageView.getLayoutParams();
        // Three screen widths give exactly the three positions that posBg and moveImg step
        // between.
        paramsImage.width = screenWidth * 3;
        paramsImage.height = screenHeight;

        binding.imageView.setLayoutParams(paramsImage);
        RelativeLayout.LayoutParams paramsPag =(RelativeLayout.LayoutParams) binding.pagView.getLayoutParams();
        paramsPag.width = screenWidth * 3;
        paramsPag.height = screenHeight;
        binding.pagView.setLayoutParams(paramsPag);

        // Fades the background from opaque white to transparent over 1500 ms; each frame clears
        // the overlay and applies the interpolated color.
        ValueAnimator colorAnim = ValueAnimator.ofObject(new ArgbEvaluator(), Color.parseColor("#FFFFFFFF"), Color.TRANSPARENT);
        colorAnim.setDuration(1500);
        colorAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                int currentColor = (int) animator.getAnimatedValue();
                binding.imageBg.getOverlay().clear();
                binding.imageBg.setBackgroundColor(currentColor);
            }
        });
        colorAnim.start();

        binding.pagView.setComposition(PAGFile.Load(getAssets(), "home.pag"));
        binding.pagView.setScaleMode(PAGScaleMode.Zoom);
        binding.pagView.setRepeatCount(0);
        binding.pagView.play();

        // Posting defers this until after layout, so getX and getY return laid-out positions.
        // Example: view at x=1620 on a 1080-wide screen scrolls to 1620 - 540 = 1080, centring it.
        // The panel offsets are raw pixels, not dp.
        binding.scrollView.postDelayed(() -> {
            int x = (int) (binding.view.getX() - DisPlayUtils.getScreenWidth(MainActivity.this) / 2);
            binding.scrollView.smoothScrollTo(x, 0);
            // Matches the centred start so the first swipe in either direction is allowed.
            posBg = 1;
            binding.llStorageBox.setX(binding.view.getX() + 750);
            binding.llStorageBox.setY(binding.view.getY() - 80);
            binding.llShop.setX(binding.view.getX() -300);
            binding.llShop.setY(binding.view.getY() - 460);
            binding.llPu.setX(binding.view.getX());
            binding.llPu.setY(binding.view.getY() - 460);
        }, 0);

        binding.imageView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Records the X of every event on the image, so posX tracks the most recent touch
                // point there.
                posX = (int) event.getX();
                return true;
            }
        });
        binding.scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
            }
        });

        binding.scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // In landscape all touches are swallowed, so the scroll view cannot be dragged or
                // swiped.
                if (Util.isCurOriLand(MainActivity.this)){
                    return true;
                }
                switch (event.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        break;
                    case MotionEvent.ACTION_DOWN:
                        break;
                    case MotionEvent.ACTION_UP:
                        int x = (int) event.getX();
                        // Example: posX=500 and finger up at 520 moves 20 px, under 60, so nothing
                        // happens.
                        if (Math.abs(x - posX) < 60) {
                            break;
                        }
                        // Finger up to the right (e.g. 500 to 700) steps to the left position; up
                        // to the left (500 to 300) steps right; at an end position the step is
                        // skipped.
                        if (x > posX) {
                            if (posBg == 0){
                                break;
                            }
                            posBg--;
                            moveImg();
                            posX = x;
                        } else if (x < posX) {
                            if (posBg == 2){
                                break;
                            }
                            posBg++;
                            moveImg();
                            posX = x;
                        }
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        break;
                    default:
                        break;
                }
                // Consuming every event keeps the scroll view's own drag handling from running, so
                // scrolling only happens through moveImg and the initial centring.
                return true;
            }
        });
        binding.tabMainStorageBox.setOnClickListener(this);
        binding.tabMainPu.setOnClickListener(this);
        binding.tabMsgMain.setOnClickListener(this);
        binding.tabMeMain.setOnClickListener(this);

        binding.btPu.setOnClickListener(this);
        binding.btShop.setOnClickListener(this);
        binding.btOrientation.setOnClickListener(this);
        binding.btStorageBox.setOnClickListener(this);
        binding.btNotice.setOnClickListener(this);
        binding.llSearch.setOnClickListener(this);


        binding.marqueeText.init(this);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // A non-empty text restarts the marquee and shows the banner; an empty one hides the
        // banner.
        viewModel.runningText.observe(this, s -> {
           if (!s.isEmpty()){
               binding.marqueeText.setText(s);
               binding.marqueeText.init(this);
               binding.marqueeText.startScroll();
               binding.llBanner.setVisibility(View.VISIBLE);
           }else{
               binding.llBanner.setVisibility(View.GONE);
           }
        });
        // Requested after the observer is attached so the result reaches it.
        viewModel.getBannerRunning();
    }
    /**
     * Positions 0 and 2 scroll by one screen width relative to the current offset, while position
     * 1 scrolls absolutely to centre binding.view; posting runs this after any pending layout.
     */
    public void moveImg() {
        binding.scrollView.post(new Runnable() {
            @Override
            public void run() {
                if (posBg == 0) {
                    binding.scrollView.smoothScrollBy(-DisPlayUtils.getScreenWidth(MainActivity.this), 0);
                } else if (posBg == 1) {
                    int x = (int) (binding.view.getX() - DisPlayUtils.getScreenWidth(MainActivity.this) / 2);
                    binding.scrollView.smoothScrollTo(x, 0);
                } else {
                    binding.scrollView.smoothScrollBy(DisPlayUtils.getScreenWidth(MainActivity.this), 0);
                }
            }
        });
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    @Override
    public int initVariableId() {
        return BR.mainViewModel;
    }

    @Override
    public void onClick(View v) {
        // Each tab and its matching button share one case, so both open the same screen.
        switch (v.getId()) {
            case R.id.tab_main_storage_box://收纳盒
            case R.id.bt_storage_box:
                startActivity(DisplayCaseActivity.class);
                break;
            case R.id.tab_main_pu://铺
            case R.id.bt_pu:
                startActivity(DXAppreciateActivity.class);
                break;
            case R.id.tab_me_main://我的
                // Opened for a result so onActivityResult can close this screen when the Me screen
                // returns result code 1000.
                startActivityForResult(new Intent(this, MeActivity.class), 1001);
                break;
            case R.id.bt_shop://商店
                startActivity(ShopListActivity.class);
                break;
            case R.id.tab_msg_main://消息
                startActivity(MessageActivity.class);
                break;
            case R.id.bt_orientation:
                // Toggles between portrait and landscape from the current orientation.
                if (Util.isCurOriLand(this)){
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }else{
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
                break;
            case R.id.bt_notice:
                startActivity(NoticeActivity.class);
                break;
            case R.id.ll_search://搜索
                try {
                    JSONObject properties = new JSONObject();
                    // Tags the search-click analytics event with the home page title before
                    // opening search.
                    properties.put("page_title", "首页");
                    SensorsDataAPI.sharedInstance().track("SearchClick", properties);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                startActivity(SearchGoodsActivity.class);
                break;
                default:
                    break;
        }
        // Runs after the switch, so every click is tracked, including ones that match no case.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
    /**
     * Time of the last back press that showed the exit hint; 0 means the first press always shows
     * it.
     */
    private long firstTime = 0;

    //重写父类方法监听键盘事件
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK://返回键连按两次退出应用程序
                // Returning true keeps the default back handling from closing the screen on the
                // first press.
                exitApp(2000);
                return true;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void exitApp(long timeDistance) {
        // Example: a press at t=10000 with firstTime 0 shows the hint and stores 10000; a press at
        // 11500 is 1500 ms later, under 2000, so the screen finishes.
        if (System.currentTimeMillis() - firstTime >= timeDistance) {
            ToastUtils.showShort("再按一次退出APP");
            firstTime = System.currentTimeMillis();
        } else {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request that returns result code 1000 closes this screen, whatever its request code.
        if (resultCode == 1000){
            finish();
        }
    }
}
