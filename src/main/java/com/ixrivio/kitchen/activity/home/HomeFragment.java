/*
 * Runs the home screen: a pull-to-refresh, paged recipe list whose header holds a food nutrient
 * panel, a grid of cookbook categories and a device-binding prompt. initViews wires the listeners
 * and builds the header, and initData then attaches the header to the recipe adapter and starts
 * the category, recipe and device loads. The presenter answers through the View2 callbacks, which
 * fill the lists and panels. A food name comes from a text or voice search, and a weight comes
 * from typing or from Bluetooth scan records; the two together request nutrients. Binding to
 * BluetoothService follows visibility and lifecycle through the hidden, prompted, rebindOnResume
 * and isServiceBound fields.
 */
package com.ixrivio.kitchen.activity.home;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.ScanResult;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import app.adapter.CookbookCategoryAdapter;
import app.adapter.CookbookFavoriteAdapter;
import app.dialog.FoodDialog;
import app.ui.base.BaseMvpFragment;
import app.contract.IngredientContract;
import app.presenter.IngredientPresenter;
import app.bluetooth.BluetoothScanner;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.ixrivio.kitchen.R;
import com.ixrivio.kitchen.activity.cookbook.DishesInfoActivity;
import com.ixrivio.kitchen.activity.cookbook.DishesListActivity;
import com.ixrivio.kitchen.activity.me.AddDeviceActivity;
import com.ixrivio.kitchen.api.bean.CookbookBean;
import com.ixrivio.kitchen.api.bean.CookbookCategoryBean;
import com.ixrivio.kitchen.api.bean.DeviceBean;
import com.ixrivio.kitchen.api.bean.IngredientInfo;
import com.ixrivio.kitchen.api.bean.IngredientsBean;
import com.ixrivio.kitchen.api.bean.RefreshEvent;
import com.ixrivio.kitchen.base.MyApplication;
import com.ixrivio.kitchen.bluetooth.BluetoothBroadcastReceiver;
import com.ixrivio.kitchen.bluetooth.BluetoothService;
import com.ixrivio.kitchen.util.AppConstants;
import com.ixrivio.kitchen.util.DialogUtil;
import com.ixrivio.kitchen.util.LoginUtil;
import com.ixrivio.kitchen.util.PermissionUtil;
import com.ixrivio.kitchen.util.RefreshUtil;
import com.ixrivio.kitchen.util.SharePreferenceUtil;
import com.ixrivio.kitchen.util.SpeakUtil;
import com.ixrivio.kitchen.util.StringUtil;
import com.ixrivio.kitchen.util.ViewUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment registers itself as the listener for each interface it implements, so one instance
 * receives search, voice, scan, Bluetooth state, radio, item click and refresh events.
 */
public class HomeFragment extends BaseMvpFragment<IngredientPresenter> implements IngredientContract.View2, View.OnClickListener, OnItemChildClickListener, SpeakUtil.OnSpeakListener, TextView.OnEditorActionListener, BluetoothBroadcastReceiver.OnBluetoothStateListener, RadioGroup.OnCheckedChangeListener, OnItemClickListener, OnRefreshLoadMoreListener, BluetoothScanner.ScanListener {
    @BindView(R.id.et_search)
    public EditText etSearch;
    @BindView(R.id.iv_menu)
    public ImageView ivMenu;
    @BindView(R.id.iv_speak)
    public ImageView ivSpeak;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    /**
     * Pull-down runs onRefresh and pull-up runs onLoadMore; both drive the page counter.
     */
    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout refresh;
    /**
     * headerView
     */
    private View headerView;
    /**
     * headerView is inflated in initHeaderView, which must run before initData because initData
     * attaches headerView to the adapter and changes tvBound's visibility.
     */
    private TextView tvCalories;
    private TextView tvCarbohydrates;
    private TextView tvFat;
    private TextView tvProtein;
    private TextView tvCholesterol;
    private TextView tvFiber;
    /**
     * The six nutrient views above are written only by showIngredientInfo, which puts zeros in
     * them when there is no info.
     */
    private EditText etFoodWeight;
    /**
     * The weight is sent as typed text alongside the food name; onDeviceFound also fills it.
     */
    private TextView tvFoodName;
    /**
     * Holds the food chosen by the last search; an empty name blocks every nutrient lookup.
     */
    private TextView tvBound;
    /**
     * The device-binding prompt, shown when there is no login token or no device, pulses forever
     * once initHeaderView starts its animation.
     */
    private ConstraintLayout analysisLayout;
    /**
     * Holds the four-column category grid; the radio group swaps it with the analysis panel.
     */
    private RecyclerView recyclerViewCook;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    private CookbookFavoriteAdapter cookbookAdapter;
    /**
     * Holds the full category list from showCategories; the grid may show only part of it until
     * "more" is tapped.
     */
    private List<CookbookCategoryBean> categoryList = new ArrayList<>();
    /**
     * The adapter is built on this same list object, so it is cleared and appended in place and
     * never replaced.
     */
    private final List<CookbookBean> cookbookList = new ArrayList<>();
    /**
     * Set by onItemChildClick and read by the collect callbacks to pick the item to update.
     */
    private int clickedPosition = -1;
    /**
     * Starts at 1; onLoadMore raises it before requesting, and onRefresh and a type 0 event reset
     * it to 1.
     */
    private int page = 1;
    /**
     * Holds the last nutrient result; searchFood clears it, and tv_more opens details only while
     * it is non-null.
     */
    private IngredientInfo ingredientInfo;

    private String getFoodName() {
        return tvFoodName.getText().toString();
    }

    /**
     * Only onServiceConnected sets this to true, so an unbind requested before the connection
     * completes is skipped.
     */
    private boolean isServiceBound;

    private String getSearchText() {
        return etSearch.getText().toString();
    }

    /**
     * Binds only when the adapter is enabled and location is granted. If location is missing,
     * checkLocationPermission requests it and binding resumes in onRequestPermissionsResult. If
     * Bluetooth is off, it asks the user to enable it.
     */
    private void bindBluetoothService() {
        if (BluetoothScanner.getInstance().adapter.isEnabled()) {
            if (checkLocationPermission()) {
                BluetoothScanner.getInstance().setSearchListener(this);
                Intent gattServiceIntent = new Intent(getActivity(), BluetoothService.class);
                getActivity().bindService(gattServiceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
            }
        } else {
            prompted = true;
            startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 11);
        }
    }

    // 解绑蓝牙服务
    private void unbindBluetoothService() {
        // Android throws on unbinding a connection that is not bound, so this flag guards the
        // call.
        if (isServiceBound) {
            getActivity().unbindService(serviceConnection);
            isServiceBound = false;
        }
    }

    private String getWeightText() {
        return etFoodWeight.getText().toString();
    }

    @Override
    public void initData() {
        // This shows the refresh animation without firing onRefresh, so the first recipe page is
        // requested directly on the next line.
        refresh.autoRefreshAnimationOnly();
        presenter.loadCategories();
        presenter.loadCookbooks(1, AppConstants.SIZE, true);
        // Devices are requested only with a stored login token; otherwise the binding prompt stays
        // visible.
        if (!StringUtil.isEmpty(SharePreferenceUtil.getString("token"))) {
            presenter.loadDevices();
        } else {
            tvBound.setVisibility(View.VISIBLE);
        }
        cookbookAdapter = new CookbookFavoriteAdapter(R.layout.item_recommend_recipe, cookbookList);
        recyclerView.setAdapter(cookbookAdapter);
        // The header sits inside the recipe adapter, so it scrolls with the recipes.
        cookbookAdapter.setHeaderView(headerView);
        // A tap on the favorite icon goes to onItemChildClick; a tap anywhere else on the row goes
        // to onItemClick.
        cookbookAdapter.addChildClickViewIds(R.id.view_favorites);
        cookbookAdapter.setOnItemChildClickListener(this);
        cookbookAdapter.setOnItemClickListener(this);
        // Registration comes last because a sticky RefreshEvent is delivered during register, and
        // its handler uses cookbookAdapter.
        registerEventBus();
    }

    private void initHeaderView() {
        headerView = View.inflate(getActivity(), R.layout.fragment_home_header, null);
        RadioGroup rgFood = headerView.findViewById(R.id.radioGroup);
        TextView tvMore = headerView.findViewById(R.id.tv_more);
        tvBound = headerView.findViewById(R.id.tv_bound);
        tvFoodName = headerView.findViewById(R.id.tv_food_name);
        etFoodWeight = headerView.findViewById(R.id.et_food_weight);
        analysisLayout = headerView.findViewById(R.id.analysis);
        tvCalories = headerView.findViewById(R.id.tv_calories);
        tvCarbohydrates = headerView.findViewById(R.id.tv_carbohydrates);
        tvFat = headerView.findViewById(R.id.tv_fat);
        tvCholesterol = headerView.findViewById(R.id.tv_cholesterol);
        tvProtein = headerView.findViewById(R.id.tv_protein);
        tvFiber = headerView.findViewById(R.id.tv_fiber);
        recyclerViewCook = headerView.findViewById(R.id.recyclerView_cook);
        recyclerViewCook.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        tvBound.setOnClickListener(this);
        rgFood.setOnCheckedChangeListener(this);
        tvMore.setOnClickListener(this);
        etFoodWeight.setOnEditorActionListener(this);
        // The prompt fades from full to 0.2 alpha over 1500 ms, then restarts, repeating forever.
        final int fadeMillis = 1500;
        ObjectAnimator animator = ObjectAnimator.ofFloat(tvBound, "alpha", 1.0f, 0.2f);
        animator.setDuration(fadeMillis);
        animator.setRepeatCount(ObjectAnimator.INFINITE);
        animator.start();
    }

    /**
     * Starts as true, so onResume does not bind until onHiddenChanged reports the fragment
     * visible. Before that, binding comes only from onDevicesLoaded, and onResume binds again only
     * what onStop let go.
     */
    private boolean hidden = true;
    /**
     * Set when binding opens the Bluetooth or location prompt, so the resume that follows the
     * user's answer doesn't open it again.
     */
    private boolean prompted;
    /**
     * Set when onStop unbinds a service that onDevicesLoaded bound before any hide/show, so
     * onResume binds it again.
     */
    private boolean rebindOnResume;
    public static HomeFragment newInstance() {
        return new HomeFragment();
    }
    /**
     * Below Android M, location permission is granted at install, so this returns true. Otherwise
     * it requests only the permissions still missing and returns false; for example, with coarse
     * granted it asks only for fine. The answer arrives in onRequestPermissionsResult under
     * REQUEST_LOCATION_PERMISSION.
     */
    private boolean checkLocationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] permissions = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,};
            List<String> permissionList = new ArrayList<>();
            for (String p : permissions) {
                if (ContextCompat.checkSelfPermission(getActivity(), p) != PackageManager.PERMISSION_GRANTED) {
                    permissionList.add(p);
                }
            }
            // The array is sized to the missing permissions so toArray fills it exactly.
            String[] requestList = new String[permissionList.size()];
            if (!permissionList.isEmpty()) {
                // 申请权限
                prompted = true;
                requestPermissions(permissionList.toArray(requestList), AppConstants.REQUEST_LOCATION_PERMISSION);
                return false;
            }
        }
        return true;
    }


    /**
     * EventBus throws when a subscriber registers twice, so registration happens only if the
     * fragment is not yet registered.
     */
    private void registerEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public IngredientPresenter createPresenter() {
        return new IngredientPresenter();
    }

    @Override
    public void initViews() {
        ViewUtil.initRecyclerView(getActivity(), recyclerView, 20, 0);
        // The Bluetooth receiver is a singleton, so this replaces whatever state listener it held
        // before.
        BluetoothBroadcastReceiver.getInstance().setStateListener(this);
        ivMenu.setOnClickListener(this);
        ivSpeak.setOnClickListener(this);
        etSearch.setOnEditorActionListener(this);
        refresh.setOnRefreshLoadMoreListener(this);
        initHeaderView();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resets to page 1 and empties the list first, so the reply replaces the list instead of
        // appending to it.
        page = 1;
        cookbookList.clear();
        cookbookAdapter.notifyDataSetChanged();
        presenter.loadCookbooks(page, AppConstants.SIZE, true);
    }

    @Override
    public void onLoadFail() {
        // Other requests fail here too: only a failed load-more steps back, so the next one asks
        // for the failed page again.
        if (RefreshUtil.setRefreshLoadMoreFail(page, refresh)) {
            page--;
        }
    }

    /**
     * The radio buttons switch the header between the nutrient panel and the category grid; any
     * other id changes nothing.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        switch (checkedId) {
            case R.id.rb_analysis:
                analysisLayout.setVisibility(View.VISIBLE);
                recyclerViewCook.setVisibility(View.GONE);
                break;
            case R.id.rb_cooking:
                analysisLayout.setVisibility(View.GONE);
                recyclerViewCook.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_menu:
                openActivity(IngredientsClassActivity.class);
                break;
            case R.id.iv_speak:
                if (PermissionUtil.getAudioPermission(getActivity())) {
                    // Speech starts here only when the audio permission is already held; a later
                    // grant starts it from onRequestPermissionsResult.
                    SpeakUtil.getInstance().startSpeak(this, 1);
                }
                break;
            case R.id.tv_bound:
                if (LoginUtil.checkLogin(getActivity())) {
                    // Scanning stops before leaving for the add-device screen.
                    BluetoothScanner.getInstance().stopScan();
                    openActivityWithId(AddDeviceActivity.class, 1);
                }
                break;
            case R.id.tv_more:
                // With no nutrient result yet, tapping "more" does nothing.
                if (ingredientInfo != null) {
                    Intent intent = new Intent(getActivity(), NutrientContentActivity.class);
                    intent.putExtra("ingredientInfo", ingredientInfo);
                    intent.putExtra("name", tvFoodName.getText().toString());
                    startActivity(intent);
                }
                break;
        }
    }


    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // Toggles the favorite: ifCollected 1 means it is collected, so the item is uncollected;
        // any other value collects it. The position is kept for the success callbacks.
        if (LoginUtil.checkLogin(getActivity())) {
            clickedPosition = position;
            CookbookBean cookbookBean = (CookbookBean) adapter.getItem(position);
            if (cookbookBean.getIfCollected() == 1) {
                presenter.cancelCollect(cookbookBean.getId());
            } else {
                presenter.collect(cookbookBean.getId());
            }
        }
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // This handler serves both the category grid and the recipe list, and the recycler view id
        // tells them apart.
        if (adapter.getRecyclerView().getId() == R.id.recyclerView_cook) {
            //烹饪法
            CookbookCategoryBean categoryBean = (CookbookCategoryBean) adapter.getItem(position);
            // The "more" entry is the extra bean added by showCategories; tapping it removes that
            // entry and loads the full categoryList into the grid.
            if (categoryBean.getTypeName().equals(getString(R.string.words_more))) {
                CookbookCategoryAdapter categoryAdapter = (CookbookCategoryAdapter) adapter;
                categoryAdapter.remove(categoryBean);
                categoryAdapter.setNewInstance(categoryList);
            } else {
                Intent intent = new Intent(getActivity(), DishesListActivity.class);
                intent.putExtra("categoryBean", categoryBean);
                startActivity(intent);
            }
        } else {
            // Scanning stops before opening the recipe details.
            BluetoothScanner.getInstance().stopScan();
            //菜谱
            CookbookBean cookbookBean = (CookbookBean) adapter.getItem(position);
            Intent intent = new Intent(getActivity(), DishesInfoActivity.class);
            intent.putExtra("favoritesPosition", position);
            intent.putExtra("cookbookBean", cookbookBean);
            startActivity(intent);
        }

    }

    /**
     * Reads the raw scan record and needs it to be at least 11 bytes long. It acts only when
     * StringUtil.getTwoBit on byte 9 gives "1" and byte 10 differs from the last value seen. For
     * example, byte 10 values of 5, 5, 7 trigger on the first 5 and on the 7 only. It then writes
     * the parsed weight into the weight field and looks up nutrients if a food is chosen.
     */
    @Override
    public void onDeviceFound(ScanResult result) {
        byte[] data = result.getScanRecord().getBytes();
        if(StringUtil.getTwoBit(data[9],7,8).equals("1")){
            // The & 0xff reads the signed byte as unsigned. For example, byte 0xF0 gives 240, not
            // -16. lastScanValue starts at 0, so a first reading of 0 is ignored.
            if(lastScanValue!=(data[10] & 0xff)){
                lastScanValue=(data[10] & 0xff);
                double weight= presenter.parseScanWeight(result);
                etFoodWeight.setText(StringUtil.doubleToStr(weight));
                if (!StringUtil.isEmpty(getFoodName())) {
                    presenter.loadFoodInfo(getFoodName(), getWeightText());
                    etFoodWeight.clearFocus();
                }
            }
        }
    }

    @Override
    public void onSpeakResult(String voiceResult) {
        etSearch.setText(voiceResult);
        if (!StringUtil.isEmpty(voiceResult)) {
            presenter.searchCookbooks(voiceResult, 1, AppConstants.SIZE);
            etSearch.clearFocus();
        }
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            switch (textView.getId()) {
                case R.id.et_search:
                    if (!StringUtil.isEmpty(getSearchText())) {
                        presenter.searchCookbooks(getSearchText(), 1, AppConstants.SIZE);
                        etSearch.clearFocus();
                    }
                    break;
                case R.id.et_food_weight:
                    // A weight lookup needs a food name from an earlier search.
                    if (!StringUtil.isEmpty(getFoodName())) {
                        presenter.loadFoodInfo(getFoodName(), getWeightText());
                        etFoodWeight.clearFocus();
                    }
                    break;
            }
        }

        return true;
    }

    @Override
    public void showSpeakDialog() {
        SpeakUtil.getInstance().showDialog(getChildFragmentManager());
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        page++;
        presenter.loadCookbooks(page, AppConstants.SIZE, true);
    }

    @Override
    public void showCookbooks(List<CookbookBean> list) {
        RefreshUtil.setRefreshLoadMoreFinish(list, page, refresh);
        if (list != null && list.size() > 0) {
            cookbookList.addAll(list);
        }
        cookbookAdapter.notifyDataSetChanged();
    }

    @Override
    public void showCategories(List<CookbookCategoryBean> list) {
        this.categoryList = list;
        if (list.size() < 12) {
            CookbookCategoryAdapter categoryAdapter = new CookbookCategoryAdapter(R.layout.item_cookbook_header, list);
            recyclerViewCook.setAdapter(categoryAdapter);
            categoryAdapter.setOnItemClickListener(this);
        } else {
            CookbookCategoryBean moreBean = new CookbookCategoryBean();
            moreBean.setTypeName(getString(R.string.words_more));
            // The copy keeps the add below from writing through the subList view into
            // categoryList.
            List<CookbookCategoryBean> categoryBeanList = new ArrayList<>(list.subList(0, 11));
            categoryBeanList.add(moreBean);

            CookbookCategoryAdapter categoryAdapter = new CookbookCategoryAdapter(R.layout.item_cookbook_header, categoryBeanList);
            recyclerViewCook.setAdapter(categoryAdapter);
            categoryAdapter.setOnItemClickListener(this);
        }
    }

    @Override
    public void onCollectSuccess(Boolean data) {
        EventBus.getDefault().postSticky(new RefreshEvent(3));
        cookbookList.get(clickedPosition).setIfCollected(1);
        cookbookList.get(clickedPosition).setColletedNums(cookbookList.get(clickedPosition).getColletedNums() + 1);
        cookbookAdapter.notifyDataSetChanged();
    }

    @Override
    public void onUncollectSuccess(Boolean data) {
        EventBus.getDefault().postSticky(new RefreshEvent(3));
        cookbookList.get(clickedPosition).setIfCollected(0);
        cookbookList.get(clickedPosition).setColletedNums(cookbookList.get(clickedPosition).getColletedNums() - 1);
        cookbookAdapter.notifyDataSetChanged();
    }

    @Override
    public void onIngredientInfo(IngredientInfo ingredientInfo) {
        showIngredientInfo(ingredientInfo);
    }

    @Override
    public void onDevicesLoaded(List<DeviceBean> list) {
        if (list != null && list.size() > 0) {
            tvBound.setVisibility(View.GONE);
            MyApplication.getInstance().setDeviceList(list);
            bindBluetoothService();
        } else {
            tvBound.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void showSearchResult(IngredientsBean ingredients) {
        if (ingredients == null) {
            return;
        }
        if (ingredients.getFood() != null) {
            searchFood(ingredients.getFood().getName());
        } else if (ingredients.getRecommends() != null && ingredients.getRecommends().size() > 0) {
            FoodDialog dialog = new FoodDialog();
            dialog.setFoods(ingredients.getRecommends());
            dialog.setListener(foodName -> searchFood(foodName));
            dialog.show(getChildFragmentManager(), getString(R.string.words_search_null));
        }
    }

    private void searchFood(String foodName) {
        // Clears the old result first, so tv_more stays inactive until the new lookup answers.
        ingredientInfo = null;
        tvFoodName.setText(foodName);
        etSearch.setText(foodName);
        // Without a weight, the panel shows zeros because the field was just set to null.
        if (!StringUtil.isEmpty(getWeightText()) && !StringUtil.isEmpty(foodName)) {
            presenter.loadFoodInfo(foodName, getWeightText());
        } else {
            showIngredientInfo(ingredientInfo);
        }

    }

    private void showIngredientInfo(IngredientInfo ingredientInfo) {
        // A non-null result is stored and shown. A null result shows zeros but leaves the stored
        // result unchanged.
        if (ingredientInfo != null) {
            this.ingredientInfo = ingredientInfo;
            tvCalories.setText(StringUtil.doubleToStr(ingredientInfo.getCalory()));
            tvCarbohydrates.setText(StringUtil.doubleToStr(ingredientInfo.getCarbohydrate()));
            tvCholesterol.setText(StringUtil.doubleToStr(ingredientInfo.getCholesterol()));
            tvProtein.setText(StringUtil.doubleToStr(ingredientInfo.getProtein()));
            tvFat.setText(StringUtil.doubleToStr(ingredientInfo.getFat()));
            tvFiber.setText(StringUtil.doubleToStr(ingredientInfo.getFiberDietary()));

        } else {
            tvCalories.setText(StringUtil.doubleToStr(0.00));
            tvCarbohydrates.setText(StringUtil.doubleToStr(0.00));
            tvCholesterol.setText(StringUtil.doubleToStr(0.00));
            tvProtein.setText(StringUtil.doubleToStr(0.00));
            tvFat.setText(StringUtil.doubleToStr(0.00));
            tvFiber.setText(StringUtil.doubleToStr(0.00));

        }
    }

    @Override
    public void onTurningOn() {
        // Binding runs 1000 ms later on the main thread. bindBluetoothService checks isEnabled
        // again then and opens the enable request if the adapter is still off.
        new Handler(Looper.getMainLooper()).postDelayed(() -> bindBluetoothService(), 1000);

    }

    @Override
    public void onTurnedOff() {
        // 解绑蓝牙服务
        unbindBluetoothService();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(RefreshEvent event) {
        if (event.type == 0) {
            page = 1;
            cookbookList.clear();
            cookbookAdapter.notifyDataSetChanged();
            refresh.autoRefreshAnimationOnly();
            presenter.loadCookbooks(page, AppConstants.SIZE, true);
            presenter.loadDevices();
        } else if (event.type == 1) {
            presenter.loadDevices();
        }

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.hidden = hidden;
        if (hidden) {
            // 解绑蓝牙服务
            unbindBluetoothService();
        } else {
            bindBluetoothService();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NotNull String[] permissions, @NotNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // For audio and location alike, a denial while the system would not show a rationale
            // opens the app's permission dialog.
            case AppConstants.REQUEST_AUDIO_PERMISSION:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (PermissionUtil.getAudioPermission(getActivity())) {
                        SpeakUtil.getInstance().startSpeak(this, 1);
                    }
                } else if (permissions.length > 0) {
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), permissions[0])) {
                        DialogUtil.getInstance().showPermissionDialog(getActivity(), getString(R.string.words_permission_audio)).show(getChildFragmentManager(), "");
                    }
                }
                break;
            // This case handles the location request from checkLocationPermission.
            case AppConstants.REQUEST_LOCATION_PERMISSION:
                // Binding needs both location permissions, so a partial grant counts as a denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && grantResults[grantResults.length - 1] == PackageManager.PERMISSION_GRANTED) {
                    bindBluetoothService();
                } else if (permissions.length > 0) {
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), permissions[0])) {
                        DialogUtil.getInstance().showPermissionDialog(getActivity(), getString(R.string.words_permission_location)).show(getChildFragmentManager(), "");
                    }
                }
                break;
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        if (prompted) {
            prompted = false;
        } else if (!hidden || rebindOnResume) {
            rebindOnResume = false;
            bindBluetoothService();
        }
    }
    /**
     * Holds the last byte 10 value that onDeviceFound acted on.
     */
    public  int lastScanValue=0;

    // 蓝牙服务连接
    private final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder service) {
            BluetoothService.LocalBinder binder = (BluetoothService.LocalBinder) service;
            binder.getService().connectAllDevices();
            isServiceBound = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            isServiceBound = false;
        }
    };

    @Override
    public void onStop() {
        // A visible fragment always unbinds. A hidden one unbinds only if it is still bound, and
        // it sets rebindOnResume first so onResume restores the binding.
        super.onStop();
        if (!hidden) {
            // 解绑蓝牙服务
            unbindBluetoothService();
        } else if (isServiceBound) {
            // Bound from onDevicesLoaded while shown before any hide/show.
            rebindOnResume = true;
            unbindBluetoothService();
        }
    }

}
