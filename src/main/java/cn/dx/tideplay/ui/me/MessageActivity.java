/*
 * Shows a screen with two tabs drawn as libpag animations: tab 1 fills a gallery banner and a list
 * from emailList, and tab 2 fills two lists from msgList1 and msgList2. Tapping a tab animation
 * plays it, rewinds the other, switches the visible containers through toggleCheckPos and asks the
 * view model for that tab's data. The emailRed and msgRed flags put an asset name into the shared
 * fileName field, which createPAGImage reads when testReplaceImage swaps an animation's first
 * image layer. Tapping an entry logs an analytics event and opens a dialog that can lead to a
 * detail screen or a link.
 */
package cn.dx.tideplay.ui.me;

import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.dx.tideplay.App;
import cn.dx.tideplay.R;
import cn.dx.tideplay.adapter.MessageImgAdapter;
import cn.dx.tideplay.adapter.MsgBannerAdapter;
import cn.dx.tideplay.adapter.MsgEmailAdapter;
import cn.dx.tideplay.base.BaseActivity;
import cn.dx.tideplay.databinding.ActivityMessageBinding;
import cn.dx.tideplay.entity.EmailEntity;
import cn.dx.tideplay.entity.MessageEntity;
import cn.dx.tideplay.ui.shop.BarterForBarterDetailsActivity;
import cn.dx.tideplay.ui.shop.DXAppreciateDetailsActivity;
import cn.dx.tideplay.ui.shop.HolePlayActivity;
import cn.dx.tideplay.ui.shop.ShopDetailsActivity;
import cn.dx.tideplay.utils.CommonUtils;
import cn.dx.tideplay.utils.DialogUtil;
import cn.dx.tideplay.vm.MessageViewModel;
import cn.dx.tideplay.widget.statusbar.StatusBarColorManager;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.weldevel.mvvmsmart.BR;
import com.weldevel.mvvmsmart.utils.BarUtils;
import com.weldevel.mvvmsmart.utils.ToastUtils;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.listener.OnPageChangeListener;

import java.io.IOException;
import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;
import org.libpag.PAGFile;
import org.libpag.PAGImage;
import org.libpag.PAGScaleMode;
import org.libpag.PAGView;

public class MessageActivity extends BaseActivity<ActivityMessageBinding, MessageViewModel> {
    private StatusBarColorManager mStatusBarColorManager;
    /**
     * Selected tab: 1 for the emailList tab (banner, ll1, seekBar1) and 2 for the message tab
     * (ll2, seekBar). toggleCheckPos is the only method that changes it.
     */
    private int checkPos = 1;
    MsgEmailAdapter msgEmailAdapter;
    MessageImgAdapter messageImgAdapter1;
    MessageImgAdapter messageImgAdapter2;
    MsgBannerAdapter msgBannerAdapter;
    /**
     * Holds the wall-clock time in milliseconds taken during setup, not a duration. Both row click
     * handlers subtract it from the current time to report the milliseconds elapsed since the
     * screen was set up.
     */
    long event_duration;
    /**
     * Shared by the two flag observers and createPAGImage. Each observer writes it right before
     * calling testReplaceImage, so the decoded file matches the flag that fired. The initial value
     * is what the two replacements during setup decode.
     */
    String fileName = "iv_transparent.png";

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        App.item_source = "消息";
        mStatusBarColorManager = new StatusBarColorManager(this);
        mStatusBarColorManager.setStatusBarColor(Color.BLACK, true,false);
        hideBottomUIMenu();
        event_duration = System.currentTimeMillis();
        int screenWidth = CommonUtils.getScreenWidth(MessageActivity.this);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.rlTitle.getLayoutParams();
        // setMargins takes pixels, so the title row and the back button sit 30 px below the status
        // bar height.
        layoutParams.setMargins(0, BarUtils.getStatusBarHeight() + 30, 0, 0);
        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) binding.ivBack.getLayoutParams();
        layoutParams1.setMargins(0,BarUtils.getStatusBarHeight()+30,0,0);
        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) binding.recyclerView2.getLayoutParams();
        // recyclerView2 starts half a screen in, for example 540 px on a 1080 px wide screen. The
        // scroll listener below subtracts the same half from seekBar's maximum.
        layoutParams2.setMargins(screenWidth / 2, 0, 0, 0);
        PAGFile pagFile1 = PAGFile.Load(this.getAssets(), "msg1.pag");
        PAGFile pagFile2 = PAGFile.Load(this.getAssets(), "msg2.pag");
        // The image layer is replaced before setComposition hands each file to its view.
        testReplaceImage(pagFile1, binding.pagView1);
        testReplaceImage(pagFile2, binding.pagView2);
        binding.pagView1.setScaleMode(PAGScaleMode.Zoom);
        binding.pagView2.setScaleMode(PAGScaleMode.Zoom);
        binding.pagView1.setComposition(pagFile1);
        binding.pagView2.setComposition(pagFile2);
        // A repeat count of 1 plays the animation once per play() call. A tab animation therefore
        // rests on its end frame until the other tab's click rewinds it to progress 0.
        binding.pagView1.setRepeatCount(1);
        binding.pagView2.setRepeatCount(1);
        // checkPos still holds its initial value 1 here, so the tab 1 animation plays and tab 1 is
        // the one shown first.
        if (checkPos == 1){
            binding.pagView1.play();
        }
        else if (checkPos == 2){
            binding.pagView2.play();
        }
        msgEmailAdapter = new MsgEmailAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL,false));
        binding.recyclerView.setAdapter(msgEmailAdapter);
        messageImgAdapter1 = new MessageImgAdapter();
        binding.recyclerView1.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.recyclerView1.setAdapter(messageImgAdapter1);
        messageImgAdapter2 = new MessageImgAdapter();
        binding.recyclerView2.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.recyclerView2.setAdapter(messageImgAdapter2);

        // Each emission replaces the whole list: the adapter's data is cleared, the new list is
        // set and a full redraw is requested.
        viewModel.msgList1.observe(this,messageEntities -> {
            messageImgAdapter1.getData().clear();
            messageImgAdapter1.setList(messageEntities);
            messageImgAdapter1.notifyDataSetChanged();
        });

        binding.seekBar.setPadding(0,0,0,0);
        binding.seekBar.setThumbOffset(0);
        // The scroll-change listener API exists only from API 23. On older devices, scrolling
        // never updates seekBar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding.ll2.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                        // The maximum is recomputed on every scroll as recyclerView2's visible
                        // extent minus the half-screen margin. For example, an extent of 1080 on a
                        // 1080 px screen gives 540. Progress then follows ll2's scrollX.
                        int totalWidth = binding.recyclerView2.computeHorizontalScrollExtent()-screenWidth/2;
                        binding.seekBar.setMax(totalWidth);
                    // scrollX is the horizontal scroll position. Negative values are clamped to 0,
                    // and positive values are used as progress directly.
                    if (scrollX == 0){
                        binding.seekBar.setProgress(0);
                    }
                    else if (scrollX > 0){
                        binding.seekBar.setProgress(scrollX);
                    }else if (scrollX < 0){
                        binding.seekBar.setProgress(0);
                    }
                }
            });

        }

        viewModel.msgList2.observe(this,messageEntities -> {
            messageImgAdapter2.getData().clear();
            messageImgAdapter2.setList(messageEntities);
            messageImgAdapter2.notifyDataSetChanged();
        });

        viewModel.emailList.observe(this,emailEntities -> {
            // An empty list returns before anything is touched. The banner, seekBar1 and their
            // listeners keep whatever the last non-empty emission set, and this early return keeps
            // seekBar1's maximum from going negative.
            if (emailEntities.size() == 0)return;
            msgEmailAdapter.setNewInstance(emailEntities);
            // Every non-empty emission builds a new banner adapter, and the same list also goes to
            // the horizontal email list.
            msgBannerAdapter = new MsgBannerAdapter(emailEntities);
            binding.banner.setAdapter(msgBannerAdapter)
                    .addBannerLifecycleObserver(MessageActivity.this);
            binding.banner.setBannerGalleryEffect(40,40,1f);
            binding.banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(Object data, int position) {
                    EmailEntity emailEntity = (EmailEntity) data;
                    // A readState of 2 makes the view model post this entry's id through
                    // postSaveMail before the dialog opens. Other states skip that call.
                    if (emailEntity.getReadState() == 2){
                        viewModel.postSaveMail(emailEntity.getId());
                    }
                    // Only the "sure" result calls postReceiveGood with the entry's id and title.
                    // Any other result closes without a request.
                    DialogUtil.showMessageEmailDialog(MessageActivity.this, emailEntity, s -> {
                        if (s.equals("sure")){
                            viewModel.postReceiveGood(emailEntity.getId(),emailEntity.getTitle());
                        }
                    });
                }
            });
            binding.seekBar1.setPadding(0,0,0,0);
            binding.seekBar1.setThumbOffset(0);
            // Each banner page is worth 100 progress units. With 4 entries the maximum is 300, and
            // selecting page 2 sets progress to 200. A single entry gives a maximum of 0.
            binding.seekBar1.setMax((emailEntities.size()-1)*100);
            binding.banner.addOnPageChangeListener(new OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    Log.e("positionOffsetPixels", "" + positionOffsetPixels);
                }

                @Override
                public void onPageSelected(int position) {
                    binding.seekBar1.setProgress(position*100);
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
        });

        // Rows in recyclerView1 and recyclerView2 go through the same flow: optional read report,
        // analytics event, then dialog. Only the adapter that supplies the entry differs.
        messageImgAdapter1.setOnItemClickListener((adapter, view, position) -> {
            MessageEntity messageEntity = messageImgAdapter1.getData().get(position);
            if (messageEntity.getReadState() == 2){
                viewModel.postSaveMessage(messageEntity.getId());
            }
            // The CampaignDetail event carries the entry's title, launch and end times, and the
            // milliseconds since setup. campaign_type is read from App.displayLocationList, using
            // displayLocation as the index. A JSONException only prints its trace, and the dialog
            // still opens.
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("campaign_source",App.item_source);
                jsonObject.put("campaign_start",messageImgAdapter1.getData().get(position).getLaunchTime());
                jsonObject.put("campaign_end", messageImgAdapter1.getData().get(position).getUnderTime());
                jsonObject.put("event_duration",System.currentTimeMillis()-event_duration);
                jsonObject.put("campaign_type",App.displayLocationList.get(messageImgAdapter1.getData().get(position).getDisplayLocation()));
                jsonObject.put("campaign_title",messageImgAdapter1.getData().get(position).getTitle());
                SensorsDataAPI.sharedInstance().track("CampaignDetail", jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // On "sure", contentType 0 opens an in-app screen chosen by displayLocation 0 to 3 and
            // passes contentUrl as the "id" extra. contentType 1 treats contentUrl as a URI for
            // ACTION_VIEW.
            DialogUtil.showMessageImgDialog(this, messageImgAdapter1.getData().get(position).getImage(), messageEntity.getContent(), new DialogUtil.AtyClickListener() {
                @Override
                public void atyClickListener(String string) {
                    if (string.equals("sure")){
                        if (messageEntity.getContentType() == 0){
                            Intent intent = new Intent();
                            if (messageEntity.getDisplayLocation() == 0){
                                intent.setClass(MessageActivity.this,ShopDetailsActivity.class);
                            }else if (messageEntity.getDisplayLocation() == 1){
                                intent.setClass(MessageActivity.this,DXAppreciateDetailsActivity.class);
                            }else if (messageEntity.getDisplayLocation() == 2){
                                intent.setClass(MessageActivity.this, HolePlayActivity.class);
                            }else if (messageEntity.getDisplayLocation() == 3){
                                intent.setClass(MessageActivity.this,BarterForBarterDetailsActivity.class);
                            }
                            intent.putExtra("id",messageEntity.getContentUrl());
                            startActivity(intent);
                        }
                        else if (messageEntity.getContentType() == 1){
                            // Any exception while parsing or launching shows a short toast instead
                            // of propagating. This includes the case where no installed app
                            // handles the URI.
                            try {
                                Uri uri = Uri.parse(messageEntity.getContentUrl());
                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                startActivity(intent);
                            } catch (Exception e) {
                                ToastUtils.showShort("链接错误");
                            }

                        }
                    }
                }
            });
        });

        // Same flow as the recyclerView1 handler, reading the tapped entry from
        // messageImgAdapter2.
        messageImgAdapter2.setOnItemClickListener((adapter, view, position) -> {
            MessageEntity messageEntity = messageImgAdapter2.getData().get(position);
            if (messageEntity.getReadState() == 2){
                viewModel.postSaveMessage(messageEntity.getId());
            }
            // The event holds the same fields as in the other handler, only put in a different
            // order.
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("campaign_source",App.item_source);
                jsonObject.put("campaign_title",messageImgAdapter2.getData().get(position).getTitle());
                jsonObject.put("campaign_start", messageImgAdapter2.getData().get(position).getLaunchTime());
                jsonObject.put("campaign_end", messageImgAdapter2.getData().get(position).getUnderTime());
                jsonObject.put("event_duration",System.currentTimeMillis()-event_duration);
                jsonObject.put("campaign_type",App.displayLocationList.get(messageImgAdapter2.getData().get(position).getDisplayLocation()));
                SensorsDataAPI.sharedInstance().track("CampaignDetail", jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            DialogUtil.showMessageImgDialog(this, messageImgAdapter2.getData().get(position).getImage(), messageEntity.getContent(), new DialogUtil.AtyClickListener() {
                @Override
                public void atyClickListener(String string) {
                    if (string.equals("sure")){
                        if (messageEntity.getContentType() == 0){
                            Intent intent = new Intent();
                            if (messageEntity.getDisplayLocation() == 0){
                                intent.setClass(MessageActivity.this,ShopDetailsActivity.class);
                            }else if (messageEntity.getDisplayLocation() == 1){
                                intent.setClass(MessageActivity.this,DXAppreciateDetailsActivity.class);
                            }else if (messageEntity.getDisplayLocation() == 2){
                                intent.setClass(MessageActivity.this, HolePlayActivity.class);
                            }else if (messageEntity.getDisplayLocation() == 3){
                                intent.setClass(MessageActivity.this,BarterForBarterDetailsActivity.class);
                            }
                            intent.putExtra("id",messageEntity.getContentUrl());
                            startActivity(intent);
                        }
                        else if (messageEntity.getContentType() == 1){
                            try {
                                Uri uri = Uri.parse(messageEntity.getContentUrl());
                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                startActivity(intent);
                            } catch (Exception e) {
                                ToastUtils.showShort("链接错误");
                            }

                        }
                    }
                }
            });
        });

        // Tapping the tab that is already selected only records the click for analytics. Switching
        // plays this animation, stops the other and rewinds it to progress 0 so it replays from
        // its start next time.
        binding.pagView1.setOnClickListener(v -> {
            if (checkPos == 1){
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            binding.pagView1.play();
            binding.pagView2.stop();
            binding.pagView2.setProgress(0);
            toggleCheckPos();
            // Each switch to tab 1 requests the mail list again, and the emailList observer
            // rebuilds the banner from the result.
            viewModel.getMailList();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        binding.pagView2.setOnClickListener(v -> {
            if (checkPos == 2){
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            binding.pagView2.play();
            binding.pagView1.stop();
            binding.pagView1.setProgress(0);
            toggleCheckPos();
            // Each switch to tab 2 requests the message lists, which reach the two adapters
            // through the msgList1 and msgList2 observers.
            viewModel.getMessageList();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        binding.ivBack.setOnClickListener(v -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // On opening, the screen requests the unread state and tab 1's data. In this class,
        // getMessageList is called only from tab 2's tap handler.
        viewModel.getNotReadMsg();
        viewModel.getMailList();

        // A true flag selects the transparent image and false the red-point image. The chosen file
        // is then decoded into tab 1's animation.
        viewModel.emailRed.observe(this,aBoolean -> {
            if (aBoolean){
                fileName = "iv_transparent.png";
            }else {
                fileName = "icon_msg_red_point.png";
            }
            testReplaceImage(pagFile1,binding.pagView1);
        });

        // Same choice for tab 2's animation. It writes the same fileName field as the observer
        // above, so the assignment and the replacement call must stay together in this order.
        viewModel.msgRed.observe(this,aBoolean -> {
            if (aBoolean){
                fileName = "iv_transparent.png";
            }else {
                fileName = "icon_msg_red_point.png";
            }
            testReplaceImage(pagFile2,binding.pagView2);
        });
    }

    /**
     * Flips checkPos between 1 and 2 and shows only that tab's container and seek bar. Returning
     * to tab 1 also resets seekBar1 to 0.
     */
    private void toggleCheckPos(){
        checkPos = checkPos == 1 ? 2 : 1;
        if (checkPos == 1) {
            binding.seekBar1.setProgress(0);
            binding.seekBar1.setVisibility(View.VISIBLE);
            binding.seekBar.setVisibility(View.GONE);
            binding.ll1.setVisibility(View.VISIBLE);
            binding.ll2.setVisibility(View.GONE);
        } else {
            binding.seekBar1.setVisibility(View.GONE);
            binding.seekBar.setVisibility(View.VISIBLE);
            binding.ll1.setVisibility(View.GONE);
            binding.ll2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 替换图片测试
     */
     void testReplaceImage(PAGFile pagFile,PAGView pagView) {
        // Only image layer 0 is replaced. A null file or view, or a composition with no image
        // layers, is left as it was.
        if (pagFile != null && pagView != null) {
            if (pagFile.numImages() > 0) {
                pagFile.replaceImage(0, createPAGImage());
            }
        }
    }

    /**
     * 创建 PAGImage
     */
    private PAGImage createPAGImage() {
        // Opens the asset named by fileName at call time, decodes it into a bitmap and closes the
        // stream. A failed open only prints its trace.
        AssetManager assetManager = getAssets();
        InputStream stream = null;
        try {
            stream = assetManager.open(fileName);
        } catch (IOException e) {
            e.printStackTrace();
        }
        Bitmap bitmap = BitmapFactory.decodeStream(stream);
        try {
            if (stream != null) {
                stream.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // 将 Bitmap 转换成 PAGImage 对象
        if (bitmap == null) {
            // An asset that does not decode into a bitmap yields null instead of a PAGImage.
            return null;
        }
        return PAGImage.FromBitmap(bitmap);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        // Layout inflated into the binding for this screen.
        return R.layout.activity_message;
    }
    @Override
    public int initVariableId() {
        // Data-binding variable id under which the view model is bound to the layout.
        return BR.messageViewModel;
    }
}
