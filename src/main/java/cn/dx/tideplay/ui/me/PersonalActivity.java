/*
 * Shows and edits the logged-in user's profile: avatar, birth date, gender and nickname, and lets
 * the user copy their ID. initViewObservable styles the status bar, offsets the header, fills the
 * gender options, registers LiveData observers on PersonalViewModel and wires the click listeners,
 * then calls viewModel.getUserInfo last. Each edit follows one pattern: a picker or dialog writes
 * the chosen value into a view-model field, then getUpdateUserInfo is called. Changing the avatar
 * takes two steps: a tap requests the avatar list, and the list's observer opens the chooser
 * dialog. Every click listener ends by passing its view to
 * SensorsDataAutoTrackHelper.trackViewOnClick.
 */
package cn.dx.tideplay.ui.me;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import cn.dx.tideplay.R;
import cn.dx.tideplay.base.BaseActivity;
import cn.dx.tideplay.databinding.ActivityPersonalBinding;
import cn.dx.tideplay.utils.DateUtils;
import cn.dx.tideplay.utils.DialogUtil;
import cn.dx.tideplay.utils.NewGlideEngine;
import cn.dx.tideplay.utils.Util;
import cn.dx.tideplay.vm.PersonalViewModel;
import cn.dx.tideplay.widget.statusbar.StatusBarColorManager;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.weldevel.mvvmsmart.BR;
import com.weldevel.mvvmsmart.http.ClassificationEntity;
import com.weldevel.mvvmsmart.http.UserInfoUtil;
import com.weldevel.mvvmsmart.utils.BarUtils;
import com.weldevel.mvvmsmart.utils.GlideLoadUtils;
import com.weldevel.mvvmsmart.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class PersonalActivity extends BaseActivity<ActivityPersonalBinding, PersonalViewModel> {
    /**
     * Gender labels in picker order. The picker's first index selects a label from this list, and
     * the label checks below turn indexes 0, 1 and 2 into sexType 0, 1 and 2.
     */
    private ArrayList<String> genderList = new ArrayList<>();
    /**
     * A new date picker is built on every birth-date tap.
     */
    TimePickerView pvTime;
    /**
     * A new gender picker is built on every gender tap.
     */
    private OptionsPickerView pvNoLinkOptions;
    /**
     * Photo-source entries, filled in initViewObservable with take-photo first and
     * choose-from-album second.
     */
    List<ClassificationEntity> mTypeList;
    private StatusBarColorManager mStatusBarColorManager;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_personal;
    }

    @Override
    public int initVariableId() {
        return BR.personalViewModel;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        mStatusBarColorManager = new StatusBarColorManager(this);
        mStatusBarColorManager.setStatusBarColor(Color.BLACK,true,false);

        // The header row is pushed down by the status-bar height plus 20.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.relative.getLayoutParams();
        layoutParams.setMargins(0, BarUtils.getStatusBarHeight()+20, 0, 0);
        hideBottomUIMenu();
        mTypeList = new ArrayList<>();
        ClassificationEntity cl = new ClassificationEntity();
        cl.setTitle("拍照");
        mTypeList.add(cl);
        ClassificationEntity cl1 = new ClassificationEntity();
        cl1.setTitle("从相册选择");
        mTypeList.add(cl1);

        genderList.add("男");
        genderList.add("女");
        genderList.add("未知");
        // Null URLs are skipped. Otherwise the avatar is loaded into ivHeader with icon_me_header1
        // passed as the default drawable.
        viewModel.faceImg.observe(this, s -> {
            if (s!=null)
            GlideLoadUtils.loadImage(PersonalActivity.this, s, R.drawable.icon_me_header1, binding.ivHeader);
        });

        viewModel.faceImgList.observe(this,avatars -> {
            // This runs after getUserAvatar delivers the list. The dialog returns the chosen
            // index, which is stored in viewModel.face before the update request.
            DialogUtil.showChooseAvatarDialog(this, avatars, index -> {
                viewModel.face = index;
                viewModel.getUpdateUserInfo();
            });
        });
        binding.llAvatar.setOnClickListener(view -> {
            viewModel.getUserAvatar();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        binding.llDataBirth.setOnClickListener(view -> {
            //选择日期
            Calendar startDate = Calendar.getInstance();
            // Calendar months are zero-based, so the earliest selectable date is 1 February 1900.
            startDate.set(1900,1 ,1);
            Calendar endDate = Calendar.getInstance();
            endDate.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
            // Today's year, month and day are read in GMT+8 and written back. That makes today in
            // that zone both the latest selectable date and the initial selection.
            endDate.set(endDate.get(Calendar.YEAR),endDate.get(Calendar.MONTH),endDate.get(Calendar.DATE));

            pvTime = new TimePickerBuilder(PersonalActivity.this, new OnTimeSelectListener() {

                @Override
                public void onTimeSelect(Date date, View v) {//选中事件回调
                    // DateUtils formats the picked date into birthText before the update is sent.
                    viewModel.birthText.setValue(DateUtils.getFormatDate(date));
                    viewModel.getUpdateUserInfo();
                }
            }).setSubmitColor(0xffE11A26)
                    .setCancelColor(0xff999999)
                    .setRangDate(startDate, endDate)
                    .setDate(endDate)
                    .build();

            pvTime.show();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        binding.llGender.setOnClickListener(view -> {
            // Only the first picker level is used. Because setSelectOptions(0) runs on every tap,
            // the wheel always opens on the first label rather than on the current gender.
            pvNoLinkOptions = new OptionsPickerBuilder(PersonalActivity.this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    binding.tvGender.setText(genderList.get(options1));
                    // sexType is derived from the label text. For example, picking index 1 shows
                    // the second label, which matches the second check and gives sexType 1; any
                    // label that matches neither check gives 2.
                    if (binding.tvGender.getText().toString().equals("男")){
                        viewModel.sexType=0;
                    }else if (binding.tvGender.getText().toString().equals("女")){
                        viewModel.sexType=1;
                    }else {
                        viewModel.sexType=2;
                    }
                    viewModel.getUpdateUserInfo();
                }
            }).setOptionsSelectChangeListener((options1, options2, options3) -> {

            }).setSubmitColor(0xffE11A26)
                    .setCancelColor(0xff999999)
                    .build();

            pvNoLinkOptions.setPicker(genderList);
            pvNoLinkOptions.setSelectOptions(0);
            pvNoLinkOptions.show();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        binding.llName.setOnClickListener(view -> {
            // The dialog callback receives the entered text, which is written to nickNameText and
            // then sent with getUpdateUserInfo.
            DialogUtil.showEditTextDialog(this, text -> {
                viewModel.nickNameText.setValue(text);
                viewModel.getUpdateUserInfo();
            });
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        binding.ivCopy.setOnClickListener(view -> {
            // This copies whatever text the ID label currently shows, then shows the success
            // toast.
            Util.copyStr(PersonalActivity.this,binding.tvId.getText().toString());
            ToastUtils.showShort("ID复制成功");
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        binding.ivBack.setOnClickListener(view -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        // The request is made last, after every observer and listener above is registered.
        viewModel.getUserInfo();
    }

    /**
     * Opens the camera when isCamera is true. Otherwise it opens a single-selection image gallery
     * with three columns, compression on, and cropping and GIFs off. Both routes hand the picked
     * media to an OnResultCallbackListener.
     */
    private void checkPhoto(boolean isCamera) {
        if (isCamera){
            PictureSelector.create(this)
                    .openCamera(PictureMimeType.ofImage())
                    .loadImageEngine(NewGlideEngine.createGlideEngine())
                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(List<LocalMedia> result) {
                            for (LocalMedia media : result) {
                                if (media.getCompressPath() == null || media.getCompressPath().isEmpty()) {
                                }
                            }

                        }

                        @Override
                        public void onCancel() {

                        }
                    });
        }else {
            // In this branch isCamera is false, so isCamera(isCamera) turns off the camera entry
            // inside the gallery.
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .imageEngine(NewGlideEngine.createGlideEngine())
                    .theme(R.style.picture_default_style)//主题
                    .isWeChatStyle(true)//是否使用微信图片选择风格
                    .imageSpanCount(3)// 每行显示个数
                    .isPageStrategy(true)//分页模式
                    .setPictureUIStyle(Util.ofSelectTotalStyle())
                    .setRecyclerAnimationMode(-1)//列表动画效果
                    .isReturnEmpty(false)// 未选择数据时点击按钮是否可以返回
                    .setRequestedOrientation(-1)
                    .isOriginalImageControl(false)
                    .selectionMode(PictureConfig.SINGLE) //单选
                    .previewImage(true)//是否能预览图片
                    .isCamera(isCamera)//是否可拍照
                    .isZoomAnim(true)//图片列表点击 缩放效果
                    .isEnableCrop(false)//是否裁剪
                    .compress(true)//是否压缩
                    .synOrAsy(true)
                    .hideBottomControls(false)//是否隐藏uCrop工具栏
                    .isGif(false)//是否显示gif图片
                    .cutOutQuality(90)
                    .minimumCompressSize(500)
                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(List<LocalMedia> result) {
                            for (LocalMedia media : result) {
                                if (media.getCompressPath() == null || media.getCompressPath().isEmpty()) {
                                }
                            }

                        }

                        @Override
                        public void onCancel() {
                            Log.i("", "PictureSelector Cancel");
                        }
                    });
        }

    }

    /**
     * Fills the name, birthday and ID labels from UserInfoUtil.getLoginUser(), and the gender from
     * viewModel.sexType. A sexType of 0 goes through viewModel.sexText, while 1 and 2 write the
     * label text directly.
     */
    private void updateInfo(){
        binding.tvName.setText(UserInfoUtil.getLoginUser().getNickName());
        if (viewModel.sexType==0){
            viewModel.sexText.setValue("男");
        }else if (viewModel.sexType==1){
            binding.tvGender.setText("女");
        }else {
            binding.tvGender.setText("未知");
        }
        binding.tvDataBirth.setText(UserInfoUtil.getLoginUser().getBirthday());
        binding.tvId.setText(UserInfoUtil.getLoginUser().getIdAlias());
    }
}
