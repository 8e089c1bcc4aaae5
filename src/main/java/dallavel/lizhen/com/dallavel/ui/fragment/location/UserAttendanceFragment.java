/*
 * Plots one person's recorded trace. The fragment arguments carry a list of trace points under
 * "bundleinfo"; each point becomes a draggable marker, and consecutive points are joined by a red
 * line. initBaiduMap centres the map on the first point and addOverlay walks the same mDatas, so
 * both rely on getBundle having filled it. Tapping a marker opens an info window built from the
 * bean stored on that marker, and tapping the map closes it. Marker and map listeners are
 * registered only when there is data.
 */
package dallavel.lizhen.com.dallavel.ui.fragment.location;

import android.os.Bundle;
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
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.bean.TraceBean;
import dallavel.lizhen.com.dallavel.ui.views.BaseFragment;

public class UserAttendanceFragment extends BaseFragment implements BaiduMap.OnMarkerClickListener,BaiduMap.OnMapClickListener{


    MapView mMapView;


    Toolbar mToolbar;

    private BaiduMap mBaiduMap;
    /**
     * Marker positions in list order. The polyline follows this order, so the line joins the
     * points in the order they were recorded in the list.
     */
    private List<LatLng> points =new ArrayList<>();
    /**
     * Read from the arguments in getBundle. When it is null or empty, nothing is drawn and no
     * click listeners are registered.
     */
    private List<TraceBean.BodyBean> mDatas;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_user_attendance;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }


    @Override
    protected void getBundle() {
        super.getBundle();
        //得到传递过来的数据
        mDatas = getArguments().getParcelableArrayList("bundleinfo");
    }

    @Override
    protected void initView() {
        initBaiduMap();
        addOverlay();
    }


    private void addOverlay(){
        if(mDatas !=null && mDatas.size() >0){
            BitmapDescriptor bitmapBlue = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker);
            for (int i = 0; i < mDatas.size(); i++) {
                TraceBean.BodyBean bean = mDatas.get(i);
                LatLng ll = new LatLng(bean.getDimensionality(), bean.getLongitude());
                // Markers can be dragged, but the polyline uses the positions captured here.
                // onMarkerClick also places its window from the stored bean, not from where the
                // marker now sits.
                MarkerOptions ooA = new MarkerOptions().position(ll).icon(bitmapBlue).zIndex(8).draggable(true);
                Marker mMarkerA = (Marker) (mBaiduMap.addOverlay(ooA));
                Bundle bundle = new Bundle();
                //info必须实现序列化接口
                bundle.putParcelable("info", mDatas.get(i));
                mMarkerA.setExtraInfo(bundle);
                points.add(ll);
            }
            // A polyline needs at least two points, so a trace with a single point gets only its
            // marker.
            if(points.size() > 1){
                // The colour is ARGB: red with alpha 0xAA, so the line is partly transparent, and
                // it is 9 pixels wide.
                OverlayOptions mOverlayOptionsPolyline = new PolylineOptions().color(0xAAFF0000).width(9)
                        .points(points);
                mBaiduMap.addOverlay(mOverlayOptionsPolyline);
            }
        }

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
        if(mDatas !=null && mDatas.size() >0){
            //设置中心点
            LatLng point = null;
            if (mDatas !=null && mDatas.size() > 0) {
                TraceBean.BodyBean bean = mDatas.get(0);
                // The camera centres on the first trace point at zoom 14, a close street-level
                // view.
                point = new LatLng(bean.getDimensionality(), bean.getLongitude());
            }
             //设置地图中心点和放大级别
            MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder()
                    .target(point).zoom(14f).build());
            mBaiduMap.setMapStatus(mapStatusUpdate);
            //设置气泡点击事件监听
            mBaiduMap.setOnMarkerClickListener(this);
            //注册地图点击事件监听器
            mBaiduMap.setOnMapClickListener(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }




    @Override
    public void onMapClick(LatLng latLng) {
        mBaiduMap.hideInfoWindow();
    }
    @Override
    public void onMapPoiClick(MapPoi mapPoi) {

    }
    @Override
    public boolean onMarkerClick(Marker marker) {
        // Every marker in this fragment stores a TraceBean under "info", so no title check is
        // needed before the cast. The window shows the user name, address and creation time.
        Bundle bundle = marker.getExtraInfo();
        TraceBean.BodyBean info = (TraceBean.BodyBean) bundle.get("info");
        //创建InfoWindow展示的view
        View view = View.inflate(getContext(), R.layout.info_window, null);
        TextView name = view.findViewById(R.id.tv_name);
        TextView address =  view.findViewById(R.id.tv_address);
        TextView time = view.findViewById(R.id.tv_time);

        name.setText(info.getUserName());
        address.setText(info.getAddress());
        time.setText(info.getObjCreatedate());

        LatLng ll = new LatLng(info.getDimensionality(),info.getLongitude());
        InfoWindow mInfoWindow;
        mInfoWindow = new InfoWindow(view, ll, -60);
        //显示InfoWindow
        mBaiduMap.showInfoWindow(mInfoWindow);
        return true;
    }
    @Override
    public void onPause() {
        super.onPause();
        // Pause and resume are forwarded to the MapView so the map follows the fragment's
        // lifecycle.
        mMapView.onPause();
    }
    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
    }
    @Override
    public void onDestroy() {
        // The map view is destroyed and the map cleared before super.onDestroy. The fields are
        // nulled so the null checks make a repeated call do nothing.
        if(mMapView != null){
            mMapView.onDestroy();
            mMapView = null;
        }
        if(mBaiduMap != null){
            mBaiduMap.clear();
            mBaiduMap = null;
        }
        super.onDestroy();
    }

    @Override
    public Object getData() {
        return "";
    }
}
