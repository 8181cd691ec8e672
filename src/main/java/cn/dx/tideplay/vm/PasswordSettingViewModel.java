package cn.dx.tideplay.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

/**
 * Sets a new password for the logged-in account: the same reset as FindPasswordViewModel, with
 * the code sent for password setting.
 */
public class PasswordSettingViewModel extends FindPasswordViewModel {
    /**
     * Bound to the confirm button; the screen sets it as the fields fill.
     */
    public MutableLiveData<Boolean> mSureEnable = new MutableLiveData<>(false);

    public PasswordSettingViewModel(@NonNull Application application) {
        super(application, "3");
    }
}
