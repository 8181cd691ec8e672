package cn.dx.tideplay.ui.shop;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.dx.tideplay.JobTest;
import cn.dx.tideplay.entity.GoodsEntity;
import cn.dx.tideplay.network.PersonalService;
import cn.dx.tideplay.utils.Util;

import com.weldevel.mvvmsmart.http.RetrofitClient;

import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

/** Base of the shop tests: the screen's own fields, a clock that moves, the dialogs shown. */
abstract class ShopJobTest extends JobTest {

    /** A field of the screen or its bases (binding, viewModel). */
    @SuppressWarnings("unchecked")
    static <T> T field(Object o, String name) {
        for (Class<?> c = o.getClass(); ; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return (T) f.get(o);
            } catch (NoSuchFieldException e) {
                // look in the base class
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Runs the main looper with its clock moving on (animations, delayed polls) while io threads
     * answer, until the condition holds.
     */
    static void pump(BooleanSupplier condition) {
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    /** The showing dialog that holds this view, last shown first; null if none. */
    static Dialog dialog(int id) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && shown.get(i).findViewById(id) != null) {
                return shown.get(i);
            }
        }
        return null;
    }

    /** Waits for the showing dialog that holds this view. */
    static Dialog shown(int id) {
        pump(() -> dialog(id) != null);
        return dialog(id);
    }

    /** Waits for a showing dialog that holds the view and clicks it. */
    static void click(int id) {
        shown(id).findViewById(id).performClick();
    }

    static String text(int id) {
        return ((TextView) shown(id).findViewById(id)).getText().toString();
    }

    /** The cell of a list at a position, once laid out. */
    static View cell(RecyclerView list, int position) {
        pump(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Clicks the list cell of a dialog that shows this text (a category chip). */
    static void chip(Dialog sheet, String name) {
        pump(() -> find(sheet.getWindow().getDecorView(), name) != null);
        View v = find(sheet.getWindow().getDecorView(), name);
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View found = find(((android.view.ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The goods numbers the member likes, as the server holds them. */
    static List<String> liked() {
        return RetrofitClient.getInstance().create(PersonalService.class).getLikeList(new HashMap<>()).blockingFirst()
                .getRows().stream().map(GoodsEntity::getGoodsNumber).collect(Collectors.toList());
    }

    /** Util's fast-click guard is static; each test starts as a fresh run of the app. */
    static void freshClickGuard() {
        try {
            Field f = Util.class.getDeclaredField("lastClickTime");
            f.setAccessible(true);
            f.setLong(null, 0);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
