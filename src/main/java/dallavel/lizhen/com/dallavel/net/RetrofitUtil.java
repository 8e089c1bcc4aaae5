/*
 * Wraps every HTTP endpoint the app calls behind one lazily created shared object. The constructor
 * builds a single OkHttp client and Retrofit instance, then creates one proxy per NetInter service
 * interface and keeps each in a final field. Each public method calls one proxy, or picks one from
 * its arguments, and passes the resulting Observable through applySchedulers so the request runs
 * on the io scheduler and results reach the Android main thread. It then subscribes the caller's
 * Subscriber at once and returns the Subscription so the caller can cancel. A few methods compress
 * images with Luban first, reshape the response in map, or chain a second request with flatMap.
 */
package dallavel.lizhen.com.dallavel.net;

import android.text.TextUtils;

import java.io.File;
import java.net.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import dallavel.lizhen.com.dallavel.application.MyApplication;
import dallavel.lizhen.com.dallavel.bean.AchievementAreaBean;
import dallavel.lizhen.com.dallavel.bean.AchievementBean;
import dallavel.lizhen.com.dallavel.bean.AchievementOrgBean;
import dallavel.lizhen.com.dallavel.bean.AchievementPersonBean;
import dallavel.lizhen.com.dallavel.bean.ActivityBean;
import dallavel.lizhen.com.dallavel.bean.AgreeDealerReviewBean;
import dallavel.lizhen.com.dallavel.bean.AnswerBean;
import dallavel.lizhen.com.dallavel.bean.ApplyContractResp;
import dallavel.lizhen.com.dallavel.bean.ApplyLaborBean;
import dallavel.lizhen.com.dallavel.bean.ApprovalNumBean;
import dallavel.lizhen.com.dallavel.bean.ApproveBean;
import dallavel.lizhen.com.dallavel.bean.AtMeResultBean;
import dallavel.lizhen.com.dallavel.bean.AuthServiceBean;
import dallavel.lizhen.com.dallavel.bean.AuthcodeBean;
import dallavel.lizhen.com.dallavel.bean.BankBean;
import dallavel.lizhen.com.dallavel.bean.BannerBean;
import dallavel.lizhen.com.dallavel.bean.BillboardBean;
import dallavel.lizhen.com.dallavel.bean.BrandBean;
import dallavel.lizhen.com.dallavel.bean.ClockExceptionBean;
import dallavel.lizhen.com.dallavel.bean.CommonBean;
import dallavel.lizhen.com.dallavel.bean.CommonResp;
import dallavel.lizhen.com.dallavel.bean.ContPreviewBean;
import dallavel.lizhen.com.dallavel.bean.ContResultBean;
import dallavel.lizhen.com.dallavel.bean.ContractDetailBean;
import dallavel.lizhen.com.dallavel.bean.ContractHistoryBean;
import dallavel.lizhen.com.dallavel.bean.ContractImgBean;
import dallavel.lizhen.com.dallavel.bean.ContractInfoBean;
import dallavel.lizhen.com.dallavel.bean.ContractPriceBean;
import dallavel.lizhen.com.dallavel.bean.ContractSelectBean;
import dallavel.lizhen.com.dallavel.bean.CopyPersonBean;
import dallavel.lizhen.com.dallavel.bean.CustomerBean;
import dallavel.lizhen.com.dallavel.bean.CustomerDetailBean;
import dallavel.lizhen.com.dallavel.bean.CustomerReqBean;
import dallavel.lizhen.com.dallavel.bean.DealerBaseInfoBean;
import dallavel.lizhen.com.dallavel.bean.DealerBean;
import dallavel.lizhen.com.dallavel.bean.DealerCheckInfoBean;
import dallavel.lizhen.com.dallavel.bean.DealerDeatailBean;
import dallavel.lizhen.com.dallavel.bean.DealerInfoBean;
import dallavel.lizhen.com.dallavel.bean.DealerManageInfoBean;
import dallavel.lizhen.com.dallavel.bean.DealerMediaInfoBean;
import dallavel.lizhen.com.dallavel.bean.DealerPowerQueryBean;
import dallavel.lizhen.com.dallavel.bean.DealerProductInfoBean;
import dallavel.lizhen.com.dallavel.bean.DealerProductInfoTwoBean;
import dallavel.lizhen.com.dallavel.bean.DealerReqBean;
import dallavel.lizhen.com.dallavel.bean.DealerReviewBean;
import dallavel.lizhen.com.dallavel.bean.DealerStatusBean;
import dallavel.lizhen.com.dallavel.bean.DefaultApprBean;
import dallavel.lizhen.com.dallavel.bean.DeletePhotoBean;
import dallavel.lizhen.com.dallavel.bean.DepartmentBean;
import dallavel.lizhen.com.dallavel.bean.EmployApprBean;
import dallavel.lizhen.com.dallavel.bean.EmployeeBean;
import dallavel.lizhen.com.dallavel.bean.FollowupBean;
import dallavel.lizhen.com.dallavel.bean.GroupBean;
import dallavel.lizhen.com.dallavel.bean.ImageBean;
import dallavel.lizhen.com.dallavel.bean.IncreaseProductBean;
import dallavel.lizhen.com.dallavel.bean.InstallmentBean;
import dallavel.lizhen.com.dallavel.bean.InstallmentInfoBean;
import dallavel.lizhen.com.dallavel.bean.InvoiceApprovalBean;
import dallavel.lizhen.com.dallavel.bean.InvoiceBean;
import dallavel.lizhen.com.dallavel.bean.InvoiceDetailBean;
import dallavel.lizhen.com.dallavel.bean.InvoiceReqBean;
import dallavel.lizhen.com.dallavel.bean.LaborBodyBean;
import dallavel.lizhen.com.dallavel.bean.LaborDetailBean;
import dallavel.lizhen.com.dallavel.bean.LaborTemplateBean;
import dallavel.lizhen.com.dallavel.bean.LockRatioBean;
import dallavel.lizhen.com.dallavel.bean.LockRespBean;
import dallavel.lizhen.com.dallavel.bean.LoginBean;
import dallavel.lizhen.com.dallavel.bean.MeetingListBean;
import dallavel.lizhen.com.dallavel.bean.MySponsorBean;
import dallavel.lizhen.com.dallavel.bean.NewAchievementTeamBean;
import dallavel.lizhen.com.dallavel.bean.NoteBean;
import dallavel.lizhen.com.dallavel.bean.NoticeBean;
import dallavel.lizhen.com.dallavel.bean.OaApplyDetailBean;
import dallavel.lizhen.com.dallavel.bean.OaCommitApplyBean;
import dallavel.lizhen.com.dallavel.bean.OaDepartmentBean;
import dallavel.lizhen.com.dallavel.bean.OaModeBean;
import dallavel.lizhen.com.dallavel.bean.OaOrganizationBean;
import dallavel.lizhen.com.dallavel.bean.OaQueryRoleBean;
import dallavel.lizhen.com.dallavel.bean.OaRoleBean;
import dallavel.lizhen.com.dallavel.bean.OrderDetailBean;
import dallavel.lizhen.com.dallavel.bean.OrganizeBean;
import dallavel.lizhen.com.dallavel.bean.OrgnizationBean;
import dallavel.lizhen.com.dallavel.bean.OrgnizationUserBean;
import dallavel.lizhen.com.dallavel.bean.PaperBean;
import dallavel.lizhen.com.dallavel.bean.PayQRCodeBean;
import dallavel.lizhen.com.dallavel.bean.PayWayBean;
import dallavel.lizhen.com.dallavel.bean.ProcessBean;
import dallavel.lizhen.com.dallavel.bean.ProdPriceBean;
import dallavel.lizhen.com.dallavel.bean.ProductBean;
import dallavel.lizhen.com.dallavel.bean.ProfitReqBean;
import dallavel.lizhen.com.dallavel.bean.QueryManageContractBean;
import dallavel.lizhen.com.dallavel.bean.QueryOrderBean;
import dallavel.lizhen.com.dallavel.bean.QuerySalerContractBean;
import dallavel.lizhen.com.dallavel.bean.QueryVerifyDetailBean;
import dallavel.lizhen.com.dallavel.bean.ReasonBean;
import dallavel.lizhen.com.dallavel.bean.RefundBean;
import dallavel.lizhen.com.dallavel.bean.RefundDetailBean;
import dallavel.lizhen.com.dallavel.bean.RefundReasonBean;
import dallavel.lizhen.com.dallavel.bean.RefundReviewBean;
import dallavel.lizhen.com.dallavel.bean.RefuseApplyBean;
import dallavel.lizhen.com.dallavel.bean.RenewalAddOrderResultBean;
import dallavel.lizhen.com.dallavel.bean.RenewalContlistBean;
import dallavel.lizhen.com.dallavel.bean.RenewalDetailBean;
import dallavel.lizhen.com.dallavel.bean.ResOaNewApplyBean;
import dallavel.lizhen.com.dallavel.bean.ReservationDetailBean;
import dallavel.lizhen.com.dallavel.bean.ResetBean;
import dallavel.lizhen.com.dallavel.bean.ResetPwdBean;
import dallavel.lizhen.com.dallavel.bean.ResponseAddOrderBean;
import dallavel.lizhen.com.dallavel.bean.ResultBean;
import dallavel.lizhen.com.dallavel.bean.ReviewLinkBean;
import dallavel.lizhen.com.dallavel.bean.RoomDetailBean;
import dallavel.lizhen.com.dallavel.bean.RoomListBean;
import dallavel.lizhen.com.dallavel.bean.RoomRevisionListBean;
import dallavel.lizhen.com.dallavel.bean.SalerTeamBean;
import dallavel.lizhen.com.dallavel.bean.SalesSalaryBean;
import dallavel.lizhen.com.dallavel.bean.SettleContractInfoBean;
import dallavel.lizhen.com.dallavel.bean.SettleServiceInfoBean;
import dallavel.lizhen.com.dallavel.bean.SettleUserInfoBean;
import dallavel.lizhen.com.dallavel.bean.SignTypeBean;
import dallavel.lizhen.com.dallavel.bean.StageTypeBean;
import dallavel.lizhen.com.dallavel.bean.SurrenderDetailBean;
import dallavel.lizhen.com.dallavel.bean.SurrenderReqBean;
import dallavel.lizhen.com.dallavel.bean.TeamBean;
import dallavel.lizhen.com.dallavel.bean.TraceAreaBean;
import dallavel.lizhen.com.dallavel.bean.TraceBean;
import dallavel.lizhen.com.dallavel.bean.TraceOrgBean;
import dallavel.lizhen.com.dallavel.bean.TracePermissionBean;
import dallavel.lizhen.com.dallavel.bean.TracePersonBean;
import dallavel.lizhen.com.dallavel.bean.TraceTeamBean;
import dallavel.lizhen.com.dallavel.bean.TypeBean;
import dallavel.lizhen.com.dallavel.bean.UploadContractImgBean;
import dallavel.lizhen.com.dallavel.bean.UserInfoBean;
import dallavel.lizhen.com.dallavel.bean.VehiBrandBean;
import dallavel.lizhen.com.dallavel.bean.VerifyDetailBean;
import dallavel.lizhen.com.dallavel.bean.VerifyInfoBean;
import dallavel.lizhen.com.dallavel.bean.VerifyResultBean;
import dallavel.lizhen.com.dallavel.bean.VersionBean;
import dallavel.lizhen.com.dallavel.bean.YanbaoActBean;
import dallavel.lizhen.com.dallavel.bean.YanbaoProductBean;
import dallavel.lizhen.com.dallavel.bean.YtMannagerBean;
import dallavel.lizhen.com.dallavel.eventbusbean.CustomerEventBean;
import dallavel.lizhen.com.dallavel.eventbusbean.InvoiceEventBean;
import dallavel.lizhen.com.dallavel.eventbusbean.LaborEventBean;
import dallavel.lizhen.com.dallavel.eventbusbean.RefundEventBean;
import dallavel.lizhen.com.dallavel.net.interceptor.LoggerInterceptor;
import dallavel.lizhen.com.dallavel.net.interceptor.TokenInterceptor;
import dallavel.lizhen.com.dallavel.utils.FileUtil;
import dallavel.lizhen.com.dallavel.utils.JsonUtils;
import dallavel.lizhen.com.dallavel.utils.Utils;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import top.zibin.luban.Luban;

/**
 * Every call method follows one pattern: build the Observable from a service proxy, apply
 * applySchedulers, then subscribe the caller's Subscriber. Subscribing starts the request right
 * away. The returned Subscription is the only handle for cancelling it, and unsubscribing stops
 * any further delivery to that Subscriber.
 */
public class RetrofitUtil {

    /**
     * Timeout amount for connect, read and write, counted in the unit field. With 2 and
     * TimeUnit.MINUTES, each phase may wait up to two minutes, so a stalled server can hold an io
     * thread that long before the subscriber's onError fires.
     */
    private static final int DEFAULT_TIMEOUT = 2;

    /**
     * All service proxies below come from the one Retrofit object in the constructor, so they
     * share the client, interceptors, base URL and converters. Since they are final, any new field
     * must also be assigned in the constructor or the class won't compile.
     */
    private final NetInter.User.ResetUser mResetUserService;
    private final NetInter.User.Login mLoginService;

    private final NetInter.Trace.Usertrace mUsertraceService;
    private final NetInter.Trace.Team mTeamService;
    private final NetInter.Trace.Orgnization mOrgnizationService;
    private final NetInter.Trace.OrgnizationUser mOrgnizationUserService;
    private final NetInter.Trace.TraceQuery mTraceQueryService;

    /**
     * Billboard proxy used by getNotice. It is separate from mNotice further down, which comes
     * from NetInter.NoticeList and backs getNoticeList.
     */
    private final NetInter.Billboard.Notice mNoticeService;

    private final NetInter.Contract.QueryDepartmentContract mQueryDepartmentContractService;
    private final NetInter.Contract.QueryUserDetailContract mQueryUserDetailContractService;
    private final NetInter.Contract.QueryUserContract mQueryUserContractService;
    private final NetInter.Contract.QueryAreaAchievement mQueryAreaAchievementService;
    private final NetInter.Contract.QueryTeam mQueryTeamSetvice;
    private final NetInter.Contract.QueryTeamAchievement mQueryTeamAchievementService;
    private final NetInter.Contract.Brand mBrandService;
    private final NetInter.Contract.Series mSeriesService;
    private final NetInter.Contract.Dealer mDealerService;
    private final NetInter.Contract.YanbaoProduct mYanbaoProductService;
    private final NetInter.Contract.ApplyNewContract mApplyNewContractService;
    private final NetInter.Contract.EditContract mEditContractService;
    private final NetInter.Contract.EndorsementContract mEndorsementContractService;
    private final NetInter.Contract.RecordCustomer mRecordCustomerService;
    private final NetInter.Contract.YanbaoActivity mYanbaoActService;
    private final NetInter.Contract.Installment mInstallmentService;
    private final NetInter.Contract.UploadContraPic mUploadContraPicService;
    private final NetInter.Contract.QueryContact mQueryContactService;
    private final NetInter.Contract.ContactDetail mContactDetailService;
    private final NetInter.Salary.SalesBonus mSalesBonusService;
    private final NetInter.DownloadFile mDownloadFileService;
    private final NetInter.Meeting.MeetingList mMeetingListService;
    /**
     * Proxies from top-level NetInter interfaces rather than nested groups. Several back more than
     * one wrapper; mBankList, for example, serves both getBankList overloads and getBankTypeList.
     */
    private final NetInter.BankList mBankList;
    private final NetInter.VeriResult mGetVeri;
    private final NetInter.NoticeList mNotice;
    private final NetInter.ResetPwd mResetPwd;
    private final NetInter.GetContractImg mGetContractImg;
    private final NetInter.DeleteContractImg mDeleteImg;
    private final NetInter.DealerPowerQuery mDealerQuery;
    private final NetInter.DealerCheckMsg mDealerCheckMsg;
    private final NetInter.DealerBaseInfo mGetDealerBaseInfo;
    private final NetInter.DealerManageInfo mGetDealerManageInfo;
    private final NetInter.DealerProductInfo mQueryDealerProductInfo;
    private final NetInter.DealerActivityInfo mQueryDealerActivityInfo;
    private final NetInter.DealerMediaInfo mQueryDealerMediaInfo;
    private final NetInter.DealerCheckInfo mQueryDealerCheckInfo;
    /**
     * Used only by getPersonContract when isSelely is true. That call sends just organization and
     * date range.
     */
    private final NetInter.Contract.QueryUserNotContract mNoTeamQueryUserContract;

    private final NetInter.QueryBanner mQueryBanner;
    private final NetInter.AgreeDealerReview mAgreeDealerReview;
    private final NetInter.DisagreeDealerReview mDisagreeDealerReview;

    /**
     * The Yt and Hr proxies serve the alternate branches of the achievement queries. flag "1"
     * selects the Yt services, and a positive areaId selects mQueryHrUserList.
     */
    private final NetInter.Contract.QueryYtManagerContract mQueryYtManagerContract;
    private final NetInter.Contract.QueryYtTeamAchievement mQueryYtTeamAchievement;
    private final NetInter.Contract.YtQueryUserListContract mQueryYtUserList;
    private final NetInter.Contract.YtQueryPersonListContract mQueryYtPersonList;
    private final NetInter.Contract.HrQueryUserListContract mQueryHrUserList;
    private final NetInter.GetAttendanceInfo mGetAttendanceInfo;
    private final NetInter.Order.QueryOrder mQueryOrder;
    private final NetInter.Contract.GetSignType mGetSignType;
    private final NetInter.Contract.SubmitSignature mCommitSignature;
    private final NetInter.Order.QueryOrderDetail mQueryOrderDetail;
    private final NetInter.Order.GetPayQRCode mGetQRCode;
    private final NetInter.Order.PayMethod mGetPayMethod;
    private final NetInter.Order.AddOrder mAddOrder;
    private final NetInter.Oa.GetGroup mGetOaGroup;
    private final NetInter.Oa.MySponsoring mMySponsoring;
    private final NetInter.Oa.MySponsored mMySponsored;
    private final NetInter.Oa.CreateMode mCreateMode;
    private final NetInter.Oa.RoleList mRoleList;
    private final NetInter.Oa.CopyPerson mCopyPerson;
    private final NetInter.Oa.QueryOrganization mQueryOrg;
    private final NetInter.Oa.QueryDepartment mQueryDepartment;
    private final NetInter.Oa.CommitApply mCommitApply;
    private final NetInter.Oa.MyReViewed mMyReviewed;
    private final NetInter.Oa.MyReviewing mMyReviewing;
    private final NetInter.Oa.CopyToMeList mCopyToMe;
    private final NetInter.Oa.QueryApplyDetail mQueryApplyDetail;
    private final NetInter.Oa.RefuseApply mRefuseApply;
    private final NetInter.Oa.AgreeApply mAgreeApply;
    private final NetInter.Oa.CancelApply mCancelApply;
    private final NetInter.Oa.GetReviewLink mGetReviewLink;
    private final NetInter.Oa.GetApprovalNum mGetApprovalNum;
    /**
     * Proxy of the enclosing NetInter.Order interface, used for print, combination product and
     * stage list calls. The nested Order.* proxies around it back order query, detail, payment,
     * add and renewal calls.
     */
    private final NetInter.Order mOrder;
    private final NetInter.Dealer mDealer;
    private final NetInter.MeetRoom mMeetRoomService;
    private final NetInter.ContractService mContractService;
    private final NetInter.PaperService mPaperService;
    private final NetInter.InvoiceService mInvoiceService;
    private final NetInter.RefundService mRefundService;
    private final NetInter.LaborService mLaborService;
    /**
     * Backs checkUpdate, queryStageTypeList, queryWaitCount and the int overload of getUserInfo.
     */
    private final NetInter.Common commonService;
    /**
     * Backs all surrender calls at the end of the class, including the object and map overloads of
     * commitSurrender.
     */
    private final NetInter.SurrenderService surrenderService;
    private final NetInter.Order.QueryManageContract mQueryManageContract;
    private final NetInter.Order.RenewalDetail mRenewalDetail;
    private final NetInter.Order.RenewalAddOrder mRenewalAddOrder;
    /**
     * Unit paired with DEFAULT_TIMEOUT. It is static, so it is set when the class loads, before
     * the constructor reads it.
     */
    private static final TimeUnit unit = TimeUnit.MINUTES;

    /**
     * The Retrofit instance every proxy field was created from. It holds the base URL API.SERVER
     * and the shared client.
     */
    private Retrofit mRetrofit;


    /**
     * Private, so the only way to obtain an instance is getInstance.
     */
    private RetrofitUtil() {
        // TokenInterceptor is a network interceptor, so OkHttp runs it for each request that
        // actually hits the network, including retries and redirects, and it sees the final
        // headers. LoggerInterceptor is an application interceptor, so it runs once per call,
        // before OkHttp adds its own headers. retryOnConnectionFailure lets OkHttp retry failed
        // connections itself. Proxy.NO_PROXY makes the client connect directly even when the
        // device has a system proxy configured.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .addNetworkInterceptor(new TokenInterceptor())
                .addInterceptor(new LoggerInterceptor(true))
                .connectTimeout(DEFAULT_TIMEOUT, unit)
                .readTimeout(DEFAULT_TIMEOUT, unit)
                .writeTimeout(DEFAULT_TIMEOUT, unit)
                .retryOnConnectionFailure(true)
                .proxy(Proxy.NO_PROXY);
        // GsonConverterFactory maps JSON response bodies onto the bean types the service
        // interfaces declare. RxJavaCallAdapterFactory.create() makes service methods return rx
        // Observables that run the HTTP call synchronously on the subscribing thread, which is why
        // every wrapper adds subscribeOn(Schedulers.io()) through applySchedulers. Relative
        // endpoint paths resolve against API.SERVER.
        mRetrofit = new Retrofit.Builder()
                .client(builder.build())
                .baseUrl(API.SERVER)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();

        // Retrofit.create only builds a dynamic proxy, and nothing is sent here. Each proxy method
        // returns a new cold Observable that performs its request once per subscription, so
        // subscribing to the same Observable twice would send two requests.
        mResetUserService = mRetrofit.create(NetInter.User.ResetUser.class);
        mLoginService = mRetrofit.create(NetInter.User.Login.class);
        mUsertraceService = mRetrofit.create(NetInter.Trace.Usertrace.class);
        mTeamService = mRetrofit.create(NetInter.Trace.Team.class);
        mOrgnizationService = mRetrofit.create(NetInter.Trace.Orgnization.class);
        mOrgnizationUserService = mRetrofit.create(NetInter.Trace.OrgnizationUser.class);
        mTraceQueryService = mRetrofit.create(NetInter.Trace.TraceQuery.class);
        mNoticeService = mRetrofit.create(NetInter.Billboard.Notice.class);
        mQueryDepartmentContractService = mRetrofit.create(NetInter.Contract.QueryDepartmentContract.class);
        mQueryUserDetailContractService = mRetrofit.create(NetInter.Contract.QueryUserDetailContract.class);
        mQueryUserContractService = mRetrofit.create(NetInter.Contract.QueryUserContract.class);
        mQueryAreaAchievementService = mRetrofit.create(NetInter.Contract.QueryAreaAchievement.class);
        mQueryTeamSetvice = mRetrofit.create(NetInter.Contract.QueryTeam.class);
        mQueryTeamAchievementService = mRetrofit.create(NetInter.Contract.QueryTeamAchievement.class);
        mBrandService = mRetrofit.create(NetInter.Contract.Brand.class);
        mSeriesService = mRetrofit.create(NetInter.Contract.Series.class);
        mDealerService = mRetrofit.create(NetInter.Contract.Dealer.class);
        mYanbaoProductService = mRetrofit.create(NetInter.Contract.YanbaoProduct.class);
        mApplyNewContractService = mRetrofit.create(NetInter.Contract.ApplyNewContract.class);
        mEditContractService = mRetrofit.create(NetInter.Contract.EditContract.class);
        mEndorsementContractService = mRetrofit.create(NetInter.Contract.EndorsementContract.class);
        mRecordCustomerService = mRetrofit.create(NetInter.Contract.RecordCustomer.class);
        mYanbaoActService = mRetrofit.create(NetInter.Contract.YanbaoActivity.class);
        mInstallmentService = mRetrofit.create(NetInter.Contract.Installment.class);
        mUploadContraPicService = mRetrofit.create(NetInter.Contract.UploadContraPic.class);
        mQueryContactService = mRetrofit.create(NetInter.Contract.QueryContact.class);
        mContactDetailService = mRetrofit.create(NetInter.Contract.ContactDetail.class);
        mSalesBonusService = mRetrofit.create(NetInter.Salary.SalesBonus.class);
        mDownloadFileService = mRetrofit.create(NetInter.DownloadFile.class);
        mMeetingListService = mRetrofit.create(NetInter.Meeting.MeetingList.class);
        mBankList = mRetrofit.create(NetInter.BankList.class);
        mGetVeri = mRetrofit.create(NetInter.VeriResult.class);
        mNotice = mRetrofit.create(NetInter.NoticeList.class);
        mResetPwd = mRetrofit.create(NetInter.ResetPwd.class);
        mGetContractImg = mRetrofit.create(NetInter.GetContractImg.class);
        mDeleteImg = mRetrofit.create(NetInter.DeleteContractImg.class);
        mDealerQuery = mRetrofit.create(NetInter.DealerPowerQuery.class);
        mDealerCheckMsg = mRetrofit.create(NetInter.DealerCheckMsg.class);
        mGetDealerBaseInfo = mRetrofit.create(NetInter.DealerBaseInfo.class);
        mGetDealerManageInfo = mRetrofit.create(NetInter.DealerManageInfo.class);
        mQueryDealerProductInfo = mRetrofit.create(NetInter.DealerProductInfo.class);
        mQueryDealerActivityInfo = mRetrofit.create(NetInter.DealerActivityInfo.class);
        mQueryDealerMediaInfo = mRetrofit.create(NetInter.DealerMediaInfo.class);
        mQueryDealerCheckInfo = mRetrofit.create(NetInter.DealerCheckInfo.class);
        mNoTeamQueryUserContract = mRetrofit.create(NetInter.Contract.QueryUserNotContract.class);

        // Banner and dealer review proxies. Each review proxy backs two wrappers: the field-based
        // agree or disagree call, and the ApproveBean-based statusAgree or statusReject call.
        mQueryBanner=mRetrofit.create(NetInter.QueryBanner.class);
        mAgreeDealerReview = mRetrofit.create(NetInter.AgreeDealerReview.class);
        mDisagreeDealerReview = mRetrofit.create(NetInter.DisagreeDealerReview.class);


        // These Yt and Hr proxies are used only inside the branching methods
        // getPersonDetailContract, getPersonContract and getTeamAchievement, plus getYtManager.
        mQueryYtManagerContract = mRetrofit.create(NetInter.Contract.QueryYtManagerContract.class);
        mQueryYtTeamAchievement = mRetrofit.create(NetInter.Contract.QueryYtTeamAchievement.class);
        mQueryYtUserList = mRetrofit.create(NetInter.Contract.YtQueryUserListContract.class);
        mQueryYtPersonList = mRetrofit.create(NetInter.Contract.YtQueryPersonListContract.class);
        mQueryHrUserList = mRetrofit.create(NetInter.Contract.HrQueryUserListContract.class);
        mGetAttendanceInfo = mRetrofit.create(NetInter.GetAttendanceInfo.class);
        mQueryOrder = mRetrofit.create(NetInter.Order.QueryOrder.class);
        mGetSignType = mRetrofit.create(NetInter.Contract.GetSignType.class);
        mCommitSignature = mRetrofit.create(NetInter.Contract.SubmitSignature.class);
        mQueryOrderDetail = mRetrofit.create(NetInter.Order.QueryOrderDetail.class);
        mGetQRCode = mRetrofit.create(NetInter.Order.GetPayQRCode.class);
        mGetPayMethod = mRetrofit.create(NetInter.Order.PayMethod.class);
        mAddOrder = mRetrofit.create(NetInter.Order.AddOrder.class);
        mGetOaGroup = mRetrofit.create(NetInter.Oa.GetGroup.class);
        mMySponsoring = mRetrofit.create(NetInter.Oa.MySponsoring.class);
        mMySponsored = mRetrofit.create(NetInter.Oa.MySponsored.class);
        mCreateMode = mRetrofit.create(NetInter.Oa.CreateMode.class);
        mRoleList = mRetrofit.create(NetInter.Oa.RoleList.class);
        mCopyPerson = mRetrofit.create(NetInter.Oa.CopyPerson.class);
        mQueryOrg = mRetrofit.create(NetInter.Oa.QueryOrganization.class);
        mQueryDepartment = mRetrofit.create(NetInter.Oa.QueryDepartment.class);
        mCommitApply = mRetrofit.create(NetInter.Oa.CommitApply.class);
        mMyReviewed = mRetrofit.create(NetInter.Oa.MyReViewed.class);
        mMyReviewing = mRetrofit.create(NetInter.Oa.MyReviewing.class);
        mCopyToMe = mRetrofit.create(NetInter.Oa.CopyToMeList.class);
        mQueryApplyDetail = mRetrofit.create(NetInter.Oa.QueryApplyDetail.class);
        mRefuseApply = mRetrofit.create(NetInter.Oa.RefuseApply.class);
        mAgreeApply = mRetrofit.create(NetInter.Oa.AgreeApply.class);
        mCancelApply = mRetrofit.create(NetInter.Oa.CancelApply.class);
        mGetReviewLink = mRetrofit.create(NetInter.Oa.GetReviewLink.class);
        mGetApprovalNum = mRetrofit.create(NetInter.Oa.GetApprovalNum.class);
        // mOrder and mDealer come from the outer NetInter.Order and NetInter.Dealer interfaces.
        // They are distinct from the nested interfaces created above, so Order calls are spread
        // over several fields.
        mOrder = mRetrofit.create(NetInter.Order.class);
        mDealer = mRetrofit.create(NetInter.Dealer.class);
        mMeetRoomService = mRetrofit.create(NetInter.MeetRoom.class);
        mContractService = mRetrofit.create(NetInter.ContractService.class);
        mPaperService = mRetrofit.create(NetInter.PaperService.class);
        mInvoiceService = mRetrofit.create(NetInter.InvoiceService.class);
        mRefundService = mRetrofit.create(NetInter.RefundService.class);
        mLaborService = mRetrofit.create(NetInter.LaborService.class);
        commonService = mRetrofit.create(NetInter.Common.class);
        surrenderService = mRetrofit.create(NetInter.SurrenderService.class);
        mQueryManageContract = mRetrofit.create(NetInter.Order.QueryManageContract.class);
        mRenewalDetail = mRetrofit.create(NetInter.Order.RenewalDetail.class);
        mRenewalAddOrder = mRetrofit.create(NetInter.Order.RenewalAddOrder.class);
    }

    /**
     * Shared instance. It stays null until the first getInstance call builds it.
     */
    private static RetrofitUtil mInstance;

    public static RetrofitUtil getInstance() {

        // On the first call the field is null, so the object, its client and all proxies are built
        // inside a lock on the class object. Later calls skip the block and return the stored
        // instance. Building does no network work; the first call only pays for client and proxy
        // creation.
        if (mInstance == null) {
            synchronized (RetrofitUtil.class) {
                mInstance = new RetrofitUtil();
            }
        }

        return mInstance;
    }

    /**
     * Always sends the fixed value "1" as the only request argument. The caller supplies just the
     * Subscriber that receives the VersionBean.
     */
    public Subscription checkUpdate(Subscriber<VersionBean> s) {
        return commonService.checkUpdate("1")
                .compose(applySchedulers())
                .subscribe(s);
    }

    /**
     * Forwards both strings unchanged and in the same order. The reply is a ResultBean of
     * StageTypeBean items.
     */
    public Subscription queryStageTypeList(Subscriber<ResultBean<StageTypeBean>> s, String isByStage, String saleMode) {
        return commonService.queryStageTypeList(isByStage, saleMode)
                .compose(applySchedulers())
                .subscribe(s);
    }

    /**
     * Sends the int userId and delivers a plain CommonResp, not a dedicated bean.
     */
    public Subscription queryWaitCount(Subscriber<CommonResp> s, int userId) {
        return commonService.queryWaitCount(userId)
                .compose(applySchedulers())
                .subscribe(s);
    }

    /**
     * This int overload goes to commonService and yields CommonBean<UserInfoBean>. The String
     * overload further down looks a user up by phone through the manage-contract proxy and yields
     * SettleUserInfoBean, so the argument type decides which endpoint runs.
     */
    public Subscription getUserInfo(Subscriber<CommonBean<UserInfoBean>> s, int userId) {
        return commonService.getUserInfo(userId)
                .compose(applySchedulers())
                .subscribe(s);
    }

    /**
     * Uploads one contract photo in three stages inside a single Observable. First it compresses
     * the image at path, then wraps the compressed file as the multipart part fileImg, then sends
     * it with user id, contract number and contract id as text parts. All of this sits before
     * applySchedulers, so compression and upload both run on the io scheduler and only the
     * UploadContractImgBean reaches the main thread. An exception in any stage ends in the
     * subscriber's onError.
     */
    public Subscription upLoadContactPic(Subscriber<UploadContractImgBean> s, String number, int id, String path) {

        // fromCallable defers compression until subscription, so the file is untouched until
        // subscribe runs. Luban's get() returns a list of compressed files written under
        // FileUtil.getPath(), and get(0) takes the first. If no file comes back, get(0) throws and
        // the error reaches onError.
        return Observable.fromCallable(() -> //
                Luban.with(MyApplication.getContext())//
                        .load(path)//
                        .setTargetDir(FileUtil.getPath())//
                        .get()//
                        .get(0))
                .map(file -> {
                    // The part body is typed multipart/form-data and streams the compressed file.
                    // The part's file name is the compressed file's own name, which may differ
                    // from the name in path.
                    RequestBody requestFile =
                            RequestBody.create(MediaType.parse("multipart/form-data"), file);
                    return MultipartBody.Part.createFormData("fileImg", file.getName(), requestFile);
                })
                .flatMap(fileImg -> {
                    // These text parts are created with a null media type, so they carry no
                    // Content-Type. The user id comes from Utils.getUserId() at upload time, not
                    // from a parameter. Ints become text by concatenation, so id 42 is sent as
                    // "42". A null number would throw here, inside flatMap, and therefore arrive
                    // at onError rather than escaping the method.
                    RequestBody userId = RequestBody.create(null, "" + Utils.getUserId());
                    RequestBody contractNo = RequestBody.create(null, number);
                    RequestBody contractId = RequestBody.create(null, "" + id);
                    // flatMap replaces the file part with the upload request, whose single
                    // response becomes the stream's only item.
                    return mUploadContraPicService.upload(fileImg, userId, contractNo, contractId);
                })
                .compose(applySchedulers())
                .subscribe(s);
    }

    /**
     * 获取用户位置信息轨迹
     */
    public Subscription getUserTrace(Subscriber<TraceBean> s, int id, String time) {
        // The literals 1 and 200 are sent ahead of the caller's id and time on every call. Callers
        // cannot change them.
        return mUsertraceService.getUserTrace(1, 200, id, time)
                .compose(applySchedulers())
                .subscribe(s);
    }

    /**
     * 登录
     */
    public Subscription login(Subscriber<LoginBean> s, String username, String password, String model) {
        // Sends the three credentials as separate arguments. The Map overload below lets the
        // caller choose the exact parameter set; both use the same proxy and return a LoginBean.
        return mLoginService.login(username, password, model)
                .compose(applySchedulers())
                .subscribe(s);
    }

    /**
     * 登录
     */
    public Subscription login(Subscriber<LoginBean> s, Map<String, String> map) {
        // The map goes through unchanged, so its keys must be the ones the Map variant of the
        // login service expects.
        return mLoginService.login(map)
                .compose(applySchedulers())
                .subscribe(s);
    }

    /**
     * 团队
     */
    public Subscription getTeam(Subscriber<TeamBean> s, int userId, String userName) {
        // Sends userId and userName to the Trace team proxy. This is a different interface from
        // the one queryTeam uses further down.
        return mTeamService.getTeam(userId, userName)
                .compose(applySchedulers())
                .subscribe(s);
    }

    /**
     * 获取部门
     */
    public Subscription getDepartment(Subscriber<OrgnizationBean> s, int userId) {
        // Fetches the organization tree visible to userId as an OrgnizationBean.
        return mOrgnizationService.getDepartment(userId)
                .compose(applySchedulers())
                .subscribe(s);
    }

    /**
     * Sends userId first, then organizationId, matching the order getUsers takes.
     */
    public Subscription getDepartmentUserTraceList(Subscriber<OrgnizationUserBean> s, int userId, int organizationId) {
        return mOrgnizationUserService.getUsers(userId, organizationId)
                .compose(applySchedulers())
                .subscribe(s);
    }

    /**
     * Shares the TraceAreaBean result type with queryTraceArea but calls getUserList with a single
     * id.
     */
    public Subscription getUserList(Subscriber<TraceAreaBean> s, int id) {
        return mTraceQueryService.getUserList(id)
                .compose(applySchedulers())
                .subscribe(s);
    }

    /**
     * The trace queries narrow step by step. Area takes userId, org takes userId and areaId, team
     * takes orgId and userId, and person takes organizationId and teamId, each through the same
     * mTraceQueryService proxy.
     */
    public Subscription queryTraceArea(Subscriber<TraceAreaBean> s, int userId) {
        return mTraceQueryService.TraceArea(userId)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription queryTraceOrg(Subscriber<TraceOrgBean> s, int userId, int areaId) {
        return mTraceQueryService.TraceOrg(userId, areaId)
                .compose(applySchedulers())
                .subscribe(s);
    }

    /**
     * orgId comes before userId here, the reverse of queryTraceOrg. The values are passed to
     * TraceTeam in that same order.
     */
    public Subscription queryTraceTeam(Subscriber<TraceTeamBean> s, int orgId, int userId) {
        return mTraceQueryService.TraceTeam(orgId, userId)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription queryTracePerson(Subscriber<TracePersonBean> s, int organizationId, int teamId) {
        return mTraceQueryService.TracePerson(organizationId, teamId)
                .compose(applySchedulers())
                .subscribe(s);
    }

    /**
     * Returns a TracePermissionBean for userId and uses the same trace proxy as the area to person
     * queries.
     */
    public Subscription queryTracePermission(Subscriber<TracePermissionBean> s, int userId) {
        return mTraceQueryService.TracePermission(userId)
                .compose(applySchedulers())
                .subscribe(s);
    }

    /**
     * 重置密码
     */
    public Subscription resetUser(Subscriber<ResetBean> s, int id, String account) {
        // Sends the user id and account to the reset service. Unlike resetPwd further down, it
        // sends no password.
        return mResetUserService.reset(id, account)
                .compose(applySchedulers())
                .subscribe(s);

    }


    /**
     * 获取最新公告
     */
    public Subscription getNotice(Subscriber<BillboardBean> s) {
        // Takes no arguments and only the Subscriber. It delivers the latest BillboardBean.
        return mNoticeService.getNotice()
                .compose(applySchedulers())
                .subscribe(s);
    }

    /**
     * 部门业绩
     */
    public Subscription getDepartmentContract(Subscriber<AchievementBean> s,
                                              int userId, String beginTime, String endTime, int areaId, String flag) {
        // All five values go to getContract in declared order. flag is passed as a string and is
        // not interpreted here, unlike getTeamAchievement, where flag "1" switches endpoints.
        return mQueryDepartmentContractService.getContract(userId, beginTime, endTime, areaId, flag)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription queryContract(Subscriber<QuerySalerContractBean> s, int userId,
                                      String fromDate, String toDate, String status,
                                      String number, String plateNumber, String custName,
                                      String reviewStatus, String contReviewStatus) {
        // Nine-filter overload. Every string goes through unchanged, so callers pass whatever the
        // service accepts for an unset filter. The Map overload below sends the same query with
        // caller-chosen keys.
        return mQueryContactService.query(userId, fromDate, toDate, status, number, plateNumber, custName, reviewStatus, contReviewStatus)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription queryContract(Subscriber<QuerySalerContractBean> s, Map<String, String> map) {
        return mQueryContactService.query(map)
                .compose(applySchedulers())
                .subscribe(s);
    }

    /**
     * Passes the RenewalContlistBean as one argument. How it is encoded on the wire is set by the
     * service interface, not here.
     */
    public Subscription queryManageContract(Subscriber<QueryManageContractBean> s, RenewalContlistBean orderBean) {
        return mQueryManageContract.queryManageContract(orderBean)
                .compose(applySchedulers())
                .subscribe(s);
    }

    /**
     * The three phone-keyed lookups share the manage-contract proxy and each yields a different
     * CommonBean payload. The contract lookup's payload is a List of SettleContractInfoBean.
     */
    public Subscription getUserInfo(Subscriber<CommonBean<SettleUserInfoBean>> s, String phone) {
        return mQueryManageContract.getUserInfo(phone)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription getContractInfo(Subscriber<CommonBean<List<SettleContractInfoBean>>> s, String phone) {
        return mQueryManageContract.getContractInfo(phone)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription getServiceInfo(Subscriber<CommonBean<SettleServiceInfoBean>> s, String phone) {
        return mQueryManageContract.getServiceInfo(phone)
                .compose(applySchedulers())
                .subscribe(s);
    }

    /**
     * Sends userId and the contract base id as a string and returns the RenewalDetailBean.
     */
    public Subscription renewalDetail(Subscriber<RenewalDetailBean> s, int userId, String contBaseId) {
        return mRenewalDetail.renewalDetail(userId, contBaseId)
                .compose(applySchedulers())
                .subscribe(s);
    }

    /**
     * Sends RenewalDetailBean.DataBean, the same nested type renewalDetail's result carries, as
     * the order body.
     */
    public Subscription renewalAddOrder(Subscriber<RenewalAddOrderResultBean> s, RenewalDetailBean.DataBean orderBean) {
        return mRenewalAddOrder.renewalAddOrder(orderBean)
                .compose(applySchedulers())
                .subscribe(s);
    }

    /**
     * Third queryContract overload. It looks contracts up by mobile and ID card through another
     * method on the same proxy and delivers ContResultBean, not QuerySalerContractBean.
     */
    public Subscription queryContract(Subscriber<ContResultBean> s, String mobile, String idCard) {
        return mQueryContactService.queryContract(mobile, idCard)
                .compose(applySchedulers())
                .subscribe(s);
    }

    /**
     * 获取个人签单详情
     */
    public Subscription getPersonDetailContract(Subscriber<AchievementPersonBean> s, String userId,
                                                String beginTime, String endTime, String flag, int size, int page, int organizationId, String teamId) {
        // equals is called on flag itself, so a null flag throws NullPointerException before any
        // request is built, and it escapes this method rather than reaching the subscriber. With
        // flag "1", only userId, the dates and organizationId go to the Yt person list, and size,
        // page and teamId are dropped. Any other flag, such as "2", goes to the detail service
        // with all eight values.
        if (flag.equals("1")) {
            return mQueryYtPersonList.getContract(userId, beginTime, endTime, organizationId)
                    .compose(applySchedulers())
                    .subscribe(s);
        } else {
            return mQueryUserDetailContractService.getContract(userId, beginTime, endTime, flag, size, page, organizationId, teamId)
                    .compose(applySchedulers())
                    .subscribe(s);
        }

    }

    /**
     * 按个人查看业绩签单列表
     */
    public Subscription getPersonContract(Subscriber<AchievementOrgBean> s, int organizationId,
                                          String beginTime, String endTime, String teamId, String userId, boolean isSelely, String flag, int areaId) {
        // Branches are tested in order and the first match wins. areaId > 0 always uses the HR
        // list, whatever flag or isSelely say. Otherwise flag "1" picks the Yt user list, then
        // isSelely picks the no-team service, and the default service covers the rest. Example:
        // areaId 0, flag "1", teamId "0" calls getYtUserList(teamId, dates, "2", organizationId).
        if (areaId > 0) {
            return mQueryHrUserList.getHrUserList(beginTime, endTime, areaId, flag)
                    .compose(applySchedulers())
                    .subscribe(s);
        } else if (flag.equals("1")) {
            // TextUtils.isEmpty catches both null and "". A null, empty or "0" teamId sends "2" as
            // the fourth argument, and any other team id sends "1". teamId itself is forwarded
            // either way, so a null team goes out as null.
            if (TextUtils.isEmpty(teamId) || teamId.equals("0")) {
                return mQueryYtUserList.getYtUserList(teamId, beginTime, endTime, "2", organizationId)
                        .compose(applySchedulers())
                        .subscribe(s);
            } else {
                return mQueryYtUserList.getYtUserList(teamId, beginTime, endTime, "1", organizationId)
                        .compose(applySchedulers())
                        .subscribe(s);
            }

        } else if (isSelely) {
            // Only organization and date range are sent. teamId, userId and flag are ignored on
            // this path.
            return mNoTeamQueryUserContract.getContract(organizationId, beginTime, endTime)
                    .compose(applySchedulers())
                    .subscribe(s);
        } else {
            // Default path: sends teamId and userId after organizationId and the dates, with no
            // flag.
            return mQueryUserContractService.getContract(organizationId, beginTime, endTime, teamId, userId)
                    .compose(applySchedulers())
                    .subscribe(s);
        }
    }

    /**
     * 业绩地区
     */
    public Subscription getOrgAchievement(Subscriber<AchievementAreaBean> s, int userId, String beginTime, String endTime) {
        // Sends userId and the date range and returns an AchievementAreaBean.
        return mQueryAreaAchievementService.getAreaAchievement(userId, beginTime, endTime)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription getTeamAchievement(Subscriber<NewAchievementTeamBean> s,
                                           int userId, int organizationId, String beginTime, String endTime, String flag) {
        // flag "1" uses the Yt team service with only organizationId and the dates, leaving out
        // userId and flag. Other flags send all five values. A null flag throws from equals before
        // any request.
        if (flag.equals("1")) {
            return mQueryYtTeamAchievement.qeury(organizationId, beginTime, endTime)
                    .compose(applySchedulers())
                    .subscribe(s);
        } else {
            return mQueryTeamAchievementService.qeury(userId, organizationId, beginTime, endTime, flag)
                    .compose(applySchedulers())
                    .subscribe(s);
        }

    }

    public Subscription getSalesBonus(Subscriber<SalesSalaryBean> s, int userId, String time) {
        // Sends userId and a time string and returns the SalesSalaryBean.
        return mSalesBonusService.getSalesSalary(userId, time)
                .compose(applySchedulers())
                .subscribe(s);
    }


    /**
     * 车辆品牌
     */
    public Subscription getBrand(Subscriber<BrandBean> s) {
        // Two brand overloads share the proxy: one without parameters and one with a caller map,
        // both returning BrandBean.
        return mBrandService.getBrand()
                .compose(applySchedulers())
                .subscribe(s);
    }

    /**
     * 车辆品牌
     */
    public Subscription getBrand( Subscriber<BrandBean> s,Map<String,String> map) {
        return mBrandService.getBrand(map)
                .compose(applySchedulers())
                .subscribe(s);
    }

    /**
     * 车辆品牌下的系列
     */
    public Subscription getSeries(Subscriber<BrandBean> s, String brandId) {
        // Uses BrandBean as its result type too, with brandId choosing the series returned.
        return mSeriesService.getSeries(brandId)
                .compose(applySchedulers())
                .subscribe(s);
    }


    /**
     * 经销商
     */
    public Subscription getDealers(Subscriber<DealerBean> s, int userId) {
        // Sends userId and returns a DealerBean.
        return mDealerService.getDealers(userId)
                .compose(applySchedulers())
                .subscribe(s);
    }

    /**
     * 延保产品
     */
    public Subscription getYanbaoProduct(Subscriber<YanbaoProductBean> s, String brandId,
                                          String dealerId, String seriesId, String startKm,
                                          String buyVehiDate, String saleMode, String signDate,
                                          String isSpecial, String buyPrice) {
        // All nine filters are strings, including numeric ones such as startKm and buyPrice, so
        // callers format numbers themselves. They are forwarded in this exact order.
        return mYanbaoProductService.getYanbaoProduct(brandId, dealerId, seriesId, startKm, buyVehiDate, saleMode, signDate, isSpecial, buyPrice)
                .compose(applySchedulers())
                .subscribe(s);
    }

    /**
     * 延保产品
     */
    public Subscription getYanbaoProduct(Subscriber<YanbaoProductBean> s, Map<String, String> map) {
        // Map variant of the product query. The map passes through unchanged.
        return mYanbaoProductService.getYanbaoProduct(map)
                .compose(applySchedulers())
                .subscribe(s);
    }

    /**
     * 计价
     */
    public Subscription measurement(Subscriber<CommonBean<ContractPriceBean>> s, Map<String, String> map) {
        // This Map overload prices through the Yanbao product proxy and returns ContractPriceBean.
        // The two-string overload near the dealer methods calls a different proxy and returns
        // LockRatioBean, so the argument types decide the endpoint.
        return mYanbaoProductService.measurement(map)
                .compose(applySchedulers())
                .subscribe(s);
    }

    /**
     * 新建销售合同
     */
    public Subscription applyNewContractBean(Subscriber<ApplyContractResp> s, String json, String prodIds, String imgInfo, MultipartBody.Part fir) {
        // json, prodIds and imgInfo each become a text part with no media type, next to the
        // caller-built file part fir. Each string must be non-null. RequestBody.create reads its
        // bytes while the arguments are evaluated, so a null throws here, before any Observable
        // exists, and reaches the caller instead of onError.
        return mApplyNewContractService.applyNewContract(fir, RequestBody.create(null, json), RequestBody.create(null, prodIds), RequestBody.create(null, imgInfo))
                .compose(applySchedulers())
                .subscribe(s);
    }

    /**
     * 编辑合同
     */
    public Subscription editContract(Subscriber<ApplyContractResp> s, String json, int id, MultipartBody.Part fir, int caFlag) {
        // id and caFlag become text by concatenation, so id 7 and caFlag 1 are sent as "7" and
        // "1". The parts go out as fir, json, id, caFlag. Null json throws before any Observable
        // is created.
        return mEditContractService.editContract(fir, RequestBody.create(null, json), RequestBody.create(null, "" + id), RequestBody.create(null, "" + caFlag))
                .compose(applySchedulers())
                .subscribe(s);
    }

    /**
     * 查询编辑审批详情
     */
    public Subscription queryVerifyDetail(Subscriber<QueryVerifyDetailBean> s, int contractId, int type) {
        // Sends contractId and type as ints and returns the QueryVerifyDetailBean.
        return mEditContractService.queryVerifyDetail(contractId, type)
                .compose(applySchedulers())
                .subscribe(s);
    }

    /**
     * 影印
     */
    public Subscription printContract(Subscriber<CommonBean<ContPreviewBean>> s, String contractId) {
        // Sends the contract id as a string and returns a CommonBean of ContPreviewBean.
        return mEditContractService.printContract(contractId)
                .compose(applySchedulers())
                .subscribe(s);
    }

    //二次提交签单(获取验证码)
    public Subscription getOperatorsMessage(Subscriber<AuthcodeBean> s, String contractId, int type, String name
            , String phone, String certificateNumber) {
        // Forwards contractId, type, name, phone and certificateNumber in declared order and
        // returns an AuthcodeBean.
        return mEditContractService.getOperatorsMessage(contractId, type, name, phone, certificateNumber)
                .compose(applySchedulers())
                .subscribe(s);
    }

    //二次提交签单
    public Subscription queryVerifyInfo(Subscriber<VerifyInfoBean> s, String flowId) {
        // Looks up verification info by the flowId string and returns VerifyInfoBean.
        return mEditContractService.queryVerifyInfo(flowId)
                .compose(applySchedulers())
                .subscribe(s);
    }


    /**
     * 提交授权书
     */
    public Subscription authService(Subscriber<AuthServiceBean> s,
                                     MultipartBody.Part fir,
                                     String contractId, int caFlag, int authType,
                                     String name, String phone, String certificateNumber,
                                     String authcode, String flowId, String callbackUrl) {
        // Every value becomes its own text part without a media type, and the two ints are
        // converted by concatenation, so authType 2 is sent as "2". The nine text parts follow fir
        // in the same order as this method's parameters. Reordering one list without the other
        // would send values under the wrong part names. A null String throws before the Observable
        // is created.
        return mEditContractService.authService(fir,
                RequestBody.create(null, contractId),
                RequestBody.create(null, "" + caFlag),
                RequestBody.create(null, "" + authType),
                RequestBody.create(null, name),
                RequestBody.create(null, phone),
                RequestBody.create(null, certificateNumber),
                RequestBody.create(null, authcode),
                RequestBody.create(null, flowId),
                RequestBody.create(null, callbackUrl))
                .compose(applySchedulers())
                .subscribe(s);

    }


    /**
     * 延保提交批改
     */
    public Subscription endorsementContract(Subscriber<ApplyContractResp> s, String json, int id, MultipartBody.Part fir) {
        // String.valueOf(id) gives the same text as the concatenation used elsewhere, so 15
        // becomes "15". json must be non-null.
        return mEndorsementContractService.endorsementContract(fir, RequestBody.create(null, json), RequestBody.create(null, String.valueOf(id)))
                .compose(applySchedulers())
                .subscribe(s);
    }

    /**
     * 延保活动
     */
    public Subscription getYanbaoAct(Subscriber<YanbaoActBean> s, int userId, int productId, String dealerId) {
        // Sends the two ids as int and dealerId as string. The Map overload below leaves the
        // parameter set to the caller.
        return mYanbaoActService.yanbaoAct(userId, productId, dealerId)
                .compose(applySchedulers())
                .subscribe(s);
    }

    /**
     * 延保活动
     */
    public Subscription getYanbaoAct(Subscriber<YanbaoActBean> s, Map<String, String> map) {
        return mYanbaoActService.yanbaoAct(map)
                .compose(applySchedulers())
                .subscribe(s);
    }


    /**
     * 分期
     */
    public Subscription getInstanllment(Subscriber<InstallmentBean> s, String contractAmount, String dealerId, String productId, String vehicleBrandId, String vehicleId, String vehicleModelName, String displacement, String productExtendMonth, String activityInstallmentId, String byStagesManageBaseId) {
        // Ten string arguments go through by position. Several have similar names, such as
        // vehicleBrandId, vehicleId and productId, so any change here or in the caller must keep
        // the installment method's order.
        return mInstallmentService.installment(contractAmount, dealerId, productId, vehicleBrandId, vehicleId, vehicleModelName, displacement, productExtendMonth, activityInstallmentId, byStagesManageBaseId)
                .compose(applySchedulers())
                .subscribe(s);
    }


    /**
     * 客户记录
     */
    public Subscription recordCustomer(Subscriber<AnswerBean> s, String clientInfo) {
        // Sends clientInfo as one string value. No conversion happens here.
        return mRecordCustomerService.recordCustomer(clientInfo)
                .compose(applySchedulers())
                .subscribe(s);
    }

    /**
     * 会议列表
     */

    public Subscription getMeetingList(Subscriber<MeetingListBean> s, int userId, String time) {
        // Sends userId and a time string and returns the MeetingListBean.
        return mMeetingListService.getMeeting(userId, time)
                .compose(applySchedulers())
                .subscribe(s);
    }

    /**
     * 团队列表
     */
    public Subscription queryTeam(Subscriber<SalerTeamBean> s, int organizationId, int userId) {
        // organizationId comes before userId, as this proxy's getTeam expects. The Trace team
        // proxy behind getTeam above is a different interface that takes userId and userName.
        return mQueryTeamSetvice.getTeam(organizationId, userId)
                .compose(applySchedulers())
                .subscribe(s);
    }


    public Subscription queryContractDetail(Subscriber<ContractDetailBean> s, int userId, int contractId) {
        // Sends userId and contractId as ints and returns ContractDetailBean.
        return mContactDetailService.qeuryContracDetail(userId, contractId)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription getBankList(Subscriber<BankBean> s) {
        return mBankList.getBankList()
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription getBankList(Subscriber<BankBean> s,Map<String,String> map) {
        // Map overload of the bank list. getBankTypeList below uses the same proxy with an int id
        // and returns a ResultBean of TypeBean.
        return mBankList.getBankList(map)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription getBankTypeList(Subscriber<ResultBean<TypeBean>> s, int id) {
        return mBankList.getBankTypeList(id)
                .compose(applySchedulers())
                .subscribe(s);
    }


    public Subscription getVeriResultFirst(Subscriber<VerifyResultBean> s,Map<String,String> map) {
        // The two verification steps use separate methods, getVeriResultOne and getVeriResultTwo.
        // Each takes its own caller-built map, and both return a VerifyResultBean.
        return mGetVeri.getVeriResultOne(map)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription getVeriResultSecond(Subscriber<VerifyResultBean> s,Map<String,String> map) {
        return mGetVeri.getVeriResultTwo(map)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription getNoticeList(Subscriber<NoticeBean> s) {
        // Takes no arguments and returns the NoticeBean list from the NoticeList proxy.
        return mNotice.getNoticeList()
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription resetPwd(Subscriber<ResetPwdBean> s, String password, String account, String newPassword) {
        // Sends the current password, account and new password in that order. The Map overload
        // below lets the caller name the fields.
        return mResetPwd.resetPwd(password, account, newPassword)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription resetPwd(Subscriber<ResetPwdBean> s,Map<String,String> map) {
        return mResetPwd.resetPwd(map)
                .compose(applySchedulers())
                .subscribe(s);
    }


    public Subscription getContractImg(Subscriber<ContractImgBean> s, String contractId) {
        // Fetches a contract's images by contractId. deleteContractImg below removes one by
        // contractImgId and fileId.
        return mGetContractImg.getContractImg(contractId)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription deleteContractImg(Subscriber<DeletePhotoBean> s, String contractImgId, String fileId) {
        return mDeleteImg.deleteContractImg(contractImgId, fileId)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription dealerPowerQuery(Subscriber<DealerPowerQueryBean> s, String userId) {
        // Sends the user id as a string and returns DealerPowerQueryBean.
        return mDealerQuery.dealerPowerQuery(userId)
                .compose(applySchedulers())
                .subscribe(s);
    }


    public Subscription dealerCheckMsg(Subscriber<DealerReviewBean> s, String permissionId, String status,
                                        String userId, String page, String size,
                                        String number, String dealerName, String applyPerson) {

        // All eight filters, including page and size, are strings and are sent in declared order.
        return mDealerCheckMsg.getDealerList(permissionId, status, userId, page, size,
                number, dealerName, applyPerson)
                .debounce(600, TimeUnit.MILLISECONDS)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription getDealerBaseInfo(Subscriber<DealerBaseInfoBean> s, String dealerId, String status) {
        // Base, manage, product and activity info all take a dealerId and a status string. Media
        // info below takes status as int instead.
        return mGetDealerBaseInfo.getDealBaseInfo(dealerId, status)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription getDealerManageInfo(Subscriber<DealerManageInfoBean> s, String dealerId, String status) {
        return mGetDealerManageInfo.getDealManageInfo(dealerId, status)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription queryDealerProductInfo(Subscriber<DealerProductInfoBean> s, String dealerId, String status) {
        return mQueryDealerProductInfo.queryProductInfo(dealerId, status)
                .compose(applySchedulers())
                .subscribe(s);
    }

    /**
     * The Two variants of product and activity info call a second method on the same proxy and
     * parse into DealerProductInfoTwoBean.
     */
    public Subscription queryDealerProductInfoTwo(Subscriber<DealerProductInfoTwoBean> s, String dealerId, String status) {
        return mQueryDealerProductInfo.queryProductInfoTwo(dealerId, status)
                .compose(applySchedulers())
                .subscribe(s);
    }

    /**
     * Activity info reuses DealerProductInfoBean as its result type, the same bean the product
     * info call returns.
     */
    public Subscription queryDealerActivityInfo(Subscriber<DealerProductInfoBean> s, String dealerId, String status) {
        return mQueryDealerActivityInfo.queryActivityInfo(dealerId, status)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription queryDealerActivityInfoTwo(Subscriber<DealerProductInfoTwoBean> s, String dealerId, String status) {
        return mQueryDealerActivityInfo.queryActivityInfoTwo(dealerId, status)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription queryDealerMediaInfo(Subscriber<DealerMediaInfoBean> s,
                                             String dealerId, int status) {
        return mQueryDealerMediaInfo.queryMediaInfo(dealerId, status)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription queryDealerCheckInfo(Subscriber<DealerCheckInfoBean> s, String dealerId) {
        // Takes only dealerId, with no status, and returns DealerCheckInfoBean.
        return mQueryDealerCheckInfo.queryCheckInfo(dealerId)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription queryBanner(Subscriber<BannerBean> s, String userId) {
        // Sends the user id as a string and returns the BannerBean.
        return mQueryBanner.queryBanner(userId)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription agreeDealer(Subscriber<AgreeDealerReviewBean> s,
                                     String dealerId, String userId,
                                     String reviewProcessId, String relationTypeCode) {
        // Arguments go out in declared order: dealerId, userId, reviewProcessId, relationTypeCode.
        return mAgreeDealerReview.agree(dealerId, userId, reviewProcessId, relationTypeCode)
                .compose(applySchedulers())
                .subscribe(s);

    }

    public Subscription statusAgree(Subscriber<ResultBean<Object>> s, ApproveBean approveBean) {
        // Sends an ApproveBean instead of separate fields and delivers an untyped
        // ResultBean<Object>.
        return mAgreeDealerReview.statusAgree(approveBean)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription disagreeDealer(Subscriber<AgreeDealerReviewBean> s,
                                        String dealerId, String userId,
                                        String reviewProcessId, String relationTypeCode,
                                        String reason, String description) {
        // The proxy takes reason and description before relationTypeCode, so this order differs
        // from the method's parameter list. Keep both in step when adding fields.
        return mDisagreeDealerReview.disagree(dealerId, userId, reviewProcessId, reason, description, relationTypeCode)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription statusReject(Subscriber<ResultBean<Object>> s, ApproveBean approveBean) {
        // ApproveBean counterpart of disagreeDealer, on the same disagree proxy.
        return mDisagreeDealerReview.statusReject(approveBean)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription getYtManager(Subscriber<YtMannagerBean> s, int organizationId, String beginDate, String endDate) {
        // Sends organizationId and the date range to the Yt manager proxy.
        return mQueryYtManagerContract.getYiManager(organizationId, beginDate, endDate)
                .compose(applySchedulers())
                .subscribe(s);
    }

    //获取员工考勤异常数据
    public Subscription getAttendanceInfo(Subscriber<ClockExceptionBean> s, String userId, String status) {
        // Sends userId and status as strings and returns a ClockExceptionBean.
        return mGetAttendanceInfo.getAttendanceInfo(userId, status)
                .compose(applySchedulers())
                .subscribe(s);
    }


    public Subscription queryContractHistory(Subscriber<ContractHistoryBean> s, int orderId) {
        // Uses the QueryOrder proxy although the result is a ContractHistoryBean, keyed by the int
        // orderId.
        return mQueryOrder.queryContractHistory(orderId)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription changeOrderPrint(Subscriber<CommonResp> s, int orderId, String orderType) {
        // changeOrderPrint and printDepositProtocol both go through mOrder and return a plain
        // CommonResp.
        return mOrder.changeOrderPrint(orderId, orderType)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription printDepositProtocol(Subscriber<CommonResp> s, int orderId, String personalCertificateNumber, String vinNumber) {
        return mOrder.printDepositProtocol(orderId, personalCertificateNumber, vinNumber)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription getCombProdList(Subscriber<ResultBean<IncreaseProductBean>> s, Map<String, String> mapBean) {
        // The combination product and stage list calls pass the caller's map unchanged to mOrder.
        return mOrder.getCombProdList(mapBean)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription getByStageList(Subscriber<ResultBean<InstallmentInfoBean>> s, Map<String, String> mapBean) {
        return mOrder.getByStageList(mapBean)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription queryOrder(Subscriber<QueryOrderBean> s, String userId, String number,
                                    String customerName, String status, String page,
                                    String size, String startDate, String endDate) {
        // page and size are strings in both queryOrder overloads. The second adds only a trailing
        // reviewStatus as a ninth argument.
        return mQueryOrder.queryOrder(userId, number, customerName, status, page, size, startDate, endDate)
                .compose(applySchedulers())
                .subscribe(s);
    }
    public Subscription queryOrder(Subscriber<QueryOrderBean> s, String userId, String number,
                                   String customerName, String status, String page,
                                   String size, String startDate, String endDate,String reviewStatus) {
        return mQueryOrder.queryOrder(userId, number, customerName, status, page, size, startDate, endDate,reviewStatus)
                .compose(applySchedulers())
                .subscribe(s);
    }

    //获取签字方式
    public Subscription getSignType(Subscriber<SignTypeBean> s) {
        // Takes no arguments and returns the SignTypeBean from the signature proxy.
        return mGetSignType.getSignType()
                .compose(applySchedulers())
                .subscribe(s);
    }

    //提交签名
    public Subscription commitSignature(Subscriber<SignTypeBean> s, MultipartBody.Part fir,
                                         String userId, String contractId, String signType) {
        // userId, contractId and signType become text parts with no media type, after the
        // caller-built file part fir. A null among them throws before the Observable is created.
        return mCommitSignature.commitSignature(fir, RequestBody.create(null, userId),
                RequestBody.create(null, contractId), RequestBody.create(null, signType))
                .compose(applySchedulers())
                .subscribe(s);
    }


    public Subscription queryOrderDetail(Subscriber<OrderDetailBean> s, String orderId) {
        // Sends the order id as a string and returns OrderDetailBean.
        return mQueryOrderDetail.getDetail(orderId)
                .compose(applySchedulers())
                .subscribe(s);
    }


    public Subscription getQRCode(Subscriber<PayQRCodeBean> s, String orderId, int channelId) {
        // getQRCode and getQRCode2 take identical arguments and differ only in which method of the
        // same proxy runs.
        return mGetQRCode.getQRCode(orderId, channelId)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription getQRCode2(Subscriber<PayQRCodeBean> s, String orderId, int channelId) {
        return mGetQRCode.getQRCode2(orderId, channelId)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription getPayMethodList(Subscriber<PayWayBean> s, int channelId) {
        // Sends channelId and returns the PayWayBean.
        return mGetPayMethod.getPayMethodList(channelId)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription addOrder(Subscriber<ResponseAddOrderBean> s,String json,String userId) {
        // Sends the order JSON and userId as two strings. The Map overload below passes the
        // caller's fields instead.
        return mAddOrder.addOrder(json,userId)
                .debounce(2,TimeUnit.SECONDS)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription addOrder( Subscriber<ResponseAddOrderBean> s,Map<String, String> beanMap) {
        return mAddOrder.addOrder(beanMap)
                .debounce(2,TimeUnit.SECONDS)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription getOaGroup(Subscriber<ResOaNewApplyBean> s, int userId) {
        // Sends userId and returns the apply groups as ResOaNewApplyBean.
        return mGetOaGroup.getApplyGroup(userId)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription getOaSponsoringList(Subscriber<MySponsorBean> s, int userId,
                                             String title, String ids, int page, int pageSize) {
        // The sponsoring and sponsored lists take the same five arguments in the same order and
        // both return MySponsorBean.
        return mMySponsoring.getSponsoringList(userId, title, ids, page, pageSize)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription getOaSponsoredList(Subscriber<MySponsorBean> s, int userId,
                                            String title, String ids, int page, int pageSize) {
        return mMySponsored.getSponsoredList(userId, title, ids, page, pageSize)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription getModeList(Subscriber<OaModeBean> s, int processId, int userId) {
        // Sends processId and userId and returns OaModeBean.
        return mCreateMode.getModeList(processId, userId)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription getRoleList(Subscriber<OaQueryRoleBean> s, int typeUserId, int userType) {
        // The literals 1 and 100 always follow the caller's two ids. getRole below sends a name in
        // their place and returns OaRoleBean.
        return mRoleList.getRoleList(typeUserId, userType, 1, 100)
                .compose(applySchedulers())
                .subscribe(s);
    }
    public Subscription getRole(Subscriber<OaRoleBean> s, int typeUserId, int userType, String name) {
        return mRoleList.getRole(typeUserId, userType, name)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription getCopyPersonList(Subscriber<CopyPersonBean> s, String name, Integer organizationId,
                                           Integer departmentId, int pageNumber, int size) {
        // organizationId and departmentId are boxed Integers, so callers may pass null for either.
        // A null is forwarded as is.
        return mCopyPerson.getCopyPersonList(name, organizationId, departmentId, pageNumber, size)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription getOrganizationList(Subscriber<OaOrganizationBean> s) {
        // getOrganizationList takes no arguments. getDepartmentList(int) below narrows to one
        // organization's departments through a separate OA proxy.
        return mQueryOrg.getOrganizationList()
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription getDepartmentList(Subscriber<OaDepartmentBean> s, int orgId) {
        return mQueryDepartment.getDepartmentList(orgId)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription commitApply(Subscriber<OaCommitApplyBean> s, int userId, int processId,
                                     String controlJson, String processUserList, String copyProcessUserList) {
        // Forwards the three strings unchanged after the two ids. No JSON is built here.
        return mCommitApply.commitApply(userId, processId, controlJson, processUserList, copyProcessUserList)
                .compose(applySchedulers())
                .subscribe(s);
    }


    public Subscription getMyReviewing(Subscriber<MySponsorBean> s, int userId, String title,
                                        String ids, int pageNumber, int pageSize) {
        // The reviewing and reviewed lists share the five-argument layout and return
        // MySponsorBean.
        return mMyReviewing.getMyReviewingList(userId, title, ids, pageNumber, pageSize)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription getMyReviewed(Subscriber<MySponsorBean> s, int userId, String title,
                                       String ids, int pageNumber, int pageSize) {
        return mMyReviewed.getMyReviewedList(userId, title, ids, pageNumber, pageSize)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription getAtingMeList(Subscriber<AtMeResultBean> s, int userId, String title,
                                        String ids, int pageNumber, int pageSize) {
        // The at-me lists reuse the reviewing and reviewed proxies. getAtingMeList goes through
        // mMyReviewing and getAtedMeList through mMyReviewed, and both return AtMeResultBean.
        return mMyReviewing.getAtingMeList(userId, title, ids, pageNumber, pageSize)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription getAtedMeList(Subscriber<AtMeResultBean> s, int userId, String title,
                                       String ids, int pageNumber, int pageSize) {
        return mMyReviewed.getAtedMeList(userId, title, ids, pageNumber, pageSize)
                .compose(applySchedulers())
                .subscribe(s);
    }


    public Subscription getCopyToMeList(Subscriber<MySponsorBean> s, int id, String title,
                                         String ids, int pageNumber, int pageSize) {
        // Arguments are reordered for the proxy: id, pageNumber, pageSize, then title and ids.
        // This differs from this method's own parameter order.
        return mCopyToMe.getCopyTomeList(id, pageNumber, pageSize, title, ids)
                .compose(applySchedulers())
                .subscribe(s);
    }


    public Subscription queryApplyDetail(Subscriber<OaApplyDetailBean> s, int instanceId, int userId) {
        // Sends instanceId and userId and returns OaApplyDetailBean.
        return mQueryApplyDetail.getApplyDetail(instanceId, userId)
                .compose(applySchedulers())
                .subscribe(s);
    }


    public Subscription addComment(Subscriber<RefuseApplyBean> s,
                                    MultipartBody.Part[] files, RequestBody userId,
                                    RequestBody instId, RequestBody message,
                                    RequestBody emplIds, RequestBody emplNames) {
        // Every part is prebuilt by the caller, including the file array. This method only
        // forwards them in order.
        return mRefuseApply.addComment(files, userId, instId, message, emplIds, emplNames)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription refuseApply(Subscriber<RefuseApplyBean> s,
                                     MultipartBody.Part[] files, RequestBody typeUserId, RequestBody remark,
                                     RequestBody instanceId, RequestBody emplIds, RequestBody emplNames) {
        // Same refuse proxy as addComment, with remark before instanceId. The caller supplies all
        // parts.
        return mRefuseApply.refuse(files, typeUserId, remark, instanceId, emplIds, emplNames)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription agreeApply(Subscriber<RefuseApplyBean> s, MultipartBody.Part[] files,
                                    RequestBody typeUserId, RequestBody instId, RequestBody remark,
                                    RequestBody holidayId, RequestBody userReqId, RequestBody processId,
                                    RequestBody begin, RequestBody end, RequestBody days,
                                    RequestBody controlJson, RequestBody emplIds,
                                    RequestBody emplNames) {
        // Thirteen prebuilt parts go out positionally in declared order. Callers must build them
        // in exactly this sequence.
        return mAgreeApply.agree(files, typeUserId, instId, remark, holidayId, userReqId, processId, begin,
                end, days, controlJson, emplIds, emplNames)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription cancelApply(Subscriber<RefuseApplyBean> s, int procInstId) {
        // Sends procInstId and returns RefuseApplyBean like the other apply actions.
        return mCancelApply.cancel(procInstId)
                .compose(applySchedulers())
                .subscribe(s);
    }
    public Subscription getReviewLinkList(Subscriber<ReviewLinkBean> s,int instanceId,int userId) {
        // Sends instanceId and userId and returns ReviewLinkBean.
        return mGetReviewLink.getReviewLinkBean(instanceId,userId)
                .compose(applySchedulers())
                .subscribe(s);
    }
    public Subscription getApprovalNum(Subscriber<ApprovalNumBean> s, int userId) {
        // Sends userId and returns ApprovalNumBean.
        return mGetApprovalNum.getNumber(userId)
                .compose(applySchedulers())
                .subscribe(s);
    }

    // subscribe on io, observe on the main thread
    private static final Observable.Transformer schedulersTransformer = new Observable.Transformer() {
        // One raw, stateless transformer shared by every call. It never inspects items, so the
        // same instance serves all element types.
        @Override
        public Object call(Object observable) {
            // subscribeOn(io) also moves any map or flatMap placed before compose onto the io
            // thread. unsubscribeOn(io) runs the upstream teardown of a cancelled call on io
            // rather than on the thread that unsubscribes, which is usually the main thread.
            return ((Observable) observable).subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        }
    };

    /**
     * The unchecked cast from the raw shared instance to Transformer<T, T> holds because call only
     * changes schedulers and emits the same items. Returning the shared object avoids creating a
     * transformer per request.
     */
    @SuppressWarnings("unchecked")
    public static <T> Observable.Transformer<T, T> applySchedulers() {
        return (Observable.Transformer<T, T>) schedulersTransformer;
    }


    public Subscription getDealerList(Subscriber<ResultBean<DealerInfoBean>> s, int userId,
                                       String reviewStatus, String signUserName, String dealerName, String organizationName,
                                       String beginDate, String endDate, int pages) {
        // pages is forwarded as the page number and PAGE_SIZE is appended, so each call asks for
        // ten dealers. The map overload below leaves paging to the caller's map.
        return mDealer.getDealerList(userId, reviewStatus, signUserName, dealerName, organizationName, beginDate, endDate,
                        pages, PAGE_SIZE)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription getDealerList(Subscriber<ResultBean<DealerInfoBean>> s,
                                       int userId,Map<String,String> map) {
        return mDealer.getDealerList(userId,map)
                .compose(applySchedulers())
                .subscribe(s);
    }

    /**
     * Page size for the list calls that append it: dealers, employees, reservations, customers,
     * contracts, invoices, refunds and labor. queryPaperList sends 5 in that position instead. It
     * is a compile-time constant, so methods above this declaration can use it.
     */
    private static final int PAGE_SIZE = 10;

    /**
     * Post-processes the brand list before it reaches the main thread. Each bean runs setChar,
     * then r.body is sorted in place by VehiBrandBean's own compareTo. The map sits before
     * compose, so this work happens on the io thread.
     */
    public Subscription getBrandList(Subscriber<ResultBean<VehiBrandBean>> s, String keyword) {

        return mDealer.getBrandList(keyword)

                .map(r -> {
                    // Only a response that reports isOk and has a non-empty body is touched. A
                    // failed or empty response passes through unchanged, so the subscriber still
                    // has to check isOk.
                    if (r.isOk() && r.body != null && !r.body.isEmpty()) {
                        for (VehiBrandBean bean : r.body) {
                            bean.setChar();
                        }
                        // Runs after setChar has been called on every bean. Collections.sort is
                        // stable, so brands that compare equal keep the server's order.
                        Collections.sort(r.body);
                    }
                    return r;
                })

                .compose(applySchedulers())
                .subscribe(s);
    }


    /**
     * Builds r.list, a flat list of each employee's employeeInfoVO with the outer bean's id copied
     * in through setUserId. Example: a body of two EmployeeBeans with ids 5 and 9 yields r.list
     * holding their two employeeInfoVO objects, carrying user ids 5 and 9, in body order.
     */
    public Subscription getEmployeeList(Subscriber<ResultBean<EmployeeBean>> s,
                                         String keyword, String organizationId,
                                         String departmentId, int userId, int pages) {
        return mDealer.getEmployeeList(keyword, organizationId, departmentId, userId, pages, PAGE_SIZE)
                .map(r -> {
                    // If the response isn't ok or the body is empty, r.list keeps whatever
                    // deserialization left there. A bean whose employeeInfoVO is null would throw
                    // inside map and end the stream with onError.
                    if (r.isOk() && r.body != null && !r.body.isEmpty()) {
                        // A fresh list replaces any list parsed from the response, so only the
                        // converted entries remain.
                        r.list = new ArrayList<>();
                        for (EmployeeBean bean : r.body) {
                            bean.employeeInfoVO.setUserId(bean.id);
                            r.list.add(bean.employeeInfoVO);
                        }
                    }
                    return r;
                })
                .compose(applySchedulers())
                .subscribe(s);
    }


    public Subscription getOrganizeList(Subscriber<ResultBean<OrganizeBean>> s,
                                         String keyword, int userId) {
        // Sends keyword and userId and returns ResultBean<OrganizeBean> from the dealer proxy.
        return mDealer.getOrganizeList(keyword, userId)
                .compose(applySchedulers())
                .subscribe(s);
    }


    public Subscription getDepartmentList(Subscriber<ResultBean<DepartmentBean>> s,
                                           String name, int type) {
        // This overload takes a name and an int type and yields ResultBean<DepartmentBean> from
        // the dealer proxy, unlike the OA getDepartmentList(int) above.
        return mDealer.getDepartmentList(name, type)
                .compose(applySchedulers())
                .subscribe(s);
    }


    public Subscription getGroupList(Subscriber<ResultBean<GroupBean>> s,
                                      int userId, String name) {
        // Sends userId and name and returns ResultBean<GroupBean>.
        return mDealer.getGroupList(userId, name)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription deleteDealer(Subscriber<ResultBean<Object>> s, int dealerId) {
        // deleteDealer and filedDealer both take only the int dealer id and return an untyped
        // ResultBean<Object>.
        return mDealer.deleteDealer(dealerId)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription filedDealer(Subscriber<ResultBean<Object>> s, int dealerId) {
        return mDealer.filedDealer(dealerId)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription getDealerDetail(Subscriber<ResultBean<DealerDeatailBean>> s,
                                         String userId, String dealerId) {
        // Sends userId and dealerId as strings and returns ResultBean<DealerDeatailBean>.
        return mDealer.getDealerDetail(userId, dealerId)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription doApplyStatusEdit(Subscriber<ResultBean<Object>> s, DealerStatusBean statusBean) {
        // doApplyStatusEdit and saveDealer each send a whole request object through the dealer
        // proxy and get back a ResultBean<Object>.
        return mDealer.doApplyStatusEdit(statusBean)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription saveDealer(Subscriber<ResultBean<Object>> s, DealerReqBean reqBean) {
        return mDealer.saveDealer(reqBean)
                .compose(applySchedulers())
                .subscribe(s);
    }


    public Subscription getProductList(Subscriber<ResultBean<ProductBean>> s,
                                        int organizationId, int saleMode, String name) {
        // Sends organizationId, saleMode and name. The activity list below takes the same
        // organization filter without saleMode.
        return mDealer.getProductList(organizationId, saleMode, name)
                .compose(applySchedulers())
                .subscribe(s);
    }


    public Subscription getActivityList(Subscriber<ResultBean<ActivityBean>> s,
                                         int organizationId, String name) {
        return mDealer.getActivityList(organizationId, name)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription queryHistoryAmount(Subscriber<CommonResp> s, String vehicleId) {
        // The history amount and profit amount queries both return a plain CommonResp. One takes
        // vehicleId, the other a ProfitReqBean.
        return mDealer.queryHistoryAmount(vehicleId)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription queryProfitAmount(Subscriber<CommonResp> s, ProfitReqBean req) {
        return mDealer.queryProfitAmount(req)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription queryPriceList(Subscriber<LockRespBean> s, String dealerId) {
        // Sends dealerId and returns LockRespBean. lockPriceDetail below returns the ratio detail
        // for the same dealer id.
        return mDealer.queryPriceList(dealerId)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription lockPriceDetail(Subscriber<CommonBean<LockRatioBean>> s, String dealerId) {
        return mDealer.lockPriceDetail(dealerId)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription showPrice(Subscriber<CommonResp> s, String organizationId, String cooperate, String dealerId) {
        // Sends organizationId, cooperate and dealerId as strings and returns a plain CommonResp.
        return mDealer.showPrice(organizationId, cooperate, dealerId)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription measurement(Subscriber<CommonBean<LockRatioBean>> s, String dealerId, String premiumAmount) {
        // Dealer-side pricing overload: sends dealerId and premiumAmount as strings and returns
        // LockRatioBean.
        return mDealer.measurement(dealerId, premiumAmount)
                .compose(applySchedulers())
                .subscribe(s);
    }

    /**
     * Compresses every path in files with Luban, turns the compressed files into a map of image
     * parts, and uploads them in one request through mDealer.uploadFiles. Compression and upload
     * run on the io scheduler because they sit before compose, and a failure in any step reaches
     * onError.
     */
    public Subscription addImages(Subscriber<ResultBean<ImageBean>> s, List<String> files) {
        // fromCallable defers compression until subscribe. Luban's get() returns the compressed
        // files written under FileUtil.getPath().
        return Observable.fromCallable(() -> //
                Luban.with(MyApplication.getContext())//
                        .load(files)//
                        .setTargetDir(FileUtil.getPath())//
                        .get())
                .map(list -> {
                    // LinkedHashMap keeps the parts in the compressed list's order. Two files with
                    // the same name produce the same key, so the later one replaces the earlier
                    // and only one is uploaded.
                    Map<String, RequestBody> params = new LinkedHashMap<>();
                    for (int i = 0; i < list.size(); i++) {
                        File file = list.get(i);
                        RequestBody requestFile =
                                RequestBody.create(MediaType.parse("image/*"), file);
                        // The key closes the quoted part name and adds a filename attribute. For
                        // a.jpg the key is fileImgList"; filename="a.jpg, so when it is written
                        // inside name="..." the header becomes name="fileImgList";
                        // filename="a.jpg". Every part then shares the field name fileImgList
                        // while keeping its own file name.
                        String key = "fileImgList\"; filename=\"" + file.getName();
                        params.put(key, requestFile);
                    }
                    return params;
                })
                .flatMap(mDealer::uploadFiles)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription checkUserPerm(Subscriber<ResultBean<Object>> s, int userId) {
        // checkUserPerm and getUserPerm both take the int userId and return an untyped
        // ResultBean<Object> from the dealer proxy.
        return mDealer.checkUserPerm(userId)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription getUserPerm(Subscriber<ResultBean<Object>> s, int userId) {
        return mDealer.getUserPerm(userId)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription getMeetRoomList(Subscriber<RoomListBean> s, String date) {
        // Sends a date string and returns RoomListBean. getMeetRoomDetail below adds userId and
        // the room id.
        return mMeetRoomService.getMeetRoomList(date)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription getMeetRoomDetail(Subscriber<RoomDetailBean> s, String userId,
                                           String date, int roomId) {
        return mMeetRoomService.getMeetRoomDetail(userId, date, roomId)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription createReservation(Subscriber<CommonResp> s, String partitions, String reservationTime,
                                           String meetItem, String participantsCount, String userId,
                                           String reservingPerson, String reservingPhone,
                                           int roomId, boolean isAll) {
        // Nine values go out in declared order. isAll is the only boolean and roomId the only int.
        return mMeetRoomService.createReservation(partitions, reservationTime, meetItem, participantsCount, userId,
                        reservingPerson, reservingPhone, roomId, isAll)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription getReservationRecord(Subscriber<RoomRevisionListBean> s,
                                              String userId, int pageNum) {
        // pageNum is forwarded with PAGE_SIZE appended, so each page holds up to ten records.
        return mMeetRoomService.getReservationRecord(userId, pageNum, PAGE_SIZE)
                .compose(applySchedulers())
                .subscribe(s);
    }


    public Subscription getReservationDetails(Subscriber<ReservationDetailBean> s, int reservationId) {
        // Reservation detail and cancellation both take only the int reservationId.
        return mMeetRoomService.getReservationDetails(reservationId)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription cancelReservation(Subscriber<CommonResp> s, int reservationId) {
        return mMeetRoomService.cancelReservation(reservationId)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription addEcontract(Subscriber<CommonResp> s, int contractId, String contractType) {
        // Always sends the fixed value "1" between contractId and contractType.
        return mContractService.addEcontract(contractId, "1", contractType)
                .compose(applySchedulers())
                .subscribe(s);
    }
    public Subscription updatePayment(Subscriber<CommonResp> s, int contractId) {
        // The contract state calls here and below (updatePayment, commitContract, endContract,
        // relieveContract, ineffectiveContract) each send only the int contractId and return a
        // plain CommonResp.
        return mContractService.updatePayment(contractId)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription commitContract(Subscriber<CommonResp> s, int contractId) {
        return mContractService.commitContract(contractId)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription printAuthorization(Subscriber<CommonResp> s, int contractId, String authorization,
                                           String authorizationCertificateNumber, String authorizationMobile, String authorizationFrom, String authorizationTo, int personalCertificateCode) {
        // Seven values go out in declared order. personalCertificateCode is the only int after
        // contractId.
        return mContractService.printAuthorization(contractId, authorization, authorizationCertificateNumber, authorizationMobile, authorizationFrom, authorizationTo, personalCertificateCode)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription buildCustomerLetter(Subscriber<CommonResp> s, int contractId, String vehicleBrand,
                                             String vehicleBrandModelName, String vehicleName) {
        // Sends contractId and three vehicle strings in declared order.
        return mContractService.buildCustomerLetter(contractId, vehicleBrand, vehicleBrandModelName, vehicleName)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription endContract(Subscriber<CommonResp> s, int contractId) {
        return mContractService.endContract(contractId)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription relieveContract(Subscriber<CommonResp> s, int contractId) {
        return mContractService.relieveContract(contractId)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription ineffectiveContract(Subscriber<CommonResp> s, int contractId) {
        return mContractService.ineffectiveContract(contractId)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription verifyDetail(Subscriber<VerifyDetailBean> s, int contractId, int caFlag) {
        // Sends contractId and caFlag and returns VerifyDetailBean. delVerify below uses the raw
        // CommonBean type.
        return mContractService.verifyDetail(contractId, caFlag)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription delVerify(Subscriber<CommonBean> s, int contractId) {
        return mContractService.delVerify(contractId)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription checkPaperPerm(Subscriber<CommonResp> s, int userId) {
        // checkPaperPerm and checkPermission both take userId and return a plain CommonResp from
        // the paper proxy.
        return mPaperService.checkPaperPerm(userId)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription checkPermission(Subscriber<CommonResp> s, int userId) {
        return mPaperService.checkPermission(userId)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription queryOrgaList(Subscriber<ResultBean<OrganizeBean>> s, int userId) {
        // Sends userId and returns ResultBean<OrganizeBean>, the same result type as the dealer
        // proxy's getOrganizeList.
        return mPaperService.queryOrgaList(userId)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription queryPaperList(Subscriber<ResultBean<PaperBean>> s, String organizationId,
                                        int userId, String userName, String beginDate, String endDate, int page) {
        // Sends 5 where other list calls pass PAGE_SIZE, after the page number.
        return mPaperService.queryPaperList(organizationId, userId, userName, beginDate, endDate, page, 5)
                .compose(applySchedulers())
                .subscribe(s);
    }
    public Subscription queryCustomerList(Subscriber<ResultBean<CustomerBean>> s, int userId,
                                          String name, String dealerName, String userName,
                                          String phone, String intentionType, String beginDate,
                                          String endDate, int page) {
        // Field overload: eight filters, then page and PAGE_SIZE. The overload below sends a
        // CustomerEventBean instead and leaves paging to that bean.
        return mPaperService.queryCustomerList(userId,name,dealerName,userName,phone,intentionType,beginDate,endDate,page,PAGE_SIZE)
                .compose(applySchedulers())
                .subscribe(s);
    }


    public Subscription queryCustomerList(Subscriber<ResultBean<CustomerBean>> s,CustomerEventBean bean) {
        return mPaperService.queryCustomerList(bean)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription queryCustomerDetail(Subscriber<CommonBean<CustomerDetailBean>> s, int customerId) {
        // queryCustomerDetail takes the int id, while queryCustomerInfo below looks a customer up
        // by phone string and returns CustomerReqBean.
        return mPaperService.queryCustomerDetail(customerId)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription queryCustomerInfo(Subscriber<CommonBean<CustomerReqBean>> s, String phone) {
        return mPaperService.queryCustomerInfo(phone)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription getProdPriceList(Subscriber<ResultBean<ProdPriceBean>> s, String brandId,
                                          String dealerId, String seriesId, String kilometers, String carAge) {
        return mPaperService.getProdPriceList(brandId, dealerId, seriesId, kilometers, carAge)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription addDailyPaper(Subscriber<CommonResp> s, String custVisit) {
        // Sends custVisit as one string. The addCustomer overloads below take either a string or a
        // CustomerReqBean.
        return mPaperService.addDailyPaper(custVisit)
                .compose(applySchedulers())
                .subscribe(s);
    }
    public Subscription addCustomer(Subscriber<CommonResp> s, String custVisitRelContentDto) {
        return mPaperService.addCustomer(custVisitRelContentDto)
                .compose(applySchedulers())
                .subscribe(s);
    }
    public Subscription addCustomer(Subscriber<CommonResp> s, CustomerReqBean reqBean) {
        return mPaperService.addCustomer(reqBean)
                .compose(applySchedulers())
                .subscribe(s);
    }
    public Subscription addNote(Subscriber<CommonResp> s, int userId, int id, String content) {
        // Field overload of addNote: userId, id, content. The overload below sends a NoteBean.
        return mPaperService.addNote(userId, id, content)
                .compose(applySchedulers())
                .subscribe(s);
    }
    public Subscription addNote(Subscriber<CommonResp> s, NoteBean bean) {
        return mPaperService.addNote(bean)
                .compose(applySchedulers())
                .subscribe(s);
    }
    public Subscription queryCustomerNotesList(Subscriber<ResultBean<FollowupBean>> s, int custVisitRelContentId) {
        // Sends the int custVisitRelContentId and returns follow-ups as ResultBean<FollowupBean>.
        return mPaperService.queryCustomerNotesList(custVisitRelContentId)
                .compose(applySchedulers())
                .subscribe(s);
    }
    public Subscription queryNoteDetail(Subscriber<CommonBean<NoteBean>> s, String custVisitNoteId) {
        // Unlike the list call above, the note id here is a string.
        return mPaperService.queryNoteDetail(custVisitNoteId)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription queryContractList(Subscriber<ResultBean<ContractInfoBean>> s, int userId,
                                           ContractSelectBean bean, String organizationId, int page) {
        // Unpacks four fields of ContractSelectBean, so bean must be non-null. A null bean throws
        // while the arguments are evaluated, before any Observable exists. organizationId, page
        // and PAGE_SIZE follow.
        return mInvoiceService.queryContractList(userId, bean.number, bean.dealName, bean.userNameorCustomer,
                        bean.cardNumber, organizationId, page, PAGE_SIZE)
                .compose(applySchedulers())
                .subscribe(s);
    }


    public Subscription addInvoice(Subscriber<CommonResp> s, InvoiceReqBean bean) {
        // The bean is serialized to JSON once, and the same text is sent whichever endpoint is
        // chosen.
        String json = JsonUtils.toJson(bean);
        // TextUtils.isEmpty treats null and "" alike. A bean without an id is added, and one with
        // an id is edited: id "" calls addInvoice, id "12" calls editInvoice.
        if (TextUtils.isEmpty(bean.id)) {
            return mInvoiceService.addInvoice(json)
                    .compose(applySchedulers())
                    .subscribe(s);
        } else {
            return mInvoiceService.editInvoice(json)
                    .compose(applySchedulers())
                    .subscribe(s);
        }

    }


    /**
     * Runs the money check first, then saves the invoice in the same stream, so the subscriber
     * sees one CommonResp: the save's reply. The JSON is built before subscription, but bean.id is
     * read only when the check reply arrives. Changing the bean while the call is in flight could
     * therefore send old JSON to the wrong endpoint.
     */
    public Subscription checkMoney(Subscriber<CommonResp> s, InvoiceReqBean bean) {
        String json = JsonUtils.toJson(bean);
        return mInvoiceService.checkMoney(json)
                .flatMap(resp -> {
                    // A successful check swaps in the add or edit request, using the same id rule
                    // as addInvoice.
                    if (resp.isSuccess()) {
                        if (TextUtils.isEmpty(bean.id)) {
                            return mInvoiceService.addInvoice(json);
                        } else {
                            return mInvoiceService.editInvoice(json);
                        }
                    } else {
                        // A failed check ends the stream with a Throwable whose message is "-"
                        // followed by resp.msg. For example, msg "abc" gives "-abc" and a null msg
                        // gives "-null". No save request is sent.
                        return Observable.error(new Throwable("-" + resp.msg));
                    }
                })
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription queryInvoiceList(Subscriber<ResultBean<InvoiceBean>> s, int userId, int status,
                                          InvoiceEventBean bean, int page) {
        // Unpacks seven InvoiceEventBean fields after userId and status, then page and PAGE_SIZE.
        // bean must be non-null.
        return mInvoiceService.queryInvoiceList(userId, status, bean.oid, bean.number, bean.invoiceCode, bean.invoiceNumber,
                bean.name, bean.beginDate, bean.endDate, page, PAGE_SIZE)
                .compose(applySchedulers())
                .subscribe(s);
    }


    public Subscription queryInvoiceDetail(Subscriber<CommonBean<InvoiceDetailBean>> s, String invoiceId) {
        // Sends the invoice id as a string. queryReviewList below uses the same id for the
        // approval list.
        return mInvoiceService.queryInvoiceDetail(invoiceId)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription queryReviewList(Subscriber<InvoiceApprovalBean> s, String invoiceId) {
        return mInvoiceService.queryReviewList(invoiceId)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription checkInvoicePerm(Subscriber<CommonResp> s, int userId) {
        // Sends userId and returns a plain CommonResp.
        return mInvoiceService.checkInvoicePerm(userId)
                .compose(applySchedulers())
                .subscribe(s);
    }


    public Subscription queryRefundmentList(Subscriber<ResultBean<RefundBean>> s, int userId, int reviewShowType,
                                             RefundEventBean bean, String refundmentType, int page) {
        // reviewShowType is sent as text by concatenation, so 2 becomes "2". The other filters
        // come from RefundEventBean fields, and refundmentType sits just before page and
        // PAGE_SIZE. queryRefundList below sends the same fields without refundmentType to a
        // different endpoint.
        return mRefundService.queryRefundmentList(userId, bean.organizationId, bean.number, bean.clientName, bean.applyDateFrom,
                        bean.applyDateTo, reviewShowType + "", bean.paymentDateFrom, bean.paymentDateTo,bean.paymentType, refundmentType, page, PAGE_SIZE)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription queryRefundmentDetail(Subscriber<CommonBean<RefundDetailBean>> s, int refundId, int flag) {
        // flag 1 selects the review detail. Any other value, including 0 or a negative, gets the
        // plain detail.
        if (flag == 1) {
            return mRefundService.queryRefundmentReviewDetail(refundId)
                    .compose(applySchedulers())
                    .subscribe(s);
        } else {
            return mRefundService.queryRefundmentDetail(refundId)
                    .compose(applySchedulers())
                    .subscribe(s);
        }
    }

    public Subscription reviewRefundment(Subscriber<CommonResp> s, int refundmentId, int userId, String status,
                                          RefundReasonBean bean, String addProducesStr) {
        // Copies six RefundReasonBean fields, then status, serviceReason and addProducesStr.
        // status sits between the bean's paymentDate and serviceReason, matching the service
        // method rather than this method's parameters.
        return mRefundService.reviewRefundment(refundmentId, userId, bean.remark, bean.editType, bean.paymentAmount, bean.paymentBank,
                bean.paymentDate, status, bean.serviceReason, addProducesStr)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription queryRefundmentReviewList(Subscriber<RefundReviewBean> s, int refundmentId) {
        // Sends refundmentId and returns RefundReviewBean.
        return mRefundService.queryRefundmentReviewList(refundmentId)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription queryRefundList(Subscriber<ResultBean<RefundBean>> s, int userId, int reviewShowType,
                                         RefundEventBean bean, int page) {
        // Same layout as queryRefundmentList without refundmentType, sent to the refund endpoint.
        return mRefundService.queryRefundList(userId, bean.organizationId, bean.number, bean.clientName, bean.applyDateFrom,
                        bean.applyDateTo, reviewShowType + "", bean.paymentDateFrom, bean.paymentDateTo,bean.paymentType, page, PAGE_SIZE)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription queryRefundDetail(Subscriber<CommonBean<RefundDetailBean>> s, int refundId, int flag) {
        // Same flag rule as queryRefundmentDetail: 1 selects the review detail and anything else
        // the plain one.
        if (flag == 1) {
            return mRefundService.queryRefundReviewDetail(refundId)
                    .compose(applySchedulers())
                    .subscribe(s);
        } else {
            return mRefundService.queryRefundDetail(refundId)
                    .compose(applySchedulers())
                    .subscribe(s);
        }

    }

    public Subscription reviewRefund(Subscriber<CommonResp> s, int refundmentId, int userId, String status,
                                      RefundReasonBean bean) {
        // Same field layout as reviewRefundment without addProducesStr, sent to the refund
        // endpoint.
        return mRefundService.reviewRefund(refundmentId, userId, bean.remark, bean.editType, bean.paymentAmount, bean.paymentBank,
                bean.paymentDate, status, bean.serviceReason)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription queryRefundReviewList(Subscriber<RefundReviewBean> s, int refundmentId) {
        // Sends refundmentId and returns RefundReviewBean from the refund endpoint.
        return mRefundService.queryRefundReviewList(refundmentId)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription getOfferBaseList(Subscriber<ResultBean<LaborTemplateBean>> s, String name) {
        // Sends name and returns ResultBean<LaborTemplateBean>.
        return mLaborService.getOfferBaseList(name)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription getEmpl(Subscriber<CommonBean<EmployApprBean>>  s,String id,String cardId,String userId) {
        // Sends id, cardId and userId as strings in that order.
        return mLaborService.getEmpl(id, cardId,userId)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription getApprList(Subscriber<ResultBean<ApplyLaborBean>> s, String id) {
        // getApprList takes only id, while getDefaultApprList below adds userId and returns a
        // CommonBean.
        return mLaborService.getApprList(id)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription getDefaultApprList(Subscriber<CommonBean<DefaultApprBean>> s, String id, String userId) {
        return mLaborService.getDefaultApprList(id, userId)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription addLabor(Subscriber<CommonResp> s, String params, String processUserList, String copyUserList) {
        // Forwards three strings unchanged. No JSON is built here.
        return mLaborService.addLabor(params, processUserList, copyUserList)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription getLaborDetail(Subscriber<CommonBean<LaborDetailBean>> s, String id, String userId, String flag) {
        // Sends id, userId and flag as strings and returns CommonBean<LaborDetailBean>.
        return mLaborService.getLaborDetail(id, userId, flag)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription reviewLabor(Subscriber<CommonResp> s,
                                     MultipartBody.Part[] files,
                                     RequestBody flag, RequestBody nodeId, RequestBody id, RequestBody remark) {
        // All parts are prebuilt by the caller, in the order files, flag, nodeId, id, remark.
        return mLaborService.reviewLabor(files,flag,nodeId,id,remark)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription getLaborList(Subscriber<CommonBean<LaborBodyBean>> s,
                                      LaborEventBean bean,
                                      String status,
                                      int flag, String userId, int page) {
        // status and flag go first, then userId, then three LaborEventBean filters, the dates,
        // page and PAGE_SIZE. bean must be non-null.
        return mLaborService.getLaborList(status, flag, userId, bean.userName, bean.jobId, bean.beginDate, bean.endDate, page, PAGE_SIZE)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription checkPwd(Subscriber<CommonResp> s, String id, String password) {
        // Sends id and password and returns a plain CommonResp.
        return mLaborService.checkPwd(id,password)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription cancel(Subscriber<CommonResp> s, String labourId) {
        // cancel and sign each send only the labourId string.
        return mLaborService.cancel(labourId)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription preDownload(Subscriber<CommonResp> s, String params, String flag) {
        // Sends params and flag as strings and returns a plain CommonResp.
        return mLaborService.preDownload(params, flag)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription sign(Subscriber<CommonResp> s, String labourId) {
        return mLaborService.sign(labourId)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription commitSurrender(Subscriber<CommonResp> s, SurrenderReqBean reqBean) {
        // Object overload: sends the SurrenderReqBean. The Map overload below sends caller-chosen
        // fields to the same commit method.
        return surrenderService.commit(reqBean)
                .compose(applySchedulers())
                .subscribe(s);
    }
    public Subscription commitSurrender(Subscriber<CommonResp> s,Map<String, String> reqBean) {
        return surrenderService.commit(reqBean)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription cancelSurrender(Subscriber<CommonResp> s, Map<String, String> headMap) {
        // Forwards the map unchanged to the surrender proxy's cancel method.
        return surrenderService.cancel(headMap)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription surrenderDetail(Subscriber<CommonBean<SurrenderDetailBean>> s, String contractId) {
        // Sends the contract id as a string and returns CommonBean<SurrenderDetailBean>.
        return surrenderService.surrenderDetail(contractId)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription getRefundTypeList(Subscriber<ResultBean<TypeBean>> s) {
        // Refund type list takes no arguments. The reason list below needs one of its type ids.
        return surrenderService.getRefundTypeList()
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription getRefundReasonTypeList(Subscriber<CommonBean<ReasonBean>> s, String typeId) {
        return surrenderService.getRefundReasonTypeList(typeId)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription getProcessList(Subscriber<ResultBean<ProcessBean>> s, String dissuadeId) {
        // Sends dissuadeId and returns ResultBean<ProcessBean>.
        return surrenderService.getProcessList(dissuadeId)
                .compose(applySchedulers())
                .subscribe(s);
    }
}
