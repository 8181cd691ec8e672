package cn.dx.tideplay;

import android.app.Application;

import cn.dx.tideplay.event.DemoConnectionResultEvent;
import cn.dx.tideplay.event.DemoMsgParser;

import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFOptions;
import com.rich.oauth.core.RichAuth;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.weldevel.mvvmsmart.http.RetrofitClient;
import com.weldevel.mvvmsmart.utils.Utils;

import java.util.Arrays;
import java.util.List;

/**
 * The application: start-up of the libraries and the analytics labels the screens share.
 * Sensors Analytics is not started here: PhoneLoginActivity starts it once the user accepts the
 * agreement.
 */
public class App extends Application {
    /** Where the user came from to the item being tracked (analytics "source"). */
    public static String item_source = "";
    /** Analytics campaign type by displayLocation: 0 shop, 1 东西赏, 2 洞洞乐, 3 以物易物. */
    public static List<String> displayLocationList = Arrays.asList("商城", "东西赏", "洞洞乐", "以物易物");
    /** Analytics banner type by contentType: 0 article, 1 item, 2 unused, 3 external link. */
    public static List<String> bannerContentTypeList = Arrays.asList("文章", "商品", "其他", "外部链接");

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        // The backend address is a setting: the system property wins over the resource.
        RetrofitClient.baseUrl = System.getProperty("tideplay.baseUrl", getString(R.string.base_url));
        RetrofitClient.webBaseUrl = RetrofitClient.baseUrl + "api/user/textConfig/";
        RetrofitClient.utmSource = getString(R.string.utm_source);
        // Customer service: DemoMsgParser reads the app's own attachments and product cards,
        // DemoConnectionResultEvent gets the results of connecting to staff.
        YSFOptions options = new YSFOptions();
        options.attachmentParser = DemoMsgParser.getInstance();
        options.customProductParser = DemoMsgParser.getInstance();
        options.connectionStaffResultEvent = new DemoConnectionResultEvent();
        Unicorn.init(this, "YOUR_UNICORN_APP_KEY", options);
        RichAuth.getInstance().init(this, "YOUR_RICH_AUTH_APP_ID");
        // Lists that load more by pulling up (shop, liked goods, search results) need a footer.
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
    }
}
