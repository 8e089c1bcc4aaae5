/*
 * Builds two Retrofit instances over OkHttp clients that share a token interceptor, a logging
 * interceptor, two-minute timeouts, no automatic connection retry and no proxy, and hands out one
 * shared manager through getInstance. Each public method creates the service proxy it needs on
 * first use, keeps it in a volatile field for later calls, builds an RxJava 1 chain, subscribes
 * the caller's Subscriber and returns the Subscription so the caller can cancel it. Most chains
 * pass through ResponseTransformer.handleResult, which turns a CommonResponse into the body type
 * the subscriber declares, and through SchedulersProvider.applyScheduler for threading; a few set
 * schedulers directly. Photo flows compress and mark an image, upload it, then put the returned
 * image address into a second request. Zip-based methods check their inputs and send nothing when
 * a check fails, while the attendance and location tasks subscribe internally and only log
 * failures.
 */
package dallavel.lizhen.com.dallavel.net.network;

import android.accounts.NetworkErrorException;
import android.graphics.Bitmap;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import com.baidu.location.BDLocation;
import com.elvishew.xlog.XLog;

import java.io.File;
import java.io.IOException;
import java.net.Proxy;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import dallavel.lizhen.com.dallavel.application.MyApplication;
import dallavel.lizhen.com.dallavel.bean.AttendanceInfoBean;
import dallavel.lizhen.com.dallavel.bean.CommonBean;
import dallavel.lizhen.com.dallavel.bean.CommonResp;
import dallavel.lizhen.com.dallavel.bean.ConfigBean;
import dallavel.lizhen.com.dallavel.bean.DelayInfoBean;
import dallavel.lizhen.com.dallavel.bean.DepartWrapperBean;
import dallavel.lizhen.com.dallavel.bean.EmplInfoBean;
import dallavel.lizhen.com.dallavel.bean.HomeContactsBean;
import dallavel.lizhen.com.dallavel.bean.IDCardBean;
import dallavel.lizhen.com.dallavel.bean.ImageBean;
import dallavel.lizhen.com.dallavel.bean.JobWrapperBean;
import dallavel.lizhen.com.dallavel.bean.OaModeBean;
import dallavel.lizhen.com.dallavel.bean.OaResp;
import dallavel.lizhen.com.dallavel.bean.OrganizeInfoBean;
import dallavel.lizhen.com.dallavel.bean.ResultBean;
import dallavel.lizhen.com.dallavel.bean.SignTypeBean;
import dallavel.lizhen.com.dallavel.bean.UploadMainPicBean;
import dallavel.lizhen.com.dallavel.bean.VinBean;
import dallavel.lizhen.com.dallavel.bean.VinBrandBean;
import dallavel.lizhen.com.dallavel.bean.VinInfoBean;
import dallavel.lizhen.com.dallavel.net.API;
import dallavel.lizhen.com.dallavel.net.NetInter;
import dallavel.lizhen.com.dallavel.net.SPUtils;
import dallavel.lizhen.com.dallavel.net.callback.DownloadSingFileListener;
import dallavel.lizhen.com.dallavel.net.interceptor.LoggerInterceptor;
import dallavel.lizhen.com.dallavel.net.interceptor.TokenInterceptor;
import dallavel.lizhen.com.dallavel.net.response.CommonResponse;
import dallavel.lizhen.com.dallavel.net.response.ResponseTransformer;
import dallavel.lizhen.com.dallavel.net.responsebean.FeedBackImage;
import dallavel.lizhen.com.dallavel.net.responsebean.GoalAreaBean;
import dallavel.lizhen.com.dallavel.net.responsebean.HolidayBean;
import dallavel.lizhen.com.dallavel.net.responsebean.MainNoticeBean;
import dallavel.lizhen.com.dallavel.net.responsebean.NewsAndRankBean;
import dallavel.lizhen.com.dallavel.net.responsebean.NoticeCountBean;
import dallavel.lizhen.com.dallavel.net.responsebean.NoticeDetailBean;
import dallavel.lizhen.com.dallavel.net.responsebean.OrderAndCountBean;
import dallavel.lizhen.com.dallavel.net.responsebean.ReviewFilterTypeBean;
import dallavel.lizhen.com.dallavel.net.responsebean.TodayRankBean;
import dallavel.lizhen.com.dallavel.net.responsebean.UploadHeadBean;
import dallavel.lizhen.com.dallavel.net.schedulers.SchedulersProvider;
import dallavel.lizhen.com.dallavel.utils.DateUtil;
import dallavel.lizhen.com.dallavel.utils.FileIOUtils;
import dallavel.lizhen.com.dallavel.utils.FileUtil;
import dallavel.lizhen.com.dallavel.utils.NotificationUtils;
import dallavel.lizhen.com.dallavel.utils.Utils;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.apache.http.conn.ConnectTimeoutException;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.functions.Func3;
import rx.functions.Func4;
import rx.schedulers.Schedulers;

import top.zibin.luban.Luban;

/**
 * 网络请求管理类
 */

public class NetWorkManager {
    /**
     * Used for connect, read and write on both clients and counted in the minutes of the unit
     * field, so each phase may wait up to two minutes before it fails.
     */
    private static final int DEFAULT_TIMEOUT = 2;
    /**
     * Limit for the retryWhen handlers in the two feedback uploads: the counter is compared before
     * it is incremented, so counts 0 and 1 allow a retry and the third matching error reaches the
     * subscriber.
     */
    private static final int RETRY_COUNT = 2;
    /**
     * Page size sent with the department, job and VIN list queries; those callers pass only the
     * page number.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * Assigned only in init, which only the private constructor calls, so both are set before any
     * public method can run. mRetrofit backs the contacts, notice, goal, OCR, OA and VIN services;
     * mLongRetrofit backs the address, download, feedback and order services.
     */
    private static Retrofit mRetrofit, mLongRetrofit;
    /**
     * Each service proxy field stays null until the first method that needs it creates it;
     * volatile makes a proxy written on one thread visible to calls made on another.
     */
    private volatile NetInter.MainAddress mMainAddress;
    private volatile NetInter.Contract.OCR mOcrService;
    private volatile NetInter.Order mLongOrder;

    /**
     * The single instance returned by getInstance; every caller shares it and its proxy fields.
     */
    private static NetWorkManager mInstance;
    private volatile NetInter.Contacts.HomeContacts mHomeContacts;
    private volatile NetInter.Contacts.OwnArea mContactsOwnArea;
    private volatile NetInter.Contacts.OwnOrganization mContactsOwnOrg;
    private volatile NetInter.Contacts.OwnDepartment mContactsOwnDepartment;
    private volatile NetInter.Contacts.DepartmentPerson mDepartmentPerson;
    private volatile NetInter.Contacts.EmployDetail mEmployDetail;
    private volatile NetInter.Contacts.QueryEmploy mQueryEmployList;
    private volatile NetInter.Contacts.TopContacts mAddTopContacts;
    private volatile NetInter.Notice mNotice;
    private volatile NetInter.Goal mGoal;
    private volatile NetInter.Oa mOa;
    private volatile NetInter.DownloadFile mDownloadFile;
    private volatile NetInter.FeedBack mFeedback;
    private volatile NetInter.Vin mVin;


    /**
     * Applies to DEFAULT_TIMEOUT only; getDaysInfo has an int parameter with the same name that
     * hides this field inside that method.
     */
    private static final TimeUnit unit = TimeUnit.MINUTES;

    /**
     * Private so that instances come only from getInstance; the first getInstance call therefore
     * pays for building both clients.
     */
    private NetWorkManager() {
        init();
    }

    private void init() {
        // TokenInterceptor is added as a network interceptor, so it sees each request as it goes
        // out on the wire, redirects included, while LoggerInterceptor is an application
        // interceptor and runs once per call. retryOnConnectionFailure(false) stops OkHttp from
        // quietly repeating a failed connection, so such failures reach the Rx chain, and NO_PROXY
        // makes the client ignore any system proxy.
        OkHttpClient client = new OkHttpClient.Builder()
                .addNetworkInterceptor(new TokenInterceptor())
                .addInterceptor(new LoggerInterceptor(true))
                .readTimeout(DEFAULT_TIMEOUT, unit)
                .writeTimeout(DEFAULT_TIMEOUT, unit)
                .connectTimeout(DEFAULT_TIMEOUT, unit)
                .retryOnConnectionFailure(false)
                .proxy(Proxy.NO_PROXY)
                .build();
        // Gson turns JSON bodies into the bean types declared on the NetInter interfaces, and the
        // RxJava adapter makes each service method return an Observable that performs the HTTP
        // call when it is subscribed, so nothing is sent until the subscribe at the end of each
        // chain.
        mRetrofit = new Retrofit.Builder()
                .baseUrl(API.SERVER)
                .client(client)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        //创建LongRetrofit
        OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder()
                .addNetworkInterceptor(new TokenInterceptor())
                .addInterceptor(new LoggerInterceptor(true))
                .connectTimeout(DEFAULT_TIMEOUT, unit)
                .readTimeout(DEFAULT_TIMEOUT, unit)
                .writeTimeout(DEFAULT_TIMEOUT, unit)
                .retryOnConnectionFailure(false)
                .proxy(Proxy.NO_PROXY);
        // Built with the same base URL, interceptors, timeouts and converters as mRetrofit; the
        // services created from it get their own client instance and connection pool.
        mLongRetrofit = new Retrofit.Builder()
                .client(okHttpBuilder.build())
                .baseUrl(API.SERVER)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    /**
     * The unsynchronised test skips the lock once the instance exists; the second test inside the
     * lock stops two threads that both saw null from building two managers, since each
     * construction would reassign the static Retrofit fields.
     */
    public static NetWorkManager getInstance() {
        if (mInstance == null) {
            synchronized (NetWorkManager.class) {
                if (mInstance == null) {
                    mInstance = new NetWorkManager();
                }
            }
        }
        return mInstance;
    }

    //----------------------------------通讯录模块
    public Subscription getHomeList(Subscriber<HomeContactsBean> subscriber, int userId, int page, int size) {
        // The proxy is created on first use and reused afterwards; every method below repeats this
        // pattern for its own service field. This chain has no handleResult, so the subscriber
        // receives HomeContactsBean exactly as the service returns it.
        if (mHomeContacts == null) {
            synchronized (NetInter.Contacts.HomeContacts.class) {
                mHomeContacts = mRetrofit.create(NetInter.Contacts.HomeContacts.class);
            }
        }
        return mHomeContacts.getContacts(userId, page, size)
                .compose(SchedulersProvider.applyScheduler())
                .subscribe(subscriber);
    }

    public Subscription getContractsOwnArea(Subscriber subscriber, int userId) {
        // handleResult turns the service response into its body before the subscriber sees it; the
        // raw Subscriber type means the element type is not checked at compile time, so the caller
        // must expect that body type.
        if (mContactsOwnArea == null) {
            synchronized (NetInter.Contacts.OwnArea.class) {
                mContactsOwnArea = mRetrofit.create(NetInter.Contacts.OwnArea.class);
            }
        }
        return mContactsOwnArea.getOwnAreaList(userId)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulersProvider.applyScheduler())
                .subscribe(subscriber);
    }

    /**
     * userId and areaId are forwarded in that order, and the subscriber gets the organization list
     * body after handleResult.
     */
    public Subscription getContractsOwnOrg(Subscriber subscriber, int userId, int areaId) {
        if (mContactsOwnOrg == null) {
            synchronized (NetInter.Contacts.OwnArea.class) {
                mContactsOwnOrg = mRetrofit.create(NetInter.Contacts.OwnOrganization.class);
            }
        }
        return mContactsOwnOrg.getOwnOrgList(userId, areaId)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulersProvider.applyScheduler())
                .subscribe(subscriber);
    }

    /**
     * Only the organization id is sent; the department list arrives as the unwrapped body.
     */
    public Subscription getContractsOwnDepartment(Subscriber subscriber, int organizationId) {
        if (mContactsOwnDepartment == null) {
            synchronized (NetInter.Contacts.OwnArea.class) {
                mContactsOwnDepartment = mRetrofit.create(NetInter.Contacts.OwnDepartment.class);
            }
        }
        return mContactsOwnDepartment.getOwnDepartList(organizationId)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulersProvider.applyScheduler())
                .subscribe(subscriber);
    }

    public Subscription getDepartmentPersonList(Subscriber subscriber, int organizationId,
                                                int departmentId, int page, int size) {
        // page and size are forwarded as given; PAGE_SIZE is not applied here, so the caller
        // chooses the page length.
        if (mDepartmentPerson == null) {
            synchronized (NetInter.Contacts.OwnArea.class) {
                mDepartmentPerson = mRetrofit.create(NetInter.Contacts.DepartmentPerson.class);
            }
        }
        return mDepartmentPerson.getDepartmentList(organizationId, departmentId, page, size)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulersProvider.applyScheduler())
                .subscribe(subscriber);
    }

    public Subscription queryEmployDetail(Subscriber subscriber, int employeeId, int userId) {
        // employeeId selects the person shown and userId is sent alongside it; the subscriber
        // receives the unwrapped detail body.
        if (mEmployDetail == null) {
            synchronized (NetInter.Contacts.EmployDetail.class) {
                mEmployDetail = mRetrofit.create(NetInter.Contacts.EmployDetail.class);
            }
        }
        return mEmployDetail.getEmployDetail(employeeId, userId)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulersProvider.applyScheduler())
                .subscribe(subscriber);
    }

    public Subscription queryEmployList(Subscriber subscriber, String nameOrNumber, int userId, int page, int size) {
        // nameOrNumber is sent as the search text together with the caller's page and size.
        if (mQueryEmployList == null) {
            synchronized (NetInter.Contacts.QueryEmploy.class) {
                mQueryEmployList = mRetrofit.create(NetInter.Contacts.QueryEmploy.class);
            }
        }
        return mQueryEmployList.getQueryEmployBean(nameOrNumber, userId, page, size)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulersProvider.applyScheduler())
                .subscribe(subscriber);
    }

    public Subscription addTopContacts(Subscriber subscriber, int topContactId, int userId) {
        // Sends the chosen contact id and the current user id; the subscriber gets the unwrapped
        // body of the response.
        if (mAddTopContacts == null) {
            synchronized (NetInter.Contacts.QueryEmploy.class) {
                mAddTopContacts = mRetrofit.create(NetInter.Contacts.TopContacts.class);
            }
        }
        return mAddTopContacts.addTopContacts(topContactId, userId)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulersProvider.applyScheduler())
                .subscribe(subscriber);
    }

    /**
     * 区域指标
     */
    public Subscription queryAreaGoal(Subscriber subscriber, int userId, String date) {
        // mGoal is shared with queryOrgGoal and fuzzyQueryGoal, so whichever of the three runs
        // first creates it. The date string is forwarded unchanged.
        if (mGoal == null) {
            synchronized (NetInter.Goal.class) {
                mGoal = mRetrofit.create(NetInter.Goal.class);
            }
        }
        return mGoal.getAreaGoal(userId, date)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulersProvider.applyScheduler())
                .subscribe(subscriber);
    }

    /**
     * 机构指标
     */
    public Subscription queryOrgGoal(Subscriber<GoalAreaBean> subscriber, int userId, int organizationId, String date) {
        if (mGoal == null) {
            synchronized (NetInter.Goal.class) {
                mGoal = mRetrofit.create(NetInter.Goal.class);
            }
        }
        // The service takes date before organizationId, so the order here differs from this
        // method's own parameter order.
        return mGoal.getOrgGoal(userId, date, organizationId)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulersProvider.applyScheduler())
                .subscribe(subscriber);
    }

    public Subscription fuzzyQueryGoal(final Subscriber<List<GoalAreaBean.AreaListBean>> subscriber, int userId, final String name, String date) {
        if (mGoal == null) {
            synchronized (NetInter.Goal.class) {
                mGoal = mRetrofit.create(NetInter.Goal.class);
            }
        }
        // The request is sent even when name is empty; the filter decides afterwards whether the
        // single response goes on, so with an empty name the subscriber gets onCompleted and no
        // item. name must not be null, since the filter calls length on it. The source emits one
        // response and then completes, and debounce hands a pending item on at completion, so it
        // adds no wait beyond the request itself.
        return mGoal.getQueryGoal(userId, name, date)
                .debounce(500, TimeUnit.MILLISECONDS)
                .filter(new Func1<CommonResponse<List<GoalAreaBean.AreaListBean>>, Boolean>() {
                    @Override
                    public Boolean call(CommonResponse<List<GoalAreaBean.AreaListBean>> listCommonResponse) {
                        // Checked once per response: name "" drops the result, while "a" lets it
                        // through to handleResult.
                        return name.length() > 0;
                    }
                })
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulersProvider.applyScheduler())
                .subscribe(subscriber);
    }

    /**
     * 首页
     */
    //1.公告
    public Subscription queryMainNoticeList(Subscriber<MainNoticeBean> subscriber, int userId, int type, int page, int size) {
        // type, page and size are passed through as given. mNotice is shared by the notice, rank,
        // order-count and head-upload methods.
        if (mNotice == null) {
            synchronized (NetInter.Notice.class) {
                mNotice = mRetrofit.create(NetInter.Notice.class);
            }
        }
        return mNotice.getMainNotice(userId, type, page, size)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulersProvider.applyScheduler())
                .subscribe(subscriber);
    }

    //删除自己发布的公告
    public Subscription deleteSelfNotice(Subscriber<String> subscriber, int publishId) {
        // The subscriber receives the String body that handleResult unwraps from the delete
        // response.
        if (mNotice == null) {
            synchronized (NetInter.Notice.class) {
                mNotice = mRetrofit.create(NetInter.Notice.class);
            }
        }
        return mNotice.deleteSelfNotice(publishId)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulersProvider.applyScheduler())
                .subscribe(subscriber);
    }

    //查询公告详情
    public Subscription queryNoticeDetail(Subscriber<NoticeDetailBean> subscriber, int noticeId, int contentId) {
        // Both ids are forwarded unchanged; the subscriber receives the unwrapped detail.
        if (mNotice == null) {
            synchronized (NetInter.Notice.class) {
                mNotice = mRetrofit.create(NetInter.Notice.class);
            }
        }
        return mNotice.queryNoticeDetail(noticeId, contentId)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulersProvider.applyScheduler())
                .subscribe(subscriber);
    }

    //查询公告未读数
    public Subscription queryNoticeUnreadCount(Subscriber<CommonResponse<NoticeCountBean>> subscriber, int userId) {
        // Skips handleResult, so the subscriber gets the whole CommonResponse and has to read its
        // code before using the count.
        if (mNotice == null) {
            synchronized (NetInter.Notice.class) {
                mNotice = mRetrofit.create(NetInter.Notice.class);
            }
        }
        return mNotice.getNoticeCount(userId)
                .compose(SchedulersProvider.applyScheduler())
                .subscribe(subscriber);
    }

    //查询排名信息
    public Subscription queryRankList(Subscriber<TodayRankBean> subscriber, int userId, String startTime,
                                      String endTime, int pageNum, int pageSize, int type) {
        // type picks which rank list the server returns; getOrdersAndCount asks for type 1 and
        // type 2 with otherwise identical arguments.
        if (mNotice == null) {
            synchronized (NetInter.Notice.class) {
                mNotice = mRetrofit.create(NetInter.Notice.class);
            }
        }
        return mNotice.getRankList(userId, startTime, endTime, pageNum, pageSize, type)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulersProvider.applyScheduler())
                .subscribe(subscriber);
    }

    public Subscription getOrdersAndCount(Subscriber<NewsAndRankBean> subscriber, int userId, String startTime,
                                          String endTime, int pageNum, int pageSize) {
        // zip subscribes to all three requests and calls the combiner once, when each has
        // delivered its response. If any one request errors, the whole chain errors and the
        // subscriber gets no partial bean.
        if (mNotice == null) {
            synchronized (NetInter.Notice.class) {
                mNotice = mRetrofit.create(NetInter.Notice.class);
            }
        }
        return Observable.zip(
                mNotice.getOrders(userId),
                mNotice.getRankList(userId, startTime, endTime, pageNum, pageSize, 1),
                mNotice.getRankList(userId, startTime, endTime, pageNum, pageSize, 2),
                new Func3<CommonResponse<OrderAndCountBean>, CommonResponse<TodayRankBean>,
                        CommonResponse<TodayRankBean>, NewsAndRankBean>() {
                    @Override
                    public NewsAndRankBean call(CommonResponse<OrderAndCountBean> orderAndCountBeanCommonResponse,
                                                CommonResponse<TodayRankBean> rankBeanCommonResponse,
                                                CommonResponse<TodayRankBean> consignmentRankBeanCommonResponse) {
                        NewsAndRankBean mNewsAndRankBean = new NewsAndRankBean();
                        // Code 0 counts as success; a part that fails leaves its field unset
                        // instead of failing the combined result, so the subscriber has to handle
                        // missing news or ranks.
                        if (orderAndCountBeanCommonResponse.getCode() == 0) {
                            mNewsAndRankBean.setNews(orderAndCountBeanCommonResponse.getBody());
                        }
                        // The rank body is kept only when its code is 0 and its nested list is
                        // present.
                        if (rankBeanCommonResponse.getCode() == 0 && rankBeanCommonResponse.getBody().getList().getList() != null) {
                            mNewsAndRankBean.setRank(rankBeanCommonResponse.getBody());
                        }
                        // Same test for the type 2 list, whose body fills the consignment rank
                        // field.
                        if (consignmentRankBeanCommonResponse.getCode() == 0 && consignmentRankBeanCommonResponse.getBody().getList().getList() != null) {
                            mNewsAndRankBean.setConsignmentRank(consignmentRankBeanCommonResponse.getBody());
                        }
                        return mNewsAndRankBean;
                    }
                })
                .compose(SchedulersProvider.applyScheduler())
                .subscribe(subscriber);
    }

    //上传头像
    public Subscription uploadHeadIcon(Subscriber<UploadHeadBean> subscriber,
                                       MultipartBody.Part part, RequestBody userId) {
        // The caller builds the multipart part and the userId body; both are sent as they are, and
        // the subscriber gets the unwrapped upload result.
        if (mNotice == null) {
            synchronized (NetInter.Notice.class) {
                mNotice = mRetrofit.create(NetInter.Notice.class);
            }
        }
        return mNotice.uploadHeadIcon(part, userId)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulersProvider.applyScheduler())
                .subscribe(subscriber);
    }

    public Subscription downloadSingleFile(String url, final String dir, final String dst, final DownloadSingFileListener listener) {
        // Uses mLongRetrofit. The listener both saves and receives the file, so it must implement
        // saveFile and the Subscriber callbacks together.
        if (mDownloadFile == null) {
            synchronized (NetInter.DownloadFile.class) {
                mDownloadFile = mLongRetrofit.create(NetInter.DownloadFile.class);
            }
        }
        // subscribeOn runs the request on an io thread; the last observeOn before map decides
        // where map runs, so the body is written on a computation thread, and the result is moved
        // to the main thread before it reaches the listener.
        return mDownloadFile.downloadFile(url)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .map(new Func1<ResponseBody, File>() {
                    @Override
                    public File call(ResponseBody responseBody) {
                        // saveFile writes the response body under dir and dst and returns the File
                        // that the listener's own onNext then receives; an exception thrown here
                        // turns into onError.
                        return listener.saveFile(responseBody, dir, dst);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listener);
    }

    /**
     * 运行轨迹部分接口
     */
    public Subscription getMorningPic(Subscriber<CommonBean<ImageBean>> subscriber) {
        // Fetches the picture list without a type; mainUploadPic calls the overload that takes
        // pictureType after its upload succeeds.
        if (mMainAddress == null) {
            synchronized (NetInter.MainAddress.class) {
                mMainAddress = mLongRetrofit.create(NetInter.MainAddress.class);
            }
        }
        return mMainAddress.getMorningPic()
                .compose(SchedulersProvider.applyScheduler())
                .subscribe(subscriber);
    }

    /**
     * Chains four steps: compress the photo, mark it and upload it, report the location with the
     * returned image address, then fetch the picture list again for pictureType. A failure at any
     * step ends the chain with onError and skips the steps after it.
     */
    public Subscription mainUploadPic(Subscriber<CommonBean<ImageBean>> subscriber, String picPath, int pictureType, final Map<String, String> params) {
        if (mMainAddress == null) {
            synchronized (NetInter.MainAddress.class) {
                mMainAddress = mLongRetrofit.create(NetInter.MainAddress.class);
            }
        }

        // fromCallable defers compression until subscription, so it runs on the thread that
        // applyScheduler subscribes on rather than the caller's, and an IOException from Luban
        // arrives as onError. The first compressed file in the result list is the one used.
        return Observable
                .fromCallable(() -> Luban.with(MyApplication.getContext()).load(picPath).setTargetDir(FileUtil.getPath()).get().get(0))
                .map(file -> FileUtil.addMarketToImg(file.getAbsolutePath()))
                .flatMap(file -> {
                    // The marked file goes up as the form field "file", with its own name, as
                    // application/octet-stream.
                    XLog.i("name:" + file.getName());
                    RequestBody requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
                    MultipartBody.Part formData = MultipartBody
                            .Part.createFormData("file", file.getName(), requestBody);
                    return mMainAddress.addPic(formData);
                })
                .flatMap(picBean -> {
                    // The upload returns the stored image address in its body; an empty body ends
                    // the chain with an error before any location is recorded.
                    if (TextUtils.isEmpty(picBean.getBody())) {
                        return Observable.error(new Throwable("没有返回打卡图片!"));
                    }
                    //上传位置
                    params.put("imgUrl", picBean.getBody());
                    // params is the caller's map and is changed in place: imgUrl is added or
                    // overwritten, so a reused map keeps the last uploaded address.
                    return mMainAddress.upLoadAddress(params);
                })
                .flatMap(bean -> {
                    // The picture list is fetched again only after the location report succeeds; a
                    // failure becomes an error whose message is the code followed directly by the
                    // message, e.g. code 1 with msg "fail" gives "1fail".
                    if (bean.isSuccess()) {
                        return mMainAddress.getMorningPic(pictureType);
                    } else {
                        return Observable.error(new Throwable(bean.getCode() + bean.getMsg()));
                    }
                })
                .compose(SchedulersProvider.applyScheduler())
                .subscribe(subscriber);

    }

    public Subscription checkAttendance(Subscriber<CommonResp> subscriber, String picPath, final Map<String, String> params) {

        // Same compress, upload and submit sequence as mainUploadPic, but the last step is the
        // attendance check and its CommonResp goes to the subscriber.
        if (mMainAddress == null) {
            synchronized (NetInter.MainAddress.class) {
                mMainAddress = mLongRetrofit.create(NetInter.MainAddress.class);
            }
        }

        return Observable
                .fromCallable(() -> Luban.with(MyApplication.getContext()).load(picPath).setTargetDir(FileUtil.getPath()).get().get(0))
                .map(file -> FileUtil.addTextMark(file, DateUtil.getCurrentDate("yyyy-MM-dd HH:mm:ss")))
                .flatMap(file -> {
                    XLog.i("name:" + file.getName());
                    RequestBody requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
                    MultipartBody.Part formData = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
                    // Uploads through uploadPhoto, not the addPic endpoint used by mainUploadPic
                    // and the OCR calls.
                    return mMainAddress.uploadPhoto(formData);
                })
                .flatMap(picBean -> {
                    // Without an image address there is nothing to attach, so the chain ends with
                    // an error and the check is not sent.
                    if (TextUtils.isEmpty(picBean.getBody())) {
                        return Observable.error(new Throwable("没有返回打卡图片!"));
                    }
                    // Adds imgUrl to the caller's map in place before the check is sent.
                    params.put("imgUrl", picBean.getBody());
                    return mMainAddress.checkAttendance(params);
                })
                .compose(SchedulersProvider.applyScheduler())
                .subscribe(subscriber);


    }

    public Subscription checkAttendance(Subscriber<CommonResp> subscriber, String picPath, byte
            [] data, final Map<String, String> params) {

        // For callers that hold the photo as bytes: they are written to picPath first, then
        // compressed, marked and uploaded as in the other overload.
        if (mMainAddress == null) {
            synchronized (NetInter.MainAddress.class) {
                mMainAddress = mLongRetrofit.create(NetInter.MainAddress.class);
            }
        }

        // The write result says whether the bytes reached picPath; the next step decides from it
        // whether to compress.
        return Observable.fromCallable(() -> FileIOUtils.writeFileFromBytesByStream(picPath, data))
                .map(b -> {
                    // On a failed write or a compression IOException the step logs and falls back
                    // to the file at picPath as it stands, so the chain goes on and only the log
                    // records the problem.
                    if (b) {
                        try {
                            return Luban.with(MyApplication.getContext()).load(picPath).setTargetDir(FileUtil.getPath()).get().get(0);
                        } catch (IOException e) {
                            e.printStackTrace();
                            XLog.i("图片压缩异常!");
                        }
                    } else {
                        XLog.i("图片存储异常!");
                    }
                    return new File(picPath);
                })
                .map(file -> FileUtil.addMarketToImg(file.getAbsolutePath()))
                .flatMap(file -> {
                    XLog.i("name:" + file.getName());
                    RequestBody requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
                    MultipartBody.Part formData = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
                    return mMainAddress.uploadPhoto(formData);
                })
                .flatMap(picBean -> {
                    if (TextUtils.isEmpty(picBean.getBody())) {
                        return Observable.error(new Throwable("没有返回打卡图片!"));
                    }
                    params.put("imgUrl", picBean.getBody());
                    return mMainAddress.checkAttendance(params);
                })
                .compose(SchedulersProvider.applyScheduler())
                .subscribe(subscriber);
    }

    public Subscription delayCheck(Subscriber<CommonBean<DelayInfoBean>> subscriber,
                                   final Map<String, String> params) {
        if (mMainAddress == null) {
            synchronized (NetInter.MainAddress.class) {
                mMainAddress = mLongRetrofit.create(NetInter.MainAddress.class);
            }
        }
        // params is forwarded unchanged and the raw CommonBean reaches the subscriber, which has
        // to check its success flag.
        return mMainAddress.delayCheck(params)
                .compose(SchedulersProvider.applyScheduler())
                .subscribe(subscriber);
    }

    public Subscription getCommonConfig(Subscriber<CommonBean<ConfigBean>> subscriber, int userId) {
        if (mMainAddress == null) {
            synchronized (NetInter.MainAddress.class) {
                mMainAddress = mLongRetrofit.create(NetInter.MainAddress.class);
            }
        }
        // Returns the raw CommonBean for the given user; no handleResult, so the caller reads the
        // flag itself.
        return mMainAddress.getCommonConfig(userId)
                .compose(SchedulersProvider.applyScheduler())
                .subscribe(subscriber);
    }

    /**
     * 获取通知任务
     */
    public void startAttendanceTask() {
        // Fire and forget: the subscription is not kept, so the task cannot be cancelled, and
        // errors are only logged.
        if (mMainAddress == null) {
            synchronized (NetInter.MainAddress.class) {
                mMainAddress = mLongRetrofit.create(NetInter.MainAddress.class);
            }
        }
        // The user id comes from Utils.getLoginUserId. With subscribeOn io and no observeOn, both
        // the map and the notification it may send run on an io thread.
        mMainAddress.getNextAttendanceInfo(Utils.getLoginUserId())
                .map(bean -> {
                    XLog.i(bean);
                    // A notification is attempted only for a successful response that has a body;
                    // the 0L result exists only to complete the map and is ignored.
                    if (bean.isSuccess() && bean.body != null) {
                        initNotif(bean.body);
                    }
                    return 0L;
                })
                .subscribeOn(Schedulers.io())
                .subscribe(result -> {
                }, throwable -> XLog.e("获取考勤信息失败", throwable));
    }

    /**
     * Sends the attendance reminder at most once for each distinct attendance time per user, using
     * stored preferences to remember the last time announced.
     */
    private void initNotif(AttendanceInfoBean bean) {
        String time = bean.getAttendanceTime();
        XLog.i(time);
        // An empty time means there is nothing to announce, so no preference is written.
        if (TextUtils.isEmpty(time)) {
            return;
        }
        int loginId = Utils.getUserId();
        // The last announced time is kept per user under "t" plus the id from Utils.getUserId,
        // e.g. "t42" for user 42, with "" when nothing is stored yet.
        String stime = SPUtils.getInstance().getString("t" + loginId, "");
        // If "08:30" is stored and the server returns "08:30" again, nothing happens; "14:00" is
        // saved first and then announced, so a later repeat of "14:00" stays silent.
        if (!time.equals(stime)) {
            SPUtils.getInstance().put("t" + loginId, time, true);
            XLog.i("开始发送通知!");
            NotificationUtils.sendNotification(bean.getId(), "考勤抽查提醒", "请点击本通知拍照认证！");
        }

    }

    /**
     * 判断是否提交今天的拍照认证
     *
     * @param subscriber 回调
     * @param userId     工号id
     * @return 检查结果
     */
    public Subscription judgeNeedToUpload(Subscriber<CommonResponse<Integer>> subscriber, int userId) {
        // Sets schedulers directly instead of using applyScheduler: the request and unsubscription
        // run on io, results arrive on the main thread. The raw CommonResponse<Integer> lets the
        // caller read both code and body.
        if (mMainAddress == null) {
            synchronized (NetInter.MainAddress.class) {
                mMainAddress = mLongRetrofit.create(NetInter.MainAddress.class);
            }
        }
        return mMainAddress.checkUploadState(userId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * 上传位置
     */
    public Subscription autoUploadAddress(int userId, BDLocation bdLocation, int pathType) {
        // bdLocation must not be null here, since its fields are read right away; autoUploadAddr
        // checks for null instead. The fifth argument is always null, success results are ignored,
        // and errors are only logged.
        if (mMainAddress == null) {
            synchronized (NetInter.MainAddress.class) {
                mMainAddress = mLongRetrofit.create(NetInter.MainAddress.class);
            }
        }
        return mMainAddress.upLoadAddress(
                userId,
                bdLocation.getLongitude(),
                bdLocation.getLatitude(),
                bdLocation.getAddrStr(),
                null,
                pathType
        )
                .compose(SchedulersProvider.applyScheduler())
                .subscribe(result -> {
                }, throwable -> XLog.e("上传位置失败", throwable));
    }

    /**
     * 上传位置
     */
    public void autoUploadAddr(BDLocation bdLocation) {
        // Reports the current location in the background; a null location is logged and skipped.
        XLog.i("上传百度位置信息!");
        if (bdLocation == null) {
            XLog.i("百度位置信息为空!");
            return;
        }
        //上传位置
        if (mMainAddress == null) {
            synchronized (NetInter.MainAddress.class) {
                mMainAddress = mLongRetrofit.create(NetInter.MainAddress.class);
            }
        }
        // Latitude goes under the key "dimensionality" and longitude under "longitude", both as
        // decimal strings; pathType is always "1" and userId comes from Utils.getLoginUserId.
        Map<String, String> params = new ArrayMap<>();
        params.put("userId", Utils.getLoginUserId());
        params.put("longitude", "" + bdLocation.getLongitude());
        params.put("dimensionality", "" + bdLocation.getLatitude());
        params.put("address", bdLocation.getAddrStr());
        params.put("pathType", "1");
        // Runs on io with no observeOn; the subscription is discarded, so the upload cannot be
        // cancelled and its result is not used.
        mMainAddress.upLoadAddress(params)
                .subscribeOn(Schedulers.io())
                .subscribe(result -> {
                }, throwable -> XLog.e("上传位置失败", throwable));
    }

    /** The picture upload and OCR services both OCR calls use, created on first use. */
    private void createOcrServices() {
        // The picture upload comes from mLongRetrofit while OCR comes from mRetrofit, so the two
        // requests of one OCR call go through different clients.
        if (mMainAddress == null) {
            synchronized (NetInter.MainAddress.class) {
                mMainAddress = mLongRetrofit.create(NetInter.MainAddress.class);
            }
        }
        if (mOcrService == null) {
            synchronized (NetInter.Contract.OCR.class) {
                mOcrService = mRetrofit.create(NetInter.Contract.OCR.class);
            }
        }
    }

    /**
     * Uploads the image at imgPath through addPic, then sends the returned address to ocrByIDCard.
     * The request and unsubscription run on io and the subscriber gets the IDCardBean on the main
     * thread.
     */
    public Subscription ocrIdCard(Subscriber<IDCardBean> subscriber, String imgPath) {
        createOcrServices();
        return Observable.just(imgPath)
                .map(new Func1<String, MultipartBody.Part>() {
                    @Override
                    public MultipartBody.Part call(String path) {
                        File file = new File(path);
                        RequestBody requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
                        // The upload name is the file name plus the current milliseconds plus
                        // ".jpg", e.g. "scan.png" at 123 ms gives "scan.png123.jpg", which keeps
                        // repeated uploads of one file apart.
                        MultipartBody.Part formData = MultipartBody.Part.createFormData("file", file.getName() + System.currentTimeMillis() + ".jpg", requestBody);
                        return formData;
                    }
                })
                .flatMap(new Func1<MultipartBody.Part, Observable<UploadMainPicBean>>() {
                    @Override
                    public Observable<UploadMainPicBean> call(MultipartBody.Part part) {
                        // The upload body goes to OCR without the empty check that mainUploadPic
                        // applies.
                        return mMainAddress.addPic(part);
                    }
                })
                .flatMap(new Func1<UploadMainPicBean, Observable<IDCardBean>>() {
                    @Override
                    public Observable<IDCardBean> call(UploadMainPicBean uploadMainPicBean) {
                        // 2 is sent as the first argument here; ocrVin sends 1 to ocrByVin.
                        return mOcrService.ocrByIDCard(2, uploadMainPicBean.getBody());
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Same upload-then-recognise flow as ocrIdCard, ending in ocrByVin and delivering a VinBean on
     * the main thread.
     */
    public Subscription ocrVin(Subscriber<VinBean> subscriber, String imgPath) {
        createOcrServices();
        return Observable.just(imgPath)
                .map(new Func1<String, MultipartBody.Part>() {
                    @Override
                    public MultipartBody.Part call(String path) {
                        File file = new File(path);
                        RequestBody requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
                        // Same naming as ocrIdCard: original name, current milliseconds, then
                        // ".jpg".
                        MultipartBody.Part formData = MultipartBody.Part.createFormData("file", file.getName() + System.currentTimeMillis() + ".jpg", requestBody);
                        return formData;
                    }
                })
                .flatMap(new Func1<MultipartBody.Part, Observable<UploadMainPicBean>>() {
                    @Override
                    public Observable<UploadMainPicBean> call(MultipartBody.Part part) {
                        return mMainAddress.addPic(part);
                    }
                })
                .flatMap(new Func1<UploadMainPicBean, Observable<VinBean>>() {
                    @Override
                    public Observable<VinBean> call(UploadMainPicBean uploadMainPicBean) {
                        // The uploaded image address is passed with 1 as the first argument.
                        return mOcrService.ocrByVin(1, uploadMainPicBean.getBody());
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    //批量上传反馈图片
    public Subscription uploadFeedbackImages(Subscriber<List<FeedBackImage>> subscriber, final List<String> imageList) {
        // Sends every image in one multipart request through the mLongRetrofit feedback service
        // and delivers the returned image records.
        if (mFeedback == null) {
            synchronized (NetInter.FeedBack.class) {
                mFeedback = mLongRetrofit.create(NetInter.FeedBack.class);
            }
        }
        return Observable.just(imageList)
                .filter(new Func1<List<String>, Boolean>() {
                    @Override
                    public Boolean call(List<String> strings) {
                        // An empty list is dropped here, so no request is sent and the subscriber
                        // only gets onCompleted; the list must not be null, since size is called
                        // on it.
                        return imageList.size() > 0;
                    }
                })
                .map(new Func1<List<String>, MultipartBody.Part[]>() {
                    @Override
                    public MultipartBody.Part[] call(List<String> strings) {
                        MultipartBody.Part[] parts = new MultipartBody.Part[strings.size()];
                        for (int index = 0; index < strings.size(); index++) {
                            File file = new File(strings.get(index));
                            RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
                            parts[index] = MultipartBody.Part.createFormData("files", file.getName(), requestBody);
                        }
                        return parts;
                    }
                })
                .flatMap(new Func1<MultipartBody.Part[], Observable<CommonResponse<List<FeedBackImage>>>>() {
                    @Override
                    public Observable<CommonResponse<List<FeedBackImage>>> call(MultipartBody.Part[] parts) {
                        // All parts go in a single request, so the server receives the whole batch
                        // together.
                        return mFeedback.uploadFeedbackImages(parts);
                    }
                })
                .retryWhen(new Func1<Observable<? extends Throwable>, Observable<?>>() {
                    // The counter belongs to this handler, which is created once per call, so
                    // retries are counted per upload; each retry resubscribes from
                    // Observable.just, rebuilding the parts and sending all files again.
                    private int mRetryCount = 0;

                    @Override
                    public Observable<?> call(Observable<? extends Throwable> observable) {
                        return observable.flatMap(new Func1<Throwable, Observable<?>>() {
                            @Override
                            public Observable<?> call(Throwable throwable) {
                                // Only these three network and timeout exception types retry:
                                // emitting 0 triggers a resubscription and an error ends the
                                // chain. With RETRY_COUNT 2 there are at most three attempts. Any
                                // other error, an HTTP error status included, passes through at
                                // once.
                                if (((throwable instanceof NetworkErrorException) || (throwable instanceof SocketTimeoutException)
                                        || (throwable instanceof ConnectTimeoutException)) && mRetryCount++ < RETRY_COUNT) {
                                    return Observable.just(0);
                                }
                                return Observable.error(throwable);
                            }
                        });
                    }
                })
                .map(new Func1<CommonResponse<List<FeedBackImage>>, List<FeedBackImage>>() {
                    @Override
                    public List<FeedBackImage> call(CommonResponse<List<FeedBackImage>> listCommonResponse) {
                        // A non-zero code shows a toast and delivers an empty list, so the list
                        // alone does not tell failure from an upload that returned no records.
                        if (listCommonResponse.getCode() == 0) {
                            return listCommonResponse.getBody();
                        } else {
                            Utils.showToast("上传失败");
                            return new ArrayList<>();
                        }
                    }
                })
                .compose(SchedulersProvider.applyScheduler())
                .subscribe(subscriber);
    }

    public Subscription addFeedback(Subscriber<String> subscriber, int userId, String title, String content, List<FeedBackImage> imageList) {
        // Uses the feedback service from mLongRetrofit; the subscriber gets the String body after
        // handleResult.
        if (mFeedback == null) {
            synchronized (NetInter.FeedBack.class) {
                mFeedback = mLongRetrofit.create(NetInter.FeedBack.class);
            }
        }
        // zip waits for one item from each of the four sources. When title or content is empty its
        // filter emits nothing, so zip completes without calling the combiner, no request is sent,
        // and the subscriber only gets onCompleted after the toast.
        return Observable.zip(
                Observable.just(userId),
                Observable.just(title)
                        .filter(new Func1<String, Boolean>() {
                            @Override
                            public Boolean call(String title) {
                                // An empty or null title is rejected with a toast.
                                if (!TextUtils.isEmpty(title)) {
                                    return true;
                                } else {
                                    Utils.showToast("请输入标题！");
                                }
                                return false;
                            }
                        }),
                Observable.just(content)
                        .filter(new Func1<String, Boolean>() {
                            @Override
                            public Boolean call(String s) {
                                // Same check for the content, with its own toast.
                                if (!TextUtils.isEmpty(s)) {
                                    return true;
                                } else {
                                    Utils.showToast("请输入反馈内容！");
                                }
                                return false;
                            }
                        })
                ,
                Observable.just(imageList)
                        .map(new Func1<List<FeedBackImage>, String>() {
                            @Override
                            public String call(List<FeedBackImage> feedBackImageList) {
                                // Joins the ids of every element except the last, separated by
                                // commas, and stays null when the list is null or has at most one
                                // element. Example: ids 5, 6, 7 run the loop for indexes 0 and 1
                                // and give "5,6"; ids 5, 6 give "5".
                                String idList = null;
                                if (feedBackImageList != null && feedBackImageList.size() > 1) {
                                    idList = "";
                                    for (int index = 0; index < feedBackImageList.size() - 1; index++) {
                                        idList += feedBackImageList.get(index).getId();
                                        if (index != (feedBackImageList.size() - 2)) {
                                            idList += ",";
                                        }
                                    }
                                }
                                return idList;
                            }
                        })
                ,
                new Func4<Integer, String, String, String, Observable<CommonResponse<String>>>() {
                    @Override
                    public Observable<CommonResponse<String>> call(Integer userId, String title, String content, String ids) {
                        // Returns the request Observable without subscribing it; the flatMap below
                        // subscribes it, so the request runs only when all four inputs have
                        // arrived.
                        return mFeedback.addFeedback(userId, title, content, ids);
                    }
                }
        )
                .flatMap(new Func1<Observable<CommonResponse<String>>, Observable<CommonResponse<String>>>() {
                    @Override
                    public Observable<CommonResponse<String>> call(Observable<CommonResponse<String>> commonResponseObservable) {
                        // Flattens the nested Observable so the response, not the Observable,
                        // moves down the chain.
                        return commonResponseObservable;
                    }
                })
                .retryWhen(new Func1<Observable<? extends Throwable>, Observable<?>>() {
                    // Same retry policy as uploadFeedbackImages; a resubscription re-runs the zip,
                    // so the inputs are checked again before the request is resent.
                    private int mRetryCount = 0;

                    @Override
                    public Observable<?> call(Observable<? extends Throwable> observable) {
                        return observable.flatMap(new Func1<Throwable, Observable<?>>() {
                            @Override
                            public Observable<?> call(Throwable throwable) {
                                if (((throwable instanceof NetworkErrorException) || (throwable instanceof SocketTimeoutException)
                                        || (throwable instanceof ConnectTimeoutException)) && mRetryCount++ < RETRY_COUNT) {
                                    return Observable.just(0);
                                }
                                return Observable.error(throwable);
                            }
                        });
                    }
                })
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulersProvider.applyScheduler())
                .subscribe(subscriber);
    }

    //投诉
    public Subscription complain(Subscriber<String> subscriber, final Map<String, String> params) {
        if (mFeedback == null) {
            synchronized (NetInter.FeedBack.class) {
                mFeedback = mLongRetrofit.create(NetInter.FeedBack.class);
            }
        }
        // params is forwarded unchanged; the subscriber gets the String body after handleResult.
        return mFeedback.complain(params)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulersProvider.applyScheduler())
                .subscribe(subscriber);
    }

    /**
     * 提交签名
     *
     * @param orderId    运单id
     * @param sign       签名(bitmap格式)
     * @param signType   签收类型
     */
    public Subscription addOrderSignFile(Subscriber<SignTypeBean> subscriber, Bitmap sign, int orderId, int signType) {
        // Uploads the signature image with the order id and sign type through the mLongRetrofit
        // order service.
        if (mLongOrder == null) {
            synchronized (NetInter.Order.class) {
                mLongOrder = mLongRetrofit.create(NetInter.Order.class);
            }
        }
        // zip needs an item from all three sources: orderId must be above 0 and signType must not
        // be -1, and a failed check shows a toast and leaves zip to complete with no request, so
        // the subscriber sees only onCompleted.
        return Observable.zip(
                Observable.just(Integer.valueOf(orderId))
                        .filter(new Func1<Integer, Boolean>() {
                            @Override
                            public Boolean call(Integer integer) {
                                if ((integer > 0)) {
                                    return true;
                                } else {
                                    Utils.showToast("orderId 不正确");
                                }
                                return false;
                            }
                        })
                        .map(new Func1<Integer, RequestBody>() {
                            @Override
                            public RequestBody call(Integer orderId) {
                                // A body with no media type carrying the id as decimal text, e.g.
                                // orderId 15 is sent as "15".
                                return RequestBody.create(null, String.valueOf(orderId));
                            }
                        }).subscribeOn(Schedulers.io())
                ,
                Observable.just(sign)
                        .map(new Func1<Bitmap, MultipartBody.Part>() {
                            @Override
                            public MultipartBody.Part call(Bitmap bitmap) {
                                // The bitmap is saved as a PNG through FileUtil and sent under the
                                // field "fileImg" with the name "icon.png" whatever the saved file
                                // is called. This source and the orderId source subscribe on io,
                                // so the PNG encoding runs off the caller's thread.
                                File file = new File(FileUtil.saveBitmapAsPng(bitmap));
                                MultipartBody.Part file1 = MultipartBody.Part.createFormData("fileImg",
                                        "icon.png", RequestBody.create(MediaType.parse("image/*"), file));
                                return file1;
                            }
                        })
                        .subscribeOn(Schedulers.io())
                ,
                Observable.just(Integer.valueOf(signType))
                        .filter(new Func1<Integer, Boolean>() {
                            @Override
                            public Boolean call(Integer sigType) {
                                if (sigType != -1) {
                                    return true;
                                } else {
                                    Utils.showToast("请选择签名类型");
                                }
                                return false;
                            }
                        })
                        .map(new Func1<Integer, RequestBody>() {
                            @Override
                            public RequestBody call(Integer sigType) {
                                // The sign type goes out as decimal text in a body with no media
                                // type, like the order id.
                                return RequestBody.create(null, String.valueOf(sigType));
                            }
                        })
                ,
                new Func3<RequestBody, MultipartBody.Part, RequestBody, Observable<SignTypeBean>>() {
                    @Override
                    public Observable<SignTypeBean> call(RequestBody orderId, MultipartBody.Part sign
                            , RequestBody sigType) {
                        // The service takes the signature part first, then the order id, then the
                        // type, which differs from the combiner's order.
                        return mLongOrder.commitOrderSignature(sign, orderId, sigType);
                    }
                })
                .flatMap(new Func1<Observable<SignTypeBean>, Observable<SignTypeBean>>() {
                    @Override
                    public Observable<SignTypeBean> call(Observable<SignTypeBean> commonResponseObservable) {
                        // Flattens the nested request Observable so the SignTypeBean reaches the
                        // subscriber.
                        return commonResponseObservable;
                    }
                })
                .compose(SchedulersProvider.applyScheduler())
                .subscribe(subscriber);
    }

    /**
     * 获取签名类型 和签收备注
     */
    public Subscription getOrderSignType(Subscriber<SignTypeBean> subscriber) {
        // Returns the raw SignTypeBean with the sign types and notes; no handleResult is applied.
        if (mLongOrder == null) {
            synchronized (NetInter.Order.class) {
                mLongOrder = mLongRetrofit.create(NetInter.Order.class);
            }
        }
        return mLongOrder.getSignType()
                .compose(SchedulersProvider.applyScheduler())
                .subscribe(subscriber);
    }

    public Subscription createOrderByHand(Subscriber<String> subscriber, int orderId, String number) {
        // Nothing is sent unless orderId is above 1 and number is not empty, e.g. orderId 1 is
        // skipped while 2 goes on. A failed check shows no toast; the subscriber only gets
        // onCompleted.
        if (mLongOrder == null) {
            synchronized (NetInter.Order.class) {
                mLongOrder = mLongRetrofit.create(NetInter.Order.class);
            }
        }
        return Observable.zip(
                Observable.just(orderId)
                        .filter(new Func1<Integer, Boolean>() {
                            @Override
                            public Boolean call(Integer orderId) {
                                return orderId > 1;
                            }
                        })
                        .subscribeOn(Schedulers.io())
                ,
                Observable.just(number)
                        .filter(new Func1<String, Boolean>() {
                            @Override
                            public Boolean call(String s) {
                                return !TextUtils.isEmpty(s);
                            }
                        })
                        .subscribeOn(Schedulers.io())
                ,
                new Func2<Integer, String, Observable<CommonResponse<String>>>() {
                    @Override
                    public Observable<CommonResponse<String>> call(Integer orderId, String number) {
                        // Returns the request without subscribing it; the flatMap below runs it
                        // once both inputs have passed their checks.
                        return mLongOrder.createOrderByHand(orderId, number);
                    }
                }
        )
                .flatMap(new Func1<Observable<CommonResponse<String>>, Observable<CommonResponse<String>>>() {
                    @Override
                    public Observable<CommonResponse<String>> call(Observable<CommonResponse<String>> commonResponseObservable) {
                        return commonResponseObservable;
                    }
                })
                .compose(SchedulersProvider.applyScheduler())
                .compose(ResponseTransformer.handleResult())
                .subscribe(subscriber);
    }

    public Subscription getHolidayList(Subscriber<List<HolidayBean>> subscriber, int userId) {
        // mOa is shared by every OA method below and built from mRetrofit; this one returns the
        // unwrapped holiday list.
        if (mOa == null) {
            synchronized (NetInter.Oa.class) {
                mOa = mRetrofit.create(NetInter.Oa.class);
            }
        }
        return mOa.getHolidayList(userId)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulersProvider.applyScheduler())
                .subscribe(subscriber);
    }

    public Subscription getFilterList(Subscriber<List<ReviewFilterTypeBean>> subscriber) {
        // No arguments are sent; the subscriber gets the unwrapped list of filter types.
        if (mOa == null) {
            synchronized (NetInter.Oa.class) {
                mOa = mRetrofit.create(NetInter.Oa.class);
            }
        }
        return mOa.getFilterList()
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulersProvider.applyScheduler())
                .subscribe(subscriber);
    }

    public Subscription getDaysInfo(Subscriber<CommonResponse<Double>> subscriber, int unit,
                                    int mode, String begin, String end, int userId) {
        // Inside this method unit is the int parameter, not the TimeUnit field. The raw
        // CommonResponse<Double> reaches the subscriber, which must check the code.
        if (mOa == null) {
            synchronized (NetInter.Oa.class) {
                mOa = mRetrofit.create(NetInter.Oa.class);
            }
        }
        return mOa.getDaysInfo(unit, mode, begin, end, userId)
                .compose(SchedulersProvider.applyScheduler())
                .subscribe(subscriber);
    }

    public Subscription transferReview(Subscriber<CommonResponse<Boolean>> subscriber, int nodeId,
                                       int employeeId, int instanceId, String reason) {
        // The transfer reason and ids are forwarded as given; the raw CommonResponse<Boolean>
        // tells the caller whether it succeeded.
        if (mOa == null) {
            synchronized (NetInter.Oa.class) {
                mOa = mRetrofit.create(NetInter.Oa.class);
            }
        }
        return mOa.transferReview(nodeId, employeeId, instanceId, reason)
                .compose(SchedulersProvider.applyScheduler())
                .subscribe(subscriber);
    }

    public Subscription getNewReviewLink(Subscriber<OaModeBean> subscriber, int holidayId, int userReqId, int processId,
                                         double days, String begin, String end, String controlJson) {
        // Overload used with holiday details: the day count, begin and end are sent along with the
        // control JSON.
        if (mOa == null) {
            synchronized (NetInter.Oa.class) {
                mOa = mRetrofit.create(NetInter.Oa.class);
            }
        }
        return mOa.getNewReviewLink(holidayId, userReqId, processId, days, begin,
                end, controlJson)
                .compose(SchedulersProvider.applyScheduler())
                .subscribe(subscriber);
    }

    public Subscription getNewReviewLink(Subscriber<OaModeBean> subscriber, int userReqId, int processId, String controlJson) {
        // Shorter overload that sends only the request id, process id and control JSON.
        if (mOa == null) {
            synchronized (NetInter.Oa.class) {
                mOa = mRetrofit.create(NetInter.Oa.class);
            }
        }
        return mOa.getNewReviewLink(userReqId, processId, controlJson)
                .compose(SchedulersProvider.applyScheduler())
                .subscribe(subscriber);
    }

    public Subscription getDepartList(Subscriber<DepartWrapperBean> subscriber, String organizationId,
                                      String name, int pageNum) {
        // organizationId is sent as text and the page length is always PAGE_SIZE.
        if (mOa == null) {
            synchronized (NetInter.Oa.class) {
                mOa = mRetrofit.create(NetInter.Oa.class);
            }
        }
        return mOa.getDepartList(organizationId, name, pageNum, PAGE_SIZE)
                .compose(SchedulersProvider.applyScheduler())
                .subscribe(subscriber);
    }

    public Subscription getJobList(Subscriber<JobWrapperBean> subscriber, String departmentId,
                                   String name, int pageNum) {
        // Same paging as getDepartList, filtered by department id and name.
        if (mOa == null) {
            synchronized (NetInter.Oa.class) {
                mOa = mRetrofit.create(NetInter.Oa.class);
            }
        }
        return mOa.getJobList(departmentId, name, pageNum, PAGE_SIZE)
                .compose(SchedulersProvider.applyScheduler())
                .subscribe(subscriber);
    }

    public Subscription getOrgaList(Subscriber<ResultBean<OrganizeInfoBean>> subscriber) {
        // Always sends 1 as the argument and returns the raw ResultBean.
        if (mOa == null) {
            synchronized (NetInter.Oa.class) {
                mOa = mRetrofit.create(NetInter.Oa.class);
            }
        }
        return mOa.getOrgaList(1)
                .compose(SchedulersProvider.applyScheduler())
                .subscribe(subscriber);
    }


    public Subscription getEmplInfo(Subscriber<CommonBean<EmplInfoBean>> subscriber, String jobNumber) {
        // Looks up an employee by job number alone; the params overload below sends arbitrary
        // query fields.
        if (mOa == null) {
            synchronized (NetInter.Oa.class) {
                mOa = mRetrofit.create(NetInter.Oa.class);
            }
        }
        return mOa.getEmplInfo(jobNumber)
                .compose(SchedulersProvider.applyScheduler())
                .subscribe(subscriber);
    }

    public Subscription getEmplInfo(Subscriber<CommonBean<EmplInfoBean>> subscriber, Map<String, String> params) {
        // The caller's map is forwarded unchanged as the query.
        if (mOa == null) {
            synchronized (NetInter.Oa.class) {
                mOa = mRetrofit.create(NetInter.Oa.class);
            }
        }
        return mOa.getEmplInfo(params)
                .compose(SchedulersProvider.applyScheduler())
                .subscribe(subscriber);
    }

    public Subscription readMsg(Subscriber<OaResp> subscriber, int instanceId, int userId) {
        // Forwards both ids and returns the raw OaResp.
        if (mOa == null) {
            synchronized (NetInter.Oa.class) {
                mOa = mRetrofit.create(NetInter.Oa.class);
            }
        }
        return mOa.readMsg(instanceId, userId)
                .compose(SchedulersProvider.applyScheduler())
                .subscribe(subscriber);
    }

    public Subscription deleteComment(Subscriber<OaResp> subscriber, int commentId) {
        // Sends only the comment id; the raw OaResp says whether it was deleted.
        if (mOa == null) {
            synchronized (NetInter.Oa.class) {
                mOa = mRetrofit.create(NetInter.Oa.class);
            }
        }
        return mOa.deleteComment(commentId)
                .compose(SchedulersProvider.applyScheduler())
                .subscribe(subscriber);
    }


    public Subscription editVin(Subscriber<CommonResp> subscriber, final Map<String, String> params, boolean edit) {
        // The edit flag picks the endpoint: true sends params to editVin, false to addVin; both
        // deliver the raw CommonResp.
        if (mVin == null) {
            synchronized (NetInter.Vin.class) {
                mVin = mRetrofit.create(NetInter.Vin.class);
            }
        }
        if (edit) {
            return mVin.editVin(params)
                    .compose(SchedulersProvider.applyScheduler())
                    .subscribe(subscriber);
        } else {
            return mVin.addVin(params)
                    .compose(SchedulersProvider.applyScheduler())
                    .subscribe(subscriber);
        }

    }


    public Subscription commitVin(Subscriber<CommonResp> subscriber, final Map<String, String> params) {
        // params is forwarded unchanged to commitVin.
        if (mVin == null) {
            synchronized (NetInter.Vin.class) {
                mVin = mRetrofit.create(NetInter.Vin.class);
            }
        }
        return mVin.commitVin(params)
                .compose(SchedulersProvider.applyScheduler())
                .subscribe(subscriber);
    }

    public Subscription queryVinList(Subscriber<ResultBean<VinInfoBean>> subscriber, int page) {
        // The page is sent as text with a fixed size, e.g. page 3 becomes {"page": "3", "size":
        // "10"}.
        if (mVin == null) {
            synchronized (NetInter.Vin.class) {
                mVin = mRetrofit.create(NetInter.Vin.class);
            }
        }
        Map<String, String> map = new ArrayMap<>();
        map.put("page", page + "");
        map.put("size", PAGE_SIZE + "");
        return mVin.queryVinList(map)
                .compose(SchedulersProvider.applyScheduler())
                .subscribe(subscriber);
    }

    public Subscription getVinInfo(Subscriber<CommonBean<VinBrandBean>> subscriber, Map<String, String> params) {
        // params is forwarded unchanged; the raw CommonBean carries the brand data.
        if (mVin == null) {
            synchronized (NetInter.Vin.class) {
                mVin = mRetrofit.create(NetInter.Vin.class);
            }
        }
        return mVin.getVinInfo(params)
                .compose(SchedulersProvider.applyScheduler())
                .subscribe(subscriber);
    }
}
