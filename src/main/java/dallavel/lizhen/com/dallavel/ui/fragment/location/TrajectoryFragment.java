/*
 * Shows a department's staff, dealers and extra address entries as markers on a map, with a
 * sliding drawer that lists departments. initData loads the department list into the datas list
 * behind the adapter and then selects the first entry automatically. Selecting a department closes
 * the drawer, records its name and requests that department's people and dealers. Each successful
 * response refills userDatas, dealerDatas and addrDatas; setMapCenter then picks the camera target
 * and setMarker redraws the markers. Each marker carries a title and a bundle that onMarkerClick
 * reads back to fill an info window, and tapping empty map hides that window.
 */
package dallavel.lizhen.com.dallavel.ui.fragment.location;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.adapter.DepartmentAdapter;
import dallavel.lizhen.com.dallavel.bean.AddressBean;
import dallavel.lizhen.com.dallavel.bean.OrgnizationBean;
import dallavel.lizhen.com.dallavel.bean.OrgnizationUserBean;
import dallavel.lizhen.com.dallavel.net.ProgressSubscriber;
import dallavel.lizhen.com.dallavel.net.RetrofitUtil;
import dallavel.lizhen.com.dallavel.net.SubscriberOnNextListener;
import dallavel.lizhen.com.dallavel.ui.views.BaseFragment;
import dallavel.lizhen.com.dallavel.ui.views.WrappingSlidingDrawer;
import dallavel.lizhen.com.dallavel.utils.Utils;

import rx.Subscriber;

public class TrajectoryFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener,
        BaiduMap.OnMarkerClickListener,BaiduMap.OnMapClickListener{



    /**
     * The four view fields are assigned by TrajectoryFragment_ViewBinding from the layout and
     * nulled on unbind. They are package-private so that binder can reach them.
     */
    MapView mMapView;

    RecyclerView mRecycler;

    WrappingSlidingDrawer mDrawer;

    Toolbar mToolbar;


    /**
     * Map controller taken from mMapView in initBaiduMap. Every marker, camera move and info
     * window goes through it, and onDestroy clears it and sets it to null.
     */
    private BaiduMap mBaiduMap;
    /**
     * Backing list shared with mAdapter. It is cleared and refilled in place, so the adapter shows
     * the new rows after notifyDataSetChanged without being recreated.
     */
    private List<OrgnizationBean.BodyBean> datas =new ArrayList<>();
    private DepartmentAdapter mAdapter;
    /**
     * These three result lists are cleared on every department response and refilled on success.
     * setMapCenter and setMarker read them, so they describe the most recently answered
     * department.
     */
    private List<OrgnizationUserBean.BodyBean> userDatas = new ArrayList<>();
    private List<OrgnizationUserBean.DealListBean> dealerDatas = new ArrayList<>();
    private List<AddressBean> addrDatas = new ArrayList<>();
    /**
     * Name of the selected department, which setMapCenter compares to choose the zoom level.
     * onItemClick sets it before sending the request that leads to setMapCenter.
     */
    private String currentPositon;



    //获取部门数据
    private void getDepartment(){

        // Only onNext is handled; errors and completion are ignored, so a failed request leaves
        // the drawer list unchanged. The request is sent with the user id and registered through
        // addSubscription.
        addSubscription(RetrofitUtil.getInstance().getDepartment(new Subscriber<OrgnizationBean>() {
            @Override
            public void onCompleted() {
            }
            @Override
            public void onError(Throwable e) {
            }
            @Override
            public void onNext(OrgnizationBean bean) {
                // Only a successful response touches the list. mAdapter must already exist at this
                // point; it is created in initDepartmentRecycler, which initView calls.
                if(bean.isSuccess()){
                    datas.clear();
                    datas.addAll(bean.getBody());
                    mAdapter.notifyDataSetChanged();
                    //默认选择第一条进行分析
                    if(datas.size() >0){
                        // A null view is passed because onItemClick uses only the position.
                        // Selecting index 0 starts the first department's staff request without
                        // any user input.
                        onItemClick(mAdapter,null,0);
                    }
                }
            }
        },getUserId()));
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_trajectory;
    }

    @Override
    protected void initView() {
        initBaiduMap();
        initDepartmentRecycler();
    }


    @Override
    protected void initData() {
        getDepartment();
    }


    /**
     * 初始化部门抽屉中的recycleview
     */
     private void initDepartmentRecycler() {
        // Vertical list that is not reversed. The adapter wraps the same datas instance that
        // getDepartment refills.
        mRecycler.setLayoutManager(new LinearLayoutManager(getContext(), OrientationHelper.VERTICAL, false));
        mAdapter = new DepartmentAdapter(R.layout.team, datas);
        mRecycler.setAdapter(mAdapter);
        //点击操作
        mAdapter.setOnItemClickListener(this);
    }

    /**
     * 初始化地图
     */
    private void initBaiduMap(){
        if (mMapView.getChildCount() >= 2 ) {
            mMapView.removeViewAt(1);
        }
        mMapView.showScaleControl(false);
        mMapView.showZoomControls(false);
        mBaiduMap = mMapView.getMap();
        mBaiduMap.setMyLocationEnabled(true);
        //注册标注点击事件监听器
        mBaiduMap.setOnMarkerClickListener(this);
        //注册地图点击事件监听器
        mBaiduMap.setOnMapClickListener(this);
    }


    /**
     * 点击部门的响应方法
     * @param adapter
     * @param view
     * @param position
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The drawer closes first so the map is visible while the request runs. position indexes
        // datas, so it must fall within the current list.
        mDrawer.close();
        //根据选中记录该部门名称
        currentPositon = datas.get(position).getName();
        Utils.showToast(datas.get(position).getName());
        //调用得到该部门下人员的方法
        requestDepartmentsFromNet(datas.get(position).getOrganization_id());
    }

    /**
     * 点击部门之后，得到该部门下的人员信息
     * @param organizationId
     */
    private void requestDepartmentsFromNet(int organizationId) {
        // ProgressSubscriber wraps the listener, with this fragment passed as its second argument;
        // only onNext is supplied. The request carries the user id and the chosen organization id.
        addSubscription(RetrofitUtil.getInstance().getDepartmentUserTraceList(new ProgressSubscriber<>(new SubscriberOnNextListener<OrgnizationUserBean>() {
            @Override
            public void onNext(OrgnizationUserBean bean) {
                // All three lists are cleared before success is checked. A failed response
                // therefore empties them, but only a successful one redraws the map, so the old
                // markers stay visible until then.
                userDatas.clear();
                dealerDatas.clear();
                addrDatas.clear();
                if(bean.isSuccess()){
                    if(bean.getBody() != null){
                        userDatas.addAll(bean.getBody());
                    }else {
                        // A null body only triggers the no-trace toast. Dealers and addresses from
                        // the same response are still loaded and drawn.
                        Utils.showToast(getString(R.string.no_data_trace));
                    }
                    if(bean.getDealList() != null){
                        dealerDatas.addAll(bean.getDealList());
                    }
                    // isAddressEmpty guards getEmpllist, whose entries become the staff markers
                    // drawn by initAddrData.
                    if(!bean.isAddressEmpty()){
                        addrDatas.addAll(bean.getEmpllist());
                    }
                    //设置Map的显示中心点为人员中有经纬度或者是经销商中有经纬度的中心点
                    //更新气泡位置,并使之显示

                    setMapCenter();
                    // The camera is set first and the markers second. setMarker's clear removes
                    // overlays, but it leaves the camera position that was just set.
                    setMarker();
                }
            }
        },this),getUserId(),organizationId));
    }

    /**
     * 将地图的显示中心点移动到第一个有经纬度的经销商上，如果经销商都没有经纬度，
     * 那么移动到第一个有经纬度的部门人员上
     */
    private void setMapCenter() {
        // needSetDefault starts true only when there are no dealers. A dealer whose truncated
        // coordinates are both 0 is skipped, and if the last dealer is skipped as well, the user
        // list becomes the fallback. Example: dealers at (0.0, 0.0) and (30.5, 114.3) center the
        // map on the second; if every dealer is at (0, 0), the map centers on the first user with
        // a non-zero coordinate.
        boolean needSetDefault = dealerDatas.size() == 0;
        LatLng point = null;
        if(dealerDatas.size() > 0){
            for(int i = 0; i < dealerDatas.size(); i++){
                OrgnizationUserBean.DealListBean dealerBean =  dealerDatas.get(i);
                if(dealerBean != null){
                    // The (int) casts truncate, so a value such as 0.6 counts as zero. A dealer is
                    // used once either coordinate has a non-zero whole-degree part.
                    if((int)dealerBean.getLongitude() ==0 &&(int)dealerBean.getLatitude() == 0 ){
                        if(i == dealerDatas.size() -1)
                            needSetDefault = true;
                        continue;
                    }
                    if(dealerBean != null){
                        point = new LatLng(dealerBean.getLatitude(),dealerBean.getLongitude());
                        break;
                    }
                }
            }
        }
        // Users are consulted only in the fallback case. getDimensionality is passed as the
        // latitude, matching how setMarker and onMarkerClick build user positions.
        if(userDatas.size() > 0){
            if(needSetDefault){
                for(int i = 0; i < userDatas.size(); i++){
                    OrgnizationUserBean.BodyBean userBean =  userDatas.get(i);
                    if(userBean != null){
                        if((int)userBean.getDimensionality() !=0 || (int)userBean.getLongitude() !=0 ){
                            point = new LatLng(userBean.getDimensionality(),userBean.getLongitude());
                            break;
                        }
                    }
                }
            }

        }
        // A department named exactly "总部" gets zoom 5 for a wide view. Every other department gets
        // zoom 11 for a closer view.
        MapStatusUpdate mapStatusUpdate;
        // 设置地图中点和放大级别
        if(currentPositon.equals("总部")){
            mapStatusUpdate = MapStatusUpdateFactory
                    .newMapStatus(new MapStatus.Builder().target(point).zoom(5f).build());
        }else {
            mapStatusUpdate = MapStatusUpdateFactory
                    .newMapStatus(new MapStatus.Builder().target(point).zoom(11f).build());
        }
        mBaiduMap.setMapStatus(mapStatusUpdate);
    }

    /**
     * 对地图上的大头针进行设置
     */
    private void setMarker() {
        // Clearing first removes the previous department's markers and any open overlays, so
        // repeated selections never pile up markers.
        mBaiduMap.clear();
        //得到所有Marker可能用到的bitmap图片
        BitmapDescriptor bSales = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_sales_person);
        BitmapDescriptor bChief = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_sales_manager);
        BitmapDescriptor bCommander = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_regional_general);
        BitmapDescriptor bOther = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_others);
        BitmapDescriptor bDealer = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_dealer);
        BitmapDescriptor bStaff = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_staff);

        if(userDatas.size() >= 1){
            for(int i = 0; i < userDatas.size(); i++){
                OrgnizationUserBean.BodyBean bean = userDatas.get(i);
                // A user is drawn only when at least one truncated coordinate is positive. For
                // example, (0.4, -10) is skipped here, although setMapCenter would accept it as a
                // center because -10 is non-zero.
                if (bean != null && ((int)bean.getDimensionality() > 0 || (int)bean.getLongitude() > 0 )) {
                    LatLng latLng = new LatLng(bean.getDimensionality(), bean.getLongitude());
                    MarkerOptions ooA=null;
                    // getDepa_status picks the icon: 1 uses the regional-general icon, 2 the
                    // sales-manager icon, 3 the sales-person icon, 4 the staff icon, and any other
                    // value the generic icon.
                    switch (bean.getDepa_status()){
                        case 1://地区总经理
                            ooA = new MarkerOptions().position(latLng).icon(bCommander).zIndex(8).draggable(false);
                            break;
                        case 2://区域经理
                            ooA = new MarkerOptions().position(latLng).icon(bChief).zIndex(8).draggable(false);
                            break;
                        case 3://销售人员
                            ooA = new MarkerOptions().position(latLng).icon(bSales).zIndex(8).draggable(false);
                            break;
                        case 4:
                            ooA = new MarkerOptions().position(latLng).icon(bStaff).zIndex(8).draggable(false);
                            break;
                        default:
                            ooA = new MarkerOptions().position(latLng).icon(bOther).zIndex(8).draggable(false);
                            break;
                    }
                    // 生长动画
                    ooA.animateType(MarkerOptions.MarkerAnimateType.grow);
                    ooA.flat(false);
                    // Anchor (0.5, 1.0) places the icon's bottom centre on the coordinate, so the
                    // tip of the pin marks the spot.
                    ooA.anchor(0.5f, 1.0f);
                    Marker mMarkerA = (Marker) (mBaiduMap.addOverlay(ooA));
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("userinfo",userDatas.get(i));
                    // The title is the type tag that onMarkerClick switches on. The bundle key
                    // must match the one it reads back, "userinfo".
                    mMarkerA.setTitle("user");
                    mMarkerA.setExtraInfo(bundle);
                }
            }
        }
        if(dealerDatas.size() >= 1){
            for(int i = 0; i < dealerDatas.size(); i++){
                OrgnizationUserBean.DealListBean bean = dealerDatas.get(i);
                // Dealers use the same positive-coordinate filter as users. They are tagged
                // "dealer" with the key "dealerinfo" to pair with onMarkerClick.
                if (bean != null && ((int)bean.getLatitude() > 0 || (int)bean.getLongitude() > 0 )) {
                    LatLng latLng = new LatLng(bean.getLatitude(), bean.getLongitude());
                    MarkerOptions ooA = new MarkerOptions().position(latLng).icon(bDealer).zIndex(8).draggable(false);
                    // 生长动画
                    ooA.animateType(MarkerOptions.MarkerAnimateType.grow);
                    ooA.flat(false);
                    ooA.anchor(0.5f, 1.0f);
                    Marker mMarkerA = (Marker) (mBaiduMap.addOverlay(ooA));
                    Bundle bundle = new Bundle();
                    mMarkerA.setTitle("dealer");
                    bundle.putParcelable("dealerinfo",dealerDatas.get(i));
                    mMarkerA.setExtraInfo(bundle);
                }
            }
        }
        // bStaff is passed on so the address markers reuse the staff icon already loaded.
        initAddrData(bStaff);
    }
    /**
     * Draws one staff-icon marker for each address entry that has a location, with no
     * zero-coordinate filter, unlike the user and dealer loops. The title "staff" and the key
     * "staffInfo" pair with onMarkerClick.
     */
    private void initAddrData(BitmapDescriptor bStaff){
        //设置员工数据
        if(addrDatas.size() >= 1){
            for(int i = 0; i < addrDatas.size(); i++){
                AddressBean bean = addrDatas.get(i);
                if (bean != null) {
                    AddressBean.LocationBean location = bean.location;
                    if(location != null){
                        LatLng latLng = new LatLng(location.lat, location.lng);
                        MarkerOptions ooA = new MarkerOptions().position(latLng).icon(bStaff).zIndex(8).draggable(false);
                        // 生长动画
                        ooA.animateType(MarkerOptions.MarkerAnimateType.grow);
                        ooA.flat(false);
                        ooA.anchor(0.5f, 1.0f);
                        Marker mMarkerA = (Marker) (mBaiduMap.addOverlay(ooA));
                        Bundle bundle = new Bundle();
                        mMarkerA.setTitle("staff");
                        bundle.putParcelable("staffInfo",addrDatas.get(i));
                        mMarkerA.setExtraInfo(bundle);
                    }

                }
            }
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // The first switch turns the marker's title into index 0, 1 or 2, and the second uses that
        // index to read the matching bundle key. An unrecognised title leaves the index at -1, and
        // no bundle is read.
        OrgnizationUserBean.BodyBean userInfo = null;
        OrgnizationUserBean.DealListBean dealerInfo = null;
        AddressBean staffInfo = null;
        int i = -1;
        switch (marker.getTitle()) {
            case "user":
                i = 0;
                break;
            case "dealer":
                i = 1;
                break;
            case "staff":
                i = 2;
                break;
        }
        switch(i){
            case 0:
                userInfo = (OrgnizationUserBean.BodyBean)marker.getExtraInfo().get("userinfo");
                break;
            case 1:
                dealerInfo = (OrgnizationUserBean.DealListBean)marker.getExtraInfo().get("dealerinfo");
                break;
            case 2:
                staffInfo = (AddressBean) marker.getExtraInfo().get("staffInfo");
                break;
        }
        //创建InfoWindow展示的view
        View view = View.inflate(getContext(), R.layout.info_window, null);
        TextView name = view.findViewById(R.id.tv_name);
        TextView address =  view.findViewById(R.id.tv_address);
        TextView time = view.findViewById(R.id.tv_time);
        LatLng ll = null;
        String markerTitle = marker.getTitle();
        // User and staff markers without their bundle entry return false and show nothing. Dealer
        // markers hide the address and time rows and show only the name.
        if("user".equals(markerTitle)){
            if(userInfo == null)
                return false;
            name.setText(userInfo.getName());
            address.setText(userInfo.getAddress());
            time.setText(userInfo.getObj_createdate());
             ll = new LatLng(userInfo.getDimensionality(),userInfo.getLongitude());

        }else if ("dealer".equals(markerTitle)){
            name.setText(dealerInfo.getName());
            address.setVisibility(View.GONE);
            time.setVisibility(View.GONE);
            ll = new LatLng(dealerInfo.getLatitude(),dealerInfo.getLongitude());
        }else if ("staff".equals(markerTitle)){
            if(staffInfo == null)
                return false;
            name.setText(staffInfo.name);
            address.setText(staffInfo.address);
            time.setVisibility(View.GONE);
            AddressBean.LocationBean location = staffInfo.location;
            if(location != null){
                ll = new LatLng(location.lat,location.lng);
            }
        }
        InfoWindow mInfoWindow;
        // The -60 y-offset raises the window above the marker position in pixels, so with the
        // bottom anchor it sits over the pin instead of covering it.
        mInfoWindow = new InfoWindow(view, ll, -60);
        //显示InfoWindow
        mBaiduMap.showInfoWindow(mInfoWindow);
        // Returning true tells the map the click was handled.
        return true;
    }
    @Override
    public void onMapClick(LatLng latLng) {
        // Any tap on empty map closes the window opened by onMarkerClick.
        mBaiduMap.hideInfoWindow();
    }
    @Override
    public void onMapPoiClick(MapPoi mapPoi) {

    }
    @Override
    public void onPause() {
        super.onPause();
        // The MapView must receive the fragment's pause and resume so the map stops and restarts
        // with the fragment.
        mMapView.onPause();
    }
    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
    }
    @Override
    public void onDestroy() {
        // The MapView is destroyed before super.onDestroy, and the marker listener is removed
        // before the map is dropped. Both fields are then nulled, so the null checks make a
        // repeated call do nothing.
        if(mMapView != null){
            mMapView.onDestroy();
            mMapView = null;
        }
        if(mBaiduMap != null){
            mBaiduMap.clear();
            mBaiduMap.removeMarkerClickListener(this);
            mBaiduMap = null;
        }
        super.onDestroy();
    }

}
