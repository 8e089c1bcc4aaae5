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

public class RetrofitUtil {

    private static final int DEFAULT_TIMEOUT = 2;

    private final NetInter.User.ResetUser mResetUserService;
    private final NetInter.User.Login mLoginService;

    private final NetInter.Trace.Usertrace mUsertraceService;
    private final NetInter.Trace.Team mTeamService;
    private final NetInter.Trace.Orgnization mOrgnizationService;
    private final NetInter.Trace.OrgnizationUser mOrgnizationUserService;
    private final NetInter.Trace.TraceQuery mTraceQueryService;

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
    private final NetInter.Contract.QueryUserNotContract mNoTeamQueryUserContract;

    private final NetInter.QueryBanner mQueryBanner;
    private final NetInter.AgreeDealerReview mAgreeDealerReview;
    private final NetInter.DisagreeDealerReview mDisagreeDealerReview;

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
    private final NetInter.Order mOrder;
    private final NetInter.Dealer mDealer;
    private final NetInter.MeetRoom mMeetRoomService;
    private final NetInter.ContractService mContractService;
    private final NetInter.PaperService mPaperService;
    private final NetInter.InvoiceService mInvoiceService;
    private final NetInter.RefundService mRefundService;
    private final NetInter.LaborService mLaborService;
    private final NetInter.Common commonService;
    private final NetInter.SurrenderService surrenderService;
    private final NetInter.Order.QueryManageContract mQueryManageContract;
    private final NetInter.Order.RenewalDetail mRenewalDetail;
    private final NetInter.Order.RenewalAddOrder mRenewalAddOrder;
    private static final TimeUnit unit = TimeUnit.MINUTES;

    private Retrofit mRetrofit;


    private RetrofitUtil() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .addNetworkInterceptor(new TokenInterceptor())
                .addInterceptor(new LoggerInterceptor(true))
                .connectTimeout(DEFAULT_TIMEOUT, unit)
                .readTimeout(DEFAULT_TIMEOUT, unit)
                .writeTimeout(DEFAULT_TIMEOUT, unit)
                .retryOnConnectionFailure(true)
                .proxy(Proxy.NO_PROXY);
        mRetrofit = new Retrofit.Builder()
                .client(builder.build())
                .baseUrl(API.SERVER)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();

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

        mQueryBanner=mRetrofit.create(NetInter.QueryBanner.class);
        mAgreeDealerReview = mRetrofit.create(NetInter.AgreeDealerReview.class);
        mDisagreeDealerReview = mRetrofit.create(NetInter.DisagreeDealerReview.class);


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

    private static RetrofitUtil mInstance;

    public static RetrofitUtil getInstance() {

        if (mInstance == null) {
            synchronized (RetrofitUtil.class) {
                mInstance = new RetrofitUtil();
            }
        }

        return mInstance;
    }

    public Subscription checkUpdate(Subscriber<VersionBean> s) {
        return commonService.checkUpdate("1")
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription queryStageTypeList(Subscriber<ResultBean<StageTypeBean>> s, String status, String orderId) {
        return commonService.queryStageTypeList(status, orderId)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription queryWaitCount(Subscriber<CommonResp> s, int userId) {
        return commonService.queryWaitCount(userId)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription getUserInfo(Subscriber<CommonBean<UserInfoBean>> s, int userId) {
        return commonService.getUserInfo(userId)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription upLoadContactPic(Subscriber<UploadContractImgBean> s, String number, int id, String path) {

        return Observable.fromCallable(() -> //
                Luban.with(MyApplication.getContext())//
                        .load(path)//
                        .setTargetDir(FileUtil.getPath())//
                        .get()//
                        .get(0))
                .map(file -> {
                    RequestBody requestFile =
                            RequestBody.create(MediaType.parse("multipart/form-data"), file);
                    return MultipartBody.Part.createFormData("fileImg", file.getName(), requestFile);
                })
                .flatMap(fileImg -> {
                    RequestBody userId = RequestBody.create(null, "" + Utils.getUserId());
                    RequestBody contractNo = RequestBody.create(null, number);
                    RequestBody contractId = RequestBody.create(null, "" + id);
                    return mUploadContraPicService.upload(fileImg, userId, contractNo, contractId);
                })
                .compose(applySchedulers())
                .subscribe(s);
    }

    /**
     * 获取用户位置信息轨迹
     */
    public Subscription getUserTrace(Subscriber<TraceBean> s, int id, String time) {
        return mUsertraceService.getUserTrace(1, 200, id, time)
                .compose(applySchedulers())
                .subscribe(s);
    }

    /**
     * 登录
     */
    public Subscription login(Subscriber<LoginBean> s, String username, String password, String deviceId) {
        return mLoginService.login(username, password, deviceId)
                .compose(applySchedulers())
                .subscribe(s);
    }

    /**
     * 登录
     */
    public Subscription login(Subscriber<LoginBean> s, Map<String, String> map) {
        return mLoginService.login(map)
                .compose(applySchedulers())
                .subscribe(s);
    }

    /**
     * 团队
     */
    public Subscription getTeam(Subscriber<TeamBean> s, int companyId, String time) {
        return mTeamService.getTeam(companyId, time)
                .compose(applySchedulers())
                .subscribe(s);
    }

    /**
     * 获取部门
     */
    public Subscription getDepartment(Subscriber<OrgnizationBean> s, int companyId) {
        return mOrgnizationService.getDepartment(companyId)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription getDepartmentUserTraceList(Subscriber<OrgnizationUserBean> s, int orgId, int time) {
        return mOrgnizationUserService.getUsers(orgId, time)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription getUserList(Subscriber<TraceAreaBean> s, int id) {
        return mTraceQueryService.getUserList(id)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription queryTraceArea(Subscriber<TraceAreaBean> s, int userId) {
        return mTraceQueryService.TraceArea(userId)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription queryTraceOrg(Subscriber<TraceOrgBean> s, int userId, int orgId) {
        return mTraceQueryService.TraceOrg(userId, orgId)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription queryTraceTeam(Subscriber<TraceTeamBean> s, int orgId, int teamId) {
        return mTraceQueryService.TraceTeam(orgId, teamId)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription queryTracePerson(Subscriber<TracePersonBean> s, int teamId, int userId) {
        return mTraceQueryService.TracePerson(teamId, userId)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription queryTracePermission(Subscriber<TracePermissionBean> s, int userId) {
        return mTraceQueryService.TracePermission(userId)
                .compose(applySchedulers())
                .subscribe(s);
    }

    /**
     * 重置密码
     */
    public Subscription resetUser(Subscriber<ResetBean> s, int id, String username) {
        return mResetUserService.reset(id, username)
                .compose(applySchedulers())
                .subscribe(s);

    }


    /**
     * 获取最新公告
     */
    public Subscription getNotice(Subscriber<BillboardBean> s) {
        return mNoticeService.getNotice()
                .compose(applySchedulers())
                .subscribe(s);
    }

    /**
     * 部门业绩
     */
    public Subscription getDepartmentContract(Subscriber<AchievementBean> s,
                                              int organId, String time, String status, int pageSize, String page) {
        return mQueryDepartmentContractService.getContract(organId, time, status, pageSize, page)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription queryContract(Subscriber<QuerySalerContractBean> s, int pageSize,
                                      String status, String dealerName, String keywords,
                                      String name, String temp1, String temp2,
                                      String userId, String page) {
        return mQueryContactService.query(pageSize, status, dealerName, keywords, name, temp1, temp2, userId, page)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription queryContract(Subscriber<QuerySalerContractBean> s, Map<String, String> map) {
        return mQueryContactService.query(map)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription queryManageContract(Subscriber<QueryManageContractBean> s, RenewalContlistBean orderBean) {
        return mQueryManageContract.queryManageContract(orderBean)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription getUserInfo(Subscriber<CommonBean<SettleUserInfoBean>> s, String orderNo) {
        return mQueryManageContract.getUserInfo(orderNo)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription getContractInfo(Subscriber<CommonBean<List<SettleContractInfoBean>>> s, String orderNo) {
        return mQueryManageContract.getContractInfo(orderNo)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription getServiceInfo(Subscriber<CommonBean<SettleServiceInfoBean>> s, String orderNo) {
        return mQueryManageContract.getServiceInfo(orderNo)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription renewalDetail(Subscriber<RenewalDetailBean> s, int type, String userId) {
        return mRenewalDetail.renewalDetail(type, userId)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription renewalAddOrder(Subscriber<RenewalAddOrderResultBean> s, RenewalDetailBean.DataBean orderBean) {
        return mRenewalAddOrder.renewalAddOrder(orderBean)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription queryContract(Subscriber<ContResultBean> s, String pageSize, String page) {
        return mQueryContactService.queryContract(pageSize, page)
                .compose(applySchedulers())
                .subscribe(s);
    }

    /**
     * 获取个人签单详情
     */
    public Subscription getPersonDetailContract(Subscriber<AchievementPersonBean> s, String organId,
                                                String timeStap, String status, String itCode, int keyWords, int pageSize, int userId, String page) {
        if (itCode.equals("1")) {
            return mQueryYtPersonList.getContract(organId, timeStap, status, userId)
                    .compose(applySchedulers())
                    .subscribe(s);
        } else {
            return mQueryUserDetailContractService.getContract(organId, timeStap, status, itCode, keyWords, pageSize, userId, page)
                    .compose(applySchedulers())
                    .subscribe(s);
        }

    }

    /**
     * 按个人查看业绩签单列表
     */
    public Subscription getPersonContract(Subscriber<AchievementOrgBean> s, int organId,
                                          String timeStap, String status, String teamId, String keyWords, boolean isSelely, String temp, int testFlag) {
        if (testFlag > 0) {
            return mQueryHrUserList.getHrUserList(timeStap, status, testFlag, temp)
                    .compose(applySchedulers())
                    .subscribe(s);
        } else if (temp.equals("1")) {
            if (TextUtils.isEmpty(teamId) || teamId.equals("0")) {
                return mQueryYtUserList.getYtUserList(teamId, timeStap, status, "2", organId)
                        .compose(applySchedulers())
                        .subscribe(s);
            } else {
                return mQueryYtUserList.getYtUserList(teamId, timeStap, status, "1", organId)
                        .compose(applySchedulers())
                        .subscribe(s);
            }

        } else if (isSelely) {
            return mNoTeamQueryUserContract.getContract(organId, timeStap, status)
                    .compose(applySchedulers())
                    .subscribe(s);
        } else {
            return mQueryUserContractService.getContract(organId, timeStap, status, teamId, keyWords)
                    .compose(applySchedulers())
                    .subscribe(s);
        }
    }

    /**
     * 业绩地区
     */
    public Subscription getOrgAchievement(Subscriber<AchievementAreaBean> s, int userId, String timeStap, String status) {
        return mQueryAreaAchievementService.getAreaAchievement(userId, timeStap, status)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription getTeamAchievement(Subscriber<NewAchievementTeamBean> s,
                                           int organId, int teamId, String timeStap, String status, String temp) {
        if (temp.equals("1")) {
            return mQueryYtTeamAchievement.qeury(teamId, timeStap, status)
                    .compose(applySchedulers())
                    .subscribe(s);
        } else {
            return mQueryTeamAchievementService.qeury(organId, teamId, timeStap, status, temp)
                    .compose(applySchedulers())
                    .subscribe(s);
        }

    }

    public Subscription getSalesBonus(Subscriber<SalesSalaryBean> s, int userId, String time) {
        return mSalesBonusService.getSalesSalary(userId, time)
                .compose(applySchedulers())
                .subscribe(s);
    }


    /**
     * 车辆品牌
     */
    public Subscription getBrand(Subscriber<BrandBean> s) {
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
        return mSeriesService.getSeries(brandId)
                .compose(applySchedulers())
                .subscribe(s);
    }


    /**
     * 经销商
     */
    public Subscription getDealers(Subscriber<DealerBean> s, int userId) {
        return mDealerService.getDealers(userId)
                .compose(applySchedulers())
                .subscribe(s);
    }

    /**
     * 延保产品
     */
    public Subscription getYanbaoProduct(Subscriber<YanbaoProductBean> s, String contId,
                                          String productId, String userId, String userType,
                                          String hasNav, String menuSrc, String regDate,
                                          String buyEx, String forscSer) {
        return mYanbaoProductService.getYanbaoProduct(contId, productId, userId, userType, hasNav, menuSrc, regDate, buyEx, forscSer)
                .compose(applySchedulers())
                .subscribe(s);
    }

    /**
     * 延保产品
     */
    public Subscription getYanbaoProduct(Subscriber<YanbaoProductBean> s, Map<String, String> map) {
        return mYanbaoProductService.getYanbaoProduct(map)
                .compose(applySchedulers())
                .subscribe(s);
    }

    /**
     * 计价
     */
    public Subscription measurement(Subscriber<CommonBean<ContractPriceBean>> s, Map<String, String> map) {
        return mYanbaoProductService.measurement(map)
                .compose(applySchedulers())
                .subscribe(s);
    }

    /**
     * 新建销售合同
     */
    public Subscription applyNewContractBean(Subscriber<ApplyContractResp> s, String json, String type, String shangpid, MultipartBody.Part fir) {
        return mApplyNewContractService.applyNewContract(fir, RequestBody.create(null, json), RequestBody.create(null, type), RequestBody.create(null, shangpid))
                .compose(applySchedulers())
                .subscribe(s);
    }

    /**
     * 编辑合同
     */
    public Subscription editContract(Subscriber<ApplyContractResp> s, String json, int id, MultipartBody.Part fir, int trace) {
        return mEditContractService.editContract(fir, RequestBody.create(null, json), RequestBody.create(null, "" + id), RequestBody.create(null, "" + trace))
                .compose(applySchedulers())
                .subscribe(s);
    }

    /**
     * 查询编辑审批详情
     */
    public Subscription queryVerifyDetail(Subscriber<QueryVerifyDetailBean> s, int contractId, int orderId) {
        return mEditContractService.queryVerifyDetail(contractId, orderId)
                .compose(applySchedulers())
                .subscribe(s);
    }

    /**
     * 影印
     */
    public Subscription printContract(Subscriber<CommonBean<ContPreviewBean>> s, String tmcId) {
        return mEditContractService.printContract(tmcId)
                .compose(applySchedulers())
                .subscribe(s);
    }

    //二次提交签单(获取验证码)
    public Subscription getOperatorsMessage(Subscriber<AuthcodeBean> s, String tmcId, int id, String itCode
            , String backUserId, String channel) {
        return mEditContractService.getOperatorsMessage(tmcId, id, itCode, backUserId, channel)
                .compose(applySchedulers())
                .subscribe(s);
    }

    //二次提交签单
    public Subscription queryVerifyInfo(Subscriber<VerifyInfoBean> s, String tmcId) {
        return mEditContractService.queryVerifyInfo(tmcId)
                .compose(applySchedulers())
                .subscribe(s);
    }


    /**
     * 提交授权书
     */
    public Subscription authService(Subscriber<AuthServiceBean> s,
                                     MultipartBody.Part fir,
                                     String tmcId, int verifJud, int orderId,
                                     String contractType, String name, String idCard,
                                     String time, String address, String phoneNum) {
        return mEditContractService.authService(fir,
                RequestBody.create(null, tmcId),
                RequestBody.create(null, "" + verifJud),
                RequestBody.create(null, "" + orderId),
                RequestBody.create(null, contractType),
                RequestBody.create(null, name),
                RequestBody.create(null, idCard),
                RequestBody.create(null, time),
                RequestBody.create(null, address),
                RequestBody.create(null, phoneNum))
                .compose(applySchedulers())
                .subscribe(s);

    }


    /**
     * 延保提交批改
     */
    public Subscription endorsementContract(Subscriber<ApplyContractResp> s, String json, int id, MultipartBody.Part fir) {
        return mEndorsementContractService.endorsementContract(fir, RequestBody.create(null, json), RequestBody.create(null, String.valueOf(id)))
                .compose(applySchedulers())
                .subscribe(s);
    }

    /**
     * 延保活动
     */
    public Subscription getYanbaoAct(Subscriber<YanbaoActBean> s, int userId, int productId, String regData) {
        return mYanbaoActService.yanbaoAct(userId, productId, regData)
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
    public Subscription getInstanllment(Subscriber<InstallmentBean> s, String rearBuyWay, String vtype, String buyType, String regDate, String lxrqi, String imgtype, String compType, String forscSer, String bizType, String userId) {
        return mInstallmentService.installment(rearBuyWay, vtype, buyType, regDate, lxrqi, imgtype, compType, forscSer, bizType, userId)
                .compose(applySchedulers())
                .subscribe(s);
    }


    /**
     * 客户记录
     */
    public Subscription recordCustomer(Subscriber<AnswerBean> s, String id) {
        return mRecordCustomerService.recordCustomer(id)
                .compose(applySchedulers())
                .subscribe(s);
    }

    /**
     * 会议列表
     */

    public Subscription getMeetingList(Subscriber<MeetingListBean> s, int userId, String time) {
        return mMeetingListService.getMeeting(userId, time)
                .compose(applySchedulers())
                .subscribe(s);
    }

    /**
     * 团队列表
     */
    public Subscription queryTeam(Subscriber<SalerTeamBean> s, int organId, int pageIndex) {
        return mQueryTeamSetvice.getTeam(organId, pageIndex)
                .compose(applySchedulers())
                .subscribe(s);
    }


    public Subscription queryContractDetail(Subscriber<ContractDetailBean> s, int tmcId, int id) {
        return mContactDetailService.qeuryContracDetail(tmcId, id)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription getBankList(Subscriber<BankBean> s) {
        return mBankList.getBankList()
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription getBankList(Subscriber<BankBean> s,Map<String,String> map) {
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
        return mNotice.getNoticeList()
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription resetPwd(Subscriber<ResetPwdBean> s, String userId, String old, String newp) {
        return mResetPwd.resetPwd(userId, old, newp)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription resetPwd(Subscriber<ResetPwdBean> s,Map<String,String> map) {
        return mResetPwd.resetPwd(map)
                .compose(applySchedulers())
                .subscribe(s);
    }


    public Subscription getContractImg(Subscriber<ContractImgBean> s, String tmcNo) {
        return mGetContractImg.getContractImg(tmcNo)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription deleteContractImg(Subscriber<DeletePhotoBean> s, String userId, String fileId) {
        return mDeleteImg.deleteContractImg(userId, fileId)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription dealerPowerQuery(Subscriber<DealerPowerQueryBean> s, String userId) {
        return mDealerQuery.dealerPowerQuery(userId)
                .compose(applySchedulers())
                .subscribe(s);
    }


    public Subscription dealerCheckMsg(Subscriber<DealerReviewBean> s, String userId, String currentPage,
                                        String pageSize, String keyWord, String approvalStatus,
                                        String creditCoor, String creditOper, String creditLeader) {

        return mDealerCheckMsg.getDealerList(userId, currentPage, pageSize, keyWord, approvalStatus,
                creditCoor, creditOper, creditLeader)
                .debounce(600, TimeUnit.MILLISECONDS)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription getDealerBaseInfo(Subscriber<DealerBaseInfoBean> s, String verifyId, String extraCode) {
        return mGetDealerBaseInfo.getDealBaseInfo(verifyId, extraCode)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription getDealerManageInfo(Subscriber<DealerManageInfoBean> s, String verifyId, String extraCode) {
        return mGetDealerManageInfo.getDealManageInfo(verifyId, extraCode)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription queryDealerProductInfo(Subscriber<DealerProductInfoBean> s, String verifyId, String extraCode) {
        return mQueryDealerProductInfo.queryProductInfo(verifyId, extraCode)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription queryDealerProductInfoTwo(Subscriber<DealerProductInfoTwoBean> s, String verifyId, String extraCode) {
        return mQueryDealerProductInfo.queryProductInfoTwo(verifyId, extraCode)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription queryDealerActivityInfo(Subscriber<DealerProductInfoBean> s, String verifyId, String extraCode) {
        return mQueryDealerActivityInfo.queryActivityInfo(verifyId, extraCode)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription queryDealerActivityInfoTwo(Subscriber<DealerProductInfoTwoBean> s, String verifyId, String extraCode) {
        return mQueryDealerActivityInfo.queryActivityInfoTwo(verifyId, extraCode)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription queryDealerMediaInfo(Subscriber<DealerMediaInfoBean> s,
                                             String verifyId, int userId) {
        return mQueryDealerMediaInfo.queryMediaInfo(verifyId, userId)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription queryDealerCheckInfo(Subscriber<DealerCheckInfoBean> s, String verifyId) {
        return mQueryDealerCheckInfo.queryCheckInfo(verifyId)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription queryBanner(Subscriber<BannerBean> s, String accessToken) {
        return mQueryBanner.queryBanner(accessToken)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription agreeDealer(Subscriber<AgreeDealerReviewBean> s,
                                     String accessToken, String approvalCode,
                                     String approvalStatus, String status) {
        return mAgreeDealerReview.agree(accessToken, approvalCode, approvalStatus, status)
                .compose(applySchedulers())
                .subscribe(s);

    }

    public Subscription statusAgree(Subscriber<ResultBean<Object>> s, ApproveBean approveBean) {
        return mAgreeDealerReview.statusAgree(approveBean)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription disagreeDealer(Subscriber<AgreeDealerReviewBean> s,
                                        String accessToken, String approvalCode,
                                        String approvalStatus, String status,
                                        String ic, String r) {
        return mDisagreeDealerReview.disagree(accessToken, approvalCode, approvalStatus, ic, r, status)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription statusReject(Subscriber<ResultBean<Object>> s, ApproveBean approveBean) {
        return mDisagreeDealerReview.statusReject(approveBean)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription getYtManager(Subscriber<YtMannagerBean> s, int userId, String companyId, String time) {
        return mQueryYtManagerContract.getYiManager(userId, companyId, time)
                .compose(applySchedulers())
                .subscribe(s);
    }

    //获取员工考勤异常数据
    public Subscription getAttendanceInfo(Subscriber<ClockExceptionBean> s, String userId, String date) {
        return mGetAttendanceInfo.getAttendanceInfo(userId, date)
                .compose(applySchedulers())
                .subscribe(s);
    }


    public Subscription queryContractHistory(Subscriber<ContractHistoryBean> s, int tmcId) {
        return mQueryOrder.queryContractHistory(tmcId)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription changeOrderPrint(Subscriber<CommonResp> s, int tmcId, String userId) {
        return mOrder.changeOrderPrint(tmcId, userId)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription printDepositProtocol(Subscriber<CommonResp> s, int tmcId, String infoId, String userId) {
        return mOrder.printDepositProtocol(tmcId, infoId, userId)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription getCombProdList(Subscriber<ResultBean<IncreaseProductBean>> s, Map<String, String> mapBean) {
        return mOrder.getCombProdList(mapBean)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription getByStageList(Subscriber<ResultBean<InstallmentInfoBean>> s, Map<String, String> mapBean) {
        return mOrder.getByStageList(mapBean)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription queryOrder(Subscriber<QueryOrderBean> s, String status, String orderNo,
                                    String dealerName, String customerName, String salerName,
                                    String dateFrom, String dateTo, String keywords) {
        return mQueryOrder.queryOrder(status, orderNo, dealerName, customerName, salerName, dateFrom, dateTo, keywords)
                .compose(applySchedulers())
                .subscribe(s);
    }
    public Subscription queryOrder(Subscriber<QueryOrderBean> s, String status, String orderNo,
                                   String dealerName, String customerName, String salerName,
                                   String dateFrom, String dateTo, String keywords,String queryType) {
        return mQueryOrder.queryOrder(status, orderNo, dealerName, customerName, salerName, dateFrom, dateTo, keywords,queryType)
                .compose(applySchedulers())
                .subscribe(s);
    }

    //获取签字方式
    public Subscription getSignType(Subscriber<SignTypeBean> s) {
        return mGetSignType.getSignType()
                .compose(applySchedulers())
                .subscribe(s);
    }

    //提交签名
    public Subscription commitSignature(Subscriber<SignTypeBean> s, MultipartBody.Part fir,
                                         String orderId, String userId, String signType) {
        return mCommitSignature.commitSignature(fir, RequestBody.create(null, orderId),
                RequestBody.create(null, userId), RequestBody.create(null, signType))
                .compose(applySchedulers())
                .subscribe(s);
    }


    public Subscription queryOrderDetail(Subscriber<OrderDetailBean> s, String orderId) {
        return mQueryOrderDetail.getDetail(orderId)
                .compose(applySchedulers())
                .subscribe(s);
    }


    public Subscription getQRCode(Subscriber<PayQRCodeBean> s, String orderId, int channelId) {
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
        return mGetPayMethod.getPayMethodList(channelId)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription addOrder(Subscriber<ResponseAddOrderBean> s,String json,String userId) {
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
        return mGetOaGroup.getApplyGroup(userId)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription getOaSponsoringList(Subscriber<MySponsorBean> s, int userId,
                                             String start, String end, int page, int pageSize) {
        return mMySponsoring.getSponsoringList(userId, start, end, page, pageSize)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription getOaSponsoredList(Subscriber<MySponsorBean> s, int userId,
                                            String start, String end, int page, int pageSize) {
        return mMySponsored.getSponsoredList(userId, start, end, page, pageSize)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription getModeList(Subscriber<OaModeBean> s, int flowId, int userId) {
        return mCreateMode.getModeList(flowId, userId)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription getRoleList(Subscriber<OaQueryRoleBean> s, int userId, int orgId) {
        return mRoleList.getRoleList(userId, orgId, 1, 100)
                .compose(applySchedulers())
                .subscribe(s);
    }
    public Subscription getRole(Subscriber<OaRoleBean> s, int roleId, int limit, String start) {
        return mRoleList.getRole(roleId, limit, start)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription getCopyPersonList(Subscriber<CopyPersonBean> s, String name, Integer userId,
                                           Integer pageSize, int pageNumber, int departmentId) {
        return mCopyPerson.getCopyPersonList(name, userId, pageSize, pageNumber, departmentId)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription getOrganizationList(Subscriber<OaOrganizationBean> s) {
        return mQueryOrg.getOrganizationList()
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription getDepartmentList(Subscriber<OaDepartmentBean> s, int orgId) {
        return mQueryDepartment.getDepartmentList(orgId)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription commitApply(Subscriber<OaCommitApplyBean> s, int modeId, int flag,
                                     String userId, String departmentId, String copyIds) {
        return mCommitApply.commitApply(modeId, flag, userId, departmentId, copyIds)
                .compose(applySchedulers())
                .subscribe(s);
    }


    public Subscription getMyReviewing(Subscriber<MySponsorBean> s, int userId, String startDate,
                                        String endDate, int pageNumber, int pageSize) {
        return mMyReviewing.getMyReviewingList(userId, startDate, endDate, pageNumber, pageSize)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription getMyReviewed(Subscriber<MySponsorBean> s, int userId, String startDate,
                                       String endDate, int pageNumber, int pageSize) {
        return mMyReviewed.getMyReviewedList(userId, startDate, endDate, pageNumber, pageSize)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription getAtingMeList(Subscriber<AtMeResultBean> s, int userId, String startDate,
                                        String endDate, int pageNumber, int pageSize) {
        return mMyReviewing.getAtingMeList(userId, startDate, endDate, pageNumber, pageSize)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription getAtedMeList(Subscriber<AtMeResultBean> s, int userId, String startDate,
                                       String endDate, int pageNumber, int pageSize) {
        return mMyReviewed.getAtedMeList(userId, startDate, endDate, pageNumber, pageSize)
                .compose(applySchedulers())
                .subscribe(s);
    }


    public Subscription getCopyToMeList(Subscriber<MySponsorBean> s, int id, String startDate,
                                         String endDate, int pageNumber, int pageSize) {
        return mCopyToMe.getCopyTomeList(id, pageNumber, pageSize, startDate, endDate)
                .compose(applySchedulers())
                .subscribe(s);
    }


    public Subscription queryApplyDetail(Subscriber<OaApplyDetailBean> s, int userId, int instId) {
        return mQueryApplyDetail.getApplyDetail(userId, instId)
                .compose(applySchedulers())
                .subscribe(s);
    }


    public Subscription addComment(Subscriber<RefuseApplyBean> s,
                                    MultipartBody.Part[] files, RequestBody userId,
                                    RequestBody instId, RequestBody userName,
                                    RequestBody taskId, RequestBody message) {
        return mRefuseApply.addComment(files, userId, instId, userName, taskId, message)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription refuseApply(Subscriber<RefuseApplyBean> s,
                                     MultipartBody.Part[] files, RequestBody userId, RequestBody instId,
                                     RequestBody userName, RequestBody taskId, RequestBody message) {
        return mRefuseApply.refuse(files, userId, instId, userName, taskId, message)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription agreeApply(Subscriber<RefuseApplyBean> s, MultipartBody.Part[] files,
                                    RequestBody userId, RequestBody instId, RequestBody userName,
                                    RequestBody taskId, RequestBody fuzeren, RequestBody quyu,
                                    RequestBody buzhang, RequestBody hegui, RequestBody yunying,
                                    RequestBody nextUserNames, RequestBody nextUserIds,
                                    RequestBody message) {
        return mAgreeApply.agree(files, userId, instId, userName, taskId, fuzeren, quyu, buzhang,
                hegui, yunying, nextUserNames, nextUserIds, message)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription cancelApply(Subscriber<RefuseApplyBean> s, int procInstId) {
        return mCancelApply.cancel(procInstId)
                .compose(applySchedulers())
                .subscribe(s);
    }
    public Subscription getReviewLinkList(Subscriber<ReviewLinkBean> s,int pageSize,int procInstId) {
        return mGetReviewLink.getReviewLinkBean(pageSize,procInstId)
                .compose(applySchedulers())
                .subscribe(s);
    }
    public Subscription getApprovalNum(Subscriber<ApprovalNumBean> s, int userId) {
        return mGetApprovalNum.getNumber(userId)
                .compose(applySchedulers())
                .subscribe(s);
    }

    // subscribe on io, observe on the main thread
    private static final Observable.Transformer schedulersTransformer = new Observable.Transformer() {
        @Override
        public Object call(Object observable) {
            return ((Observable) observable).subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        }
    };

    @SuppressWarnings("unchecked")
    public static <T> Observable.Transformer<T, T> applySchedulers() {
        return (Observable.Transformer<T, T>) schedulersTransformer;
    }


    public Subscription getDealerList(Subscriber<ResultBean<DealerInfoBean>> s, int pageSize,
                                       String keyword, String province, String city, String zone,
                                       String orgList, String status, int pages) {
        return mDealer.getDealerList(pageSize, keyword, province, city, zone, orgList, status,
                        pages, PAGE_SIZE)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription getDealerList(Subscriber<ResultBean<DealerInfoBean>> s,
                                       int pageNum,Map<String,String> map) {
        return mDealer.getDealerList(pageNum,map)
                .compose(applySchedulers())
                .subscribe(s);
    }

    private static final int PAGE_SIZE = 10;

    public Subscription getBrandList(Subscriber<ResultBean<VehiBrandBean>> s, String keyword) {

        return mDealer.getBrandList(keyword)

                .map(r -> {
                    if (r.isOk() && r.body != null && !r.body.isEmpty()) {
                        for (VehiBrandBean bean : r.body) {
                            bean.setChar();
                        }
                        Collections.sort(r.body);
                    }
                    return r;
                })

                .compose(applySchedulers())
                .subscribe(s);
    }


    public Subscription getEmployeeList(Subscriber<ResultBean<EmployeeBean>> s,
                                         String keyword, String p1,
                                         String p2, int pageSize, int pages) {
        return mDealer.getEmployeeList(keyword, p1, p2, pageSize, pages, PAGE_SIZE)
                .map(r -> {
                    if (r.isOk() && r.body != null && !r.body.isEmpty()) {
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
                                         String keyword, int pageSize) {
        return mDealer.getOrganizeList(keyword, pageSize)
                .compose(applySchedulers())
                .subscribe(s);
    }


    public Subscription getDepartmentList(Subscriber<ResultBean<DepartmentBean>> s,
                                           String id, int pageSize) {
        return mDealer.getDepartmentList(id, pageSize)
                .compose(applySchedulers())
                .subscribe(s);
    }


    public Subscription getGroupList(Subscriber<ResultBean<GroupBean>> s,
                                      int pageNum, String id) {
        return mDealer.getGroupList(pageNum, id)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription deleteDealer(Subscriber<ResultBean<Object>> s, int dealerId) {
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
                                         String dealerId, String status) {
        return mDealer.getDealerDetail(dealerId, status)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription doApplyStatusEdit(Subscriber<ResultBean<Object>> s, DealerStatusBean statusBean) {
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
                                        int pageNum, int pageSize, String userId) {
        return mDealer.getProductList(pageNum, pageSize, userId)
                .compose(applySchedulers())
                .subscribe(s);
    }


    public Subscription getActivityList(Subscriber<ResultBean<ActivityBean>> s,
                                         int pageNum, String userId) {
        return mDealer.getActivityList(pageNum, userId)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription queryHistoryAmount(Subscriber<CommonResp> s, String orgId) {
        return mDealer.queryHistoryAmount(orgId)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription queryProfitAmount(Subscriber<CommonResp> s, ProfitReqBean req) {
        return mDealer.queryProfitAmount(req)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription queryPriceList(Subscriber<LockRespBean> s, String userId) {
        return mDealer.queryPriceList(userId)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription lockPriceDetail(Subscriber<CommonBean<LockRatioBean>> s, String lockId) {
        return mDealer.lockPriceDetail(lockId)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription showPrice(Subscriber<CommonResp> s, String lockId, String userId, String dealerId) {
        return mDealer.showPrice(lockId, userId, dealerId)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription measurement(Subscriber<CommonBean<LockRatioBean>> s, String dealerId, String brandId) {
        return mDealer.measurement(dealerId, brandId)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription addImages(Subscriber<ResultBean<ImageBean>> s, List<String> files) {
        return Observable.fromCallable(() -> //
                Luban.with(MyApplication.getContext())//
                        .load(files)//
                        .setTargetDir(FileUtil.getPath())//
                        .get())
                .map(list -> {
                    Map<String, RequestBody> params = new LinkedHashMap<>();
                    for (int i = 0; i < list.size(); i++) {
                        File file = list.get(i);
                        RequestBody requestFile =
                                RequestBody.create(MediaType.parse("image/*"), file);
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
        return mMeetRoomService.getMeetRoomList(date)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription getMeetRoomDetail(Subscriber<RoomDetailBean> s, String roomId,
                                           String date, int userId) {
        return mMeetRoomService.getMeetRoomDetail(roomId, date, userId)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription createReservation(Subscriber<CommonResp> s, String userID, String attendees,
                                           String roomId, String createTime, String startTime,
                                           String endTime, String meetingTheme,
                                           int isDirectorAudit, boolean plusWork) {
        return mMeetRoomService.createReservation(userID, attendees, roomId, createTime, startTime,
                        endTime, meetingTheme, isDirectorAudit, plusWork)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription getReservationRecord(Subscriber<RoomRevisionListBean> s,
                                              String userId, int pageNum) {
        return mMeetRoomService.getReservationRecord(userId, pageNum, PAGE_SIZE)
                .compose(applySchedulers())
                .subscribe(s);
    }


    public Subscription getReservationDetails(Subscriber<ReservationDetailBean> s, int orderId) {
        return mMeetRoomService.getReservationDetails(orderId)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription cancelReservation(Subscriber<CommonResp> s, int orderId) {
        return mMeetRoomService.cancelReservation(orderId)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription addEcontract(Subscriber<CommonResp> s, int orderId, String userId) {
        return mContractService.addEcontract(orderId, "1", userId)
                .compose(applySchedulers())
                .subscribe(s);
    }
    public Subscription updatePayment(Subscriber<CommonResp> s, int orderId) {
        return mContractService.updatePayment(orderId)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription commitContract(Subscriber<CommonResp> s, int orderId) {
        return mContractService.commitContract(orderId)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription printAuthorization(Subscriber<CommonResp> s, int orderId, String infoId,
                                           String p1, String p2, String p3, String p4, int mode) {
        return mContractService.printAuthorization(orderId, infoId, p1, p2, p3, p4, mode)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription buildCustomerLetter(Subscriber<CommonResp> s, int orderId, String infoId,
                                             String p1, String p2) {
        return mContractService.buildCustomerLetter(orderId, infoId, p1, p2)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription endContract(Subscriber<CommonResp> s, int orderId) {
        return mContractService.endContract(orderId)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription relieveContract(Subscriber<CommonResp> s, int orderId) {
        return mContractService.relieveContract(orderId)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription ineffectiveContract(Subscriber<CommonResp> s, int orderId) {
        return mContractService.ineffectiveContract(orderId)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription verifyDetail(Subscriber<VerifyDetailBean> s, int orderId, int userId) {
        return mContractService.verifyDetail(orderId, userId)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription delVerify(Subscriber<CommonBean> s, int orderId) {
        return mContractService.delVerify(orderId)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription checkPaperPerm(Subscriber<CommonResp> s, int userId) {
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
        return mPaperService.queryOrgaList(userId)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription queryPaperList(Subscriber<ResultBean<PaperBean>> s, String userId,
                                        int pageNum, String begin, String end, String filter, int pageSize) {
        return mPaperService.queryPaperList(userId, pageNum, begin, end, filter, pageSize, 5)
                .compose(applySchedulers())
                .subscribe(s);
    }
    public Subscription queryCustomerList(Subscriber<ResultBean<CustomerBean>> s, int pageNum,
                                          String begin, String end, String userId,
                                          String wxStatus, String semdVcc, String semdAtt,
                                          String keywords, int pageSize) {
        return mPaperService.queryCustomerList(pageNum,begin,end,userId,wxStatus,semdVcc,semdAtt,keywords,pageSize,PAGE_SIZE)
                .compose(applySchedulers())
                .subscribe(s);
    }


    public Subscription queryCustomerList(Subscriber<ResultBean<CustomerBean>> s,CustomerEventBean bean) {
        return mPaperService.queryCustomerList(bean)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription queryCustomerDetail(Subscriber<CommonBean<CustomerDetailBean>> s, int orderId) {
        return mPaperService.queryCustomerDetail(orderId)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription queryCustomerInfo(Subscriber<CommonBean<CustomerReqBean>> s, String customerId) {
        return mPaperService.queryCustomerInfo(customerId)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription getProdPriceList(Subscriber<ResultBean<ProdPriceBean>> s, String json,
                                          String json1, String json2, String json3, String json4) {
        return mPaperService.getProdPriceList(json, json1, json2, json3, json4)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription addDailyPaper(Subscriber<CommonResp> s, String json) {
        return mPaperService.addDailyPaper(json)
                .compose(applySchedulers())
                .subscribe(s);
    }
    public Subscription addCustomer(Subscriber<CommonResp> s, String json) {
        return mPaperService.addCustomer(json)
                .compose(applySchedulers())
                .subscribe(s);
    }
    public Subscription addCustomer(Subscriber<CommonResp> s, CustomerReqBean reqBean) {
        return mPaperService.addCustomer(reqBean)
                .compose(applySchedulers())
                .subscribe(s);
    }
    public Subscription addNote(Subscriber<CommonResp> s, int type, int info, String json) {
        return mPaperService.addNote(type, info, json)
                .compose(applySchedulers())
                .subscribe(s);
    }
    public Subscription addNote(Subscriber<CommonResp> s, NoteBean bean) {
        return mPaperService.addNote(bean)
                .compose(applySchedulers())
                .subscribe(s);
    }
    public Subscription queryCustomerNotesList(Subscriber<ResultBean<FollowupBean>> s, int orderId) {
        return mPaperService.queryCustomerNotesList(orderId)
                .compose(applySchedulers())
                .subscribe(s);
    }
    public Subscription queryNoteDetail(Subscriber<CommonBean<NoteBean>> s, String json) {
        return mPaperService.queryNoteDetail(json)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription queryContractList(Subscriber<ResultBean<ContractInfoBean>> s, int pageNum,
                                           ContractSelectBean bean, String userId, int pageSize) {
        return mInvoiceService.queryContractList(pageNum, bean.number, bean.dealName, bean.userNameorCustomer,
                        bean.cardNumber, userId, pageSize, PAGE_SIZE)
                .compose(applySchedulers())
                .subscribe(s);
    }


    public Subscription addInvoice(Subscriber<CommonResp> s, InvoiceReqBean bean) {
        String json = JsonUtils.toJson(bean);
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


    public Subscription checkMoney(Subscriber<CommonResp> s, InvoiceReqBean bean) {
        String json = JsonUtils.toJson(bean);
        return mInvoiceService.checkMoney(json)
                .flatMap(resp -> {
                    if (resp.isSuccess()) {
                        if (TextUtils.isEmpty(bean.id)) {
                            return mInvoiceService.addInvoice(json);
                        } else {
                            return mInvoiceService.editInvoice(json);
                        }
                    } else {
                        return Observable.error(new Throwable("-" + resp.msg));
                    }
                })
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription queryInvoiceList(Subscriber<ResultBean<InvoiceBean>> s, int pageNum, int userId,
                                          InvoiceEventBean bean, int pageSize) {
        return mInvoiceService.queryInvoiceList(pageNum, userId, bean.oid, bean.number, bean.invoiceCode, bean.invoiceNumber,
                bean.name, bean.beginDate, bean.endDate, pageSize, PAGE_SIZE)
                .compose(applySchedulers())
                .subscribe(s);
    }


    public Subscription queryInvoiceDetail(Subscriber<CommonBean<InvoiceDetailBean>> s, String invoiceId) {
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
        return mInvoiceService.checkInvoicePerm(userId)
                .compose(applySchedulers())
                .subscribe(s);
    }


    public Subscription queryRefundmentList(Subscriber<ResultBean<RefundBean>> s, int pageNum, int userId,
                                             RefundEventBean bean, String userId2, int pageSize) {
        return mRefundService.queryRefundmentList(pageNum, bean.organizationId, bean.number, bean.clientName, bean.applyDateFrom,
                        bean.applyDateTo, userId + "", bean.paymentDateFrom, bean.paymentDateTo,bean.paymentType, userId2, pageSize, PAGE_SIZE)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription queryRefundmentDetail(Subscriber<CommonBean<RefundDetailBean>> s, int refundId, int flag) {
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
                                          RefundReasonBean bean, String otherReason) {
        return mRefundService.reviewRefundment(refundmentId, userId, bean.remark, bean.editType, bean.paymentAmount, bean.paymentBank,
                bean.paymentDate, status, bean.serviceReason, otherReason)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription queryRefundmentReviewList(Subscriber<RefundReviewBean> s, int refundmentId) {
        return mRefundService.queryRefundmentReviewList(refundmentId)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription queryRefundList(Subscriber<ResultBean<RefundBean>> s, int pageNum, int userId,
                                         RefundEventBean bean, int pageSize) {
        return mRefundService.queryRefundList(pageNum, bean.organizationId, bean.number, bean.clientName, bean.applyDateFrom,
                        bean.applyDateTo, userId + "", bean.paymentDateFrom, bean.paymentDateTo,bean.paymentType, pageSize, PAGE_SIZE)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription queryRefundDetail(Subscriber<CommonBean<RefundDetailBean>> s, int refundId, int flag) {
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
        return mRefundService.reviewRefund(refundmentId, userId, bean.remark, bean.editType, bean.paymentAmount, bean.paymentBank,
                bean.paymentDate, status, bean.serviceReason)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription queryRefundReviewList(Subscriber<RefundReviewBean> s, int refundmentId) {
        return mRefundService.queryRefundReviewList(refundmentId)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription getOfferBaseList(Subscriber<ResultBean<LaborTemplateBean>> s, String id) {
        return mLaborService.getOfferBaseList(id)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription getEmpl(Subscriber<CommonBean<EmployApprBean>>  s,String id,String id1,String id2) {
        return mLaborService.getEmpl(id, id1,id2)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription getApprList(Subscriber<ResultBean<ApplyLaborBean>> s, String id) {
        return mLaborService.getApprList(id)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription getDefaultApprList(Subscriber<CommonBean<DefaultApprBean>> s, String id, String id1) {
        return mLaborService.getDefaultApprList(id, id1)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription addLabor(Subscriber<CommonResp> s, String id, String id1, String id2) {
        return mLaborService.addLabor(id, id1, id2)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription getLaborDetail(Subscriber<CommonBean<LaborDetailBean>> s, String id, String id1, String id2) {
        return mLaborService.getLaborDetail(id, id1, id2)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription reviewLabor(Subscriber<CommonResp> s,
                                     MultipartBody.Part[] files,
                                     RequestBody body, RequestBody body1, RequestBody body2, RequestBody body3) {
        return mLaborService.reviewLabor(files,body,body1,body2,body3)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription getLaborList(Subscriber<CommonBean<LaborBodyBean>> s,
                                      LaborEventBean bean,
                                      String l,
                                      int pageNum, String keyword, int pageSize) {
        return mLaborService.getLaborList(l, pageNum, keyword, bean.userName, bean.jobId, bean.beginDate, bean.endDate, pageSize, PAGE_SIZE)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription checkPwd(Subscriber<CommonResp> s, String id, String id1) {
        return mLaborService.checkPwd(id,id1)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription cancel(Subscriber<CommonResp> s, String labourId) {
        return mLaborService.cancel(labourId)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription preDownload(Subscriber<CommonResp> s, String labourId, String p1) {
        return mLaborService.preDownload(labourId, p1)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription sign(Subscriber<CommonResp> s, String labourId) {
        return mLaborService.sign(labourId)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription commitSurrender(Subscriber<CommonResp> s, SurrenderReqBean reqBean) {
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
        return surrenderService.cancel(headMap)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription surrenderDetail(Subscriber<CommonBean<SurrenderDetailBean>> s, String userId) {
        return surrenderService.surrenderDetail(userId)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription getRefundTypeList(Subscriber<ResultBean<TypeBean>> s) {
        return surrenderService.getRefundTypeList()
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription getRefundReasonTypeList(Subscriber<CommonBean<ReasonBean>> s, String typeId) {
        return surrenderService.getRefundReasonTypeList(typeId)
                .compose(applySchedulers())
                .subscribe(s);
    }

    public Subscription getProcessList(Subscriber<ResultBean<ProcessBean>> s, String userId) {
        return surrenderService.getProcessList(userId)
                .compose(applySchedulers())
                .subscribe(s);
    }
}
