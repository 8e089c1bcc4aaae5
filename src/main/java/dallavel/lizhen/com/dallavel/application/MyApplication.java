/*
 * Central setup for the process: a static block registers the default refresh header and footer,
 * attachBaseContext loads the extra dex files, and onCreate starts the map, speech,
 * screen-adaptation, network, logging, crash-report, WeChat, Umeng, Qiyu, photo-picker and LitePal
 * libraries in sequence. The instance is stored in a static field during onCreate, so getApp,
 * getContext and getHandler return null until then. DemoHandler is created once on the main
 * thread, and other classes fetch it through getHandler to post messages that become long toasts.
 * getResources pins the font scale to 1 for resources obtained through the application.
 */
package dallavel.lizhen.com.dallavel.application;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Message;
import android.support.multidex.MultiDex;
import android.text.TextUtils;
import android.view.animation.BounceInterpolator;
import android.widget.ImageView;

import cn.bingoogolapple.photopicker.imageloader.BGAImage;

import com.baidu.mapapi.SDKInitializer;
import com.bulong.rudeness.RudenessScreenHelper;
import com.elvishew.xlog.LogConfiguration;
import com.elvishew.xlog.XLog;
import com.elvishew.xlog.formatter.message.json.DefaultJsonFormatter;
import com.elvishew.xlog.formatter.thread.DefaultThreadFormatter;
import com.iflytek.cloud.SpeechUtility;
import com.qiyukf.nim.uikit.common.activity.BaseFragmentActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.squareup.leakcanary.LeakCanary;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.yhao.floatwindow.FloatWindow;
import com.yhao.floatwindow.PermissionListener;
import com.yhao.floatwindow.ViewStateListener;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.net.network.NetWorkManager;
import dallavel.lizhen.com.dallavel.ui.activity.LoginActivity;
import dallavel.lizhen.com.dallavel.ui.activity.SplashNewActivity;
import dallavel.lizhen.com.dallavel.utils.BGAGlideImageLoader;
import dallavel.lizhen.com.dallavel.utils.JsonUtils;
import dallavel.lizhen.com.dallavel.utils.QiYuUtils;
import dallavel.lizhen.com.dallavel.utils.StringUtils;
import dallavel.lizhen.com.dallavel.utils.ToastUtil;

import org.litepal.LitePal;

/**
 * Android creates one instance per process; the static accessors below expose it after onCreate
 * has set mApp.
 */
public class MyApplication extends Application {
    private static MyApplication mApp;

    static {
        // Static initializer runs on class load, before any SmartRefreshLayout is inflated, so
        // every refresh layout without its own header or footer uses these creators.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            layout.setPrimaryColorsId(R.color.white, R.color.black);//全局设置主题颜色
            return new ClassicsHeader(context);//指定为经典Header
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> {
            //指定为经典Footer
            return new ClassicsFooter(context).setDrawableSize(20);
        });
    }

    /**
     * Assigned in regToWx during onCreate; getApi returns null before that.
     */
    private IWXAPI api;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Must run here rather than in onCreate, because any class in a secondary dex file would
        // fail to load before MultiDex.install has run.
        MultiDex.install(this); //分包插件
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the init calls so that any code reached from them can already use getApp() or
        // getContext().
        mApp = this;
        //百度地图SDK需在使用相关功能前初始化
        initBaiduMap();
        initIfly();//讯飞语义
        initPT();
        //网络框架
        NetWorkManager.getInstance();
        initLog();
        // bugly
        initBugly();
        //微信
        regToWx();
        //友盟
        initUmeng();
        //七鱼
        QiYuUtils.init(getApplicationContext());
        // 初始化图片选择器
        BGAImage.setImageLoader(new BGAGlideImageLoader());
        // onCreate runs on the main thread, so the no-argument Handler constructor binds
        // DemoHandler to the main looper, and messages sent from any thread show their toast
        // there.
        if (sHandler == null) {
            sHandler = new DemoHandler();
        }
        LitePal.initialize(this);
    }

    private void initLeakCanary() {
        if (LeakCanary.isInAnalyzerProcess(this)) {
            return;
        }
        LeakCanary.install(this);
    }

    private void initUmeng() {
        // Initialises Umeng with the app key and channel "lizhen", and sets the device type to
        // phone.
        UMConfigure.init(this, "YOUR_UMENG_APPKEY", "lizhen", UMConfigure.DEVICE_TYPE_PHONE, null);
        // AUTO page mode lets Umeng record page views without manual start and end calls in each
        // activity.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    /**
     * Returns null if called before onCreate has run regToWx.
     */
    public IWXAPI getApi() {
        return api;
    }

    private static final String WX_APP_ID = "YOUR_WX_APP_ID";

    private void regToWx() {
        // Creates the WeChat API handle; the true argument asks the SDK to check the app
        // signature.
        api = WXAPIFactory.createWXAPI(this, WX_APP_ID, true);
        api.registerApp(WX_APP_ID);
        // Re-registers the app id whenever WeChat broadcasts its refresh action, so the
        // registration holds after WeChat restarts. The receiver is registered on the application
        // and is never unregistered.
        registerReceiver(new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                api.registerApp(WX_APP_ID);
            }
        }, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }

    private void initBugly() {
        Context context = getApplicationContext();
        String packageName = context.getPackageName();
        String processName = StringUtils.getProcessName(android.os.Process.myPid());
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
        // Crash reports upload only from the main process. If processName equals packageName, as
        // in the main process, upload is on; a secondary process such as "pkg:remote" gets false.
        // An unknown (null) process name is treated as main.
        strategy.setUploadProcess(processName == null || processName.equals(packageName));
        CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", false, strategy);
    }

    private void initLog() {
        LogConfiguration config = new LogConfiguration.Builder()
                .logLevel(Integer.MAX_VALUE)                          // 关闭所有级别的日志输出
                .tag("X-LOG")                                         // 指定 TAG
                .t()                                                   // 允许打印线程信息
                .st(2)                                                 // 允许打印深度为2的调用栈信息
                .b()                                                   // 允许打印日志边框
                .jsonFormatter(new DefaultJsonFormatter())           // 指定 Json 格式化器
                .threadFormatter(new DefaultThreadFormatter())       // 指定线程信息格式化器
                .addObjectFormatter(Object.class,                         // 为指定类型添加 Object 格式化器
                        object -> JsonUtils.toJson(object))
                .build();
        // With the level at Integer.MAX_VALUE nothing is printed; the tag, thread, stack-trace,
        // border and formatter settings only show once the level is lowered.
        XLog.init(config);
    }

    /**
     * 移动RU 配置
     */
    private void initPT() {
        RudenessScreenHelper screenHelper = new RudenessScreenHelper(this, 750);
        screenHelper.activate();
    }

    /**
     * Returns null until onCreate has run.
     */
    public static MyApplication getApp() {
        return mApp;
    }

    /**
     * 讯飞语音
     */
    private void initIfly() {
        // 设置申请的应用appid
        SpeechUtility.createUtility(MyApplication.this, "appid=" + "YOUR_IFLYTEK_APPID");
    }

    /**
     * 百度地图
     */
    private void initBaiduMap() {
        //在使用SDK各组件之前初始化context信息
        SDKInitializer.initialize(this);
    }

    /**
     * Throws NullPointerException if called before onCreate, for example from attachBaseContext,
     * because getApp() is still null there.
     */
    public static Context getContext() {
        return getApp().getApplicationContext();
    }

    @Override
    public Resources getResources() {
        // Runs on every call. The configuration is updated only when fontScale differs from 1. For
        // example, a system setting of 1.3 is reset to 1.0, so sp sizes render like dp sizes.
        Resources res = super.getResources();    //固定字体缩放比例，不随系统字体设置变化
        Configuration config = res.getConfiguration();
        if (config.fontScale != 1) {
            config.fontScale = 1;
            res.updateConfiguration(config, res.getDisplayMetrics());
        }
        return res;
    }

    private static DemoHandler sHandler;

    /**
     * Returns null until onCreate has created the handler.
     */
    public static DemoHandler getHandler() {
        return sHandler;
    }

    /**
     * Main-thread handler that turns a message's obj into a long toast.
     */
    public static class DemoHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            // obj must be a String or null; any other type throws ClassCastException. Null or
            // empty text is ignored.
            String notifyMsg = (String) msg.obj;
            if (!TextUtils.isEmpty(notifyMsg)) {
                ToastUtil.showLong(notifyMsg);
            }
        }

    }

    private void initFloatWindow() {
        ImageView floatImg = new ImageView(getApplicationContext());
        floatImg.setImageResource(R.drawable.ic_chat);
        FloatWindow
                .with(getApplicationContext())
                .setView(floatImg)
                .setWidth(150)                               //设置控件宽高
                .setHeight(150)
                .setX(0, 0.85f)                                   //设置控件初始位置
                .setY(1, 0.8f)                                    //按屏幕高度比例
                .setMoveType(3)                                   //滑动模式
                .setMoveStyle(500, new BounceInterpolator())
                .setFilter(false, SplashNewActivity.class, LoginActivity.class, BaseFragmentActivity.class)
                .setViewStateListener(mViewStateListener)    //监听悬浮控件状态改变
                .setPermissionListener(mPermissionListener)  //监听权限申请结果
                .setDesktopShow(false)                        //桌面显示
                .build();
        floatImg.setOnClickListener(v -> {
            QiYuUtils.startChat(this, "MyApp", "荔枝AI");
        });
    }

    private PermissionListener mPermissionListener = new PermissionListener() {
        @Override
        public void onSuccess() {

        }

        @Override
        public void onFail() {
            ToastUtil.show(R.string.msg_overlay);
        }
    };

    private ViewStateListener mViewStateListener = new ViewStateListener() {
        @Override
        public void onPositionUpdate(int x, int y) {

        }

        @Override
        public void onShow() {

        }

        @Override
        public void onHide() {

        }

        @Override
        public void onDismiss() {

        }

        @Override
        public void onMoveAnimStart() {

        }

        @Override
        public void onMoveAnimEnd() {

        }

        @Override
        public void onBackToDesktop() {

        }
    };
}
