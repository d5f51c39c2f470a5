/*
 * Lets the user pick an address and returns it to the calling activity as the string extra
 * ForResultAddressStr. onCreate requests missing permissions, builds the views, the two list
 * adapters, the POI search, the map and the location client. Each location fix recenters the map
 * and refills the current-location list. A typed keyword starts a nearby POI search, and each
 * result is geocoded to compute its distance before it enters the search list. Both flows share
 * lat, lng and the two selection fields chooseCurrentBean and chooseInputBean, and the submit
 * button reads those fields.
 */
package com.quaderio.microcosmicnews.lknew.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MapView
import com.baidu.mapapi.map.MyLocationData
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.search.geocode.GeoCodeOption
import com.baidu.mapapi.search.geocode.GeoCodeResult
import com.baidu.mapapi.search.geocode.GeoCoder
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener
import com.baidu.mapapi.search.poi.PoiDetailResult
import com.baidu.mapapi.search.poi.PoiDetailSearchResult
import com.baidu.mapapi.search.poi.PoiIndoorResult
import com.baidu.mapapi.search.poi.PoiNearbySearchOption
import com.baidu.mapapi.search.poi.PoiResult
import com.baidu.mapapi.search.poi.PoiSearch
import com.baidu.mapapi.search.poi.PoiSortType
import com.baidu.mapapi.search.sug.SuggestionSearch
import com.baidu.mapapi.utils.DistanceUtil
import com.quaderio.microcosmicnews.R
import com.quaderio.microcosmicnews.lknew.adapter.CurrentPoiAdapter
import com.quaderio.microcosmicnews.lknew.adapter.PoiSearchAdapter
import com.quaderio.microcosmicnews.lknew.data.IPoi
import com.quaderio.microcosmicnews.lknew.data.IPoiInfo
import com.quaderio.microcosmicnews.lknew.utils.WindowUtils

/**
 * Implements OnGetPoiSearchResultListener so that initSearchUtil can register this activity as the
 * receiver of mPoiSearch results in onGetPoiResult.
 */
class MapActivity : AppCompatActivity(), OnGetPoiSearchResultListener {
    private lateinit var mapCancel: TextView
    private lateinit var mapSubmit: TextView

    private lateinit var mLocationClient: LocationClient
    private lateinit var mMapView: MapView
    private lateinit var mapHelpView: View //搜索透明框

    private lateinit var mapSearchCon: ConstraintLayout //搜索栏


    private lateinit var mapSearchRcv: RecyclerView //搜索结果
    private lateinit var poiAdapter: PoiSearchAdapter //地址列表适配器
    private lateinit var currentAdapter: CurrentPoiAdapter //当前位置列表适配器

    private lateinit var mapInputKey: EditText //搜索输入框

    /**
     * Only afterTextChanged and the editor action write this field, and only with non-blank text,
     * so clearing the input keeps the previous keyword; search builds its query from this field.
     */
    private var inputKey = "" //输入的搜索内容

    private lateinit var mSuggestionSearch: SuggestionSearch
    private lateinit var mBaiduMap: BaiduMap
    private lateinit var mPoiSearch: PoiSearch
    private lateinit var mapSearTv: TextView
    private lateinit var mapDownIv: ImageView
    private lateinit var mapSearLL: LinearLayout

    private var currentCity = "" //当前城市

    /**
     * lat and lng stay 0.0 until the first location fix arrives, and both search and the distance
     * calculation in onGetPoiResult use them as the origin.
     */
    private var lat = 0.0 //当前纬度
    private var lng = 0.0 //当前经度

    /**
     * Selection from the current-location list; the click handlers null chooseInputBean whenever
     * they set this, and the reverse.
     */
    private var chooseCurrentBean: IPoi? = null
    private var chooseInputBean: IPoiInfo? = null
    private lateinit var mCoder: GeoCoder

    companion object {
        const val ForResultAddressStr = "address_str"
        /**
         * Passed to setScanSpan as the interval between location requests, in milliseconds.
         */
        private const val DEFAULT_LOCATION_TIME = 300000

    }

    /**
     * The init order matters: initView must run before initAdapter, which installs currentAdapter
     * on mapSearchRcv, and the map and adapters must exist before initLocationClient, because the
     * location listener writes to both. The permission request is asynchronous, so location may
     * start before it is granted; onRequestPermissionsResult starts it again.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_map)
        getPermissionMethod()
        WindowUtils.hideSystemUI(this)
        WindowUtils.setAndroidNativeLightStatusBar(this,false)
        initView() //各种UI
        initAdapter() //适配器
        initSearchUtil() //百度地图搜索工具
        initBaiduMap() //初始化百度地图
        initLocationClient() //百度地图定位
        inputListener()
    }

    private fun initBaiduMap() {
        mMapView = findViewById(R.id.mapView)!!
        mBaiduMap = mMapView.map
        // Enables the location layer, so that setMyLocationData in the location listener is drawn
        // on the map.
        mBaiduMap.isMyLocationEnabled = true
    }

    private fun initView() {
        mapInputKey = findViewById(R.id.mapInputKey)!!
        mapSearchRcv = findViewById(R.id.mapSearchRcv)!!
        mapSearLL = findViewById(R.id.mapSearLL)!!
        mapSearTv = findViewById(R.id.mapSearTv)!!
        mapDownIv = findViewById(R.id.mapDownIv)!!
        mapSearchCon = findViewById(R.id.mapSearchCon)!!
        mapHelpView = findViewById(R.id.mapHelpView)!!

        mapCancel = findViewById(R.id.mapCancel)!!
        mapSubmit = findViewById(R.id.mapSubmit)!!


        // Sizes the top bar to the status bar height, reserving that space after hideSystemUI.
        val mapTopLL = findViewById<LinearLayout>(R.id.mapTopLL)!!
        val param = mapTopLL.layoutParams as ConstraintLayout.LayoutParams
        param.height =
            WindowUtils.getStatusBarHeight(
                this
            )
        mapTopLL.layoutParams = param

        // Tapping the transparent overlay expands the search panel to 656.33 dp, shows the search
        // button and the collapse arrow, toggles the keyboard and focuses the input;
        // setOriginalView undoes this with 428.33 dp.
        mapHelpView.setOnClickListener {
            mapSearTv.visibility = View.VISIBLE
            mapDownIv.visibility = View.VISIBLE
            val imm =
                getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager //toggle input-method
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS)
            mapInputKey.requestFocus()
            val params = mapSearchCon.layoutParams as ConstraintLayout.LayoutParams
            params.height = WindowUtils.dip2px(this, 656.33f)
            mapSearchCon.layoutParams = params
        }

        mapDownIv.setOnClickListener {
            setOriginalView()
        }

        // A search runs only for non-blank text; blank or whitespace-only input only shows a
        // toast.
        mapSearTv.setOnClickListener {
            if (inputKey.trim().isEmpty()) {
                Toast.makeText(this, "请输入字符!", Toast.LENGTH_SHORT).show()
            } else {
                search(inputKey)
            }
        }


        mapCancel.setOnClickListener {
            finish()
        }

        mapSubmit.setOnClickListener {
            val intent = Intent()
            // The current-location choice wins when both are set. The click handlers clear the
            // other field, so normally only one is set.
            if (chooseCurrentBean != null) {
                intent.putExtra(ForResultAddressStr, chooseCurrentBean?.mAddr.orEmpty())
            } else if (chooseInputBean != null) {
                intent.putExtra(ForResultAddressStr, chooseInputBean?.address.orEmpty())
            } else {
                intent.putExtra(ForResultAddressStr, "不显示地址")
            }

            // RESULT_OK is sent in every branch, including the fallback string when nothing is
            // chosen.
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    /**
     * bd09ll coordinates match what the map and DistanceUtil are fed. The address and POI list
     * options are needed because the listener reads location.city and location.poiList.
     */
    private fun initLocationClient() {
        mLocationClient = LocationClient(this)
        val option = LocationClientOption()
        option.setOpenGps(true)
        option.setCoorType("bd09ll")
        option.setScanSpan(DEFAULT_LOCATION_TIME)
        option.setIsNeedAddress(true)
        option.setIsNeedLocationPoiList(true)
        mLocationClient.locOption = option
        val myLocationListener =
            MyLocationListener()
        mLocationClient.registerLocationListener(myLocationListener)
        mLocationClient.start()
    }

    /**
     * Each fix rebuilds the whole current-location list: an empty placeholder at position 0, then
     * the fix's POIs. For POIs A, B, C with no prior choice, the adapter gets [placeholder, A
     * selected, B, C] and chooseCurrentBean becomes A. With a prior choice, only the POI whose id
     * equals chooseCurrentBean's id is selected, so none is selected when the choice came from the
     * search list.
     */
    inner class MyLocationListener :
        BDAbstractLocationListener() {
        override fun onReceiveLocation(location: BDLocation?) {
            // A null fix is ignored, leaving the map, coordinates and list unchanged.
            location ?: return

            // A null city is stored as an empty string.
            currentCity = location.city ?: ""

            lat = location.latitude
            lng = location.longitude
            val locData = MyLocationData.Builder()
                .accuracy(location.radius)
                .direction(location.direction)
                .latitude(location.latitude)
                .longitude(location.longitude).build()
            mBaiduMap.setMyLocationData(locData)

            val ll = LatLng(lat, lng)
            // Recenters on every fix at zoom level 18, which also resets any pan or zoom done by
            // the user.
            val u = MapStatusUpdateFactory.newLatLngZoom(ll, 18f)
            mBaiduMap.animateMapStatus(u)

            val poiList: MutableList<IPoi> = ArrayList()

            // The placeholder at position 0 is treated by currentPoiClick as the no-address
            // choice, which finishes the activity immediately.
            val noAddrItem = IPoi(
                isShow = false,
                isSelect = false,
                mRank = 0.0,
                mId = "",
                mName = "",
                mTags = "",
                mAddr = "",
                distance = 0.0
            )
            poiList.add(noAddrItem)
            val list = location.poiList
            // Computed once before the loop, so setting chooseCurrentBean at index 0 does not
            // change how the later POIs in the same fix are selected.
            val hasChoice = chooseCurrentBean != null || chooseInputBean != null
            list?.forEachIndexed { index, poi ->

                val item = IPoi(
                    isShow = false,
                    isSelect = if (hasChoice) poi.id == chooseCurrentBean?.mId else index == 0,
                    mRank = poi.rank,
                    mId = poi.id,
                    mName = poi.name,
                    mTags = poi.tags,
                    mAddr = poi.addr,
                    distance = 100.0

                )
                // The first real POI is preselected and becomes the submitted choice only when
                // no choice has been made yet.
                if (index == 0 && !hasChoice) {
                    chooseCurrentBean = item
                }

                poiList.add(item)
            }

            // Replaces the adapter data with the freshly built list, so selections made on earlier
            // fixes survive only through chooseCurrentBean's id.
            currentAdapter.setNewData(poiList)
        }

    }

    override fun onResume() {
        super.onResume()
        mMapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        mMapView.onPause()
    }

    /**
     * Location updates are stopped before the map view is destroyed. The isInitialized check keeps
     * destroy from throwing when mSuggestionSearch was never assigned.
     */
    override fun onDestroy() {
        super.onDestroy()
        mLocationClient.stop()
        mBaiduMap.isMyLocationEnabled = false
        mMapView.onDestroy()
        if (::mSuggestionSearch.isInitialized) {
            mSuggestionSearch.destroy()
        }
        mPoiSearch.destroy()
    }

    /**
     * Requests only the permissions not yet granted, in one call with request code 1, which
     * onRequestPermissionsResult matches; when all are granted, no request is made.
     */
    private fun getPermissionMethod() {
        val permissionList = ArrayList<String>()
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) !=
            PackageManager.PERMISSION_GRANTED
        ) {
            permissionList.add(Manifest.permission.ACCESS_FINE_LOCATION)
        }
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) !=
            PackageManager.PERMISSION_GRANTED
        ) {
            permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) !=
            PackageManager.PERMISSION_GRANTED
        ) {
            permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        }

        if (permissionList.isNotEmpty()) {
            val permissions = permissionList.toTypedArray() //将List转为数组
            ActivityCompat.requestPermissions(this, permissions, 1)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            1 -> {
                // Each grant result is checked separately. Any denial shows the toast and requests
                // the permissions again while a rationale can still be shown, and any grant
                // restarts location.
                if (grantResults.isNotEmpty()) {
                    // With results [granted, denied, granted], the client is started twice and the
                    // toast is shown once.
                    for ((i, result) in grantResults.withIndex()) {
                        if (result != PackageManager.PERMISSION_GRANTED) {
                            Toast.makeText(this, "必须统一所有权限才能使用本程序", Toast.LENGTH_SHORT).show()
                            if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                                getPermissionMethod()
                            }
                        } else {
                            mLocationClient.start()
                        }
                    }
                }
            }
        }
    }

    /**
     * bind listener to the search input EditText
     */
    private fun inputListener() {
        // Non-blank text is only stored in inputKey; a search runs only from the search button or
        // the keyboard search action. Clearing the text switches the list back to currentAdapter
        // and collapses the panel.
        mapInputKey.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                val s = editable.toString()
                if (s.trim().isEmpty()) {
                    mapSearchRcv.adapter = currentAdapter
                    mapSearchRcv.layoutManager = LinearLayoutManager(this@MapActivity)
                    setOriginalView()
                } else {
                    inputKey = editable.toString()
                }
            }

        })

        // Returns true for every action, so the IME never gets its default handling, even for
        // actions other than search.
        mapInputKey.setOnEditorActionListener { view, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val key = view.text.toString()
                if (key.trim().isEmpty()) {
                    Toast.makeText(this, "请输入字符!", Toast.LENGTH_SHORT).show()
                } else {
                    inputKey = view.text.toString()
                    search(inputKey)
                }
            }
            true
        }
    }

    /**
     * A nearby search centered on lat and lng, with radius 10 * 1000 = 10000 meters, sorted near
     * to far, first page only, 30 results at most. The query text comes from inputKey, and the
     * response arrives in onGetPoiResult.
     */
    private fun search(keyWord: String) {
        mPoiSearch.searchNearby(
            PoiNearbySearchOption().sortType(PoiSortType.distance_from_near_to_far).location(
                LatLng(
                    lat,
                    lng
                )
            ).radius(10 * 1000).keyword(inputKey)
                .pageNum(0).pageCapacity(30)
        )
    }

    private fun setOriginalView() {
        val imm =
            getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager //toggle input-method
        // toggleSoftInput flips the keyboard state, so it hides the keyboard only if the keyboard
        // is showing.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS)
        mapInputKey.isCursorVisible = false
        mapSearTv.visibility = View.GONE
        mapDownIv.visibility = View.GONE
        val params = mapSearchCon.layoutParams as ConstraintLayout.LayoutParams
        params.height = WindowUtils.dip2px(this, 428.33f)
        mapSearchCon.layoutParams = params
    }

    /**
     * Registers this activity as the result listener, so it must run before any call to search.
     */
    private fun initSearchUtil() {
        mPoiSearch = PoiSearch.newInstance()
        mPoiSearch.setOnGetPoiSearchResultListener(this)
    }

    //初始化适配器
    private fun initAdapter() {

        //第一个地址查看适配器
        currentAdapter =
            CurrentPoiAdapter(list = ArrayList(), currentPoiClick = { position, items ->
                if (position == 0) {
                    // Position 0 is the placeholder from the location listener, so choosing it
                    // returns the no-address string at once, without the submit button.
                    val intent = Intent()
                    intent.putExtra(ForResultAddressStr, "不显示地址")
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                } else {
                    items.forEach {
                        it.isSelect = false
                    }
                    items[position].isSelect = true
                    chooseInputBean?.let {
                        chooseInputBean = null
                    }
                    chooseCurrentBean = items[position]
                    currentAdapter.setNewData(items)
                }
            })
        mapSearchRcv.adapter = currentAdapter
        mapSearchRcv.layoutManager = LinearLayoutManager(this)
        //搜索框查询适配器
        poiAdapter =
            PoiSearchAdapter(list = ArrayList(), poiClick = { position, items ->
                items.forEach {
                    it.isSelect = false
                }
                items[position].isSelect = true
                chooseCurrentBean?.let {
                    chooseCurrentBean = null
                }
                chooseInputBean = items[position]
                poiAdapter.setNewData(items)
            })
    }

    /**
     * Switches the list to the search adapter. A null or empty result never calls setNewData, so
     * the list keeps showing the previous search's entries.
     */
    override fun onGetPoiResult(res: PoiResult?) {
        mapSearchRcv.adapter = poiAdapter
        mapSearchRcv.layoutManager = LinearLayoutManager(this)
        val poiList: MutableList<IPoiInfo> = ArrayList()
        res?.allPoi?.let { list ->
            if (list.isNotEmpty()) {
                // Each POI is geocoded asynchronously, and its entry is appended only when its own
                // callback fires. The list therefore follows callback arrival order, not result
                // order, and the adapter is refreshed from every successful callback.
                list.forEachIndexed { index: Int, it ->

                    getGeoCoderResult(it.city, it.address) { endLatLng ->
                        val distance = DistanceUtil.getDistance(
                            LatLng(lat, lng),
                            endLatLng
                        ).toInt()
                        // getDistance gives meters as a Double, and toInt truncates, so 1234.9
                        // becomes 1234.
                        poiList.add(
                            IPoiInfo(
                                distance = distance,
                                name = it.name, uid = it.uid, address = it.address, province = it.province,
                                city = it.city, area = it.area, street_id = it.street_id, phoneNum = it.phoneNum,
                                postCode = it.postCode, detail = it.detail, type = it.type, location = it.location,
                                isPano = it.isPano, tag = it.tag, poiDetailInfo = it.poiDetailInfo,
                                direction = it.direction, parentPoiInfo = it.parentPoiInfo, inputKey = inputKey
                            )
                        )
                        //每个地址返回后刷新
                        poiAdapter.setNewData(poiList)
                    }
                }
            }
        }

    }

    override fun onGetPoiDetailResult(result: PoiDetailResult?) {
    }

    override fun onGetPoiDetailResult(result: PoiDetailSearchResult?) {
    }

    override fun onGetPoiIndoorResult(result: PoiIndoorResult?) {
    }

    /**
     * 根据城市名和详细地址名获取经纬度
     * @param city String
     * @param address String
     */
    private fun getGeoCoderResult(
        city: String,
        address: String,
        getEndLatLng: (LatLng) -> Unit
    ) {
        // A new GeoCoder is created on every call and overwrites mCoder. Each instance keeps its
        // own listener, so every POI gets its own callback, and is destroyed after its result.
        val coder = GeoCoder.newInstance()
        mCoder = coder
        val listener = object : OnGetGeoCoderResultListener {
            override fun onGetGeoCodeResult(result: GeoCodeResult?) {
                if (result != null && result.location != null) {
                    getEndLatLng(result.location)
                } else {
                    Toast.makeText(this@MapActivity, "地理编码错误,计算距离错误", Toast.LENGTH_SHORT).show()
                }
                // Destroys this call's own coder in both branches, not whatever mCoder points to
                // by then.
                coder.destroy()

            }

            override fun onGetReverseGeoCodeResult(result: ReverseGeoCodeResult?) {
            }

        }
        mCoder.setOnGetGeoCodeResultListener(listener)
        mCoder.geocode(GeoCodeOption().city(city).address(address))
    }
}
